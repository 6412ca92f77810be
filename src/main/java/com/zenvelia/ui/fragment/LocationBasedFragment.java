/*
 * Gives subclasses a single current location. startGetLocation asks for fine-location permission.
 * If it is granted, startLocationUpdates checks the device's location settings and then registers
 * for fused location updates. If permission is denied, or the settings check fails with
 * API_NOT_CONNECTED, mCurrentLocation is filled with the default coordinates from Constants
 * instead. initializeLocationUpdate must run first, because it creates the clients, callback and
 * request objects the other methods use. mCurrentLocation and mOnLocationResult are shared between
 * these paths: whichever path first sets the location runs the Runnable.
 */
package com.zenvelia.ui.fragment;

import android.Manifest;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.zenvelia.Constants;

public class LocationBasedFragment<T extends ViewDataBinding> extends BaseFragment<T> {

    /**
     * Constant used in the location settings dialog.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 100;

    /**
     * The desired interval for location updates. Inexact. Updates may be more or less frequent.
     */
    protected static final long UPDATE_INTERVAL_IN_MILLISECONDS = 600000;

    /**
     * The fastest rate for active location updates. Updates will never be more frequent
     * than this value.
     */
    protected static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 120;

    /**
     * The current location.
     */
    protected Location mCurrentLocation;

    /**
     * Tracks the status of the location updates request.
     */
    protected Boolean mRequestingLocationUpdates;

    /**
     * Callback for Location events.
     */
    protected LocationCallback mLocationCallback;

    /**
     * Stores the types of location services the client is interested in using. Used for checking
     * settings to determine if the device has optimal location settings.
     */
    protected LocationRequest mLocationRequest;

    /**
     * Stores the location settings types of location services the client is interested in using.
     */
    protected LocationSettingsRequest mLocationSettingsRequest;

    /**
     * Provides access to the Fused Location Provider API.
     */
    protected FusedLocationProviderClient mFusedLocationClient;

    /**
     * Provides access to the Location Settings API.
     */
    protected SettingsClient mSettingsClient;

    /**
     * This runs once mCurrentLocation has been set, whether by a real fix or by the default
     * coordinates. It takes no arguments, so subclasses read mCurrentLocation themselves.
     */
    protected Runnable mOnLocationResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This starts false and is set true only when permission is granted. Nothing here sets it
        // back to false.
        mRequestingLocationUpdates = false;
    }

    /**
     * Must be called before startGetLocation or startLocationUpdates, since those methods
     * dereference the clients and requests built here. Both clients are bound to baseActivity, so
     * the fragment must already be attached.
     */
    protected void initializeLocationUpdate(Runnable onLocationResult) {

        mOnLocationResult = onLocationResult;

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(baseActivity);
        mSettingsClient = LocationServices.getSettingsClient(baseActivity);

        // Kick off the process of building the LocationCallback, LocationRequest, and
        // LocationSettingsRequest objects.

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // The null check means only the first delivered fix is stored and reported. Later
                // results keep arriving until stopLocationUpdates runs, but they are ignored. If a
                // default location was already set by the denial or API_NOT_CONNECTED path, real
                // fixes are ignored too.
                if (mCurrentLocation == null) {
                    // getLastLocation returns the most recent location in the delivered batch.
                    mCurrentLocation = locationResult.getLastLocation();
                    mOnLocationResult.run();
                }
            }
        };

        // Create the location request to start receiving updates
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        // Balanced power accuracy trades precision for battery use, which suits a one-time lookup.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        // Create LocationSettingsRequest object using location request
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        // The settings request is built from the same LocationRequest, so the check in
        // startLocationUpdates tests exactly what will later be requested.
        mLocationSettingsRequest = builder.build();
    }

    /**
     * Requests location updates from the FusedLocationApi.
     */
    protected void startLocationUpdates() {
        // Begin by checking if the device has the necessary location settings.
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(baseActivity, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        // Listeners registered with an Activity run on the main thread, so
                        // Looper.myLooper() is the main looper and location callbacks are
                        // delivered there.
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                                mLocationCallback, Looper.myLooper());
                    }
                })
                .addOnFailureListener(baseActivity, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The status code picks one of three outcomes. Any other code falls
                        // through the switch with nothing done, so no location is set and the
                        // Runnable never runs.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            // The settings can be fixed by the user through a system dialog.
                            // Updates are not requested here.
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                Log.i("MAIN", "Location settings are not satisfied. Attempting to upgrade " +
                                        "location settings ");
                                try {
                                    // Show the dialog by calling startResolutionForResult(), and check the
                                    // result in onActivityResult().
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    rae.startResolutionForResult(baseActivity, REQUEST_CHECK_SETTINGS);
                                } catch (IntentSender.SendIntentException sie) {
                                    Log.i("MAIN", "PendingIntent unable to execute request.");
                                }
                                break;
                            // This case is only logged. mOnLocationResult is not run, so the
                            // subclass receives no location.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate, and cannot be " +
                                        "fixed here. Fix in Settings.";
                                Log.e("MAIN", errorMessage);
                                break;
                            case LocationSettingsStatusCodes.API_NOT_CONNECTED:

                                // Builds a fallback Location from the Constants.DefaultValue
                                // coordinates and runs the Runnable, as if a fix had arrived.
                                mCurrentLocation = new Location("");
                                mCurrentLocation.setLatitude(Constants.DefaultValue.LATITUDE);
                                mCurrentLocation.setLongitude(Constants.DefaultValue.LONGITUDE);

                                mOnLocationResult.run();

                                break;
                        }
                    }
                });
    }

    /**
     * Does nothing if initializeLocationUpdate has not run, because of the two null checks.
     */
    protected void stopLocationUpdates() {

        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    /**
     * Entry point for subclasses. It runs a Dexter check for ACCESS_FINE_LOCATION against
     * baseActivity and continues in one of the listener methods below.
     */
    protected void startGetLocation() {

        Dexter.withActivity(baseActivity)

                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)

                .withListener(new PermissionListener() {

                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {

                        // The flag is set before the settings check. It records that updates were
                        // requested, not that they started.
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                        // This is the same default location as the API_NOT_CONNECTED path. The
                        // null check lets this path work even if no Runnable was supplied.
                        mCurrentLocation = new Location("");
                        mCurrentLocation.setLatitude(Constants.DefaultValue.LATITUDE);
                        mCurrentLocation.setLongitude(Constants.DefaultValue.LONGITUDE);
                        if (mOnLocationResult != null) {
                            mOnLocationResult.run();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

                        // Continues the request without showing a rationale, so the system
                        // permission prompt is shown.
                        token.continuePermissionRequest();
                    }

                }).check();
    }
}
