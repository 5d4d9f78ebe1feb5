/*
 * Drives the product-selection screens under Robolectric the way a user would, by clicking views
 * and tapping rows, and checks what each screen shows and where it leads. Every activity is built
 * through start(), which records its controller in OPEN so that tearDown's closeAll() can destroy
 * them all. Started activities are only recorded, not launched, so next() takes each recorded
 * intent and the test starts it itself. Replies arrive asynchronously, so checks wait through
 * idleUntil on adapter counts. Tests share static state through OPEN, SpUtils and
 * ModelSelectionConstant, which setUp resets.
 */
package galvavo.com.gkw;

import static galvavo.com.gkw.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import galvavo.com.gkw.activity.ActBrandScreen;
import galvavo.com.gkw.activity.ActHotBrandDetails;
import galvavo.com.gkw.activity.ActMain;
import galvavo.com.gkw.activity.ActSearchSeries;
import galvavo.com.gkw.activity.ActSelectBrand;
import galvavo.com.gkw.activity.ActSelectedParameters;
import galvavo.com.gkw.activity.ActSelectionModel;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.model.ModelSelectionConstant;
import galvavo.com.gkw.model.SerieslistModelRes;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.view.sortListView.SideBar;
import galvavo.com.gkw.view.sortListView.SortModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Product selection: the selection tab and its twin, brands A-Z, categories, series search, the series list. */
@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        // Static lists outlive a test in the same JVM, so both are reset here to keep one test's
        // leftovers out of the next; selectedParametersOnlyThirdLevelRowsArePicked relies on the
        // selection list starting null.
        GkApplication.actList.clear();
        ModelSelectionConstant.myModelSelectionList = null;
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so no activity from one test stays alive into the next.
        closeAll();
    }

    @Test
    public void selectionTabAndItsTwinShowHotBrandsAndProductsAndOpenThem() {
        // the selection tab of ActMain
        ActMain main = start(ActMain.class, boot());
        TestSupport.click(main, R.id.main_tab_selection);
        // The selection tab is expected to show 8 hot products, while its twin shows 12.
        checkHotLists(main, 8);
        // its twin from "me"
        TestSupport.click(main, R.id.main_tab_user);
        main.findViewById(R.id.my_user_model).performClick();
        // The click only records the intent, so the twin is started by hand from it.
        Intent twin = next();
        assertEquals(ActSelectionModel.class.getName(), twin.getComponent().getClassName());
        checkHotLists(start(ActSelectionModel.class, twin), 12);
    }

    private static void checkHotLists(Activity a, int products) {
        AdapterView<?> brands = a.findViewById(R.id.brands_gridview);
        AdapterView<?> hot = a.findViewById(R.id.product_gridview);
        // Both grids fill from replies; reading texts before both counts are reached would see an
        // empty or partial grid.
        idleUntil("hot lists", () -> count(brands) == 6 && count(hot) == products);
        assertEquals("西门子S7-1200", texts(hot).get(0));
        assertEquals("三菱电机FX5U", texts(hot).get(1));

        // Position 2 is the third brand; the choice is checked in SpUtils, not in intent extras.
        tap(brands, 2);
        assertEquals(3, SpUtils.getInt("brand_id"));
        assertEquals("欧姆龙", SpUtils.getString("brand_name"));
        assertEquals(ActBrandScreen.class.getName(), next().getComponent().getClassName());

        tap(hot, 1);
        Intent details = next();
        assertEquals(ActHotBrandDetails.class.getName(), details.getComponent().getClassName());
        // A missing extra would read as the default 0 and fail against 103.
        assertEquals(103, details.getIntExtra("PRODUCTS_ID", 0));
    }

    @Test
    public void selectionModelRenewsAStaleTimestampThenLoadsBothLists() {
        ActMain main = start(ActMain.class, boot());
        TestSupport.click(main, R.id.main_tab_user);
        // Seconds, not milliseconds: with now at 200000 s, stale is 200000 - 172800 = 27200.
        long stale = System.currentTimeMillis() / 1000 - 2 * 24 * 3600; // the app stayed open for two days
        SpUtils.setString("timestamp", String.valueOf(stale));
        main.findViewById(R.id.my_user_model).performClick();
        ActSelectionModel act = start(ActSelectionModel.class, next());
        AdapterView<?> brands = act.findViewById(R.id.brands_gridview);
        AdapterView<?> hot = act.findViewById(R.id.product_gridview);
        idleUntil("hot lists", () -> count(brands) == 6 && count(hot) == 12);
        // Passes only if the stored stamp moved more than a day past stale, that is, it was
        // renewed to about now; a stamp that was left as it was fails.
        assertTrue(Long.parseLong(SpUtils.getString("timestamp")) > stale + 24 * 3600);
    }

    @Test
    public void selectBrandListsAllBrandsAtoZAndPicksOne() {
        ActSelectBrand act = start(ActSelectBrand.class, fromSelectionTab(R.id.brand_all_btn));
        ListView list = act.findViewById(R.id.brand_listview);
        // The list holds 28 rows; row 0 is left out of the order check, so rows 1 to 27 must carry
        // sort letters already in String natural order.
        idleUntil("all brands", () -> list.getAdapter() != null && list.getAdapter().getCount() == 28);
        List<String> order = new ArrayList<>();
        for (int i = 1; i < 28; i++) order.add(((SortModel) list.getItemAtPosition(i)).getSortLetters());
        List<String> sorted = new ArrayList<>(order);
        Collections.sort(sorted);
        assertEquals(sorted, order);

        // the side bar: "X" brings the first X brand to the top
        SideBar bar = act.findViewById(R.id.brand_sidrbar);
        // indexOf('X') is 23, so the touch lands at (23 + 0.5) / 27, about 0.87 of the height, the
        // middle of the 24th of 27 equal slots.
        touch(bar, ("ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf('X') + 0.5f) / 27f);
        SortModel top = (SortModel) list.getItemAtPosition(list.getFirstVisiblePosition());
        assertEquals("X", top.getSortLetters());
        assertEquals("西门子", top.getBrand_Name());

        // Tapping the row now at the top picks that brand; brand id 1 is then expected in SpUtils.
        tap(list, list.getFirstVisiblePosition());
        assertEquals(1, SpUtils.getInt("brand_id"));
        assertEquals("西门子", SpUtils.getString("brand_name"));
        assertEquals(ActBrandScreen.class.getName(), next().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    @Test
    public void selectedParametersCategoryNarrowsTheSeries() {
        ActSelectedParameters act = start(ActSelectedParameters.class, fromSelectionTab(R.id.model_btn2));
        Intent screen = pickCategory(act, "一体式PLC");
        assertTrue(act.isFinishing());
        ActBrandScreen brandScreen = start(ActBrandScreen.class, screen);
        // The category path appears as three tags, from the first level down to the picked one.
        assertEquals(Arrays.asList("PLC", "小型PLC", "一体式PLC"), texts(brandScreen.findViewById(R.id.parameter_flow_layout)));
        assertSeries(brandScreen, "S7-1200", "FX5U", "XD5");
    }

    @Test
    public void selectedParametersOnlyThirdLevelRowsArePicked() {
        ActSelectedParameters act = start(ActSelectedParameters.class, fromSelectionTab(R.id.model_btn2));
        ListView left = act.findViewById(R.id.selected_listview1);
        idleUntil("categories", () -> left.getAdapter().getCount() > 0);
        tap(left, texts(left).indexOf("PLC"));
        // First- and second-level rows answer with a toast only; the next two asserts prove that
        // no screen was opened and no selection was stored.
        assertEquals("第一级  不可点击", ShadowToast.getTextOfLatestToast());
        tap(left, texts(left).indexOf("小型PLC"));
        assertEquals("第二级  不可点击", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        assertNull(ModelSelectionConstant.myModelSelectionList);
    }

    @Test
    public void searchSeriesFindsSeriesByModelTextAndOpensOne() {
        ActSearchSeries act = start(ActSearchSeries.class, fromSelectionTab(R.id.model_btn1));
        ListView list = act.findViewById(R.id.series_listview);
        ((EditText) act.findViewById(R.id.series_edittext)).setText("64MR");
        idleUntil("series found", () -> count(list) > 0);
        assertEquals(Arrays.asList("三菱电机FX5U"), texts(list));
        tap(list, 0);
        Intent details = next();
        assertEquals(ActHotBrandDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(103, details.getIntExtra("PRODUCTS_ID", 0));
    }

    @Test
    public void searchSeriesWithoutHitShowsTheTipAndCancelClears() {
        ActSearchSeries act = start(ActSearchSeries.class, fromSelectionTab(R.id.model_btn1));
        ListView list = act.findViewById(R.id.series_listview);
        View tip = act.findViewById(R.id.series_tip);
        EditText edit = act.findViewById(R.id.series_edittext);
        edit.setText("S7");
        idleUntil("series found", () -> count(list) == 2);
        // A text with no hit must hide the list and show the tip; cancel then empties the field
        // and hides the tip again.
        edit.setText("S7-9999");
        idleUntil("tip", () -> tip.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        TestSupport.click(act, R.id.cancel_btn);
        assertEquals("", edit.getText().toString());
        assertEquals(View.GONE, tip.getVisibility());
    }

    @Test
    public void brandScreenListsSeriesPagedAndReloadsWhenATagIsRemoved() {
        // a hot brand on the selection tab, then a category through "参数选型"
        ActMain main = start(ActMain.class, boot());
        TestSupport.click(main, R.id.main_tab_selection);
        AdapterView<?> brands = main.findViewById(R.id.brands_gridview);
        idleUntil("hot brands", () -> count(brands) > 0);
        tap(brands, 0);
        ActBrandScreen first = start(ActBrandScreen.class, next());
        assertEquals(Arrays.asList("西门子"), texts(first.findViewById(R.id.brand_flow_layout)));
        assertSeries(first, "S7-1200", "S7-1500", "精智面板");
        // The category button on this screen opens ActSelectedParameters; picking there opens a
        // new ActBrandScreen and finishes this one.
        TestSupport.click(first, R.id.screen_btn2);
        ActBrandScreen screen = start(ActBrandScreen.class,
                pickCategory(start(ActSelectedParameters.class, next()), "一体式PLC"));
        assertTrue(first.isFinishing());
        // With both a brand and a category set, only the series matching both remain.
        assertSeries(screen, "S7-1200");

        // removing the category tag, then the brand tag, reloads
        ViewGroup categoryTags = screen.findViewById(R.id.parameter_flow_layout);
        // Removing the category tag leaves the brand alone, so the brand's three series come back.
        categoryTags.getChildAt(0).performClick();
        assertSeries(screen, "S7-1200", "S7-1500", "精智面板");
        ViewGroup brandTags = screen.findViewById(R.id.brand_flow_layout);
        brandTags.getChildAt(0).performClick();
        // Removing the brand tag resets brand_id to 0, and the unfiltered list then loads 10
        // series a page.
        assertEquals(0, SpUtils.getInt("brand_id"));
        ListView list = screen.findViewById(R.id.parameter_listview);
        idleUntil("all series", () -> count(list) == 10);

        // the next page comes at the end of the list
        loadMore(screen.findViewById(R.id.screen_refresh));
        // A pull at the end of the list appends the second page, giving 20 rows.
        idleUntil("page 2", () -> count(list) == 20);

        // a series opens its details; coming back reloads the first page
        tap(list, 19);
        Intent details = next();
        assertEquals(ActHotBrandDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(120, details.getIntExtra("PRODUCTS_ID", 0));
        // Returning through restart and resume reloads from the first page, so the count first has
        // to move off 20 before it is checked for 10.
        controllerOf(screen).pause().stop().restart().resume();
        idleUntil("reloaded", () -> count(list) != 20);
        assertEquals(10, count(list));
    }

    // ---- helpers ----

    private static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();

    /** Starts an activity with the given intent and runs it to resumed; closeAll() ends it. */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs the activity through create, start and resume and makes it visible before
        // it is returned.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        OPEN.add(c);
        return c.get();
    }

    static ActivityController<? extends Activity> controllerOf(Activity a) {
        // Matches by identity, so only an activity built by start() is found; any other fails the
        // test at once.
        for (ActivityController<? extends Activity> c : OPEN) if (c.get() == a) return c;
        throw new AssertionError(a + " was not started here");
    }

    /** Ends every activity a test started, newest first, as leaving the app does (their onDestroy runs). */
    static void closeAll() {
        // Newest first, so a screen is destroyed before the screens it was opened from; ones
        // already destroyed are left alone.
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = OPEN.get(i);
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        OPEN.clear();
    }

    /** Starts the app as the launcher does, up to the ActMain intent (the time stamp is then stored). */
    static Intent boot() {
        return TestSupport.launchToMain();
    }

    /** Picks a third-level category on ActSelectedParameters; returns the ActBrandScreen it opens. */
    static Intent pickCategory(ActSelectedParameters act, String name) {
        ListView left = act.findViewById(R.id.selected_listview1);
        idleUntil("categories", () -> left.getAdapter().getCount() > 0);
        tap(left, texts(left).indexOf(name));
        Intent screen = next();
        assertEquals(ActBrandScreen.class.getName(), screen.getComponent().getClassName());
        return screen;
    }

    /** Waits until ActBrandScreen shows these series (a reply replaces the list). */
    static void assertSeries(ActBrandScreen screen, String... expected) {
        ListView list = screen.findViewById(R.id.parameter_listview);
        List<String> want = Arrays.asList(expected);
        try {
            // On a timeout the catch below repeats the check with assertEquals, so the failure
            // shows the expected and actual names side by side.
            idleUntil("series " + want, () -> names(list).equals(want));
        } catch (AssertionError e) {
            assertEquals(want, names(list));
        }
    }

    static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            // Each adapter item must be a series bean; any other item type fails with a
            // ClassCastException.
            out.add(((SerieslistModelRes.DataBean.ProductsListBean) list.getItemAtPosition(i)).getProductsName());
        }
        return out;
    }

    /** Scrolls the list inside to its end and drags up, as a user does to see more. */
    static void loadMore(ViewGroup refresh) {
        // Without a ScrollView inside, the pull below still runs, just without scrolling first.
        ScrollView scroll = find(refresh, ScrollView.class);
        // Scrolling by the full height of the content puts the view at its end, where a pull asks
        // for the next page.
        if (scroll != null) scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger moves 60 px up from the centre between down and up, 10 ms apart, to read as a
        // drag and not a tap.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y - 60, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y - 60, 0));
    }

    static <T extends View> T find(View v, Class<T> type) {
        // Depth first, the view itself before its children; returns the first match, or null if
        // there is none.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Opens a screen through its button on the selection tab, as a user does. */
    static Intent fromSelectionTab(int button) {
        ActMain main = start(ActMain.class, boot());
        TestSupport.click(main, R.id.main_tab_selection);
        TestSupport.click(main, button);
        // The ActMain started here stays open until closeAll(), under the screen it leads to.
        return next();
    }

    /** A finger on the side bar at the given fraction of its height. */
    static void touch(View v, float fraction) {
        // A fraction of 0 is the top edge and 1 the bottom edge.
        float y = v.getHeight() * fraction;
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, v.getWidth() / 2f, y, 0));
        // The 100 ms idle lets work posted by the touch run before the caller reads the list.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    static int count(AdapterView<?> v) {
        // A view with no adapter yet counts as 0, so a wait can start before the first reply
        // arrives.
        return v.getAdapter() == null ? 0 : v.getAdapter().getCount();
    }

    /** The next screen the app started (permission requests left aside). */
    static Intent next() {
        Intent i;
        do {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        return i;
    }

    /** Taps row {@code pos} of a list or grid as a user does. */
    static void tap(AdapterView<?> v, int pos) {
        // Idling first lets pending adapter and layout updates settle, so the rows match the data.
        shadowOf(Looper.getMainLooper()).idle();
        View row = v.getChildAt(pos - v.getFirstVisiblePosition());
        // A row that is not laid out, for example off screen, is built from the adapter just for
        // the click.
        if (row == null) row = v.getAdapter().getView(pos, null, (ViewGroup) v);
        v.performItemClick(row, pos, v.getAdapter().getItemId(pos));
        // Runs work posted by the click listener, such as starting a screen, before the caller
        // checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts under a view. */
    static List<String> texts(View v) {
        // Idles first so that text set by replies already handled is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not visible is skipped with all of its children, so hidden tips and gone
        // lists add no text.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so indexes in the result count only views that show text.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
