/*
 * Robolectric tests of the "me" tab on ActMain and the screens it opens: settings, about, and the
 * daily sign-in. mainController keeps ActMain so that a test can pause and stop it while another
 * screen is in front. Restarting and resuming it then makes the tab refresh from the current login
 * state. TestSupport.login changes that state directly, and loginAndComeBack wraps it in that
 * lifecycle. markedToday reads the sign-in calendar's private decoration check by reflection.
 */
package galvavo.com.gkw;

import static galvavo.com.gkw.AccountTest.next;
import static galvavo.com.gkw.TestSupport.click;
import static galvavo.com.gkw.TestSupport.idleUntil;
import static galvavo.com.gkw.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;
import galvavo.com.gkw.activity.ActAboutWe;
import galvavo.com.gkw.activity.ActAdvertConnect;
import galvavo.com.gkw.activity.ActAdvertisement2;
import galvavo.com.gkw.activity.ActFaultQuery;
import galvavo.com.gkw.activity.ActLogin;
import galvavo.com.gkw.activity.ActMain;
import galvavo.com.gkw.activity.ActMyCollection;
import galvavo.com.gkw.activity.ActMyComment;
import galvavo.com.gkw.activity.ActMyForum;
import galvavo.com.gkw.activity.ActOpinionFeedback;
import galvavo.com.gkw.activity.ActPedometer;
import galvavo.com.gkw.activity.ActReadilyPhotographHome;
import galvavo.com.gkw.activity.ActRegister;
import galvavo.com.gkw.activity.ActSelectionModel;
import galvavo.com.gkw.activity.ActSign;
import galvavo.com.gkw.activity.ActUserSet;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.picker.DPCManager;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.UserUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendStub;

/** The "me" tab (MyUserFragment) and what it opens for the account: settings, about, the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
public class MyUserTest {

    /**
     * Set by openMeTab. Tests that never call it leave both fields null.
     */
    private ActivityController<ActMain> mainController;
    private ActMain main;

    @Before
    public void setUp() {
        TestSupport.backend();
        GkApplication.actList.clear();
        launched();
    }

    @Test
    public void meTabShowsTheLoginRowThenTheLoggedInUser() {
        openMeTab();
        // Logged out, the login row shows and the profile block is gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_three_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.my_have_layout).getVisibility());
        assertEquals("登录", text(main, R.id.my_user_name));

        click(main, R.id.my_login);
        next(main, ActLogin.class);
        // The test logs in directly rather than through the ActLogin screen just opened.
        loginAndComeBack();

        assertEquals("演示用户", text(main, R.id.my_user_name));
        assertEquals(View.GONE, main.findViewById(R.id.my_three_login).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_have_layout).getVisibility());
        // Points and MP arrive after the profile shows, so the test waits for both.
        idleUntil("points and MP", () -> "200".equals(text(main, R.id.my_integral)) && "12".equals(text(main, R.id.my_mp)));
        ImageView head = main.findViewById(R.id.my_user_head);
        // The avatar counts as loaded once its drawable no longer comes from the default head
        // resource.
        idleUntil("avatar", () -> shadowOf(head.getDrawable()).getCreatedFromResId() != R.drawable.my_head);
    }

    @Test
    public void meTabRowsOpenTheirScreensAndAskForLoginFirst() {
        openMeTab();
        // Logged out, each of these six rows goes to ActLogin instead of its own screen.
        for (int row : new int[]{R.id.my_user_set, R.id.my_user_comment, R.id.my_user_collect, R.id.my_user_forum,
                R.id.my_user_sui_shou_pai, R.id.my_user_opinion}) {
            click(main, row);
            next(main, ActLogin.class);
        }
        // These rows open their screens with no login.
        Object[][] free = {{R.id.my_user_fault_query, ActFaultQuery.class}, {R.id.my_user_model, ActSelectionModel.class},
                {R.id.my_user_about, ActAboutWe.class}, {R.id.my_login, ActLogin.class}};
        for (Object[] r : free) {
            click(main, (Integer) r[0]);
            next(main, (Class<?>) r[1]);
        }
        click(main, R.id.my_user_integral);
        Intent shop = next(main, ActAdvertConnect.class);
        assertTrue(shop.getStringExtra("URL").startsWith("http://www.shop.example/"));
        click(main, R.id.my_user_phone);
        // The phone row opens registration with TO_SOURCE set to 1.
        assertEquals(1, next(main, ActRegister.class).getIntExtra("TO_SOURCE", 0));

        loginAndComeBack();
        // The sign-in and step rows appear only after login.
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_user_qiandao).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_user_step).getVisibility());
        Object[][] mine = {{R.id.my_user_qiandao, ActSign.class}, {R.id.my_user_step, ActPedometer.class},
                {R.id.my_user_set, ActUserSet.class}, {R.id.my_user_comment, ActMyComment.class},
                {R.id.my_user_collect, ActMyCollection.class}, {R.id.my_user_forum, ActMyForum.class},
                {R.id.my_user_sui_shou_pai, ActReadilyPhotographHome.class},
                {R.id.my_user_opinion, ActOpinionFeedback.class}};
        for (Object[] r : mine) {
            click(main, (Integer) r[0]);
            next(main, (Class<?>) r[1]);
        }
    }

    @Test
    public void settingsClearTheCacheAndLogOutBackToTheLoginRow() throws Exception {
        // One 3072-byte file gives 3072 / 1024 = 3, shown as "3.00KB".
        File dir = new File(Environment.getExternalStorageDirectory(), "gongkongwang/img");
        assertTrue(dir.mkdirs() || dir.isDirectory());
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.jpg"))) {
            out.write(new byte[3072]);
        }
        TestSupport.login();
        openMeTab();
        click(main, R.id.my_user_set);
        ActUserSet set = TestSupport.start(ActUserSet.class, next(main, ActUserSet.class));
        // ActMain is paused and stopped so that the settings screen is the one in front.
        mainController.pause().stop();
        assertEquals("3.00KB", text(set, R.id.set_cache));
        assertEquals("退出登录", text(set, R.id.set_out_login));

        click(set, R.id.user_set_cache);
        Dialog clear = ShadowDialog.getLatestDialog();
        assertEquals("您确定清除缓存？", ((TextView) clear.findViewById(R.id.hint_message)).getText().toString());
        clear.findViewById(R.id.hint_ok).performClick(); // "清理"
        assertEquals("0B", text(set, R.id.set_cache));
        // The parent folder ends up empty, so clearing removes the img folder itself and not only
        // its files.
        assertEquals(0, dir.getParentFile().list().length);

        click(set, R.id.set_out_login);
        ShadowDialog.getLatestDialog().findViewById(R.id.hint_cancel).performClick(); // "退出"
        assertTrue(set.isFinishing());
        assertFalse(UserUtils.isLoginSuccess());
        // Logging out also drops the access token, not just the login flag.
        assertEquals(null, UserUtils.getAccessToken());

        // Coming back to ActMain refreshes the tab to the logged-out layout.
        mainController.restart().resume();
        assertEquals("登录", text(main, R.id.my_user_name));
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_three_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.my_have_layout).getVisibility());
    }

    /** The traffic and push switches as ActUserSet keeps them; logged out, its rows ask for the login first. */
    @Test
    public void settingsKeepTheFlowAndPushSwitches() {
        TestSupport.login();
        ActUserSet set = TestSupport.start(ActUserSet.class, new Intent());
        ToggleButton flow = set.findViewById(R.id.user_set_flow_switch);
        ToggleButton push = set.findViewById(R.id.user_set_news_switch);
        assertFalse(flow.isChecked());
        assertFalse(push.isChecked());
        // The traffic switch saves at once and needs no confirmation.
        flow.performClick();
        assertTrue(UserUtils.getFlowSave());

        click(set, R.id.user_set_news_switch); // switched on = push closed, after confirming
        Dialog close = ShadowDialog.getLatestDialog();
        close.findViewById(R.id.hint_cancel).performClick(); // "取消"
        assertFalse(push.isChecked());
        // Cancelling the dialog leaves both the switch and the saved flag off.
        assertFalse(UserUtils.getClosePull());
        click(set, R.id.user_set_news_switch);
        ShadowDialog.getLatestDialog().findViewById(R.id.hint_ok).performClick(); // "关闭"
        // The confirm button turns the saved close-push flag on.
        assertTrue(UserUtils.getClosePull());

        // A new screen reads both saved flags, so both switches start checked.
        ActUserSet again = TestSupport.start(ActUserSet.class, new Intent());
        assertTrue(((ToggleButton) again.findViewById(R.id.user_set_flow_switch)).isChecked());
        ToggleButton push2 = again.findViewById(R.id.user_set_news_switch);
        assertTrue(push2.isChecked());
        click(again, R.id.user_set_news_switch); // opening push again needs no confirmation
        assertFalse(UserUtils.getClosePull());
        click(again, R.id.user_set_advertisement);
        next(again, ActAdvertisement2.class);

        // Clearing the preferences logs the user out. The logout button then reads as a login
        // button, and these rows go to ActLogin.
        UserUtils.clearSP();
        ActUserSet out = TestSupport.start(ActUserSet.class, new Intent());
        assertEquals("登录", text(out, R.id.set_out_login));
        for (int row : new int[]{R.id.user_set_cache, R.id.user_set_news_switch, R.id.set_out_login}) {
            click(out, row);
            next(out, ActLogin.class);
        }
    }

    @Test
    public void aboutShowsTheVersion() {
        openMeTab();
        click(main, R.id.my_user_about);
        ActAboutWe about = TestSupport.start(ActAboutWe.class, next(main, ActAboutWe.class));
        assertEquals("V4.0.9", text(about, R.id.about_version));
        assertEquals("关于我们", text(about, R.id.title_center_text));
    }

    @Test
    public void signingInForTheDayMarksTheCalendarAndAddsPoints() throws Exception {
        TestSupport.login();
        openMeTab();
        idleUntil("points", () -> "200".equals(text(main, R.id.my_integral)));
        click(main, R.id.my_user_qiandao);
        Intent toSign = next(main, ActSign.class);
        mainController.pause().stop();

        // The controller is kept so this screen can be destroyed before ActMain restarts.
        ActivityController<ActSign> first = Robolectric.buildActivity(ActSign.class, toSign).setup();
        ActSign sign = first.get();
        // Before signing in, the harvest reads 0 points and the button is enabled.
        idleUntil("state", () -> "0积分".equals(text(sign, R.id.sign_cumulative_harvest)));
        assertTrue(sign.findViewById(R.id.sign_qiandao).isClickable());
        assertFalse(markedToday());

        click(sign, R.id.sign_qiandao);
        idleUntil("signed", () -> "51积分".equals(text(sign, R.id.sign_cumulative_harvest))); // 50 first time + 1
        assertEquals("1", text(sign, R.id.sign_count));
        assertFalse(sign.findViewById(R.id.sign_qiandao).isClickable());
        assertTrue(markedToday());
        // The control call counts the replies served under that key.
        assertEquals("2", BackendStub.control("served?key=https:/sso/SetUserSign_403")); // the state, then the sign-in
        Dialog gift = ShadowDialog.getLatestDialog();
        assertTrue(gift.isShowing());
        // The close button dismisses the points dialog.
        gift.findViewById(R.id.integral_dialog_close).performClick();
        assertFalse(gift.isShowing());
        first.pause().stop().destroy();

        mainController.restart().resume();
        // The points on the tab go from 200 to 200 + 51 = 251.
        idleUntil("points after signing", () -> "251".equals(text(main, R.id.my_integral)));

        // the same day again: the stand-in says it is done, the button stays off and nothing is added
        DPCManager.getInstance().clearnDATE_CACHE();
        // A new screen started from the same intent reloads the state after the calendar cache is
        // cleared.
        ActSign again = TestSupport.start(ActSign.class, toSign);
        // The harvest stays at 51, so the second visit adds nothing.
        idleUntil("state", () -> "51积分".equals(text(again, R.id.sign_cumulative_harvest)));
        assertFalse(again.findViewById(R.id.sign_qiandao).isClickable());
        assertTrue(markedToday());
    }

    // ---- helpers ----------------------------------------------------------------------------------

    /** The launcher has run: it stored the server's time stamp, which signed requests carry. */
    private static void launched() {
        // Stores the current time in seconds under "timestamp".
        SpUtils.setString("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
    }

    private void openMeTab() {
        // Every call builds a new ActMain and replaces both fields.
        mainController = Robolectric.buildActivity(ActMain.class, new Intent()).setup();
        main = mainController.get();
        click(main, R.id.main_tab_user);
    }

    /** The user leaves ActMain for ActLogin, logs in there and comes back to the "me" tab. */
    private void loginAndComeBack() {
        // Pausing and stopping ActMain, then restarting and resuming it, has the tab re-read the
        // login state when the user returns.
        mainController.pause().stop();
        TestSupport.login();
        mainController.restart().resume();
    }

    private static boolean markedToday() throws Exception {
        // isDecorBG is private, so it is called by reflection with the year, month (1 to 12 from
        // LocalDate) and day of today.
        Method m = DPCManager.class.getDeclaredMethod("isDecorBG", int.class, int.class, int.class);
        m.setAccessible(true);
        LocalDate d = LocalDate.now();
        return (Boolean) m.invoke(DPCManager.getInstance(), d.getYear(), d.getMonthValue(), d.getDayOfMonth());
    }
}
