// Stand-in for AppLovin MAX: what the interstitial and rewarded ads share. A load with a non-empty
// id succeeds; a show reports displayed, then hidden; each later on the main looper.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * This stub loads no ad and fetches nothing, so any non-empty id succeeds; the real MAX SDK
 * requests an ad over the network and can fail with no fill.
 */
public abstract class MaxFullscreenAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    final String adUnitId;
    final MaxAd ad;
    MaxAdListener listener;
    boolean ready;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.ad = new MaxAd();
    }

    public void loadAd() {
        MAIN.post(() -> {
            ready = adUnitId != null && !adUnitId.isEmpty();
            if (listener == null) return;
            if (ready) listener.onAdLoaded(ad);
            else listener.onAdLoadFailed(adUnitId, new MaxError(-1, "Missing ad unit id."));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        final boolean shown = ready;
        ready = false;
        MAIN.post(() -> {
            if (listener == null) return;
            if (!shown) {
                listener.onAdDisplayFailed(ad, new MaxError(-23, "No ad is ready to show."));
                return;
            }
            listener.onAdDisplayed(ad);
            onShown();
        });
        if (shown) MAIN.post(() -> {
            if (listener != null) listener.onAdHidden(ad);
        });
    }

    // Between displayed and hidden: the rewarded ad reports its reward here.
    void onShown() {
    }
}
