/*
 * Shows stores on a map, with a detail popup for the tapped store. When the map is ready it sets
 * up the camera, map-tap and marker-tap listeners and subscribes to location updates. After each
 * user drag, once the camera has been still for a second, it asks the server for the stores inside
 * the visible bounds. The parsed stores replace mStores, and setupMarkers syncs the markers, which
 * are keyed by store id as text. A marker tap highlights that marker, zooms in and adds the popup
 * as a child fragment, which calls back through the delegate methods to hide itself or open
 * directions.
 */
package com.zenvelia.ui.fragment;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.databinding.FragmentStoreMapBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.ThemeHelper;
import com.zenvelia.interfaces.IStoreDetailPopupDelegate;
import com.zenvelia.managers.LocationManager;
import com.zenvelia.models.Store;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class StoreMapFragment extends BaseFragment<FragmentStoreMapBinding> implements OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener, IStoreDetailPopupDelegate {

    private boolean mMarkerClickInProgress;
    private boolean mResetMarkersInProgress;
    /**
     * Receives true at the start and false at the end of each selected-marker reset, whenever it
     * is non-null.
     */
    private BehaviorSubject<Boolean> mResetMarkersObservable;
    private StoreDetailPopupFragment mStoreDetailPopupFragment;
    private ArrayList<Store> mStores;
    private ImageButton mMyLocationFloatingActionButton;
    /**
     * Keys are String.valueOf(store id), and setupMarkers turns them back into ids with
     * Integer.parseInt, so every key must stay a decimal integer.
     */
    private HashMap<String, Marker> mMarkersMap;
    private Marker mSelectedMarker;
    /**
     * Holds the z-index the highlighted marker had before it was raised to 100, so
     * resetSelectedMarker can put it back.
     */
    private float mSelectedMarkerDefaultZIndex;
    private GoogleMap mMap;
    private FrameLayout mStoreDetailFrameLayout;
    /**
     * True from the start of a user gesture until the next camera-idle event; the delayed fetch
     * checks it to skip a fetch if a new drag has started.
     */
    boolean mMapScrolling;
    /**
     * Store of the last tapped marker; it is used to retry directions once a location update
     * arrives.
     */
    private Store mCurrentStore;

    /**
     * Set when directions are asked for with no known location, so the next location update opens
     * directions instead of recentring the map.
     */
    private boolean mRequestLocationFromMarker = false;

    /**
     * Created in settingView and subscribed in onMapReady; it handles one update and then
     * unsubscribes itself.
     */
    private Subscriber mUpdateLocationSubscriber = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts empty so findStore and setupMarkers have a list to loop over before the first
        // server response.
        mStores = new ArrayList<>();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Ends the location subscription so later updates no longer reach this fragment.
        unsuscribe();
        super.onDestroy();
    }

    private void unsuscribe() {
        // The field is cleared only when the subscription was still active; an already finished
        // subscriber stays referenced.
        if (mUpdateLocationSubscriber != null && !mUpdateLocationSubscriber.isUnsubscribed()) {
            mUpdateLocationSubscriber.unsubscribe();
            mUpdateLocationSubscriber = null;
        }
    }

    /**
     * Puts the default icon and the saved z-index back on the highlighted marker, then clears the
     * selection; mResetMarkersInProgress is true only while this runs.
     */
    private void resetSelectedMarker() {
        mResetMarkersInProgress = true;

        if (mResetMarkersObservable != null) {
            mResetMarkersObservable.onNext(true);
        }
        // Only a visible marker gets its default look back.
        if (mSelectedMarker != null && mSelectedMarker.isVisible()) {
            mSelectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icn_map_marker));
            mSelectedMarker.setZIndex(mSelectedMarkerDefaultZIndex);
        }

        mResetMarkersInProgress = false;
        if (mResetMarkersObservable != null) {
            mResetMarkersObservable.onNext(false);
        }
        mSelectedMarker = null;
    }

    private void removeStoreDetailPopup() {
        if (mStoreDetailPopupFragment != null) {
            // Runs any pending add first, so the remove applies to a fragment that is attached;
            // the second flush makes the removal happen at once, before the field is cleared.
            getChildFragmentManager().executePendingTransactions();
            // commitAllowingStateLoss lets this run from the delayed handler even after the host
            // has saved its state.
            getChildFragmentManager().beginTransaction().remove(mStoreDetailPopupFragment).commitAllowingStateLoss();
            getChildFragmentManager().executePendingTransactions();
            mStoreDetailPopupFragment = null;
        }
    }

    @Override
    public void hideStoreDetailPopup(boolean animated, boolean resetSelectedMarker) {
        if (resetSelectedMarker) {
            resetSelectedMarker();
        }

        // The animated path plays the popup's hide animation and removes the fragment 250 ms
        // later, which leaves the animation time to finish.
        if (animated) {
            if (mStoreDetailPopupFragment != null)
                mStoreDetailPopupFragment.startHideAnimation();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeStoreDetailPopup();
                }
            }, 250);
        } else {
            removeStoreDetailPopup();
        }
    }

    @Override
    public void goToDirections(Store store) {
        // Builds a geo URI from the current and store coordinates; for example, location
        // 40.4168,-3.7038 and store 40.42,-3.7 named "Shop A" give
        // "geo:40.4168,-3.7038?q=40.42,-3.7(Shop%20A)".
        Location location = LocationManager.instance().getLocation(baseActivity, false);
        if (location != null) {
            String url = String.format("geo:%s,%s?q=%s,%s(%s)",
                    String.valueOf(location.getLatitude()).replace(",", "."),
                    String.valueOf(location.getLongitude()).replace(",", "."),
                    String.valueOf(store.getLatitude()).replace(",", "."),
                    String.valueOf(store.getLongitude()).replace(",", "."),
                    Uri.encode(store.getName()));
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.google.android.apps.maps");
            startActivity(intent);
        } else {
            // With no location yet, the flag makes the location subscriber call this again with
            // mCurrentStore on its next update.
            mRequestLocationFromMarker = true;
        }
    }

    private void hideLoading() {
        viewDataBinding.loadingTextView.setVisibility(View.GONE);
    }

    private void showLoading() {
        viewDataBinding.loadingTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Reuses an existing popup instance. resetSelectedMarker comes from onMarkerClick and is true
     * when no marker was selected before the tap.
     */
    private void showStoreDetailPopup(Store store, boolean resetSelectedMarker) {
        if (mStoreDetailPopupFragment == null) {
            mStoreDetailPopupFragment = new StoreDetailPopupFragment();
        }
        mStoreDetailPopupFragment.showWithStore(store);
        // Flushing first makes isAdded reflect any pending add, so the same fragment is not added
        // twice; the later flush ensures it is attached before loadContent runs.
        getChildFragmentManager().executePendingTransactions();
        if (!mStoreDetailPopupFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.store_detail_frame_layout, mStoreDetailPopupFragment).commitAllowingStateLoss();
        }
        getChildFragmentManager().executePendingTransactions();
        mStoreDetailPopupFragment.loadContent(null, resetSelectedMarker);
    }

    @Override
    protected void settingView() {
        super.settingView();
        // Must exist before getMapAsync triggers onMapReady, which subscribes this instance.
        mUpdateLocationSubscriber = new Subscriber<Location>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Location locationManagerEvent) {
                Log.d("LocationManager", "STORE NEW LOCATION");
                // A normal update recentres the map; an update that follows a directions request
                // opens directions for the last tapped store instead. The flag is then cleared and
                // the subscription ended, so only one update is handled.
                if (!mRequestLocationFromMarker) {
                    goToCurrentPosition();
                } else if (mCurrentStore != null) {
                    goToDirections(mCurrentStore);
                }
                mRequestLocationFromMarker = false;
                unsuscribe();
            }
        };

        mMyLocationFloatingActionButton = viewDataBinding.myLocationFloatingActionButton;
        mMarkersMap = new HashMap<String, Marker>();
        mSelectedMarkerDefaultZIndex = 0;

        mMyLocationFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMap != null) {
                    Location location = LocationManager.instance().getLocation(baseActivity, false);
                    if (location != null) {
                        // The button recentres only when both the map and a location are
                        // available. This camera move is not a gesture, so the camera listeners do
                        // not refetch stores.
                        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), Constants.DefaultValue.MAP_ZOOM)));
                    }
                }
            }
        });

        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.store_map)).getMapAsync(this);
    }

    @Override
    public void loadContent(Bundle savedInstanceState) {
        mCurrentStore = null;
        mRequestLocationFromMarker = false;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_store_map;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The fragment's own floating button takes the place of the built-in my-location button.
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.setOnMapClickListener(StoreMapFragment.this);
        mMap.setOnMarkerClickListener(StoreMapFragment.this);

        mMap.setOnCameraMoveStartedListener(reason -> {
            // Only user drags hide the popup and mark the map as scrolling; moves made from code
            // leave the stores as they are.
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                showLoading();
                hideStoreDetailPopup(true, true);
                mMapScrolling = true;
            }
        });

        // Debounces fetching: each idle posts a fetch for one second later. For example, if the
        // user starts another drag 0.6 s after the camera stops and is still dragging at the 1 s
        // mark, the flag is true again and that fetch is skipped.
        mMap.setOnCameraIdleListener(() -> {
            if (mMapScrolling) {
                mMapScrolling = false;
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!mMapScrolling) {
                            getStores();
                        }
                    }
                }, 1000);
            }
        });

        // Location events are delivered on the main thread, because the subscriber moves the
        // camera.
        LocationManager
                .instance()
                .getBusObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUpdateLocationSubscriber);

        // Without permission, it centres the map at once and then asks for permission; with
        // permission, centring waits for the first location update.
        if (!LocationManager.instance().hasPermission()) {
            goToCurrentPosition();
            LocationManager.instance().requestPermission(baseActivity);
        }
    }

    /**
     * Turns on the my-location layer only when permission is granted. It then jumps the camera to
     * the location at MAP_ZOOM with a minimum zoom set, and fetches stores for the new viewport.
     */
    private void goToCurrentPosition() {
        if (mMap != null) {
            if (LocationManager.instance().hasPermission()) {
                mMap.setMyLocationEnabled(true);
            }
            showLoading();
            Location location = LocationManager.instance().getLocation(baseActivity, true);

            mMap.animateCamera(CameraUpdateFactory.zoomTo(Constants.DefaultValue.MAP_ZOOM));
            mMap.setMinZoomPreference(Constants.DefaultValue.MAP_MIN_ZOOM);
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), Constants.DefaultValue.MAP_ZOOM)));

            getStores();
        }
    }

    /**
     * Runs on the main thread in two passes. The first removes markers whose id is no longer in
     * mStores, using the iterator's remove so the map can be changed while it is walked. The
     * second adds markers for stores with no marker yet. A store whose id already has a marker
     * keeps the marker it has.
     */
    private void setupMarkers() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Iterator<Map.Entry<String, Marker>> it = mMarkersMap.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, Marker> entry = it.next();
                Store store = findStore(Integer.parseInt(entry.getKey()));
                if (store == null) {
                    Marker marker = entry.getValue();
                    it.remove();
                    marker.remove();
                }
            }

            for (Store store : mStores) {
                if (!mMarkersMap.containsKey(String.valueOf(store.getId()))) {
                    BitmapDescriptor bitmapMarker = BitmapDescriptorFactory.fromResource(R.drawable.icn_map_marker);

                    Marker marker = mMap.addMarker(new MarkerOptions().position(store.getLocation()).icon(bitmapMarker));
                    marker.setTag(store.getId());
                    // Happens when the selected store dropped out of one response and returns in a
                    // later one. For example, if store 7 is selected, then missing and then back,
                    // its new marker takes over the highlight and becomes mSelectedMarker.
                    if (mSelectedMarker != null && mSelectedMarker.getTag() != null && store.getId() == (int) mSelectedMarker.getTag()) {//New version of this store
                        BitmapDescriptor selectedMarker = BitmapDescriptorFactory.fromResource(ThemeHelper.getThemeResourceId(baseActivity, "pin"));
                        mSelectedMarker = marker;
                        mSelectedMarker.setIcon(selectedMarker);
                        mSelectedMarkerDefaultZIndex = mSelectedMarker.getZIndex();
                        mSelectedMarker.setZIndex(100);
                    }
                    mMarkersMap.put(String.valueOf(store.getId()), marker);
                }
            }
            hideLoading();
        });
    }

    /**
     * Needs mMap to be set. It sends the visible region as five corner points, NW, SW, SE, NE and
     * NW again, so the ring ends where it starts.
     */
    final void getStores() {
        VisibleRegion visibleRegion = mMap.getProjection().getVisibleRegion();
        LatLngBounds bounds = visibleRegion.latLngBounds;

        double eastLongitude = bounds.northeast.longitude;
        double westLongitude = bounds.southwest.longitude;
        double northLatitude = bounds.northeast.latitude;
        double southLatitude = bounds.southwest.latitude;

        CustomLatLng northWest = new CustomLatLng(westLongitude, northLatitude);//Norte-Oeste
        CustomLatLng southWest = new CustomLatLng(westLongitude, southLatitude);//Sur-Oeste
        CustomLatLng southEast = new CustomLatLng(eastLongitude, southLatitude);//Sur-Este
        CustomLatLng northEast = new CustomLatLng(eastLongitude, northLatitude);//Norte-Este

        ApiConnectionHelper.getStores(northWest, southWest, southEast, northEast, northWest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showError(e, null);
            }

            @Override
            public void onNext(String jsonStores) {
                Log.d("STORES", jsonStores);
                // A TypeToken is needed because Gson can't see the element type of a generic
                // ArrayList at run time.
                Type listType = new TypeToken<ArrayList<Store>>() {
                }.getType();
                ArrayList<Store> stores = new Gson().fromJson(jsonStores, listType);
                // On the first load the list is replaced with a copy; later the same list is
                // cleared and refilled.
                if (mStores == null || mStores.size() == 0) {
                    mStores = new ArrayList<Store>(stores);
                } else {
                    mStores.clear();
                    mStores.addAll(stores);
                }

                setupMarkers();
            }
        });
    }

    /**
     * Linear search that returns the first store with this id, or null; setupMarkers calls it once
     * for each existing marker.
     */
    private Store findStore(int id) {
        for (Store store : mStores) {
            if (store.getId() == id) {
                return store;
            }
        }
        return null;
    }

    /**
     * Returns the position of the first store with this id in mStores, or -1 when none matches.
     */
    private int findStoreIndex(int id) {
        int index = 0;
        for (Store store : mStores) {
            if (store.getId() == id) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map hides the popup with its animation and removes the highlight.
        hideStoreDetailPopup(true, true);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean changePopup = mSelectedMarker == null;
            resetSelectedMarker();
            mSelectedMarker = marker;
            mMarkerClickInProgress = true;

            BitmapDescriptor selectedMarker = BitmapDescriptorFactory.fromResource(ThemeHelper.getThemeResourceId(baseActivity, "pin"));
            mSelectedMarker.setIcon(selectedMarker);
            mSelectedMarkerDefaultZIndex = mSelectedMarker.getZIndex();
            mSelectedMarker.setZIndex(100);
            if (mMap != null)
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(marker.getPosition(), Constants.DefaultValue.MARKER_SELECTION_ZOOM)));

            Store store = findStore((int) marker.getTag());
            if (store != null) {
                showStoreDetailPopup(store, changePopup);
                mCurrentStore = store;
            }
        });

        return true;
    }

    /**
     * Plain pair of doubles whose toString joins them with a space; for example, new
     * CustomLatLng(1.5, 2.0) prints "1.5 2.0".
     */
    public class CustomLatLng {
        public final double latitude;
        public final double longitude;

        public CustomLatLng(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public String toString() {
            return latitude + " " + longitude;
        }
    }
}
