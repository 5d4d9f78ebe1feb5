/*
 * Feeds tapped push notifications to the notification click handler that the application installs
 * on PushAgent, building each message as JSON wrapped in a UMessage. Whether the app counts as
 * running is decided from the ActivityManager's task list. With ActMain as a task's base activity,
 * the handler opens the detail screen directly. With no task set, it launches the splash screen
 * with the push in a bundle, and ActMain opens the detail screen after start-up. Every activity
 * the handler starts is read back from the application's shadow.
 */
package galvavo.com.gkw;

import static galvavo.com.gkw.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import galvavo.com.gkw.activity.ActAdvertConnect;
import galvavo.com.gkw.activity.ActDownloadDetaills;
import galvavo.com.gkw.activity.ActHeadLinesDetails;
import galvavo.com.gkw.activity.ActMain;
import galvavo.com.gkw.activity.ActNewsDetails;
import galvavo.com.gkw.activity.ActVideoDeiails;
import galvavo.com.gkw.activity.ActWelcome;
import galvavo.com.gkw.utils.SpUtils;
import java.util.Collections;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped push notification, delivered to the click handler that GkApplication sets on the push agent. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * URL sent in the extra for type 8, which must reach the web screen unchanged.
     */
    private static final String PAGE = "http://www.portal.example/ad/expo.html?from=push";

    private Application app;

    @Before
    public void setUp() {
        TestSupport.backend();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void whileTheAppRunsAPushOpensItsScreen() {
        // A single task whose base activity is ActMain is what the handler reads as the app
        // running.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, ActMain.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        // Types 1 to 4 map by index type - 1 to a screen and an id; for example, type 2 sends id
        // 4001 to ActVideoDeiails.
        Class<?>[] screens = {ActNewsDetails.class, ActVideoDeiails.class, ActHeadLinesDetails.class, ActDownloadDetaills.class};
        int[] ids = {1001, 4001, 2001, 3001};
        for (int type = 1; type <= 4; type++) {
            Intent opened = tap(ids[type - 1], type, "");
            assertEquals(screens[type - 1].getName(), opened.getComponent().getClassName());
            assertEquals(ids[type - 1], opened.getIntExtra("ID", 0));
            assertEquals(type, opened.getIntExtra("TABLE_TYPE", 0));
        }
        // Type 8 ignores the id and opens the web screen with the url as its URL extra.
        Intent web = tap(0, 8, PAGE);
        assertEquals(ActAdvertConnect.class.getName(), web.getComponent().getClassName());
        assertEquals(PAGE, web.getStringExtra("URL"));

        assertNull(tap(1001, 5, ""));   // a type the app does not know opens nothing
    }

    @Test
    public void whenTheAppDoesNotRunAPushGoesThroughTheSplashAndTheMainScreen() {
        TestSupport.notFirstStart();
        SpUtils.setString("timestamp", String.valueOf(System.currentTimeMillis() / 1000 - 3 * 86400));   // 3 days old: 407
        Intent launch = tap(1001, 1, "");
        assertEquals(ActWelcome.class.getName(), launch.getComponent().getClassName());
        // The handler starts activities from the application context, and Android requires
        // FLAG_ACTIVITY_NEW_TASK for that.
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The push's id and type travel to the splash screen in the push_bundle extra.
        assertNotNull(launch.getBundleExtra("push_bundle"));

        ActWelcome welcome = TestSupport.start(ActWelcome.class, launch);
        // The splash forwards to ActMain and finishes itself.
        Intent main = shadowOf(welcome).getNextStartedActivity();
        assertEquals(ActMain.class.getName(), main.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        ActMain act = TestSupport.start(ActMain.class, main);
        final Intent[] opened = new Intent[1];
        // Each poll takes the next started intent; intents without a component are passed over
        // until one that names a screen appears.
        idleUntil("the pushed news opens", () -> (opened[0] = shadowOf(act).getNextStartedActivity()) != null
                && opened[0].getComponent() != null);
        assertEquals(ActNewsDetails.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(1001, opened[0].getIntExtra("ID", 0));
        assertEquals(1, opened[0].getIntExtra("TABLE_TYPE", 0));

        // a new time stamp, then the headlines again: the pushed news does not open a second time
        AdapterView<?> list = InformationTest.listOf(InformationTest.pageOf(act, 0));
        idleUntil("the headlines", () -> list.getAdapter().getCount() > 0);
        // Every intent still queued must lack a component, so the pushed news did not open a
        // second time.
        for (Intent i; (i = shadowOf(act).getNextStartedActivity()) != null; ) assertNull(i.getComponent());
    }

    @Test
    public void aPushWithoutItsExtraOpensNothing() throws Exception {
        // The same message tap builds, but without the extra object that carries the id, type and
        // url.
        JSONObject msg = new JSONObject().put("msg_id", "m0").put("display_type", "notification")
                .put("body", new JSONObject().put("title", "新消息").put("text", "点击查看")
                        .put("after_open", "go_custom").put("custom", "push"));
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, new UMessage(msg));
        // With no extra, the handler starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The push service delivers a tapped notification with a custom action; returns the activity it started. */
    private Intent tap(int id, int type, String url) {
        // JSONObject.put declares JSONException, so the checked exception becomes a test failure.
        try {
            // msg_id joins the id and the type, so each tap sends a distinct message id.
            JSONObject msg = new JSONObject()
                    .put("msg_id", "m" + id + "-" + type)
                    .put("display_type", "notification")
                    .put("body", new JSONObject().put("title", "新消息").put("text", "点击查看")
                            .put("after_open", "go_custom").put("custom", "push"))
                    .put("extra", new JSONObject().put("id", String.valueOf(id))
                            .put("tabletype", String.valueOf(type)).put("url", url));
            PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, new UMessage(msg));
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
        // Returns null when the handler started nothing; the unknown-type case relies on this.
        return shadowOf(app).getNextStartedActivity();
    }
}
