/*
 * Runs the startup flow: it starts several loads in parallel and opens the next screen only after
 * all the ones it waits for have finished. onCreate starts the markets, remote config and homepage
 * loads, subscribes to the editorial topic, reads any deep link or notification extras and starts
 * location updates with a permission request. onResume starts the profile load and the intro
 * video. Each callback sets its own boolean flag and calls goToNext, which does nothing until
 * every flag it checks is set and permissionDone has been called. The shared errorIsShowed flag
 * limits failures to one error display, and goNextStarted makes navigation happen once.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvelia.Constants;
import com.zenvelia.ZenveLiaApplication;
import com.zenvelia.R;
import com.zenvelia.databinding.ActivitySplashScreenBinding;
import com.zenvelia.enums.OrderBrandType;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.ConfigurationHelper;
import com.zenvelia.helpers.DeviceHelper;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.interfaces.IDynamicLinkListener;
import com.zenvelia.managers.LocationManager;
import com.zenvelia.managers.PubNubManager;
import com.zenvelia.models.Brand;
import com.zenvelia.models.Customer;
import com.zenvelia.models.GeoIp;
import com.zenvelia.models.Market;
import com.zenvelia.models.Section;
import com.zenvelia.ui.view.CustomVideoView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashScreenActivity extends BaseActivity<ActivitySplashScreenBinding> {

    private final String TAG = SplashScreenActivity.class.getSimpleName();

    /**
     * Comes from the data of an ACTION_VIEW intent or from a "deepLink" extra.
     * manageDeepLinksIfNeeded reads it and sets it back to null once the link is handled.
     */
    private String mDeepLinkUrl;
    private boolean isFinishVideo = false;
    private boolean isFinishRetrieveProfile = false;
    /**
     * Starts true, so goToNext never waits for the brand load. A brand failure can still show the
     * shared error.
     */
    private boolean isFinishRetrieveBrands = true;
    /**
     * Set true as soon as the fetch completes, whether it succeeded or not. After activation it is
     * replaced by the checkUpdateVersion result, so a required-update dialog keeps navigation
     * blocked.
     */
    private boolean isFinishRetrieveRemoteConfig = false;
    private boolean isFinishRetrieveHomepage = false;
    private boolean isPermissionRequestDone = false;
    /**
     * Never reset in this class, so only the first failed load shows an error and any later
     * failures stay silent.
     */
    private boolean errorIsShowed = false;
    /**
     * goToNext is called from many callbacks and from every onResume, so this flag is what stops a
     * second navigation.
     */
    private boolean goNextStarted = false;
    private boolean showNotification;
    private boolean showChat;
    /**
     * Each location emission decides where the country code comes from before brands are loaded.
     * Errors and completion are ignored, so a failing location stream simply loads no brands.
     */
    private Subscriber mUpdateLocationSubscriber = new Subscriber<Location>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(Location newLocation) {
            Log.d("LocationManager", "NEW LOCATION");
            Log.d("CHECK-CONSULTANTS", "NEW LOCATION");

            String countryCode = LocationManager.instance().getCountryCode();
            // A null location or an empty country code falls back to the geo-IP lookup, which
            // itself falls back to the default country code.
            if (newLocation == null || TextUtils.isEmpty(countryCode)) {
                loadGeoIp();
            } else {
                loadBrands(countryCode);
            }
        }
    };

    /**
     * Assigned synchronously in loadRemoteConfiguration during onCreate, so the methods that read
     * it later always find an instance.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String action = getIntent().getAction();
        Uri data = getIntent().getData();
        Bundle extras = getIntent().getExtras();

        // These loads start before the intent is examined, so they run on every launch path,
        // including the early return below.
        loadMarkets();
        loadRemoteConfiguration();
        loadHomepage();
        subscribeToEditorial();
        // A VIEW intent with data is handled as a deep link only. The early return skips the
        // notification extras, so the same location subscription and permission request are
        // repeated here.
        if (action != null && action.contentEquals(Intent.ACTION_VIEW) && data != null) {
            mDeepLinkUrl = data.toString();
            LocationManager.instance().getNullableBusObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mUpdateLocationSubscriber);

            LocationManager.instance().requestPermission(this);
            return;
        }
        if (extras != null) {
            // A notification needs both the "type" and "adviceId" keys, and only adviceId is used.
            // A non-numeric id throws inside parseInt; the exception is swallowed and the normal
            // flow goes on without opening the notification.
            if (extras.containsKey("type")
                    && extras.containsKey("adviceId")) {
                String adviceId = extras.getString("adviceId");
                if (!TextUtils.isEmpty(adviceId)) {
                    try {
                        NotificationActivity.start(this, Integer.parseInt(adviceId), true);
                        showNotification = true;
                        // The splash is finished only when the application reports it is not in
                        // the background. Otherwise it stays alive, and showNotification makes the
                        // next onResume skip initialization once.
                        if (!((ZenveLiaApplication)getApplication()).isAppInBackground())
                        {
                            finish();
                        }
                    } catch (Exception e) {
                    }
                }
            } else if (extras.containsKey("deepLink")) {
                mDeepLinkUrl = extras.getString("deepLink");
            }
        }

        // The location subscription triggers the brand load, and requestPermission starts the flow
        // that must end in permissionDone before goToNext can pass.
        LocationManager.instance().getNullableBusObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUpdateLocationSubscriber);

        LocationManager.instance().requestPermission(this);
    }

    /**
     * The topic result is only logged and sets no flag, so navigation never waits for it.
     */
    private void subscribeToEditorial() {
            FirebaseMessaging.getInstance().subscribeToTopic("editorial")
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            Log.d(TAG, "subscribed to editorial failed");
                        } else {
                            Log.d(TAG, "subscribed to editorial");
                        }
                    });
    }

    /**
     * Public because the permission flow outside this class must report back here. goToNext cannot
     * succeed before this is called.
     */
    public void permissionDone() {
        isPermissionRequestDone = true;
        goToNext();
    }

    private void loadRemoteConfiguration() {
        // A 30 second fetch timeout caps how long a slow network can hold the remote config flag
        // false.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(30)
                .build();
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // A cache expiration of 0 asks Firebase to fetch fresh values on every launch instead of
        // reusing values it fetched earlier.
        long cacheExpiration = 0;
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(this, task -> {
                    // Setting the flag before the success check lets a failed fetch still unblock
                    // navigation. Constants then keep whatever values they already held.
                    isFinishRetrieveRemoteConfig = true;
                    if (task.isSuccessful()) {
                        // Values are copied into Constants only after activation completes, and
                        // this runs inside the activate listener, not the fetch listener.
                        mFirebaseRemoteConfig.activate().addOnCompleteListener(task1 -> {
                            Constants.BRANDS_SELECTION_ORDER = OrderBrandType.fromValue(FirebaseRemoteConfig.getInstance().getString("BRANDS_SELECTION_ORDER"));
                            Constants.BRANDS_CONSULTANT_ORDER = OrderBrandType.fromValue(FirebaseRemoteConfig.getInstance().getString("BRANDS_CONSULTANTS_ORDER"));
                            Constants.SHOW_TUTORIAL = FirebaseRemoteConfig.getInstance().getBoolean("SHOW_TUTORIAL");
                            Constants.SHOW_TOOLTIPS = FirebaseRemoteConfig.getInstance().getBoolean("SHOW_TOOLTIPS");
                            Constants.ENABLE_IN_APPMESSAGING = FirebaseRemoteConfig.getInstance().getBoolean("ENABLE_IN_APPMESSAGING");
                            Constants.ENABLE_DEBUG = FirebaseRemoteConfig.getInstance().getBoolean("ENABLE_DEBUG");
                            Constants.ENABLE_SKIP_USER_QUESTIONS = FirebaseRemoteConfig.getInstance().getBoolean("ENABLE_SKIP_USER_QUESTIONS");
                            // Numbers arrive as doubles and the int cast truncates them, so 2.9
                            // becomes 2.
                            Constants.STEP_TO_SKIP_USER_QUESTIONS = (int)FirebaseRemoteConfig.getInstance().getDouble("STEP_TO_SKIP_USER_QUESTIONS");
                            Constants.CATEGORY_FAVOURITES_POSITION = (int)FirebaseRemoteConfig.getInstance().getDouble("CATEGORY_FAVOURITES_POSITION");
                            Constants.BOOKING_TIME_SECONDS = (int)FirebaseRemoteConfig.getInstance().getDouble("BOOKING_TIME_SECONDS");
                            Constants.FIREBASE_REGION = FirebaseRemoteConfig.getInstance().getString("FIREBASE_REGION");
                            Constants.FIREBASE_BASE_URL =  FirebaseRemoteConfig.getInstance().getString("FIREBASE_BASE_URL");
                            Constants.FAQ_URL = FirebaseRemoteConfig.getInstance().getString("FAQ_PAGE");
                            Constants.EVENT_COUNT_HOMEPAGE = (int) FirebaseRemoteConfig.getInstance().getDouble("EVENT_COUNT_HOMEPAGE");
                            Constants.EVENT_COUNT_LIVE_MESSAGES  = (int) FirebaseRemoteConfig.getInstance().getDouble("EVENT_COUNT_LIVE_MESSAGES");
                            Constants.SHOW_PUSH_ALERT = FirebaseRemoteConfig.getInstance().getBoolean("SHOW_PUSH_ALERT");
                            Constants.ENABLE_PUSH_VIDEO_URL = FirebaseRemoteConfig.getInstance().getString("ENABLE_PUSH_VIDEO_URL");
                            Constants.DEFAULT_BRAND_ID = (int) FirebaseRemoteConfig.getInstance().getDouble("DEFAULT_BRAND_ID");
                            // In-app messages are suppressed exactly when ENABLE_IN_APPMESSAGING
                            // is false.
                            FirebaseInAppMessaging.getInstance().setMessagesSuppressed(!Constants.ENABLE_IN_APPMESSAGING);
                            // A false result (an update dialog is showing) puts the flag back to
                            // false, so goToNext stays blocked.
                            isFinishRetrieveRemoteConfig = checkUpdateVersion();
                            if (!Constants.SHOW_TOOLTIPS) {
                                PreferenceHelper.disableShowTooltips();
                            }

                            try {
                                // ANALITYCS_MAP is expected to hold a JSON object of string keys
                                // to string values. An empty value, a null parse result or
                                // malformed JSON leaves the previous map in place, because any
                                // exception is swallowed.
                                String analiticsMapString = FirebaseRemoteConfig.getInstance().getString("ANALITYCS_MAP");
                                if (analiticsMapString != null && !analiticsMapString.isEmpty()) {
                                    Map<String, String> map = new Gson().fromJson(analiticsMapString, new TypeToken<Map<String, String>>(){}.getType());
                                    if (map != null) {
                                        Constants.ANALITYCS_MAP = map;
                                    }
                                }
                            } catch (Exception ex) {
                            }

                           checkIfShowBrands();
                        });
                    }
                    // Only the profile flag is checked here; goToNext itself checks all the
                    // others.
                    if (isFinishRetrieveProfile) {
                        goToNext();
                    }
                });
    }

    /**
     * Returns whether startup may go on. For example, MIN_APP_VERSION "2.5" with an app version of
     * 2.4 gives compareTo > 0, so the dialog is shown and false is returned. Equal versions pass.
     */
    private boolean checkUpdateVersion() {
        String minVersionString = mFirebaseRemoteConfig.getString("MIN_APP_VERSION");
        String storeUrl = mFirebaseRemoteConfig.getString("STORE_APP_URL");
        // A required update applies only when a store URL is configured. If MIN_APP_VERSION is
        // empty or cannot be parsed as a number, no update is required.
        if (!TextUtils.isEmpty(minVersionString) && !TextUtils.isEmpty(storeUrl)) {
            Double minVersion;
            try {
                minVersion = Double.valueOf(Double.parseDouble(minVersionString));
            } catch (NumberFormatException e) {
                // An unparseable minimum version does not block startup.
                return true;
            }
            Double applicationVersion = DeviceHelper.getNumberAppVersion(this);
            if (minVersion.compareTo(applicationVersion) > 0) {
                // The dialog cannot be dismissed by tapping outside it. Update opens the store URL
                // but leaves the splash open and blocked, while Cancel finishes the activity.
                mConfirmDialog = new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle(R.string.app_name)
                        .setMessage(R.string.update_app_message)
                        .setPositiveButton(R.string.update_action, (dialog, which) -> {
                            hideConfirm();
                            DeviceHelper.openExternalUrl(this, storeUrl);
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                            hideConfirm();
                            finish();
                        })
                        .create();
                mConfirmDialog.show();

                return false;
            }
        }

        return true;
    }

    /**
     * Parses a JSON array of markets into UserHelper. No flag gates on this load, so goToNext
     * never waits for it, though a failure still uses the single error display.
     */
    private void loadMarkets() {
        ApiConnectionHelper.getMarkets()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (!errorIsShowed) {
                            errorIsShowed = true;
                            hideSpinner();
                            showError(e, null);
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<Market>>(){}.getType();
                        ArrayList<Market> markets = gson.fromJson(result, type);
                        UserHelper.getInstance().setMarkets(markets);
                    }
                });
    }

    /**
     * Returns true when it launched MainActivity for the stored link, and goToNext then only
     * finishes the splash. Links that begin with the configured chat base need a signed-in user.
     * Their remainder splits on "/" into a type and a numeric id: with base B and link B +
     * "chat/42", the remainder "chat/42" gives type "chat" and id 42.
     */
    private boolean manageDeepLinksIfNeeded() {
        String base = FirebaseRemoteConfig.getInstance().getString("CHATS_DEEP_LINK_BASE_URL");
        if (TextUtils.isEmpty(mDeepLinkUrl)) {
            return false;
        }
        if (mDeepLinkUrl.startsWith(base)) {
            if (UserHelper.getInstance().getUser() != null) {
                // replace removes every occurrence of the base, not only the leading one.
                String chatPath = mDeepLinkUrl.replace(base, "");
                String[] splitParameters = chatPath.split("/");
                if (splitParameters != null && splitParameters.length > 1) {
                    String type = splitParameters[0];
                    String id = splitParameters[1];
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(id)) {
                        try {
                            MainActivity.start(this, type, Integer.parseInt(id));
                            // The link is cleared so a later pass through goToNext does not open
                            // it again.
                            mDeepLinkUrl = null;
                            return true;
                        } catch (NumberFormatException e) {
                            System.out.println("Could not parse " + e);
                        }
                    }
                }
            }
        } else {
            // Any other link is passed whole to MainActivity. A false return, such as a chat link
            // with no user or a non-numeric id, makes goToNext open MainActivity without the link.
            try {
                MainActivity.startForDeeplink(this, mDeepLinkUrl);
                mDeepLinkUrl = null;
                return true;
            } catch (NumberFormatException e) {
                System.out.println("Could not parse " + e);
            }
        }

        return false;
    }

    private void loadSplashVideo() {
        // Reset on every call because onResume replays the video, and goToNext must wait for the
        // new playback.
        isFinishVideo = false;
        CustomVideoView videoView = viewDataBinding.videoView;
        if (videoView != null) {
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.intro);
            if (uri != null) {
                videoView.setVideoURI(uri);
                // Puts the video surface above the activity window so it is visible over the
                // layout.
                videoView.setZOrderOnTop(true);
                videoView.setOnCompletionListener(mp -> {
                    isFinishVideo = true;
                    goToNext();
                });
                // A playback error counts as finished video, so a broken resource cannot block
                // startup.
                videoView.setOnErrorListener((mp, what, extra) -> {
                    isFinishVideo = true;
                    goToNext();

                    return false;
                });
                videoView.start();
            }
        } else {
            // Without a video view, the video step is marked done immediately.
            isFinishVideo = true;
            goToNext();
        }
    }

    private void initialize() {
        // Reset because onResume can call this again, and goToNext must wait for the new profile
        // response.
        isFinishRetrieveProfile = false;

        if (((ZenveLiaApplication) getApplication()).isConnectedToInternet()) {
            ApiConnectionHelper.getProfile()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A QueryEngineException with any code other than CONNECTION_ERROR is
                            // treated as having no signed-in user: the flow goes on anonymously
                            // with a null PubNub user. A connection error leaves the flag false
                            // and shows the error, so the splash stays.
                            if (e instanceof ApiConnectionHelper.QueryEngineException) {
                                ApiConnectionHelper.QueryEngineException qe = (ApiConnectionHelper.QueryEngineException) e;
                                setUserAnalitycs(null);
                                if (qe.getCode() != Constants.NetworkErrorCode.CONNECTION_ERROR) {
                                    isFinishRetrieveProfile = true;
                                    PubNubManager.createInstance(null, false);
                                    goToNext();
                                } else {
                                    isFinishRetrieveProfile = false;
                                    if (!errorIsShowed) {
                                        errorIsShowed = true;
                                        showError(e, null);
                                    }
                                }
                            } else {
                                // Any other exception type also continues anonymously.
                                isFinishRetrieveProfile = true;
                                PubNubManager.createInstance(null, false);
                                setUserAnalitycs(null);
                                goToNext();
                            }
                        }

                        @Override
                        public void onNext(String json) {
                            Customer customer;
                            try {
                                // A response that parses to a customer stores the user, starts
                                // PubNub with the customer id and signs in to Firebase. The
                                // sign-in result is ignored and does not gate navigation.
                                customer = (new Gson()).fromJson(json, Customer.class);
                            if (customer != null) {
                                UserHelper.getInstance().setUser(customer);
                                setUserAnalitycs(customer);
                                PubNubManager.createInstance(customer.getId(), false);
                                
                                UserHelper.getInstance().signInToFirebase(SplashScreenActivity.this)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(result -> {
                                    }, Throwable::printStackTrace);
                            } else {
                                setUserAnalitycs(null);
                                PubNubManager.createInstance(null, false);
                            }
                                // Both the parsed case and the parse-failure case below set the
                                // flag, so a malformed profile never blocks startup.
                                isFinishRetrieveProfile = true;
                                if (isFinishRetrieveRemoteConfig) {
                                    goToNext();
                                }
                            } catch (Exception e) {
                                isFinishRetrieveProfile = true;
                                if (isFinishRetrieveRemoteConfig) {
                                    goToNext();
                                }
                            }
                        }
                    });
        } else if (!errorIsShowed) {
            errorIsShowed = true;
            showError(getString(R.string.warning), getString(R.string.network_error));
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_splash_screen;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On a normal resume, the profile and video steps restart. The first resume after a
        // notification was opened skips them once and clears the flag, so a later resume runs
        // them. showChat is only reset here.
        if (!showNotification && !showChat) {
            initialize();
            loadSplashVideo();
        } else if (showNotification) {
            showNotification = false;
        } else {
            showChat = false;
            initialize();
            loadSplashVideo();
        }
    }

    private void unsubscribeUpdateLocation() {
        if (mUpdateLocationSubscriber != null) {
            if (!mUpdateLocationSubscriber.isUnsubscribed()) {
                mUpdateLocationSubscriber.unsubscribe();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribing stops location emissions from starting geo-IP or brand loads after the
        // activity is gone.
        unsubscribeUpdateLocation();
        super.onDestroy();
    }

    /**
     * Any failure or empty country code falls back to LocationManager's default code. A successful
     * lookup also becomes the new default.
     */
    private void loadGeoIp() {
        ApiConnectionHelper.getGeoIp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadBrands(LocationManager.getDefaultCountryCode());
                    }

                    @Override
                    public void onNext(String result) {
                        final GeoIp geoip = (new Gson()).fromJson(result, GeoIp.class);
                        if (geoip != null && !TextUtils.isEmpty(geoip.countryCode)) {
                            LocationManager.updateDefaultCountryCode(geoip.countryCode);
                            loadBrands(geoip.countryCode);
                        } else {
                            loadBrands(LocationManager.getDefaultCountryCode());
                        }
                    }
                });
    }

    private void loadBrands(String countryCode) {
        ApiConnectionHelper.getConsultantBrandsForCountry(countryCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // Only QueryEngineException failures are shown. Other errors are dropped, and
                    // since the brands flag starts true, navigation is not held up.
                    if (e instanceof ApiConnectionHelper.QueryEngineException) {
                        ApiConnectionHelper.QueryEngineException qe = (ApiConnectionHelper.QueryEngineException) e;
                        if (!errorIsShowed) {
                            errorIsShowed = true;
                            showError(e, null);
                        }
                    }
                }

                @Override
                public void onNext(String result) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<Brand>>(){}.getType();
                    // The brands JSON array is stored in UserHelper before goToNext is retried.
                    ArrayList<Brand> brands = gson.fromJson(result, type);
                    UserHelper.getInstance().setBrands(brands);
                    isFinishRetrieveBrands = true;
                    goToNext();
                }
            });
    }

    /**
     * The parsed sections go to ConfigurationHelper. Because goToNext requires
     * isFinishRetrieveHomepage, a failed homepage load leaves the splash on the error.
     */
    private void loadHomepage() {
        ApiConnectionHelper.getHomepage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!errorIsShowed) {
                            errorIsShowed = true;
                            e.printStackTrace();
                            showError(e, null);
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<Section>>(){}.getType();
                        ArrayList<Section> sections = gson.fromJson(result, type);
                        ConfigurationHelper.getInstance().setSections(sections);
                        isFinishRetrieveHomepage = true;
                        goToNext();
                    }
                });
    }

    /**
     * Resolves a Firebase dynamic link from the launch intent. The listener gets the link, or null
     * when there is none, on success, and the exception on failure. Both callbacks are tied to
     * this activity.
     */
    private void getDynamicLinks(IDynamicLinkListener eventListener) {
        FirebaseDynamicLinks
                .getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, pendingDynamicLinkData -> {

                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                        }

                        if (deepLink != null) {
                            if (eventListener != null) {
                                eventListener.onSuccess(deepLink);
                            }

                        } else {
                            if (eventListener != null) {
                                eventListener.onSuccess(null);
                            }
                        }
                    })
                .addOnFailureListener(this, e -> {
                    Log.w(TAG, "getDynamicLink:onFailure", e);
                    if (eventListener != null) {
                        eventListener.onError(e);
                    }
                });
    }

    /**
     * Disabled promo codes give false, and no stored code gives true. With a stored code, it is
     * true only when the stored code is non-empty and the remote PROMO_CODE is empty or different.
     * For example, stored "A" with remote "B" gives true, "A" with "A" gives false, and an empty
     * stored code gives false.
     */
    private boolean checkIfPromoCodeNeeded() {
        if (!mFirebaseRemoteConfig.getBoolean("ENABLE_PROMO_CODE")) {
            return false;
        }

        if (!PreferenceHelper.hasPromoCode()) {
            return true;
        }

        String currentPromo = PreferenceHelper.getPromoCode();
        String newPromo = mFirebaseRemoteConfig.getString("PROMO_CODE");

        //show if another promo was set

        return !TextUtils.isEmpty(currentPromo) && (TextUtils.isEmpty(newPromo) ||
                (!TextUtils.isEmpty(newPromo) &&
                        !currentPromo.contentEquals(newPromo)));
    }

    /**
     * Copies the ENABLE_STORIES_BRANDS value into UserHelper. It runs only after a successful
     * activation.
     */
    private void checkIfShowBrands() {
        boolean show = mFirebaseRemoteConfig.getBoolean("ENABLE_STORIES_BRANDS");
        UserHelper.getInstance().setEnableStoriesBrands(show);
    }

    private void goToNext() {
        // All seven conditions must hold at once, so each async callback can call this freely and
        // only the last one to finish triggers navigation.
        if (isFinishRetrieveProfile && isFinishVideo && isFinishRetrieveBrands && isFinishRetrieveRemoteConfig && isFinishRetrieveHomepage && !goNextStarted && isPermissionRequestDone) {
            goNextStarted = true;
            // The theme is set on every completed startup, before any destination is chosen.
            PreferenceHelper.setTheme(Constants.MAGENTA_THEME);

            // Destinations are tried in priority order: promo code screen, then tutorial, then
            // deep link, then main screen. The promo branch starts PromoCodeActivity without
            // finishing the splash.
            if (checkIfPromoCodeNeeded()) {
                getDynamicLinks(new IDynamicLinkListener() {
                    @Override
                    public void onSuccess(Uri deepLink) {
                        if (deepLink != null) {
                            String deepLinkHost = deepLink.getHost();
                            String path = deepLink.getPath();
                            String validHost = mFirebaseRemoteConfig.getString("PROMO_CODE_HOST");
                            String validPath = mFirebaseRemoteConfig.getString("PROMO_CODE_PATH");
                            // The link host and path and the configured PROMO_CODE_HOST and
                            // PROMO_CODE_PATH are only checked for being non-empty. When all four
                            // are, the query parameter named by PROMO_CODE_PARAM is passed as the
                            // code.
                            if (!TextUtils.isEmpty(deepLinkHost) && !TextUtils.isEmpty(validHost) && !TextUtils.isEmpty(path) && !TextUtils.isEmpty(validPath)) {
                                String keyParam = mFirebaseRemoteConfig.getString("PROMO_CODE_PARAM");
                                String promoCode = deepLink.getQueryParameter(keyParam);
                                PromoCodeActivity.start(SplashScreenActivity.this, promoCode);
                            } else {
                                PromoCodeActivity.start(SplashScreenActivity.this);
                            }
                        } else {
                            PromoCodeActivity.start(SplashScreenActivity.this);
                        }
                    }

                    @Override
                    public void onError(Exception exception) {
                        // A dynamic link failure still opens the promo screen, just without a
                        // code.
                        PromoCodeActivity.start(SplashScreenActivity.this);
                    }
                });
            } else  if (!PreferenceHelper.hasViewedTutorial() && Constants.SHOW_TUTORIAL) {
                TutorialActivity.start(this);
                finish();
            } else {
                if (!manageDeepLinksIfNeeded()) {
                    MainActivity.start(this);
                    finish();
                } else {
                    finish();
                }
            }
        }
    }

    /**
     * Starts the splash from another activity with a plain intent, so the intent carries no
     * action, data or extras and no deep link or notification handling runs.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SplashScreenActivity.class);
        activity.startActivity(intent);
    }

}
