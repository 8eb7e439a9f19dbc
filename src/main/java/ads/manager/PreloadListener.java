/*
 * Display listener for a preloaded interstitial that keeps the owning InterstitialPreloader's
 * showing, preloadedAds and lastDismissTime in step with the ad's lifecycle.
 */
package ads.manager;

import android.app.Activity;

import ads.api.InterstitialDisplayListener;

public class PreloadListener implements InterstitialDisplayListener {
    public final InterstitialPreloader owner;
    public final Runnable callback;
    public final String adKey;
    public final boolean reloadOnDismiss;
    public final Activity activity;

    public PreloadListener(InterstitialPreloader interstitialPreloader, Runnable runnable, String adKey, boolean reloadOnDismiss, Activity activity) {
        this.owner = interstitialPreloader;
        this.callback = runnable;
        this.adKey = adKey;
        this.reloadOnDismiss = reloadOnDismiss;
        this.activity = activity;
    }

    @Override
    public void onDisplayed() {
        owner.showing = true;
        // Freeing the key lets the next preloadInterstitial call load again. With reloadOnDismiss
        // that call happens now, at display time, and still passes the counter rule, so it may
        // load nothing.
        owner.preloadedAds.remove(adKey);
        if (reloadOnDismiss) {
            owner.preloadInterstitial(activity, adKey);
        }
    }

    @Override
    public void onDismissed() {
        // callback must be non-null here and in onError. Only a dismissal stamps lastDismissTime;
        // an error just clears showing.
        callback.run();
        owner.showing = false;
        owner.lastDismissTime = System.currentTimeMillis();
    }

    @Override
    public void onError(String message) {
        callback.run();
        owner.showing = false;
    }
}
