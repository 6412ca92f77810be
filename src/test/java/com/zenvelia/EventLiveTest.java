/*
 * Covers joining a live event. joinLive() sets ev1 on air in Firestore, opens its page, taps Join
 * and builds EventVideoCallActivity from the recorded intent. It then grants the audio and camera
 * permissions so the player view appears. The tests check the stream's URL, the chat, and the
 * user's presence in the channel through ApiConnectionHelper, and that a guest who writes is sent
 * to sign-up instead of the chat.
 */
package com.zenvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.ui.activities.EventDetailActivity;
import com.zenvelia.ui.activities.EventVideoCallActivity;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.activities.SignupSelectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Watching a live-streaming event and its chat. */
public class EventLiveTest extends AppTest {

    /**
     * The organiser starts the live (open to guests or not); on the event's page the user taps
     * "Join" and the host grants the permissions asked.
     */
    private static ActivityController<EventVideoCallActivity> joinLive(boolean loggedInOnly) {
        PreferenceHelper.setHasViewedTutorial(true);
        MainActivity main = start(launch());
        // loggedIn decides whether guests may join; it is written before the page opens, so the
        // page's first load already has it.
        FirebaseFirestore.getInstance().document("events/ev1").update("state", "onAir", "loggedIn", loggedInOnly);
        EventDetailActivity.start(main, "events/ev1");
        EventDetailActivity detail = start(shadowOf(main).getNextStartedActivity());
        waitFor(() -> detail.<android.widget.Button>findViewById(R.id.event_detail_button).getText().toString().equals("Join"));
        detail.findViewById(R.id.event_detail_button).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(EventVideoCallActivity.class.getName(), intent.getComponent().getClassName());
        // Built through a controller so the member test can pause and stop it later.
        ActivityController<EventVideoCallActivity> live = Robolectric.buildActivity(EventVideoCallActivity.class, intent).setup();
        // Waits until the live screen has started its next activity, and only then answers the
        // permissions.
        waitFor(() -> shadowOf(live.get()).peekNextStartedActivity() != null);
        answerPermissions(true, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // The player view appears only after the permissions are granted.
        waitFor(() -> live.get().findViewById(R.id.player_view) != null);
        return live;
    }

    private static void send(EventVideoCallActivity live, String text) {
        live.<EditText>findViewById(R.id.message_edit_text).setText(text);
        live.findViewById(R.id.send_message_image_button).performClick();
    }

    private static String chat(EventVideoCallActivity live) {
        return texts(live.findViewById(R.id.messages_recycler_view));
    }

    @Test
    public void memberWatchesTheStreamAndChats() {
        signIn("test@example.com");
        ActivityController<EventVideoCallActivity> controller = joinLive(true);
        EventVideoCallActivity live = controller.get();

        StyledPlayerView player = live.findViewById(R.id.player_view);
        // The player's media item is the channel's DASH manifest, named after channel ch-ev1.
        assertEquals("https://static.adviceapp.example/live/ch-ev1.mpd", player.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        // Joining (F5) announces the user in the chat
        waitFor(() -> chat(live).contains("Test User\n joined the event\n"));
        // The channel's data from the server lists the user under key "1".
        assertTrue(ApiConnectionHelper.getChannel("ch-ev1", true).toBlocking().first().contains("\"1\":{"));

        send(live, "Hello from Milan");
        // A sent message appears in the chat with the sender's name on the line above the text.
        waitFor(() -> chat(live).contains("Test User\nHello from Milan\n"));

        // Pausing and stopping the screen leaves the channel, so key "1" disappears from it.
        controller.pause().stop();
        waitFor(() -> !ApiConnectionHelper.getChannel("ch-ev1", true).toBlocking().first().contains("\"1\":{"));
    }

    @Test
    public void guestWatchesAnOpenLiveAndIsAskedToSignUpToWrite() {
        UserHelper.getInstance().logout();
        // Passing false opens the live to guests.
        EventVideoCallActivity live = joinLive(false).get();
        send(live, "Hi");
        // A guest's send opens SignupSelectionActivity, and the message never reaches the chat.
        assertEquals(SignupSelectionActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());
        assertFalse(chat(live).contains("Hi\n"));
    }
}
