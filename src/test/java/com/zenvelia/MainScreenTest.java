package com.zenvelia;

import androidx.fragment.app.Fragment;

import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.fragment.FirstActionFragment;
import com.zenvelia.ui.fragment.ProfileFragment;
import com.zenvelia.ui.fragment.SignupSelectionFragment;
import com.zenvelia.ui.fragment.StoreMapFragment;

import org.junit.Test;

public class MainScreenTest extends AppTest {

    private static void assertShown(Class<?> expected, MainActivity main) {
        waitFor(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment.getId() == R.id.main_container && fragment.isVisible()) return fragment.getClass() == expected;
            }
            return false;
        });
    }

    @Test
    public void tabsSwitchTheirScreens() {
        com.zenvelia.helpers.PreferenceHelper.setHasViewedTutorial(true);
        MainActivity main = start(launch());
        assertShown(FirstActionFragment.class, main);
        main.findViewById(R.id.store_section_image_button).performClick();
        assertShown(StoreMapFragment.class, main);
        main.findViewById(R.id.profile_section_image_button).performClick();
        assertShown(SignupSelectionFragment.class, main);
        main.findViewById(R.id.home_section_image_button).performClick();
        assertShown(FirstActionFragment.class, main);
    }
}
