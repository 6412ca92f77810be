/*
 * Runs once per process: initialises Firebase and the app's helpers in a fixed order, then builds
 * the Room database that getLocalDB() hands out. As its own lifecycle callback it counts started
 * activities and remembers the last resumed BaseActivity, which isAppInBackground() and
 * getCurrentActivity() report to the rest of the app.
 */
package com.zenvelia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.room.Room;

import com.google.firebase.FirebaseApp;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.DeviceHelper;
import com.zenvelia.helpers.EventHelper;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.managers.LocationManager;
import com.zenvelia.ui.activities.BaseActivity;

/**
 * Initialises the helpers, restores the saved session and tracks whether any activity is visible.
 */
public class ZenveLiaApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Goes up on each onStart and down on each onStop, so it is zero only when no activity is
     * started; isAppInBackground is therefore true at launch before the first start.
     */
    private int mStartedActivities = 0;
    /**
     * Set on resume only for BaseActivity subclasses and not cleared on pause, so it may hold an
     * activity that is paused or stopped but not yet destroyed.
     */
    private BaseActivity mCurrentActivity;
    private LocalDB mLocalDB;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        // Registered before any activity can start, so the start/stop count begins at zero and
        // stays balanced.
        registerActivityLifecycleCallbacks(this);

        // The setting "zenvelia.server" also points the image bucket and the speed-test file at that server.
        String server = System.getProperty("zenvelia.server");
        if (server != null) {
            Constants.S3_BUCKET_URL = server + "/";
            Constants.SPEED_CONNECTION_FILE_URL = server + "/speedTestFile";
        }

        // Comes first because the next line reads the stored tokens through it.
        PreferenceHelper.initialize(this);
        // Must run before anything calls UserHelper.getInstance(), or the saved tokens are ignored.
        UserHelper.createInstance(PreferenceHelper.getAccessToken(), PreferenceHelper.getFirebaseCustomToken());
        ApiConnectionHelper.initialize(this);
        DeviceHelper.initialize(this);
        EventHelper.initialize(this);
        LocationManager.instance().initialize(this);

        mLocalDB = Room.databaseBuilder(this, LocalDB.class, "zenvelia_local_db").build();
    }

    public LocalDB getLocalDB() {
        return mLocalDB;
    }

    public boolean isAppInBackground() {
        return mStartedActivities == 0;
    }

    public BaseActivity getCurrentActivity() {
        return mCurrentActivity;
    }

    public boolean isConnectedToInternet() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network is reported as not connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStartedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof BaseActivity)
            mCurrentActivity = (BaseActivity) activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mStartedActivities--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the one held, so a newer resumed activity is
        // kept.
        if (mCurrentActivity == activity)
            mCurrentActivity = null;
    }
}
