/*
 * Loads and shows a Facebook Audience Network interstitial and acts as its own ad listener. load
 * stores the load callback, clears the display listener and starts a new request. onAdLoaded keeps
 * the loaded ad and reports this provider, while onError drops it. show needs a loaded ad; it
 * stores the display listener and shows the ad, and the later displayed, dismissed and error
 * events go to that listener.
 */
package ads.facebook;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import ads.api.InterstitialAdProvider;
import ads.api.InterstitialCallback;
import ads.api.InterstitialDisplayListener;
import ads.callbacks.AdLog;
import ads.manager.StringResolver;
import app.common.base.config.AppFlags;

public class FacebookInterstitialAd implements InterstitialAdProvider, InterstitialAdListener {

    /**
     * Resolver used by create; its interstitial lookup returns one fixed string for any input.
     */
    public static final StringResolver placementIds = PlacementIdProvider.getInstance();

    /**
     * When AppFlags.useTestAds is set, the given id is replaced through resolveInterstitialId
     * before construction.
     */
    public static FacebookInterstitialAd create(String placementId) {
        if (AppFlags.useTestAds) {
            placementId = placementIds.resolveInterstitialId(placementId);
        }
        return new FacebookInterstitialAd(placementId);
    }

    public final String placementId;

    public FacebookInterstitialAd(String placementId) {
        this.placementId = placementId;
    }
    /**
     * Listener of the current show; it is null before any show and after each load.
     */
    public InterstitialDisplayListener displayListener;
    @Override
    public void show(Activity activity, InterstitialDisplayListener onShown) {
        // Unloaded, failed or never-requested ads report "No ads fetched" at once and leave the
        // stored listener unchanged.
        if (placementId == null || interstitialAd == null || !interstitialAd.isAdLoaded()) {
            onShown.onError("No ads fetched");
            return;
        }
        displayListener = onShown;

        // Display events then arrive on onInterstitialDisplayed and onInterstitialDismissed.
        interstitialAd.show();
    }

    /**
     * Load callback from the latest load; it is null-checked before each use.
     */
    public InterstitialCallback callback;
    public InterstitialAd interstitialAd;

    @Override
    public InterstitialAdProvider load(Activity activity, InterstitialCallback callback) {
        // The callback is kept even with a null placement id. In that case no request starts and
        // the callback never fires. A finished show's display listener hears nothing more.
        this.callback = callback;
        displayListener = null;
        if (placementId != null) {
            AdLog.log("Facebook", "FacebookInterstitialAdvertisement load: " + placementId);
            // Each load builds a new ad object, which takes the place of the one held before.
            interstitialAd = new InterstitialAd(activity, placementId);
            AdLog.beforeAdLoad();
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(this).build());
        }
        return this;
    }


    @Override
    public void onError(Ad ad, AdError adError) {
        AdLog.log("Facebook", "FacebookInterstitialAdvertisement onFail: " + adError.getErrorMessage());
        // Clearing the ad makes a later show report "No ads fetched" rather than showing.
        interstitialAd = null;
        if (callback != null) {
            callback.onFailed(adError.getErrorMessage());
        }

        // An error also reaches the display listener of a show since the latest load, if there
        // was one.
        if (displayListener != null) displayListener.onError(adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdLog.log("Facebook", "FacebookInterstitialAdvertisement onAdLoaded: " + this.placementId);

        // Other ad types are ignored, so the callback fires only for an interstitial.
        if (ad instanceof InterstitialAd) {
            this.interstitialAd = (InterstitialAd) ad;
            if (callback != null) {
                callback.onLoaded(this);
            }
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        AdLog.log("Facebook", "FacebookInterstitialAdvertisement onInterstitialDisplayed: ");
        // Events that arrive with no current show listener are dropped.
        if (displayListener != null) displayListener.onDisplayed();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        AdLog.log("Facebook", "FacebookInterstitialAdvertisement onInterstitialDismissed: ");
        if (displayListener != null) displayListener.onDismissed();
    }
}
