/*
 * Handles a notification broadcast; one without extras is ignored. In the foreground, the current
 * activity may claim it, otherwise NotificationActivity opens for the numeric adviceId. In the
 * background, the splash screen starts with type and adviceId forwarded as extras.
 */
package com.zenvelia.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zenvelia.ZenveLiaApplication;
import com.zenvelia.ui.activities.BaseActivity;
import com.zenvelia.ui.activities.NotificationActivity;
import com.zenvelia.ui.activities.SplashScreenActivity;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("INTENT", intent.toString());

        // The cast requires the application class to be ZenveLiaApplication.
        ZenveLiaApplication app = (ZenveLiaApplication) context.getApplicationContext();

        Bundle extras = intent.getExtras();
        if(extras != null) {
            String type = extras.getString("type");
            String adviceId = extras.getString("adviceId");

            if(!app.isAppInBackground()){
                BaseActivity current = app.getCurrentActivity();
                // A true result means the activity handled the notification, so nothing else is
                // started.
                if(!current.interceptNotification(extras)) {
                    try {
                        // A null or non-numeric adviceId makes parseInt throw
                        // NumberFormatException, which is logged and the notification dropped.
                        NotificationActivity.start(current, Integer.parseInt(adviceId), true);
                    } catch (NumberFormatException e) {
                        Log.w("INTENT", "Notification without numeric advice id ignored", e);
                    }
                }
            } else {
                Intent cIntent = new Intent(context, SplashScreenActivity.class);
                // Started from a receiver context, so a new task is required
                cIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Both values are forwarded unparsed, so a missing or non-numeric adviceId is not
                // rejected on this path.
                cIntent.putExtra("type", type);
                cIntent.putExtra("adviceId", adviceId);
                context.startActivity(cIntent);
            }
        }
    }
}
