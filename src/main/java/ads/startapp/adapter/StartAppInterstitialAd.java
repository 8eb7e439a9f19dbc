/*
 * Adapts a StartApp full-screen ad to the interstitial provider interface. load creates a fresh
 * StartAppAd, keeps it in the ad field and requests it, reporting to the load callback. show
 * displays that same instance and maps the hidden, displayed and not-displayed events to the
 * display callback, so load must run before show.
 */
package ads.startapp.adapter;

import android.app.Activity;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

import ads.api.InterstitialAdProvider;
import ads.api.InterstitialCallback;
import ads.api.InterstitialDisplayListener;
import app.common.base.config.AppFlags;

public class StartAppInterstitialAd implements InterstitialAdProvider {
    public StartAppAd ad;

    @Override
    public void show(Activity activity, InterstitialDisplayListener callback) {
        // Each showAd call gets its own listener, so events reach only the callback passed to that
        // call, and clicks are not reported.
        ad.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) { callback.onDismissed(); }

            @Override
            public void adDisplayed(Ad ad) { callback.onDisplayed(); }

            @Override
            public void adClicked(Ad ad) { }

            @Override
            public void adNotDisplayed(Ad ad) { callback.onError("Ad was not displayed"); }
        });
    }

    @Override
    public InterstitialAdProvider load(Activity activity, InterstitialCallback callback) {
        // Every load replaces the previous instance, so show displays the one from the latest
        // load.
        ad = new StartAppAd(activity);
        // Test mode follows AppFlags.useTestAds. Results reach the callback only when it is
        // non-null.
        ad.loadAd(new AdPreferences().setTestMode(AppFlags.useTestAds),new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) { if (callback != null) callback.onLoaded(StartAppInterstitialAd.this); }

            @Override
            public void onFailedToReceiveAd(Ad ad) { if (callback != null) callback.onFailed(ad.getErrorMessage()); }
        });
        return this;
    }
}
