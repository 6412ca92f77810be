package stubhost;

import android.os.IInterface;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zzbz;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host's part of the map: the Google Play services map module that the Maps SDK loads
 * from the device (its map engine is a renderer there). Put where the SDK keeps the loaded module, it
 * answers the SDK's calls: it makes the map fragment's view and map, shows the region around the camera
 * (or the one a test set, as where the user dragged the map), keeps markers, the listeners the SDK hands
 * it and the last camera move; camera updates and icons carry what they were made of (the SDK's
 * MapsInitializer takes those two factories from the first module, once per JVM).
 * Names in 17.0.0: the module's ICreator is maps.internal.zze, kept in zzbz.zzcl; the listeners the SDK
 * hands over are zzap (map ready), zzn (camera idle), maps.internal.zzt (camera move started), zzar
 * (marker click) and zzaj (map click).
 */
public class MapModule implements InvocationHandler {
    public VisibleRegion region;
    /**
     * Keeps only what the last update was made of. The camera, and with it visible(), follows only
     * updates made from a CameraPosition; an update from a LatLng or a zoom leaves it unchanged,
     * unlike a real map.
     */
    public Object camera;
    public final List<Pin> pins = new ArrayList<>();
    private final Map<String, Object> listeners = new HashMap<>();
    private CameraPosition position;
    private View view;

    public static MapModule install() throws ReflectiveOperationException {
        MapModule module = new MapModule();
        Field creator = zzbz.class.getDeclaredField("zzcl");
        creator.setAccessible(true);
        creator.set(null, module.proxy(com.google.android.gms.maps.internal.zze.class));
        return module;
    }

    private Object proxy(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this);
    }

    @SuppressWarnings("unchecked")
    public <T> T listener(String setter) {
        return (T) listeners.get(setter);
    }

    public List<LatLng> shown() {
        List<LatLng> positions = new ArrayList<>();
        for (Pin pin : pins) positions.add(pin.options.getPosition());
        return positions;
    }

    /** The region set, else the view's size around the camera's target at its zoom (256 dp span the world at zoom 0). */
    private VisibleRegion visible() {
        if (region != null || position == null) return region;
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        double degreesPerPixel = 360 / 256.0 / Math.pow(2, position.zoom) / screen.density;
        double halfWidth = (view.getWidth() > 0 ? view.getWidth() : screen.widthPixels) * degreesPerPixel / 2;
        double halfHeight = (view.getHeight() > 0 ? view.getHeight() : screen.heightPixels) * degreesPerPixel / 2
                * Math.cos(Math.toRadians(position.target.latitude));
        LatLng sw = new LatLng(position.target.latitude - halfHeight, position.target.longitude - halfWidth);
        LatLng ne = new LatLng(position.target.latitude + halfHeight, position.target.longitude + halfWidth);
        return new VisibleRegion(sw, new LatLng(sw.latitude, ne.longitude), new LatLng(ne.latitude, sw.longitude), ne, new LatLngBounds(sw, ne));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        if (name.equals("onCreateView")) return ObjectWrapper.wrap(view = new View(RuntimeEnvironment.getApplication()));
        if (name.equals("getMapAsync")) ((zzap) args[0]).zza((IGoogleMapDelegate) proxy(IGoogleMapDelegate.class));
        // Gives the region a test set rather than one computed from the drawn map, and it takes no
        // account of tilt or bearing.
        if (name.equals("getVisibleRegion")) return visible();
        // animateCamera takes effect at once and its callback is never called, while a real map
        // animates and then calls the callback's onFinish.
        if (name.equals("moveCamera") || name.equals("animateCamera")) {
            camera = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
            if (camera instanceof CameraPosition) position = (CameraPosition) camera;
        }
        if (name.startsWith("setOn")) listeners.put(name, args[0]);
        if (name.equals("addMarker")) return new Pin(this, (MarkerOptions) args[0]).delegate;
        if (method.getReturnType() == IObjectWrapper.class) return ObjectWrapper.wrap(args == null ? name : args[0]);
        if (IInterface.class.isAssignableFrom(method.getReturnType())) return proxy(method.getReturnType());
        // Every call not handled above, such as getCameraPosition, gets 0, false or null, where a
        // real map would answer with its current state.
        return none(method);
    }

    /** The answer a generated stub gives when the module has nothing to say: 0, false or null. */
    private static Object none(Method method) {
        Class<?> type = method.getReturnType();
        return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
    }

    /** A marker the map module shows; the SDK passes tags (zze/zzk) and icons (zzg) wrapped. */
    public static class Pin implements InvocationHandler {
        private final MapModule map;
        public final MarkerOptions options;
        public final com.google.android.gms.internal.maps.zzt delegate;
        private Object tag;
        public Object icon;
        private float zIndex;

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
                // setVisible is not kept, so isVisible only says whether the pin is still on the
                // map; a real marker reports the last value setVisible set.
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
