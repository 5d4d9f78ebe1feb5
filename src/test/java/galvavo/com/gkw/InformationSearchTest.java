/*
 * Tests the search screen (ActSearch) under Robolectric. Each test resets shared state with
 * InformationTest.freshStart, opens the main screen with its headlines loaded, and then taps the
 * information tab's title-bar image to reach ActSearch. Terms are entered by setting the edit box
 * and firing the keyboard's search action. Checks read the result list's adapter, the next started
 * activity's class and "ID" extra, the latest toast, and the "record" string kept by SpUtils,
 * which holds the search history across steps and across reopened screens. Replies arrive
 * asynchronously, so counts are awaited with idleUntil rather than asserted at once.
 */
package galvavo.com.gkw;

import static galvavo.com.gkw.InformationDetailTest.next;
import static galvavo.com.gkw.InformationTest.information;
import static galvavo.com.gkw.InformationTest.openMain;
import static galvavo.com.gkw.InformationTest.tapRow;
import static galvavo.com.gkw.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import galvavo.com.gkw.activity.ActDownloadDetaills;
import galvavo.com.gkw.activity.ActHeadLinesDetails;
import galvavo.com.gkw.activity.ActMain;
import galvavo.com.gkw.activity.ActNewsDetails;
import galvavo.com.gkw.activity.ActSearch;
import galvavo.com.gkw.activity.ActVideoDeiails;
import galvavo.com.gkw.model.HeadLinesDetails;
import galvavo.com.gkw.utils.SpUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The search screen (ActSearch) opened from the information tab's title bar. */
@RunWith(RobolectricTestRunner.class)
public class InformationSearchTest {

    @Before
    public void setUp() {
        // Sets DataTransmit's public String fields to "" and its boolean fields to false, and
        // calls TestSupport.backend(). The sandbox keeps static fields from one test to the next,
        // so without this a filter set by an earlier test would carry over.
        InformationTest.freshStart();
    }

    @Test
    public void searchShowsHotWordsListsResultsOpensOneAndKeepsAndClearsTheHistory() {
        ActMain main = openMain().get();
        ActSearch search = openSearch(main);

        // hot words: the most read items of the last week, the newest factory-tour video first
        AdapterView<?> hot = (AdapterView<?>) search.findViewById(R.id.search_hot_listview);
        // The hot list is filled from a reply, so row 0 can only be read once the adapter has
        // rows.
        idleUntil("hot words", () -> hot.getAdapter().getCount() > 0);
        assertEquals("智能工厂参观：全自动装配线", InformationFilterTest.firstText(row(hot, 0)));
        tapRow(hot, 0);
        Intent video = shadowOf(search).getNextStartedActivity();
        assertEquals(ActVideoDeiails.class.getName(), video.getComponent().getClassName());
        // An absent "ID" extra would read as the default 0, so this also fails when the extra is
        // missing.
        assertEquals(4006, video.getIntExtra("ID", 0));

        // a search lists the items whose title or key words hold the term; a result opens its screen
        AdapterView<?> results = search(search, "变频器");
        // Waits for exactly thirteen rows, so a partial or oversized result never satisfies the
        // wait.
        idleUntil("results", () -> results.getAdapter().getCount() == 13);
        HeadLinesDetails first = (HeadLinesDetails) results.getAdapter().getItem(0);
        // Indexed by getTableType(): 1 news, 2 video, 3 headlines, 4 download. For example, a
        // first result of type 2 must open ActVideoDeiails. Index 0 is null, so type 0 would throw
        // at getName().
        Class<?>[] screens = {null, ActNewsDetails.class, ActVideoDeiails.class, ActHeadLinesDetails.class,
                ActDownloadDetaills.class};
        tapRow(results, 0);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(screens[first.getTableType()].getName(), opened.getComponent().getClassName());
        assertEquals(first.getId(), opened.getIntExtra("ID", 0));

        // the history keeps each term, newest first, also when the screen is opened again
        for (String term : new String[]{"PLC", "伺服", "传感器"}) {
            search(search, term);
            // The history is comma-separated, and replaceAll(".*,", "") drops everything up to the
            // last comma. For example, "变频器,PLC" leaves "PLC", so each wait ends once the term
            // just searched is the last stored entry.
            idleUntil(term, () -> term.equals(SpUtils.getSearchString("record").replaceAll(".*,", "")));
        }
        // Cancel finishes the screen, so the reopened screen must rebuild its history from SpUtils
        // alone.
        TestSupport.click(search, R.id.search_cancel);
        assertEquals(true, search.isFinishing());
        ActSearch again = openSearch(main);
        AdapterView<?> history = (AdapterView<?>) again.findViewById(R.id.search_record);
        // Newest first, and only three entries before expanding; the earliest term appears only
        // after see-all is pressed.
        assertEquals(Arrays.asList("传感器", "伺服", "PLC"), texts(history));
        TestSupport.click(again, R.id.search_see_all);
        assertEquals(Arrays.asList("传感器", "伺服", "PLC", "变频器"), texts(history));
        assertEquals("清除搜索记录", TestSupport.text(again, R.id.search_see_all));
        // The same button, now relabelled, clears the history. The list empties, the button hides,
        // and the stored key reads back as null.
        TestSupport.click(again, R.id.search_see_all);
        assertEquals(0, history.getAdapter().getCount());
        assertEquals(View.GONE, again.findViewById(R.id.search_see_all).getVisibility());
        assertNull(SpUtils.getSearchString("record"));
    }

    @Test
    public void searchRefusesAnEmptyTermAndReportsNoResult() {
        ActSearch search = openSearch(openMain().get());
        // A term made only of spaces counts as empty. It is refused with a toast and nothing is
        // written to the history.
        search(search, "   ");
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(SpUtils.getSearchString("record"));

        search(search, "xyz");
        // The no-result view turns visible and the result list is set to GONE.
        idleUntil("no result", () -> search.findViewById(R.id.search_no_result).getVisibility() == View.VISIBLE);
        assertEquals("未查询到结果", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.search_listview).getVisibility());
    }

    @Test
    public void aTermWithAPlusReachesTheServerWhole() {
        // In form encoding a '+' means a space, so the single matching row shows that the term
        // arrived with its plus sign intact.
        AdapterView<?> results = search(openSearch(openMain().get()), "C2000+变频器");
        // The adapter can still be null before the first reply, hence the null check ahead of
        // getCount().
        idleUntil("the C2000+ result", () -> results.getAdapter() != null && results.getAdapter().getCount() == 1);
        assertEquals("C2000+变频器新增内置PLC功能", ((HeadLinesDetails) results.getAdapter().getItem(0)).getTitle());
    }

    /** The title bar's search button opens the search screen. */
    private static ActSearch openSearch(ActMain main) {
        // Idling runs the click's posted work, so the started intent exists before next reads it.
        information(main).getView().findViewById(R.id.title_right_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return next(main, ActSearch.class);
    }

    /** Types the term and presses the keyboard's search key; the result list. */
    private static AdapterView<?> search(ActSearch search, String term) {
        EditText box = (EditText) search.findViewById(R.id.searcch_edit);
        box.setText(term);
        // Fires the editor-action listener the same way the keyboard's search key does.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        // Returned before any reply arrives; callers wait on its adapter themselves.
        return (AdapterView<?>) search.findViewById(R.id.search_listview);
    }

    private static View row(AdapterView<?> list, int i) {
        // Builds the row from the adapter with no convertView instead of reading a laid-out child,
        // so rows off screen or not yet laid out can still be read.
        return ((ListAdapter) list.getAdapter()).getView(i, null, (ViewGroup) list);
    }

    private static List<String> texts(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        // Collects each row's first text in adapter order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(InformationFilterTest.firstText(row(list, i)));
        return out;
    }
}
