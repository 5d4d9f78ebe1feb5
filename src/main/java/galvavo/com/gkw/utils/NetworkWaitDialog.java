/*
 * Builds and controls a modal loading dialog whose image spins continuously. createLoadingDialog
 * must run before showDialog, dismissDialog or setKeyboardDialogCoexistence, since it is the only
 * place the dialog field is assigned.
 */
package galvavo.com.gkw.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import galvavo.com.gkw.R;

public class NetworkWaitDialog {

    private Dialog mActionDialog;
    private Context mContext;

    public NetworkWaitDialog(Context mContext) {
        this.mContext = mContext;
    }

    public Dialog createLoadingDialog(Context mContext) {
        mActionDialog = new Dialog(mContext, R.style.ProgressDialog);
        View v = LayoutInflater.from(mContext).inflate(R.layout.network_wait_dialog, null);
        ImageView loadingImage = (ImageView) v.findViewById(R.id.network_loading);
        // Pivots at 0.5 of the view's own width and height, so the image turns about its centre; a
        // linear interpolator with RESTART repeat gives a steady 550 ms per turn with no easing.
        RotateAnimation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.reset();
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        animation.setDuration(550);// 设置动画持续周期
        animation.setRepeatCount(Animation.INFINITE);// 设置重复次数
        animation.setRepeatMode(Animation.RESTART);
        animation.start();
        if (animation != null) {
            loadingImage.startAnimation(animation);
        }
        if (mActionDialog == null) {
            mActionDialog = new Dialog(mContext, R.style.ProgressDialog);
        }
        mActionDialog.setContentView(v);// 设置布局
        // Touches outside the dialog do not close it, but the Back key does.
        mActionDialog.setCanceledOnTouchOutside(false);
        mActionDialog.setCancelable(true);// 设置是否可以通过点击Back键取消
        return mActionDialog;
    }

    public void showDialog(Context mContext) {
        mActionDialog.show();
    }

    public void dismissDialog() {
        mActionDialog.dismiss();
    }

    /**
     * Sets FLAG_ALT_FOCUSABLE_IM on the dialog's window, which changes how that window interacts
     * with the soft input method.
     */
    public void setKeyboardDialogCoexistence() {
        mActionDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }


}
