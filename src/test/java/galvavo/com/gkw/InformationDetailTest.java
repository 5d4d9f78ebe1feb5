/*
 * Exercises the information tab's detail screens under Robolectric. Each test opens ActMain and
 * shows a channel list with the InformationTest helpers. It taps a row, then builds whichever
 * activity the tap recorded as started, from that recorded intent. The app's replies arrive later
 * on the main looper, so nearly every check waits with idleUntil until the screen shows what it
 * should. Helpers further down start the next screen, tap recycler children, read web view
 * content, answer hint dialogs and drive the comment popup.
 */
package galvavo.com.gkw;

import static galvavo.com.gkw.InformationTest.openMain;
import static galvavo.com.gkw.InformationTest.pageOf;
import static galvavo.com.gkw.InformationTest.showChannel;
import static galvavo.com.gkw.InformationTest.tapRow;
import static galvavo.com.gkw.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.youth.banner.Banner;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import galvavo.com.gkw.activity.ActCommenLlisting;
import galvavo.com.gkw.activity.ActDownloadDetaills;
import galvavo.com.gkw.activity.ActForumDetails;
import galvavo.com.gkw.activity.ActHeadLinesDetails;
import galvavo.com.gkw.activity.ActImagePreview;
import galvavo.com.gkw.activity.ActLogin;
import galvavo.com.gkw.activity.ActMain;
import galvavo.com.gkw.activity.ActNewsDetails;
import galvavo.com.gkw.activity.ActVideoCommenLlisting;
import galvavo.com.gkw.activity.ActVideoDeiails;
import galvavo.com.gkw.model.HeadLinesDetails;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.UserUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The detail screens of the information tab: news, papers, videos, downloads, forum threads and pictures. */
@RunWith(RobolectricTestRunner.class)
public class InformationDetailTest {

    @Before
    public void setUp() {
        // JUnit runs this before every test method, so each test starts from what freshStart sets
        // up.
        InformationTest.freshStart();
    }

    @Test
    public void eachDetailScreenOpensFromTheFeedAndShowsItsItem() {
        ActMain main = openMain().get();
        AdapterView<?> feed = showChannel(main, 0);

        // the banner's first page: the newest news picture
        Banner banner = (Banner) pageOf(main, 0).findViewById(R.id.head_lines_banner);
        // The banner's first child is its ViewPager, whose pages are added only once the banner
        // data has arrived; clicking before that would find no child.
        idleUntil("banner", () -> ((ViewPager) banner.getChildAt(0)).getChildCount() > 0);
        ((ViewPager) banner.getChildAt(0)).getChildAt(0).performClick();
        // next() reads the intent the click recorded on main and fails if it names a different
        // activity, so this also checks which screen the banner opens.
        Activity news = next(main, ActNewsDetails.class);
        shown(news, "工业自动化博览会开幕，国产控制器集中亮相");
        // The article body is loaded as HTML data, so web() returns that markup and the check
        // looks for a phrase inside it.
        assertTrue(web(news, R.id.head_details_webview).contains("参展企业超过八百家"));

        // the feed's first row of each kind opens its screen, which shows that item from the stand-in
        ActNewsDetails article = next(main, ActNewsDetails.class, feed, row(feed, 1));
        shown(article, "工业自动化博览会开幕，国产控制器集中亮相");
        assertEquals("审核编辑：王编辑", TestSupport.text(article, R.id.head_lines_editor));

        ActHeadLinesDetails paper = next(main, ActHeadLinesDetails.class, feed, row(feed, 3));
        shown(paper, "S7-1200在恒压供水系统中的应用");
        assertTrue(web(paper, R.id.head_details_webview).contains("包括PID调节和多泵轮换"));

        ActVideoDeiails video = next(main, ActVideoDeiails.class, feed, row(feed, 2));
        shown(video, "智能工厂参观：全自动装配线");
        assertTrue(web(video, R.id.head_details_webview).contains("演示智能工厂参观：全自动装配线的完整过程"));
        // Tapping the cover image hands the video address to the player, whose url field is read
        // directly below.
        TestSupport.click(video, R.id.image_video);
        JCVideoPlayerStandard player = (JCVideoPlayerStandard) video.findViewById(R.id.player_video);
        assertEquals("https://pic.sitehub.example/UploadFile/video/V04006.mp4", player.url);

        ActDownloadDetaills file = next(main, ActDownloadDetaills.class, feed, row(feed, 4));
        // The download screen has no head_dls_title, so it waits on down_title instead of calling
        // shown().
        idleUntil("file", () -> "S7-1200系统手册".equals(TestSupport.text(file, R.id.down_title)));
        // Format, size and price are joined with spaces and compared as one string, so a failure
        // shows all three at once.
        assertEquals("pdf 12.6MB 免费", TestSupport.text(file, R.id.down_format) + " "
                + TestSupport.text(file, R.id.down_size) + " " + TestSupport.text(file, R.id.down_accredit));
        // its second preview picture opens the picture viewer on that picture
        RecyclerView pictures = (RecyclerView) file.findViewById(R.id.down_recyclerview);
        // tap() aims at a child's laid-out bounds, so both preview rows must exist before the
        // second is tapped.
        idleUntil("pictures", () -> pictures.getChildCount() == 2);
        tap(pictures, pictures.getChildAt(1));
        // The picture viewer is started by the download screen, so the intent is read from file,
        // not from main.
        Intent preview = shadowOf(file).getNextStartedActivity();
        assertEquals(ActImagePreview.class.getName(), preview.getComponent().getClassName());
        // The intent carries every preview address under IMAGE; index 1 is the picture that was
        // tapped.
        assertEquals("https://pic.sitehub.example/UploadFile/img/dl-3001-2.png",
                preview.getStringArrayListExtra("IMAGE").get(1));
        // The viewer is built from that same intent to check where it lands: its title counts from
        // one (2/2) while the pager position counts from zero (1).
        ActImagePreview viewer = Robolectric.buildActivity(ActImagePreview.class, preview).setup().get();
        assertEquals("预览(2/2)", TestSupport.text(viewer, R.id.title_center_text));
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.image_viewPager)).getCurrentItem());

        // a forum thread opens its page in the forum screen
        ActForumDetails thread = next(main, ActForumDetails.class, feed, row(feed, 5));
        // A forum thread opens an address rather than loading HTML, so web() falls back to the
        // last loaded URL.
        assertEquals("http://bbs.sitehub.example/thread/5001.html", web(thread, R.id.forum_det_webview));
    }

    @Test
    public void commentsPostedFromTheBoxAppearInTheCommentLists() {
        ActMain main = openMain().get();
        // Logged in first, so the comment buttons open the comment box rather than the login
        // screen.
        TestSupport.login();
        // a news item's comments: from its detail screen to the full list, where the box posts one more
        ActNewsDetails news = next(main, ActNewsDetails.class, showChannel(main, 1), 0);
        shown(news, "工业自动化博览会开幕，国产控制器集中亮相");
        // The item already has two comments before one is posted.
        assertEquals("共2条", TestSupport.text(news, R.id.head_dls_number));
        TestSupport.click(news, R.id.more_comment_btn);
        ActCommenLlisting list = next(news, ActCommenLlisting.class);
        AdapterView<?> rows = (AdapterView<?>) list.findViewById(R.id.comment_listview);
        // The comment list loads after the screen opens, so its row count is awaited rather than
        // asserted.
        idleUntil("2 comments", () -> rows.getAdapter().getCount() == 2);
        comment(list, R.id.comment_layout_btn, "展会的PLC新品很有看点");
        idleUntil("3 comments", () -> rows.getAdapter().getCount() == 3);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The new comment is found at position 0, so the list puts the newest comment first.
        assertTrue(InformationFilterTest.hasText(((ListAdapter) rows.getAdapter()).getView(0, null, (ViewGroup) rows),
                "展会的PLC新品很有看点"));

        // a download's comments, the same way
        AdapterView<?> files = showChannel(main, 5);
        // rowWith finds the row by its title, so the test does not depend on the order of the
        // channel's rows.
        ActDownloadDetaills file = next(main, ActDownloadDetaills.class, files, rowWith(files, "S7-1200系统手册"));
        // Download screens show their comment count in head_dls_number2, which replaces shown() as
        // the sign that the page is ready.
        idleUntil("file", () -> "1".equals(TestSupport.text(file, R.id.head_dls_number2)));
        TestSupport.click(file, R.id.more_comment_btn);
        ActCommenLlisting flist = next(file, ActCommenLlisting.class);
        AdapterView<?> frows = (AdapterView<?>) flist.findViewById(R.id.comment_listview);
        idleUntil("1 comment", () -> frows.getAdapter().getCount() == 1);
        comment(flist, R.id.comment_layout_btn, "第三章的接线图很实用");
        idleUntil("2 comments", () -> frows.getAdapter().getCount() == 2);

        // a video's comments, the same way
        AdapterView<?> videos = showChannel(main, 10);
        ActVideoDeiails video = next(main, ActVideoDeiails.class, videos, rowWith(videos, "S7-1200入门：硬件组态演示"));
        shown(video, "S7-1200入门：硬件组态演示");
        TestSupport.click(video, R.id.more_comment_btn);
        ActVideoCommenLlisting vlist = next(video, ActVideoCommenLlisting.class);
        AdapterView<?> vrows = (AdapterView<?>) vlist.findViewById(R.id.comment_listview);
        idleUntil("1 comment", () -> vrows.getAdapter().getCount() == 1);
        comment(vlist, R.id.comment_layout_btn, "组态步骤讲得清楚");
        idleUntil("2 comments", () -> vrows.getAdapter().getCount() == 2);
        assertTrue(InformationFilterTest.hasText(((ListAdapter) vrows.getAdapter()).getView(0, null, (ViewGroup) vrows),
                "组态步骤讲得清楚"));
    }

    @Test
    public void commentBoxRefusesAnEmptyCommentAndSendsAGuestToLogin() {
        ActMain main = openMain().get();
        ActNewsDetails news = next(main, ActNewsDetails.class, showChannel(main, 1), 0);
        shown(news, "工业自动化博览会开幕，国产控制器集中亮相");
        // not logged in: the comment button opens the login screen instead of the box
        TestSupport.click(news, R.id.comment_btn);
        // As a guest, the comment button starts the login screen and no popup is shown.
        assertEquals(ActLogin.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());

        TestSupport.login();
        TestSupport.click(news, R.id.comment_btn);
        PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) box.getContentView().findViewById(R.id.views_comment_edit)).setText("   ");
        box.getContentView().findViewById(R.id.views_comment_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(box.isShowing());
        // nothing was sent: the item still has its two comments
        box.dismiss();
        TestSupport.click(news, R.id.more_comment_btn);
        ActCommenLlisting list = next(news, ActCommenLlisting.class);
        AdapterView<?> rows = (AdapterView<?>) list.findViewById(R.id.comment_listview);
        // It waits for any rows and then asserts exactly two, so a comment sent by mistake would
        // show up as a third row.
        idleUntil("comments", () -> rows.getAdapter().getCount() > 0);
        assertEquals(2, rows.getAdapter().getCount());
    }

    @Test
    public void collectingMarksTheItemOnReopeningAndCancelUnmarksIt() {
        ActMain main = openMain().get();
        TestSupport.login();
        AdapterView<?> list = showChannel(main, 2);
        ActNewsDetails news = next(main, ActNewsDetails.class, list, 0);
        shown(news, "新一代MD500系列变频器发布，支持多种现场总线");
        // icon() returns the resource id the drawable was created from; shoucang_bef is the
        // uncollected icon, shoucang_aft the collected one.
        assertEquals(R.drawable.shoucang_bef, icon(news, R.id.head_dls_comm_image));
        TestSupport.click(news, R.id.collection_btn);
        idleUntil("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.shoucang_aft, icon(news, R.id.head_dls_comm_image));

        // reopened from the list, the item shows as collected; a tap cancels
        ActNewsDetails again = next(main, ActNewsDetails.class, list, 0);
        shown(again, "新一代MD500系列变频器发布，支持多种现场总线");
        idleUntil("marked", () -> icon(again, R.id.head_dls_comm_image) == R.drawable.shoucang_aft);
        TestSupport.click(again, R.id.collection_btn);
        idleUntil("cancelled", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.shoucang_bef, icon(again, R.id.head_dls_comm_image));

        // A third opening shows the cancel was kept, not only reflected in the icon of the screen
        // that made it.
        ActNewsDetails third = next(main, ActNewsDetails.class, list, 0);
        shown(third, "新一代MD500系列变频器发布，支持多种现场总线");
        assertEquals(R.drawable.shoucang_bef, icon(third, R.id.head_dls_comm_image));
    }

    @Test
    public void sharePanelHandsThePageToTheShareServiceWhichRefuses() {
        ActMain main = openMain().get();
        ActNewsDetails news = next(main, ActNewsDetails.class, showChannel(main, 1), 0);
        shown(news, "工业自动化博览会开幕，国产控制器集中亮相");
        // The title bar's right image opens the share panel as a dialog.
        TestSupport.click(news, R.id.title_right_image);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        // The first share target is tapped; the share service refuses because its client app is
        // not installed, and the refusal text is shown as a toast.
        panel.findViewById(R.id.views_share_weixin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败: 请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The panel closes even though sharing failed.
        assertTrue(!panel.isShowing());
    }

    @Test
    public void shareBeforeTheDetailsArriveLeavesTheScreenOpen() {
        // These screens are started directly rather than through the launcher, so the value is
        // written before they start.
        SpUtils.setString("timestamp", String.valueOf(System.currentTimeMillis() / 1000)); // stored by the launcher
        // an item the server no longer has (opened from one's comments, say): its details never arrive
        for (Activity a : new Activity[] {
                TestSupport.start(ActHeadLinesDetails.class, new Intent().putExtra("ID", 9999).putExtra("TABLE_TYPE", 3)),
                TestSupport.start(ActDownloadDetaills.class, new Intent().putExtra("ID", 9999).putExtra("TABLE_TYPE", 4))}) {
            // The share button is tapped while no details have arrived; the only requirement is
            // that the screen does not finish.
            TestSupport.click(a, R.id.title_right_image);
            assertTrue(!a.isFinishing());
        }
    }

    @Test
    public void paidDownloadSpendsTheUsersPointsAtTheStandIn() {
        ActMain main = openMain().get();
        // This user starts with 20 points, which drives both price checks below.
        login("13700137000", "wang123456"); // 20 points
        // Storage permission must be granted before downloading; the last test shows the refusal
        // when it is not.
        grantStorage();
        AdapterView<?> files = showChannel(main, 5);

        // 20 points are more than 15: the 15-point manual asks first (declined here)
        ActDownloadDetaills acs = next(main, ActDownloadDetaills.class, files, rowWith(files, "ACS880变频器硬件手册"));
        // The price text appears only once the page has loaded.
        idleUntil("ACS880", () -> "15积分".equals(TestSupport.text(acs, R.id.down_accredit)));
        // askDownload keeps tapping until a new dialog appears; 20 points exceed the 15-point
        // price, so the dialog asks for confirmation.
        assertEquals("下载此资料需要扣除15积分，是否继续？", askDownload(acs));
        // Declined, so no points are taken for this manual.
        answer(R.id.hint_cancel);

        // the 5-point manual: confirmed, the stand-in takes 5 points and the file is saved
        ActDownloadDetaills fx = next(main, ActDownloadDetaills.class, files, rowWith(files, "FX5U编程手册（基本篇）"));
        idleUntil("FX5U", () -> "5积分".equals(TestSupport.text(fx, R.id.down_accredit)));
        assertEquals("下载此资料需要扣除5积分，是否继续？", askDownload(fx));
        // Confirmed: 5 points are deducted, leaving 15.
        answer(R.id.hint_ok);
        // on the phone's mobile network the screen asks once more
        idleUntil("mobile network question", () -> dialogSaying(fx.getString(R.string.hint10)) != null);
        dialogSaying(fx.getString(R.string.hint10)).findViewById(R.id.hint_ok).performClick();
        // The file lands in the gongkongbao folder of external storage, named by the item's code
        // and format.
        File saved = new File(Environment.getExternalStorageDirectory(), "gongkongbao/D03002.pdf");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The download reports completion through a notification whose text ends with the success
        // suffix; the test waits for the first notification to say so.
        idleUntil("download finished", () -> !shadowOf(nm).getAllNotifications().isEmpty() && String.valueOf(
                shadowOf(nm).getAllNotifications().get(0).extras.get(Notification.EXTRA_TEXT)).endsWith("下载成功"));
        assertTrue(saved.length() > 0);
        // shownMessages also covers dialogs already closed, so the save-location notice can still
        // be checked here.
        assertTrue(shownMessages().contains("文件将保存在" + Environment.getExternalStorageDirectory() + "/gongkongbao目录下"));
        // once downloaded, the file downloads again without a deduction: straight to the network question
        idleUntil("repeat download", () -> {
            if (dialogSaying(fx.getString(R.string.hint10)) != null) return true;
            TestSupport.click(fx, R.id.down_load);   // until the check of earlier downloads has come back
            return false;
        });
        // Cancelled so no second download starts.
        dialogSaying(fx.getString(R.string.hint10)).findViewById(R.id.hint_cancel).performClick();

        // 15 points left, not more than 15: the manual is refused now
        ActDownloadDetaills again = next(main, ActDownloadDetaills.class, files, rowWith(files, "ACS880变频器硬件手册"));
        idleUntil("ACS880", () -> "15积分".equals(TestSupport.text(again, R.id.down_accredit)));
        assertEquals("您的积分不足，无法下载此资料", askDownload(again));
    }

    @Test
    public void downloadStopsForAGuestWithoutStorageOrWithoutALink() {
        ActMain main = openMain().get();
        AdapterView<?> files = showChannel(main, 5);
        ActDownloadDetaills manual = next(main, ActDownloadDetaills.class, files, rowWith(files, "S7-1200系统手册"));
        idleUntil("manual", () -> "S7-1200系统手册".equals(TestSupport.text(manual, R.id.down_title)));
        // a guest is sent to log in
        TestSupport.click(manual, R.id.down_load);
        assertEquals(ActLogin.class.getName(), shadowOf(manual).getNextStartedActivity().getComponent().getClassName());
        // storage was not granted when the screen asked
        TestSupport.login();
        // Permissions were not granted in this test, so after logging in the tap ends with a toast
        // instead of a dialog.
        TestSupport.click(manual, R.id.down_load);
        assertEquals("没有读写存储的权限，无法下载", ShadowToast.getTextOfLatestToast());
        // granted, but the certificate has no file to download
        grantStorage();
        ActDownloadDetaills cert = next(main, ActDownloadDetaills.class, files, rowWith(files, "低压断路器CCC认证证书"));
        idleUntil("certificate", () -> "低压断路器CCC认证证书".equals(TestSupport.text(cert, R.id.down_title)));
        TestSupport.click(cert, R.id.down_load);
        // The certificate item has no download link, so the tap ends with this toast.
        assertEquals("暂时没有可用的下载链接", ShadowToast.getTextOfLatestToast());
        // No shown dialog has a hint message, so no price or network question was ever asked.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.hint_message) != null));
    }

    /** Taps download until the screen answers with a dialog (the user's points arrive after the page); its text. */
    private static String askDownload(Activity a) {
        // The dialog already present is remembered so that only a new one counts as the answer.
        Dialog before = ShadowDialog.getLatestDialog();
        idleUntil("download dialog", () -> {
            TestSupport.click(a, R.id.down_load);
            Dialog d = ShadowDialog.getLatestDialog();
            // The tap is repeated on every pass because a tap made before the user's points have
            // arrived produces no dialog.
            return d != null && d != before && d.isShowing();
        });
        return message();
    }

    /**
     * Returns the first showing dialog whose hint_message text equals the given text, or null;
     * dialogs without that view are skipped.
     */
    private static Dialog dialogSaying(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View m = d.findViewById(R.id.hint_message);
            if (d.isShowing() && m != null && text.equals(String.valueOf(((TextView) m).getText()))) return d;
        }
        return null;
    }

    /**
     * Unlike dialogSaying, this ignores isShowing, so messages of dismissed dialogs are included.
     */
    private static List<String> shownMessages() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View m = d.findViewById(R.id.hint_message);
            if (m != null) out.add(String.valueOf(((TextView) m).getText()));
        }
        return out;
    }

    /**
     * Returns an empty string when there is no dialog or it has no hint_message, so a comparison
     * fails with a readable value.
     */
    private static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        View m = d == null ? null : d.findViewById(R.id.hint_message);
        return m == null ? "" : String.valueOf(((TextView) m).getText());
    }

    /**
     * Idling lets the work posted by the click run before the caller checks anything.
     */
    private static void answer(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Logs a seeded user in through ActLogin, as TestSupport.login() does for the demo user. */
    private static void login(String phone, String password) {
        // setup() takes the login screen through create, start and resume before its fields are
        // filled.
        ActivityController<ActLogin> c = Robolectric.buildActivity(ActLogin.class).setup();
        ((EditText) c.get().findViewById(R.id.login_user_name)).setText(phone);
        ((EditText) c.get().findViewById(R.id.login_password)).setText(password);
        c.get().findViewById(R.id.login_btn).performClick();
        // Login completes asynchronously; UserUtils reports when it has succeeded.
        idleUntil("login", UserUtils::isLoginSuccess);
        // The login screen is torn down so it does not remain a live activity in later steps.
        c.pause().stop().destroy();
    }

    /** Opens the screen's comment box with its button, types the comment and sends it. */
    private static void comment(Activity a, int button, String text) {
        TestSupport.click(a, button);
        PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A guest would be sent to login and get no box, so the box must be showing here.
        assertTrue(box.isShowing());
        ((EditText) box.getContentView().findViewById(R.id.views_comment_edit)).setText(text);
        box.getContentView().findViewById(R.id.views_comment_send).performClick();
        // The box closes once the comment is sent; the callers then wait for the list to grow.
        idleUntil("box closed", () -> !box.isShowing());
    }

    private static int icon(Activity a, int id) {
        // Reads which resource the ImageView's current drawable was made from, so the state can be
        // compared as a resource id.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Waits until the detail screen shows its item and the count of its comments, its last reply (the
     * app has one reply listener at a time, so the next screen is opened only after this one is done).
     */
    static void shown(Activity a, String title) {
        // Both the title and a comment count that starts with the count prefix must be present
        // before the caller goes on.
        idleUntil(title, () -> title.equals(TestSupport.text(a, R.id.head_dls_title))
                && TestSupport.text(a, R.id.head_dls_number).startsWith("共"));
    }

    /** The row that shows the text. */
    static int rowWith(AdapterView<?> list, String text) {
        ListAdapter a = (ListAdapter) list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            // getView with no recycled view builds a fresh row for every position, so rows not on
            // screen are searched too.
            if (InformationFilterTest.hasText(a.getView(i, null, (ViewGroup) list), text)) return i;
        }
        throw new AssertionError("no row " + text);
    }

    /** The first row of the feed with that TableType. */
    private static int row(AdapterView<?> feed, int tableType) {
        for (int i = 0; i < feed.getAdapter().getCount(); i++) {
            // The feed's adapter holds HeadLinesDetails items, which carry the TableType.
            if (((HeadLinesDetails) feed.getAdapter().getItem(i)).getTableType() == tableType) return i;
        }
        throw new AssertionError("no row of type " + tableType);
    }

    /** Taps the list's row and starts the screen it opens. */
    static <T extends Activity> T next(ActMain main, Class<T> cls, AdapterView<?> list, int position) {
        // tapRow comes from InformationTest; the started screen is then read from main.
        tapRow(list, position);
        return next(main, cls);
    }

    /** A finger's tap on the view inside the recycler view. */
    static void tap(RecyclerView list, View child) {
        // Left and top are in the recycler view's coordinates, so the centre computed here is the
        // point the recycler receives.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, so the recycler sees a short
        // tap with no movement.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the tab or screen started last, started as the app starts it. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() runs the full start lifecycle, so the screen sends its requests just as it does
        // when the app starts it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** What the screen's web view was given: the HTML it loads, or the address it opens. */
    static String web(Activity a, int id) {
        // The SDK web view wraps a platform android.webkit.WebView, returned by getView, which
        // Robolectric's shadow can inspect.
        View v = ((com.tencent.smtt.sdk.WebView) a.findViewById(id)).getView();
        ShadowWebView w = shadowOf((android.webkit.WebView) v);
        // HTML given through loadDataWithBaseURL takes precedence; otherwise the last loaded URL
        // is returned.
        return w.getLastLoadDataWithBaseURL() != null ? w.getLastLoadDataWithBaseURL().data : w.getLastLoadedUrl();
    }
}
