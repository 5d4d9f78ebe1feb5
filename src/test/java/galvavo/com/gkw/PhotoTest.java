/*
 * Tests the photo feature under Robolectric: the wall shown in a RecyclerView, the post screen
 * whose picture grid is filled through a faked image-selector result, the user's own history list,
 * and the full-size dialog that both of them open. Each test enters through openFromUserTab, which
 * logs in and walks from the launcher to the photo home screen. Activities started along the way
 * are read from their shadows and replayed with TestSupport.start. pickPicture writes a real PNG
 * into the app's files directory, so the post screen has an actual file to decode and upload.
 */
package galvavo.com.gkw;

import static galvavo.com.gkw.TestSupport.click;
import static galvavo.com.gkw.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.yuyh.library.imgsel.ImgSelActivity;
import galvavo.com.gkw.activity.ActMain;
import galvavo.com.gkw.activity.ActPhotoHistory;
import galvavo.com.gkw.activity.ActReadilyPhotograph;
import galvavo.com.gkw.activity.ActReadilyPhotographHome;
import galvavo.com.gkw.utils.SpUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Photos: the photo wall, posting a photo with pictures from the image selector, one's own history, full-size view. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    /**
     * Both texts are longer than the posting minimums of 5 and 9 characters that the length test
     * checks.
     */
    private static final String TITLE = "车间新到的机器人";
    private static final String CONTENT = "六轴机器人今天装好了，下周开始调试。";

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // as the start command runs: the picture is decoded natively
    public void aPostWithAPickedPictureAppearsFirstOnTheWallAndOpensFullSize() throws Exception {
        // The controller is kept so the wall can later be driven through pause, stop, restart and
        // resume, which reloads its first page.
        ActivityController<ActReadilyPhotographHome> homeCtl =
                Robolectric.buildActivity(ActReadilyPhotographHome.class, openFromUserTab()).setup();
        ActReadilyPhotographHome home = homeCtl.get();
        RecyclerView wall = home.findViewById(R.id.photo_recyclerview);
        // The wall's first page is expected to hold 4 posts before anything is posted.
        idleUntil("the wall", () -> wall.getAdapter().getItemCount() == 4);

        // The title bar's right image opens the post screen.
        click(home, R.id.title_right_image);
        ActReadilyPhotograph post = TestSupport.start(ActReadilyPhotograph.class, shadowOf(home).getNextStartedActivity());
        pickPicture(post, R.id.readily_recycler_view, "robot.png");
        ((EditText) post.findViewById(R.id.readily_title)).setText(TITLE);
        ((EditText) post.findViewById(R.id.readily_content)).setText(CONTENT);
        // The post screen finishes itself once the upload succeeds, so isFinishing marks the end
        // of the request.
        click(post, R.id.readily_upload);
        idleUntil("posted", post::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        homeCtl.pause().stop().restart().start().resume(); // back on the wall, which loads page 1 again
        // The new post raises the count from 4 to 5.
        idleUntil("the new post", () -> wall.getAdapter().getItemCount() == 5);
        // A RecyclerView creates no child views until it is measured and laid out, so a 1080x1920
        // pass is forced before asking for position 0.
        wall.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        wall.layout(0, 0, 1080, 1920);
        View first = wall.getLayoutManager().findViewByPosition(0);
        // Position 0 holds the new title, so the newest post is listed first.
        assertEquals(TITLE, ((TextView) first.findViewById(R.id.photo_item_title)).getText().toString());

        tap(wall, first);
        // One picture was attached, so the dialog's pager has one page.
        assertFullSize(TITLE, 1);
    }

    @Test
    public void theHistoryListsOnlyOnesOwnPostsAndOpensThemFullSize() {
        ActReadilyPhotographHome home = TestSupport.start(ActReadilyPhotographHome.class, openFromUserTab());
        // The history entry on the photo home screen starts the history activity, which is
        // replayed from the captured intent.
        click(home, R.id.photo_paishi);
        ActPhotoHistory history = TestSupport.start(ActPhotoHistory.class, shadowOf(home).getNextStartedActivity());
        ListView list = history.findViewById(R.id.history_listview);
        // Of the posts on the wall, only one belongs to the logged-in user.
        idleUntil("own posts", () -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("变频器散热风扇积灰严重", ((TextView) row.findViewById(R.id.photo_history_title)).getText().toString());

        // performItemClick runs the list's item listener as a tap on row 0 would.
        list.performItemClick(row, 0, 0);
        // That post carries 3 pictures, so the pager has 3 pages.
        assertFullSize("变频器散热风扇积灰严重", 3);
    }

    /** The title needs 5 characters and the text 9 (after trimming); a stale time stamp (407) is renewed and the post sent again. */
    @Test
    public void postingChecksTheLengthsAndRenewsAStaleTimestamp() throws Exception {
        ActReadilyPhotograph post = TestSupport.start(ActReadilyPhotograph.class,
                clickThrough(openFromUserTab(), R.id.title_right_image));
        EditText title = post.findViewById(R.id.readily_title);
        EditText content = post.findViewById(R.id.readily_content);
        // Trimmed, this title is 4 characters, one short of 5.
        title.setText(" 四个字啊 ");
        content.setText(CONTENT);
        click(post, R.id.readily_upload);
        assertEquals("标题不能少于5个字", ShadowToast.getTextOfLatestToast());
        title.setText(TITLE);
        // Trimmed, this text is 8 characters, one short of 9.
        content.setText("  八个字的内容文本  ");
        click(post, R.id.readily_upload);
        assertEquals("内容不能少于9个字", ShadowToast.getTextOfLatestToast());
        // Neither refusal closes the screen.
        assertTrue(!post.isFinishing());

        content.setText(CONTENT);
        // A stamp of 1000 seconds is far older than the current time, which makes the server
        // answer the first upload with 407.
        SpUtils.setString("timestamp", "1000");
        click(post, R.id.readily_upload);
        idleUntil("posted after a new time stamp", post::isFinishing);
        // The stored stamp moving past 1000 shows it was renewed before the upload that succeeded.
        assertTrue(Long.parseLong(SpUtils.getString("timestamp")) > 1000);
    }

    /** Taps the add tile; the image selector is started for a result and hands back a real picture file. */
    static void pickPicture(Activity screen, int gridId, String name) throws Exception {
        GridView grid = screen.findViewById(gridId);
        // The add tile is the grid's last cell, at count - 1; with no pictures yet that is
        // position 0.
        int add = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(add, null, grid), add, add);
        // The selector is started for a result, so the shadow records it among for-result starts,
        // not plain starts.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImgSelActivity.class.getName(), picker.intent.getComponent().getClassName());

        File file = new File(screen.getFilesDir(), name);
        // A small solid-colour 64x48 bitmap, compressed to PNG, gives a file that native decoding
        // can read back.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        // receiveResult calls the screen's onActivityResult for the recorded request, as if the
        // selector returned this one path under its result key.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImgSelActivity.INTENT_RESULT, paths));
        // With no earlier pictures, add is 0 and the grid goes from 1 cell to 2.
        assertEquals(add + 2, ((GridView) screen.findViewById(gridId)).getAdapter().getCount()); // the picture, then the add tile
    }

    /** The post's dialog fills the screen with its title and one page per picture. */
    private static void assertFullSize(String title, int pictures) {
        // Idles the main looper so a dialog posted by the tap is showing before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        ViewPager pager = dialog.findViewById(R.id.dialog_iamge);
        assertEquals(pictures, pager.getAdapter().getCount());
        // The dialog's window is as wide as the display.
        assertEquals(dialog.getContext().getResources().getDisplayMetrics().widthPixels,
                dialog.getWindow().getDecorView().getWidth());
        assertTrue(pager.getChildAt(0) instanceof ImageView);
        // The close button must dismiss the dialog.
        dialog.findViewById(R.id.dialog_close).performClick();
        assertTrue(!dialog.isShowing());
    }

    private static void tap(RecyclerView list, View child) {
        // A down and an up at the child's centre, 50 ms apart, reach the row through real touch
        // dispatch rather than performClick.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Opens the photo home screen from the given intent, taps the view with the given id and
     * returns the activity that tap started.
     */
    private static Intent clickThrough(Intent homeIntent, int id) {
        ActReadilyPhotographHome home = TestSupport.start(ActReadilyPhotographHome.class, homeIntent);
        click(home, id);
        return shadowOf(home).getNextStartedActivity();
    }

    /** The launcher opens ActMain (fetching the time stamp); the logged-in user taps the photo entry on the "me" tab. */
    private static Intent openFromUserTab() {
        // Logging in before the launcher runs means the "me" tab entry finds a logged-in user.
        TestSupport.login();
        Intent next = TestSupport.launchToMain();
        ActMain main = TestSupport.start(ActMain.class, next);
        click(main, R.id.main_tab_user);
        click(main, R.id.my_user_sui_shou_pai);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActReadilyPhotographHome.class.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
