// Stand-in for the StartApp SDK: an ad's load succeeds, later, on the main looper, once the SDK has an app id; else it fails with a message.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public abstract class Ad {
    public final Context context;
    protected boolean ready;
    private String errorMessage;

    protected Ad(Context context) {
        this.context = context;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    protected void onLoaded() {
        ready = true;
    }

    protected void load(AdEventListener listener) {
        ready = false;
        // No network request is made, unlike the real SDK; the outcome depends only on
        // StartAppSDK.appId.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(StartAppSDK.appId)) {
                errorMessage = "StartAppSDK is not initialised with an app id";
                listener.onFailedToReceiveAd(this);
            } else {
                onLoaded();
                listener.onReceiveAd(this);
            }
        });
    }
}
