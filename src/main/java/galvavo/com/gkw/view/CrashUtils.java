/*
 * A lazily created singleton needs init called once, early, with any Context. init keeps the
 * application context and the handler that was the default, then installs itself. On a crash,
 * uncaughtException builds one text report through getCrashInfo, logs it and passes it to
 * saveCrashInfo. Only after that does it forward the exception, so the file is written before the
 * earlier handler or process exit takes over. A failure reading the package info or writing the
 * file does not stop the forwarding.
 */
package galvavo.com.gkw.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Uncaught-exception handler of the app: logs the crash and writes it with the app version and
 * device to a file in the app's "crash" folder (external files dir, or the internal one when there
 * is no external storage), then hands the exception on to the handler that was the default before
 * init, so that Bugly and the system still see it.
 */
public class CrashUtils implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashUtils";
    private static CrashUtils instance;

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashUtils() {
    }

    public static synchronized CrashUtils getInstance() {
        if (instance == null) {
            instance = new CrashUtils();
        }
        return instance;
    }

    public void init(Context context) {
        // The application context is stored instead of the caller's, so the process-long singleton
        // does not keep an Activity that was passed in.
        mContext = context.getApplicationContext();
        // This has to be read before setDefaultUncaughtExceptionHandler below, or the previous
        // handler would be lost.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        String info = getCrashInfo(thread, ex);
        Log.e(TAG, info);
        saveCrashInfo(info);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            // With no earlier handler to hand off to, the process ends itself here with exit
            // status 1.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private String getCrashInfo(Thread thread, Throwable ex) {
        StringBuilder sb = new StringBuilder();
        // Locale.CHINA fixes the digits and layout of the timestamp whatever the device locale is.
        sb.append("time: ").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())).append('\n');
        try {
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            // A null versionName is appended by StringBuilder as the text "null".
            sb.append("version: ").append(pi.versionName).append(" (").append(pi.versionCode).append(")\n");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "package info", e);
        }
        sb.append("device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append(", Android ").append(Build.VERSION.RELEASE).append(" (").append(Build.VERSION.SDK_INT).append(")\n");
        sb.append("thread: ").append(thread.getName()).append('\n');
        // printStackTrace writes the whole trace, including nested causes, into the StringWriter,
        // which then becomes the end of the report.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        pw.close();
        sb.append(sw.toString());
        return sb.toString();
    }

    private void saveCrashInfo(String info) {
        // getExternalFilesDir returns null when shared storage is not available, which is what
        // triggers the internal fallback.
        File base = mContext.getExternalFilesDir(null);
        if (base == null) {
            base = mContext.getFilesDir();
        }
        File dir = new File(base, "crash");
        // If the folder is missing and cannot be created, the report exists only in the log.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // The name has one-second resolution, so two crashes in the same second share a name and
        // the second overwrites the first file.
        String name = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date()) + ".log";
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(dir, name));
            // Encoded as UTF-8 whatever the device's default charset is.
            fos.write(info.getBytes("UTF-8"));
        } catch (Exception e) {
            Log.e(TAG, "save crash log", e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
