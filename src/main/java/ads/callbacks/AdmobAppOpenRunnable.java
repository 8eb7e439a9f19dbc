package ads.callbacks;

import com.squareup.okhttp.AdmobAppOpenManager;

/**
 * Holds an app-open manager and defers one call on it until run.
 */
public final class AdmobAppOpenRunnable implements Runnable {

    public final AdmobAppOpenManager manager;

    @Override
    public final void run() {
        manager.appOpenAd.c(manager.currentActivity);
    }

    public AdmobAppOpenRunnable(AdmobAppOpenManager manager) {
        this.manager = manager;
    }

}
