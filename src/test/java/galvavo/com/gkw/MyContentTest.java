/*
 * Robolectric tests of the logged-in user's own content: collections, comments, feedback, and
 * forum threads and replies. setUp stores a time stamp and logs in before each test. collect seeds
 * the collection list by posting straight to BackendStub, so ActMyCollection has items to load.
 * The helpers row, tapRow and titles work on list positions. They fall back to adapter-built views
 * so that rows off screen can still be read or tapped.
 */
package galvavo.com.gkw;

import static galvavo.com.gkw.AccountTest.next;
import static galvavo.com.gkw.AccountTest.assertToast;
import static galvavo.com.gkw.AccountTest.waitToast;
import static galvavo.com.gkw.AccountTest.type;
import static galvavo.com.gkw.TestSupport.click;
import static galvavo.com.gkw.TestSupport.idleUntil;
import static galvavo.com.gkw.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import com.tencent.smtt.sdk.WebView;
import galvavo.com.gkw.activity.ActMyCollection;
import galvavo.com.gkw.activity.ActMyComment;
import galvavo.com.gkw.activity.ActMyForum;
import galvavo.com.gkw.activity.ActMyForumDetails;
import galvavo.com.gkw.activity.ActNewsDetails;
import galvavo.com.gkw.activity.ActOpinionFeedback;
import galvavo.com.gkw.activity.ActVideoDeiails;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.utils.SpUtils;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.BackendStub;

/** What the logged-in user has: collections, comments, feedback, forum threads and replies. */
@RunWith(RobolectricTestRunner.class)
public class MyContentTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        GkApplication.actList.clear();
        // The value is in seconds, because System.currentTimeMillis() is divided by 1000.
        SpUtils.setString("timestamp", String.valueOf(System.currentTimeMillis() / 1000)); // stored by the launcher
        TestSupport.login();
    }

    @Test
    public void myCollectionsListOpenSelectAndDelete() throws Exception {
        // The three items use types 1, 2 and 4, so the list mixes kinds.
        collect(1, 1001, "工业自动化博览会开幕，国产控制器集中亮相");
        collect(2, 4001, "S7-1200入门：硬件组态演示");
        collect(4, 3001, "S7-1200系统手册");
        ActMyCollection coll = TestSupport.start(ActMyCollection.class, new Intent());
        ListView list = coll.findViewById(R.id.coll_listview);
        idleUntil("list", () -> list.getAdapter().getCount() == 3);
        // The expected order is the reverse of the collect calls: 3001, then 4001, then 1001.
        assertEquals(Arrays.asList("S7-1200系统手册", "S7-1200入门：硬件组态演示", "工业自动化博览会开幕，国产控制器集中亮相"),
                titles(list, R.id.collection_item_title));

        tapRow(list, 2); // not editing: opens the item
        // Row 2 is item 1001, collected with type 1. It opens the news details with ID 1001 and
        // TABLE_TYPE 1.
        Intent open = next(coll, ActNewsDetails.class);
        assertEquals(1001, open.getIntExtra("ID", 0));
        assertEquals(1, open.getIntExtra("TABLE_TYPE", 0));

        click(coll, R.id.title_right_text); // 编辑
        assertEquals("取消", text(coll, R.id.title_right_text));
        assertEquals(View.VISIBLE, coll.findViewById(R.id.coll_linearlayout).getVisibility());
        // In edit mode a tap checks the row's box instead of opening the item.
        tapRow(list, 1);
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.collection_item_check)).isChecked());
        click(coll, R.id.cancel_collection);
        // Only the checked row, item 4001, is removed. The other two keep their order.
        idleUntil("deleted", () -> list.getAdapter().getCount() == 2);
        assertToast("已取消收藏");
        assertEquals(Arrays.asList("S7-1200系统手册", "工业自动化博览会开幕，国产控制器集中亮相"),
                titles(list, R.id.collection_item_title));
        // A delete ends edit mode: the title text resets and the bottom bar hides.
        assertEquals("编辑", text(coll, R.id.title_right_text));
        assertEquals(View.GONE, coll.findViewById(R.id.coll_linearlayout).getVisibility());

        click(coll, R.id.title_right_text);
        click(coll, R.id.coll_selected_btn); // 全选
        assertEquals("取消全选", text(coll, R.id.coll_selected_text));
        click(coll, R.id.cancel_collection);
        // With nothing left, the empty image replaces the list.
        idleUntil("all deleted", () -> list.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, coll.findViewById(R.id.coll_noimage).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // A new screen loads from the backend and is also empty, so the deletes reached the server
        // and not just the adapter.
        ActMyCollection again = TestSupport.start(ActMyCollection.class, new Intent());
        idleUntil("empty list", () -> again.findViewById(R.id.coll_noimage).getVisibility() == View.VISIBLE);
    }

    @Test
    public void collectionEditButtonStillWorksAfterAnOpenedItemIsClosed() throws Exception {
        collect(1, 1001, "工业自动化博览会开幕，国产控制器集中亮相");
        ActMyCollection coll = TestSupport.start(ActMyCollection.class, new Intent());
        ListView list = coll.findViewById(R.id.coll_listview);
        idleUntil("list", () -> list.getAdapter().getCount() == 1);
        tapRow(list, 0);
        // The opened details screen runs its full lifecycle through destroy before the collection
        // screen is used again.
        Robolectric.buildActivity(ActNewsDetails.class, next(coll, ActNewsDetails.class)).setup().pause().stop().destroy();

        click(coll, R.id.title_right_text); // 编辑
        assertEquals("取消", text(coll, R.id.title_right_text));
    }

    @Test
    public void myCommentsListAndOpenWhatWasCommented() {
        ActMyComment comments = TestSupport.start(ActMyComment.class, new Intent());
        ListView list = comments.findViewById(R.id.comm_listview);
        // The adapter may still be null before the first load, so it is checked before its count.
        idleUntil("list", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(2, titles(list, R.id.comm_title).size());
        // The row order is not asserted. Each opened intent becomes a string of class, ID and
        // TABLE_TYPE in a set.
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            tapRow(list, i);
            Intent to = shadowOf(comments).getNextStartedActivity();
            opened.add(to.getComponent().getClassName() + " " + to.getIntExtra("ID", 0) + " " + to.getIntExtra("TABLE_TYPE", 0));
        }
        // One comment is on news 1007 with type 1, and the other is on video 4002 with type 2.
        assertEquals(new HashSet<>(Arrays.asList(ActNewsDetails.class.getName() + " 1007 1",
                ActVideoDeiails.class.getName() + " 4002 2")), opened);
    }

    @Test
    public void feedbackIsSentWhenLongEnoughAndRefusedWhenTooShort() {
        ActOpinionFeedback feedback = TestSupport.start(ActOpinionFeedback.class, new Intent());
        // Counting the two leading and two trailing spaces, the text has 11 characters. It is
        // refused, so the spaces are not counted toward the ten.
        type(feedback, R.id.feedback_edit, "  太短了，九个字  ");
        click(feedback, R.id.feedback_submit);
        assertToast("内容不能少于10个字");
        AccountTest.idle();
        // A refused submit keeps the screen open.
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.feedback_edit, "希望选型页面能按价格排序，谢谢");
        click(feedback, R.id.feedback_submit);
        // The success toast comes after the request returns, so the test waits for it. The screen
        // then finishes.
        waitToast("提交成功，感谢您的反馈");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void myForumListsMyThreadsAndRepliesAndOpensThem() {
        ActMyForum forum = TestSupport.start(ActMyForum.class, new Intent());
        ListView threads = forum.findViewById(R.id.zhutie_listview);
        idleUntil("threads", () -> threads.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("S7-1200与变频器USS通讯总是超时，求助", "变频器参数备份的几种方法"), titles(threads, R.id.zhu_title));
        // The first thread's row shows its count of 3 new replies.
        assertEquals("3新回复", ((TextView) row(threads, 0).findViewById(R.id.zhu_news_reply)).getText().toString());
        tapRow(threads, 0);
        Intent thread = next(forum, ActMyForumDetails.class);
        // A thread opens with TYPE 1 and a reply with TYPE 2. The topic id, reply count and page
        // address pass through the intent.
        assertEquals(1, thread.getIntExtra("TYPE", 0));
        assertEquals(5001, thread.getIntExtra("TOPIC_ID", 0));
        assertEquals(12, thread.getIntExtra("REPLY_COUNT", 0));
        assertEquals("http://bbs.sitehub.example/thread/5001.html", thread.getStringExtra("URL"));

        // The replies tab fills its own list view.
        click(forum, R.id.my_huifu);
        ListView replies = forum.findViewById(R.id.reply_listview);
        idleUntil("replies", () -> replies.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("分享一个伺服回原点的程序模板", "触摸屏掉电后配方数据丢失怎么办"), titles(replies, R.id.reply_item_title));
        tapRow(replies, 1);
        Intent reply = next(forum, ActMyForumDetails.class);
        assertEquals(2, reply.getIntExtra("TYPE", 0));
        assertEquals(5003, reply.getIntExtra("TOPIC_ID", 0));

        ActMyForumDetails details = TestSupport.start(ActMyForumDetails.class, reply);
        WebView web = details.findViewById(R.id.adver_webview);
        // The details screen loads the address from the intent into its web view.
        assertEquals("http://bbs.sitehub.example/thread/5003.html", web.getUrl());
        // The control call reports how often the stub served that path. One call means the screen
        // reported the reply count update once.
        idleUntil("reply count updated", () -> "1".equals(BackendStub.control("served?key=/base/api/Information/UpdateNewCount")));
    }

    // ---- helpers ----------------------------------------------------------------------------------

    /** The user collected an item earlier (on its detail screen): the stand-in keeps it. */
    private static void collect(int type, int id, String title) throws Exception {
        // The property holds a comma-separated list of ports, and the first one is used.
        int port = Integer.parseInt(System.getProperty(BackendStub.PORTS).split(",")[0]);
        // The HTTP proxy sends the request to the local stub whatever the host name is.
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.collection.example/base/api/My/AddMyStores")
                .openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port)));
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            // UserId, type, id and title form the stored collection record. The title goes into
            // the JSON as it is.
            out.write(("{\"UserId\":10001,\"StoreType\":" + type + ",\"StoreId\":" + id + ",\"Title\":\"" + title + "\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test, so the seeding cannot fail silently.
        assertEquals(200, c.getResponseCode());
        // Reading and closing the reply stream completes the exchange.
        c.getInputStream().close();
    }

    private static View row(ListView list, int position) {
        View v = list.getChildAt(position - list.getFirstVisiblePosition());
        // Positions that are not laid out get a fresh view from the adapter, so every position
        // yields a view.
        return v != null ? v : list.getAdapter().getView(position, null, list);
    }

    private static void tapRow(ListView list, int position) {
        // Calls the list's item click listener with the row view, position and adapter id, the
        // same values a real tap would pass.
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
        // Lets the work queued by the tap run before the caller checks the started intent.
        AccountTest.idle();
    }

    private static List<String> titles(ListView list, int id) {
        // Idling first lets pending adapter updates land before the rows are read.
        AccountTest.idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with no convertView builds each row anew, so every item is read and not only
            // the visible ones.
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }
}
