package ads.applovin;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import ads.api.InterstitialAdProvider;
import ads.api.InterstitialCallback;
import ads.api.InterstitialDisplayListener;
import ads.callbacks.AdLog;

/**
 * Interstitial provider backed by an AppLovin MAX MaxInterstitialAd. It is its own listener, so
 * events are routed through the callbacks that load and show set.
 */
public class MaxInterstitialAdProvider implements InterstitialAdProvider, MaxAdListener {
    public final String adUnitId;
    public MaxInterstitialAd interstitialAd;
    public InterstitialCallback callback;
    public InterstitialDisplayListener displayListener;

    public MaxInterstitialAdProvider(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public InterstitialAdProvider load(Activity activity, InterstitialCallback callback) {
        this.callback = callback;
        if (adUnitId == null) {
            if (callback != null) callback.onFailed("Ad unit is null");
            return this;
        }
        AdLog.log("Max", "MaxInterstitialAdvertisement load: " + adUnitId);
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
        return this;
    }

    @Override
    public void show(Activity activity, InterstitialDisplayListener onShown) {
        if (interstitialAd == null || !interstitialAd.isReady()) {
            onShown.onError("No ads fetched");
            return;
        }
        displayListener = onShown;
        interstitialAd.showAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        AdLog.log("Max", "MaxInterstitialAdvertisement onAdLoaded: " + adUnitId);
        if (callback != null) callback.onLoaded(this);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        AdLog.log("Max", "MaxInterstitialAdvertisement onAdLoadFailed: " + error.getMessage());
        interstitialAd = null;
        if (callback != null) callback.onFailed(error.getMessage());
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        if (displayListener != null) displayListener.onDisplayed();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // A shown ad is used up; a later show reports "No ads fetched" until the next load.
        interstitialAd = null;
        if (displayListener != null) displayListener.onDismissed();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (displayListener != null) displayListener.onError(error.getMessage());
    }
}
