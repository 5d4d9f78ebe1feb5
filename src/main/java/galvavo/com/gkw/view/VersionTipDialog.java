package galvavo.com.gkw.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import galvavo.com.gkw.R;

import java.util.List;

/**
 * Upgrade prompt: title, the new version's release notes (one line per entry), a cancel and an upgrade button. Both
 * buttons only report to the listener; the caller closes the dialog. Touches outside never close
 * it, and after setForceDialog Back does not either, so a forced upgrade has to be answered.
 */
public class VersionTipDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private TextView title;
    private TextView message;
    private TextView cancel;
    private TextView btnOk;
    private OnVersionUpgradeListener onVersionUpgradeListener;

    /**
     * @param messages release notes of the new version, one line each (VersionModel.getMessage)
     */
    public VersionTipDialog(Context context, List<String> messages) {
        this.context = context;
        dialogShow();
        StringBuilder sb = new StringBuilder();
        if (messages != null) {
            for (String line : messages) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(line);
            }
        }
        message.setText(sb.toString());
    }

    private void dialogShow() {
        dialog = new Dialog(context, R.style.choose_dialog);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.views_version_tip_dialog);
        dialog.setCanceledOnTouchOutside(false);

        title = (TextView) window.findViewById(R.id.views_version_title);
        message = (TextView) window.findViewById(R.id.views_version_message);
        cancel = (TextView) window.findViewById(R.id.views_version_cancel);
        btnOk = (TextView) window.findViewById(R.id.views_version_ok);
        cancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    /**
     * 强制升级: Back no longer closes the dialog.
     */
    public void setForceDialog() {
        dialog.setCancelable(false);
    }

    public void setTextTitle(String str) {
        title.setText(str);
    }

    public void setTextOk(String str) {
        btnOk.setText(str);
    }

    public void setTextCancel(String str) {
        cancel.setText(str);
    }

    @Override
    public void onClick(View v) {
        if (onVersionUpgradeListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.views_version_ok:
                onVersionUpgradeListener.confirm();
                break;
            case R.id.views_version_cancel:
                onVersionUpgradeListener.cancel();
                break;
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnVersionUpgradeListener(OnVersionUpgradeListener onVersionUpgradeListener) {
        this.onVersionUpgradeListener = onVersionUpgradeListener;
    }

    public interface OnVersionUpgradeListener {
        void confirm();

        void cancel();
    }
}
