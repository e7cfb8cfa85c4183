/*
 * Posts a persistent notification that opens APCoreDebugActivity when tapped.
 * showDebugNotification gets the NotificationManager, creates a silent channel on Android 8.0 and
 * later, where channels are required, and builds the notification with the app's version name in
 * its text. It posts under a fixed id, so a second call replaces the earlier notification rather
 * than adding one.
 */
package com.ap.android.trunk.sdk.debug;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.AppInfoUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.debug.activity.APCoreDebugActivity;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public class DebugUtils {
    /**
     * Used both as the notification id and as the PendingIntent request code.
     */
    private static final int DEBUG_NOTIFICATION_ID = 72938;
    private static final String NOTIFICATION_CHANNEL_ID = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String NOTIFICATION_CHANNEL_NAME = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    public static void showDebugNotification() {
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        NotificationManager notificationManager = (NotificationManager) APCore.getContext().getSystemService(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT);
            // Sound and vibration are cleared before the channel is created, because the app can't
            // change a channel's settings once it exists.
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Notification.Builder notificationBuilder;
        // On API 26 and later the builder must name the channel created above, or the notification
        // isn't shown.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationBuilder = new Notification.Builder(APCore.getContext(), NOTIFICATION_CHANNEL_ID);
        } else {
            notificationBuilder = new Notification.Builder(APCore.getContext());
        }
        notificationBuilder.setContentTitle(StringHelper.bytesToString(new byte[]{}, new byte[]{})).setContentText(StringHelper.bytesToString(new byte[]{}, new byte[]{}) + AppInfoUtils.getVersionName(APCore.getContext(), APCore.getContext().getPackageName())).setSmallIcon(android.R.drawable.ic_menu_info_details);
        // Ongoing with no auto-cancel keeps the notification in the shade after a tap and stops it
        // from being swiped away.
        notificationBuilder.setOngoing(true);
        notificationBuilder.setAutoCancel(false);
        Intent intent = new Intent(APCore.getContext(), APCoreDebugActivity.class);
        intent.setFlags(268435456);
        // FLAG_UPDATE_CURRENT updates an existing matching PendingIntent in place; FLAG_IMMUTABLE
        // is required when targeting Android 12 or later.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(APCore.getContext(), DEBUG_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        notificationManager.notify(DEBUG_NOTIFICATION_ID, notificationBuilder.build());
    }

    public DebugUtils() {
        JniLib1729765002.cV(this, 3576);
    }

    public static void registerCoreDebugReceiver() {
        JniLib1729765002.cV(3577);
    }
}
