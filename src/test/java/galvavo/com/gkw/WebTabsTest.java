/*
 * Exercises ActMain's three web tabs (forum, live and events), whose fragments host an X5 WebView.
 * Under Robolectric each one wraps an android.webkit.WebView that is read through ShadowWebView. A
 * tab index t picks the matching entries of TABS, WEB_VIEWS, FRAGMENTS and PAGES. Tests press a
 * tab with click, locate the shown fragment and then act as the page would: they call the GKApp
 * bridge by reflection, follow links through the web view client, or request a file through the
 * chrome client and answer the chooser ActMain started. Every step idles the main looper, so
 * posted work has run before it is checked.
 */
package galvavo.com.gkw;

import static galvavo.com.gkw.TestSupport.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import galvavo.com.gkw.activity.ActLogin;
import galvavo.com.gkw.activity.ActMain;
import galvavo.com.gkw.activity.ActRegister;
import galvavo.com.gkw.tabFragment.AmusementFragment;
import galvavo.com.gkw.tabFragment.ForumFragment;
import galvavo.com.gkw.tabFragment.LiveBroadcastFragment;
import galvavo.com.gkw.utils.UserUtils;
import java.lang.reflect.Method;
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
import org.robolectric.shadows.ShadowWebView;

/** The web tabs of ActMain (forum, live, events): their pages in the X5 web view, the JavaScript bridge, the file chooser. */
@RunWith(RobolectricTestRunner.class)
public class WebTabsTest {

    /**
     * The four arrays are indexed together: entry t of each belongs to the same tab, so reordering
     * one means reordering all of them.
     */
    private static final int[] TABS = {R.id.main_tab_forum, R.id.main_tab_live, R.id.main_tab_amusement};
    private static final int[] WEB_VIEWS = {R.id.forum_webview, R.id.model_webview, R.id.amu_webview};
    private static final Class<?>[] FRAGMENTS = {ForumFragment.class, LiveBroadcastFragment.class, AmusementFragment.class};
    private static final String[] PAGES = {"https://bbs.sitehub.example/m/MBMain/Index", "https://online.portal.example/",
            "https://pic.sitehub.example/UploadFile/company/sitehub_app.htm"};

    /**
     * Set by each test before the helpers run, because shown, web, chooser and pick all read it.
     */
    private ActMain main;

    @Before
    public void setUp() {
        // Resets the backend's data, including the demo user used by TestSupport.login.
        TestSupport.backend();
    }

    @Test
    public void eachWebTabLoadsItsPageAndItsBridgeOpensLoginAndRegisterSharesAndLogsOut() throws Exception {
        // Each round logs in again, because the round ends by logging out through the bridge.
        for (int t = 0; t < TABS.length; t++) {
            TestSupport.login();
            // Each round uses a new ActMain, so the logout from the previous round does not show
            // through.
            main = TestSupport.start(ActMain.class, new Intent());
            click(main, R.id.main_tab_user);
            // The user tab showing the demo user's name confirms that the login took effect before
            // the web tab opens.
            assertEquals("演示用户", TestSupport.text(main, R.id.my_user_name));
            click(main, TABS[t]);
            ShadowWebView web = web(t);
            assertEquals(PAGES[t], web.getLastLoadedUrl());
            // The retry layout stays hidden while the network is up.
            assertEquals(View.GONE, shown(t).findViewById(R.id.network_layout).getVisibility());
            // Only the forum tab's first load is checked for the AccessToken header equal to the
            // stored token.
            if (t == 0) assertEquals(UserUtils.getAccessToken(), web.getLastAdditionalHttpHeaders().get("AccessToken"));
            // The page reaches the app through the interface registered under the name "GKApp".
            Object bridge = web.getJavascriptInterface("GKApp");

            // The bridge methods take only Strings, so the empty strings make js match the
            // two-argument signature.
            js(bridge, "AppJumpLogin", "", "");
            assertEquals(ActLogin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            js(bridge, "AppJumpReg", "", "");
            assertEquals(ActRegister.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // AppShare takes four Strings. The call opens the share dialog with its WeChat option,
            // and the login stays in place.
            js(bridge, "AppShare", "标题", "内容", "http://bbs.sitehub.example/m/thread/1", "");
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.views_share_weixin));
            assertTrue(UserUtils.isLoginSuccess());
            js(bridge, "AppJumpOutLogin", "", "");
            // The fragment's name is the message, so a failure shows which tab's bridge did not
            // log out.
            assertFalse(FRAGMENTS[t].getSimpleName(), UserUtils.isLoginSuccess());
            click(main, R.id.main_tab_user);
            // After logout the user tab shows the login label again.
            assertEquals("登录", TestSupport.text(main, R.id.my_user_name));
        }
    }

    @Test
    public void aShareReplyAfterTheTabsAreClosedDoesNotCrash() throws Exception {
        // The controller is kept so the activity can be destroyed while a reply is still pending.
        ActivityController<ActMain> c = Robolectric.buildActivity(ActMain.class, new Intent()).setup();
        main = c.get();
        click(main, R.id.main_tab_forum);
        js(web(0).getJavascriptInterface("GKApp"), "AppShare", "标题", "内容", "http://bbs.sitehub.example/m/thread/1", "");
        // Choosing the WeChat option starts a request whose reply arrives only after the activity
        // is gone.
        ShadowDialog.getLatestDialog().findViewById(R.id.views_share_weixin).performClick();
        c.pause().stop().destroy(); // the reply is still on its way
        // There is no assertion: the test passes as long as delivering the late reply throws
        // nothing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutNetworkAWebTabShowsTheRetryLayoutAndRetryLoadsThePage() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so each round can restore it after going offline.
        NetworkInfo network = cm.getActiveNetworkInfo();
        main = TestSupport.start(ActMain.class, new Intent());
        for (int t = 0; t < TABS.length; t++) {
            // A null active network makes the tab see no connection; it is cleared before every
            // tab is pressed.
            shadowOf(cm).setActiveNetworkInfo(null);
            click(main, TABS[t]);
            View retry = shown(t).findViewById(R.id.network_layout);
            assertEquals(View.VISIBLE, retry.getVisibility());
            // With no connection, nothing is loaded into the web view.
            assertNull(web(t).getLastLoadedUrl());
            // A retry while still offline only shows the no-network toast.
            retry(t);
            assertEquals("网络连接不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());

            shadowOf(cm).setActiveNetworkInfo(network);
            retry(t);
            // Once the network is back, a retry hides the layout and loads the tab's start page.
            assertEquals(View.GONE, retry.getVisibility());
            assertEquals(PAGES[t], web(t).getLastLoadedUrl());
        }
    }

    /** Without network the live tab shows its retry layout and no loading dialog over it. */
    @Test
    public void withoutNetworkTheLiveTabShowsNoLoadingDialog() {
        // Only the live tab is checked here.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        main = TestSupport.start(ActMain.class, new Intent());
        shadowOf(cm).setActiveNetworkInfo(null);
        click(main, TABS[1]);
        assertEquals(View.VISIBLE, shown(1).findViewById(R.id.network_layout).getVisibility());
        // Passes whether no dialog was ever created or the latest one is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The live tab's bridge acts only on its portal's pages; the forum sends the login token only to its own
     * host over https and, for a logged-in user, reopens the last forum page when the tab is shown again.
     */
    @Test
    public void theBridgeAndTheLoginTokenStayWithTheirOwnSites() throws Exception {
        TestSupport.login();
        // A non-empty token makes the header checks that follow meaningful.
        assertFalse(UserUtils.getAccessToken().isEmpty());
        main = TestSupport.start(ActMain.class, new Intent());
        click(main, TABS[1]);
        // The live tab is moved to another site's page before its bridge is called.
        follow(1, "http://www.shop.example/p/1");
        js(web(1).getJavascriptInterface("GKApp"), "AppJumpLogin", "", "");
        // On a page outside its portal, the bridge starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        click(main, TABS[0]);
        follow(0, "http://www.shop.example/p/2");
        // The token header is left out both for another host and for the forum's own host over
        // plain http.
        assertFalse(web(0).getLastAdditionalHttpHeaders().containsKey("AccessToken"));
        follow(0, "http://bbs.sitehub.example/m/thread/8"); // its own host, but not over TLS
        assertFalse(web(0).getLastAdditionalHttpHeaders().containsKey("AccessToken"));
        follow(0, "https://bbs.sitehub.example/m/thread/9");
        // Only an https page on the forum's host gets the token.
        assertEquals(UserUtils.getAccessToken(), web(0).getLastAdditionalHttpHeaders().get("AccessToken"));
        click(main, TABS[2]);
        click(main, TABS[0]);
        // Leaving the forum tab and coming back reloads the last forum page, again with the token.
        assertEquals("https://bbs.sitehub.example/m/thread/9", web(0).getLastLoadedUrl());
        assertEquals(UserUtils.getAccessToken(), web(0).getLastAdditionalHttpHeaders().get("AccessToken"));
    }

    /** The user taps a link on the page; the tab's web view client opens it in the same web view. */
    private void follow(int t, String url) {
        // A true return means the tab's client handled the link itself, and the web view's last
        // load must be that link.
        assertTrue(web(t).getWebViewClient().shouldOverrideUrlLoading(webView(t), url));
        assertEquals(url, web(t).getLastLoadedUrl());
    }

    /**
     * The forum gets the pick through ActMain's "pictureCallback" broadcast, the events tab through onActivityResult;
     * both for the file chooser of Android 5+ and the older openFileChooser entry (Android 4.x, the X5 core).
     */
    @Test
    public void aFileChooserOnThePageGetsThePickedFileBackOrNothingWhenCancelled() throws Exception {
        // Only the forum (index 0) and events (index 2) tabs are checked; the live tab is left
        // out.
        main = TestSupport.start(ActMain.class, new Intent());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        for (int t : new int[]{0, 2}) {
            click(main, TABS[t]);
            // The array holder lets the lambda store the result that the page callback receives.
            Uri[][] got = new Uri[1][];
            pick(showFileChooser(t, v -> got[0] = v), Activity.RESULT_OK, new Intent().setData(picked));
            assertArrayEquals(FRAGMENTS[t].getSimpleName(), new Uri[]{picked}, got[0]);
            // A cancelled pick hands the page an empty array rather than null.
            pick(showFileChooser(t, v -> got[0] = v), Activity.RESULT_CANCELED, null);
            assertArrayEquals(new Uri[0], got[0]);

            // Starting from Uri.EMPTY means an untouched callback fails the check that follows.
            Uri[] old = {Uri.EMPTY};
            ValueCallback<Uri> page = v -> old[0] = v;
            // The three-argument openFileChooser is not declared on
            // android.webkit.WebChromeClient, so it is looked up by reflection on the client's own
            // class.
            Method open = web(t).getWebChromeClient().getClass()
                    .getMethod("openFileChooser", ValueCallback.class, String.class, String.class);
            open.setAccessible(true);
            open.invoke(web(t).getWebChromeClient(), page, "image/*", "");
            // The older entry starts its chooser with request code 4; the Android 5+ path uses 2.
            pick(chooser(4), Activity.RESULT_OK, new Intent().setData(picked));
            assertEquals(FRAGMENTS[t].getSimpleName(), picked, old[0]);
        }
    }

    private void retry(int t) {
        shown(t).findViewById(R.id.network_btn).performClick();
        // Calls retry and then idles the looper, so the next retry click can be accepted.
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next click through after this
    }

    /** The page asks for a file (Android 5+). */
    private ShadowActivity.IntentForResult showFileChooser(int t, ValueCallback<Uri[]> page) {
        web(t).getWebChromeClient().onShowFileChooser(webView(t), page, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });
        // Reads the chooser started with request code 2, the one used by the Android 5+ path.
        return chooser(2);
    }

    /** The chooser ActMain started for a result, for a file of the page's type. */
    private ShadowActivity.IntentForResult chooser(int requestCode) {
        // Takes the next intent started for a result and checks that it is a chooser whose wrapped
        // intent asks for images.
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals(requestCode, chooser.requestCode);
        assertEquals("image/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        return chooser;
    }

    private void pick(ShadowActivity.IntentForResult chooser, int resultCode, Intent data) {
        // Delivers the result to ActMain for the chooser's intent, and the idle that follows lets
        // the tab pass it on to the page.
        shadowOf(main).receiveResult(chooser.intent, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private android.webkit.WebView webView(int t) {
        // getView exposes the system WebView under the X5 wrapper, which is what ShadowWebView
        // reads.
        com.tencent.smtt.sdk.WebView x5 = shown(t).findViewById(WEB_VIEWS[t]);
        return (android.webkit.WebView) x5.getView();
    }

    private ShadowWebView web(int t) {
        return shadowOf(webView(t));
    }

    /** The tab fragment now on screen, which must be the expected one. */
    private View shown(int t) {
        // Returns the view of the first fragment in main_content that is not hidden, after
        // asserting that it is tab t's class.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_content && !f.isHidden()) {
                assertEquals(FRAGMENTS[t], f.getClass());
                return f.getView();
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** The page's script calls the bridge (window.GKApp.name(args)); its work is posted to the main thread. */
    private static void js(Object bridge, String name, String... args) throws Exception {
        // The parameter types are one String per argument: for example, AppShare with four
        // arguments is looked up as (String, String, String, String).
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(name, types);
        m.setAccessible(true);
        // The cast to Object[] passes the strings as the separate arguments rather than as one
        // array argument.
        m.invoke(bridge, (Object[]) args);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
