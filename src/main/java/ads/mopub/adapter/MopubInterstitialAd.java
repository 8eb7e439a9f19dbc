/*
 * Wraps a MoPub interstitial behind the app's interstitial provider interface and acts as its own
 * MoPub listener. load stores the load callback, replaces any earlier interstitial and starts a
 * request; the library then calls back here, and a failure reaches that callback on the main
 * looper 150 ms later through InterstitialFailTask. show stores the display callback and shows
 * only a ready ad, otherwise it reports dismissal at once. Shown and dismissed events go to the
 * stored display callback, with dismissal also delayed 150 ms through DismissTask, and each new
 * call overwrites the stored callback.
 */
package ads.mopub.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import ads.manager.StringResolver;
import ads.api.InterstitialAdProvider;
import ads.api.InterstitialCallback;
import ads.api.InterstitialDisplayListener;
import app.common.base.config.AppFlags;

public class MopubInterstitialAd implements InterstitialAdProvider, MoPubInterstitial.InterstitialAdListener {
    public static final StringResolver settings = MopubTestAdUnitIds.getInstance();
    public final String adUnitId;
    public InterstitialCallback listener;
    public MoPubInterstitial interstitial;
    public InterstitialDisplayListener showCallback;

    public MopubInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * In test mode the slot goes through resolveInterstitialId, which returns one fixed key for any
     * slot. Otherwise the slot itself is the ad unit.
     */
    public static MopubInterstitialAd create(String slot) {
        if (AppFlags.useTestAds)
            return new MopubInterstitialAd(settings.resolveInterstitialId(slot));
        return new MopubInterstitialAd(slot);
    }

    @Override
    public void show(Activity activity, InterstitialDisplayListener callback) {
        this.showCallback = callback;
        // The three checks cover three cases: no ad unit, never loaded, or loaded but not yet
        // ready. All three end in onDismissed, so the caller still gets a closing event.
        if (adUnitId != null && interstitial != null && interstitial.isReady()) interstitial.show();
        else callback.onDismissed();
    }

    @Override
    public InterstitialAdProvider load(Activity activity, InterstitialCallback callback) {
        this.listener = callback;
        if (adUnitId != null) {
            // The old instance is destroyed before its reference is overwritten. With a null ad
            // unit nothing is requested, so the callback hears neither loaded nor failed.
            if (interstitial != null) interstitial.destroy();
            interstitial = new MoPubInterstitial(activity, adUnitId);
            interstitial.setInterstitialAdListener(this);
            interstitial.load();
        }
        return this;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        this.interstitial = interstitial;
        if (listener != null) listener.onLoaded(this);
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        if (listener != null)
            new Handler(Looper.getMainLooper()).postDelayed(new InterstitialFailTask(this, errorCode), 150);
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        if (showCallback != null) showCallback.onDisplayed();
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        if (showCallback != null)
            new Handler(Looper.getMainLooper()).postDelayed(new DismissTask(this), 150);
    }
}
