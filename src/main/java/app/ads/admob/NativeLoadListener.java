/*
 * Receives the native ad delivered by a load started in AdmobNativeAdvertisement.load and stores
 * it in that advertisement's nativeAd field so a later show can bind it. It then calls onLoaded
 * when a callback was given and logs the unit id.
 */
package app.ads.admob;

import ads.api.NativeAdCallback;
import ads.callbacks.AdLog;

public final class NativeLoadListener implements h.h.b.c.a.b0.b.c {
    public final AdmobNativeAdvertisement advertisement;
    public final NativeAdCallback listener;

    public NativeLoadListener(AdmobNativeAdvertisement nativeAdvertisement, NativeAdCallback nativeAdLoadListener) {
        this.advertisement = nativeAdvertisement;
        this.listener = nativeAdLoadListener;
    }

    @Override
    public final void a(h.h.b.c.a.b0.b unifiedNativeAd) {
        AdmobNativeAdvertisement admobNativeAdvertisement = advertisement;
        NativeAdCallback listener = this.listener;
        // Stored before onLoaded so a show triggered from the callback already sees the ad.
        admobNativeAdvertisement.nativeAd = unifiedNativeAd;
        if (listener != null) {
            listener.onLoaded(admobNativeAdvertisement);
        }
        AdLog.log("Admob", "AdmobNativeAdvertisement onNativeLoaded: " + admobNativeAdvertisement.adUnitId);

    }
}
