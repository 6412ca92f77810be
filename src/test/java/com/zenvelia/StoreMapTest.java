package com.zenvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zzaj;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.internal.zzbz;
import com.google.android.gms.maps.internal.zzn;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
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

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The store map (job 17): stores of the visible area as markers, the store popup, directions and my location.
 * Runs in name order: the app's LocationManager keeps a fix for the JVM, so the test without one goes first.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StoreMapTest extends AppTest {
    private static final LatLng FIFTH_AVENUE = new LatLng(40.7614, -73.9776);
    private static final LatLng SOHO = new LatLng(40.7253, -73.9986);

    @Test
    public void mapWithoutLocationShowsNewYorkAndDirectionsWaitForAFix() throws Exception {
        MapModule map = MapModule.install();
        map.region = region(40.70, -74.01, 40.73, -73.99);
        PreferenceHelper.setHasViewedTutorial(true);
        MainActivity main = start(launch());
        // The user has since turned location off for the app: the map starts at the default place and asks for it
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.findViewById(R.id.store_section_image_button).performClick();
        waitFor(() -> map.shown().equals(List.of(SOHO)));
        assertEquals(CameraPosition.fromLatLngZoom(new LatLng(40.7128, -74.0060), 15), map.camera);

        // Directions need a location: the first fix after the user allows it opens them
        View card = tap(main, map, map.pins.get(0));
        card.findViewById(R.id.store_directions_theme_button).performClick();
        assertEquals(DexterActivity.class.getName(), shadowOf(main).peekNextStartedActivity().getComponent().getClassName());
        answerPermissions(true, Manifest.permission.ACCESS_FINE_LOCATION);
        for (Intent asked; (asked = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertEquals(DexterActivity.class.getName(), asked.getComponent().getClassName());
        }
        locationFix(40.72, -74.0);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("geo:40.72,-74.0?q=40.7253,-73.9986(Verdane%20SoHo)", shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals(CameraPosition.fromLatLngZoom(SOHO, 17), map.camera);
    }

    @Test
    public void visibleStoresBecomeMarkersAndATapShowsTheStoreWithDirections() throws Exception {
        MapModule map = MapModule.install();
        map.region = region(40.75, -73.99, 40.77, -73.97);
        PreferenceHelper.setHasViewedTutorial(true);
        MainActivity main = start(launch());
        locationFix(40.758, -73.9855);
        main.findViewById(R.id.store_section_image_button).performClick();
        // The map goes to the user's location and E32 gets the visible corners: only Fifth Avenue is inside
        waitFor(() -> map.shown().equals(List.of(FIFTH_AVENUE)));
        assertEquals(CameraPosition.fromLatLngZoom(new LatLng(40.758, -73.9855), 15), map.camera);
        assertFalse(main.findViewById(R.id.loading_text_view).isShown());

        // A drag to SoHo: a second after the camera stops, the stores there replace those out of view
        map.region = region(40.72, -74.01, 40.73, -73.99);
        map.<com.google.android.gms.maps.internal.zzt>listener("setOnCameraMoveStartedListener").onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        map.<zzn>listener("setOnCameraIdleListener").onCameraIdle();
        assertTrue(main.findViewById(R.id.loading_text_view).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> map.shown().equals(List.of(SOHO)));

        // Tapping the marker marks it, centres it and shows the store
        Pin soho = map.pins.get(0);
        View card = tap(main, map, soho);
        assertEquals("verdane soho", ((TextView) card.findViewById(R.id.store_name_text_view)).getText().toString());
        assertEquals("120 prince street, new york", ((TextView) card.findViewById(R.id.store_address_text_view)).getText().toString());
        assertEquals(ThemeHelper.getThemeResourceId(main, "pin"), soho.icon);
        assertEquals(CameraPosition.fromLatLngZoom(SOHO, 17), map.camera);

        // Directions: a geo: intent from the user's location for the Maps app only
        card.findViewById(R.id.store_directions_theme_button).performClick();
        Intent directions = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals("geo:40.758,-73.9855?q=40.7253,-73.9986(Verdane%20SoHo)", directions.getDataString());
        assertEquals("com.google.android.apps.maps", directions.getPackage());

        // A tap on the map closes the popup and unmarks the marker; my location brings the camera back
        map.<zzaj>listener("setOnMapClickListener").onMapClick(new LatLng(40.726, -74.0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(null, popup(main));
        assertEquals(R.drawable.icn_map_marker, soho.icon);
        main.findViewById(R.id.my_location_floating_action_button).performClick();
        assertEquals(CameraPosition.fromLatLngZoom(new LatLng(40.758, -73.9855), 15), map.camera);
    }

    /** The user taps a marker; returns the store popup it opens. */
    private static View tap(MainActivity main, MapModule map, Pin pin) throws RemoteException {
        assertTrue(map.<zzar>listener("setOnMarkerClickListener").zza(pin.delegate));
        waitFor(() -> popup(main) != null && popup(main).getView() != null);
        return popup(main).getView();
    }

    private static StoreDetailPopupFragment popup(MainActivity main) {
        return (StoreDetailPopupFragment) ((StoreMapFragment) main.getCurrentFragment()).getChildFragmentManager().findFragmentById(R.id.store_detail_frame_layout);
    }

    private static VisibleRegion region(double south, double west, double north, double east) {
        LatLng sw = new LatLng(south, west), ne = new LatLng(north, east);
        return new VisibleRegion(sw, new LatLng(south, east), new LatLng(north, west), ne, new LatLngBounds(sw, ne));
    }

    /** The answer a generated stub gives when the module has nothing to say: 0, false or null. */
    private static Object none(Method method) {
        Class<?> type = method.getReturnType();
        return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
    }

    /**
     * The host's part: the Play services map module the SDK loads from the device (its map engine is a
     * renderer there). Put where the SDK keeps the loaded module, it answers the SDK's calls: it makes
     * the map fragment's view and map, shows the visible region set here, keeps markers, the listeners
     * the SDK hands it and the last camera move; camera updates and icons carry what they were made of
     * (the SDK's MapsInitializer takes those two factories from the first module, once per JVM).
     * Names in 17.0.0: the module's ICreator is maps.internal.zze, kept in zzbz.zzcl; the listeners the
     * SDK hands over are zzap (map ready), zzn (camera idle), maps.internal.zzt (camera move started),
     * zzar (marker click) and zzaj (map click).
     */
    private static class MapModule implements InvocationHandler {
        VisibleRegion region;
        Object camera;
        final List<Pin> pins = new ArrayList<>();
        final Map<String, Object> listeners = new HashMap<>();

        static MapModule install() throws ReflectiveOperationException {
            MapModule module = new MapModule();
            Field creator = zzbz.class.getDeclaredField("zzcl");
            creator.setAccessible(true);
            creator.set(null, module.proxy(com.google.android.gms.maps.internal.zze.class));
            return module;
        }

        Object proxy(Class<?> type) {
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this);
        }

        @SuppressWarnings("unchecked")
        <T> T listener(String setter) {
            return (T) listeners.get(setter);
        }

        List<LatLng> shown() {
            List<LatLng> positions = new ArrayList<>();
            for (Pin pin : pins) positions.add(pin.options.getPosition());
            return positions;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            if (name.equals("onCreateView")) return ObjectWrapper.wrap(new View(RuntimeEnvironment.getApplication()));
            if (name.equals("getMapAsync")) ((zzap) args[0]).zza((IGoogleMapDelegate) proxy(IGoogleMapDelegate.class));
            if (name.equals("getVisibleRegion")) return region;
            if (name.equals("moveCamera") || name.equals("animateCamera")) camera = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
            if (name.startsWith("setOn")) listeners.put(name, args[0]);
            if (name.equals("addMarker")) return new Pin(this, (MarkerOptions) args[0]).delegate;
            if (method.getReturnType() == IObjectWrapper.class) return ObjectWrapper.wrap(args == null ? name : args[0]);
            if (IInterface.class.isAssignableFrom(method.getReturnType())) return proxy(method.getReturnType());
            return none(method);
        }
    }

    /** A marker the map module shows; the SDK passes tags (zze/zzk) and icons (zzg) wrapped. */
    private static class Pin implements InvocationHandler {
        final MapModule map;
        final MarkerOptions options;
        final com.google.android.gms.internal.maps.zzt delegate;
        Object tag;
        Object icon;
        float zIndex;

        Pin(MapModule map, MarkerOptions options) {
            this.map = map;
            this.options = options;
            this.icon = ObjectWrapper.unwrap(options.getIcon().zzb());
            this.delegate = (com.google.android.gms.internal.maps.zzt) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{com.google.android.gms.internal.maps.zzt.class}, this);
            map.pins.add(this);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "getPosition": return options.getPosition();
                case "isVisible": return map.pins.contains(this);
                case "remove": map.pins.remove(this); return null;
                case "zze": tag = args[0]; return null;
                case "zzk": return tag;
                case "zzg": icon = ObjectWrapper.unwrap((IObjectWrapper) args[0]); return null;
                case "setZIndex": zIndex = (float) args[0]; return null;
                case "getZIndex": return zIndex;
                default: return none(method);
            }
        }
    }
}
