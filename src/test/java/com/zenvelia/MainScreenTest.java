/*
 * Checks that the bottom tabs of MainActivity switch between the home screen, the store map and
 * the guest's sign-up choice. It also checks that, with ENABLE_DEBUG on in the remote config, the
 * toolbar logo starts a mail of device details.
 */
package com.zenvelia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.fragment.FirstActionFragment;
import com.zenvelia.ui.fragment.SignupSelectionFragment;
import com.zenvelia.ui.fragment.StoreMapFragment;

import org.junit.Test;

public class MainScreenTest extends AppTest {

    @Test
    public void tabsSwitchTheirScreens() {
        // The flag is a string and is set before launch so the app reads it.
        server.state().getAsJsonObject("remoteConfig").addProperty("ENABLE_DEBUG", "true");
        com.zenvelia.helpers.PreferenceHelper.setHasViewedTutorial(true);
        MainActivity main = start(launch());
        assertShown(FirstActionFragment.class, main);
        main.findViewById(R.id.store_section_image_button).performClick();
        assertShown(StoreMapFragment.class, main);
        main.findViewById(R.id.profile_section_image_button).performClick();
        assertShown(SignupSelectionFragment.class, main);
        main.findViewById(R.id.home_section_image_button).performClick();
        assertShown(FirstActionFragment.class, main);

        // With ENABLE_DEBUG, the logo of the toolbar shown mails the device's details, the app's version among them
        main.findViewById(R.id.toolbar_logo).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The started intent carries the mail intent under EXTRA_INTENT, as a chooser does. The
        // mail's body is JSON.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The body is passed as the assertion message, so a failure prints what was sent.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT).contains("\"appVersion\":\"1.0\""));
    }
}
