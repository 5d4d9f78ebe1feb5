package galvavo.com.gkw;

import static galvavo.com.gkw.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;
import galvavo.com.gkw.activity.ActMain;
import galvavo.com.gkw.base.BaseFragment;
import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import stubserver.BackendStub;

/** The headlines channel asks GetVersion: a newer version is offered and downloaded; otherwise nothing shows. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    private static final String GET_VERSION = "/base/api/Setting/GetVersion";

    private Application app;

    @Before
    public void setUp() {
        TestSupport.backend();
        app = RuntimeEnvironment.getApplication();
        // the user allowed storage (the headlines channel asks for it) and is on Wi-Fi
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedWithProgressAndInstalled() {
        BackendStub.control("version?Version=4.1.0&FileUrl=gkw-4.1.0.apk&ForceUpdate=false");
        ActMain main = WebPagesTest.mainScreen();
        idleUntil("the version tip", () -> shown(R.id.views_version_title) != null);
        Dialog tip = shown(R.id.views_version_title);
        assertEquals(app.getString(R.string.find_new_version) + "4.1.0", text(tip, R.id.views_version_title));
        assertEquals("优化资讯列表加载速度\n修复已知问题", text(tip, R.id.views_version_message));
        assertEquals(app.getString(R.string.yes_upgrade), text(tip, R.id.views_version_ok));

        tip.findViewById(R.id.views_version_ok).performClick();
        assertFalse(tip.isShowing());
        Dialog progress = shown(R.id.views_upgrade_bar);
        assertNotNull("the download progress", progress);

        // when the download is done the app hands the file to the installer and ends itself; here the exit
        // only throws, which the download library hands back to the app as a failed download, and the app
        // would offer the version again: with the process gone, there is no screen left to show that
        int status = WelcomeTest.exitStatusOf(() -> idleUntil("the download ends the app", () -> false),
                () -> BaseFragment.setContextActivity(null));
        assertEquals(0, status);
        assertTrue(text(progress, R.id.views_upgrade_percent).endsWith("%"));
        Intent install;
        do {   // past the permission requests
            install = shadowOf(main).getNextStartedActivity();
        } while (install != null && !Intent.ACTION_VIEW.equals(install.getAction()));
        assertNotNull("the installer", install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertTrue(new String(readAll(apk), StandardCharsets.UTF_8).contains("gkw-4.1.0.apk"));
    }

    @Test
    public void aFailedDownloadClosesItsProgressAndOffersTheVersionAgain() throws Exception {
        // the file is gone from the server, so the download ends with 404
        BackendStub.control("version?Version=4.1.0&ForceUpdate=false&FileUrl="
                + URLEncoder.encode("https://pic.sitehub.example/UploadFile/gone/gkw-4.1.0.apk", "UTF-8"));
        WebPagesTest.mainScreen();
        idleUntil("the version tip", () -> shown(R.id.views_version_title) != null);
        Dialog tip = shown(R.id.views_version_title);
        tip.findViewById(R.id.views_version_ok).performClick();
        assertFalse(tip.isShowing());
        idleUntil("the version tip again", () -> shown(R.id.views_version_title) != null);
        assertEquals(null, shown(R.id.views_upgrade_bar));
    }

    @Test
    public void theSameVersionOrAHiddenRecordShowsNothing() {
        WebPagesTest.mainScreen();   // the seeded record is the installed version, 4.0.9
        awaitVersionReply(1);
        assertEquals(null, shown(R.id.views_version_title));

        BackendStub.control("version?Version=4.1.0&IsShowDialog=false");
        WebPagesTest.mainScreen();
        awaitVersionReply(2);
        assertEquals(null, shown(R.id.views_version_title));
    }

    /** Waits until the stand-in has answered GetVersion n times and the app has taken the reply. */
    private static void awaitVersionReply(int n) {
        // the reply is handed to the main thread before OkHttp's call thread gives back its name
        idleUntil("the version reply", () -> Integer.parseInt(BackendStub.control("served?key=" + GET_VERSION)) >= n
                && Thread.getAllStackTraces().keySet().stream()
                        .noneMatch(t -> t.getName().startsWith("OkHttp https://api.newsapp.example")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The showing dialog that holds the view, or null. */
    private static Dialog shown(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static byte[] readAll(File f) {
        try {
            return Files.readAllBytes(f.toPath());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
