// Stand-in for the StartApp SDK: a native request; on success it holds the number of ads asked for.
package com.startapp.sdk.ads.nativead;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();
    private int adsNumber;

    public StartAppNativeAd(Context context) {
        super(context);
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        adsNumber = preferences.adsNumber;
        nativeAds.clear();
        load(listener);
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        // Nothing is fetched, unlike the StartApp SDK: a success adds adsNumber blank entries.
        for (int i = 0; i < adsNumber; i++) nativeAds.add(new NativeAdDetails());
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
