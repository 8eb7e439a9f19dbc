package ads.callbacks;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CancellationException;

import app.common.base.config.AppFlags;
import app.config2.AdConfig;
import app.config2.AdNetworkUnit;
import app.config2.AdUnit;
import app.config2.AppVersionConfig;
import app.config2.IntervalConfig;
import app.config2.NotificationConfig;
import app.config2.PromoApp;
import app.settings.SettingsHolder;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/**
 * Helpers of the ad layer: logging, the settings' debug switches, and the ad config (parsing and
 * the bundled default).
 */
public final class AdLog {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Logs only while the settings' debug flag is on.
     */
    public static void debug(String tag, String msg) {
        if (AppFlags.isDebug) {
            Log.d(tag, msg);
        }
    }

    /**
     * Copies the settings' debug flag into the test-ads and debug switches. MainApplication calls it
     * once the settings are set.
     */
    public static void init() {
        AppSettings settings = SettingsHolder.settings;
        AppFlags.useTestAds = AppFlags.isDebug = settings != null && settings.debug;
    }

    /**
     * Run right before each Audience Network request, so the request follows the current settings.
     */
    public static void beforeAdLoad() {
        init();
    }

    /**
     * Reads a config as ConfigManager.saveAdConfig writes it. Missing sections stay null, so a
     * config without "ads_config" has ads off.
     */
    public static AdConfig parseConfig(JSONObject json) {
        AdConfig config = new AdConfig();
        config.version = json.optString("version", null);
        config.notificationConfig = NotificationConfig.fromJson(json.optJSONObject("notification_config"));
        JSONObject ads = json.optJSONObject("ads_config");
        if (ads != null) {
            config.intervalConfig = IntervalConfig.fromJson(ads);
        }
        config.promo = PromoApp.fromJson(json.optJSONObject("force_download_app"));
        JSONObject units = json.optJSONObject("ad_units");
        if (units != null) {
            config.adUnits = new HashMap<>();
            for (Iterator<String> keys = units.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONObject unitJson = units.optJSONObject(key);
                if (unitJson != null) {
                    AdUnit unit = new AdUnit();
                    unit.first = unitJson.optInt("first", 1);
                    unit.next = unitJson.optInt("next", 1);
                    unit.units = AdNetworkUnit.fromJsonArray(unitJson.optJSONArray("units"));
                    config.adUnits.put(key, unit);
                }
            }
        }
        JSONObject version = json.optJSONObject("app_version_config");
        if (version != null) {
            config.update = new AppVersionConfig();
            config.update.lastVersion = version.optString("last_version", null);
            config.update.newFeature = version.optString("new_feature", null);
            config.update.forceUpdate = version.optBoolean("force_update", false);
        }
        JSONArray apps = json.optJSONArray("recommendation_apps");
        if (apps != null) {
            config.promos = new ArrayList<>();
            for (int i = 0; i < apps.length(); i++) {
                PromoApp app = PromoApp.fromJson(apps.optJSONObject(i));
                if (app != null) {
                    config.promos.add(app);
                }
            }
        }
        return config;
    }

    /**
     * The bundled config assets/<name>.json as text, or "" when it cannot be read.
     */
    public static String loadDefaultConfig(Context context, String name) {
        try (InputStream in = context.getAssets().open(name + ".json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            Log.d("ConfigManagement", "loadDefaultConfig: " + e);
            return "";
        }
    }

    /**
     * Cancels the job of the context and all its children.
     */
    public static void cancel(CoroutineContext context) {
        JobKt.cancel(context, (CancellationException) null);
    }
}
