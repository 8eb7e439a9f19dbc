/*
 * Holds the ads-enabled flag and the interval read from JSON. Null or failing input yields a
 * default instance, with enabled true and interval null.
 */
package app.config2;

import org.json.JSONObject;

public class IntervalConfig {
    public Boolean enabled = true;
    public Integer interval;


    public static IntervalConfig fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return new IntervalConfig();
        }
        try {
            IntervalConfig config = new IntervalConfig();
            config.enabled = jsonObject.optBoolean("enable", true);
            // A missing "interval" becomes 30, whereas the default instance leaves interval null.
            config.interval = jsonObject.optInt("interval", 30);

            return config;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return new IntervalConfig();
    }
}
