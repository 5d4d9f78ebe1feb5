/*
 * A one-button variant built from hint_dialog2. Ok only calls the listener's confirm, which must
 * be set first, and the dialog stays open until dismiss is called. Back presses and outside taps
 * do not close it.
 */
package galvavo.com.gkw.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import galvavo.com.gkw.R;

/**
 * 提示框
 */

public class HintDialog2 implements View.OnClickListener{
	private Context context;
	private OnHintDialogListener2 onHintDialogListener;

	public Dialog dialog;//提示框对象
	public TextView message;//提示内容
	public TextView ok;//确定按钮

	public HintDialog2(Context context) {
		this.context = context;
		dialogShow();
	}

	private void dialogShow() {

		dialog = new Dialog(context, R.style.choose_dialog);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.hint_dialog2);
		dialog.setCanceledOnTouchOutside(false);  //设置点击外部不取消
		dialog.setCancelable(false);

		message = (TextView)window.findViewById(R.id.hint_message);
		ok = (TextView)window.findViewById(R.id.hint_ok);

		ok.setOnClickListener(this);

	}


	/**
	 * 设置提示内容
	 *
	 * @param messageStr
	 */
	public void setMessage(String messageStr){
		message.setText(messageStr);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hint_ok:
			// Does not dismiss, so the confirm handler decides whether the dialog closes.
			onHintDialogListener.confirm();
			break;
		}
	}


	public void setOnHintDialogListener(OnHintDialogListener2 onHintDialogListener) {
		this.onHintDialogListener = onHintDialogListener;
	}


	/**
	 * 设置确定文字
	 * @param str
	 */
	public void setTextOk(String str) {
		ok.setText(str);
	}


	/**
	 * 弹框显示
	 */
	public void show() {
		dialog.show();
	}

	/**
	 * 弹框关闭
	 */
	public void dismiss() {
		dialog.dismiss();
	}


	public interface OnHintDialogListener2 {
		public void confirm();
	}
}
