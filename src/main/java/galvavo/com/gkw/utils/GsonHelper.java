/*
 * Hands out one Gson instance through getInstance; the private constructor blocks other instances.
 */
package galvavo.com.gkw.utils;

import com.google.gson.Gson;

/**
 * 全局共用的 Gson（Gson 是线程安全的）
 */
public class GsonHelper {

    private static final Gson GSON = new Gson();

    private GsonHelper() {
    }

    public static Gson getInstance() {
        return GSON;
    }
}
