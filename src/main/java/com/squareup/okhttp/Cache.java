package com.squareup.okhttp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleObserver;

import ads.callbacks.AdmobFullScreenCallback;
import ads.callbacks.CacheRunnable;
import ads.callbacks.ResultCallback;
import app.ads.admob.AdmobRequestBuilder;
import h.h.b.c.a.l_2;
import h.h.b.c.a.m_2;

/**
 * The AdMob app-open ad manager. It holds one loaded app-open ad and shows it over the current
 * activity when the app comes to the foreground (process ON_START through Cache_LifecycleAdapter).
 * After a dismissal AdmobFullScreenCallback loads the next one and forwards to the listener in i.
 */
public class Cache implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static Cache a_4;
    // Whether an app-open ad is on screen; set and cleared by AdmobFullScreenCallback.
    public static boolean b;
    public final Context c_3;
    // The loaded ad, null until a load succeeds and again once it is dismissed.
    public h.h.b.c.a.v.a d;
    // The activity the ad is shown over.
    public Activity g;
    // The unit id of the last load, reused for the reload after a dismissal.
    public String h_4;
    // A second full-screen callback that AdmobFullScreenCallback forwards to.
    public l_2 i;

    public Cache(Application application) {
        this.c_3 = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public static Cache i() {
        return a_4;
    }

    public void h(String adUnitId, ResultCallback<Object> callback) {
        load(adUnitId, new h.h.b.c.a.f_2(new AdmobRequestBuilder()), callback);
    }

    void load(String adUnitId, h.h.b.c.a.f_2 request, final ResultCallback<Object> callback) {
        h_4 = adUnitId;
        h.h.b.c.a.v.a.a(c_3, adUnitId, request, 1, new h.h.b.c.a.v.b() {
            @Override
            public void a(m_2 error) {
                d = null;
                if (callback != null) {
                    callback.onFailure(new Exception(error.b));
                }
            }

            @Override
            public void b(Object ad) {
                d = (h.h.b.c.a.v.a) ad;
                if (callback != null) {
                    callback.onSuccess(ad);
                }
            }
        });
    }

    // Shows the held ad when the app returns to the foreground.
    public void onStart() {
        if (!b) {
            show(new AdmobFullScreenCallback(this), new CacheRunnable(this));
        }
    }

    // Shows the held ad over the current activity; without one, loads the next.
    void show(l_2 fullScreenCallback, Runnable showTask) {
        if (d != null && g != null) {
            d.b(fullScreenCallback);
            new Handler(Looper.getMainLooper()).post(showTask);
        } else if (d == null && h_4 != null) {
            h(h_4, null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!b) {
            g = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!b) {
            g = activity;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (g == activity) {
            g = null;
        }
    }
}
