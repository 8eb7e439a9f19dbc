/*
 * Handles the result of a config download. On success, while onDone is set and the activity is not
 * finishing, it parses the body into an AdConfig, or uses the bundled config in debug mode. It
 * then saves the config through ConfigManager and schedules a notification. On both success and
 * failure, it posts onDone to the UI thread if the activity is still alive.
 */
package app.config2;

import android.app.Activity;
import android.util.Log;

import ads.callbacks.AdLog;
import ads.callbacks.AppSettings;
import ads.callbacks.ResultCallback;
import app.common.base.config.AppFlags;

public class ConfigFetchCallback implements ResultCallback {
    public final ConfigManager applier;
    public final Runnable onDone;
    public final Activity activity;

    public ConfigFetchCallback(final ConfigManager applier, final Runnable onDone, final Activity activity) {
        super();
        this.applier = applier;
        this.onDone = onDone;
        this.activity = activity;
    }

    /**
     * settings is the response body string passed in by UrlFetchTask.
     */
    public void onSuccess(Object settings) {
        String json = (String) settings;
        try {
            // With a null onDone, nothing is parsed or saved; the whole success path depends on
            // it.
            if (onDone != null && !activity.isFinishing()) {
                Log.d("ConfigManagement", "fetConfig success: " + json);
                AdConfig config = AdConfig.fromJson(json);

                AppSettings appSettings = AppFlags.settings;
                // With the debug flag set, the fetched config is replaced by the local file named
                // configName (the bundled config). This path runs only after a successful download.
                if (appSettings.debug) {
                    String json2 = AdLog.loadDefaultConfig(this.activity, appSettings.configName);
                    AdConfig localConfig = AdConfig.fromJson(json2);
                    config = localConfig;
                }
                // fromJson can return null, and that null is passed on to saveAdConfig unchanged.
                applier.saveAdConfig(config);
                applier.scheduleNotification(this.activity);
                Log.d("ConfigManagement", "fetConfig success: " + config);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d("ConfigManagement", "fetConfig fail: " + ex);
        }
        // The activity check is repeated because time has passed since the first check. The
        // runnable is posted to the UI thread because this method runs on the fetch thread.
        if (onDone != null && !activity.isFinishing()) {
            this.activity.runOnUiThread(new Runnable() {
                public final void run() {
                    onDone.run();
                }
            });
        }
    }

    public void onFailure(Exception ex) {
        // A failed download saves nothing and only signals completion.
        if (this.onDone != null && !this.activity.isFinishing()) {
            this.activity.runOnUiThread(new Runnable() {
                public final void run() {
                    onDone.run();
                }
            });
        }
    }
}
