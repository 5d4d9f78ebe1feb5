package galvavo.com.gkw.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示。
 * showShort/showLong show a new toast each time (they queue up); showToastShort/showToastLong
 * reuse one toast, so a new message replaces the one on screen instead of waiting behind it.
 * Call them on the main thread.
 */
public class ToastUtils {

    @SuppressLint("StaticFieldLeak")
    private static Toast sToast;

    public static void showShort(Context context, CharSequence message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int resId) {
        Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, CharSequence message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    public static void showLong(Context context, int resId) {
        Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_LONG).show();
    }

    public static void showToastShort(Context context, String message) {
        showSingle(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToastLong(Context context, String message) {
        showSingle(context, message, Toast.LENGTH_LONG);
    }

    private static void showSingle(Context context, String message, int duration) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext(), message, duration);
        sToast.show();
    }
}
