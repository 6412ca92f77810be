/*
 * Checks how MainActivity.computeDeepLink routes app-scheme links by their path, and how
 * WebViewActivity handles pages. It covers which addresses the page accepts, which headers it
 * adds, and how an app link tapped inside a page returns to the main screen as an activity result.
 * The first test also follows a link from the splash screen to the main screen, and follows a link
 * that needs a session through sign-in and its redirect. Each test starts as a guest who has
 * already seen the tutorial, so launch() ends on the main screen.
 */
package com.zenvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.VideoView;


import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.ui.activities.EventDetailActivity;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.activities.OfferListActivity;
import com.zenvelia.ui.activities.SignupSelectionActivity;
import com.zenvelia.ui.activities.SplashScreenActivity;
import com.zenvelia.ui.activities.WebViewActivity;
import com.zenvelia.ui.fragment.SignupSelectionFragment;
import com.zenvelia.ui.fragment.StoreMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/** Deep links and in-app web pages. */
public class LinksTest extends AppTest {

    @Before
    public void asGuest() {
        UserHelper.getInstance().logout();
        PreferenceHelper.setHasViewedTutorial(true);
    }

    @Test
    public void aLinkOpeningTheAppIsRoutedByItsPath() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("mbw://zenvelia.app/event?id=ev2"))).setup().get();
        answerPermissions(true, Manifest.permission.ACCESS_FINE_LOCATION);
        // The splash moves on only when its video completes, so the completion listener is called
        // directly.
        shadowOf((VideoView) splash.findViewById(R.id.video_view)).getOnCompletionListener().onCompletion(null);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = start(shadowOf(splash).getNextStartedActivity());
        // The main screen takes the id query parameter and opens the event detail with it as
        // event_id.
        assertEquals("ev2", next(main, EventDetailActivity.class).getStringExtra("event_id"));

        main.computeDeepLink(Uri.parse("mbw://zenvelia.app/stores"));
        assertShown(StoreMapFragment.class, main);
        main.computeDeepLink(Uri.parse("mbw://zenvelia.app/products"));
        // For a guest, the products path lands on the sign-up selection fragment.
        assertShown(SignupSelectionFragment.class, main);
        main.computeDeepLink(Uri.parse("mbw://zenvelia.app/webview?url=https%3A%2F%2Fwww.example.com%2Fpage"));
        // The url parameter is decoded before it reaches the web page.
        assertEquals("https://www.example.com/page", next(main, WebViewActivity.class).getStringExtra(WebViewActivity.URL));
        main.computeDeepLink(Uri.parse("mbw://zenvelia.app/webview?url=not-a-page"));
        main.computeDeepLink(Uri.parse("mbw://zenvelia.app/unknown"));
        // This single null check covers both the invalid url and the unknown path: neither started
        // anything.
        assertNull(shadowOf(main).getNextStartedActivity());
        main.computeDeepLink(Uri.parse("mbw://zenvelia.app/offers"));
        next(main, OfferListActivity.class);
        main.computeDeepLink(Uri.parse("mbw://zenvelia.app/openpushsettings"));
        // The openpushsettings path opens the system's notification settings for the app.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        // A link that needs a session asks a guest to sign in first, then follows its redirect
        Uri login = Uri.parse("mbw://zenvelia.app/login?redirect_to=mbw%3A%2F%2Fzenvelia.app%2Fstores");
        // The home tab is shown first, so the map shown at the end can only come from the
        // redirect.
        main.findViewById(R.id.home_section_image_button).performClick();
        main.computeDeepLink(login);
        // A guest is sent to sign-up for a result, with request code 500.
        ShadowActivity.IntentForResult signUp = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SignupSelectionActivity.class.getName(), signUp.intent.getComponent().getClassName());
        assertEquals(500, signUp.requestCode);
        signIn("test@example.com");
        // Sign-up reports RESULT_OK with the login link as data, and the main screen then follows
        // its redirect_to.
        shadowOf(main).receiveResult(signUp.intent, Activity.RESULT_OK, new Intent().setData(login));
        assertShown(StoreMapFragment.class, main);
    }

    @Test
    public void webPagesOpenValidAddressesAndSendTheTokenOnlyToOwnDomains() {
        MainActivity main = start(launch());
        WebViewActivity.start(main, "www.example.com/no-scheme");
        // An address without a scheme opens no page.
        assertNull(shadowOf(main).getNextStartedActivity());

        String token = signIn("test@example.com").getAccessToken();
        Map<String, String> headers = headers(main, "https://news.zenvelia.com/story");
        // A subdomain of the app's own domain gets the bearer token, X-Source and both version
        // headers.
        assertEquals("Bearer " + token, headers.get("Authorization"));
        assertEquals("mbw", headers.get("X-Source"));
        assertTrue(headers.containsKey("X-MBW-AppVersion") && headers.containsKey("X-MBW-Version"));
        assertFalse(headers(main, "https://www.example.com/story").containsKey("Authorization"));
        // Neither an unrelated host nor a host that only starts with the own domain's name gets
        // the token.
        assertFalse(headers(main, "https://zenvelia.com.example.net/story").containsKey("Authorization"));

        // An app link inside the page closes it and hands the link back to the main screen
        WebViewActivity.startForResult(main, "https://www.example.com/story", 500);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        WebViewActivity page = start(started.intent);
        WebView web = page.findViewById(R.id.webview);
        // Returning true keeps the WebView from loading the app link. The page finishes and hands
        // the link back instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mbw://zenvelia.app/stores"));
        assertTrue(page.isFinishing());
        // The page's result is passed to the main screen by hand, which then routes the link it
        // carries.
        shadowOf(main).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertShown(StoreMapFragment.class, main);
    }

    private static Map<String, String> headers(MainActivity main, String url) {
        // The page's last loaded address must equal the requested one unchanged, and the headers
        // returned are the ones passed along with that load.
        WebViewActivity.start(main, url);
        WebViewActivity page = start(next(main, WebViewActivity.class));
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webview));
        assertEquals(url, web.getLastLoadedUrl());
        return web.getLastAdditionalHttpHeaders();
    }
}
