// Stand-in for the MoPub SDK: a banner is a plain view; a load with an ad unit id succeeds, later, on the main looper.
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {
    public enum MoPubAdSize { HEIGHT_50 }

    public MoPubAdSize adSize;
    public String adUnitId;
    public DefaultBannerAdListener listener;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdSize(MoPubAdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdListener(DefaultBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MoPubAdSize adSize) {
        this.adSize = adSize;
        // In this stub any non-empty id loads and nothing is shown; the real banner fetches an ad
        // and can fail with no fill.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(adUnitId)) listener.onBannerFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
            else listener.onBannerLoaded(this);
        });
    }
}
