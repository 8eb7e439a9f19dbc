/*
 * Load callback handed to InterstitialPreloader.tryLoadInterstitial that records a loaded
 * interstitial in the owner's preloadedAds under its key.
 */
package ads.manager;

import ads.api.InterstitialAdProvider;
import ads.api.InterstitialCallback;
import app.support.text.util.TextBuilder;

public class PreloadCallback implements InterstitialCallback {
    public final String adKey;
    public final Runnable callback;
    public final InterstitialPreloader owner;

    public PreloadCallback(InterstitialPreloader interstitialPreloader, String adKey, Runnable callback) {
        this.owner = interstitialPreloader;
        this.adKey = adKey;
        this.callback = callback;
    }

    /**
     * Stores before running the runnable, so the runnable already sees the ad in preloadedAds.
     */
    @Override
    public void onLoaded(InterstitialAdProvider adProvider) {
        TextBuilder.logInfo(TextBuilder.start("on Ad loaded"), adKey, "THPreloadInterstitial");
        owner.preloadedAds.put(adKey, adProvider);
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public void onFailed(String message) {
        TextBuilder.logInfo(TextBuilder.start("onAdFailedToLoad"), adKey, "THPreloadInterstitial");
        // The runnable also runs on failure, so it signals only that the attempt ended; nothing is
        // stored.
        if (callback != null) {
            callback.run();
        }
    }
}
