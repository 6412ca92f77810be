/*
 * Checks three entry screens against the fake server's remote config and the stored preferences.
 * The promo-code gate compares typed input with the configured code and remembers a code it
 * accepts. The tutorial's skip goes to the main screen without marking the tutorial seen. The
 * theme picker's choice restyles views that are already inflated as well as screens started later.
 * Config values are edited in server.state() before the next launch() so that the app reads them
 * then; typeAndSubmit and primaryColour are the shared steps.
 */
package com.zenvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.activities.PromoCodeActivity;
import com.zenvelia.ui.activities.SelectThemeActivity;
import com.zenvelia.ui.activities.TutorialActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The promo-code gate, the tutorial's skip and the theme screen. */
public class GateTest extends AppTest {

    @Test
    public void promoCodeGateLetsInOnlyTheCodeTheConfigHolds() {
        // The config is a live JSON object whose values are strings. Edits made later in the test
        // apply to the next launch.
        JsonObject config = server.state().getAsJsonObject("remoteConfig");
        config.addProperty("ENABLE_PROMO_CODE", "true");
        config.addProperty("PROMO_CODE", "BETA-42");
        config.addProperty("URL_PROMO_CODE", "https://www.example.com/beta");
        PromoCodeActivity promo = start(launch());

        // Submitting nothing shows the empty-code message, not the wrong-code one.
        promo.findViewById(R.id.submit_button).performClick();
        assertTrue(dialogText().contains(promo.getString(R.string.promo_code_empty_error_message)));
        // The comparison is case-sensitive: the lowercase form of the configured code starts
        // nothing and brings the wrong-code dialog.
        assertNull(typeAndSubmit(promo, "beta-42"));
        assertTrue(dialogText().contains(promo.getString(R.string.promo_code_error_message)));
        // The sign-up button opens URL_PROMO_CODE as an ACTION_VIEW intent.
        promo.findViewById(R.id.signup_code_button).performClick();
        Intent page = shadowOf(promo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.example.com/beta", page.getDataString());

        // The exact code moves on to the tutorial and finishes the gate.
        assertEquals(TutorialActivity.class.getName(), typeAndSubmit(promo, "BETA-42").getComponent().getClassName());
        assertTrue(promo.isFinishing());
        // The accepted code lets the app in until the config holds another one, or none
        assertEquals(TutorialActivity.class.getName(), launch().getComponent().getClassName());
        config.addProperty("PROMO_CODE", "");
        // A sign-up address that is not a web page makes the button start nothing at all.
        config.addProperty("URL_PROMO_CODE", "mailto:beta@example.com");
        PromoCodeActivity again = start(launch());
        assertNull(typeAndSubmit(again, "BETA-42"));
        assertTrue(dialogText().contains(again.getString(R.string.promo_code_error_message)));
        again.findViewById(R.id.signup_code_button).performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void skippingTheTutorialShowsItAgainNextTime() {
        TutorialActivity tutorial = start(launch());
        // Skip goes straight to the main screen. The next launch still resolves to the tutorial,
        // so skipping stores nothing.
        tutorial.findViewById(R.id.skip_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        assertEquals(TutorialActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void theChosenThemeColoursTheScreensOpenedAfter() {
        // The goToNext extra is passed as false.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectThemeActivity.class).putExtra("goToNext", false);
        SelectThemeActivity select = start(intent);
        // Before any choice the primary colour is the magenta resource.
        assertEquals(R.color.colorMagenta, primaryColour(select));
        // A Theme* view already shown follows the choice
        View ok = View.inflate(select, R.layout.view_error_dialog, null).findViewById(R.id.positive_button);
        assertEquals(R.drawable.button_primary_magenta, shadowOf(ok.getBackground()).getCreatedFromResId());
        select.findViewById(R.id.blue_theme_image_button).performClick();
        assertTrue(select.isFinishing());
        // Restyling views already on screen goes through the main looper, so the looper is drained
        // before the button's background is checked again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.button_primary_blue, shadowOf(ok.getBackground()).getCreatedFromResId());
        // A freshly started theme screen resolves the blue colour, which shows that the choice was
        // stored.
        assertEquals(R.color.colorBlue, primaryColour(start(intent)));
    }

    /** Types the code, taps submit and returns what opens next, if anything. */
    private static Intent typeAndSubmit(PromoCodeActivity promo, String code) {
        // Earlier dialogs are cleared so that dialogText reads only what this submit shows.
        ShadowDialog.reset();
        ((EditText) promo.findViewById(R.id.promo_code_edit_text)).setText(code);
        promo.findViewById(R.id.submit_button).performClick();
        // Null when the submit started nothing.
        return shadowOf(promo).getNextStartedActivity();
    }

    private static int primaryColour(SelectThemeActivity activity) {
        TypedValue value = new TypedValue();
        // With resolveRefs false, a colorPrimary that points to a colour resource leaves that
        // resource's id in data rather than the colour value. That is why the tests compare it
        // with R.color constants.
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, false);
        return value.data;
    }
}
