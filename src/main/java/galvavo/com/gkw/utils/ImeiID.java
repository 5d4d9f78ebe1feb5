package galvavo.com.gkw.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 未同意隐私政策时使用的设备标识
 */
public class ImeiID {

    private static final String PREFS_NAME = "device_id";
    private static final String KEY_ID = "id";

    /**
     * A random id made on first use and kept in the app's own preferences file, so it stays the
     * same across launches without reading any hardware identifier. It is kept apart from SpUtils,
     * so logging out (SpUtils.destroy) does not change it; reinstalling the app does.
     */
    public static synchronized String deviceID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
