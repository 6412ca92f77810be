/*
 * Drives the app end to end under Robolectric against a local stub server, with helpers that play
 * the part Android and Play services would play. One server is shared by the whole class and the
 * app finds it through a system property, while each test gets fresh library providers and a map
 * module first. A typical path is launch (splash screen, permission answer, end of the intro
 * video) and then openMain, where a location fix loads the brands before the main screen is built.
 * waitFor pumps the main looper until a condition holds, and the dialog and text helpers read what
 * the screens show.
 */
package com.zenvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import org.robolectric.RuntimeEnvironment;

import android.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.facebook.internal.FacebookInitProvider;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.karumi.dexter.DexterActivity;
import com.google.gson.Gson;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.managers.LocationManager;
import com.zenvelia.models.Customer;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.activities.SplashScreenActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubhost.HttpsRoute;
import stubhost.MapModule;
import stubhost.MessagingService;
import stubserver.StubServer;

/** Runs the app against the stub server, which the setting "zenvelia.server" points it at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Shared by every test in a class and reassigned by subclasses that restart it, so stopServer
     * stops whichever instance is current.
     */
    protected static StubServer server;
    /**
     * Replaced before each test by createProviders.
     */
    protected static MapModule map;
    /** Play services' messaging part, installed by TestZenveLiaApplication before each start. */
    protected static MessagingService messaging;

    /** The stub server, the setting that points the app at it, and the host's https route to it. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        // Set before any test launches the app, so every screen built later reaches this server.
        System.setProperty("zenvelia.server", server.url());
        HttpsRoute.install();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The host creates the providers the libraries declare, as Android does at start, and has the Play services map module. */
    @Before
    public void createProviders() throws ReflectiveOperationException {
        // Registers the provider under this authority, as the manifest would have Android do
        // before any activity starts.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.zenvelia.FacebookInitProvider");
        map = MapModule.install();
    }

    /** Lets the main looper and the app's background calls run until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // A wall-clock deadline of 15 seconds, because the app's background calls run on real
        // threads and take real time.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs every task already due on the paused main looper, which is where results posted
            // back from background threads get handled.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // Fails only once the deadline has passed and the condition still does not hold.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Gives background threads 20 ms before the next round. An interrupt is rethrown
            // unchecked so callers need no throws clause.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** The host's part of a permission request made through Dexter: the user answers it. */
    protected static void answerPermissions(boolean grant, String... permissions) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The shadow's permission state changes before Dexter's activity is built, so that
        // activity already sees the user's answer.
        if (grant) app.grantPermissions(permissions); else app.denyPermissions(permissions);
        Intent intent = app.getNextStartedActivity();
        // Passes over and consumes any other started intents queued ahead of Dexter's, so callers
        // cannot read those afterwards.
        while (intent != null && !DexterActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = app.getNextStartedActivity();
        }
        // If no Dexter request is pending there is nothing to answer and nothing is built.
        if (intent != null) Robolectric.buildActivity(DexterActivity.class, intent).setup();
    }

    /** Starts the app as its launcher does, plays the host's part, and returns what the splash opens next. */
    protected static Intent launch() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        answerPermissions(true, Manifest.permission.ACCESS_FINE_LOCATION);
        // Ends the intro video by hand, which is what lets the splash go on. The listener is
        // called with a null player, so it must not use its argument.
        shadowOf((VideoView) splash.findViewById(R.id.video_view)).getOnCompletionListener().onCompletion(null);
        // Peeks first so the intent stays queued, then takes it in the return.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The host's part: the fused location provider reports a fix to the app's LocationManager. */
    protected static void locationFix(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        try {
            // Reaches the private callback of the LocationManager singleton. If the field is
            // renamed, every test that calls this fails with an AssertionError.
            Field callback = LocationManager.class.getDeclaredField("mLocationCallback");
            callback.setAccessible(true);
            ((LocationCallback) callback.get(LocationManager.instance())).onLocationResult(LocationResult.create(Collections.singletonList(location)));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The main screen a later start opens (tutorial seen), once the first location fix has loaded the brands. */
    protected static MainActivity openMain() {
        // Set before launch, so the splash skips the tutorial and goes on to the main screen.
        PreferenceHelper.setHasViewedTutorial(true);
        Intent next = launch();
        locationFix(40.758, -73.9855);
        // The brands are loaded only after the fix above, so the main screen must not be built
        // before they exist.
        waitFor(() -> UserHelper.getInstance().getBrands() != null);
        return start(next);
    }

    /** Waits until the main screen shows a fragment of this class in its container. */
    protected static void assertShown(Class<?> expected, MainActivity main) {
        waitFor(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // The first visible fragment in the container decides. Any other class keeps the
                // wait going until the timeout rather than failing at once.
                if (fragment.getId() == R.id.main_container && fragment.isVisible()) return fragment.getClass() == expected;
            }
            return false;
        });
    }

    /** The screen an activity opens next, built as the host starts it. */
    protected static <A extends Activity> A opened(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** The intent the activity started last, which must name this activity class. */
    protected static Intent next(Activity activity, Class<?> expected) {
        // Consumes the intent. If nothing was started, the null intent makes getComponent throw.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The host hands the result of a finished screen to the one that opened it. */
    protected static void returnResult(Activity caller, Activity finished) {
        waitFor(finished::isFinishing);
        // Passes the finished screen's own intent so the shadow can match it to the request the
        // caller made.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Runs the action and returns the texts of the dialog it shows. */
    protected static String dialogAfter(Runnable action) {
        // Dialogs are compared by identity, so a dialog that was already showing is not taken for
        // the new one.
        Object before = ShadowDialog.getLatestDialog();
        action.run();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return dialogText();
    }

    protected static void pressOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Leaves the session a log-in of this seed user leaves (password "password1"). */
    protected static Customer signIn(String email) {
        // Blocks until the login observable emits its first value.
        String json = ApiConnectionHelper.login(email, "password1", "{}").toBlocking().first();
        Customer customer = new Gson().fromJson(json, Customer.class);
        // The token is stored before the user is set, so anything the user change sets off already
        // finds the token.
        PreferenceHelper.setAccessToken(customer.getAccessToken());
        UserHelper.getInstance().setUser(customer);
        return customer;
    }

    /** The texts the latest dialog shows, joined by new lines. */
    protected static String dialogText() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The texts of the visible text views under a view, joined by new lines. */
    protected static String texts(View view) {
        // A hidden or gone subtree adds nothing, even if it holds text views.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Buttons extend TextView, so their labels are included. Each text ends with a new line.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The row of a list that shows this text, wherever a reload put it; null if none does. */
    protected static View rowShowing(ViewGroup rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            // A substring match, so the first row whose text contains the given string is the one
            // returned.
            if (texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        return null;
    }

    /** Builds the activity an intent names, as the host would start it. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A start(Intent intent) {
        try {
            // The class is loaded from the intent's component name. The cast is unchecked, so the
            // wrong type only shows where the caller uses the result.
            return (A) Robolectric.buildActivity((Class<A>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
