/*
 * Drives the Purchase tab of MainActivity under Robolectric. It covers a guest seeing sign-up, the
 * list for users with purchases and the first-purchase page for users without, adding with
 * validation, editing, and deleting. Results are checked on screen and against the server's
 * purchase list from ApiConnectionHelper.getPurchases. Before each test, freshProcess clears the
 * session and page history, which are static and would otherwise carry over between tests. shown
 * finds the page visible in the main container, and shownText lets the main looper run first so
 * lists have their rows.
 */
package com.zenvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import android.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.willy.ratingbar.BaseRatingBar;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.models.Market;
import com.zenvelia.navigation.NavigationHistory;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.activities.NavigationActivity;
import com.zenvelia.ui.activities.PurchaseAddActivity;
import com.zenvelia.ui.activities.PurchaseEditActivity;
import com.zenvelia.ui.fragment.ConsultantListFragment;
import com.zenvelia.ui.fragment.FirstPurchaseFragment;
import com.zenvelia.ui.fragment.PurchaseListFragment;
import com.zenvelia.ui.fragment.SignupSelectionFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

public class PurchasesTest extends AppTest {

    /** The app's page history and session are static: each test starts as a fresh process does, as a guest. */
    @Before
    public void freshProcess() throws Exception {
        // Logs out whatever session the previous test left.
        UserHelper.getInstance().logout();
        // history is a private static field, so it is read by reflection with get(null). Emptying
        // every Section keeps main from restoring pages opened by earlier tests.
        Field field = NavigationActivity.class.getDeclaredField("history");
        field.setAccessible(true);
        for (Constants.Section section : Constants.Section.values()) ((NavigationHistory) field.get(null)).emptySection(section);
        PreferenceHelper.setHasViewedTutorial(true);
    }

    private static Fragment shown(MainActivity main) {
        // Returns the first visible fragment placed in main_container, or null if none is visible
        // yet.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.main_container && fragment.isVisible()) return fragment;
        }
        return null;
    }

    private static void waitShown(Class<?> page, MainActivity main) {
        // shown is called twice: the first call guards the second against null. The class must
        // match exactly, so subclasses don't count.
        waitFor(() -> shown(main) != null && shown(main).getClass() == page);
    }

    /** The texts of the page shown, once a frame has laid out its lists. */
    private static String shownText(MainActivity main) {
        // Runs the main looper for 50 ms so RecyclerView rows are laid out before their texts are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return texts(shown(main).getView());
    }

    /** Main on the Purchase tab, as the user opens it. */
    private static MainActivity purchaseTab() {
        MainActivity main = start(launch());
        main.findViewById(R.id.products_section_image_button).performClick();
        return main;
    }

    /** A new active account (password "password1") with no purchases, signed in. */
    private static void newUser(String email) {
        // Blocks until the server confirms the account, then signs in with it.
        ApiConnectionHelper.signup("New", "User", email, "password1", "female", "", true, true, "{}").toBlocking().first();
        signIn(email);
    }

    private static JsonArray purchases() {
        // The purchases reply must be a JSON array, or parsing throws.
        return JsonParser.parseString(ApiConnectionHelper.getPurchases().toBlocking().first()).getAsJsonArray();
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    @Test
    public void guestGetsSignupAndUserSeesPurchases() {
        MainActivity main = purchaseTab();
        // A guest gets sign-up selection, and the add button stays hidden.
        waitShown(SignupSelectionFragment.class, main);
        assertEquals(View.GONE, main.findViewById(R.id.add_image_button).getVisibility());

        signIn("test@example.com");
        // A new MainActivity is launched after signing in, so the tab is opened with the session.
        main = purchaseTab();
        waitShown(PurchaseListFragment.class, main);
        // main is reassigned above, so this final copy is what the lambdas capture.
        MainActivity list = main;
        // Brand and product are expected on consecutive lines of the row's text.
        waitFor(() -> shownText(list).contains("Lumera\nSilk foundation"));
        main.findViewById(R.id.add_image_button).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PurchaseAddActivity.class.getName(), request.getComponent().getClassName());
        // The add screen (as in firstPurchaseIsAddedAndListed) saved one: the list shows it on its return
        ApiConnectionHelper.addPurchase("Verdane", "Night cream", new Market(4), "store", 3.75f).toBlocking().first();
        // A RESULT_OK with no data is enough for the list to reload and show the purchase added
        // through the API.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        waitFor(() -> shownText(list).contains("Verdane\nNight cream"));
    }

    @Test
    public void firstPurchaseIsAddedAndListed() {
        newUser("first@example.com");
        MainActivity main = purchaseTab();
        // A user with no purchases gets the first-purchase page instead of the list.
        waitShown(FirstPurchaseFragment.class, main);
        main.findViewById(R.id.add_your_first_purchase_button).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        PurchaseAddActivity add = start(request);

        add.findViewById(R.id.add_product_button).performClick();
        // With both fields empty, the warning title is followed by the brand error and the product
        // error run together, then a newline.
        assertTrue(dialogText().startsWith(add.getString(R.string.warning) + "\n" + add.getString(R.string.purchase_brand_error) + add.getString(R.string.purchase_product_error) + "\n"));
        type(add, R.id.brand_edit_text, "Verdane");
        add.findViewById(R.id.add_product_button).performClick();
        // With only the brand filled, only the product error remains.
        assertTrue(dialogText().contains("\n" + add.getString(R.string.purchase_product_error) + "\n"));
        // The dialog is dismissed so the next submit's outcome is not mixed with it.
        ShadowDialog.getLatestDialog().dismiss();

        type(add, R.id.product_name_edit_text, "Night cream");
        // The type spinner fills asynchronously. Once it has three entries, position 2 is chosen,
        // which the server stores as "gift" (see below).
        waitFor(() -> ((Spinner) add.findViewById(R.id.purchase_type_spinner)).getCount() == 3);
        ((Spinner) add.findViewById(R.id.purchase_type_spinner)).setSelection(2);
        ((BaseRatingBar) add.findViewById(R.id.consultant_rating_view)).setRating(3.75f);
        add.findViewById(R.id.add_product_button).performClick();
        waitFor(add::isFinishing);
        // A successful save finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Passing that result to main swaps the first-purchase page for the list.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        waitShown(PurchaseListFragment.class, main);
        waitFor(() -> shownText(main).contains("Verdane\nNight cream"));
        JsonObject added = purchases().get(0).getAsJsonObject();
        assertEquals("gift", added.get("type").getAsString());
        assertEquals(4, added.getAsJsonObject("market").get("id").getAsInt());
        assertEquals(3.75, added.get("rating").getAsDouble(), 0);
    }

    @Test
    public void inactiveUserMustValidateAndMayViewExperts() {
        signIn("inactive@example.com");
        MainActivity main = purchaseTab();
        waitShown(FirstPurchaseFragment.class, main);
        main.findViewById(R.id.add_your_first_purchase_button).performClick();
        // Adding asks the user to check their mail and starts no activity. The expert button still
        // opens the consultant list.
        assertTrue(dialogText().contains(main.getString(R.string.go_to_mail)));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.view_online_expert_button).performClick();
        waitShown(ConsultantListFragment.class, main);
    }

    /** A new user with one purchase, whose row in the list is tapped: the edit screen it opens. */
    private static PurchaseEditActivity editOwnPurchase(MainActivity[] mainOut, String email) {
        newUser(email);
        ApiConnectionHelper.addPurchase("Verdane", "Night cream", new Market(4), "store", 3.75f).toBlocking().first();
        MainActivity main = purchaseTab();
        mainOut[0] = main;
        waitFor(() -> shown(main) instanceof PurchaseListFragment && shownText(main).contains("Verdane\nNight cream"));
        ((RecyclerView) main.findViewById(R.id.purchases_recycler_view)).getChildAt(0).performClick();
        // Tapping the row starts the edit screen as a plain activity, not for a result.
        PurchaseEditActivity edit = start(shadowOf(main).getNextStartedActivity());
        waitFor(() -> ((Spinner) edit.findViewById(R.id.purchase_type_spinner)).getCount() == 3);
        return edit;
    }

    @Test
    public void purchaseIsEdited() {
        PurchaseEditActivity edit = editOwnPurchase(new MainActivity[1], "edit@example.com");
        // Gives the screen a second to fill its fields from the purchase.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Verdane", ((EditText) edit.findViewById(R.id.brand_edit_text)).getText().toString());
        assertEquals("Night cream", ((EditText) edit.findViewById(R.id.product_name_edit_text)).getText().toString());
        // The stored type "store" is shown as "Store".
        assertEquals("Store", ((Spinner) edit.findViewById(R.id.purchase_type_spinner)).getSelectedItem());
        assertEquals(3.75f, ((BaseRatingBar) edit.findViewById(R.id.consultant_rating_view)).getRating(), 0);

        type(edit, R.id.brand_edit_text, "");
        edit.findViewById(R.id.update_product_button).performClick();
        // With only the brand cleared, the warning holds the brand error and not the product
        // error.
        assertTrue(dialogText().contains(edit.getString(R.string.purchase_brand_error)));
        assertTrue(!dialogText().contains(edit.getString(R.string.purchase_product_error)));
        ShadowDialog.getLatestDialog().dismiss();

        type(edit, R.id.brand_edit_text, "Verdane Paris");
        ((Spinner) edit.findViewById(R.id.purchase_type_spinner)).setSelection(0);
        edit.findViewById(R.id.update_product_button).performClick();
        waitFor(edit::isFinishing);
        JsonObject edited = purchases().get(0).getAsJsonObject();
        assertEquals("Verdane Paris", edited.get("brand").getAsString());
        assertEquals("online", edited.get("type").getAsString());
        assertEquals(3.75, edited.get("rating").getAsDouble(), 0);
    }

    @Test
    public void purchaseIsDeletedAfterConfirmation() {
        MainActivity[] main = new MainActivity[1];
        PurchaseEditActivity edit = editOwnPurchase(main, "delete@example.com");
        edit.findViewById(R.id.delete_product_text_view).performClick();
        assertTrue(dialogText().contains(edit.getString(R.string.purchase_confirm_delete)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(edit::isFinishing);
        assertEquals(0, purchases().size());

        // Leaving the tab and returning reloads it, and with no purchases left it shows the
        // first-purchase page.
        main[0].findViewById(R.id.home_section_image_button).performClick();
        main[0].findViewById(R.id.products_section_image_button).performClick();
        waitShown(FirstPurchaseFragment.class, main[0]);
    }
}
