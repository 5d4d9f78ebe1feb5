/*
 * Walks the app screen by screen from its launcher entry under Robolectric, using native graphics
 * at a fixed 360x640dp xhdpi size. launch drives the walk. For each screen, screen writes a
 * numbered PNG through screenshot and prints visible texts through dump, with the shot counter
 * increasing across all activities and pages. find locates a ViewPager and clickable picks the
 * view to tap on its last page; both are depth-first searches that return the first match. main
 * wraps the test in JUnitCore so it runs as a command whose exit status reports the result.
 */
package galvavo.com.gkw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubserver.BackendStub;

/**
 * The start command: starts the app as its host (a launcher) would. Robolectric boots the application
 * the manifest declares; this resolves the MAIN/LAUNCHER activity, starts it, lets the clock run and
 * follows each activity that gets started. A screen that starts nothing but shows a ViewPager is paged
 * through as a user swipes, and on its last page the first clickable view is tapped. Each screen is
 * written to target/screens/launch-N.png and its visible texts are printed.
 *
 *   mvn -q test-compile exec:exec        (or: mvn -q test -Dtest=LaunchApp)
 * Options: -Dlaunch.wait=ms (default 3000), -Dlaunch.steps=n (default 6).
 * The backend stand-in (stubs/server) answers the app's requests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    /**
     * Prints each failure's stack trace to stderr and exits with 0 on success and 1 otherwise, so
     * a build tool can read the outcome.
     */
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(LaunchApp.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println(r.wasSuccessful() ? "LAUNCH OK" : "LAUNCH FAILED");
        System.out.flush();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        BackendStub.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // With no launcher activity there is nothing to start.
        if (found.isEmpty()) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        // When several activities match, the first one is used. NEW_TASK is added because a
        // launcher starts the app that way.
        Intent intent = new Intent(main).setClassName(app.getPackageName(), found.get(0).activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // With the defaults, at most six activities are built, though paging can add screenshots
        // for each one.
        long waitMs = Long.getLong("launch.wait", 3000);
        int steps = Integer.getInteger("launch.steps", 6);
        int shot = 0;
        for (int i = 0; i < steps && intent != null; i++) {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Advances the paused main looper's clock by waitMs, so delayed messages such as
            // start-up timers run; a plain idle() would only run messages already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMs)); // let timers and replies come
            screen(activity, shot++);
            // getNextStartedActivity consumes the intent, so a later call returns only activities
            // started after this one.
            intent = shadowOf(activity).getNextStartedActivity();
            // A pager is only looked for when the screen started nothing.
            ViewPager pager = intent == null ? find(activity.getWindow().getDecorView(), ViewPager.class) : null;
            while (pager != null && intent == null) {  // swipe through, then tap on the last page
                // With a three-page adapter at item 0, the loop moves to 1, then to 2, and only at
                // 2 takes the tapping branch.
                if (pager.getAdapter() != null && pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                } else {
                    View tap = clickable(pager.getChildAt(pager.getCurrentItem()));
                    // Nothing clickable leaves intent null, which ends this loop and also the
                    // outer one.
                    if (tap == null) break;
                    tap.performClick();
                    // Clearing pager makes the loop stop after one more wait, screenshot and
                    // intent check for the tap's effect.
                    pager = null;
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMs));
                screen(activity, shot++);
                intent = shadowOf(activity).getNextStartedActivity();
            }
            // An implicit intent names no class for Class.forName, so the walk ends at this
            // screen.
            if (intent != null && intent.getComponent() == null) intent = null; // implicit: stop here
        }
    }

    private static void screen(Activity activity, int n) throws IOException {
        File png = screenshot(activity, new File("target/screens/launch-" + n + ".png"));
        System.out.println("SCREEN " + n + ": " + activity.getClass().getName() + " -> " + png.getAbsolutePath());
        dump(activity.getWindow().getDecorView(), "  ");
    }

    /** Draws the activity's whole window (decor view) into a PNG. */
    public static File screenshot(Activity activity, File out) throws IOException {
        // Runs pending layout and posted work first so the drawing shows the current state.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so a decor view with no size yet still
        // gives a one-pixel image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/screens on first use; the result is ignored because mkdirs returns false
        // when the folder already exists.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    /**
     * Checks v itself before its children, so an outer match wins over nested ones.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    static View clickable(View v) {
        // A null child or any view that is not VISIBLE is skipped along with its whole subtree.
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        // A view with a listener is returned before any of its children are searched.
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View t = clickable(g.getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    static void dump(View v, String indent) {
        // Hidden views are skipped together with all their descendants.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            // Ids without a resource entry, such as ones made at run time, make the lookup throw,
            // so the bare number is printed instead.
            try { id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { id = " #" + v.getId(); }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Only TextViews and their subclasses are printed. Other views add nothing themselves, but
        // each level still adds two spaces of indent for its children.
        if (!text.isEmpty()) System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
