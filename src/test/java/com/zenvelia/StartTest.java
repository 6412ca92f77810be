/*
 * Tests where the app's start leads: the tutorial on a first launch and MainActivity after it, the
 * device record with its FCM token sent to the server and to Firestore when a session is stored,
 * and a splash that stays on a network error when offline. Each test starts from launch(), which
 * hands back the intent the splash starts next. It then checks the next screen, waits with waitFor
 * for work done off the test thread, and reads what the app sent from the StubServer state or from
 * Firestore.
 */
package com.zenvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;
import com.zenvelia.helpers.DeviceHelper;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.activities.SplashScreenActivity;
import com.zenvelia.ui.activities.TutorialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import stubserver.StubServer;

public class StartTest extends AppTest {

    @Test
    public void firstLaunchShowsTheTutorialOnceThenMain() {
        Intent next = launch();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        TutorialActivity tutorial = start(next);
        // Three taps on next walk through the tutorial, and the third leaves it for MainActivity.
        for (int page = 0; page < 3; page++) tutorial.findViewById(R.id.next_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        // A second launch skips the tutorial, so having seen it once must be remembered across
        // launches.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    /** A start with a stored session: Play services gives the FCM token as the app starts, the device refresh sends it, and the splash's Firebase sign-in adds it to the user's document. */
    @Test
    public void startSendsTheDeviceWithItsFcmToken() {
        String id = signIn("test@example.com").getId();
        // The device refresh ends after signIn returns, so the server's user has no devices entry
        // until it lands.
        waitFor(() -> userOnServer(id).has("devices"));
        String token = DeviceHelper.getFcmToken();
        // Devices are keyed by the device UUID, so one device keeps one entry however often it
        // refreshes.
        JsonObject device = userOnServer(id).getAsJsonObject("devices").getAsJsonObject(DeviceHelper.getDeviceUUID());
        assertEquals(token, device.get("token").getAsString());
        launch();
        DocumentReference user = FirebaseFirestore.getInstance().document("users/" + id);
        // The Firestore document appears only after the splash's Firebase sign-in, which launch()
        // sets off.
        waitFor(() -> user.get().getResult().exists());
        // A singleton list means the token was added exactly once, with no duplicate and no other
        // token beside it.
        assertEquals(Collections.singletonList(token), user.get().getResult().get("fcmTokens"));
    }

    /**
     * Finds the user whose id matches in the users array of the server state.
     */
    private static JsonObject userOnServer(String id) {
        return StubServer.find(server.state().getAsJsonArray("users"), "id", id);
    }

    @Test
    public void offlineSplashShowsNetworkErrorAndStays() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash sees the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Location is granted so that the network is the only thing that is missing.
        answerPermissions(true, Manifest.permission.ACCESS_FINE_LOCATION);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(dialogText().contains(splash.getString(R.string.network_error)));
        // Nothing was started, so the splash stays on screen behind its dialog.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
