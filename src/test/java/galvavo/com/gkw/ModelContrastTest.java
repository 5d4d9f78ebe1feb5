/*
 * Robolectric tests that drive three screens through their views: the more-models filter, the
 * model list, and the side-by-side comparison. openMoreModels reaches the filter screen from the
 * selection tab through brand and category screens. Each step captures the started intent with
 * next() and builds the following screen from it with start(). pickForContrast taps a row's add
 * button, and question finds the confirmation dialog that two picks raise. Static state is reset
 * before each test: the activity list and the model selection list.
 */
package galvavo.com.gkw;

import static galvavo.com.gkw.SelectionTest.count;
import static galvavo.com.gkw.SelectionTest.next;
import static galvavo.com.gkw.SelectionTest.pickCategory;
import static galvavo.com.gkw.SelectionTest.start;
import static galvavo.com.gkw.SelectionTest.tap;
import static galvavo.com.gkw.SelectionTest.texts;
import static galvavo.com.gkw.SeriesDetailsTest.scrollTo;
import static galvavo.com.gkw.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import galvavo.com.gkw.activity.ActBrandScreen;
import galvavo.com.gkw.activity.ActMain;
import galvavo.com.gkw.activity.ActModelContrast;
import galvavo.com.gkw.activity.ActModelContrastList;
import galvavo.com.gkw.activity.ActMoreModels;
import galvavo.com.gkw.activity.ActSelectedParameters;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.model.ModelSelectionConstant;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** More models of a brand and category (ActMoreModels), the model list (ActModelContrastList), comparison (ActModelContrast). */
@RunWith(RobolectricTestRunner.class)
public class ModelContrastTest {

    @Before
    public void setUp() {
        // Static state would otherwise carry one test's open screens and picked models into the
        // next, because GkApplication.actList and myModelSelectionList are static.
        TestSupport.backend();
        GkApplication.actList.clear();
        ModelSelectionConstant.myModelSelectionList = null;
    }

    @After
    public void tearDown() {
        // Runs the shared teardown from SelectionTest after every test, including a failed one.
        SelectionTest.closeAll();
    }

    @Test
    public void moreModelsNarrowByAValueThenTwoPickedModelsCompareSideBySide() {
        ActMoreModels more = openMoreModels();
        ListView values = more.findViewById(R.id.more_models_lsitview);
        // Both the parameter rows and the model count load after the screen starts, so the test
        // waits for each before asserting. The unfiltered brand and category give 4 models.
        idleUntil("parameters", () -> count(values) > 0);
        idleUntil("model count", () -> TestSupport.text(more, R.id.more_models).equals("一共有4个型号"));
        ((View) scrollTo(values, "AC220V").getParent()).performClick();
        // Choosing the AC220V value narrows the count from 4 models to 2.
        idleUntil("models with AC 220V", () -> TestSupport.text(more, R.id.more_models).equals("一共有2个型号"));

        // Tapping the count opens the model list. Its intent carries the same category 30111 and
        // brand 1 that openMoreModels checked.
        TestSupport.click(more, R.id.more_models);
        Intent listIntent = next();
        assertEquals(30111, listIntent.getIntExtra("CATEGORY_ID", 0));
        assertEquals(1, listIntent.getIntExtra("BRAND_ID", 0));
        ActModelContrastList list = start(ActModelContrastList.class, listIntent);
        ListView models = list.findViewById(R.id.contrast_listview1);
        // Exactly 2 rows shows that the list applies the value filter, not the 4 unfiltered
        // models.
        idleUntil("models", () -> count(models) == 2);
        pickForContrast(models, 0);
        pickForContrast(models, 1);
        // The second distinct pick brings up the question, and its OK button starts the
        // comparison.
        Dialog ask = question();
        assertEquals("是否前往对比页面", ((TextView) ask.findViewById(R.id.tv_message)).getText().toString());
        ask.findViewById(R.id.btn_ok).performClick();

        ActModelContrast contrast = start(ActModelContrast.class, next());
        ListView rows = contrast.findViewById(R.id.cont_listview);
        idleUntil("compared", () -> count(rows) > 1);
        // The titles follow pick order: row 0 fills the first column and row 1 the second.
        assertEquals("CPU 1212C AC/DC/RLY", TestSupport.text(contrast, R.id.contrast_title_1));
        assertEquals("CPU 1215C AC/DC/RLY", TestSupport.text(contrast, R.id.contrast_title_2));
        assertEquals("系列:S7-1200", TestSupport.text(contrast, R.id.contrast_series_2));
        // The row is found by the first model's value, and the second column of that same row is
        // read. One parameter puts both models' values in a single row.
        View ioRow = (View) scrollTo(rows, "8入/6出").getParent();
        assertEquals("14入/10出", ((TextView) ioRow.findViewById(R.id.cont_item_four_tv2)).getText().toString());
        // the parameter whose values come last in the reply (工作温度) has its row too
        View tempRow = (View) scrollTo(rows, "-20~60℃").getParent();
        assertEquals("-20~60℃", ((TextView) tempRow.findViewById(R.id.cont_item_four_tv2)).getText().toString());
    }

    @Test
    public void moreModelsAndTheModelListKeepTheRulesOfThePick() {
        ActMoreModels more = openMoreModels();
        ListView values = more.findViewById(R.id.more_models_lsitview);
        idleUntil("parameters", () -> count(values) > 0);
        idleUntil("model count", () -> TestSupport.text(more, R.id.more_models).equals("一共有4个型号"));
        TestSupport.click(more, R.id.more_models);
        ActModelContrastList list = start(ActModelContrastList.class, next());
        ListView models = list.findViewById(R.id.contrast_listview1);
        idleUntil("models", () -> count(models) == 4);

        // the same model twice is one pick; cancelling the question drops the picks
        pickForContrast(models, 0);
        pickForContrast(models, 0);
        // One distinct pick is not enough to ask.
        assertNull(question());
        // A second, different row makes two picks, so the question appears.
        pickForContrast(models, 2);
        Dialog ask = question();
        ask.findViewById(R.id.btn_cancel).performClick();
        // A condition that is true at once only lets the pending redraw run.
        idleUntil("redrawn", () -> true);
        assertNull(question());
        assertNull(next());
        // The first four texts are the series and button label of rows 0 and 1. Both show the
        // unpicked label again after the cancel.
        assertEquals(Arrays.asList("S7-1200", "加入对比", "S7-1200", "加入对比"), texts(models).subList(0, 4));
        pickForContrast(models, 1);
        // The picks restarted from zero, so one new pick asks nothing.
        assertNull(question());
        pickForContrast(models, 3);
        question().findViewById(R.id.btn_cancel).performClick();

        // a value that leaves a single model: nothing to compare, the button is off
        ((View) scrollTo(values, "6入/4出").getParent()).performClick();
        idleUntil("one model", () -> TestSupport.text(more, R.id.more_models).equals("一共有1个型号"));
        // The count text doubles as the button, and it stops taking clicks below two models.
        assertFalse(more.findViewById(R.id.more_models).isClickable());
        // a value of the same parameter that matches two models turns it back on
        ((View) scrollTo(values, "14入/10出").getParent()).performClick();
        idleUntil("two models", () -> TestSupport.text(more, R.id.more_models).equals("一共有2个型号"));
        assertTrue(more.findViewById(R.id.more_models).isClickable());
    }

    // ---- helpers ----

    /** The question the model list asks once two models are picked, if it is showing. */
    static Dialog question() {
        // Other dialogs may be open, so only a showing one that has the message view counts. A
        // null result lets tests assert that no question is up.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_message) != null) return d;
        }
        return null;
    }

    /** Taps "加入对比" on a row of the model list. */
    static void pickForContrast(ListView models, int row) {
        // getChildAt takes an index among laid-out children, so the first visible position is
        // subtracted. The row must be on screen, or getChildAt returns null.
        models.getChildAt(row - models.getFirstVisiblePosition()).findViewById(R.id.model_item_db).performClick();
        // Lets the work queued by the click run before the caller checks for a dialog.
        idleUntil("picked", () -> true);
    }

    /** Brand 西门子 from the selection tab, category 一体式PLC, then "更多参数" on ActBrandScreen. */
    static ActMoreModels openMoreModels() {
        ActMain main = start(ActMain.class, SelectionTest.boot());
        TestSupport.click(main, R.id.main_tab_selection);
        AdapterView<?> brands = main.findViewById(R.id.brands_gridview);
        idleUntil("hot brands", () -> count(brands) > 0);
        // Taps the first hot brand, then starts the brand screen from the captured intent.
        tap(brands, 0);
        ActBrandScreen first = start(ActBrandScreen.class, next());
        // This button leads to the parameter screen. pickCategory chooses the category there and
        // returns the intent back to the brand screen.
        TestSupport.click(first, R.id.screen_btn2);
        ActBrandScreen screen = start(ActBrandScreen.class,
                pickCategory(start(ActSelectedParameters.class, next()), "一体式PLC"));
        View moreButton = screen.findViewById(R.id.screen_more);
        assertEquals(View.VISIBLE, moreButton.getVisibility());
        moreButton.performClick();
        Intent intent = next();
        // The intent must name ActMoreModels and carry category 30111 and brand 1, the values the
        // tests above rely on.
        assertEquals(ActMoreModels.class.getName(), intent.getComponent().getClassName());
        assertEquals(30111, intent.getIntExtra("CATEGORY_ID", 0));
        assertEquals(1, intent.getIntExtra("BRAND_ID", 0));
        return start(ActMoreModels.class, intent);
    }
}
