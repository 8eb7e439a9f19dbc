/*
 * Receives Firebase messages: f logs the sender and any data entries, then, when k() returns an
 * object whose b is non-null, posts a notification using b as the text and a as the title. The
 * notification opens the app's launch activity, cleared to the top, and is built on the channel
 * named by a string resource. h logs and then calls onTokenRefreshed, whose body is empty.
 */
package com.squareup.okhttp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.lanrivex.ff.tool.free.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void f(RemoteMessage remoteMessage) {
        String str = "MyFirebaseMsgService";
        Log.d(str, "From: " + remoteMessage.a.getString("from"));
        // The data entries are only logged; they never shape the notification.
        if (remoteMessage.h().size() > 0) {
            Log.d(str, "Message data payload: " + remoteMessage.h());
            Log.d(str, "Short lived task is done.");
        }
        if (remoteMessage.k() != null) {
            String body = remoteMessage.k().b;
            String title = remoteMessage.k().a;
            if (body != null) {
                // A null or empty title falls back to the new_update string resource, so the
                // notification always has a title.
                if (title == null || title.isEmpty()) {
                    title = getString(R.string.new_update);
                }
                Intent mStartActivity = getPackageManager().getLaunchIntentForPackage(getPackageName());
                // cls stays null when there is no launch intent, no component, or the class cannot
                // be loaded.
                Class<?> cls = null;
                if (!(mStartActivity == null || mStartActivity.getComponent() == null)) {
                    try {
                        cls = Class.forName(mStartActivity.getComponent().getClassName());
                    } catch (ClassNotFoundException e) {
                        Log.e("Fail: ", "Failed when resolving the restart activity class via getLaunchIntentForPackage, stack trace follows!", e);
                    }
                }
                Intent intent = new Intent(this, cls);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing launch activity forward and closes
                // activities above it rather than stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // FLAG_ONE_SHOT lets the PendingIntent fire only once.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
                String channelId = getString(R.string.default_notification_channel_id);
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
                builder.setSmallIcon(R.drawable.ic_fb_notification);
                builder.setContentTitle(title);
                builder.setContentText(body);
                builder.setAutoCancel(true);
                builder.setSound(defaultSoundUri);
                builder.setContentIntent(pendingIntent);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // The channel must exist from Android O before notify; creating it again when it
                // already exists has no effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(new NotificationChannel(channelId, "News", NotificationManager.IMPORTANCE_DEFAULT));
                }
                // Id 0 means each message replaces the previous notification from this service.
                notificationManager.notify(0, builder.build());
            }
        }
    }

    @Override
    public void h(String str) {
        Log.d("MyFirebaseMsgService", "Refreshed token");
        onTokenRefreshed();
    }

    public final void onTokenRefreshed() {
    }
}
