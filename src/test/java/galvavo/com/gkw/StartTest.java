/*
 * Checks the launch path and ActMain's bottom bar under Robolectric. On a first start the welcome
 * screen leads to the guide pages; on a later start it leads to ActMain on the news tab. Every bar
 * button shows its own fragment, including after the activity is recreated. visible collects the
 * fragments in main_content that are not hidden, so each assertion that it holds exactly one
 * fragment also proves the tabs hide each other.
 */
package galvavo.com.gkw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import galvavo.com.gkw.activity.ActGuidePage;
import galvavo.com.gkw.activity.ActMain;
import galvavo.com.gkw.activity.ActWelcome;
import galvavo.com.gkw.tabFragment.AmusementFragment;
import galvavo.com.gkw.tabFragment.ForumFragment;
import galvavo.com.gkw.tabFragment.InformationFragment;
import galvavo.com.gkw.tabFragment.LiveBroadcastFragment;
import galvavo.com.gkw.tabFragment.SelectionModelFragment;
import galvavo.com.gkw.tabFragment.MyUserFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void firstStartOpensTheGuidePages() {
        // The data was reset and notFirstStart was not called, so this counts as a first start.
        ActWelcome welcome = TestSupport.start(ActWelcome.class, new Intent(Intent.ACTION_MAIN));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(ActGuidePage.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterStartAsksTheTimestampThenOpensActMainOnTheNewsTab() {
        // launchToMain marks the app as started before, grants READ_PHONE_STATE and waits for the
        // welcome screen to start ActMain.
        Intent next = TestSupport.launchToMain();
        assertEquals(ActMain.class.getName(), next.getComponent().getClassName());

        ActMain main = TestSupport.start(ActMain.class, next);
        assertEquals(1, visible(main).size());
        assertTrue(visible(main).get(0) instanceof InformationFragment);
    }

    @Test
    public void bottomBarSwitchesBetweenTheSixTabs() {
        ActMain main = TestSupport.start(ActMain.class, new Intent());
        int[] tabs = {R.id.main_tab_selection, R.id.main_tab_forum, R.id.main_tab_live,
                R.id.main_tab_amusement, R.id.main_tab_user, R.id.main_tab_information};
        Class<?>[] shows = {SelectionModelFragment.class, ForumFragment.class, LiveBroadcastFragment.class,
                AmusementFragment.class, MyUserFragment.class, InformationFragment.class};
        // The order ends on the information tab, so the loop also checks a switch back to the
        // first tab shown.
        for (int i = 0; i < tabs.length; i++) {
            TestSupport.click(main, tabs[i]);
            List<Fragment> shown = visible(main);
            assertEquals(1, shown.size());
            assertEquals(shows[i], shown.get(0).getClass());
        }
    }

    @Test
    public void recreatedMainShowsOneTabAndItsBarStillSwitches() {
        ActivityController<ActMain> c = Robolectric.buildActivity(ActMain.class, new Intent()).setup();
        TestSupport.click(c.get(), R.id.main_tab_forum);
        // The forum tab was selected before recreating, yet the recreated activity comes back on
        // the information tab with only one fragment visible, so restored fragments do not pile
        // up.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ActMain main = c.get();
        assertEquals(1, visible(main).size());
        assertTrue(visible(main).get(0) instanceof InformationFragment);
        TestSupport.click(main, R.id.main_tab_user);
        assertEquals(1, visible(main).size());
        assertTrue(visible(main).get(0) instanceof MyUserFragment);
    }

    /**
     * Only fragments placed in main_content and not hidden are counted; fragments held elsewhere
     * in the manager are ignored.
     */
    private static List<Fragment> visible(ActMain main) {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_content && !f.isHidden()) shown.add(f);
        }
        return shown;
    }
}
