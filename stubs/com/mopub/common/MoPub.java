// Stand-in for the MoPub SDK: initialisation records the configuration and reports back; no network.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MoPub {
    public static SdkConfiguration configuration;

    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration, Runnable onInitialized) {
        configuration = sdkConfiguration;
        Log.d("MoPub", "initialised with ad unit " + sdkConfiguration.adUnitId);
        // This stub completes with no network or adapter set-up, unlike the real SDK.
        if (onInitialized != null) new Handler(Looper.getMainLooper()).post(onInitialized);
    }
}
