/*
 * Reuses all of AdmobAppOpenManager's activity tracking, loading and showing. It changes only the
 * request that loadAd builds and the callback and task that onStart hands to show.
 */
package com.squareup.okhttp;

import android.app.Application;

import ads.callbacks.AdxFullScreenCallback;
import ads.callbacks.AdxAppOpenRunnable;
import ads.callbacks.ResultCallback;

/**
 * The AdX twin of AdmobAppOpenManager: the Ad Manager app-open ad, shown on process ON_START
 * through AdxAppOpenManager_LifecycleAdapter; AdxFullScreenCallback reloads after a dismissal and
 * forwards to fullScreenCallback.
 */
public class AdxAppOpenManager extends AdmobAppOpenManager {
    /**
     * A static separate from the parent's instance, returned by this class's getInstance.
     */
    public static AdxAppOpenManager instance;
    // Whether an AdX app-open ad is on screen; set and cleared by AdxFullScreenCallback.
    public static boolean isShowingAd;

    public AdxAppOpenManager(Application application) {
        super(application);
    }

    public static AdxAppOpenManager getInstance() {
        return instance;
    }

    @Override
    public void loadAd(String adUnitId, ResultCallback<Object> callback) {
        // Builds the request from f_2.a rather than AdmobRequestBuilder; the inherited show also
        // reaches this override when it reloads.
        load(adUnitId, new h.h.b.c.a.f_2(new h.h.b.c.a.f_2.a()), callback);
    }

    @Override
    public void onStart() {
        if (!isShowingAd) {
            show(new AdxFullScreenCallback(this), new AdxAppOpenRunnable(this));
        }
    }
}
