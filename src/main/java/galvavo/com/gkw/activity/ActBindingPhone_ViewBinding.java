/*
 * Binds nine of the phone-binding activity's views to its fields. Clicks from five of them (the
 * clear icon, captcha image, code button, agreement link and bind button) go to the activity's
 * onClick. Each clickable view is also kept in a view field so unbind can remove its listener
 * after nulling the activity's fields. unbind then clears target and throws if called again.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

public class ActBindingPhone_ViewBinding<T extends ActBindingPhone> implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * The clear-icon view, kept only so unbind can detach its listener. The next four fields do this
   * for the captcha image, code button, agreement link and bind button.
   */
  private View view2131689640;

  private View view2131689642;

  private View view2131689644;

  private View view2131689647;

  private View view2131689648;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout missing any of these ids
   * throws here with the quoted field name in the message.
   */
  @UiThread
  public ActBindingPhone_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.binding_phone_detele, "field 'bindingPhoneDetele' and method 'onClick'");
    target.bindingPhoneDetele = Utils.castView(view, R.id.binding_phone_detele, "field 'bindingPhoneDetele'", ImageView.class);
    view2131689640 = view;
    // Debounced, so quick repeated taps reach onClick once. The activity tells the five sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bindingPhone = Utils.findRequiredViewAsType(source, R.id.binding_phone, "field 'bindingPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.binding_image_code, "field 'bindingImageCode' and method 'onClick'");
    target.bindingImageCode = Utils.castView(view, R.id.binding_image_code, "field 'bindingImageCode'", ImageView.class);
    view2131689642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bindingImageCodeInput = Utils.findRequiredViewAsType(source, R.id.binding_image_code_input, "field 'bindingImageCodeInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.binding_text_code_btn, "field 'bindingTextCodeBtn' and method 'onClick'");
    target.bindingTextCodeBtn = Utils.castView(view, R.id.binding_text_code_btn, "field 'bindingTextCodeBtn'", TextView.class);
    view2131689644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bindingTextCodeInput = Utils.findRequiredViewAsType(source, R.id.binding_text_code_input, "field 'bindingTextCodeInput'", EditText.class);
    // The check box is bound but gets no listener, so no view field is kept for it.
    target.bindingCheck = Utils.findRequiredViewAsType(source, R.id.binding_check, "field 'bindingCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.binding_protocol_btn, "field 'bindingProtocolBtn' and method 'onClick'");
    target.bindingProtocolBtn = Utils.castView(view, R.id.binding_protocol_btn, "field 'bindingProtocolBtn'", TextView.class);
    view2131689647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_btn, "field 'bindingBtn' and method 'onClick'");
    target.bindingBtn = Utils.castView(view, R.id.binding_btn, "field 'bindingBtn'", Button.class);
    view2131689648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind instead of failing on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bindingPhoneDetele = null;
    target.bindingPhone = null;
    target.bindingImageCode = null;
    target.bindingImageCodeInput = null;
    target.bindingTextCodeBtn = null;
    target.bindingTextCodeInput = null;
    target.bindingCheck = null;
    target.bindingProtocolBtn = null;
    target.bindingBtn = null;

    // Listeners are removed through the stored views because the activity's fields were set to
    // null just above.
    view2131689640.setOnClickListener(null);
    view2131689640 = null;
    view2131689642.setOnClickListener(null);
    view2131689642 = null;
    view2131689644.setOnClickListener(null);
    view2131689644 = null;
    view2131689647.setOnClickListener(null);
    view2131689647 = null;
    view2131689648.setOnClickListener(null);
    view2131689648 = null;

    // Done last so the null check at the top rejects any further unbind.
    this.target = null;
  }
}
