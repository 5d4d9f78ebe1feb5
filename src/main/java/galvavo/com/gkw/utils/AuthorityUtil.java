/*
 * Asks for the phone-state permission on Android 6.0 and above with request code 10000, and does
 * nothing on older versions.
 */
package galvavo.com.gkw.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

/**
 * 权限处理类
 */

public class AuthorityUtil {

    private static String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
    private static int CODE = 10000;

    /**
     * Android 6.0 及以上申请权限
     */
    public static void isNeedApply(Activity mActivity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(mActivity, permissions, CODE);
        }
    }
}
