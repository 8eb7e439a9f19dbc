// Stand-in for Audience Network: AdOptionsView (the AdChoices icon), a plain view.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    final NativeAd nativeAd;

    /**
     * This is a plain empty layout here; the real view shows the AdChoices icon for the ad.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout layout) {
        super(context);
        this.nativeAd = nativeAd;
    }
}
