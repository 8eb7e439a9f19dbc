/*
 * Wraps a rewarded ad through load, show and reward delivery. load keeps the caller's callback in
 * listener and, for a non-null unit id, requests an ad; the result sets or clears rewardedAd and
 * notifies listener. show registers a full-screen listener that forwards dismiss, show-failure and
 * shown events, then presents the ad with a RewardEarnedListener that hands any earned reward to
 * rewardCallback. rewardedAd is cleared once the ad is shown, so isLoaded turns false and a
 * further show needs a new load.
 */
package app.ads.admob;

import android.app.Activity;
import android.util.Log;

import ads.api.RewardReceiver;
import ads.api.RewardShowCallback;
import ads.api.RewardedAdCallback;
import ads.api.RewardedAdProvider;
import ads.callbacks.AdLog;
import ads.manager.RewardAdManager;
import ads.manager.StringResolver;
import h.h.b.c.a.m_2;
import app.settings.model.la0;
import app.settings.model.yr;

/**
 * Wraps one rewarded ad. isLoaded() reports whether a load has delivered an ad not yet shown.
 */
public class AdmobRewardAdvertisement implements RewardedAdProvider {
    public static final StringResolver unitIds = TestAdUnitIds.getInstance();

    public final String adUnitId;
    public h.h.b.c.a.d0.b rewardedAd;
    /**
     * Replaced on each load, and the load callback reads this field, so results of an earlier
     * pending request go to the latest callback.
     */
    public RewardedAdCallback listener;

    public AdmobRewardAdvertisement(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public RewardedAdProvider load(Activity activity, RewardedAdCallback callback) {
        listener = callback;
        if (adUnitId != null) {
            AdLog.log("Admob", "AdmobRewardAdvertisement load: " + adUnitId);
            h.h.b.c.a.f_2.a requestBuilder = new AdmobRequestBuilder();
            yr adRequest = new yr(requestBuilder.a_4);
            h.h.b.c.a.d0.c loadCallback = new h.h.b.c.a.d0.c() {
                @Override
                public void a(m_2 adError) {
                    // Handle the error.
                    rewardedAd = null;
                    if (listener != null) {
                        listener.onFailed(adError.b);
                    }
                    AdLog.log("Admob", "AdmobRewardAdvertisement onAdFailedToLoad: " + adError.b);
                }

                @Override
                public void b(Object ad) {
                    rewardedAd = ((h.h.b.c.a.d0.b) ad);
                    if (listener != null) {
                        listener.onLoaded(AdmobRewardAdvertisement.this);
                    }
                    AdLog.log("Admob", "AdmobRewardAdvertisement onAdLoaded: " + adUnitId);
                }
            };
            h.g.a.b.a.e_2.g(activity, "Context cannot be null.");
            h.g.a.b.a.e_2.g(adUnitId, "AdUnitId cannot be null.");
            h.g.a.b.a.e_2.g(loadCallback, "LoadCallback cannot be null.");
            new la0(activity, adUnitId).c(adRequest, loadCallback);
        }
        return this;
    }

    @Override
    public void show(Activity activity, RewardShowCallback callback, RewardReceiver rewardCallback) {
        // With a null unit id or no loaded ad, control falls through to the error report below,
        // which needs callback to be a non-null RewardAdManager.RewardAdCallback.
        if (adUnitId != null) {
            h.h.b.c.a.d0.b ad = this.rewardedAd;
            if (ad != null) {
                // The dismiss and show-failure casts need callback to be a
                // RewardAdManager.RewardAdCallback; a null callback skips them.
                ad.a(new h.h.b.c.a.l_2() {

                    @Override
                    public void a() {
                        if (callback != null) {
                            ((RewardAdManager.RewardAdCallback) callback).onDismissed();
                        }
                    }

                    /**
                     * Called when fullscreen content failed to show.
                     */
                    @Override
                    public void b(h.h.b.c.a.a adError) {
                        if (callback != null) {
                            ((RewardAdManager.RewardAdCallback) callback).onShowFailed(adError.b);
                        }
                    }

                    // c() maps to onShown, while a() maps to onDismissed. Keep this pairing
                    // when changing either.
                    @Override
                    public void c() {
                        // Cleared on show so isLoaded reports false and a repeat show takes the
                        // error path until a new load.
                        rewardedAd = null;
                        if (callback != null) {
                            callback.onShown();
                        }
                    }

                });
                // The reward listener is separate from the show listener: an earned reward is only
                // stored on the receiver, while dismissal is reported through callback.
                rewardedAd.b(activity, new RewardEarnedListener(rewardCallback));
                return;
            }
        }
        ((RewardAdManager.RewardAdCallback) callback).onAdShowError("Reward was not init");
        Log.d("THRewardManagement", "onAdFailedToShowFullScreenContent: ");
    }

    @Override
    public boolean isLoaded() {
        // True from a successful load until the ad is shown; a failed load also makes it false.
        return rewardedAd != null;
    }
}
