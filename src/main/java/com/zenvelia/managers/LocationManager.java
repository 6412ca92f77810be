/*
 * Tracks the device location for the app through Google Play services and publishes each fix to
 * RxJava subscribers. Callers first take the shared instance and call initialize with a Context,
 * because the location clients and the permission check depend on it. getLocation or
 * startLocationUpdate then either asks for ACCESS_FINE_LOCATION through Dexter or checks the
 * location settings and starts fused updates. Each fix goes to the callback, then updateLocation,
 * which caches it, looks up its country code with Geocoder and pushes it to both subjects. The
 * country code falls back to a stored preference and then to a constant.
 */
package com.zenvelia.managers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.zenvelia.Constants;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.ui.activities.SplashScreenActivity;

import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class LocationManager {

    private static final String TAG             = LocationManager.class.getName();
    /**
     * Lazily created by instance(); the constructor is public, so this is only the shared copy,
     * not the only possible one.
     */
    private static LocationManager instance;
    private        LocationRequest mLocationRequest;
    private        LocationCallback mLocationCallback;
    private        boolean          mIsInitialized = false;
    /**
     * Set before the asynchronous settings check completes, so repeated start calls during that
     * check do not request updates twice; every failure and stop path sets it back to false so a
     * later call can retry.
     */
    private        boolean          mUpdateStarted = false;
    private        Context          mContext;
    private        Location         mCurrentLocation   = null;
    private        String           mCountryCode       = null;
    /**
     * BehaviorSubject replays the latest fix to each new subscriber; this bus only ever receives
     * non-null locations.
     */
    private        BehaviorSubject<Location>       mUpdateBus         = BehaviorSubject.create();
    /**
     * Receives every value passed to updateLocation, including the null sent when permission is
     * denied, so subscribers can react to having no location.
     */
    private        BehaviorSubject<Location>       mNullableUpdateBus = BehaviorSubject.create();
    private        LocationSettingsRequest         mLocationSettingsRequest;
    private        FusedLocationProviderClient     mFusedLocationClient;
    private        SettingsClient                  mSettingsClient;
    private final  Location                        DEFAULT_LOCATION                  = new Location("");

    private static final long  UPDATE_INTERVAL_IN_MILLISECONDS         = 600000;
    /**
     * 600000 / 120 = 5000 ms, so updates requested by other apps can be taken as often as every 5
     * seconds, while this request asks for one every 10 minutes.
     */
    private static final long  FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS/120;
    /**
     * In metres, so a new fix is delivered only after a move of at least 50 m.
     */
    private static final float SMALL_DISPLACEMENT_UPDATE               = 50;
    /**
     * Request code under which the activity receives the result of the settings resolution dialog.
     */
    private static final int   REQUEST_CHECK_SETTINGS                  = 100;

    /**
     * Builds the request and its settings request once; the clients and context stay null until
     * initialize runs.
     */
    public LocationManager() {

        DEFAULT_LOCATION.setLatitude(40.7128);
        DEFAULT_LOCATION.setLongitude(-74.0060);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {

                super.onLocationResult(locationResult);
                Log.d(TAG, "LOCATION RESULT");

                // Only the newest fix of a batch is used; empty results are ignored rather than
                // published as null.
                if (locationResult != null && locationResult.getLastLocation() != null)
                    updateLocation(locationResult.getLastLocation());
            }
        };

        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setSmallestDisplacement(SMALL_DISPLACEMENT_UPDATE);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    public static LocationManager instance() {

        if (instance == null)
            instance = new LocationManager();

        return instance;
    }

    public void initialize(Context context) {

        mContext            = context;
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        mSettingsClient      = LocationServices.getSettingsClient(context);

        mIsInitialized = true;
    }

    public Observable<Location> getBusObservable() {
        return mUpdateBus;
    }

    public Observable<Location> getNullableBusObservable() {
        return mNullableUpdateBus;
    }

    /**
     * A null location leaves the cached fix, the country code and mUpdateBus unchanged and only
     * reaches the nullable bus.
     */
    private void updateLocation(Location location) {

        if (location != null) {

            mCurrentLocation = location;
            updateCountryCode(mCurrentLocation);

            mUpdateBus.onNext(mCurrentLocation);
        }

        mNullableUpdateBus.onNext(location);
    }

    private void updateCountryCode(Location location) {

        // Geocoder uses the default locale; only the country code of the first address is kept.
        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());

        try {

            // Asks for at most one address. Any exception, or an empty list, leaves mCountryCode
            // at its previous value.
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

            if (addresses != null) {

                if (!addresses.isEmpty()) {

                    mCountryCode = addresses.get(0).getCountryCode();
                    updateDefaultCountryCode(mCountryCode);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateDefaultCountryCode(String countryCode) {

        // Null or empty codes are ignored, so a failed lookup never clears the stored default.
        if (!TextUtils.isEmpty(countryCode))
            PreferenceHelper.setDefaultCountry(countryCode);
    }

    /**
     * Stored preference first, then Constants.DEFAULT_COUNTRY_CODE when nothing non-empty is
     * stored.
     */
    public static String getDefaultCountryCode() {

        String countryCode = PreferenceHelper.getDefaultCountry();

        if (!TextUtils.isEmpty(countryCode))
            return countryCode;

        return Constants.DEFAULT_COUNTRY_CODE;
    }

    @SuppressWarnings("MissingPermission")
    public void startLocationUpdate(Activity activity) {

        // Silently does nothing before initialize or without an activity; the activity scopes the
        // task listeners and is used to show the resolution dialog.
        if (mIsInitialized && activity != null) {
            if (hasPermission()) {

                if (!mUpdateStarted) {

                    Log.d(TAG, "START UPDATE");
                    mUpdateStarted = true;

                    mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                            .addOnSuccessListener(activity, locationSettingsResponse -> {
                                Log.d(TAG, "SUCCESS LISTENER");
                                // Updates are delivered on the looper of the thread running this
                                // success listener.
                                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                            })
                            .addOnFailureListener(activity, e -> {

                                mUpdateStarted = false;
                                // Only the two status codes below are handled; any other failure
                                // just leaves the flag reset so a later call can retry.
                                int statusCode = ((ApiException) e).getStatusCode();

                                switch (statusCode) {

                                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                                        Log.d(TAG, "Location settings are not satisfied. Attempting to upgrade location settings ");

                                        try {

                                            ResolvableApiException rae = (ResolvableApiException) e;
                                            // Shows the system dialog for turning on location;
                                            // updates are not started here, so the caller must
                                            // call startLocationUpdate again once the user has
                                            // agreed.
                                            rae.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);

                                        } catch (IntentSender.SendIntentException sie) {
                                            Log.i(TAG, "PendingIntent unable to execute request.");
                                        }

                                        break;
                                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:

                                        String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                                        Log.e(TAG, errorMessage);
                                        break;
                                }
                            });
                }
            } else
                stopLocationUpdates();
        }
    }

    @SuppressWarnings("MissingPermission")
    public void stopLocationUpdates() {

        if (mIsInitialized) {

            Log.d(TAG, "STOP UPDATE");

            mUpdateStarted = false;

            if (mFusedLocationClient != null && mLocationCallback != null)
                mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    /**
     * Does nothing before initialize or with a null activity.
     */
    public void requestPermission(final Activity activity) {

        if (mIsInitialized && activity != null) {

            // Stop any running updates before asking for the permission
            stopLocationUpdates();

            Dexter.withActivity(activity)
                    .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {

                            Log.d(TAG, "Permission GRANTED");
                            startLocationUpdate(activity);

                            // Exact class match, so a subclass of SplashScreenActivity is not
                            // notified.
                            if (activity.getClass() == SplashScreenActivity.class)
                                ((SplashScreenActivity) activity).permissionDone ();
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {

                            Log.d(TAG, "Permission denied");
                            mUpdateStarted = false;
                            // Pushes null only to the nullable bus, letting listeners stop waiting
                            // for a fix.
                            updateLocation(null); // force to simulate a Location == null.

                            if (activity.getClass() == SplashScreenActivity.class)
                                ((SplashScreenActivity) activity).permissionDone ();
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            Log.d(TAG, "Permission SHOULD BE SHOWN");
                            mUpdateStarted = false;
                            // No rationale is shown; the request simply continues to the system
                            // permission dialog.
                            token.continuePermissionRequest();
                        }
                    }).check();
        }
    }

    public boolean hasPermission() {
        // Relies on mContext, so it must be called only after initialize.
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * With permission granted, this starts updates through startLocationUpdate if they are not
     * running yet. The return value may be null when useDefaultLocation is
     * false.
     */
    public Location getLocation(Activity activity, boolean useDefaultLocation) {

        // Both branches work asynchronously, so the value returned below is the last cached fix;
        // on a first call it is usually still null or the default.
        if (mIsInitialized) {

            if (!hasPermission()) {
                mUpdateStarted = false;
                requestPermission(activity);
            } else {
                startLocationUpdate(activity);
            }
        }

        if (useDefaultLocation)
            return mCurrentLocation == null ? DEFAULT_LOCATION : mCurrentLocation;

        return mCurrentLocation;
    }

    public String getCountryCode() {

        // A geocoded code from this run wins; otherwise the stored or built-in default from
        // getDefaultCountryCode is used.
        if (!TextUtils.isEmpty(mCountryCode))
            return mCountryCode;

        return getDefaultCountryCode();
    }
}
