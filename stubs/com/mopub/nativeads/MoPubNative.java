// Stand-in for the MoPub SDK: a native request with an ad unit id succeeds, later, on the main looper; an empty or null id fails.
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Map;

public class MoPubNative {
    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    public final Context context;
    public final String adUnitId;
    public final MoPubNativeNetworkListener listener;
    public Map<String, Object> localExtras;
    public MoPubStaticNativeAdRenderer renderer;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void setLocalExtras(Map<String, Object> localExtras) {
        this.localExtras = localExtras;
    }

    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    public void makeRequest(RequestParameters requestParameters) {
        // This stub ignores the request parameters and makes no network request; the real SDK
        // fetches an ad and can fail with no fill.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) listener.onNativeFail(NativeErrorCode.MISSING_AD_UNIT_ID);
            else listener.onNativeLoad(new NativeAd());
        });
    }
}
