package galvavo.com.gkw.utils;

import android.view.View;

/**
 * View 相关
 */
public class ViewUtils {

    /**
     * Measures view with no size limit and returns the height it wants, in px. Works before the
     * view is laid out (e.g. a popup's content that is not shown yet).
     */
    public static int getViewMeasuredHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }
}
