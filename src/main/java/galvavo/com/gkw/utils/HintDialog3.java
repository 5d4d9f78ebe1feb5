/*
 * A titled two-button dialog built from act_my_dialog. Both buttons only call the listener, so
 * neither closes the dialog; the caller must call dismiss in cancel and in confirm. Back presses
 * and outside taps are ignored.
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

public class HintDialog3 implements View.OnClickListener{
	private Context context;
	private OnHintDialogListener3 onHintDialogListener;

	public Dialog dialog;//提示框对象
	/**
	 * There is no setter for the title or the cancel text, so they are changed through these
	 * public fields.
	 */
	public TextView title;// 提示标题
	public TextView message;//提示内容
	public TextView cancel;//取消键
	public TextView btn_ok;//确定按钮



	public HintDialog3(Context context) {
		this.context = context;
		dialogShow();
	}

	private void dialogShow() {

		dialog = new Dialog(context, R.style.choose_dialog);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.act_my_dialog);
		dialog.setCanceledOnTouchOutside(false);  //设置点击外部不取消
		dialog.setCancelable(false);

		title = (TextView)window.findViewById(R.id.tv_title);
		message = (TextView)window.findViewById(R.id.tv_message);
		cancel= (TextView)window.findViewById(R.id.btn_cancel);
		btn_ok = (TextView)window.findViewById(R.id.btn_ok);

		btn_ok.setOnClickListener(this);
		cancel.setOnClickListener(this);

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
		// The listener must be set before show, because a tap on either button calls it.
		switch (v.getId()) {
		case R.id.btn_cancel:
			onHintDialogListener.cancel();
			break;
		case R.id.btn_ok:
			onHintDialogListener.confirm();
			break;
		}
	}


	public void setOnHintDialogListener(OnHintDialogListener3 onHintDialogListener) {
		this.onHintDialogListener = onHintDialogListener;
	}


	/**
	 * 设置确定文字
	 * @param str
	 */
	public void setTextOk(String str) {
		btn_ok.setText(str);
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


	public interface OnHintDialogListener3 {
		void cancel();
		void confirm();
	}
}
