/*
 * Follows the screens that open web content from ActMain: the settings advert, the points-mall
 * page, the video channel's banner and the mobile-site row. Each test starts from mainScreen,
 * which replays a later launch through the welcome screen, then taps through the UI. started and
 * nextScreen read the intent each screen started, skipping intents without a component. The
 * activity is then built from that intent, and loadedUrl reads back the URL its X5 WebView was
 * asked to load.
 */
package galvavo.com.gkw;

import static galvavo.com.gkw.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;
import galvavo.com.gkw.activity.ActAdvertConnect;
import galvavo.com.gkw.activity.ActAdvertisement2;
import galvavo.com.gkw.activity.ActGkMove;
import galvavo.com.gkw.activity.ActMain;
import galvavo.com.gkw.activity.ActUserSet;
import galvavo.com.gkw.activity.ActVidoAdvert;
import galvavo.com.gkw.fragment.VideoFragment;
import galvavo.com.gkw.tabFragment.InformationFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The advert on the settings screen and the web pages: advert and points-mall page, video advert, mobile site. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Before
    public void setUp() {
        // Resets the backend's data so every test sees the same advert, banner and version
        // records.
        TestSupport.backend();
    }

    @Test
    public void settingsAdvertIsFetchedAndItsPictureOpensItsPage() {
        ActMain main = mainScreen();
        // The login happens after ActMain is already running, and the user tab then reflects it.
        TestSupport.login();
        TestSupport.click(main, R.id.main_tab_user);
        TestSupport.click(main, R.id.my_user_set);
        ActUserSet set = TestSupport.start(ActUserSet.class, started(main, ActUserSet.class));
        TestSupport.click(set, R.id.user_set_advertisement);
        ActAdvertisement2 ad = TestSupport.start(ActAdvertisement2.class, started(set, ActAdvertisement2.class));
        // The advert screen opened from settings keeps adver_time hidden.
        assertEquals(View.GONE, ad.findViewById(R.id.adver_time).getVisibility());

        // a tap before the advert has arrived does nothing; once it is there, it opens the advert's page
        final Intent[] page = new Intent[1];
        // Each round taps the picture and then reads the next started screen. Taps made before the
        // advert reply has arrived start nothing, so the loop keeps going until one tap produces
        // an intent.
        idleUntil("the advert arrives and a tap opens it", () -> {
            ad.findViewById(R.id.adver_image).performClick();
            return (page[0] = nextScreen(ad)) != null;
        });
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes clicks again (its debounce is app-wide)
        assertEquals(ActAdvertConnect.class.getName(), page[0].getComponent().getClassName());
        // The page address travels in the "URL" extra.
        assertEquals("http://www.portal.example/ad/expo.html?from=start", page[0].getStringExtra("URL"));
    }

    @Test
    public void advertPageLoadsItsUrlWithThePointsMallTitleForType1() {
        ActMain main = mainScreen();
        TestSupport.click(main, R.id.main_tab_user);
        TestSupport.click(main, R.id.my_user_integral);
        Intent mall = started(main, ActAdvertConnect.class);
        // getIntExtra falls back to 0, so an intent without a TYPE extra would fail this check.
        assertEquals(1, mall.getIntExtra("TYPE", 0));

        ActAdvertConnect page = TestSupport.start(ActAdvertConnect.class, mall);
        assertEquals(page.getString(R.string.integral_exchange), TestSupport.text(page, R.id.title_center_text));
        assertEquals(mall.getStringExtra("URL"), loadedUrl(page, R.id.adver_webview));

        // any other page keeps the layout's title
        String url = "http://www.portal.example/ad/expo.html?from=feed";
        // This intent has no TYPE extra, so the points-mall title must not be set.
        ActAdvertConnect other = TestSupport.start(ActAdvertConnect.class,
                new Intent().putExtra("URL", url));
        assertNotEquals(page.getString(R.string.integral_exchange), TestSupport.text(other, R.id.title_center_text));
        assertEquals(url, loadedUrl(other, R.id.adver_webview));
    }

    @Test
    public void videoChannelBannerOpensItsAdvertPage() {
        ActMain main = mainScreen();
        ViewPager channels = main.findViewById(R.id.information_viewpager);
        // The video channel is the pager's last page: with six channels its index is 6 - 1 = 5.
        int video = channels.getAdapter().getCount() - 1;
        assertEquals("视频", channels.getAdapter().getPageTitle(video));
        channels.setCurrentItem(video);
        shadowOf(Looper.getMainLooper()).idle();
        VideoFragment fragment = (VideoFragment) ((android.support.v4.app.FragmentStatePagerAdapter) channels.getAdapter())
                .getItem(video);
        Banner banner = fragment.getView().findViewById(R.id.head_lines_banner);
        // Banner wraps a ViewPager inside its own layout, so the pager is found by a depth-first
        // search.
        ViewPager pages = first(banner, ViewPager.class);
        // The banner's pages exist only after its data arrives, so the wait covers both a set
        // adapter and at least one page.
        idleUntil("the video banner", () -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
        // Clicking the first page child stands for the user tapping the banner.
        pages.getChildAt(0).performClick();

        Intent advert = started(main, ActVidoAdvert.class);
        String url = advert.getStringExtra("URL");
        assertTrue(url, url.startsWith("http://www.portal.example/video/"));
        ActVidoAdvert page = TestSupport.start(ActVidoAdvert.class, advert);
        assertEquals(url, loadedUrl(page, R.id.video_banner_advert));
        // While the advert page loads, a waiting dialog is on screen.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertNotNull(wait);
        assertTrue(wait.isShowing());
    }

    @Test
    public void myTabRowOpensTheMobileSite() {
        ActMain main = mainScreen();
        TestSupport.click(main, R.id.main_tab_user);
        TestSupport.click(main, R.id.my_user_gk_move);
        ActGkMove site = TestSupport.start(ActGkMove.class, started(main, ActGkMove.class));
        assertEquals(site.getString(R.string.gk_move), TestSupport.text(site, R.id.title_center_text));
        assertEquals("http://m.portal.example/", loadedUrl(site, R.id.move_webview));
    }

    // ---- helpers ----------------------------------------------------------------------------------

    /** A later start from the launcher: the splash, then ActMain on the news tab. */
    static ActMain mainScreen() {
        // Marks the app as not new, grants the phone permission and returns the intent the welcome
        // screen started.
        Intent next = TestSupport.launchToMain();
        ActMain main = TestSupport.start(ActMain.class, next);
        // A later launch must open ActMain with InformationFragment in main_content.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof InformationFragment);
        return main;
    }

    /** The next activity the screen started, which must be of the given class (permission requests skipped). */
    private static Intent started(Activity from, Class<?> cls) {
        // Fails with the class's simple name when no screen was started, and with both names when
        // another class was started.
        Intent next = nextScreen(from);
        assertNotNull(cls.getSimpleName() + " not started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The next screen started, or null; the system's permission dialogs (no component) are skipped. */
    static Intent nextScreen(Activity from) {
        // Intents without a component, such as the system's permission requests, are discarded.
        // Null is returned once the queue of started intents is empty.
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** The URL the screen's X5 web view was told to load. */
    private static String loadedUrl(Activity page, int id) {
        WebView web = page.findViewById(id);
        // Reads back the URL the X5 view was given, not a page that actually loaded.
        return web.getUrl();
    }

    /**
     * Depth-first search, root included, that returns the first view of the given type in child
     * order, or null when there is none.
     */
    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
