/*
 * Describes a promoted app and converts it to and from JSON with the keys title, short_des, cover,
 * app_name, package_name, rating, cta_action and is_highlight. fromJson returns null for null
 * input, and toJson leaves out null fields.
 */
package app.config2;

import org.json.JSONObject;

public class PromoApp {
    public String title;
    public String coverUrl;
    public String shortDescription;
    public String packageName;
    public String appName;
    public Float rating;
    public String ctaAction;
    public boolean highlight;


    public static PromoApp fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        try {
            PromoApp app = new PromoApp();
            // optString returns "" for a missing key, so the string fields are never null after
            // parsing.
            app.title = jsonObject.optString("title");
            app.shortDescription = jsonObject.optString("short_des");
            app.coverUrl = jsonObject.optString("cover");
            app.appName = jsonObject.optString("app_name");
            app.packageName = jsonObject.optString("package_name");
            try {
                // optString also turns a numeric rating into text, so a rating written by toJson
                // reads back. Example: "4.5" gives 4.5f. An empty or unparsable rating leaves
                // rating null, and the rest of the app is still returned.
                String ratingStr = jsonObject.optString("rating");
                if (ratingStr != null && !ratingStr.isEmpty()) {
                    app.rating = Float.parseFloat(ratingStr);
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
            app.ctaAction = jsonObject.optString("cta_action");
            app.highlight = jsonObject.optBoolean("is_highlight", false);
            return app;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }


    public static JSONObject toJson(PromoApp app) {
        if (app == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            if (app.title != null) {
                jsonObject.put("title", app.title);
            }
            if (app.shortDescription != null) {
                jsonObject.put("short_des", app.shortDescription);
            }
            if (app.coverUrl != null) {
                jsonObject.put("cover", app.coverUrl);
            }
            if (app.appName != null) {
                jsonObject.put("app_name", app.appName);
            }
            if (app.packageName != null) {
                jsonObject.put("package_name", app.packageName);
            }
            if (app.rating != null) {
                jsonObject.put("rating", app.rating);
            }
            if (app.ctaAction != null) {
                jsonObject.put("cta_action", app.ctaAction);
            }
            // is_highlight is always written because it is a primitive with a value.
            jsonObject.put("is_highlight", app.highlight);
            return jsonObject;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }
}
