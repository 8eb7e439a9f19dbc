/*
 * Sends events to Firebase Analytics when built with a context and to EventLogger otherwise.
 * logScreen is logEvent with a fixed event name and one parameter.
 */
package com.adkit.app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.Map;

import app.analytics.events.EventLogger;

/**
 * Holds Firebase Analytics for a context. Built without a context it reaches the event log only.
 */
public class AnalyticsLogger {
    public final FirebaseAnalytics firebaseAnalytics;

    public AnalyticsLogger(Context context) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public AnalyticsLogger() {
        this.firebaseAnalytics = null;
    }

    public void logScreen(String screenName) {
        // For example, logScreen("home") sends the event screen_view with a single parameter,
        // screen_name=home.
        logEvent("screen_view", Collections.singletonMap("screen_name", screenName));
    }

    public void logEvent(String event, Map<String, String> params) {
        // A logger built without a context takes this path for every event, including screen
        // views.
        if (firebaseAnalytics == null) {
            EventLogger.logEvent(event, params);
            return;
        }
        Bundle bundle = new Bundle();
        // Each map entry becomes a string value in the Bundle under its key. An empty map sends
        // the event with no parameters.
        for (Map.Entry<String, String> param : params.entrySet()) {
            bundle.putString(param.getKey(), param.getValue());
        }
        firebaseAnalytics.logEvent(event, bundle);
    }
}
