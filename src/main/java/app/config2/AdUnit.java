/*
 * Describes an ad unit with first and next counts and its list of network entries, serialized to
 * JSON under "first", "next" and "units".
 */
package app.config2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdUnit {
    public Integer first = 1;
    /**
     * next is initialised from first, so both start at 1.
     */
    public Integer next = first;
    public List<AdNetworkUnit> units = new ArrayList<AdNetworkUnit>();

    public static JSONObject toJson(AdUnit unit) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (unit.first != null) {
                jsonObject.put("first", unit.first);
            }
            if (unit.next != null) {
                jsonObject.put("next", unit.next);
            }
            // An empty list leaves out the "units" key, which matches toJsonArray returning null
            // for an empty list.
            if (unit.units != null && unit.units.size() > 0) {
                jsonObject.put("units", AdNetworkUnit.toJsonArray(unit.units));
            }

            return jsonObject;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * A null first or next makes these getters throw NullPointerException on unboxing.
     */
    public int getFirst() {
        return first;
    }

    public int getNext() {
        return next;
    }
}
