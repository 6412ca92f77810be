/*
 * Drives the consultant call flow end to end in Robolectric against a local test server whose JSON
 * state the tests read and edit through server.state(), user() and consultant(). Each test opens
 * the consultants tab with consultants(), taps a call button and follows each screen's started
 * intent with next() or start(). It then checks both the views and the server's record of the
 * call, fetched by adviceId with server.call(). Once callType() pauses the Choreographer, waiting
 * must go through frames(), which moves the main looper's clock forward; dialogInFramesAfter()
 * builds on it to catch the dialog an action raises. freshServer() undoes the pause and swaps in a
 * new server after every test, so state edits and started calls never carry over.
 */
package com.zenvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.willy.ratingbar.BaseRatingBar;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.ui.activities.CallTypeSelectActivity;
import com.zenvelia.ui.activities.CallViewActivity;
import com.zenvelia.ui.activities.CallWaitActivity;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.activities.OfferListActivity;
import com.zenvelia.ui.activities.RatingPopupActivity;
import com.zenvelia.ui.activities.SignupSelectionActivity;
import com.zenvelia.ui.activities.VideoCallViewActivity;
import com.zenvelia.ui.fragment.ConsultantDetailFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.agora.rtc.RtcEngine;
import stubserver.StubServer;

/** Calls with a consultant, rating the advice after it and the ringing screen. */
public class CallTest extends AppTest {

    /** The next test starts from the seed: calls change consultants, coins and calls on the server. */
    @After
    public void freshServer() {
        // The pause is set through a static call, so it is lifted here rather than left for the
        // next test to start under.
        ShadowChoreographer.setPaused(false);
        server.stop();
        server = StubServer.start(0);
        // The property is set again from the new server's url() after each restart.
        System.setProperty("zenvelia.server", server.url());
    }

    @Test
    public void voiceCallFromTheListJoinsMutesKeepsAliveAndEnds() {
        MainActivity main = consultants("test@example.com");
        // Row 0 is Anna Rossi in the seed, as the next assertion checks; her row's call button
        // opens the call type screen.
        CallTypeSelectActivity select = callType(main, row(main, 0).findViewById(R.id.call_button));
        assertEquals("Anna Rossi", text(select, R.id.consultant_name_text_view));
        select.findViewById(R.id.call_image_button).performClick();
        // Peeking leaves the intent queued, so next() can still take it and start the call screen.
        frames(() -> shadowOf(select).peekNextStartedActivity() != null);
        assertTrue(select.isFinishing());
        CallViewActivity call = next(select);
        // The same adviceId keys the server's record of this call in server.call() below.
        String adviceId = call.getIntent().getStringExtra("adviceId");
        // The call took the consultant's coins and made her busy
        assertEquals(40, user().get("coins").getAsInt());
        assertTrue(consultant("201").get("busy").getAsBoolean());

        assertEquals("Anna Rossi", text(call.findViewById(R.id.call_main_container), R.id.consultant_name_text_view));
        // Uses frames rather than waitFor because the timer only advances as the looper's clock
        // does.
        frames(() -> text(call.findViewById(R.id.call_main_container), R.id.timer_text_view).startsWith("00:0"));
        ImageButton mute = call.findViewById(R.id.call_mute_image_button);
        View speaker = call.findViewById(R.id.call_flip_image_button);
        // getCurrent() gives the drawable the button's state currently selects, so its source
        // resource shows which icon is on screen.
        assertEquals(R.drawable.call_mute_off_magenta, shadowOf(mute.getDrawable().getCurrent()).getCreatedFromResId());
        mute.performClick();
        speaker.performClick();
        // Each click toggles a button's activated state; mute is tapped a second time below to
        // show it turns back off.
        assertTrue(mute.isActivated() && speaker.isActivated());
        assertEquals(R.drawable.call_mute_on_magenta, shadowOf(mute.getDrawable().getCurrent()).getCreatedFromResId());
        mute.performClick();
        assertFalse(mute.isActivated());
        // The server hears from the call every few seconds while it lasts
        frames(() -> server.call(adviceId).has("keepAlives"));

        call.findViewById(R.id.end_call_image_button).performClick();
        frames(call::isFinishing);
        assertTrue(server.call(adviceId).get("ended").getAsBoolean());
        assertFalse(consultant("201").get("busy").getAsBoolean());
        // getNextStartedActivity consumes the intent, so the rating screen is checked exactly
        // once.
        Intent rating = shadowOf(call).getNextStartedActivity();
        assertEquals(RatingPopupActivity.class.getName(), rating.getComponent().getClassName());
        assertEquals(adviceId, rating.getStringExtra("adviceId"));
    }

    @Test
    public void videoCallFromTheDetailShowsBothVideosAndEndsWithTheBackKey() {
        MainActivity main = consultants("test@example.com");
        row(main, 0).performClick();
        // waitFor is enough here since the Choreographer is not paused until callType runs.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        ConsultantDetailFragment detail = (ConsultantDetailFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        // The detail fragment shows as a dialog, so its call button is looked up in that dialog's
        // views, not the activity's.
        CallTypeSelectActivity select = callType(main, detail.getDialog().findViewById(R.id.call_image_button));
        select.findViewById(R.id.video_call_image_button).performClick();
        frames(() -> shadowOf(select).peekNextStartedActivity() != null);
        VideoCallViewActivity call = next(select);
        String adviceId = call.getIntent().getStringExtra("adviceId");
        // The local preview is attached as soon as the screen is set up, before anyone answers.
        assertEquals(1, ((ViewGroup) call.findViewById(R.id.local_video_view)).getChildCount());
        // The consultant answers: her video shows
        RtcEngine.remoteUserJoined(7);
        // The remote container stays empty until the join is reported, then holds one video view.
        frames(() -> ((ViewGroup) call.findViewById(R.id.remote_video_view_container)).getChildCount() == 1);
        call.findViewById(R.id.call_flip_image_button).performClick();

        // The back key ends the call just as the end button does, with the same rating screen
        // next.
        call.onBackPressed();
        frames(call::isFinishing);
        assertTrue(server.call(adviceId).get("ended").getAsBoolean());
        assertEquals(RatingPopupActivity.class.getName(), shadowOf(call).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedCallsShowWhy() {
        MainActivity main = consultants("test@example.com");
        // 402: too few coins, with the way to the offers
        user().addProperty("coins", 5);
        CallTypeSelectActivity select = callType(main, row(main, 0).findViewById(R.id.call_button));
        String text = dialogInFramesAfter(() -> select.findViewById(R.id.call_image_button).performClick());
        assertTrue(text, text.contains(select.getString(R.string.no_coin_message)) && text.contains(select.getString(R.string.view_offers)));
        // button1 is the dialog's positive button, which leads to the offers screen.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        frames(() -> started(select, OfferListActivity.class));
        // Coins are restored so the later calls in this test fail only for the reason each one
        // sets up.
        user().addProperty("coins", 50);

        // 403: the consultant got busy, or went away, since the list loaded
        CallTypeSelectActivity busy = callType(main, anna(main).findViewById(R.id.call_button));
        // She is marked busy only after the call type screen opened, so the app still offered the
        // call and only the server refuses it.
        consultant("201").addProperty("busy", true);
        String busyText = dialogInFramesAfter(() -> busy.findViewById(R.id.call_image_button).performClick());
        assertTrue(busyText, busyText.contains(busy.getString(R.string.consultant_busy)));
        // The screen stays, with its error, until the user acknowledges it
        assertFalse(busy.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        frames(busy::isFinishing);
        consultant("201").addProperty("busy", false);
        CallTypeSelectActivity away = callType(main, anna(main).findViewById(R.id.call_button));
        // The same pattern with availability, tried through the video button this time.
        consultant("201").addProperty("available", false);
        String awayText = dialogInFramesAfter(() -> away.findViewById(R.id.video_call_image_button).performClick());
        assertTrue(awayText, awayText.contains(away.getString(R.string.consultant_not_available)));
        consultant("201").addProperty("available", true);

        // 401 from an account the server no longer takes as active: its message
        user().addProperty("activated", false);
        CallTypeSelectActivity inactive = callType(main, anna(main).findViewById(R.id.call_button));
        // The activation message comes from the server as text, so it is matched literally rather
        // than as a string resource.
        assertTrue(dialogInFramesAfter(() -> inactive.findViewById(R.id.call_image_button).performClick()).contains("Please confirm your email address first"));
    }

    @Test
    public void locationAndSpeedChecksBeforeTheCall() {
        MainActivity main = consultants("test@example.com");
        // Location refused with a reason to give: the user may go on without it
        answerPermissions(false, Manifest.permission.ACCESS_FINE_LOCATION);
        // The server's speedTest setting decides what the speed check reports.
        server.state().addProperty("speedTest", "slow");
        CallTypeSelectActivity select = callType(main, row(main, 0).findViewById(R.id.call_button));
        // With a rationale due, the app explains why it wants the location instead of going
        // straight on.
        shadowOf(select.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        String text = dialogInFramesAfter(() -> select.findViewById(R.id.call_image_button).performClick());
        assertTrue(text, text.contains(select.getString(R.string.enable_localization_for_consultant_call)));
        // A slow connection asks before the call; continuing starts it
        text = dialogInFramesAfter(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick());
        assertTrue(text, text.contains(select.getString(R.string.low_connection_alert)));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // The host asks for the location again meanwhile: this time it is allowed
        frames(() -> shadowOf(select).peekNextStartedActivity() != null);
        // The location request made in the meantime is granted this time before the call screen is
        // checked.
        answerPermissions(true, Manifest.permission.ACCESS_FINE_LOCATION);
        frames(() -> started(select, CallViewActivity.class));

        // No speed measured: no call
        consultant("201").addProperty("busy", false);
        server.state().addProperty("speedTest", "down");
        CallTypeSelectActivity down = callType(main, row(main, 0).findViewById(R.id.call_button));
        assertTrue(dialogInFramesAfter(() -> down.findViewById(R.id.call_image_button).performClick()).contains(down.getString(R.string.no_network_for_call_alert)));
        // Acknowledging the no-speed alert closes the call type screen with no call.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        frames(down::isFinishing);
    }

    @Test
    public void guestsGetTheSignUpChoiceAndInactiveAccountsTheValidation() {
        // Logging out first lets consultants(null) open the list as a guest.
        UserHelper.getInstance().logout();
        MainActivity main = consultants(null);
        row(main, 0).findViewById(R.id.call_button).performClick();
        // Guests are sent to the sign-up choice both for calling and for chatting.
        assertEquals(SignupSelectionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(main, 0).findViewById(R.id.chat_button).performClick();
        assertEquals(SignupSelectionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A busy consultant cannot be called
        row(main, 1).findViewById(R.id.call_button).performClick();
        // Nothing is started at all, not even the sign-up choice.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // Signing in while the list stays open means the next taps use the inactive account.
        signIn("inactive@example.com");
        String text = dialogInFramesAfter(() -> row(main, 0).findViewById(R.id.call_button).performClick());
        assertTrue(text, text.contains(main.getString(R.string.activate_user_error)));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(dialogInFramesAfter(() -> row(main, 0).findViewById(R.id.chat_button).performClick()).contains(main.getString(R.string.activate_user_error)));
        // Neither tap by the inactive account starts a screen.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void ratingIsSentRoundedAndClosesOnlyWhenTaken() {
        MainActivity main = consultants("test@example.com");
        CallTypeSelectActivity select = callType(main, row(main, 0).findViewById(R.id.call_button));
        select.findViewById(R.id.call_image_button).performClick();
        frames(() -> shadowOf(select).peekNextStartedActivity() != null);
        CallViewActivity call = next(select);
        call.findViewById(R.id.end_call_image_button).performClick();
        frames(call::isFinishing);
        Intent intent = shadowOf(call).getNextStartedActivity();
        String adviceId = intent.getStringExtra("adviceId");

        // The captured intent starts the popup; the same intent is reused below for the skip case.
        RatingPopupActivity rating = start(intent);
        ((BaseRatingBar) rating.findViewById(R.id.advice_quality_rating_view)).setRating(4);
        ((BaseRatingBar) rating.findViewById(R.id.technical_preparation_rating_view)).setRating(2);
        rating.findViewById(R.id.submit_rating_button).performClick();
        frames(rating::isFinishing);
        // The server keeps the two star values as the integers 4 and 2 set above.
        assertEquals(4, server.call(adviceId).get("reputationQuality").getAsInt());
        assertEquals(2, server.call(adviceId).get("reputationTechnical").getAsInt());

        // Skipping closes without sending
        RatingPopupActivity skipped = start(intent);
        skipped.findViewById(R.id.skip_button).performClick();
        // Skipping finishes at once, with no frames needed for a server round trip.
        assertTrue(skipped.isFinishing());

        // A rating the server does not take leaves the popup open with the error
        RatingPopupActivity refused = start(new Intent(intent).putExtra("adviceId", "1"));
        String text = dialogInFramesAfter(() -> refused.findViewById(R.id.submit_rating_button).performClick());
        assertTrue(text, text.contains("Call not found"));
        // The refusal leaves the popup open so the rating can be sent again.
        assertFalse(refused.isFinishing());
    }

    @Test
    public void waitingScreenRingsAndStopsTheCall() {
        signIn("test@example.com");
        // The host's media player plays the ring tone
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowChoreographer.setPaused(true);
        // The first seed consultant is passed on as a JSON string.
        String consultant = new Gson().toJson(server.state().getAsJsonArray("consultants").get(0));
        // A plain host activity serves only to catch the intent CallWaitActivity.start sends.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // The call is started on the server first, so the waiting screen gets a real adviceId to
        // end.
        CallWaitActivity.start(host, consultant, startCall(), Constants.TYPE_CALL);
        CallWaitActivity wait = Robolectric.buildActivity(CallWaitActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("Anna Rossi", text(wait, R.id.consultant_name_text_view));
        // The player is a private field, read by reflection.
        MediaPlayer ring = ReflectionHelpers.getField(wait, "mMediaPlayer");
        assertTrue(ring.isPlaying() && ring.isLooping());
        wait.findViewById(R.id.stop_call_image_button).performClick();
        frames(wait::isFinishing);
        assertTrue(server.call(wait.getIntent().getStringExtra("adviceId")).get("ended").getAsBoolean());

        // Leaving the screen before an answer ends the call too, and the ringing
        CallWaitActivity.start(host, consultant, startCall(), Constants.TYPE_CALL);
        ActivityController<CallWaitActivity> left = Robolectric.buildActivity(CallWaitActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        MediaPlayer ring2 = ReflectionHelpers.getField(left.get(), "mMediaPlayer");
        // Pausing and stopping the screen before an answer must end the call on the server and
        // stop the ring.
        left.pause().stop();
        // has("ended") waits for the server to record the end at all; the first part already
        // checked its value.
        frames(() -> server.call(left.get().getIntent().getStringExtra("adviceId")).has("ended"));
        assertFalse(ring2.isPlaying());
        assertTrue(left.get().isFinishing());
    }

    /** Starts a call on the server as CallUtils does, and returns its adviceId. */
    private static String startCall() {
        // toBlocking().first() waits for the request's single response; consultant "201" is Anna
        // Rossi in the seed.
        String json = ApiConnectionHelper.startCall("201", Constants.TYPE_CALL, "109", null).toBlocking().first();
        return new Gson().fromJson(json, JsonObject.class).get("adviceId").getAsString();
    }

    /** Opens the consultants tab of the default brand, signed in as this seed user (or a guest). */
    private static MainActivity consultants(String email) {
        PreferenceHelper.setHasViewedTutorial(true);
        if (email != null) signIn(email);
        MainActivity main = start(launch());
        main.findViewById(R.id.consultants_section_image_button).performClick();
        // The list must show both seed consultants, so row(main, 0) and row(main, 1) exist for the
        // tests.
        waitFor(() -> consultantRows(main) != null && consultantRows(main).getChildCount() == 2);
        return main;
    }

    private static RecyclerView consultantRows(MainActivity main) {
        return main.findViewById(R.id.consultant_recycler_view);
    }

    private static View row(MainActivity main, int position) {
        // getChildAt counts laid-out child views, not adapter positions; the two agree while the
        // short list is unscrolled.
        return consultantRows(main).getChildAt(position);
    }

    /** Anna Rossi's row (201), wherever a reload of the list put it. */
    private static View anna(MainActivity main) {
        View anna = rowShowing(consultantRows(main), "Anna Rossi");
        // Fails the test at once rather than returning null to a click.
        if (anna == null) throw new AssertionError("no row for Anna Rossi");
        return anna;
    }

    /**
     * Taps a call button and opens the call type screen it starts. That screen's pulsing photo never
     * stops, so from here on the host draws frames only as its clock moves on (see frames).
     */
    private static CallTypeSelectActivity callType(MainActivity main, View callButton) {
        callButton.performClick();
        // Paused after the click and before the screen starts, so its endless animation cannot
        // keep the looper busy.
        ShadowChoreographer.setPaused(true);
        // getNextStartedActivity consumes the intent the click queued and starts that activity.
        return start(shadowOf(main).getNextStartedActivity());
    }

    /** Like waitFor, with the host's clock moving on meanwhile (timers and frames run). */
    private static void frames(BooleanSupplier condition) {
        // The 20 s limit is wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 20000;
        // The condition is tested first, so no time passes if it already holds.
        while (!condition.getAsBoolean()) {
            // Each pass moves the looper clock 20 ms; a 5 s timer therefore takes 250 passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The real 10 ms sleep gives threads off the main looper, such as server requests,
            // time to finish.
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Runs the action and returns the text of the dialog it brings up. */
    private static String dialogInFramesAfter(Runnable action) {
        // Taken before the action so a dialog already on screen is not mistaken for the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        // The new dialog must also be showing, not just created.
        frames(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return dialogText();
    }

    /** Whether the activity has started one of this class (others it started are passed over). */
    private static boolean started(Activity activity, Class<?> started) {
        // Every intent up to and including the match is consumed; with no match the queue is
        // drained and false returned.
        for (Intent intent = shadowOf(activity).getNextStartedActivity(); intent != null; intent = shadowOf(activity).getNextStartedActivity()) {
            if (intent.getComponent().getClassName().equals(started.getName())) return true;
        }
        return false;
    }

    private static <A extends Activity> A next(Activity activity) {
        // The result type is inferred from the caller's assignment.
        return start(shadowOf(activity).getNextStartedActivity());
    }

    private static String text(Activity activity, int id) {
        // Searching from the decor view finds the id anywhere in the window.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static JsonObject user() {
        // The live object from the server's state, so edits made through it change the server's
        // later answers, as the coin checks rely on.
        return server.state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private static JsonObject consultant(String id) {
        for (com.google.gson.JsonElement c : server.state().getAsJsonArray("consultants")) {
            // Consultant ids are compared as strings; an unknown id fails with the id as its
            // message.
            if (c.getAsJsonObject().get("id").getAsString().equals(id)) return c.getAsJsonObject();
        }
        throw new AssertionError(id);
    }
}
