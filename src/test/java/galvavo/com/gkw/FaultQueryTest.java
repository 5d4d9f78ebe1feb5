/*
 * Walks the fault-code lookup from the "me" tab of ActMain: a brand list, then series, then codes,
 * then the answer screen, with a search box on the brand screen and a question form that can be
 * reached from a failed search or from an answer. Lists fill asynchronously from BackendStub, so
 * tap waits until the wanted row is listed, clicks it and returns the intent that starts the next
 * screen. Questions the form sends are read back as JSON from the stub's "faults" control.
 */
package galvavo.com.gkw;

import static galvavo.com.gkw.TestSupport.click;
import static galvavo.com.gkw.TestSupport.idleUntil;
import static galvavo.com.gkw.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import galvavo.com.gkw.activity.ActFaultQuery;
import galvavo.com.gkw.activity.ActFaultQuery1;
import galvavo.com.gkw.activity.ActFaultQuery2;
import galvavo.com.gkw.activity.ActFaultQuery3;
import galvavo.com.gkw.activity.ActFaultQuery4;
import galvavo.com.gkw.activity.ActMain;
import galvavo.com.gkw.view.sortListView.SortModel;
import java.util.function.Function;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.BackendStub;

/** The fault-code query: brand, series and code at the stand-in, the search, and the question form. */
@RunWith(RobolectricTestRunner.class)
public class FaultQueryTest {

    @Before
    public void setUp() {
        // Prepares the backend through TestSupport before any screen is started.
        TestSupport.backend();
    }

    @Test
    public void aCodeIsLookedUpByBrandAndSeriesAndItsAnswerShown() {
        ActFaultQuery brands = TestSupport.start(ActFaultQuery.class, openFromUserTab());
        // The key function picks which SortModel field identifies the row; brands, series and
        // codes are matched by name here.
        ActFaultQuery1 series = TestSupport.start(ActFaultQuery1.class,
                tap(brands, SortModel::getName, "西门子/SIEMENS", ActFaultQuery1.class));
        ActFaultQuery2 codes = TestSupport.start(ActFaultQuery2.class,
                tap(series, SortModel::getName, "MM440变频器", ActFaultQuery2.class));
        ActFaultQuery3 answer = TestSupport.start(ActFaultQuery3.class,
                tap(codes, SortModel::getName, "F0002", ActFaultQuery3.class));

        // The answer screen fills its fields when the reply arrives, so the wait is on the fault
        // code before the other fields are compared.
        idleUntil("the answer", () -> "F0002".equals(text(answer, R.id.fault_code)));
        assertEquals("西门子/SIEMENS", text(answer, R.id.brand));
        assertEquals("MM440变频器", text(answer, R.id.series));
        assertEquals("过电压", text(answer, R.id.phenomenon));
        assertTrue(text(answer, R.id.reason_solve).startsWith("检查电源电压是否在允许范围"));
    }

    @Test
    public void aQuestionWithNameContactAndPicturesIsSentWhenTheSearchFindsNothing() throws Exception {
        ActFaultQuery query = TestSupport.start(ActFaultQuery.class, openFromUserTab());
        search(query, "XYZ999");
        // The latest dialog can be a different one until the empty result arrives, so the wait
        // also requires the hint_ok button.
        idleUntil("the prompt", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.hint_ok) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("搜索不到相关内容，请重新输入查询或提交相关问题描述", ((TextView) prompt.findViewById(R.id.hint_message)).getText().toString());
        prompt.findViewById(R.id.hint_ok).performClick();
        Intent next = shadowOf(query).getNextStartedActivity();
        assertEquals(ActFaultQuery4.class.getName(), next.getComponent().getClassName());

        ActFaultQuery4 form = TestSupport.start(ActFaultQuery4.class, next);
        ((EditText) form.findViewById(R.id.query_name_edit)).setText("张工");
        ((EditText) form.findViewById(R.id.query_name_phone)).setText("13912345678");
        ((EditText) form.findViewById(R.id.query_name_describe)).setText("变频器报XYZ999，手册里查不到");
        // Adds two pictures to the form's grid through PhotoTest's picker helper.
        PhotoTest.pickPicture(form, R.id.query_gridviwe, "fault-1.png");
        PhotoTest.pickPicture(form, R.id.query_gridviwe, "fault-2.png");
        click(form, R.id.query_submit);
        // The form finishes itself once the question is sent.
        idleUntil("sent", form::isFinishing);
        assertEquals("感谢您提交的问题，我们会尽快解决", ShadowToast.getTextOfLatestToast());
        // The search screen stays open under the form.
        assertFalse(query.isFinishing());

        // Each picture contributes one "UploadFile" to the stored JSON, so two pictures split the
        // text into 3 parts.
        idleUntil("both pictures", () -> BackendStub.control("faults").split("UploadFile").length == 3);
        JsonArray questions = JsonParser.parseString(BackendStub.control("faults")).getAsJsonArray();
        // Exactly one question reached the stub.
        assertEquals(1, questions.size());
        JsonObject question = questions.get(0).getAsJsonObject();
        assertEquals("张工", question.get("usename").getAsString());
        assertEquals("13912345678", question.get("phoneVal").getAsString());
        assertEquals("变频器报XYZ999，手册里查不到", question.get("remark").getAsString());
    }

    /** The search needs text; a found code opens its answer; the form needs a name, a contact and pictures. */
    @Test
    public void theSearchAndTheQuestionFormRefuseMissingInput() throws Exception {
        ActFaultQuery query = TestSupport.start(ActFaultQuery.class, openFromUserTab());
        // Whitespace only counts as an empty search and is refused on the screen.
        search(query, "   ");
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());
        search(query, "F0004");
        ActFaultQuery3 answer = TestSupport.start(ActFaultQuery3.class,
                tap(query, SortModel::getErrorCode, "F0004", ActFaultQuery3.class));
        idleUntil("the answer", () -> "变频器过温".equals(text(answer, R.id.phenomenon)));

        // The answer screen's submit button opens the question form.
        click(answer, R.id.query_submit);
        ActFaultQuery4 form = TestSupport.start(ActFaultQuery4.class, shadowOf(answer).getNextStartedActivity());
        EditText name = form.findViewById(R.id.query_name_edit);
        EditText phone = form.findViewById(R.id.query_name_phone);
        // A blank name is refused like an empty one.
        name.setText("  ");
        phone.setText("13912345678");
        click(form, R.id.query_submit);
        assertEquals("姓名必须填写！", ShadowToast.getTextOfLatestToast());
        name.setText("张工");
        phone.setText("");
        click(form, R.id.query_submit);
        assertEquals("联系方式必须填写！", ShadowToast.getTextOfLatestToast());
        phone.setText("13912345678");
        click(form, R.id.query_submit);
        // Name and contact pass, so only the missing pictures are refused.
        assertEquals("图片未上传！", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // An empty JSON array means no question was sent.
        assertEquals("[]", BackendStub.control("faults"));
    }

    @Test
    public void aProductIsFoundByThePinyinOfItsChineseName() {
        ActFaultQuery brands = TestSupport.start(ActFaultQuery.class, openFromUserTab());
        ActFaultQuery1 series = TestSupport.start(ActFaultQuery1.class,
                tap(brands, SortModel::getName, "发那科/FANUC", ActFaultQuery1.class));
        ListView list = series.findViewById(R.id.query_listview);
        // Waits until the FANUC series list has loaded its two products before filtering.
        idleUntil("the products", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        ((EditText) series.findViewById(R.id.query_edit)).setText("faneike");
        // Typing pinyin keeps the list shown but filters it down to the one matching row.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("发那科/FANUC", ((SortModel) list.getAdapter().getItem(0)).getName());
    }

    @Test
    public void anErrorPageForTheBrandListLeavesTheHintShown() {
        // Makes the stub answer the brand-list request with an HTML page instead of data.
        BackendStub.control("html?key=/interface/BrandErrorCode_Search.ashx");
        ActFaultQuery query = TestSupport.start(ActFaultQuery.class, openFromUserTab());
        // Waits until the stub has served the brand-list request and the latest dialog is no
        // longer shown.
        idleUntil("the reply handled", () -> !"0".equals(BackendStub.control("served?key=/interface/BrandErrorCode_Search.ashx"))
                && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(query.isFinishing());
        // The hint stays visible and the list stays hidden, since no brands were read from the
        // page.
        assertEquals(View.VISIBLE, query.findViewById(R.id.query_hint).getVisibility());
        assertEquals(View.GONE, query.findViewById(R.id.query_listview).getVisibility());
    }

    private static void search(ActFaultQuery query, String words) {
        ((EditText) query.findViewById(R.id.query_edit)).setText(words);
        click(query, R.id.query_search);
    }

    /** Waits for the list to hold the row, taps it and returns the screen it opens. */
    private static Intent tap(Activity screen, Function<SortModel, String> key, String value, Class<?> opens) {
        ListView list = screen.findViewById(R.id.query_listview);
        // A one-element array lets the lambda record the row's position.
        int[] at = {-1};
        idleUntil(value + " listed", () -> {
            // Rescans the whole adapter on each pass, because it may still be null or empty; when
            // several rows match, the last one wins.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (value.equals(key.apply((SortModel) list.getAdapter().getItem(i)))) at[0] = i;
            }
            return at[0] >= 0;
        });
        // The row view comes from the adapter so the click listener gets a real view, and the
        // position is passed as the id too.
        list.performItemClick(list.getAdapter().getView(at[0], null, list), at[0], at[0]);
        // The started intent is returned without starting the screen, so the caller decides how to
        // start it.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(opens.getName(), next.getComponent().getClassName());
        return next;
    }

    /** ActMain as the launcher leaves it; the user taps the fault-code entry on the "me" tab. */
    private static Intent openFromUserTab() {
        // Starts ActMain as the launcher would and goes to the "me" tab, whose fault-code entry
        // starts ActFaultQuery.
        ActMain main = TestSupport.start(ActMain.class, new Intent());
        click(main, R.id.main_tab_user);
        click(main, R.id.my_user_fault_query);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActFaultQuery.class.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
