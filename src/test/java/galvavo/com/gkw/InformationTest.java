package galvavo.com.gkw;

import static galvavo.com.gkw.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;
import com.androidkun.xtablayout.XTabLayout;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.youth.banner.Banner;
import galvavo.com.gkw.activity.ActChanneleManage;
import galvavo.com.gkw.activity.ActMain;
import galvavo.com.gkw.model.AllInformationType;
import galvavo.com.gkw.model.DataTransmit;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.tabFragment.InformationFragment;
import galvavo.com.gkw.utils.ChannelUtil;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import okhttp3.OkHttpClient;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The information tab: its eleven channels, refresh and paging, and the channel manager. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    /** The channels ChannelUtil stores on the first start, in that order. */
    static final List<String> CHANNELS =
            Arrays.asList("头条", "要闻", "新品", "政策", "人物", "下载", "应用", "安装", "使用", "维修", "视频");

    @Before
    public void setUp() {
        freshStart();
    }

    @Test
    public void eachChannelFillsItsListFromTheStandIn() {
        ActMain main = openMain().get();
        assertEquals(CHANNELS, tabTitles(main));
        // items per channel in the stand-in's seed: the home feed's first page of 20, then the news of
        // channels 0, 1, 4 and 6, the downloads, the papers of each paper channel, the videos
        int[] expected = {20, 6, 5, 4, 5, 11, 3, 3, 3, 3, 6};
        for (int i = 0; i < CHANNELS.size(); i++) {
            AdapterView<?> list = showChannel(main, i);
            assertEquals(CHANNELS.get(i), expected[i], list.getAdapter().getCount());
            if (i == 0) {
                // the headlines' banner pages through the stand-in's five newest news pictures, with their titles
                Banner banner = (Banner) pageOf(main, 0).findViewById(R.id.head_lines_banner);
                idleUntil("banner", () -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
                assertEquals(5, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
                assertEquals("工业自动化博览会开幕，国产控制器集中亮相", bannerTitle(banner));
                // a forum thread is tagged with its board, a paper with its channel's name
                ListAdapter feed = (ListAdapter) list.getAdapter();
                assertTrue(InformationFilterTest.hasText(feed.getView(4, null, (ViewGroup) list),
                        "【变频】 S7-1200与变频器USS通讯总是超时，求助"));
                assertTrue(InformationFilterTest.hasText(feed.getView(7, null, (ViewGroup) list), "应用"));
            }
        }
        // back on the headlines after every other channel: its rows are there without a pull-down
        tabs(main).getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, listOf(pageOf(main, 0)).getAdapter().getCount());
    }

    @Test
    public void headlinesRefreshOnPullAndLoadTheNextPageAtTheEnd() throws Exception {
        ActMain main = openMain().get();
        final AdapterView<?> list = showChannel(main, 0);
        MaterialRefreshLayout refresh = (MaterialRefreshLayout) pageOf(main, 0).findViewById(R.id.head_lines_refresh);
        MaterialRefreshListener listener = listenerOf(refresh);
        // the feed holds 53 articles, 3 forum threads and an advert: pages of 20, 20 and 17
        listener.onRefreshLoadMore(refresh);
        idleUntil("page 2", () -> list.getAdapter().getCount() == 40);
        listener.onRefreshLoadMore(refresh);
        idleUntil("page 3", () -> list.getAdapter().getCount() == 57);
        listener.onRefreshLoadMore(refresh);
        idleUntil("no more", () -> main.getString(R.string.no_more).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(57, list.getAdapter().getCount());
        assertFalse(loadMore(refresh));

        listener.onRefresh(refresh);
        idleUntil("page 1 again", () -> list.getAdapter().getCount() == 20);
        assertTrue(loadMore(refresh));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        ActMain main = openMain().get();
        final AdapterView<?> list = showChannel(main, 0);
        MaterialRefreshLayout refresh = (MaterialRefreshLayout) pageOf(main, 0).findViewById(R.id.head_lines_refresh);
        MaterialRefreshListener listener = listenerOf(refresh);
        awaitRequests();
        // page 2 fails, as when the network is gone; the next load-more asks for page 2 again, not page 3 (17 rows)
        String proxy = System.clearProperty("https.proxyHost");
        client().connectionPool().evictAll();
        listener.onRefreshLoadMore(refresh);
        awaitRequests();
        System.setProperty("https.proxyHost", proxy);
        assertEquals(20, list.getAdapter().getCount());
        listener.onRefreshLoadMore(refresh);
        idleUntil("the next page", () -> list.getAdapter().getCount() > 20);
        assertEquals(40, list.getAdapter().getCount());
    }

    @Test
    public void channelManagerReordersByDragAndTheTabFollows() {
        ActivityController<ActMain> c = openMain();
        ActMain main = c.get();
        information(main).getView().findViewById(R.id.information_more).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActChanneleManage.class.getName(), intent.getComponent().getClassName());
        c.pause().stop();
        ActivityController<ActChanneleManage> m = Robolectric.buildActivity(ActChanneleManage.class, intent).setup();
        RecyclerView grid = (RecyclerView) m.get().findViewById(R.id.more_type_recyclerview);
        assertEquals(CHANNELS, cells(grid));

        // a long press on "新品" and a drag onto "要闻" swaps the two; a drop onto the first cell is refused
        drag(grid, 2, 1);
        drag(grid, 1, 0);
        List<String> order = new ArrayList<>(CHANNELS);
        order.set(1, "新品");
        order.set(2, "要闻");
        assertEquals(order, cells(grid));

        m.get().findViewById(R.id.title_btn_left).performClick();
        assertTrue(m.get().isFinishing());
        m.pause().stop().destroy();
        c.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(order, tabTitles(main));
        // the second tab now is the new-products channel and lists its news
        assertEquals(5, showChannel(main, 1).getAdapter().getCount());
    }

    /** Once the saved channels were rebuilt, leaving the app and coming back again keeps the chosen channel. */
    @Test
    public void afterTheChannelsAreRebuiltComingBackKeepsTheChosenChannel() {
        ActivityController<ActMain> c = openMain();
        ActMain main = c.get();
        List<AllInformationType> saved = new ArrayList<>();
        for (String name : tabTitles(main)) saved.add(new AllInformationType(name, saved.size() + 1));
        ChannelUtil.modifyChannelInfo(saved);   // as the channel manager stores them
        c.pause().stop();
        c.restart().resume();
        showChannel(main, 1);
        c.pause().stop();
        c.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) information(main).getView().findViewById(R.id.information_viewpager);
        assertEquals(1, pager.getCurrentItem());
    }

    private static List<String> cells(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View cell = grid.getLayoutManager().findViewByPosition(i);
            names.add(String.valueOf(((TextView) cell.findViewById(R.id.more_item_text)).getText()));
        }
        return names;
    }

    /** Presses the cell at from long enough to pick it up, moves it over the cell at to and lets go. */
    private static void drag(RecyclerView grid, int from, int to) {
        View a = grid.getLayoutManager().findViewByPosition(from);
        View b = grid.getLayoutManager().findViewByPosition(to);
        float x = a.getLeft() + a.getWidth() / 2f, y = a.getTop() + a.getHeight() / 2f;
        float tx = b.getLeft() + b.getWidth() / 2f, ty = b.getTop() + b.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        for (int i = 1; i <= 10; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + (tx - x) * i / 10, y + (ty - y) * i / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, tx, ty, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    // ---- shared by the information tests -----------------------------------------------------------

    /**
     * The backend stand-in with its seed, and the app's static filter state as a new process has it
     * (the sandbox keeps static fields from one test to the next).
     */
    static void freshStart() {
        TestSupport.backend();
        try {
            for (Field f : DataTransmit.class.getFields()) {
                if (f.getType() == String.class) f.set(null, "");
                if (f.getType() == boolean.class) f.setBoolean(null, false);
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The start command's path: the launcher screen asks the time stamp and opens ActMain on the news tab;
     * returns once the headlines have loaded, as a user sees them first.
     */
    static ActivityController<ActMain> openMain() {
        Intent next = TestSupport.launchToMain();
        ActivityController<ActMain> c = Robolectric.buildActivity(ActMain.class, next).setup();
        showChannel(c.get(), 0);
        return c;
    }

    static InformationFragment information(ActMain main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof InformationFragment) return (InformationFragment) f;
        }
        throw new AssertionError("no information tab");
    }

    static TabLayout tabs(ActMain main) {
        XTabLayout x = (XTabLayout) information(main).getView().findViewById(R.id.information_tablayout);
        return (TabLayout) x.getChildAt(0);
    }

    /** The channel titles the tab row shows. */
    static List<String> tabTitles(ActMain main) {
        TabLayout tabs = tabs(main);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }

    static View pageOf(ActMain main, int position) {
        ViewPager pager = (ViewPager) information(main).getView().findViewById(R.id.information_viewpager);
        return ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** Taps the channel's tab and waits until its list has items. */
    static AdapterView<?> showChannel(ActMain main, int position) {
        tabs(main).getTabAt(position).select();
        idleUntil("channel " + position + " shown", () -> pageOf(main, position) != null);
        AdapterView<?> list = listOf(pageOf(main, position));
        idleUntil("list of channel " + position, () -> list.getAdapter().getCount() > 0);
        return list;
    }

    static AdapterView<?> listOf(View page) {
        for (int id : new int[]{R.id.head_lines_listview, R.id.currency_listview, R.id.download_listview,
                R.id.curr_listview}) {
            View v = page.findViewById(id);
            if (v != null) return (AdapterView<?>) v;
        }
        throw new AssertionError("no list in the channel");
    }

    /** Taps the list's row at position, as a user does. */
    static void tapRow(AdapterView<?> list, int position) {
        ListAdapter a = (ListAdapter) list.getAdapter();
        list.performItemClick(a.getView(position, null, (ViewGroup) list), position, a.getItemId(position));
    }

    static String bannerTitle(Banner banner) {
        return String.valueOf(((android.widget.TextView) ((ViewGroup) banner.getChildAt(1)).getChildAt(0)).getText());
    }

    static MaterialRefreshListener listenerOf(MaterialRefreshLayout refresh) throws Exception {
        Field f = MaterialRefreshLayout.class.getDeclaredField("listener");
        f.setAccessible(true);
        return (MaterialRefreshListener) f.get(refresh);
    }

    /** The app's HTTP client. */
    static OkHttpClient client() throws Exception {
        Field f = OkHttpClientManager.class.getDeclaredField("okHttpClient");
        f.setAccessible(true);
        return (OkHttpClient) f.get(null);
    }

    /** Waits until the app's requests have ended and their replies or failures have been handled. */
    static void awaitRequests() throws Exception {
        OkHttpClient client = client();
        idleUntil("the requests", () -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean loadMore(MaterialRefreshLayout refresh) throws Exception {
        Field f = MaterialRefreshLayout.class.getDeclaredField("loadMore");
        f.setAccessible(true);
        return f.getBoolean(refresh);
    }
}
