/*
 * Tests the consultants area of MainActivity: the brand selection sheet opened by a brands deep
 * link, the consultant list with its filter screen and detail dialog, and live status changes.
 * Deep links go through computeDeepLink, after which list() waits for ConsultantListFragment to be
 * current with a view, and consultants(), row() and brandSheet() all read from it. The filter
 * screen is built as its own activity from the intent MainActivity records, and closeFilters()
 * hands its result back through the shadow, because Robolectric returns no results between
 * activities by itself. The tall screen qualifier gives the lists room to lay out all their rows,
 * which getChildAt indexing depends on.
 */
package com.zenvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.pubnub.api.PubNub;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.managers.PubNubManager;
import com.zenvelia.ui.activities.FilterConsultantActivity;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.dialog.BrandSelectionDialogFragment;
import com.zenvelia.ui.fragment.ConsultantDetailFragment;
import com.zenvelia.ui.fragment.ConsultantListFragment;
import com.zenvelia.ui.fragment.FirstActionFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** Brand selection and the consultants list with its filters and detail. */
@Config(qualifiers = "w400dp-h1600dp")
public class ConsultantsTest extends AppTest {

    @Before
    public void asGuest() {
        // Every test starts signed out; the tests that need a member sign in themselves.
        UserHelper.getInstance().logout();
        // The host's media player plays the app's sounds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @Test
    public void brandSelectionFiltersByMarketAndPickLoadsTheBrandsConsultants() {
        MainActivity main = openMain();
        // A brands link with a categoryId opens the brand selection sheet over the consultant
        // list.
        main.computeDeepLink(Uri.parse("mbw://zenvelia.app/brands?categoryId=2"));
        BrandSelectionDialogFragment sheet = brandSheet(main);
        // A guest gets the markets shown as filters; the chosen one keeps brands with enough of its skill
        waitFor(() -> texts(view(sheet, R.id.brands_grid)).equals("VER\nPET\nLUM\n"));
        // A guest sees three market chips and no favourites chip.
        assertEquals("Make-up\nSkincare\nFragrance\n", texts(view(sheet, R.id.markets_recycler_view)));
        // Tapping the third chip narrows the grid to a single brand.
        market(sheet, 2).performClick();
        waitFor(() -> texts(view(sheet, R.id.brands_grid)).equals("ORE\n"));
        // A market no brand reaches says so
        sheet.onSelectMarket(UserHelper.getInstance().getPurchaseMarkets().get(0), 3);
        assertEquals(main.getString(R.string.brand_selection_empty) + "\n", texts(view(sheet, R.id.empty_text_view)));
        market(sheet, 0).performClick();
        waitFor(() -> texts(view(sheet, R.id.brands_grid)).equals("LUM\nPET\n"));

        ((ViewGroup) view(sheet, R.id.brands_grid)).getChildAt(1).performClick();
        // Picking the second brand closes the sheet and reloads the list, which then holds one
        // consultant.
        waitFor(() -> !sheet.isAdded() && consultants(main).getChildCount() == 1);
        // The pick becomes the user's current brand.
        assertEquals(112, UserHelper.getInstance().getBrand().getId());
        assertTrue(texts(consultants(main)).contains("Anna Rossi"));
        // Ten idle steps of 200 ms move the main looper's clock two seconds ahead so the dialog
        // that follows the brand pick has time to appear.
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(dialogText(), dialogText().contains("Calls with Petalwise consultants are free!"));
        // button1 is the dialog's positive button; dismissing the dialog keeps it out of the
        // checks that follow.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();

        // A signed-in user also gets the favourites chip (first here): always-visible and own brands
        signIn("test@example.com");
        main.computeDeepLink(Uri.parse("mbw://zenvelia.app/brands?categoryId=-1"));
        BrandSelectionDialogFragment favourites = brandSheet(main);
        waitFor(() -> texts(view(favourites, R.id.brands_grid)).equals("LUM\nVER\n"));
        // Four chips: the guest's three markets plus favourites.
        assertEquals(4, ((RecyclerView) view(favourites, R.id.markets_recycler_view)).getAdapter().getItemCount());
        // Leaving the sheet with no brand chosen goes back Home
        favourites.getDialog().<View>findViewById(com.google.android.material.R.id.touch_outside).performClick();
        // Tapping outside the sheet cancels it, and MainActivity switches to FirstActionFragment.
        waitFor(() -> main.getCurrentFragment() instanceof FirstActionFragment);
    }

    @Test
    public void consultantsOfTheBrandWithFiltersDetailAndUnreadChat() {
        signIn("test@example.com");
        MainActivity main = openMain();
        main.findViewById(R.id.consultants_section_image_button).performClick();
        // Only available consultants are listed, busy ones last
        waitFor(() -> texts(consultants(main)).equals("Anna Rossi\nMake-up artist\nBeth Carter\nSkin specialist\n"));

        // A consultant's message in an open chat of this brand marks the chat button
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // An open chat of user "1" with consultant 201 on brand 109 is written directly; the list
        // reacts to it live.
        db.document("chats/c1").set(Map.of("user", "1", "status", "open", "consultant", "201", "brand", 109));
        // The message is a ConsultantMessage still in sent status, the kind that marks the chat
        // button.
        db.document("chats/c1/messages/m1").set(Map.of("type", "ConsultantMessage", "status", "sent", "content", "Hello"));
        // getCreatedFromResId tells which drawable the button shows; consultant 201 is row 0,
        // which gets the active icon.
        waitFor(() -> shadowOf(((ImageButton) row(main, 0).findViewById(R.id.chat_button)).getDrawable()).getCreatedFromResId() == R.drawable.ic_chat_active);
        // The second consultant has no such chat, so its button keeps the plain icon.
        assertEquals(R.drawable.ic_chat, shadowOf(((ImageButton) row(main, 1).findViewById(R.id.chat_button)).getDrawable()).getCreatedFromResId());

        FilterConsultantActivity filters = openFilters(main);
        filters.findViewById(R.id.technical_preparation_radio_button).performClick();
        closeFilters(main, filters);
        // With technical preparation chosen, the list starts with the second consultant.
        waitFor(() -> texts(consultants(main)).startsWith("Beth Carter"));

        // Brand 110: a skill filter keeps available consultants with that first or second skill
        main.computeDeepLink(Uri.parse("mbw://zenvelia.app/brands?id=110"));
        // Both consultants of brand 110 are listed, and the technical preparation filter, still in
        // force, puts the second one first.
        waitFor(() -> texts(consultants(main)).equals("Beth Carter\nSkin specialist\nAnna Rossi\nMake-up artist\n"));
        filters = openFilters(main);
        // The filter chosen under brand 109 is still checked, so filters survive a brand change.
        assertTrue(((android.widget.RadioButton) filters.findViewById(R.id.technical_preparation_radio_button)).isChecked());
        filters.findViewById(R.id.skin_care_radio_button).performClick();
        closeFilters(main, filters);
        // Skin care keeps both consultants, since each has it as a first or second skill.
        waitFor(() -> texts(consultants(main)).equals("Beth Carter\nSkin specialist\nAnna Rossi\nMake-up artist\n"));
        filters = openFilters(main);
        filters.findViewById(R.id.fragrance_radio_button).performClick();
        closeFilters(main, filters);
        // No consultant of brand 110 has fragrance among those skills, so the list is empty.
        waitFor(() -> consultants(main).getChildCount() == 0);
        // Back leaves the filters as they were; reset clears them
        filters = openFilters(main);
        filters.findViewById(R.id.make_up_artist_radio_button).performClick();
        // Back gives RESULT_CANCELED, and feeding it to the main screen must leave the fragrance
        // filter as it was.
        filters.onBackPressed();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Still empty: the make-up choice was dropped along with the cancelled result.
        assertEquals(0, consultants(main).getChildCount());
        filters = openFilters(main);
        filters.findViewById(R.id.reset_filter_button).performClick();
        closeFilters(main, filters);
        // With no filter, the list is back in the same order as the unfiltered list at the start.
        waitFor(() -> texts(consultants(main)).equals("Anna Rossi\nMake-up artist\nBeth Carter\nSkin specialist\n"));

        // The detail of a busy consultant: ratings shown, chat and call disabled
        row(main, 1).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        ConsultantDetailFragment detail = (ConsultantDetailFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        // The texts are read from the dialog window's decor view, which holds the whole card.
        View card = detail.getDialog().getWindow().getDecorView();
        assertTrue(texts(card), texts(card).contains("Beth Carter\nSkin specialist\n"));
        // Both disabled overlays show because the consultant is busy.
        assertEquals(View.VISIBLE, card.findViewById(R.id.call_disabled_view).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.chat_disabled_view).getVisibility());
    }

    @Test
    public void aCallStartedElsewhereShowsLiveThroughPubNub() throws Exception {
        // The member's access token authorizes the direct server call below.
        String token = signIn("test@example.com").getAccessToken();
        MainActivity main = openMain();
        main.findViewById(R.id.consultants_section_image_button).performClick();
        waitFor(() -> texts(consultants(main)).startsWith("Anna Rossi"));
        // Before the call, row 0 shows the available icon.
        assertEquals(R.drawable.icn_small_available, shadowOf(((ImageView) row(main, 0).findViewById(R.id.consultant_state_image_view)).getDrawable()).getCreatedFromResId());
        // The app's PubNub client has subscribed; then another device of the user calls Anna and the server publishes her change on "all"
        String uuid = ReflectionHelpers.<PubNub>getField(PubNubManager.getInstance(), "mPubNub").getConfiguration().getUuid();
        waitFor(() -> server.pubNubListening(uuid));
        // A form-encoded PUT starts the call on the server the way another device of the same user
        // would, naming consultant 201 on brand 109.
        HttpURLConnection call = (HttpURLConnection) new URL(server.url() + "/fe/advice/startCountryCall").openConnection();
        call.setRequestMethod("PUT");
        call.setRequestProperty("Authorization", "Bearer " + token);
        call.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        call.setDoOutput(true);
        call.getOutputStream().write("idConsultant=201&typeCall=call&idBrand=109".getBytes());
        // Any status other than 200 means the server refused the call and the rest of the test
        // would wait in vain.
        assertEquals(200, call.getResponseCode());
        // Busy consultants sort last, should the list reload meanwhile: Anna's row is found by name
        waitFor(() -> {
            View anna = rowShowing(consultants(main), "Anna Rossi");
            // The check passes once that row's status icon has switched to the not-available
            // drawable.
            return anna != null && shadowOf(((ImageView) anna.findViewById(R.id.consultant_state_image_view)).getDrawable()).getCreatedFromResId() == R.drawable.icn_small_not_available;
        });
    }

    @Test
    public void aBrandWithNoConsultantsShowsTheEmptyMessage() {
        // Removing 111 from the third consultant's enableBrandIds in the server's state, before
        // the app loads anything, leaves brand 111 with no consultants.
        JsonArray brands = server.state().getAsJsonArray("consultants").get(2).getAsJsonObject().getAsJsonArray("enableBrandIds");
        brands.remove(new JsonPrimitive(111));
        MainActivity main = openMain();
        main.computeDeepLink(Uri.parse("mbw://zenvelia.app/brands?id=111"));
        // isShown needs the view and all of its parents to be visible, so the wait ends only when
        // the empty state is really on screen.
        waitFor(() -> main.findViewById(R.id.consultant_empty_title).isShown());
        // The text container holds the empty title and the empty message, each followed by a
        // newline.
        assertEquals(main.getString(R.string.consultant_empty_title) + "\n" + main.getString(R.string.consultant_empty_message) + "\n",
                texts(main.findViewById(R.id.text_container)));
    }

    private static ConsultantListFragment list(MainActivity main) {
        // The current fragment can be set before its view exists; waiting for both lets callers
        // use getView() without a null check.
        waitFor(() -> main.getCurrentFragment() instanceof ConsultantListFragment && main.getCurrentFragment().getView() != null);
        return (ConsultantListFragment) main.getCurrentFragment();
    }

    private static RecyclerView consultants(MainActivity main) {
        return list(main).getView().findViewById(R.id.consultant_recycler_view);
    }

    private static View row(MainActivity main, int position) {
        return consultants(main).getChildAt(position);
    }

    private static BrandSelectionDialogFragment brandSheet(MainActivity main) {
        ConsultantListFragment list = list(main);
        // The sheet is added as a child of the list fragment, tagged with its class's canonical
        // name, and appears asynchronously.
        waitFor(() -> list.getChildFragmentManager().findFragmentByTag(BrandSelectionDialogFragment.class.getCanonicalName()) != null);
        return (BrandSelectionDialogFragment) list.getChildFragmentManager().findFragmentByTag(BrandSelectionDialogFragment.class.getCanonicalName());
    }

    private static View view(BrandSelectionDialogFragment sheet, int id) {
        // The sheet's views live in its dialog, so lookups go through getDialog().
        return sheet.getDialog().findViewById(id);
    }

    private static View market(BrandSelectionDialogFragment sheet, int position) {
        // container_view is the part of a chip row that takes the tap.
        return ((ViewGroup) view(sheet, R.id.markets_recycler_view)).getChildAt(position).findViewById(R.id.container_view);
    }

    private static FilterConsultantActivity openFilters(MainActivity main) {
        main.findViewById(R.id.toolbar_filter_image_button).performClick();
        // peek leaves the recorded intent in place, so closeFilters can still take it with
        // getNextStartedActivityForResult.
        Intent intent = shadowOf(main).peekNextStartedActivityForResult().intent;
        // The filter screen is built from that intent, since Robolectric does not launch it by
        // itself.
        return Robolectric.buildActivity(FilterConsultantActivity.class, intent).setup().get();
    }

    /** The filter screen's close button; the host hands its result back to the main screen. */
    private static void closeFilters(MainActivity main, FilterConsultantActivity filters) {
        filters.findViewById(R.id.close_image_button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // MainActivity starts the filter screen with request code 200, and its result is matched
        // by that code.
        assertEquals(200, started.requestCode);
        // The filter screen's own result code and data reach the main screen as its activity
        // result.
        shadowOf(main).receiveResult(started.intent, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
    }
}
