/*
 * Holds the reminder settings from the config's "notification_config" section and converts them to
 * and from JSON using the same key names in both directions.
 */
package app.config2;

import org.json.JSONObject;

public class NotificationConfig {
    /**
     * Starts true for objects built directly; fromJson overwrites it and uses false when "enable"
     * is absent.
     */
    public Boolean enabled = true;
    public String title;
    public String content;
    public int hour;
    public int minute;
    public int intervalHours;

    /**
     * Returns null for null input. Missing keys fall back to defaults: hour and minute 0, empty
     * title and content, and a 24-hour interval.
     */
    public static NotificationConfig fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        try {
            NotificationConfig config = new NotificationConfig();
            boolean enabled = jsonObject.optBoolean("enable", false);
            config.enabled = enabled;
            config.hour = jsonObject.optInt("hour", 0);
            config.minute = jsonObject.optInt("minute", 0);
            config.title = jsonObject.optString("title", "");
            config.content = jsonObject.optString("content", "");
            config.intervalHours = jsonObject.optInt("interval_in_hour", 24);
            return config;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for a null config. A null enabled, title or content is omitted, while the three
     * int fields are always written.
     */
    public static JSONObject toJson(NotificationConfig config) {
        try {
            JSONObject object = new JSONObject();
            if (config == null) {
                return null;
            }
            if (config.enabled != null) {
                object.put("enable", config.enabled);
            }
            if (config.title != null) {
                object.put("title", config.title);
            }
            if (config.content != null) {
                object.put("content", config.content);
            }
            object.put("hour", config.hour);
            object.put("minute", config.minute);
            object.put("interval_in_hour", config.intervalHours);
            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
