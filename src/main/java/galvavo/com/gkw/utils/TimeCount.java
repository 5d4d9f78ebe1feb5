/*
 * Counts down on a TextView used as a resend-code button. Each tick shows the whole seconds left
 * followed by the retry text and disables clicks; the finish restores the retry text and makes the
 * view clickable again. Call start() to run it.
 */
package galvavo.com.gkw.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import galvavo.com.gkw.R;

public class TimeCount extends CountDownTimer {
    private TextView codeText;

    private Context mContext;

    public TimeCount(Context context, long millisInFuture, long countDownInterval, TextView codeText) {
        super(millisInFuture, countDownInterval);
        this.codeText = codeText;
        this.mContext = context;
    }

    @Override
    public void onFinish() {// 计时完毕时触发
        codeText.setText("重新获取");
        codeText.setTextColor(mContext.getResources().getColor(R.color.white));
        codeText
                .setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {// 计时过程显示

        // Integer division truncates, e.g. 59,800 ms shows 59.
        codeText.setText(millisUntilFinished / 1000 + "秒"
                +"重新获取");
        codeText.setTextColor(mContext.getResources().getColor(R.color.white));
        codeText
                .setClickable(false);
    }
}
