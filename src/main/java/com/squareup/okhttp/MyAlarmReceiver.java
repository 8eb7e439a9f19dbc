/*
 * Posts a notification when a broadcast arrives, taking its title and text from the intent's
 * "title" and "content" extras. The small icon is looked up as ic_launcher in mipmap, then
 * drawable, then falls back to a bundled icon. Tapping the notification opens the app's launch
 * activity. Every failure is caught and printed, so a bad broadcast never crashes the receiver.
 */
package com.squareup.okhttp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lanrivex.ff.tool.free.R;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class MyAlarmReceiver extends BroadcastReceiver {
    public final String channelId = ReminderChannel.INSTANCE.id;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String channelname = ReminderChannel.INSTANCE.id;
            String title = intent.getStringExtra("title");
            String content = intent.getStringExtra("content");
            // getIdentifier returns 0 when no resource matches, which is why each later step tests
            // for 0.
            int res = context.getResources().getIdentifier("ic_launcher", "mipmap", context.getPackageName());
            if (res == 0) {
                res = context.getResources().getIdentifier("ic_launcher", "drawable", context.getPackageName());
            }
            if (res == 0) {
                res = R.drawable.ic_notification;
            }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across broadcasts
            // and refreshes its extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelname);
            builder.setSmallIcon(res);
            builder.setContentTitle(title);
            builder.setContentText(content);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setContentIntent(pendingIntent);
            // Channels exist only from Android O; recreating a channel that already exists leaves
            // it unchanged, so this runs safely on each broadcast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "Reminder", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription("Reminder");
                context.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
            }
            // The fixed id 111 makes each new broadcast replace the previous notification rather
            // than stack.
            NotificationManagerCompat.from(context).notify(111, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
