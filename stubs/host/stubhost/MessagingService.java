package stubhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the host's part of Firebase Cloud Messaging: the Google Play services package and its
 * registration service, which FirebaseMessaging reaches through play-services-cloud-messaging's Rpc
 * by binding "com.google.android.c2dm.intent.REGISTER" in com.google.android.gms and sending it
 * Messages. Installed into Robolectric's package manager and bind table, it answers those requests as
 * the service does on a device: a registration token is made once per installation (the request's
 * appid) and sender and kept, so a later request gets the same one; a topic subscribe or unsubscribe
 * (scope "/topics/<name>", delete "1" to leave) is acknowledged, and the topics held are in {@link #topics}.
 */
public class MessagingService implements Handler.Callback {
    private static final String GMS = "com.google.android.gms";
    private static final String TOPICS = "/topics/";
    public final Set<String> topics = ConcurrentHashMap.newKeySet();
    /**
     * Tokens live only in memory for this JVM: nothing is stored, and a token never expires or
     * changes.
     */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    public static MessagingService install() {
        MessagingService service = new MessagingService();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo gms = new PackageInfo();
        gms.packageName = GMS;
        gms.versionCode = 21_000_000; // from 12000000 on, the Rpc binds the service instead of starting it
        gms.requestedPermissions = new String[]{"com.google.android.c2dm.permission.SEND"};
        gms.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app.getPackageManager()).installPackage(gms);
        HandlerThread process = new HandlerThread(GMS);
        process.start();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.c2dm.intent.REGISTER").setPackage(GMS),
                new ComponentName(GMS, "com.google.android.gms.gcm.GcmService"),
                new Messenger(new Handler(process.getLooper(), service)).getBinder());
        return service;
    }

    /** One request: its data bundle carries appid, sender and scope ("*" for a token); the answer goes back with its arg1. */
    @Override
    public boolean handleMessage(Message request) {
        Bundle data = request.getData().getBundle("data");
        String scope = data.getString("scope");
        Bundle answer = new Bundle();
        if (scope.startsWith(TOPICS)) {
            String topic = scope.substring(TOPICS.length());
            if ("1".equals(data.getString("delete"))) {
                topics.remove(topic);
                answer.putString("unregistered", request.getData().getString("pkg"));
            } else {
                topics.add(topic);
                answer.putString("registration_id", data.getString("sender"));
            }
        } else {
            // A token delete request (scope "*" with delete "1") is answered here like a token
            // request, and the token is kept. The next request therefore gets the same token,
            // where a device would drop it and issue a new one.
            String appId = data.getString("appid");
            answer.putString("registration_id", tokens.computeIfAbsent(appId + "/" + data.getString("sender"),
                    key -> appId + ":APA91b" + UUID.randomUUID().toString().replace("-", "")));
        }
        Message reply = Message.obtain();
        reply.arg1 = request.arg1;
        reply.getData().putBundle("data", answer);
        try {
            request.replyTo.send(reply);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }
}
