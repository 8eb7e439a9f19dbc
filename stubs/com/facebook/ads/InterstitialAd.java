// Stand-in for Audience Network: InterstitialAd; show reports displayed, then dismissed, later on
// the main looper.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    final String placementId;
    AdListener listener;
    boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        config.deliver(this, placementId, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        if (listener instanceof InterstitialAdListener) {
            InterstitialAdListener shown = (InterstitialAdListener) listener;
            LoadAdConfig.MAIN.post(() -> {
                shown.onInterstitialDisplayed(this);
                shown.onLoggingImpression(this);
            });
            // This stub posts the dismissal at once; the real interstitial reports it only after
            // the user closes the ad.
            LoadAdConfig.MAIN.post(() -> shown.onInterstitialDismissed(this));
        }
        return true;
    }
}
