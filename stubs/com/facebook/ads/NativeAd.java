// Stand-in for Audience Network: NativeAd, with plain sample texts.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    final String placementId;
    AdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        config.deliver(this, placementId, null);
    }

    // Reports the media as downloaded later on the main looper.
    public void downloadMedia() {
        if (listener instanceof NativeAdListener) {
            LoadAdConfig.MAIN.post(() -> ((NativeAdListener) listener).onMediaDownloaded(this));
        }
    }

    public String getAdvertiserName() {
        return "Sample advertiser";
    }

    public String getAdBodyText() {
        return "A stand-in native ad.";
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /**
     * This does nothing in this stub; the real call makes the views clickable and records
     * impressions, so no click or impression events arrive here.
     */
    public void registerViewForInteraction(View view, MediaView media, MediaView icon, List<View> clickableViews) {
    }

    public void unregisterView() {
    }
}
