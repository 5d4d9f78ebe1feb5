/*
 * Wires ActForgetPassword's fields to views found under the given root. Clicks on the clear
 * button, the captcha image and the submit button go to its onClick through debouncing listeners.
 * Views must exist and match their types, or the Utils lookups throw. The clicked views are kept
 * in fields so unbind can detach their listeners.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

public class ActForgetPassword_ViewBinding<T extends ActForgetPassword> implements Unbinder {
  protected T target;

  private View view2131689782;

  private View view2131689783;

  private View view2131689785;

  @UiThread
  public ActForgetPassword_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.forget_delete_btn, "field 'forgetDeleteBtn' and method 'onClick'");
    target.forgetDeleteBtn = Utils.castView(view, R.id.forget_delete_btn, "field 'forgetDeleteBtn'", ImageView.class);
    view2131689782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_image_code_btn, "field 'forgetImageCodeBtn' and method 'onClick'");
    target.forgetImageCodeBtn = Utils.castView(view, R.id.forget_image_code_btn, "field 'forgetImageCodeBtn'", ImageView.class);
    view2131689783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.forgetImageCodeInput = Utils.findRequiredViewAsType(source, R.id.forget_image_code_input, "field 'forgetImageCodeInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_btn_get_back_btn, "field 'forgetBtnGetBackBtn' and method 'onClick'");
    target.forgetBtnGetBackBtn = Utils.castView(view, R.id.forget_btn_get_back_btn, "field 'forgetBtnGetBackBtn'", Button.class);
    view2131689785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.forgetPhone = Utils.findRequiredViewAsType(source, R.id.forget_phone, "field 'forgetPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is nulled at the end of the first. Fields are cleared
    // and click listeners removed so the views no longer reference the activity.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forgetDeleteBtn = null;
    target.forgetImageCodeBtn = null;
    target.forgetImageCodeInput = null;
    target.forgetBtnGetBackBtn = null;
    target.forgetPhone = null;

    view2131689782.setOnClickListener(null);
    view2131689782 = null;
    view2131689783.setOnClickListener(null);
    view2131689783 = null;
    view2131689785.setOnClickListener(null);
    view2131689785 = null;

    this.target = null;
  }
}
