package com.zenvelia;


import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.fragment.FirstActionFragment;
import com.zenvelia.ui.fragment.SignupSelectionFragment;
import com.zenvelia.ui.fragment.StoreMapFragment;

import org.junit.Test;

public class MainScreenTest extends AppTest {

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
