/*
 * Takes the Notification parcelled into the broadcast intent under NOTIFICATION and posts it
 * through the system NotificationManager under the id found under NOTIFICATION_ID, so whoever
 * schedules the broadcast has to fill both extras.
 */
package com.lanbevel.car.logo.quiz;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Posts the Notification that the alarm's intent carries, under the id that it carries.
 */
public class MyReceiver extends BroadcastReceiver {

    public static final String NOTIFICATION_ID = "notification_id";
    public static final String NOTIFICATION = "notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = intent.getParcelableExtra(NOTIFICATION);
        // An intent without an id extra posts under 0, so all such notifications share that id and
        // replace one another.
        int id = intent.getIntExtra(NOTIFICATION_ID, 0);
        notificationManager.notify(id, notification);
    }
}
