package galvavo.com.gkw;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import galvavo.com.gkw.activity.ActLogin;
import galvavo.com.gkw.activity.ActWelcome;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.UserUtils;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubserver.BackendStub;

/** Shared by the job tests: the backend stand-in, waiting for its replies, and the demo user's login. */
public final class TestSupport {
    private TestSupport() {}

    /** Starts the backend stand-in (once per JVM) and restores its seed data. */
    public static void backend() {
        BackendStub.start();
        BackendStub.reset();
    }

    /** Runs the main looper until the condition holds: the app's replies arrive on other threads. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for: " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The user grants READ_PHONE_STATE; the device then reports its IMEI, as a phone does. */
    public static void grantPhoneState() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
    }

    /** Marks the app as started before, as the headlines channel does on its first load. */
    public static void notFirstStart() {
        SpUtils.setBoolean("isFirstStart", true);
    }

    /**
     * A later start as the launcher does it: READ_PHONE_STATE granted, the splash asks the time stamp
     * and starts ActMain; returns that intent.
     */
    public static Intent launchToMain() {
        notFirstStart();
        grantPhoneState();
        ActWelcome welcome = start(ActWelcome.class, new Intent(Intent.ACTION_MAIN));
        Intent[] next = new Intent[1];
        idleUntil("ActMain started", () -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs the demo user in through ActLogin, as a user does, and waits for the stored login. */
    public static void login() {
        ActivityController<ActLogin> c = Robolectric.buildActivity(ActLogin.class).setup();
        ActLogin act = c.get();
        ((EditText) act.findViewById(R.id.login_user_name)).setText(BackendStub.DEMO_PHONE);
        ((EditText) act.findViewById(R.id.login_password)).setText(BackendStub.DEMO_PASSWORD);
        act.findViewById(R.id.login_btn).performClick();
        idleUntil("login", UserUtils::isLoginSuccess);
        c.pause().stop().destroy();
    }

    /** Starts an activity with the given intent and runs it to resumed. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
