// Stand-in for Audience Network: AudienceNetworkAds; initialize completes at once and only logs.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
        // This stub only logs; the real call starts the SDK's initialisation.
        Log.d("AudienceNetworkAds", "initialized");
    }
}
