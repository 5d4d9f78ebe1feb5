/*
 * Checks rules that many screens depend on, each against the real classes under Robolectric. The
 * request signature is recomputed here with MessageDigest and compared with GKParamer. Raw comment
 * times go through Gson and the comment adapter, and search history is driven through ActSearch.
 * The brand list, pinyin sort, comment box, channel drag and tag layout are checked on the real
 * adapters, callbacks and views. setUp first stores a current server time stamp, since signed
 * requests read it. The helpers at the end compute MD5, run searches, unwrap list adapters, read
 * seed JSON and force layout so RecyclerView holders exist.
 */
package galvavo.com.gkw;

import static galvavo.com.gkw.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import galvavo.com.gkw.activity.ActChanneleManage;
import galvavo.com.gkw.activity.ActCommenLlisting;
import galvavo.com.gkw.activity.ActSearch;
import galvavo.com.gkw.activity.ActSelectBrand;
import galvavo.com.gkw.adapter.BrandScreenAdapter2;
import galvavo.com.gkw.adapter.ChanneleManageAdapter;
import galvavo.com.gkw.adapter.CommenLlistingAdapter;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.model.Hotspot;
import galvavo.com.gkw.model.NewsComment;
import galvavo.com.gkw.model.NewsCommentRes;
import galvavo.com.gkw.model.ParametersRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.ChannelUtil;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.ImeiID;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.UserUtils;
import galvavo.com.gkw.view.SimpleItemTouchHelperCallback;
import galvavo.com.gkw.view.sortListView.CharacterParser;
import galvavo.com.gkw.view.sortListView.PinyinComparator;
import galvavo.com.gkw.view.sortListView.SortAdapter3;
import galvavo.com.gkw.view.sortListView.SortModel;
import galvavo.com.gkw.view.tagFlow.FlowTagLayout;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the jobs rest on: request signature and device id, time formats, search history,
 *  the A-Z brand list, the comment box, the channel reorder and the tag rows. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        // The launcher stores the server's time stamp before any signed request (ActWelcome).
        SpUtils.setString("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
    }

    // ---- request signature, device id, time formats and search history ---------------------------

    @Test
    public void signatureIsTheUpperCaseMd5OfTheSortedConcatenation() {
        // A fixed stamp makes the prefix predictable: the names Timestamp, Nonce, SecretKey and
        // MobileSN, each followed by its value.
        SpUtils.setString("timestamp", "1552000000");
        String id = GKParamer.getDeviceId();
        String prefix = "Timestamp1552000000Nonce4711SecretKey" + GkApplication.getSecretkey() + "MobileSN" + id;

        // The search request's map: keys are signed in sorted order, the Chinese value as UTF-8.
        Map<String, Object> map = ReqParam.getInstancei().getParam_10040(1, 20, "变频器");
        StringBuilder sorted = new StringBuilder(prefix);
        // TreeMap orders the request's own keys by String.compareTo; each key is followed by its
        // value's toString, with no separators.
        for (Map.Entry<String, Object> e : new TreeMap<>(map).entrySet()) sorted.append(e.getKey()).append(e.getValue());
        // The nonce 4711 passed here must match the one written into the prefix, or the digests
        // differ.
        assertEquals(md5Upper(sorted.toString()), GKParamer.getSignParamer("4711", map));

        // Digests with leading zero nibbles keep all 32 digits.
        assertEquals("D41D8CD98F00B204E9800998ECF8427E", GKParamer.signEncrypt(""));
        // Chinese text and a space are hashed as UTF-8 bytes, the same as md5Upper does.
        assertEquals(md5Upper("工控 abc"), GKParamer.signEncrypt("工控 abc"));
    }

    @Test
    public void deviceIdIsTheStoredIdUntilTheUserAgreesThenTheImei() {
        TestSupport.grantPhoneState();
        // Before agreement the id must differ from the value returned after agreement, and must be
        // the same on every call.
        SpUtils.setBoolean("isAgree", false);
        String first = GKParamer.getDeviceId();
        assertNotNull(first);
        assertFalse(first.isEmpty());
        assertNotEquals("860000000000001", first);
        assertEquals(first, GKParamer.getDeviceId());
        // ImeiID.deviceID hands back the same id that GKParamer signs with.
        assertEquals(first, ImeiID.deviceID(RuntimeEnvironment.getApplication()));
        // Logging out clears the app's preferences but not this id.
        UserUtils.clearSP();
        assertEquals(first, GKParamer.getDeviceId());

        SpUtils.setBoolean("isAgree", true);
        assertEquals("860000000000001", GKParamer.getDeviceId());
    }

    @Test
    public void commentTimesShowAsDayAndMinuteWhateverTheServerSends() {
        // The expected strings are Shanghai wall-clock times, so the default zone is set here and
        // restored in finally for the tests that follow.
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            // Each pair is a raw RTime value and the text the row shows. For example,
            // 1546300800000 ms is 2019-01-01 00:00 UTC, which is 08:00 in UTC+8. Seconds and
            // milliseconds, /Date()/ wrappers with or without an offset, and ISO and slash dates
            // are all cut to minutes. A date alone stays a date, other text passes through, and
            // null becomes empty.
            String[][] cases = {
                    {"/Date(1546300800000)/", "2019-01-01 08:00"},
                    {"/Date(1552025133000+0800)/", "2019-03-08 14:05"},
                    {"1552025133", "2019-03-08 14:05"},
                    {"1552025133000", "2019-03-08 14:05"},
                    {"2019-03-08T14:05:33.27", "2019-03-08 14:05"},
                    {"2019-03-08 14:05:33", "2019-03-08 14:05"},
                    {"2019/03/08 14:05", "2019-03-08 14:05"},
                    {"2019-03-08", "2019-03-08"},
                    {"刚刚", "刚刚"},
                    {null, ""}};
            StringBuilder json = new StringBuilder("{\"Result\":200,\"Data\":[");
            for (int i = 0; i < cases.length; i++) {
                // One comment object per case goes into the Data array; a null case is written as
                // a JSON null, not a quoted string.
                json.append(i == 0 ? "" : ",").append("{\"Rid\":1,\"RContent\":\"c\",\"RTime\":")
                        .append(cases[i][0] == null ? "null" : "\"" + cases[i][0] + "\"").append('}');
            }
            List<NewsComment> rows = GsonHelper.getInstance().fromJson(json + "]}", NewsCommentRes.class).getData();
            // A plain host activity supplies the context, and a ListView is the parent the adapter
            // inflates rows against.
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            ListView parent = new ListView(host);
            CommenLlistingAdapter adapter = new CommenLlistingAdapter(host, rows);
            for (int i = 0; i < cases.length; i++) {
                TextView time = adapter.getView(i, null, parent).findViewById(R.id.listing_time);
                // The raw value is the assertion message, so a failure names its case.
                assertEquals(cases[i][0], cases[i][1], time.getText().toString());
            }
        } finally {
            TimeZone.setDefault(saved);
        }
        // Today's keys: yyyyMMdd digits for the once-a-day checks, yyyy-MM-dd for the step rows.
        LocalDate before = LocalDate.now();
        String digits = galvavo.com.gkw.utils.TimeUtil.getTimeDate();
        String day = galvavo.com.gkw.steps.utils.TimeUtil.getCurrentDate();
        LocalDate after = LocalDate.now();
        // Reading the date before and after the calls lets the check pass even if midnight falls
        // between them.
        assertTrue(digits, Arrays.asList(before.format(DateTimeFormatter.BASIC_ISO_DATE),
                after.format(DateTimeFormatter.BASIC_ISO_DATE)).contains(digits));
        assertTrue(day, Arrays.asList(before.toString(), after.toString()).contains(day));
    }

    @Test
    public void searchHistoryKeepsEachTermOnceNewestFirstAndIsCleared() {
        ActSearch act = TestSupport.start(ActSearch.class, new Intent());
        search(act, "变频器");
        // Searching the same term twice keeps a single entry.
        search(act, "变频器");
        search(act, "PLC");
        search(act, "伺服");
        // Searching an existing term again moves it to the front, which gives the order checked
        // below.
        search(act, "变频器");
        // The box is cleared before the history is read.
        TestSupport.click(act, R.id.search_delete);
        assertEquals(Arrays.asList("变频器", "伺服", "PLC"), history(act));

        // A blank search is refused and stores nothing.
        String stored = SpUtils.getSearchString("record");
        ((EditText) act.findViewById(R.id.searcch_edit)).setText("   ");
        ((EditText) act.findViewById(R.id.searcch_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The refused search leaves the stored record string exactly as it was.
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, SpUtils.getSearchString("record"));

        // Logging out keeps the history; a new screen shows the 3 newest, "see all" shows all 4.
        search(act, "电机");
        UserUtils.clearSP();
        act = TestSupport.start(ActSearch.class, new Intent());
        // A fresh screen lists the 3 newest of the 4 terms, leaving out PLC, the oldest.
        assertEquals(Arrays.asList("电机", "变频器", "伺服"), history(act));
        TestSupport.click(act, R.id.search_see_all);
        assertEquals(Arrays.asList("电机", "变频器", "伺服", "PLC"), history(act));
        // Once everything is shown, the button changes to the clear label, so the next tap clears
        // the history.
        assertEquals(act.getString(R.string.clear_record), TestSupport.text(act, R.id.search_see_all));

        // The next tap clears it.
        TestSupport.click(act, R.id.search_see_all);
        assertNull(SpUtils.getSearchString("record"));
        assertEquals(Collections.emptyList(), history(act));
        assertEquals(View.GONE, act.findViewById(R.id.search_see_all).getVisibility());
    }

    // ---- brand list, pinyin sort, comment box, channel order and tag rows ------------------------

    @Test
    public void brandListIsGroupedAToZByPinyinInitial() throws IOException {
        Map<String, String> pinyin = new HashMap<>();
        // The expected letters come from the seed brand file itself, mapping each name to its
        // pinyin.
        for (Map<String, Object> b : seed("brands.json")) pinyin.put((String) b.get("BrandName"), (String) b.get("BrandPinyin"));

        ActSelectBrand act = TestSupport.start(ActSelectBrand.class, new Intent());
        ListView list = act.findViewById(R.id.brand_listview);
        // The list's adapter may be wrapped for headers, so it is unwrapped; idleUntil waits until
        // the A-Z adapter is set after loading.
        idleUntil("the A-Z brand list", () -> wrapped(list) instanceof SortAdapter3);
        SortAdapter3 adapter = (SortAdapter3) wrapped(list);
        // The count equals the number of distinct brand names in the seed.
        assertEquals(pinyin.size(), adapter.getCount());
        // Starting at "A" keeps the first comparison valid, and the header check treats row 0
        // separately because its letter may also be A.
        String last = "A";
        for (int i = 0; i < adapter.getCount(); i++) {
            SortModel row = (SortModel) adapter.getItem(i);
            // A row's section letter is the upper-cased first letter of its seed pinyin.
            String letter = pinyin.get(row.getBrand_Name()).substring(0, 1).toUpperCase();
            assertEquals(row.getBrand_Name(), letter, row.getSortLetters());
            // Letters never decrease down the list.
            assertTrue(row.getBrand_Name(), letter.compareTo(last) >= 0);
            // The letter header shows on the first row of each letter only.
            TextView header = adapter.getView(i, null, list).findViewById(R.id.views_sort3_catalog);
            assertEquals(row.getBrand_Name(), !letter.equals(last) || i == 0, header.getVisibility() == View.VISIBLE);
            last = letter;
        }
        // The side bar jumps to the first brand of a letter; a letter no brand has stays put.
        int x = adapter.getPositionForSection('X');
        assertEquals("西门子", ((SortModel) adapter.getItem(x)).getBrand_Name());
        // -1 for # means no seeded brand sorts under #.
        assertEquals(-1, adapter.getPositionForSection('#'));
    }

    @Test
    public void pinyinSortPutsNonLettersUnderHashLastEvenInLongLists() {
        CharacterParser parser = CharacterParser.getInstance();
        // getSelling gives the whole pinyin in lower case, without spaces between syllables.
        assertEquals("ximenzi", parser.getSelling("西门子"));
        assertEquals("lvsedianqi", parser.getSelling("绿色电气"));
        // Non-Chinese characters are kept, so "3M" begins with a digit and goes under "#".
        assertEquals("3M", parser.getSelling("3M"));

        // A long server list with several "#" names, as the brand screens sort it.
        List<SortModel> rows = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            SortModel m = new SortModel();
            m.setName("b" + i);
            // Every 5th row is #, 20 of the 100; the others get 'A' + (i*7) mod 26, so i=1 gives H
            // and i=3 gives V.
            m.setSortLetters(i % 5 == 0 ? "#" : String.valueOf((char) ('A' + (i * 7) % 26)));
            rows.add(m);
        }
        // Collections.sort is stable, so rows with the same letter keep their insertion order,
        // which the check below relies on.
        Collections.sort(rows, new PinyinComparator());
        for (int i = 1; i < rows.size(); i++) {
            String a = rows.get(i - 1).getSortLetters(), b = rows.get(i).getSortLetters();
            // Each adjacent pair must be equal, end in #, or rise alphabetically, and a # row is
            // never followed by a letter.
            assertTrue(a + " before " + b, a.equals(b) || b.equals("#") || !a.equals("#") && a.compareTo(b) < 0);
            // Rows of one letter keep the server's order.
            if (a.equals(b)) assertTrue(index(rows.get(i - 1)) < index(rows.get(i)));
        }
        // All 20 # rows form a single run at the end: 100 minus the index of the first # row is
        // 20.
        assertEquals(20, rows.size() - rows.indexOf(firstHash(rows)));
    }

    @Test
    public void commentBoxRefusesBlankTextAndSendsItTrimmed() {
        TestSupport.login();
        // As the news details screen opens the comment list.
        Intent intent = new Intent().putExtra("ID", 1001).putExtra("TABLE_TYPE", 1)
                .putExtra("TITLE", "工业自动化博览会开幕，国产控制器集中亮相").putExtra("CID", 100).putExtra("URI", "/news/1001");
        ActCommenLlisting act = TestSupport.start(ActCommenLlisting.class, intent);
        ListView list = act.findViewById(R.id.comment_listview);
        idleUntil("the comments", () -> list.getAdapter().getCount() > 0);
        // The count before posting is kept so the reload can be shown to add exactly one row.
        int before = list.getAdapter().getCount();

        TestSupport.click(act, R.id.comment_layout_btn);
        // The comment box is a PopupWindow, and the application's shadow tracks the latest one
        // shown.
        PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(box.isShowing());
        EditText edit = box.getContentView().findViewById(R.id.views_comment_edit);
        edit.setText("   ");
        box.getContentView().findViewById(R.id.views_comment_send).performClick();
        assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
        // A blank comment leaves the box open.
        assertTrue(box.isShowing());

        edit.setText("  好文章  ");
        box.getContentView().findViewById(R.id.views_comment_send).performClick();
        // The box closes once the server accepts the comment.
        idleUntil("the comment accepted", () -> !box.isShowing());
        assertEquals(act.getString(R.string.comment_success), ShadowToast.getTextOfLatestToast());
        idleUntil("the list reloaded", () -> list.getAdapter().getCount() == before + 1);
        List<String> contents = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) contents.add(((NewsComment) list.getAdapter().getItem(i)).getRContent());
        // The sent text appears in the reloaded list without its surrounding spaces.
        assertTrue(contents.toString(), contents.contains("好文章"));
    }

    @Test
    public void draggingAChannelStoresTheNewOrderButTheFirstStaysFirst() {
        ChannelUtil.storageChannelInfo(null); // as the launcher does
        // A copy of the stored order is the model that the test updates alongside each drag.
        List<String> order = new ArrayList<>(Arrays.asList(ChannelUtil.getChannelInfo()));
        ActChanneleManage act = TestSupport.start(ActChanneleManage.class, new Intent());
        RecyclerView rv = act.findViewById(R.id.more_type_recyclerview);
        ChanneleManageAdapter adapter = (ChanneleManageAdapter) rv.getAdapter();
        assertEquals(order.size(), adapter.getItemCount());
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        // holder forces a layout so the view holder exists before the callback is asked about it.
        RecyclerView.ViewHolder h1 = holder(rv, 1);
        // The three-column grid drags in all four directions and never swipes.
        int all = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // makeMovementFlags(all, 0) means dragging in all four directions and no swipe direction.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(all, 0), callback.getMovementFlags(rv, h1));

        assertTrue(callback.onMove(rv, h1, holder(rv, 4)));
        // Moving item 1 to 4 removes it and reinserts it at 4, so [a,b,c,d,e] becomes [a,c,d,e,b].
        order.add(4, order.remove(1));
        assertEquals(order, Arrays.asList(ChannelUtil.getChannelInfo()));
        assertTrue(SpUtils.getBoolean("isItemChannele"));

        // Nothing may be dropped onto the first channel.
        assertFalse(callback.onMove(rv, holder(rv, 3), holder(rv, 0)));
        // A refused move leaves the stored order unchanged.
        assertEquals(order, Arrays.asList(ChannelUtil.getChannelInfo()));

        // The next launch keeps the user's order, and the screen shows it again.
        ChannelUtil.storageChannelInfo(null);
        assertEquals(order, Arrays.asList(ChannelUtil.getChannelInfo()));
        act = TestSupport.start(ActChanneleManage.class, new Intent());
        rv = act.findViewById(R.id.more_type_recyclerview);
        // Position 4 now shows the dragged channel's text.
        TextView fifth = holder(rv, 4).itemView.findViewById(R.id.more_item_text);
        assertEquals(order.get(4), fifth.getText().toString());
    }

    @Test
    public void tagRowsWrapOntoNewLinesInOrderAndReportTheTappedTag() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FlowTagLayout flow = new FlowTagLayout(host);
        // After clearAndAddAll the flow layout holds one TextView child per item, in list order.
        BrandScreenAdapter2<ParametersRes.DataBean.CategorySetListBean> tags = new BrandScreenAdapter2<>(host);
        flow.setAdapter(tags);
        List<ParametersRes.DataBean.CategorySetListBean> path = new ArrayList<>();
        for (String name : new String[]{"工业自动化", "可编程控制器", "小型PLC", "紧凑型一体化PLC", "继电器输出", "交流供电"}) {
            ParametersRes.DataBean.CategorySetListBean b = new ParametersRes.DataBean.CategorySetListBean();
            b.setCategoryName(name);
            path.add(b);
        }
        tags.clearAndAddAll(path);
        assertEquals(path.size(), flow.getChildCount());

        // Twice the widest tag means every tag fits on a line on its own, so overflow must be
        // handled by wrapping, not clipping.
        int width = 2 * widest(flow);
        // The height is unspecified, so the layout reports the height its lines need.
        flow.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, flow.getMeasuredWidth(), flow.getMeasuredHeight());
        // lineRight is the previous tag's right edge, the x where the next tag on the same line
        // must start.
        int lines = 1, lineRight = 0, bottom = 0;
        for (int i = 0; i < flow.getChildCount(); i++) {
            View tag = flow.getChildAt(i);
            assertEquals(path.get(i).getCategoryName(), ((TextView) tag).getText().toString());
            assertTrue("inside the row", tag.getLeft() >= 0 && tag.getRight() <= width);
            if (i > 0 && tag.getTop() > flow.getChildAt(i - 1).getTop()) {
                // A new line starts at the left, only when the tag did not fit after the previous one.
                lines++;
                assertEquals(0, tag.getLeft());
                // A new line is correct only if the tag would have run past the width after the
                // previous tag.
                assertTrue(lineRight + tag.getMeasuredWidth() > width);
            } else if (i > 0) {
                assertEquals(flow.getChildAt(i - 1).getTop(), tag.getTop());
                // Tags on one line sit edge to edge, with no gap.
                assertEquals(lineRight, tag.getLeft());
            }
            lineRight = tag.getRight();
            bottom = Math.max(bottom, tag.getBottom());
        }
        assertTrue("wrapped onto several lines", lines > 1);
        // The measured height is exactly the bottom of the lowest tag.
        assertEquals(bottom, flow.getMeasuredHeight());

        int[] tapped = {-1};
        // The listener receives the adapter position of the tapped child.
        flow.setOnTagClickListener((parent, view, position) -> tapped[0] = position);
        flow.getChildAt(3).performClick();
        assertEquals(3, tapped[0]);
    }

    // ---- helpers -----------------------------------------------------------------------------------

    private static String md5Upper(String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                // %02X keeps leading zeros, so each byte gives two upper-case hex digits and the
                // result is 32 characters.
                out.append(String.format("%02X", b));
            }
            return out.toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Clears the box, searches the term and waits for the stand-in's reply. */
    private static void search(ActSearch act, String term) {
        // The delete button is tapped only while it is visible.
        if (act.findViewById(R.id.search_delete).getVisibility() == View.VISIBLE) TestSupport.click(act, R.id.search_delete);
        EditText edit = act.findViewById(R.id.searcch_edit);
        edit.setText(term);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Either the result list or the no-result view becoming visible marks the reply as
        // handled.
        idleUntil("search " + term, () -> act.findViewById(R.id.search_listview).getVisibility() == View.VISIBLE
                || act.findViewById(R.id.search_no_result).getVisibility() == View.VISIBLE);
    }

    private static List<String> history(ActSearch act) {
        ListAdapter a = ((ListView) act.findViewById(R.id.search_record)).getAdapter();
        List<String> out = new ArrayList<>();
        // History rows are Hotspot items, and only their titles are compared.
        for (int i = 0; i < a.getCount(); i++) out.add(((Hotspot) a.getItem(i)).getTitle());
        return out;
    }

    private static ListAdapter wrapped(ListView list) {
        ListAdapter a = list.getAdapter();
        // A ListView with headers or footers wraps its adapter in HeaderViewListAdapter, so the
        // real adapter is taken out.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static List<Map<String, Object>> seed(String file) throws IOException {
        // The path is relative to the directory the tests run in.
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/data", file)), StandardCharsets.UTF_8);
        // Everything before the first [ is dropped, so only the JSON array is parsed.
        text = text.substring(text.indexOf('['));
        return new Gson().fromJson(text, new TypeToken<List<Map<String, Object>>>() { }.getType());
    }

    private static int index(SortModel m) {
        // Names are b followed by the insertion index, so "b37" gives 37.
        return Integer.parseInt(m.getName().substring(1));
    }

    private static SortModel firstHash(List<SortModel> rows) {
        for (SortModel m : rows) if (m.getSortLetters().equals("#")) return m;
        // Returns null when there are no # rows; indexOf(null) then gives -1.
        return null;
    }

    private static RecyclerView.ViewHolder holder(RecyclerView rv, int position) {
        // Pending adapter work runs first, then a fixed 1080x1920 layout creates holders for the
        // visible positions. An off-screen position gives null and fails the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h;
    }

    private static int widest(FlowTagLayout flow) {
        int w = 0;
        for (int i = 0; i < flow.getChildCount(); i++) {
            View c = flow.getChildAt(i);
            // UNSPECIFIED in both directions lets each tag take its natural size, unconstrained by
            // the layout.
            c.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            w = Math.max(w, c.getMeasuredWidth());
        }
        return w;
    }
}
