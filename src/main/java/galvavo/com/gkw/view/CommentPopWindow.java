package galvavo.com.gkw.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import galvavo.com.gkw.R;

/**
 * Comment box: a PopupWindow with an input and a send button. It opens at the bottom of the screen
 * as soon as it is built, dims the page and brings up the keyboard. Send hands the trimmed text
 * to the listener (empty text only shows a toast); the caller dismisses the box once the server
 * has accepted the comment. Back or a touch outside closes it and restores the page.
 */
public class CommentPopWindow implements View.OnClickListener {
    private PopupWindow popupWindow;
    private Context mContext;
    private Activity mActivity;
    private View mView;
    private EditText editText;
    private OnPopWindowListener onPopWindowListener;

    /**
     * @param v any view of the activity's window; the box is placed at the bottom of that window
     */
    public CommentPopWindow(Context mContext, Activity mActivity, View v) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.mView = v;
        initPopWindow();
        showPopWindow();
    }

    private void initPopWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.views_comment_pop, null);
        editText = (EditText) view.findViewById(R.id.views_comment_edit);
        view.findViewById(R.id.views_comment_send).setOnClickListener(this);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is needed for outside touches and Back to close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The keyboard pushes the box up instead of covering it.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hideKeyBoard();
                setBackgroundAlpha(1.0f);
            }
        });
    }

    private void showPopWindow() {
        popupWindow.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
        editText.requestFocus();
        // Posted, because the keyboard can only attach once the popup's window is on screen.
        editText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.views_comment_send) {
            String content = editText.getText().toString().trim();
            if ("".equals(content)) {
                Toast.makeText(mContext, "评论内容不能为空！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (onPopWindowListener != null) {
                onPopWindowListener.onSendComment(content);
            }
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 1.0f is the normal page, lower values dim it.
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }

    public void setOnResponseListener(OnPopWindowListener onPopWindowListener) {
        this.onPopWindowListener = onPopWindowListener;
    }

    public interface OnPopWindowListener {
        /**
         * @param content the typed comment, trimmed and never empty
         */
        void onSendComment(String content);
    }
}
