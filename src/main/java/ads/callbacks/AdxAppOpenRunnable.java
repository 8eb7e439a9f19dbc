package ads.callbacks;

import com.squareup.okhttp.AdxAppOpenManager;

/**
 * Holds an app-open manager and defers one call on it until run.
 */
public final class AdxAppOpenRunnable implements Runnable {

    public final AdxAppOpenManager manager;

    @Override
    public final void run() {
        manager.appOpenAd.c(manager.currentActivity);
    }

    public AdxAppOpenRunnable(AdxAppOpenManager manager) {
        this.manager = manager;
    }

}
