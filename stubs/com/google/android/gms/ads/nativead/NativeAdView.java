// Stand-in for Google Mobile Ads: NativeAdView, a plain view that keeps the asset views and the ad
// registered with it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import h.h.b.c.a.b0.b;

public class NativeAdView extends FrameLayout {
    public View callToActionView, headlineView, storeView, advertiserView, starRatingView, bodyView;
    public MediaView mediaView;
    public b nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public void setStoreView(View view) {
        storeView = view;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setNativeAd(b ad) {
        nativeAd = ad;
    }
}
