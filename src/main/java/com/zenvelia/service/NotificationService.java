/*
 * Receives Firebase Cloud Messaging messages and tokens for the app. Each incoming message may
 * first be stored in the local notification table when its data carries localSave. It is then
 * routed by the application's background state: in the background it launches the splash activity
 * directly, and in the foreground it posts a system notification whose tap target is a deep link,
 * the splash screen or a broadcast to NotificationReceiver. On a new token it records the token,
 * signs in to Firebase again and re-registers the device with the server only when the device
 * description's hash differs from the stored one.
 */
package com.zenvelia.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenvelia.LocalDB.NotificationDao;
import com.zenvelia.LocalDB.NotificationRow;
import com.zenvelia.ZenveLiaApplication;
import com.zenvelia.R;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.DeviceHelper;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.receiver.NotificationReceiver;
import com.zenvelia.ui.activities.SplashScreenActivity;

import java.util.Date;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationService extends FirebaseMessagingService {

    /**
     * Channel id used both when building notifications and when registering the channel on Android
     * 8.0 and later, so both places must keep the same value.
     */
    private static final String NOTIFICATION_CHANNEL = "notification_channel";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MESSAGE", remoteMessage.getMessageId());
        // Only a value that parses as true, ignoring case, stores the message; a missing key or
        // any other text skips storage, but the message is still shown or opened below.
        if (remoteMessage.getData().get("localSave") != null && Boolean.parseBoolean(remoteMessage.getData().get("localSave"))) {
            NotificationDao notificationDao = ((ZenveLiaApplication) getApplication()).getLocalDB().notificationDao();
            String id = remoteMessage.getMessageId();
            Date messageDate = new Date(remoteMessage.getSentTime());
            // Start empty; the notification payload fills title and body first and non-empty data
            // values then override them, so data title "Sale" over payload title "News" stores
            // "Sale".
            String notificationTitle = "";
            String notificationBody = "";
            String notificationCategory = "";

            if (remoteMessage.getNotification() != null) {
                notificationTitle = remoteMessage.getNotification().getTitle();
                notificationBody = remoteMessage.getNotification().getBody();
            }

            if (remoteMessage.getData() != null) {

                if (remoteMessage.getData().get("title") != null && !remoteMessage.getData().get("title").isEmpty()) {
                    notificationTitle = remoteMessage.getData().get("title");
                }

                if (remoteMessage.getData().get("body") != null && !remoteMessage.getData().get("body").isEmpty()) {
                    notificationBody = remoteMessage.getData().get("body");
                }

                if (remoteMessage.getData().get("category") != null && !remoteMessage.getData().get("category").isEmpty()) {
                    notificationCategory = remoteMessage.getData().get("category");
                }

            }

            NotificationRow notificationRow = new NotificationRow(id, notificationTitle, notificationBody, false, messageDate, notificationCategory);


            // Insert failures are printed and swallowed so the message is still shown or opened
            // below.
            try {
                notificationDao.insertOne(notificationRow);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Storage above happens in both cases; only the presentation depends on the background
        // flag.
        boolean inBackground = ((ZenveLiaApplication) getApplication()).isAppInBackground();
        if (inBackground) {
            startNotificationDetail(remoteMessage);
        } else {
            showNotification(remoteMessage);
        }

    }

    /**
     * Opens the app without a notification. A type of exactly "notification" wins over any
     * deepLink and passes type and adviceId as extras; otherwise a deepLink key sends the link as
     * a VIEW intent to the splash activity; with neither, nothing is started.
     */
    private void startNotificationDetail(RemoteMessage mRemoteMessage) {

        Map<String, String> data = mRemoteMessage.getData();
        String type = data.get("type");
        String adviceId = data.get("adviceId");

        if (!TextUtils.isEmpty(type) && type.contentEquals("notification")) {

            Intent mNotificationIntent = new Intent(this, SplashScreenActivity.class);
            // NEW_TASK is required to start an activity from a service context, and CLEAR_TASK
            // discards the existing task so the splash screen starts fresh.
            mNotificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mNotificationIntent.putExtra("type", type);
            mNotificationIntent.putExtra("adviceId", adviceId);
            startActivity(mNotificationIntent);

        } else if (data.containsKey("deepLink")) {

            Intent mNotificationIntent = new Intent(this, SplashScreenActivity.class);
            mNotificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            String link = data.get("deepLink");
            mNotificationIntent.setAction(Intent.ACTION_VIEW);
            mNotificationIntent.setData(Uri.parse(link));
            startActivity(mNotificationIntent);
        }
    }

    /**
     * Builds and posts the foreground notification. With a notification payload carrying non-empty
     * title and body, the tap opens the splash screen or, given a deepLink, a VIEW intent for that
     * link. A data-only message takes its text from data and has no tap target unless its type is
     * "notification"; that type, on either path, replaces the target with a broadcast to
     * NotificationReceiver.
     */
    private void showNotification(RemoteMessage mRemoteMessage) {
        String title, body, type = null, adviceId = null;
        PendingIntent adviceIntent = null;

        RemoteMessage.Notification notification = mRemoteMessage.getNotification();
        if (notification != null &&
                !TextUtils.isEmpty(notification.getTitle()) &&
                !TextUtils.isEmpty(notification.getBody())) {
            title = notification.getTitle();
            body = notification.getBody();
            Map<String, String> data = mRemoteMessage.getData();
            Intent notificationIntent = new Intent(this, SplashScreenActivity.class);
            // With no deep link, this intent opens the splash screen of this app.
            notificationIntent.setPackage(getPackageName());
            if (data != null) {
                // These overrides use containsKey, so a present but empty data title or body
                // replaces the payload text. Under a deepLink the payload text is kept and type
                // stays null, so the receiver broadcast below does not apply.
                if (!data.containsKey("deepLink")) {
                    if (data.containsKey("title"))
                        title = data.get("title");
                    if (data.containsKey("body"))
                        body = data.get("body");
                    if (data.containsKey("type"))
                        type = data.get("type");
                    if (data.containsKey("adviceId"))
                        adviceId = data.get("adviceId");
                } else {
                    String link = data.get("deepLink");
                    notificationIntent = new Intent(this, SplashScreenActivity.class);
                    notificationIntent.setAction(Intent.ACTION_VIEW);
                    notificationIntent.setData(Uri.parse(link));
                    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            }

            // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching earlier PendingIntent and
            // refreshes its extras instead of creating another.
            adviceIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | immutableFlag());

        } else {
            // Data-only path: a missing key leaves that field null, and adviceIntent stays null
            // unless the type check below sets it.
            Map<String, String> data = mRemoteMessage.getData();
            title = data.get("title");
            body = data.get("body");
            type = data.get("type");
            adviceId = data.get("adviceId");
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NotificationService.NOTIFICATION_CHANNEL)
                .setSmallIcon(R.drawable.ic_logo_notification)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentText(body);

        // contentEquals needs an exact, case-sensitive match.
        if (!TextUtils.isEmpty(type) && type.contentEquals("notification")) {

            Intent intent = new Intent(this, NotificationReceiver.class);
            intent.putExtra("type", type);
            intent.putExtra("adviceId", adviceId);
            adviceIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | immutableFlag());
        }

        if (adviceIntent != null) {
            builder.setContentIntent(adviceIntent);
        }


        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            builder.setPriority(4);
        } else {
            // Created with default importance and raised to high before registration; registering
            // an id that already exists does not change its importance.
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL, getString(R.string.notification_default_title), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // With the fixed id 0, each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(0 /* ID of notification */,
                builder.build());
    }

    /**
     * FLAG_IMMUTABLE exists from API 23; earlier versions get 0, leaving the caller's other flags
     * unchanged.
     */
    private static int immutableFlag() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
    }

    @Override
    public void onNewToken(@NonNull String token) {
        // Read before the async work so the comparison below uses the value stored at the last
        // successful refresh.
        int deviceHash = PreferenceHelper.getDevice();

        DeviceHelper.setFcmToken(token);
        UserHelper.getInstance().signInToFirebase(getApplicationContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(firebaseToken -> {

                }, throwable -> throwable.printStackTrace());

        DeviceHelper.getDeviceInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deviceInfo -> {
                    // Only a device description whose hashCode differs from the stored value
                    // triggers a server refresh.
                    if (deviceHash != deviceInfo.hashCode()) {
                        ApiConnectionHelper.refreshDevice(deviceInfo).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<String>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                    }

                                    @Override
                                    public void onNext(String response) {
                                        JsonObject eventResponse = new Gson().fromJson(response, JsonObject.class);

                                        // The device is stored only when the status is "ok", so
                                        // after a failed refresh the next token event compares
                                        // against the old value and tries again.
                                        if (eventResponse.get("status").getAsString().contentEquals("ok")) {
                                            PreferenceHelper.setDevice(deviceInfo);
                                        }
                                    }
                                });
                    }

                });
    }
}
