package app.config2;

import android.app.Activity;
import android.util.Log;

import app.callback.ConfigReader;
import app.common.base.config.AppFlags;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts the config download at most once for each shared fetched flag.
 */
public final class ConfigFetchTask implements Runnable {
    public final ConfigManager applier;
    public final boolean[] fetched;
    public final String configKey;
    public final Runnable onFinish;
    public final Activity activity;

    public final void run() {
        ConfigManager applier = this.applier;
        boolean[] fetched = this.fetched;
        String configKey = this.configKey;
        Runnable onFinish = this.onFinish;
        Activity activity = this.activity;

            // fetched is a one-element array shared with the creator, so the flag set here is seen
            // by every holder of the same array.
            if (!fetched[0]) {
                fetched[0] = true;
                ConfigReader reader = new ConfigReader();
                String url = reader.getLocalizedValue(configKey);
                // An empty result means the key is missing, and AppFlags.settings.configUrl is
                // used instead.
                if (url.isEmpty()) {
                    url = AppFlags.settings.configUrl;

                }
                Log.d("ConfigManagement", "fetchConfig: " + url);

                // The fetch runs on a new single-thread executor, so run returns before the
                // response arrives; the executor's thread ends once the fetch is done.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new UrlFetchTask(url, new ConfigFetchCallback(applier, onFinish, activity)));
                executor.shutdown();
            }


    }

    public ConfigFetchTask(final ConfigManager applier, final boolean[] fetched, final String configKey, final Runnable onFinish, final Activity activity) {
        super();
        this.applier = applier;
        this.fetched = fetched;
        this.configKey = configKey;
        this.onFinish = onFinish;
        this.activity = activity;
    }
}
