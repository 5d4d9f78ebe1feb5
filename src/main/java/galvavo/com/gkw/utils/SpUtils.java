package galvavo.com.gkw.utils;

import android.content.Context;
import android.content.SharedPreferences;

import galvavo.com.gkw.application.GkApplication;

/**
 * 应用的 SharedPreferences（键见 SpConstant）。
 * 搜索历史单独存放在另一个文件里，destroy() 不会清除它，只有 searchClear() 会。
 */
public class SpUtils {

    private static final String SP_NAME = "gkw_config";
    private static final String SEARCH_SP_NAME = "gkw_search_history";

    private static SharedPreferences sp() {
        return GkApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences searchSp() {
        return GkApplication.getContext().getSharedPreferences(SEARCH_SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key, so getString then returns null again.
     */
    public static void setString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * null when nothing is stored under key.
     */
    public static String getString(String key) {
        return sp().getString(key, null);
    }

    public static void setBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * false when nothing is stored under key.
     */
    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void setInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    /**
     * 0 when nothing is stored under key.
     */
    public static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    /**
     * 保存搜索历史
     */
    public static void setSearchString(String key, String value) {
        searchSp().edit().putString(key, value).apply();
    }

    /**
     * 搜索历史；null when none is stored.
     */
    public static String getSearchString(String key) {
        return searchSp().getString(key, null);
    }

    /**
     * 清除全部搜索历史
     */
    public static void searchClear() {
        searchSp().edit().clear().apply();
    }

    /**
     * Removes every value of the app's main preferences (not the search history). Callers that
     * keep some values write them back afterwards (UserUtils.clearSP).
     */
    public static void destroy() {
        sp().edit().clear().apply();
    }
}
