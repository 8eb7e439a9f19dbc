/*
 * Holds parsed ad settings: update info, promoted apps, a version, interval settings, ad units
 * keyed by name and notification settings. fromJson hands the parsed JSON object to
 * AdLog.parseConfig, while isAdsEnabled and toString read the resulting fields.
 */
package app.config2;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ads.callbacks.AdLog;

public class AdConfig {
    public AppVersionConfig update;
    public PromoApp promo;
    public List<PromoApp> promos;
    public String version;
    public IntervalConfig intervalConfig;
    public Map<String, AdUnit> adUnits;
    public NotificationConfig notificationConfig;

    /**
     * Returns null both when the text is not a JSON object and when parseConfig yields null, so
     * callers must handle null.
     */
    public static AdConfig fromJson(String json) {
        try {
            AdConfig config = AdLog.parseConfig(new JSONObject(json));
            if(config == null) {
                return null;
            }

            return config;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public boolean isAdsEnabled() {
        // Example: an interval config with enabled null or true gives true. With no interval
        // config at all, ads count as off.
        if (intervalConfig != null) {
            return intervalConfig.enabled == null || intervalConfig.enabled ? true : false;
        }
        return false;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("- Ads verion ").append(version).append("\n");
        sb.append("- Ads enable: "+ isAdsEnabled()).append("\n");

        sb.append("- Ads unit").append("\n");
        // adUnits, and each unit's units list, must be non-null here, or a NullPointerException
        // follows.
        for (String key : adUnits.keySet()) {
            sb.append("  * ").append(key).append("\n");
            AdUnit adUnit = adUnits.get(key);
            sb.append("      + first ").append(adUnit.getFirst()).append(" - ").append("\t")
                    .append("next ").append(adUnit.getNext())
                    .append("\n");

            sb.append("      + Ad collections: ").append("\n");
            for(AdNetworkUnit unit : adUnit.units) {
                sb.append("        ...").append(unit.network).append("\t  - ").append(unit.isEnabled()).append("\n");
            }
        }
        return sb.toString();
    }
}
