/*
 * Exercises the homepage of MainActivity against the fake server: its sections, the taps on their
 * items and buttons, pull-to-refresh, and the bookings section with its start and cancel actions.
 * The tests edit server.state() directly, either the homepage array located by section type or the
 * first user's appointments. They then open or refresh the screen and poll with waitFor until the
 * rows arrive. The section, item, bookings and button helpers find views by section title and by
 * child index among the laid-out rows, so they rely on every row being laid out. Each test begins
 * logged out.
 */
package com.zenvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.ui.activities.CallTypeSelectActivity;
import com.zenvelia.ui.activities.EventDetailActivity;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.activities.SignupSelectionActivity;
import com.zenvelia.ui.activities.WebViewActivity;
import com.zenvelia.ui.fragment.ConsultantListFragment;
import com.zenvelia.ui.fragment.FirstActionFragment;
import com.zenvelia.ui.fragment.HomepageBottomSheetFragment;
import com.zenvelia.ui.fragment.StoreMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Homepage editorial and bookings on it. A tall screen lays out every section. */
@Config(qualifiers = "w1000dp-h3000dp")
public class HomeTest extends AppTest {

    /** Each test starts as a guest: the session of an earlier test in this JVM is ended. */
    @Before
    public void asGuest() {
        UserHelper.getInstance().logout();
    }

    @Test
    public void guestHomeShowsEnabledSectionsAndItemTapsOpenTheirScreens() {
        MainActivity main = openMain();
        RecyclerView sections = main.findViewById(R.id.sections_recycler_view);
        // Rows appear as their data arrives, so two sections' items are waited for before the
        // titles are read.
        waitFor(() -> texts(section(main, "Brands")).contains("Petalwise") && texts(section(main, "Talk to an expert")).contains("Beth"));
        List<String> titles = new ArrayList<>();
        // getChildAt only reaches bound rows. With every section laid out, these are all the
        // sections in display order.
        for (int i = 0; i < sections.getChildCount(); i++) titles.add(((TextView) sections.getChildAt(i).findViewById(R.id.section_title)).getText().toString());
        assertEquals(List.of("Talk to an expert", "Your bookings", "Live events", "Brands", "News", "Advices"), titles);
        // A guest still sees the bookings section, but it has no rows.
        assertEquals(0, bookings(main).getChildCount());
        assertTrue(texts(section(main, "Live events")).contains("Skincare masterclass"));
        assertTrue(texts(section(main, "Advices")).contains("A simple skincare routine"));

        item(main, "News", 0).findViewById(R.id.section_item_card_standard).performClick();
        ShadowActivity.IntentForResult web = shadowOf(main).getNextStartedActivityForResult();
        // A news item opens the web page for a result with request code 500, and mobile=true is
        // appended to the item's address.
        assertEquals(500, web.requestCode);
        assertEquals("https://www.example.com/news/1?mobile=true", web.intent.getStringExtra(WebViewActivity.URL));

        item(main, "Live events", 1).findViewById(R.id.section_item_card_event).performClick();
        // An event card passes the event's Firestore document path as event_ref.
        assertEquals("events/ev2", next(main, EventDetailActivity.class).getStringExtra("event_ref"));

        item(main, "Brands", 1).findViewById(R.id.section_item_small_circle_image).performClick();
        assertShown(ConsultantListFragment.class, main);
        // A brand item stores its brand in UserHelper before the consultant list is shown.
        assertEquals(110, UserHelper.getInstance().getBrand().getId());

        // The user goes back to the home tab first, so the consultant list asserted next comes
        // from this tap and not from the brand tap above.
        main.findViewById(R.id.home_section_image_button).performClick();
        assertShown(FirstActionFragment.class, main);
        waitFor(() -> texts(section(main, "Talk to an expert")).contains("Anna"));
        item(main, "Talk to an expert", 0).findViewById(R.id.section_item_big_circle_image).performClick();
        assertShown(ConsultantListFragment.class, main);
        // The big-circle consultant item stores a different brand, 109.
        assertEquals(109, UserHelper.getInstance().getBrand().getId());
    }

    @Test
    public void sectionButtonsOpenListsPagesOrSignUpAndPullToRefreshReloads() {
        MainActivity main = openMain();
        FirstActionFragment home = (FirstActionFragment) main.getCurrentFragment();
        // The News items must be loaded before the section button is tapped.
        waitFor(() -> texts(section(main, "News")).contains("Fragrance week"));

        section(main, "News").findViewById(R.id.section_button).performClick();
        // The list opens as a bottom sheet added under the home fragment's child manager, which
        // sheet() reads.
        HomepageBottomSheetFragment sheet = sheet(home);
        waitFor(() -> texts(sheet.getView()).contains("Fragrance week"));
        // The sheet's text begins with the section's title.
        assertTrue(texts(sheet.getView()).startsWith("News\n"));
        // The sheet is dismissed so that the next sheet() call, which takes the first child
        // fragment, finds the new sheet.
        sheet.dismiss();

        section(main, "Live events").findViewById(R.id.section_button).performClick();
        HomepageBottomSheetFragment events = sheet(home);
        waitFor(() -> texts(events.getView()).contains("Skincare masterclass"));
        events.dismiss();

        // The bookings section needs a session: a guest gets the sign-up choice, a user the page
        section(main, "Your bookings").findViewById(R.id.section_button).performClick();
        // A guest is sent to the sign-up choice.
        assertEquals(SignupSelectionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        signIn("test@example.com");
        section(main, "Your bookings").findViewById(R.id.section_button).performClick();
        ShadowActivity.IntentForResult page = shadowOf(main).getNextStartedActivityForResult();
        // A signed-in user gets the bookings page for a result, with request code 501.
        assertEquals(501, page.requestCode);
        assertEquals("https://www.example.com/bookings", page.intent.getStringExtra(WebViewActivity.URL));

        // A call to action that is not a web address is a deep link; the new one comes with a refresh,
        // and the sections that then stand elsewhere still get their items
        sectionJson("bookings").addProperty("valueCallToAction", "mbw://zenvelia.app/stores");
        // Consultants is switched back on only in the server state after the reload below, so the
        // screen keeps the layout it refreshed to.
        sectionJson("consultants").addProperty("enable", false);
        // onRefresh is called directly, as the pull gesture would call it, and it refetches the
        // sections.
        home.onRefresh();
        waitFor(() -> texts(section(main, "Your bookings")).contains("Make-up consultation"));
        waitFor(() -> texts(section(main, "Live events")).contains("Skincare masterclass"));
        sectionJson("consultants").addProperty("enable", true);
        section(main, "Your bookings").findViewById(R.id.section_button).performClick();
        assertShown(StoreMapFragment.class, main);
    }

    @Test
    public void bookingsShowTheirStateAndCancelAsksThenReloads() {
        signIn("test@example.com");
        JsonArray appointments = user().getAsJsonArray("appointments");
        long now = System.currentTimeMillis();
        // Worked times: 502 began 5 minutes ago and ends in 25, so it is running. 503 starts in 2
        // minutes. 504 ended an hour ago. The seed appointment 501 stays in the array too.
        appointments.add(appointment(502, now - 5 * 60000, now + 25 * 60000));
        appointments.add(appointment(503, now + 2 * 60000, now + 30 * 60000));
        appointments.add(appointment(504, now - 2 * 3600000, now - 3600000));
        MainActivity main = openMain();
        waitFor(() -> bookings(main).getChildCount() == 3 && texts(section(main, "Talk to an expert")).contains("Anna"));
        // The ended one is left out; the others are ordered by start: running, about to start, later
        assertEquals(main.getString(R.string.booking_start), button(main, 0).getText().toString());
        // The appointment about to start hides its button and shows the start-at label instead.
        assertEquals(View.GONE, button(main, 1).getVisibility());
        assertTrue(texts(bookings(main).getChildAt(1)).contains(main.getString(R.string.booking_start_at) + " 0"));
        // Row 2 is the seed appointment, which can still be cancelled.
        assertEquals(main.getString(R.string.booking_cancel), button(main, 2).getText().toString());

        button(main, 2).performClick();
        assertTrue(dialogText().contains(main.getString(R.string.booking_popup_cancel_message)));
        // button2 is the negative answer, and nothing is cancelled: the array still holds 1 seed
        // plus 3 added, which is 4.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        assertEquals(4, appointments.size());
        button(main, 2).performClick();
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.button1).performClick();
        waitFor(() -> bookings(main).getChildCount() == 2);
        assertFalse(appointments.toString().contains("\"id\":501"));

        // Row 0 is still the running appointment. Starting it opens the call-type screen with the
        // consultant as JSON and isFree set.
        button(main, 0).performClick();
        Intent call = next(main, CallTypeSelectActivity.class);
        assertTrue(call.getStringExtra("consultant").contains("Anna"));
        assertTrue(call.getBooleanExtra("isFree", false));
    }

    private static HomepageBottomSheetFragment sheet(FirstActionFragment home) {
        // The sheet is added asynchronously, so this waits until the child manager holds a
        // fragment and then returns the first one.
        waitFor(() -> !home.getChildFragmentManager().getFragments().isEmpty());
        return (HomepageBottomSheetFragment) home.getChildFragmentManager().getFragments().get(0);
    }

    /** The homepage section with this title. */
    private static View section(MainActivity main, String title) {
        RecyclerView sections = main.findViewById(R.id.sections_recycler_view);
        // Only rows already laid out are searched. A missing title raises AssertionError with the
        // title, instead of returning null.
        waitFor(() -> sections.getChildCount() > 0);
        for (int i = 0; i < sections.getChildCount(); i++) {
            View section = sections.getChildAt(i);
            // contentEquals compares the String with the view's CharSequence without converting it
            // first.
            if (title.contentEquals(((TextView) section.findViewById(R.id.section_title)).getText())) return section;
        }
        throw new AssertionError("no section " + title);
    }

    private static View item(MainActivity main, String section, int position) {
        // position counts laid-out children, which matches the adapter position only while the
        // list is not scrolled.
        return ((RecyclerView) section(main, section).findViewById(R.id.section_items_recycler_view)).getChildAt(position);
    }

    private static RecyclerView bookings(MainActivity main) {
        return section(main, "Your bookings").findViewById(R.id.section_items_recycler_view);
    }

    private static TextView button(MainActivity main, int position) {
        return bookings(main).getChildAt(position).findViewById(R.id.section_item_booking_button);
    }

    private static JsonObject sectionJson(String type) {
        // The section is matched by its type field. The live object is returned, so edits change
        // what the next homepage request gets.
        for (com.google.gson.JsonElement e : server.state().getAsJsonArray("homepage")) {
            if (e.getAsJsonObject().get("type").getAsString().equals(type)) return e.getAsJsonObject();
        }
        throw new AssertionError(type);
    }

    private static JsonObject user() {
        // The first user record in the server's state. Appointments added to it show up for the
        // account signed in by the bookings test.
        return server.state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private static JsonObject appointment(int id, long start, long end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The seed appointment is copied through a string round trip, so setting fields below
        // never alters the seed. It stays at index 0 because new ones are appended.
        JsonObject appointment = JsonParser.parseString(user().getAsJsonArray("appointments").get(0).toString()).getAsJsonObject();
        appointment.addProperty("id", id);
        // Times are formatted with the default time zone, a 24-hour clock and second precision.
        appointment.addProperty("start", format.format(new Date(start)));
        appointment.addProperty("end", format.format(new Date(end)));
        // The nested booking's appointmentId is kept equal to the new id.
        appointment.getAsJsonObject("booking").addProperty("appointmentId", id);
        return appointment;
    }
}
