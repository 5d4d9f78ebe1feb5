/*
 * The constructor builds the dialog from the given list but does not show it; the caller sets the
 * listener, then calls show and later dismiss. Display names are copied once out of the Pickers
 * into a separate list for an ArrayAdapter. A row's position in the ListView is therefore also its
 * index in the stored list, which confirm uses to look up the model.
 */
package galvavo.com.gkw.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.Pickers;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog for picking one model from a list of Pickers. The first model starts out chosen.
 * Confirm reports the chosen model's name and id ("" and "" when the list is empty); cancel
 * reports nothing. The listener closes the dialog.
 */
public class ModelSelectDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private ListView listView;
    private List<Pickers> list;
    private OnBottomDialogItemClickListener onBottomDialogItemClickListener;

    public ModelSelectDialog(Context context, List<Pickers> list) {
        this.context = context;
        this.list = list;
        dialogShow();
    }

    private void dialogShow() {
        dialog = new Dialog(context, R.style.choose_dialog);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.views_model_select_dialog);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A touch outside closes the dialog without calling onCancel; only the cancel button
        // reaches the listener.
        dialog.setCanceledOnTouchOutside(true);

        listView = (ListView) window.findViewById(R.id.views_model_list);
        List<String> names = new ArrayList<>();
        for (Pickers pickers : list) {
            names.add(pickers.getShowConetnt());
        }
        // Each row is inflated from the item layout, with the name set into its views_model_name
        // TextView.
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.views_model_select_item, R.id.views_model_name, names));
        // Single-choice mode keeps one row checked; checking row 0 up front means confirming
        // without a tap reports the first model.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (!list.isEmpty()) {
            listView.setItemChecked(0, true);
        }
        window.findViewById(R.id.views_model_cancel).setOnClickListener(this);
        window.findViewById(R.id.views_model_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, both buttons do nothing and the dialog stays open.
        if (onBottomDialogItemClickListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.views_model_confirm:
                // For example, with three models and the third row tapped this is 2 and
                // list.get(2) is reported; with an empty list nothing is checked, the value is -1
                // and the range test sends empty strings.
                int position = listView.getCheckedItemPosition();
                if (position >= 0 && position < list.size()) {
                    Pickers pickers = list.get(position);
                    onBottomDialogItemClickListener.onConfirm(pickers.getShowConetnt(), pickers.getShowId());
                } else {
                    onBottomDialogItemClickListener.onConfirm("", "");
                }
                break;
            case R.id.views_model_cancel:
                onBottomDialogItemClickListener.onCancel();
                break;
        }
    }

    /**
     * Replaces any earlier listener; it must be set before the buttons are pressed.
     */
    public void setOnBottomItemClickListener(OnBottomDialogItemClickListener onBottomDialogItemClickListener) {
        this.onBottomDialogItemClickListener = onBottomDialogItemClickListener;
    }

    /**
     * Shows the dialog built in the constructor; nothing is rebuilt, so the same names are
     * offered.
     */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnBottomDialogItemClickListener {
        /**
         * @param optionsName the chosen model's name
         * @param ID          the chosen model's id as text
         */
        void onConfirm(String optionsName, String ID);

        /**
         * Called only by the cancel button, not by Back or a touch outside.
         */
        void onCancel();
    }
}
