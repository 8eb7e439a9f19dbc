// Stand-in for Google Mobile Ads: NativeAdView, a plain view that keeps the body view and the ad
// registered with it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import h.h.b.c.a.b0.b;

public class NativeAdView extends FrameLayout {
    public View bodyView;
    public b nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These setters drop their view in this stub; the real NativeAdView registers each asset view
     * for clicks and tracking.
     */
    public void setCallToActionView(View view) {
    }

    public void setHeadlineView(View view) {
    }

    public void setMediaView(MediaView view) {
    }

    public void setStoreView(View view) {
    }

    public void setAdvertiserView(View view) {
    }

    public void setStarRatingView(View view) {
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setNativeAd(b ad) {
        nativeAd = ad;
    }
}
