// Stand-in for Firebase Analytics: events go to the log; b is the delegate the code calls as b.b(...).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
    }

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    public static final class Recorder {
        public void b(String origin, String name, Bundle params, boolean x, boolean y, Long timestamp) {
            // This stub only sends events to the log; the real library queues them and uploads
            // them to Firebase.
            Log.i("FirebaseAnalytics", "event " + name + " " + params);
        }
    }

    private static FirebaseAnalytics instance;
    public final Recorder b = new Recorder();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        b.b(null, name, params, false, true, null);
    }
}
