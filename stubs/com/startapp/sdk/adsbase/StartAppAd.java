// Stand-in for the StartApp SDK: a full-screen ad; showing it uses it up.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

public class StartAppAd extends Ad {
    public static boolean splashEnabled = true, autoInterstitialEnabled = true;

    public StartAppAd(Context context) {
        super(context);
    }

    public static void disableSplash() {
        splashEnabled = false;
    }

    public static void disableAutoInterstitial() {
        autoInterstitialEnabled = false;
    }

    public void loadAd(AdPreferences preferences, AdEventListener listener) {
        load(listener);
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd() {
        // Nothing is displayed, unlike the StartApp SDK; it only logs.
        Log.d("StartAppAd", ready ? "shown and closed" : "not ready");
        boolean shown = ready;
        ready = false;
        return shown;
    }

    /** Reports displayed, then hidden (or not displayed), later on the main looper. */
    public boolean showAd(AdDisplayListener listener) {
        boolean shown = showAd();
        Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            main.post(() -> listener.adDisplayed(this));
            // Hidden follows at once; adClicked never fires.
            main.post(() -> listener.adHidden(this));
        } else {
            main.post(() -> listener.adNotDisplayed(this));
        }
        return shown;
    }
}
