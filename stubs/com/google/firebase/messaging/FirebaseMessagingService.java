// Stand-in for Firebase Cloud Messaging: a started service hands its intent's extras to f (message received); h is a new token.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public abstract void f(RemoteMessage remoteMessage);

    public abstract void h(String token);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This stub turns every intent with extras into a message; the real service handles only
        // FCM deliveries.
        if (intent != null && intent.getExtras() != null) f(new RemoteMessage(intent.getExtras()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
