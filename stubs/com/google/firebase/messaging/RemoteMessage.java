// Stand-in for Firebase Cloud Messaging: a message built from a Bundle; keys "title" and "body" form its notification, h() is the other string entries, a the whole Bundle (with "from").
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    public static class Notification {
        public final String a;
        public final String b;

        public Notification(String title, String body) {
            this.a = title;
            this.b = body;
        }
    }

    public final Bundle a;

    public RemoteMessage(Bundle bundle) {
        this.a = bundle;
    }

    /** The data payload. */
    public Map<String, String> h() {
        Map<String, String> data = new HashMap<>();
        for (String key : a.keySet()) {
            Object value = a.get(key);
            if (value instanceof String && !key.equals("from") && !key.equals("title") && !key.equals("body")) data.put(key, (String) value);
        }
        return data;
    }

    /** The notification part, or null when the message has neither title nor body. */
    public Notification k() {
        // This stub builds a notification from plain "title" or "body" keys; the real class reads
        // its notification fields from keys prefixed "gcm.notification".
        if (!a.containsKey("title") && !a.containsKey("body")) return null;
        return new Notification(a.getString("title"), a.getString("body"));
    }
}
