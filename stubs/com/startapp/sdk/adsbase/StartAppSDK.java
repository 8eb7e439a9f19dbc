// Stand-in for the StartApp SDK: initialisation records the app id that later loads need; no network.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    public static String appId;
    public static boolean testAdsEnabled;

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
        // Consent is only logged, not kept.
        Log.d("StartAppSDK", "consent " + consentType + " = " + enabled);
    }

    public static void setTestAdsEnabled(boolean enabled) {
        testAdsEnabled = enabled;
    }

    public static void init(Context context, String appId, boolean returnAds) {
        // Context and returnAds are ignored.
        StartAppSDK.appId = appId;
        Log.d("StartAppSDK", "initialised with app id " + appId);
    }
}
