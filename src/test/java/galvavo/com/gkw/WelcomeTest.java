/*
 * Tests the app's start path under Robolectric: the first-run guide pages, the splash's permission
 * answer and its timestamp request, the start advert with its countdown, and the no-network and
 * server-error cases. Each test starts activities through TestSupport, reads the next started
 * Intent from the Robolectric shadows, and checks what SpUtils has stored. Timing is driven by
 * idling the main looper: idleUntil for background work, and idleFor for countdown seconds. The
 * helpers repeat the launcher start, the permission answer and a trapped System.exit so the tests
 * can chain screens.
 */
package galvavo.com.gkw;

import static galvavo.com.gkw.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import galvavo.com.gkw.activity.ActAdvertConnect;
import galvavo.com.gkw.activity.ActAdvertisement;
import galvavo.com.gkw.activity.ActGuidePage;
import galvavo.com.gkw.activity.ActMain;
import galvavo.com.gkw.activity.ActWelcome;
import galvavo.com.gkw.tabFragment.InformationFragment;
import galvavo.com.gkw.utils.SpUtils;
import java.security.Permission;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.BackendStub;

/** The start: guide pages, the splash's permission and timestamp steps, the start advert, and its faults. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    /**
     * AD_IMAGE is what the headlines load must store under "advert", and AD_PAGE is the expected
     * "URL" extra once the advert picture is clicked.
     */
    private static final String AD_IMAGE = "https://pic.sitehub.example/UploadFile/img/ad-start.png";
    private static final String AD_PAGE = "http://www.portal.example/ad/expo.html?from=start";

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void firstStartGuidePagesEndInActMain() {
        // On a first start the splash goes to the guide pages, not ActMain.
        ActWelcome welcome = TestSupport.start(ActWelcome.class, new Intent(Intent.ACTION_MAIN));
        Intent guide = shadowOf(welcome).getNextStartedActivity();
        assertEquals(ActGuidePage.class.getName(), guide.getComponent().getClassName());

        ActGuidePage page = TestSupport.start(ActGuidePage.class, guide);
        // The guide page only goes on once the timestamp is stored, so the test waits for it
        // before touching the pager.
        idleUntil("timestamp stored", () -> SpUtils.getString("timestamp") != null);
        ViewPager pager = page.findViewById(R.id.guide_viewpage);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);   // the user swipes to the third page
        // Idling lets the pager build the third fragment's view; without it getView below could
        // still be null.
        shadowOf(Looper.getMainLooper()).idle();
        ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView()
                .findViewById(R.id.pager_cout).performClick();

        Intent main = shadowOf(page).getNextStartedActivity();
        assertEquals(ActMain.class.getName(), main.getComponent().getClassName());
        ActMain act = TestSupport.start(ActMain.class, main);
        assertTrue(act.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof InformationFragment);

        // the headlines' first load (its version check) marks the app as started: the next start skips the guide
        idleUntil("the start marked", () -> SpUtils.getBoolean("isFirstStart", false));
        // The guide is skipped now, because the first load set isFirstStart.
        assertNotEquals(ActGuidePage.class.getName(), startWelcome(true).getComponent().getClassName());
    }

    @Test
    public void theHeadlinesLoadStoresTheStartAdvertThatTheNextStartShowsAndItsPictureOpensThePage() {
        // ActMain starts without an advert shown, because none is stored yet.
        TestSupport.start(ActMain.class, TestSupport.launchToMain());   // no advert yet: straight to ActMain
        idleUntil("the headlines' first load stores the advert", () -> AD_IMAGE.equals(SpUtils.getString("advert")));
        Intent next = startWelcome(true);
        assertEquals(ActAdvertisement.class.getName(), next.getComponent().getClassName());

        ActivityController<ActAdvertisement> c = Robolectric.buildActivity(ActAdvertisement.class, next).setup();
        ActAdvertisement ad = c.get();
        shadowOf(Looper.getMainLooper()).idle();
        int left = secondsLeft(ad);
        // Either 5 or 6 is accepted, so the check does not depend on whether the first tick has
        // already run by now.
        assertTrue(left == 5 || left == 6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two idled seconds take two off the label, for example 6 becomes 4.
        assertEquals(left - 2, secondsLeft(ad));

        TestSupport.click(ad, R.id.adver_image);
        Intent page = shadowOf(ad).getNextStartedActivity();
        assertEquals(ActAdvertConnect.class.getName(), page.getComponent().getClassName());
        assertEquals(AD_PAGE, page.getStringExtra("URL"));
        // Pausing and stopping the advert must halt its countdown; ten idle seconds then start
        // nothing.
        c.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));   // the countdown was stopped
        assertNull(shadowOf(ad).getNextStartedActivity());

        // Coming back through restart, start and resume sends the user straight on to ActMain.
        c.restart().start().resume();   // the user comes back from the advert page
        assertMainStarted(ad);
    }

    @Test
    public void advertCountdownEndsInActMainAndSkipGoesAtOnce() {
        storeAdvert();
        ActAdvertisement ad = TestSupport.start(ActAdvertisement.class, new Intent());
        // Five seconds are not enough; the sixth second ends the countdown and opens ActMain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(ad).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertMainStarted(ad);

        ActAdvertisement skipped = TestSupport.start(ActAdvertisement.class, new Intent());
        TestSupport.click(skipped, R.id.adver_time);
        assertMainStarted(skipped);

        // An empty advert string counts as no advert, so ActAdvertisement forwards at once.
        SpUtils.setString("advert", "");   // no advert stored: straight on
        assertMainStarted(TestSupport.start(ActAdvertisement.class, new Intent()));
    }

    @Test
    public void permissionAnswerAtTheDialogIsStoredAndTheStartGoesOnEitherWay() {
        TestSupport.notFirstStart();
        Intent next = startWelcome(false);
        assertEquals(ActMain.class.getName(), next.getComponent().getClassName());
        // The default true means this only passes if false was really stored for the refusal.
        assertFalse(SpUtils.getBoolean("isAgree", true));

        next = startWelcome(true);   // asked again, granted at the dialog: counted on this same attempt
        assertEquals(ActMain.class.getName(), next.getComponent().getClassName());
        // The default false likewise proves the grant was written on this attempt.
        assertTrue(SpUtils.getBoolean("isAgree", false));
    }

    @Test
    public void withoutNetworkTheSplashOffersTheWifiSettings() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is how the splash sees no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TestSupport.notFirstStart();
        TestSupport.grantPhoneState();
        ActWelcome welcome = TestSupport.start(ActWelcome.class, new Intent(Intent.ACTION_MAIN));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.no_network),
                ((TextView) dialog.findViewById(R.id.hint_message)).getText().toString());
        // No timestamp is stored, which shows the request was never made without a network.
        assertNull(SpUtils.getString("timestamp"));

        // The OK button ends in System.exit, which exitStatusOf traps; status 0 is expected.
        int status = exitStatusOf(() -> dialog.findViewById(R.id.hint_ok).performClick(), () -> { });
        assertEquals(0, status);
        // The Wi-Fi settings Intent is started before the exit and stays recorded on the shadow.
        Intent settings = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.getAction());
    }

    @Test
    public void anHtmlReplyShowsTheServerErrorAndTheSplashStays() {
        // The backend is told to answer the timestamp path with HTML. The splash must then toast
        // and stay open without a timestamp.
        BackendStub.control("html?key=/base/api/Utility/GetTimeStampObj");
        TestSupport.notFirstStart();
        TestSupport.grantPhoneState();
        ActWelcome welcome = TestSupport.start(ActWelcome.class, new Intent(Intent.ACTION_MAIN));
        idleUntil("the server-error toast", () -> "服务器异常".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertFalse(welcome.isFinishing());
        assertNull(SpUtils.getString("timestamp"));
    }

    // ---- helpers ----------------------------------------------------------------------------------

    /** The start advert as the app stores it: its picture and its page. */
    private static void storeAdvert() {
        SpUtils.setString("advert", AD_IMAGE);
        SpUtils.setString("advert_url", AD_PAGE);
    }

    /** A start from the launcher, the phone-state permission answered at the system dialog if asked; returns the screen it opens. */
    private static Intent startWelcome(boolean grant) {
        // Clearing this makes getNextStartedActivity below return only what this start opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();   // what an earlier screen started
        ActWelcome welcome = TestSupport.start(ActWelcome.class, new Intent(Intent.ACTION_MAIN));
        ShadowActivity.PermissionsRequest asked = shadowOf(welcome).getLastRequestedPermission();
        if (asked != null) {   // the user answers, and the system hands the answer to the activity
            if (grant) TestSupport.grantPhoneState();
            // Robolectric records the permission request but gives no answer, so the test calls
            // the callback itself. With grant true, the permission is granted first so a later
            // check agrees with the result.
            welcome.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        }
        // A one-slot array lets the lambda store the Intent it found. Intents with no component
        // are skipped until a real screen appears.
        final Intent[] next = new Intent[1];
        // the system dialog was started as an intent with no component
        idleUntil("the splash moves on", () -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        // Every splash outcome here both opens a screen and finishes the splash.
        assertTrue(welcome.isFinishing());
        return next[0];
    }

    /** The countdown on the skip label, "5S 跳过". */
    private static int secondsLeft(Activity ad) {
        String label = TestSupport.text(ad, R.id.adver_time);
        assertTrue(label, label.matches("\\dS 跳过"));
        // The regex allows only one digit, so the first char minus '0' is the count; "5S 跳过" gives
        // 5.
        return label.charAt(0) - '0';
    }

    private static void assertMainStarted(Activity from) {
        // Only the earliest unread Intent is checked, so callers must not have read it before.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(ActMain.class.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    /**
     * Runs what the user does, which ends in the app's System.exit, and returns the exit status. The exit
     * is turned into an exception (so the JVM goes on); atExit runs first, for what the ended process
     * would no longer do. What the app does while that exception unwinds is ignored, its timeouts aside.
     */
    @SuppressWarnings("removal")
    static int exitStatusOf(Runnable action, Runnable atExit) {
        // The array holds the first exit status seen; null means the app never called exit.
        final Integer[] exited = {null};
        SecurityManager before = System.getSecurityManager();
        // Both checkPermission overrides allow everything, so installing this manager blocks
        // nothing but exit.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                // Only the first exit is recorded and only then does atExit run; later calls just
                // throw again.
                if (exited[0] == null) {
                    exited[0] = status;
                    atExit.run();
                }
                // Every exit throws, so the JVM never stops and the test can read the status.
                throw new SecurityException("System.exit(" + status + ") in a test");
            }
        });
        try {
            action.run();
        } catch (RuntimeException e) {
            // After an exit, any RuntimeException is swallowed, not only this SecurityException.
            // Without an exit it is thrown again.
            if (exited[0] == null) throw e;
        } finally {
            // The earlier manager is put back even if the action throws something else.
            System.setSecurityManager(before);
        }
        // An action that never reaches System.exit fails the test here instead of returning a
        // status.
        if (exited[0] == null) throw new AssertionError("the app did not exit");
        return exited[0];
    }
}
