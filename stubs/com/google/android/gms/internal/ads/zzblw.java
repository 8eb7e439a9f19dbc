// Stand-in for Google Mobile Ads internals: the NativeAdOptions parcel.
package com.google.android.gms.internal.ads;

public final class zzblw {
    public zzblw(int versionCode, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
                 int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
