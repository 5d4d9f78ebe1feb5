/*
 * Drives a series' details screen and its price inquiry through Robolectric, against a backend
 * whose data is reset before each test. openHotProduct boots ActMain, logging in first when asked,
 * taps the first hot product on the selection tab and starts the ActHotBrandDetails that tap
 * requested. openEnquiry follows the inquiry button from there into ActEnquiryPrice. Every step
 * that depends on a server reply waits in idleUntil, which pumps the main looper until the screen
 * shows the expected state. The list helpers count, texts, tap, next and start come from
 * SelectionTest, and its closeAll runs after every test.
 */
package galvavo.com.gkw;

import static galvavo.com.gkw.SelectionTest.count;
import static galvavo.com.gkw.SelectionTest.next;
import static galvavo.com.gkw.SelectionTest.start;
import static galvavo.com.gkw.SelectionTest.tap;
import static galvavo.com.gkw.SelectionTest.texts;
import static galvavo.com.gkw.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import galvavo.com.gkw.activity.ActEnquiryPrice;
import galvavo.com.gkw.activity.ActHotBrandDetails;
import galvavo.com.gkw.activity.ActLogin;
import galvavo.com.gkw.activity.ActMain;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.UserUtils;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A series' details (ActHotBrandDetails and its four tabs) and the price inquiry (ActEnquiryPrice). */
@RunWith(RobolectricTestRunner.class)
public class SeriesDetailsTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        // actList is a static list on the application class, so entries left by an earlier test in
        // the same JVM would otherwise carry over into this one.
        GkApplication.actList.clear();
    }

    @After
    public void tearDown() {
        SelectionTest.closeAll();
    }

    @Test
    public void detailsFillTheirFourTabs() {
        // Opened as a guest; the header starts on the series' first model and that model's price.
        ActHotBrandDetails act = openHotProduct(false);
        assertEquals("西门子S7-1200系列", TestSupport.text(act, R.id.hot_brand_title));
        assertEquals("CPU 1211C DC/DC/DC......", TestSupport.text(act, R.id.hot_brand_model));
        assertEquals("1450", TestSupport.text(act, R.id.hot_brand_price_table));

        // parameters: the tree with each parameter's values; a value narrows the models
        ListView parameters = act.findViewById(R.id.hot_par_lsitview);
        // The parameter tree fills only after its reply arrives, so the test waits for at least
        // one row before reading it.
        idleUntil("parameters", () -> count(parameters) > 0);
        assertEquals(Arrays.asList("基本参数", "产品信息", "产品类型", "紧凑型PLC"), texts(parameters).subList(0, 4));
        // A ListView creates views only for rows on screen, so a value further down the tree has
        // no view to click until the list is scrolled to it.
        TextView ac = scrollTo(parameters, "AC220V");
        ((View) ac.getParent()).performClick();
        // Choosing the value swaps the model shown in the header. The wait ends when the header
        // names the AC model, and the asserts that follow check that the price changed along with
        // it.
        idleUntil("models with AC 220V", () -> TestSupport.text(act, R.id.hot_brand_model).startsWith("CPU 1212C"));
        assertEquals("CPU 1212C AC/DC/RLY......", TestSupport.text(act, R.id.hot_brand_model));
        assertEquals("1980", TestSupport.text(act, R.id.hot_brand_price_table));

        // Tab indexes follow the tab layout's order: 1 models, 2 introduction, 3 applications.
        select(act, 1);
        ListView models = act.findViewById(R.id.model_number_listview);
        // texts returns several texts per row, so the first three are the name, the type and the
        // compare button of the first of the four model rows.
        idleUntil("models", () -> count(models) == 4);
        assertEquals(Arrays.asList("CPU 1211C DC/DC/DC", "一体式PLC", "加入对比"), texts(models).subList(0, 3));

        select(act, 2);
        ListView introduce = act.findViewById(R.id.introduce_listview);
        idleUntil("introduction", () -> count(introduce) == 3);
        assertEquals("S7-1200 G2控制器上市，编程与诊断效率提升", texts(introduce).get(0));

        select(act, 3);
        ListView apply = act.findViewById(R.id.apply_listview);
        idleUntil("applications", () -> count(apply) == 3);
        assertEquals(Arrays.asList("[技术资料]", "S7-1200在恒压供水系统中的应用"), texts(apply).subList(0, 2));
    }

    @Test
    public void priceInquiryAddsDeletesAndAsksForAModel() {
        // Logged in, so the added model is stored under the account's id rather than a guest id.
        ActHotBrandDetails act = openHotProduct(true);
        String account = String.valueOf(UserUtils.getAccountID());
        TestSupport.click(act, R.id.hot_brand_contrast);
        // The add is complete once "model_uid" in SpUtils holds this account's id.
        idleUntil("added", () -> account.equals(SpUtils.getString("model_uid")));
        assertEquals("已加入询价表", ShadowToast.getTextOfLatestToast());

        // the waiting tab lists it; delete it
        ActEnquiryPrice price = openEnquiry(act);
        ListView waiting = price.findViewById(R.id.price_inquiry_listview);
        idleUntil("waiting", () -> count(waiting) == 1);
        assertEquals(Arrays.asList("CPU 1211C DC/DC/DC", "价格：", "1450.0"), texts(waiting));
        // The tap selects the row, so the delete that follows applies to it.
        tap(waiting, 0);
        TestSupport.click(price, R.id.price_delete);
        // The wait ends when price_imageview1 becomes visible. At that point the waiting list
        // itself must be GONE.
        idleUntil("deleted", () -> price.findViewById(R.id.price_imageview1).getVisibility() == View.VISIBLE);
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, waiting.getVisibility());

        // add it again and ask for its price: it moves to the answered tab
        TestSupport.click(act, R.id.hot_brand_contrast);
        // The latest toast still reads the delete message here, so waiting for the add message
        // tells this second add apart from the earlier one.
        idleUntil("added", () -> "已加入询价表".equals(ShadowToast.getTextOfLatestToast()));
        // A new ActEnquiryPrice is started so that its waiting list loads again and picks up the
        // re-added model.
        ActEnquiryPrice price2 = openEnquiry(act);
        ListView waiting2 = price2.findViewById(R.id.price_inquiry_listview);
        idleUntil("waiting", () -> count(waiting2) == 1);
        tap(waiting2, 0);
        ((TextView) price2.findViewById(R.id.price_edittext)).setText("10台");
        // The inquiry runs only with a row tapped and a quantity entered.
        TestSupport.click(price2, R.id.price_inquiry);
        idleUntil("asked", () -> "询价成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Its only row moves to the answered tab, which leaves the waiting list hidden.
        idleUntil("waiting empty", () -> waiting2.getVisibility() == View.GONE);
        ((TabLayout) price2.findViewById(R.id.price_tablayout)).getTabAt(1).select();
        ListView answered = price2.findViewById(R.id.already_listview);
        idleUntil("answered", () -> count(answered) == 1);
        assertEquals(Arrays.asList("CPU 1211C DC/DC/DC", "价格:1450.0"), texts(answered));
    }

    @Test
    public void enquiryPriceNeedsASelectionAndALogin() {
        ActHotBrandDetails act = openHotProduct(false);
        TestSupport.click(act, R.id.hot_brand_contrast);
        // String.valueOf turns a null preference into the string "null", so startsWith cannot
        // throw before the guest entry is written.
        idleUntil("added to a guest list", () -> String.valueOf(SpUtils.getString("model_uid")).startsWith("guest"));
        ActEnquiryPrice price = openEnquiry(act);
        ListView waiting = price.findViewById(R.id.price_inquiry_listview);
        idleUntil("waiting", () -> count(waiting) == 1);

        // No row has been tapped yet, so delete only shows a toast.
        TestSupport.click(price, R.id.price_delete);
        assertEquals("请选择要删除的型号", ShadowToast.getTextOfLatestToast());
        tap(waiting, 0);
        TestSupport.click(price, R.id.price_inquiry);
        // As a guest, an inquiry on a picked row starts ActLogin instead of sending anything.
        assertEquals(ActLogin.class.getName(), next().getComponent().getClassName());

        ((TabLayout) price.findViewById(R.id.price_tablayout)).getTabAt(1).select();
        // A condition that is always true makes idleUntil run the main looper exactly once.
        idleUntil("tab", () -> true);
        assertEquals(ActLogin.class.getName(), next().getComponent().getClassName());
        // The answered tab also asks for a login, and the pager stays on page 0.
        assertEquals(0, ((ViewPager) price.findViewById(R.id.price_viewpager)).getCurrentItem());

        // logged in, but with nothing picked
        TestSupport.login();
        // This second tap on the row picked earlier clears the pick, so the inquiry finds nothing
        // selected.
        tap(waiting, 0);
        TestSupport.click(price, R.id.price_inquiry);
        assertEquals("请选择要询价的型号", ShadowToast.getTextOfLatestToast());
        // The refused inquiry leaves the row in the waiting list.
        assertEquals(1, count(waiting));
    }

    // ---- helpers ----

    /** Opens the first hot product of the selection tab, as a user does (logged in or not). */
    static ActHotBrandDetails openHotProduct(boolean login) {
        // The boot intent is obtained before the optional login and before ActMain is started from
        // it.
        Intent boot = SelectionTest.boot();
        if (login) TestSupport.login();
        ActMain main = start(ActMain.class, boot);
        TestSupport.click(main, R.id.main_tab_selection);
        AdapterView<?> hot = main.findViewById(R.id.product_gridview);
        idleUntil("hot products", () -> count(hot) > 0);
        tap(hot, 0);
        // next() returns the intent that the tap on the hot product started.
        ActHotBrandDetails act = start(ActHotBrandDetails.class, next());
        // A non-empty title means the details reply has been applied to the screen.
        idleUntil("details", () -> TestSupport.text(act, R.id.hot_brand_title).length() > 0);
        return act;
    }

    /**
     * Asserts the target class before starting it, so a wrong screen fails here rather than later
     * in a cast.
     */
    static ActEnquiryPrice openEnquiry(ActHotBrandDetails act) {
        TestSupport.click(act, R.id.hot_brand_inquiry);
        Intent intent = next();
        assertEquals(ActEnquiryPrice.class.getName(), intent.getComponent().getClassName());
        return start(ActEnquiryPrice.class, intent);
    }

    /** Scrolls a list until a row shows the text; returns that text's view. */
    static TextView scrollTo(ListView list, String text) {
        // count(list) is read on every round. Each round selects position i, runs the looper once
        // so the list lays out, and searches the visible rows. For example, a value at position 12
        // is found in the round that brings row 12 on screen. If no round finds it, an
        // AssertionError is thrown.
        for (int i = 0; i < count(list); i++) {
            list.setSelection(i);
            idleUntil("scrolled", () -> true);
            TextView found = find(list, text);
            if (found != null) return found;
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the given text exactly, or null when none does.
     */
    static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Selecting the tab is followed by one looper pass, so the tab's page is in place before its
     * list is looked up.
     */
    static void select(ActHotBrandDetails act, int tab) {
        ((TabLayout) act.findViewById(R.id.brand_del_tablayout)).getTabAt(tab).select();
        idleUntil("tab", () -> true);
    }
}
