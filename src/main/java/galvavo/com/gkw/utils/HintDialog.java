/*
 * A two-button confirm dialog. The constructor builds the Dialog from hint_dialog and looks up the
 * message, cancel and ok views, so the setters work straight after construction. show and dismiss
 * pass through to that Dialog. Tapping outside the dialog or pressing back does not close it.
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

public class HintDialog implements View.OnClickListener{
	private Context context;
	private OnHintDialogListener onHintDialogListener;

	public Dialog dialog;//提示框对象
	public TextView message;//提示内容
	public TextView cancle;//取消键
	public TextView ok;//确定按钮

	public HintDialog(Context context) {
		this.context = context;
		dialogShow();
	}

	private void dialogShow() {

		// Runs from the constructor, so the public view fields are never null after construction.
		dialog = new Dialog(context, R.style.choose_dialog);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.hint_dialog);
		dialog.setCanceledOnTouchOutside(false);  //设置点击外部不取消
		dialog.setCancelable(false);

		message = (TextView)window.findViewById(R.id.hint_message);
		cancle = (TextView)window.findViewById(R.id.hint_cancel);
		ok = (TextView)window.findViewById(R.id.hint_ok);

		cancle.setOnClickListener(this);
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
		case R.id.hint_cancel:
			// Cancel closes the dialog before it tells the listener. Ok does not close it, so
			// whoever handles confirm must call dismiss.
			dialog.dismiss();
			// The listener must be set before the user can tap either button.
			onHintDialogListener.cancel();
			break;
		case R.id.hint_ok:
			onHintDialogListener.confirm();
			break;
		}
	}


	public void setOnHintDialogListener(OnHintDialogListener onHintDialogListener) {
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
	 * 设置取消文字
	 * @param str
	 */
	public void setTextCancel(String str) {
		cancle.setText(str);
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


	public interface OnHintDialogListener {
		public void cancel();
		public void confirm();
	}
}
