// Stand-in for Audience Network: the banner AdView, a plain view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    final String placementId;
    final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /**
     * This stub loads nothing to display; the real banner renders the fetched ad inside this view.
     */
    public void loadAd(LoadAdConfig config) {
        config.deliver(this, placementId, null);
    }
}
