package galvavo.com.gkw.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import galvavo.com.gkw.R;

/**
 * Translucent dark layer over the page below the search box, shown under the series results
 * (SearchSeriesPopWindow closes it together with itself). It takes no focus, so typing in the
 * search box goes on.
 */
public class SupernatantPopWindow {
    private PopupWindow popupWindow;
    private Context mContext;
    private Activity mActivity;
    private EditText mView;

    public SupernatantPopWindow(Context mContext, Activity mActivity, EditText v) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.mView = v;
        initPopWindow();
    }

    private void initPopWindow() {
        View view = new View(mContext);
        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.views_overlay));
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void showPopWindown() {
        // Covers from the bottom of the search box to the bottom of the screen.
        int[] location = new int[2];
        mView.getLocationOnScreen(location);
        int screenHeight = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        popupWindow.setHeight(screenHeight - location[1] - mView.getHeight());
        popupWindow.showAsDropDown(mView, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
