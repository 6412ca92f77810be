/*
 * Runs a user through a live event's room against the test server. tapJoin optionally subscribes
 * the user, switches the event's Firestore document on air, opens the event page, waits for its
 * button to settle, taps it and starts the call screen it launches. The first test grants
 * microphone and camera, checks that the server's channel record gains the local user, feeds
 * remote users in through RtcEngine and works the call controls. It ends the call only after the
 * room's fragment reports its join. The second test shows that a user without a subscription is
 * sent straight out.
 */
package com.zenvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.firebase.firestore.FirebaseFirestore;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.ui.activities.EventDetailActivity;
import com.zenvelia.ui.activities.EventVideoCallActivity;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.fragment.EventRoomFragment;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import io.agora.rtc.RtcEngine;

/** A meeting-room event, for its participants only. */
public class EventRoomTest extends AppTest {

    /** The user on the room's page once the organiser opened it, taps the button and gets the screen it opens. */
    private static EventVideoCallActivity tapJoin(boolean subscribed) {
        PreferenceHelper.setHasViewedTutorial(true);
        MainActivity main = start(launch());
        // The subscription is created on the server and waited for before the page loads, so the
        // page already sees it when it decides its button.
        if (subscribed) ApiConnectionHelper.subscribeNew("ev2").toBlocking().first();
        FirebaseFirestore.getInstance().document("events/ev2").update("state", "onAir");
        EventDetailActivity.start(main, "events/ev2");
        EventDetailActivity detail = start(shadowOf(main).getNextStartedActivity());
        // The label arrives asynchronously: "Join" for a subscriber, "Closed" otherwise. Waiting
        // keeps the tap from landing before the page has decided.
        waitFor(() -> detail.<Button>findViewById(R.id.event_detail_button).getText().toString().equals(subscribed ? "Join" : "Closed"));
        detail.findViewById(R.id.event_detail_button).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(EventVideoCallActivity.class.getName(), intent.getComponent().getClassName());
        // The "Closed" case must also start the call screen; the second test expects that screen
        // to be finishing already.
        return start(intent);
    }

    @Test
    public void participantJoinsTheRoomSeesOthersAndControlsTheCamera() {
        signIn("test@example.com");
        EventVideoCallActivity room = tapJoin(true);
        // The room first starts the permission request, and it has to exist before it can be
        // answered with a grant for microphone and camera.
        waitFor(() -> shadowOf(room).peekNextStartedActivity() != null);
        answerPermissions(true, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ViewGroup local = room.findViewById(R.id.local_video_view);
        // The local preview is a SurfaceView tagged 1, the same key that the server's channel
        // record uses for this user on the next line.
        waitFor(() -> local.findViewWithTag(1) instanceof SurfaceView);
        waitFor(() -> ApiConnectionHelper.getChannel("ch-ev2", true).toBlocking().first().contains("\"1\":{"));
        assertEquals("Anna Rossi\n", texts(room.findViewById(R.id.consultant_name)));

        // The organiser's stream fills the screen, the other participants' the list
        RtcEngine.remoteUserJoined(100);
        RtcEngine.remoteUserJoined(7);
        // With users 100 and 7 joined, only one participant is rendered in the list; user 100 gets
        // the full-screen container checked next.
        waitFor(() -> texts(room.findViewById(R.id.remote_video_recycler_view)).equals("GV\n"));
        waitFor(() -> room.<ViewGroup>findViewById(R.id.remote_video_view_container).findViewWithTag(100) instanceof SurfaceView);

        room.findViewById(R.id.call_flip_image_button).performClick();
        assertTrue(room.findViewById(R.id.call_flip_image_button).isActivated());
        room.findViewById(R.id.stop_video_image_button).performClick();
        assertEquals(View.VISIBLE, local.findViewById(R.id.mute_video_icon).getVisibility());
        // Stopping video removes the tagged preview surface and shows the mute icon in its place.
        assertEquals(null, local.findViewWithTag(1));

        // The app sends its leave notice only once the server has answered its join
        Fragment fragment = room.getSupportFragmentManager().findFragmentByTag(EventRoomFragment.class.getName());
        // The flag is private, so it is read by reflection. If the call ended before the flag
        // became true, the leave would not reach the server and the final check on the channel
        // record would fail.
        waitFor(() -> ReflectionHelpers.<Boolean>getField(fragment, "mIsChannelJoined"));
        room.findViewById(R.id.end_call_image_button).performClick();
        assertTrue(room.isFinishing());
        waitFor(() -> !ApiConnectionHelper.getChannel("ch-ev2", true).toBlocking().first().contains("\"1\":{"));
    }

    @Test
    public void nonParticipantIsTurnedAway() {
        signIn("inactive@example.com");
        // A user who is not a participant still gets the call screen started, but it is already
        // finishing when it is returned.
        assertTrue(tapJoin(false).isFinishing());
    }
}
