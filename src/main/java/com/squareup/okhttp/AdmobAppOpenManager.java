/*
 * Keeps one app-open ad and the activity to show it over. The activity callbacks registered in the
 * constructor track currentActivity, load stores its result in appOpenAd and the unit id in
 * adUnitId, and onStart hands a callback and a task to show. show either attaches the callback and
 * posts the task to the main looper or, with no ad held, starts a load for the remembered unit. So
 * loadAd must run once before any foreground can show or reload anything.
 */
package com.squareup.okhttp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleObserver;

import ads.callbacks.AdmobFullScreenCallback;
import ads.callbacks.AdmobAppOpenRunnable;
import ads.callbacks.ResultCallback;
import app.ads.admob.AdmobRequestBuilder;
import h.h.b.c.a.l_2;
import h.h.b.c.a.m_2;

/**
 * The AdMob app-open ad manager. It holds one loaded app-open ad and shows it over the current
 * activity when the app comes to the foreground (process ON_START through
 * AdmobAppOpenManager_LifecycleAdapter). After a dismissal AdmobFullScreenCallback loads the next
 * one and forwards to the listener in fullScreenCallback.
 */
public class AdmobAppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * getInstance returns this field as is, so it stays null until something assigns it.
     */
    public static AdmobAppOpenManager instance;
    // Whether an app-open ad is on screen; set and cleared by AdmobFullScreenCallback.
    public static boolean isShowingAd;
    public final Context context;
    // The loaded ad, null until a load succeeds and again once it is dismissed.
    public h.h.b.c.a.v.a appOpenAd;
    // The activity the ad is shown over.
    public Activity currentActivity;
    // The unit id of the last load, reused for the reload after a dismissal.
    public String adUnitId;
    // A second full-screen callback that AdmobFullScreenCallback forwards to.
    public l_2 fullScreenCallback;

    public AdmobAppOpenManager(Application application) {
        this.context = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public static AdmobAppOpenManager getInstance() {
        return instance;
    }

    public void loadAd(String adUnitId, ResultCallback<Object> callback) {
        load(adUnitId, new h.h.b.c.a.f_2(new AdmobRequestBuilder()), callback);
    }

    /**
     * adUnitId is recorded before anything else, so even a failed load leaves the unit for show to
     * retry on the next foreground.
     */
    void load(String adUnitId, h.h.b.c.a.f_2 request, final ResultCallback<Object> callback) {
        this.adUnitId = adUnitId;
        h.h.b.c.a.v.a.a(context, adUnitId, request, 1, new h.h.b.c.a.v.b() {
            @Override
            public void a(m_2 error) {
                // A failure drops any ad held before, and error.b becomes the message of the
                // exception passed on; a null callback is skipped.
                appOpenAd = null;
                if (callback != null) {
                    callback.onFailure(new Exception(error.b));
                }
            }

            @Override
            public void b(Object ad) {
                // The success object is cast and kept, replacing any earlier ad, then passed to
                // the callback unchanged.
                appOpenAd = (h.h.b.c.a.v.a) ad;
                if (callback != null) {
                    callback.onSuccess(ad);
                }
            }
        });
    }

    // Shows the held ad when the app returns to the foreground.
    public void onStart() {
        if (!isShowingAd) {
            show(new AdmobFullScreenCallback(this), new AdmobAppOpenRunnable(this));
        }
    }

    // Shows the held ad over the current activity; without one, loads the next.
    void show(l_2 fullScreenCallback, Runnable showTask) {
        // With an ad but no activity nothing happens and the ad stays for the next start; with an
        // ad already on screen onStart never calls this.
        if (appOpenAd != null && currentActivity != null) {
            appOpenAd.b(fullScreenCallback);
            // fullScreenCallback goes to the ad first, then the task is posted, so it runs on the
            // main thread after onStart has returned.
            new Handler(Looper.getMainLooper()).post(showTask);
        } else if (appOpenAd == null && adUnitId != null) {
            loadAd(adUnitId, null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While an ad is on screen, activities that start or resume do not replace
        // currentActivity, here and in onActivityResumed, so it keeps the one the ad went over.
        if (!isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!isShowingAd) {
            currentActivity = activity;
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
        // Only the tracked activity clears it, so a late destroy of an older activity leaves the
        // current one in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
