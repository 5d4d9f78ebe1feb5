/*
 * Checks the filter screens of the download channel (ActScreenAll) and of paper channels 6 to 9
 * (ActApplyScreenAll). A test waits for a channel's list, taps the channel's filter header, takes
 * the intent that tap started, pauses ActMain and builds the filter screen from that intent. Picks
 * are made in the screen's own grids or in drawer fragments. close() then taps confirm, destroys
 * the screen and restarts ActMain so the channel reloads with the filters applied. Results are
 * read back as row titles and header texts. hasText and firstText walk a view tree and are also
 * used by InformationDetailTest.
 */
package galvavo.com.gkw;

import static galvavo.com.gkw.InformationTest.openMain;
import static galvavo.com.gkw.InformationTest.pageOf;
import static galvavo.com.gkw.InformationTest.showChannel;
import static galvavo.com.gkw.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;
import galvavo.com.gkw.activity.ActApplyScreenAll;
import galvavo.com.gkw.activity.ActMain;
import galvavo.com.gkw.activity.ActScreenAll;
import galvavo.com.gkw.fragment.BrandFragment;
import galvavo.com.gkw.fragment.CategoryFragment;
import galvavo.com.gkw.fragment.IndustryFragment;
import galvavo.com.gkw.fragment.ProductFragment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The filters of the download channel (ActScreenAll) and of the four paper channels (ActApplyScreenAll). */
@RunWith(RobolectricTestRunner.class)
public class InformationFilterTest {

    /**
     * Page index of the download channel, as passed to showChannel and pageOf.
     */
    private static final int DOWNLOADS = 5;

    @Before
    public void setUp() {
        InformationTest.freshStart();
    }

    @Test
    public void downloadFiltersNarrowTheListAndResetRestoresIt() {
        ActivityController<ActMain> c = openMain();
        AdapterView<?> list = showChannel(c.get(), DOWNLOADS);
        // Eleven download rows before any filter.
        assertEquals(11, list.getAdapter().getCount());

        // a product from the screen's own grid
        ActivityController<ActScreenAll> s = openScreen(c, DOWNLOADS, R.id.down_layout_screen, ActScreenAll.class);
        // the category and product cells stand as tall as the brand and industry ones: no grid is cut
        for (int grid : new int[] {R.id.all_gridview1, R.id.all_gridview2, R.id.all_gridview4}) {
            // Each of grids 1, 2 and 4 must have a first cell as tall as grid 3's; a shorter cell
            // would cut its grid.
            assertEquals(((ViewGroup) s.get().findViewById(R.id.all_gridview3)).getChildAt(0).getHeight(),
                    ((ViewGroup) s.get().findViewById(grid)).getChildAt(0).getHeight());
        }
        // The product grid's pick alone narrows the list to four titles.
        tapNamed((AdapterView<?>) s.get().findViewById(R.id.all_gridview2), "变频器");
        close(c, s, R.id.screen_all_confirm);
        // listOf waits until exactly four rows are present, because the reload arrives after
        // ActMain resumes.
        assertEquals(Arrays.asList("恒压供水整体解决方案", "MD500系列变频器用户手册", "ACS880变频器硬件手册",
                "C2000系列变频器选型手册"), titles(listOf(c, DOWNLOADS, 4)));
        // The channel's header shows the picked product in place of its plain label.
        assertEquals("变频器", text(c, DOWNLOADS, R.id.down_text_product));

        // the four drawers: category, product, brand (a tap confirms) and industry
        s = openScreen(c, DOWNLOADS, R.id.down_layout_screen, ActScreenAll.class);
        drawer(s.get(), R.id.all_category_btn, CategoryFragment.class, R.id.category_gridview, "用户手册", R.id.category_confirm);
        drawer(s.get(), R.id.all_product_btn, ProductFragment.class, R.id.product_gridview, "变频器", R.id.product_confirm);
        // The brand drawer has no confirm button (0): tapping an entry confirms it.
        drawer(s.get(), R.id.all_brand_btn, BrandFragment.class, R.id.brand_listview, "汇川技术", 0);
        drawer(s.get(), R.id.all_industry_btn, IndustryFragment.class, R.id.product_gridview, "纺织机械", R.id.industry_confirm);
        close(c, s, R.id.screen_all_confirm);
        // With all four picks combined, one row is left.
        assertEquals(Arrays.asList("MD500系列变频器用户手册"), titles(listOf(c, DOWNLOADS, 1)));
        assertEquals(Arrays.asList("用户手册", "变频器", "汇川技术", "纺织机械"), Arrays.asList(
                text(c, DOWNLOADS, R.id.down_text_category), text(c, DOWNLOADS, R.id.down_text_product),
                text(c, DOWNLOADS, R.id.down_text_brand), text(c, DOWNLOADS, R.id.down_text_industry)));

        // reset clears every filter: the whole list and the plain headers come back
        s = openScreen(c, DOWNLOADS, R.id.down_layout_screen, ActScreenAll.class);
        // Reset on the screen clears every pick; confirm then applies the empty filter.
        TestSupport.click(s.get(), R.id.screen_all_reset);
        close(c, s, R.id.screen_all_confirm);
        assertEquals(11, listOf(c, DOWNLOADS, 11).getAdapter().getCount());
        assertEquals(Arrays.asList("类别", "产品", "品牌", "行业"), Arrays.asList(
                text(c, DOWNLOADS, R.id.down_text_category), text(c, DOWNLOADS, R.id.down_text_product),
                text(c, DOWNLOADS, R.id.down_text_brand), text(c, DOWNLOADS, R.id.down_text_industry)));
    }

    @Test
    public void drawerResetThenConfirmDropsTheCategoryAndIndustryPickedBefore() {
        ActivityController<ActMain> c = openMain();
        assertEquals(11, showChannel(c.get(), DOWNLOADS).getAdapter().getCount());
        ActivityController<ActScreenAll> s = openScreen(c, DOWNLOADS, R.id.down_layout_screen, ActScreenAll.class);
        drawer(s.get(), R.id.all_category_btn, CategoryFragment.class, R.id.category_gridview, "用户手册", R.id.category_confirm);
        drawer(s.get(), R.id.all_industry_btn, IndustryFragment.class, R.id.product_gridview, "纺织机械", R.id.industry_confirm);
        // each drawer again: its own reset, then its confirm
        int[][] drawers = {{R.id.all_category_btn, R.id.category_reset, R.id.category_confirm},
                {R.id.all_industry_btn, R.id.industry_reset, R.id.industry_confirm}};
        // Each pass opens the drawer, resets it and confirms, idling after every click so fragment
        // changes and posted work run in order.
        for (int[] d : drawers) {
            s.get().findViewById(d[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            s.get().findViewById(d[1]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            s.get().findViewById(d[2]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        close(c, s, R.id.screen_all_confirm);
        // After both drawers are reset and confirmed, the full eleven rows return and both headers
        // go back to their plain labels.
        assertEquals(11, listOf(c, DOWNLOADS, 11).getAdapter().getCount());
        assertEquals(Arrays.asList("类别", "行业"), Arrays.asList(
                text(c, DOWNLOADS, R.id.down_text_category), text(c, DOWNLOADS, R.id.down_text_industry)));
    }

    /** A drawer opened after a pick in the screen's grid shows that pick, and its confirm keeps it. */
    @Test
    public void drawerConfirmKeepsTheCategoryPickedInTheGridSinceItWasLastUsed() {
        ActivityController<ActMain> c = openMain();
        assertEquals(11, showChannel(c.get(), DOWNLOADS).getAdapter().getCount());
        ActivityController<ActScreenAll> s = openScreen(c, DOWNLOADS, R.id.down_layout_screen, ActScreenAll.class);
        drawer(s.get(), R.id.all_category_btn, CategoryFragment.class, R.id.category_gridview, "用户手册", R.id.category_confirm);
        // A grid pick made after the drawer's pick replaces it.
        tapNamed((AdapterView<?>) s.get().findViewById(R.id.all_gridview1), "选型手册");
        // Reopening the category drawer and confirming without a tap keeps the grid's pick, not
        // the drawer's earlier one.
        s.get().findViewById(R.id.all_category_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        s.get().findViewById(R.id.category_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        close(c, s, R.id.screen_all_confirm);
        assertEquals("选型手册", text(c, DOWNLOADS, R.id.down_text_category));
        // That category leaves two rows.
        assertEquals(2, listOf(c, DOWNLOADS, 2).getAdapter().getCount());
    }

    @Test
    public void paperFiltersNarrowEachPaperChannelAndResetRestoresIt() {
        ActivityController<ActMain> c = openMain();
        // application: the product drawer; installation: the brand drawer; usage: the industry drawer;
        // repair: the screen's brand grid
        Object[][] cases = {
                {6, "product", "变频器", "变频器在风机节能改造中的应用"},
                {7, "brand", "威纶通", "触摸屏与PLC通讯连接设置步骤"},
                {8, "industry", "食品饮料", "光电传感器灵敏度调节方法"},
                {9, "grid", "安川", "伺服驱动器编码器报警的维修实例"}};
        // Each case: channel page, how the pick is made, entry name, and the single title expected
        // afterwards.
        for (Object[] k : cases) {
            int channel = (Integer) k[0];
            String name = (String) k[2];
            // Each paper channel starts with three rows.
            assertEquals(3, showChannel(c.get(), channel).getAdapter().getCount());
            ActivityController<ActApplyScreenAll> s =
                    openScreen(c, channel, R.id.curr_layout_screen, ActApplyScreenAll.class);
            switch ((String) k[1]) {
                case "product":
                    drawer(s.get(), R.id.all_product_btn, ProductFragment.class, R.id.product_gridview, name,
                            R.id.product_confirm);
                    break;
                case "brand":
                    drawer(s.get(), R.id.all_brand_btn, BrandFragment.class, R.id.brand_listview, name, 0);
                    break;
                case "industry":
                    // Passing product_gridview2 makes drawer() first wait for the industry list
                    // and tap industry_last, then look the entry up in product_gridview2.
                    drawer(s.get(), R.id.all_industry_btn, IndustryFragment.class, R.id.product_gridview2, name,
                            R.id.industry_confirm);
                    break;
                default:
                    // Cases that name no drawer pick from the screen's brand grid (all_gridview3).
                    tapNamed((AdapterView<?>) s.get().findViewById(R.id.all_gridview3), name);
            }
            close(c, s, R.id.screen_all_confirm);
            // Each pick leaves exactly one row, the title named in the case.
            assertEquals(Arrays.asList(k[3]), titles(listOf(c, channel, 1)));

            s = openScreen(c, channel, R.id.curr_layout_screen, ActApplyScreenAll.class);
            TestSupport.click(s.get(), R.id.screen_all_reset);
            close(c, s, R.id.screen_all_confirm);
            // Reset and confirm bring back all three rows and the plain headers.
            assertEquals(3, listOf(c, channel, 3).getAdapter().getCount());
            assertEquals(Arrays.asList("产品", "品牌", "行业"), Arrays.asList(text(c, channel, R.id.curr_text_product),
                    text(c, channel, R.id.curr_text_brand), text(c, channel, R.id.curr_text_industry)));
        }
    }

    @Test
    public void downloadFilterOpenedBeforeItsOptionsStillTakesACategory() {
        ActivityController<ActMain> c = openMain();
        // ActMain is paused and stopped as it would be behind the filter screen.
        c.pause().stop();
        // opened before the tab's options arrived: the screen comes without BUNDLE
        ActivityController<ActScreenAll> s = Robolectric.buildActivity(ActScreenAll.class, new Intent()).setup();
        drawer(s.get(), R.id.all_category_btn, CategoryFragment.class, R.id.category_gridview, "用户手册", R.id.category_confirm);
        // The category drawer still works without the options and shows its pick in the screen's
        // category text.
        assertEquals("用户手册", TestSupport.text(s.get(), R.id.all_text_category));
    }

    /** Waits for the channel's filter options, taps its "all filters" header and opens the screen it starts. */
    private static <T extends Activity> ActivityController<T> openScreen(ActivityController<ActMain> c, int channel,
            int header, Class<T> cls) {
        ActMain main = c.get();
        // A one-element array lets the lambda hand the captured intent back out.
        final Intent[] next = new Intent[1];
        // the options arrive with the channel's list; until then the screen would open without them
        idleUntil("filter options", () -> {
            // Tapped on every pass, since a tap before the options arrive starts the screen
            // without BUNDLE.
            pageOf(main, channel).findViewById(header).performClick();
            next[0] = shadowOf(main).getNextStartedActivity();
            return next[0].getExtras().get("BUNDLE") != null;
        });
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        // ActMain is paused and stopped as if the screen covered it; close() restarts it.
        c.pause().stop();
        return Robolectric.buildActivity(cls, next[0]).setup();
    }

    /** Taps the screen's button (confirm or reset-then-confirm); the screen closes and the tab comes back. */
    private static void close(ActivityController<ActMain> c, ActivityController<? extends Activity> s, int button) {
        s.get().findViewById(button).performClick();
        // The button must make the screen finish itself.
        assertEquals(true, s.get().isFinishing());
        s.pause().stop().destroy();
        // Restarting and resuming ActMain is the point where the channel reacts to the result;
        // idling lets the reload begin.
        c.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a drawer, waits for its list, taps the named entry and confirms (confirm 0: the tap confirms). */
    private static void drawer(FragmentActivity a, int opener, Class<? extends Fragment> cls, int listId, String name,
            int confirm) {
        a.findViewById(opener).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = null;
        // If several fragments of the class are present, the last one in the manager's list is
        // used.
        for (Fragment g : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(g)) f = g;
        View root = f.getView();
        if (cls == IndustryFragment.class && listId == R.id.product_gridview2) {
            // The industry drawer's first list (product_gridview) must be loaded before
            // industry_last is tapped.
            idleUntil("industries", () -> ((AdapterView<?>) root.findViewById(R.id.product_gridview)).getAdapter().getCount() > 0);
            root.findViewById(R.id.industry_last).performClick();
        }
        AdapterView<?> list = (AdapterView<?>) root.findViewById(listId);
        // The adapter can be null or empty until the drawer's data arrives.
        idleUntil(cls.getSimpleName() + " list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        tapNamed(list, name);
        // Confirm 0 skips this click, for drawers where the tap itself confirms.
        if (confirm != 0) root.findViewById(confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapNamed(AdapterView<?> list, String name) {
        ListAdapter a = (ListAdapter) list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            View row = a.getView(i, null, (ViewGroup) list);
            if (hasText(row, name)) {
                // The click is performed with the freshly built row, its position and its item id,
                // as a real row tap would pass them.
                list.performItemClick(row, i, a.getItemId(i));
                return;
            }
        }
        throw new AssertionError("no entry " + name);
    }

    /**
     * Exact text match, searched depth-first through every child of a view group.
     */
    static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The channel's list once it holds the expected number of rows. */
    private static AdapterView<?> listOf(ActivityController<ActMain> c, int channel, int rows) {
        AdapterView<?> list = InformationTest.listOf(pageOf(c.get(), channel));
        // Waits for an exact row count, which is how callers know the filtered reload has
        // finished.
        idleUntil("list of " + rows, () -> list.getAdapter().getCount() == rows);
        return list;
    }

    private static String text(ActivityController<ActMain> c, int channel, int id) {
        // Reads a header text on the channel's page, such as a filter label.
        return String.valueOf(((TextView) pageOf(c.get(), channel).findViewById(id)).getText());
    }

    /** The titles the list's rows show (each row's first text). */
    private static List<String> titles(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        ListAdapter a = (ListAdapter) list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) out.add(firstText(a.getView(i, null, (ViewGroup) list)));
        return out;
    }

    static String firstText(View v) {
        // Empty TextViews are skipped, so a row's first non-empty text counts as its title; null
        // when there is none.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return String.valueOf(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = firstText(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
