package galvavo.com.gkw.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Keeps an input at most maxLength characters long. Text past the limit is cut off with a toast,
 * and the optional counter shows "length/maxLength", for example "12/300".
 */
public class OnTextChangedListener implements TextWatcher {
    private Context mContext;
    private int maxLength;
    private TextView countView;

    /**
     * @param countView counter view, or null for an input without a counter
     */
    public OnTextChangedListener(Context context, int maxLength, TextView countView) {
        this.mContext = context;
        this.maxLength = maxLength;
        this.countView = countView;
        if (countView != null) {
            countView.setText("0/" + maxLength);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            // The delete calls afterTextChanged again with the shortened text, which updates the
            // counter.
            s.delete(maxLength, s.length());
            Toast.makeText(mContext, "最多只能输入" + maxLength + "个字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (countView != null) {
            countView.setText(s.length() + "/" + maxLength);
        }
    }
}
