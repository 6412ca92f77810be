/*
 * Tests the event page, EventDetailActivity, whose texts and main button follow the event's
 * Firestore document as it changes. openEvent() starts the page from MainActivity by document path
 * and waits until the button has a label, which means the document has loaded. The tests then
 * update fields such as state, loggedIn and counterParticipants and wait for the label to follow.
 * Signing up goes through SubscriptionFragmentDialog, which confirmSubscription() confirms, and
 * coins, seats and push topics are checked after each step.
 */
package com.zenvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;

import android.app.AlertDialog;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.ui.activities.EventDetailActivity;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.activities.OfferListActivity;
import com.zenvelia.ui.activities.SignupSelectionActivity;
import com.zenvelia.ui.fragment.SubscriptionFragmentDialog;

import org.junit.Test;

import java.util.Date;
import org.robolectric.shadows.ShadowDialog;

/** An event's page, live from Firestore, and signing up for it. */
public class EventDetailTest extends AppTest {

    private static MainActivity main() {
        PreferenceHelper.setHasViewedTutorial(true);
        return start(launch());
    }

    /** The event's page as a homepage card opens it (by its Firestore path). */
    private static EventDetailActivity openEvent(String ref) {
        MainActivity main = main();
        // EventDetailActivity.start only records an intent on main; start() then builds the page
        // from it.
        EventDetailActivity.start(main, ref);
        EventDetailActivity detail = start(shadowOf(main).getNextStartedActivity());
        // An empty label means the event's document has not loaded yet.
        waitFor(() -> button(detail).getText().length() > 0);
        return detail;
    }

    private static Button button(Activity detail) {
        return detail.findViewById(R.id.event_detail_button);
    }

    private static String page(Activity detail) {
        return texts(detail.findViewById(R.id.main_container));
    }

    /** Confirms the sign-up dialog the page shows and returns its texts. */
    private static String confirmSubscription(EventDetailActivity detail) {
        // The dialog is a fragment tagged subscription_popup_dialog and is added after the click,
        // so the test waits for it.
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("subscription_popup_dialog") != null);
        SubscriptionFragmentDialog dialog = (SubscriptionFragmentDialog) detail.getSupportFragmentManager().findFragmentByTag("subscription_popup_dialog");
        // Its texts are read before the confirm click, which may close it.
        String text = texts(dialog.requireView());
        dialog.requireView().findViewById(R.id.dialog_subscription_confirm).performClick();
        return text;
    }

    /** Taps the positive button of the dialog on screen. */
    private static void clickPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the click's handlers before the caller checks their effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guestSeesTheLocalisedEventFollowItsStateAndIsAskedToSignUp() {
        UserHelper.getInstance().logout();
        EventDetailActivity detail = openEvent("events/ev1");
        assertTrue(page(detail).contains("Spring make-up live\n"));
        assertTrue(page(detail).contains("Spring make-up live with our experts.\n"));
        assertTrue(page(detail).contains("Free of charge\n"));
        assertEquals("Sign up", button(detail).getText().toString());
        button(detail).performClick();
        // For a guest, Sign up leads to SignupSelectionActivity instead of the subscription
        // dialog.
        assertEquals(SignupSelectionActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // The organiser starts the live: the page follows the event's document
        FirebaseFirestore.getInstance().document("events/ev1").update("state", "onAir");
        // The button follows the document's state: onAir gives Join.
        waitFor(() -> button(detail).getText().toString().equals("Join"));
        // Back to ready with a start 50 hours ahead (50 × 3600000 ms), which the button shows as 2
        // days.
        FirebaseFirestore.getInstance().document("events/ev1").update("state", "ready", "startDateTime", new Timestamp(new Date(System.currentTimeMillis() + 50 * 3600000L)));
        waitFor(() -> button(detail).getText().toString().equals("Starts in 2 days"));
        FirebaseFirestore.getInstance().document("events/ev1").update("state", "terminated");
        waitFor(() -> button(detail).getText().toString().equals("Ended"));
        // Sign-up open to guests: a guest's tap does nothing
        FirebaseFirestore.getInstance().document("events/ev1").update("state", "openSubscription", "loggedIn", false);
        waitFor(() -> button(detail).getText().toString().equals("Sign up"));
        button(detail).performClick();
        // After idling, neither a new screen nor the subscription dialog may have appeared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        assertEquals(null, detail.getSupportFragmentManager().findFragmentByTag("subscription_popup_dialog"));

        // A deep link names the event by id (F2); an unknown one shows the error and closes the page
        MainActivity main = main();
        // A fresh MainActivity handles an event deep link whose id has no document.
        main.computeDeepLink(Uri.parse("mbw://zenvelia.app/event?id=nope"));
        EventDetailActivity missing = start(shadowOf(main).getNextStartedActivity());
        // The error dialog appears once the lookup fails.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickPositive();
        // Confirming the error finishes the page.
        assertTrue(missing.isFinishing());
    }

    @Test
    public void memberSignsUpForAPaidEventAndCancels() {
        signIn("test@example.com");
        EventDetailActivity detail = openEvent("events/ev2");
        assertTrue(page(detail).contains("20 coins\n"));
        assertTrue(page(detail).contains("Meeting room (6 seats available)\n"));
        assertEquals("Sign up", button(detail).getText().toString());

        button(detail).performClick();
        // The dialog states the 20-coin price before the user confirms.
        assertTrue(confirmSubscription(detail).contains("Signing up costs 20 coins."));
        waitFor(() -> button(detail).getText().toString().equals("Cancel sign-up"));
        // The free seats drop by one, from 6 to 5, as the page follows the document.
        assertTrue(page(detail).contains("Meeting room (5 seats available)\n"));
        // toBlocking().first() waits for the balance request; after paying 20, the raw response
        // must contain 30.
        assertTrue(ApiConnectionHelper.getUserCoins().toBlocking().first().contains("30"));
        // The dialog closes once the event's push topic is joined
        waitFor(() -> dialogClosed(detail));
        // messaging records the joined topics; event_ev2 is this event's topic.
        assertTrue(messaging.topics.contains("event_ev2"));

        // The same button now cancels; confirming restores Sign up and leaves the topic.
        button(detail).performClick();
        assertTrue(confirmSubscription(detail).contains("Cancel your sign-up?"));
        waitFor(() -> button(detail).getText().toString().equals("Sign up"));
        waitFor(() -> dialogClosed(detail));
        assertFalse(messaging.topics.contains("event_ev2"));
    }

    private static boolean dialogClosed(EventDetailActivity detail) {
        // Closed means the tagged fragment is gone from the page's fragment manager.
        return detail.getSupportFragmentManager().findFragmentByTag("subscription_popup_dialog") == null;
    }

    @Test
    public void signUpIsRefusedWhenFullOrShortOfCoins() {
        signIn("inactive@example.com");
        EventDetailActivity detail = openEvent("events/ev2");
        // No seat left: the page says so and a tap does nothing
        FirebaseFirestore.getInstance().document("events/ev2").update("counterParticipants", 6);
        // Six participants fill the 6 seats shown for this event, so the label turns to Full.
        waitFor(() -> button(detail).getText().toString().equals("Full"));
        button(detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, detail.getSupportFragmentManager().findFragmentByTag("subscription_popup_dialog"));
        // Setting the count back to 0 reopens sign-up for the next part.
        FirebaseFirestore.getInstance().document("events/ev2").update("counterParticipants", 0);

        // The user has no coins for the paid event (403): the offers are proposed
        waitFor(() -> button(detail).getText().toString().equals("Sign up"));
        button(detail).performClick();
        confirmSubscription(detail);
        // The refusal comes as an AlertDialog after the subscription dialog, so the wait checks
        // the type and that it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialogText().contains(detail.getString(R.string.no_coin_message_event)));
        // Its positive button opens the offer list so the user can buy coins.
        clickPositive();
        assertEquals(OfferListActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
