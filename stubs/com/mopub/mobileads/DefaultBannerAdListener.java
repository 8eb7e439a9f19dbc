// Stand-in for the MoPub SDK: banner listener whose default methods only log.
package com.mopub.mobileads;

import android.util.Log;

/**
 * This stub logs; the real default listener's methods do nothing, and it also has click, expand
 * and collapse callbacks.
 */
public class DefaultBannerAdListener {
    public void onBannerLoaded(MoPubView banner) {
        Log.d("MoPub", "banner loaded: " + banner.adUnitId);
    }

    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        Log.d("MoPub", "banner failed: " + errorCode);
    }
}
