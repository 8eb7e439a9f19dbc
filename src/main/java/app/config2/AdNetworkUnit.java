/*
 * Describes one ad network entry inside an ad unit: a network name, a unit id and an enabled flag.
 * The class converts lists of entries to and from JSON arrays using the keys "ad_network",
 * "ad_unit" and "enable".
 */
package app.config2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdNetworkUnit {
    public Boolean enabled = Boolean.TRUE;
    public String adUnit;
    public String network;

    /**
     * A null array gives an empty list. Elements that are not JSON objects are skipped.
     */
    public static List<AdNetworkUnit> fromJsonArray(JSONArray array) {
        if (array == null) {
            return new ArrayList<AdNetworkUnit>();
        }

        ArrayList<AdNetworkUnit> units = new ArrayList<AdNetworkUnit>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                AdNetworkUnit unit = null;
                unit = new AdNetworkUnit();
                try {
                    // A missing "enable" defaults to true. A missing string key gives "" from
                    // optString, so parsed fields are not null.
                    unit.enabled = object.optBoolean("enable", true);
                    unit.adUnit = object.optString("ad_unit");
                    unit.network = object.optString("ad_network");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // When parsing fails, a null is still added, so the list can hold null
                    // entries.
                    unit = null;
                }
                units.add(unit);
            }
        }

        return units;
    }

    public static JSONArray toJsonArray(List<AdNetworkUnit> list) {
        // Returns null rather than an empty array for a null or empty list. AdUnit.toJson checks
        // the size before calling.
        if (list == null || list.size() == 0) return null;
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            AdNetworkUnit unit = list.get(i);
            JSONObject jsonObject = null;
            if (unit != null) {
                try {
                    jsonObject = new JSONObject();
                    if (unit.adUnit != null) {
                        jsonObject.put("ad_unit", unit.adUnit);
                    }
                    if (unit.network != null) {
                        jsonObject.put("ad_network", unit.network);
                    }
                    // "enable" is always written through isEnabled, so a null flag is saved as
                    // true.
                    jsonObject.put("enable", unit.isEnabled());

                } catch (JSONException ex) {
                    ex.printStackTrace();
                    jsonObject = null;
                }
            }
            if (jsonObject != null) {
                array.put(jsonObject);
            }
        }

        return array;
    }

    public boolean isEnabled() {
        return enabled == null || enabled;
    }
}
