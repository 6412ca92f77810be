/*
 * Covers buying coin packs from the profile. The profile shows the balance, its buy action opens
 * OfferListActivity, and each tapped offer runs Stripe's PaymentSheet, whose result the test sets
 * beforehand with setNextResult. buy() ties a tap to its outcome by waiting for the offer list's
 * spinner to hide, and the final pause and resume make the profile load the balance again.
 */
package com.zenvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.activities.OfferListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Buying coin packs with Stripe; the balance the profile shows. */
public class CoinsTest extends AppTest {

    private static String coins(MainActivity main) {
        // Compares against the view's text plus a newline, so a balance reads as "50 coins\n".
        return texts(main.findViewById(R.id.profile_coins_text_view));
    }

    /** Taps an offer and waits until the payment's outcome is known (the list's spinner is gone). */
    private static void buy(OfferListActivity offers, int row) {
        RecyclerView list = offers.findViewById(R.id.offers_recycler_view);
        list.getChildAt(row).performClick();
        // The spinner must be visible right after the tap, so a payment that ends without ever
        // showing it fails here instead of slipping through the wait below.
        assertEquals(View.VISIBLE, offers.findViewById(R.id.spinner).getVisibility());
        waitFor(() -> offers.findViewById(R.id.spinner).getVisibility() != View.VISIBLE);
    }

    @Test
    public void memberBuysCoinsFromTheProfile() {
        signIn("test@example.com");
        PreferenceHelper.setHasViewedTutorial(true);
        // The controller is kept, not just the activity, so the test can pause and resume
        // MainActivity at the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch()).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.profile_section_image_button).performClick();
        waitFor(() -> coins(main).equals("50 coins\n"));

        main.findViewById(R.id.buy_profile_action).performClick();
        OfferListActivity offers = start(shadowOf(main).getNextStartedActivity());
        // Two packs are offered, each shown as its coin count and then its price.
        waitFor(() -> texts(offers.findViewById(R.id.offers_recycler_view)).equals("50 coins\n4.99 €\n120 coins\n9.99 €\n"));

        // The sheet is closed unpaid (F10): nothing to tell
        buy(offers, 0);
        // No result was set before this purchase, and no dialog appears.
        assertEquals(null, ShadowDialog.getLatestDialog());
        // The card is refused (F10 with the error)
        PaymentSheet.setNextResult(new PaymentSheetResult.Failed(new Exception("card declined")));
        buy(offers, 0);
        // The dialog shows the app's own payment error text, not the exception's message.
        assertTrue(dialogText().contains("The payment could not be completed (error 999)."));
        // Paid (F9): the pack is credited
        PaymentSheet.setNextResult(PaymentSheetResult.Completed.INSTANCE);
        buy(offers, 1);
        assertTrue(dialogText().contains(offers.getString(R.string.buy_event_success_message)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the dialog's click handling, which finishes the offer list.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offers.isFinishing());

        // Pausing and resuming the main screen makes it fetch the balance again: 50 plus the
        // 120-coin pack gives 170.
        controller.pause().resume();
        waitFor(() -> coins(main).equals("170 coins\n"));
    }
}
