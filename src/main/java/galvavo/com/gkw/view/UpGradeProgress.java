package galvavo.com.gkw.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import galvavo.com.gkw.R;

/**
 * Progress dialog of the new-version download. It cannot be closed by the user; the app installs
 * the download and exits when it is done; a failed download closes it.
 */
public class UpGradeProgress {
    private Dialog dialog;
    private ProgressBar progressBar;
    private TextView percent;

    public UpGradeProgress(Context context) {
        dialog = new Dialog(context, R.style.choose_dialog);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.views_upgrade_progress);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        progressBar = (ProgressBar) window.findViewById(R.id.views_upgrade_bar);
        percent = (TextView) window.findViewById(R.id.views_upgrade_percent);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * @param progress percent downloaded, 0 to 100
     */
    public void setProgressBar(int progress) {
        progressBar.setProgress(progress);
        percent.setText(progress + "%");
    }
}
