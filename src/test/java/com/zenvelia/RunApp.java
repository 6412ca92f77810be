/*
 * Launches the app with no tutorial flag set, skips the tutorial if that is what opens, then
 * prints MainActivity's on-screen text once some appears.
 */
package com.zenvelia;

import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.activities.TutorialActivity;

import org.junit.Test;

/**
 * Starts the app as its host would (README: mvn -q test -Dtest=RunApp): the stub server, the
 * launcher activity, the host's part of the splash, and prints what the screen then holds.
 */
public class RunApp extends AppTest {

    @Test
    public void run() {
        android.app.Activity screen = start(launch());
        // Without a saved tutorial flag, launch opens TutorialActivity. Skip starts MainActivity,
        // which is then created here.
        if (screen instanceof TutorialActivity) {
            screen.findViewById(R.id.skip_button).performClick();
            screen = start(org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity());
        }
        MainActivity main = (MainActivity) screen;
        waitFor(() -> !texts(main.getWindow().getDecorView()).isEmpty());
        System.out.println("== " + main.getClass().getSimpleName() + " ==\n" + texts(main.getWindow().getDecorView()));
    }
}
