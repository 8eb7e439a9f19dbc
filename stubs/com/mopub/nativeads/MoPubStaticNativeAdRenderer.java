// Stand-in for the MoPub SDK: the renderer that pairs a native ad with its view binder.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer {
    /**
     * This stub only keeps the binder; the real renderer builds and fills the ad views.
     */
    public final ViewBinder viewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }
}
