/*
 * Checks the tooltip tour that remote config's SHOW_TOOLTIPS switches on. The flag is set in the
 * server state before launch. Each balloon is then found as a PopupWindow view in Robolectric's
 * window manager, its text is read, and it is dismissed with an outside touch. balloon() polls
 * while moving the main looper on, so the app's delayed showing gets to run; shownBalloon() picks
 * the last PopupWindow view that has text.
 */
package com.zenvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.zenvelia.helpers.PreferenceHelper;
import com.zenvelia.ui.activities.MainActivity;
import com.zenvelia.ui.fragment.ConsultantListFragment;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The first-run tooltip tour over the tab bar. */
public class TooltipsTest extends AppTest {

    @Test
    public void firstRunTourWalksTheTabsThenOpensConsultantsAndIsNotShownAgain() {
        server.state().getAsJsonObject("remoteConfig").addProperty("SHOW_TOOLTIPS", "true");
        PreferenceHelper.setHasViewedTutorial(true);
        MainActivity main = start(launch());
        List<String> tour = new ArrayList<>();
        // Five tabs, one balloon for each, dismissed in turn.
        for (int i = 0; i < 5; i++) {
            View balloon = balloon(main);
            tour.add(texts(balloon).trim());
            // The user taps outside the balloon
            long now = SystemClock.uptimeMillis();
            // Each dismissal lets the tour move on to the next tab's balloon.
            balloon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        }
        assertEquals(List.of(main.getString(R.string.tooltips_tabbar_home), main.getString(R.string.tooltips_tabbar_purchase),
                main.getString(R.string.tooltips_tabbar_consultants_list), main.getString(R.string.tooltips_tabbar_store),
                main.getString(R.string.tooltips_tabbar_profile)), tour);
        // When the last tab balloon is dismissed, the tour opens the consultants screen.
        waitFor(() -> main.getCurrentFragment() instanceof ConsultantListFragment);
        // The preference is switched off, so the tab tour does not come back on the next launch.
        assertFalse(PreferenceHelper.showTooltips());
        // The consultants screen goes on with its own tour
        assertEquals(main.getString(R.string.tooltips_toolba_notification), texts(balloon(main)).trim());

        // On a new launch only the consultants screen's own balloon appears, not the tab tour.
        MainActivity again = start(launch());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(main.getString(R.string.tooltips_toolba_notification), texts(balloon(again)).trim());
    }

    @Test
    public void theConfigTurnsTheTourOff() {
        server.state().getAsJsonObject("remoteConfig").addProperty("SHOW_TOOLTIPS", "false");
        PreferenceHelper.setHasViewedTutorial(true);
        MainActivity main = start(launch());
        // One second is enough time for a balloon that was scheduled to show up, so the null below
        // means none was scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shownBalloon(main));
    }

    /** Waits for a balloon, letting the app's delays pass. */
    private static View balloon(MainActivity main) {
        waitFor(() -> {
            // Each poll moves the looper on by 100 ms, so delays on the main thread run while
            // waitFor keeps retrying.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shownBalloon(main) != null;
        });
        return shownBalloon(main);
    }

    /** The newest balloon window shown, if any. */
    private static View shownBalloon(MainActivity main) {
        View balloon = null;
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews()) {
            // PopupWindow adds a view of its own inner class, so the enclosing class marks
            // balloons. Windows without text are skipped, and the last match wins, so the newest
            // balloon is returned.
            if (view.getClass().getEnclosingClass() == PopupWindow.class && !texts(view).isEmpty()) balloon = view;
        }
        return balloon;
    }
}
