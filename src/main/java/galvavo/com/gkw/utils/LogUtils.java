/*
 * Writes verbose and error messages under one tag only in debug builds; String.valueOf turns a
 * null message into "null".
 */
package galvavo.com.gkw.utils;

import android.util.Log;

import galvavo.com.gkw.BuildConfig;

/**
 * 日志：只在 debug 包中输出（日志里有 URL、请求参数和 token）
 */
public class LogUtils {

    private static final String TAG = "gkw";

    public static void v(String msg) {
        if (BuildConfig.DEBUG) {
            Log.v(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
