// Stand-in for Firebase Cloud Messaging: f(enabled) sets auto-init; there is no server.
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    public boolean autoInitEnabled;

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public void f(boolean enabled) {
        autoInitEnabled = enabled;
        Log.d("FirebaseMessaging", "auto-init " + enabled);
    }
}
