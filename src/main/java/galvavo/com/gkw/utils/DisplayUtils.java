package galvavo.com.gkw.utils;

import android.content.Context;

/**
 * 尺寸转换
 */
public class DisplayUtils {

    /**
     * dp to px for the screen density, rounded, e.g. 15 dp on a 3.0 density screen gives 45 px.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
