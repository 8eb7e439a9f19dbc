package com.squareup.okhttp;

import android.app.Application;

import ads.callbacks.AdxFullScreenCallback;
import ads.callbacks.CallRunnable;
import ads.callbacks.ResultCallback;

/**
 * The AdX twin of Cache: the Ad Manager app-open ad, shown on process ON_START through
 * Call_LifecycleAdapter; AdxFullScreenCallback reloads after a dismissal and forwards to i.
 */
public class Call extends Cache {
    public static Call a_4;
    // Whether an AdX app-open ad is on screen; set and cleared by AdxFullScreenCallback.
    public static boolean b;

    public Call(Application application) {
        super(application);
    }

    public static Call i() {
        return a_4;
    }

    @Override
    public void h(String adUnitId, ResultCallback<Object> callback) {
        load(adUnitId, new h.h.b.c.a.f_2(new h.h.b.c.a.f_2.a()), callback);
    }

    @Override
    public void onStart() {
        if (!b) {
            show(new AdxFullScreenCallback(this), new CallRunnable(this));
        }
    }
}
