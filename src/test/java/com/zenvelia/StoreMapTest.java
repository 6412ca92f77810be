/*
 * Drives the store map inside MainActivity against the map module `map`. Tests set map.region to
 * the area the map reports as visible, and they fire the listeners the SDK gave the module by the
 * setter that received them. They then read back the markers (map.pins and shown()), the last
 * camera move and the popup. The first test runs without location permission and checks the
 * default camera and the directions that wait for a fix. The second checks the markers for the
 * visible area, a drag, a marker tap, directions, a map tap and my location.
 */
package com.zenvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.zzaj;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.internal.zzn;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.karumi.dexter.DexterActivity;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.helpers.ThemeHelper;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.fragment.StoreDetailPopupFragment;
import com.zenvelia.ui.fragment.StoreMapFragment;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import stubhost.MapModule;

/**
 * The store map: stores of the visible area as markers, the store popup, directions and my location.
 * Runs in name order: the app's LocationManager keeps a fix for the JVM, so the test without one goes first.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StoreMapTest extends AppTest {
    /**
     * Lies inside region(40.75, -73.99, 40.77, -73.97): 40.7614 is between 40.75 and 40.77, and
     * -73.9776 is between -73.99 and -73.97.
     */
    private static final LatLng FIFTH_AVENUE = new LatLng(40.7614, -73.9776);
    /**
     * Lies inside both SoHo regions used below, for example 40.7253 in 40.70..40.73 and -73.9986
     * in -74.01..-73.99, while Fifth Avenue's 40.7614 is outside them.
     */
    private static final LatLng SOHO = new LatLng(40.7253, -73.9986);

    @Test
    public void mapWithoutLocationShowsNewYorkAndDirectionsWaitForAFix() throws RemoteException {
        // This area holds SoHo but not Fifth Avenue, so the stores request made from its corners
        // should bring back SoHo alone.
        map.region = region(40.70, -74.01, 40.73, -73.99);
        PreferenceHelper.setHasViewedTutorial(true);
        MainActivity main = start(launch());
        // The user has since turned location off for the app: the map starts at the default place and asks for it
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.findViewById(R.id.store_section_image_button).performClick();
        waitFor(() -> map.shown().equals(List.of(SOHO)));
        // With no location, the camera sits at 40.7128, -74.0060 at zoom 15.
        assertEquals(CameraPosition.fromLatLngZoom(new LatLng(40.7128, -74.0060), 15), map.camera);

        // Directions need a location: the first fix after the user allows it opens them
        View card = tap(main, map.pins.get(0));
        card.findViewById(R.id.store_directions_theme_button).performClick();
        // With permission denied, the directions button opens Dexter's permission screen first;
        // peek leaves it queued for the loop below.
        assertEquals(DexterActivity.class.getName(), shadowOf(main).peekNextStartedActivity().getComponent().getClassName());
        answerPermissions(true, Manifest.permission.ACCESS_FINE_LOCATION);
        // Drains every activity started so far: the permission may be asked more than once, but
        // each request has to be Dexter's screen.
        for (Intent asked; (asked = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertEquals(DexterActivity.class.getName(), asked.getComponent().getClassName());
        }
        // The origin of the geo: URI comes from this fix (40.72,-74.0). The destination is SoHo's
        // position followed by its name, with the space encoded as %20.
        locationFix(40.72, -74.0);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("geo:40.72,-74.0?q=40.7253,-73.9986(Verdane%20SoHo)", shadowOf(main).getNextStartedActivity().getDataString());
        // The marker tap centred the camera on the store at zoom 17, and the later directions
        // request did not move it.
        assertEquals(CameraPosition.fromLatLngZoom(SOHO, 17), map.camera);
    }

    @Test
    public void visibleStoresBecomeMarkersAndATapShowsTheStoreWithDirections() throws RemoteException {
        map.region = region(40.75, -73.99, 40.77, -73.97);
        MainActivity main = openMain();
        main.findViewById(R.id.store_section_image_button).performClick();
        // The map goes to the user's location and the stores request gets the visible corners: only Fifth Avenue is inside
        waitFor(() -> map.shown().equals(List.of(FIFTH_AVENUE)));
        // The camera goes to the user's position at zoom 15, and the loading text is hidden once
        // the stores have arrived.
        assertEquals(CameraPosition.fromLatLngZoom(new LatLng(40.758, -73.9855), 15), map.camera);
        assertFalse(main.findViewById(R.id.loading_text_view).isShown());

        // A drag to SoHo: a second after the camera stops, the stores there replace those out of view
        map.region = region(40.72, -74.01, 40.73, -73.99);
        // REASON_GESTURE marks the move as a user drag; the camera-idle call that follows is what
        // schedules the reload.
        map.<com.google.android.gms.maps.internal.zzt>listener("setOnCameraMoveStartedListener").onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        map.<zzn>listener("setOnCameraIdleListener").onCameraIdle();
        // The loading text shows while the reload waits for its delay.
        assertTrue(main.findViewById(R.id.loading_text_view).isShown());
        // Moving the main looper on by one second runs the delayed stores request for the new
        // region.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> map.shown().equals(List.of(SOHO)));

        // Tapping the marker marks it, centres it and shows the store
        MapModule.Pin soho = map.pins.get(0);
        View card = tap(main, soho);
        assertEquals("verdane soho", ((TextView) card.findViewById(R.id.store_name_text_view)).getText().toString());
        assertEquals("120 prince street, new york", ((TextView) card.findViewById(R.id.store_address_text_view)).getText().toString());
        // The selected marker takes the theme's "pin" resource; it goes back to icn_map_marker
        // when the selection is cleared.
        assertEquals(ThemeHelper.getThemeResourceId(main, "pin"), soho.icon);
        assertEquals(CameraPosition.fromLatLngZoom(SOHO, 17), map.camera);

        // Directions: a geo: intent from the user's location for the Maps app only
        card.findViewById(R.id.store_directions_theme_button).performClick();
        Intent directions = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals("geo:40.758,-73.9855?q=40.7253,-73.9986(Verdane%20SoHo)", directions.getDataString());
        // Setting the package limits the intent to the Google Maps app rather than any geo:
        // handler.
        assertEquals("com.google.android.apps.maps", directions.getPackage());

        // A tap on the map closes the popup and unmarks the marker; my location brings the camera back
        map.<zzaj>listener("setOnMapClickListener").onMapClick(new LatLng(40.726, -74.0));
        // Lets the main looper run the 250 ms of work that follows the map tap, so the popup is
        // gone before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(null, popup(main));
        assertEquals(R.drawable.icn_map_marker, soho.icon);
        main.findViewById(R.id.my_location_floating_action_button).performClick();
        // My location moves the camera back to the user's position at zoom 15, just as at the
        // start.
        assertEquals(CameraPosition.fromLatLngZoom(new LatLng(40.758, -73.9855), 15), map.camera);
    }

    /** The user taps a marker; returns the store popup it opens. */
    private static View tap(MainActivity main, MapModule.Pin pin) throws RemoteException {
        // The marker-click listener has to report the click as handled (true), which in the Maps
        // SDK skips the map's own default marker behaviour.
        assertTrue(map.<zzar>listener("setOnMarkerClickListener").zza(pin.delegate));
        // The popup fragment is added later and has no view until it is created, so both
        // conditions are awaited.
        waitFor(() -> popup(main) != null && popup(main).getView() != null);
        return popup(main).getView();
    }

    private static StoreDetailPopupFragment popup(MainActivity main) {
        // Assumes the current fragment is StoreMapFragment; on any other screen the cast throws
        // ClassCastException.
        return (StoreDetailPopupFragment) ((StoreMapFragment) main.getCurrentFragment()).getChildFragmentManager().findFragmentById(R.id.store_detail_frame_layout);
    }

    private static VisibleRegion region(double south, double west, double north, double east) {
        LatLng sw = new LatLng(south, west), ne = new LatLng(north, east);
        // VisibleRegion takes near-left, near-right, far-left and far-right in that order. For
        // example, region(40.72, -74.01, 40.73, -73.99) gives near-left 40.72,-74.01, near-right
        // 40.72,-73.99, far-left 40.73,-74.01 and far-right 40.73,-73.99.
        return new VisibleRegion(sw, new LatLng(south, east), new LatLng(north, west), ne, new LatLngBounds(sw, ne));
    }
}
