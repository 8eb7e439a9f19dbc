/*
 * Wraps one interstitial ad unit through a load-then-show cycle. load stores the caller's callback
 * in listener and, for a non-null unit id, requests an ad; the result either fills or clears
 * interstitialAd and notifies listener. show uses interstitialAd when present and registers a
 * listener that forwards dismiss, display and display-error events; with no ad it reports an
 * immediate dismissal. interstitialAd is shared by both paths and is cleared once the ad has been
 * displayed, so a later show without a new load falls through to the dismissal path.
 */
package app.ads.admob;

import android.app.Activity;

import ads.api.InterstitialAdProvider;
import ads.api.InterstitialCallback;
import ads.api.InterstitialDisplayListener;
import ads.callbacks.AdLog;
import ads.manager.StringResolver;
import app.common.base.config.AppFlags;
import h.h.b.c.a.l_2;
import h.h.b.c.a.m_2;

public class AdmobInterstitialAdvertisement implements InterstitialAdProvider {
    public static final StringResolver unitIds = TestAdUnitIds.getInstance();

    /**
     * When AppFlags.useTestAds is set, the given id only serves as the key to
     * resolveInterstitialId, which returns a fixed id. Otherwise the id is used as given.
     */
    public static AdmobInterstitialAdvertisement create(String adUnitId) {
        if (AppFlags.useTestAds) {
            return new AdmobInterstitialAdvertisement(unitIds.resolveInterstitialId(adUnitId));
        } else {
            return new AdmobInterstitialAdvertisement(adUnitId);
        }
    }

    public final String adUnitId;
    /**
     * Set by a successful load and cleared on load failure or once displayed; null means show has
     * nothing to present.
     */
    public h.h.b.c.a.z.a interstitialAd;
    /**
     * Overwritten on every load call, and the load callback reads this field, so results of an
     * earlier pending request are reported to the most recent caller's callback.
     */
    public InterstitialCallback listener;

    public AdmobInterstitialAdvertisement(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void show(Activity activity, InterstitialDisplayListener callback) {
        if (adUnitId != null) {
            h.h.b.c.a.z.a ad = this.interstitialAd;
            if (ad != null) {
                ad.d(activity);
                interstitialAd.b(new l_2() {
                    @Override
                    public void a() {
                        AdLog.log("Admob", "AdmobInterstitialAdvertisement onAdDismissedFullScreenContent ");
                        callback.onDismissed();
                    }

                    @Override
                    public void c() {
                        AdLog.log("Admob", "AdmobInterstitialAdvertisement onAdShowedFullScreenContent ");
                        callback.onDisplayed();
                        // Clearing here keeps the same ad object from being handed to a second
                        // show call; a new load is needed first.
                        interstitialAd = null;
                    }

                    @Override
                    public void b(h.h.b.c.a.a adError) {
                        callback.onError(adError.b);
                        // Called when fullscreen content failed to show
                    }
                });
                return;
            }
        }
        // Reached for a null unit id or when no ad is loaded: the caller gets onDismissed as if
        // the ad had closed, so its flow continues; callback must be non-null here.
        callback.onDismissed();
    }

    @Override
    public InterstitialAdProvider load(Activity activity, InterstitialCallback callback) {
        listener = callback;
        if (adUnitId != null) {
            AdLog.log("Admob", "AdmobInterstitialAdvertisement load: " + adUnitId);
            h.h.b.c.a.z.a.a(activity, adUnitId, new h.h.b.c.a.f_2(new AdmobRequestBuilder()), new h.h.b.c.a.z.b() {
                @Override
                public void a(m_2 adError) {
                    // Handle the error
                    interstitialAd = null;
                    if (listener != null) {
                        listener.onFailed(adError.b);
                    }
                    AdLog.log("Admob", "AdmobInterstitialAdvertisement onAdFailedToLoad: " + adError.b);
                }

                @Override
                public void b(Object ad) {
                    interstitialAd = (h.h.b.c.a.z.a) ad;
                    if (listener != null) {
                        listener.onLoaded(AdmobInterstitialAdvertisement.this);
                    }
                    AdLog.log("Admob", "AdmobInterstitialAdvertisement onAdLoaded: " + adUnitId);
                }
            });
        }
        // Returns at once; the outcome arrives through listener.onLoaded or onFailed, and a null
        // unit id produces neither.
        return this;
    }
}
