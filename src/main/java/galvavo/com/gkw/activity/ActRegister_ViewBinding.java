/*
 * Connects ActRegister's annotated fields to the views in the inflated layout, and routes clicks
 * on five of them to target.onClick. The constructor looks up each id in the source view and
 * assigns it to the matching field. For the clickable views it also sets a
 * DebouncingOnClickListener and keeps the view in its own field. unbind reverses this: it nulls
 * every bound field, removes the five click listeners and clears target. Because target is
 * cleared, a second call to unbind throws.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

public class ActRegister_ViewBinding<T extends ActRegister> implements Unbinder {
  /**
   * Holds the bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * These five fields keep the clickable views so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View view2131690030;

  private View view2131690032;

  private View view2131690034;

  private View view2131690039;

  private View view2131690040;

  @UiThread
  public ActRegister_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found and cast in separate steps because the raw view is also needed for the
    // listener and for view2131690030. The description string names the field and method if the
    // lookup fails.
    view = Utils.findRequiredView(source, R.id.reg_phone_detele, "field 'regPhoneDetele' and method 'onClick'");
    target.regPhoneDetele = Utils.castView(view, R.id.reg_phone_detele, "field 'regPhoneDetele'", ImageView.class);
    view2131690030 = view;
    // Forwards to target.onClick, which chooses the action by view id. The same forwarding is used
    // for all five clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.regPhone = Utils.findRequiredViewAsType(source, R.id.reg_phone, "field 'regPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reg_image_code, "field 'regImageCode' and method 'onClick'");
    target.regImageCode = Utils.castView(view, R.id.reg_image_code, "field 'regImageCode'", ImageView.class);
    view2131690032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.regImageCodeInput = Utils.findRequiredViewAsType(source, R.id.reg_image_code_input, "field 'regImageCodeInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reg_text_code_btn, "field 'regTextCodeBtn' and method 'onClick'");
    target.regTextCodeBtn = Utils.castView(view, R.id.reg_text_code_btn, "field 'regTextCodeBtn'", TextView.class);
    view2131690034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.regTextCodeInput = Utils.findRequiredViewAsType(source, R.id.reg_text_code_input, "field 'regTextCodeInput'", EditText.class);
    target.regPassword = Utils.findRequiredViewAsType(source, R.id.reg_password, "field 'regPassword'", EditText.class);
    target.regNickname = Utils.findRequiredViewAsType(source, R.id.reg_nickname, "field 'regNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reg_protocol_btn, "field 'regProtocolBtn' and method 'onClick'");
    target.regProtocolBtn = Utils.castView(view, R.id.reg_protocol_btn, "field 'regProtocolBtn'", TextView.class);
    view2131690039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onClick'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    view2131690040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBtnLeft = Utils.findRequiredViewAsType(source, R.id.title_btn_left, "field 'titleBtnLeft'", ImageButton.class);
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
    target.titleRightImage = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'titleRightImage'", ImageButton.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.regCheckBox = Utils.findRequiredViewAsType(source, R.id.reg_checkBox, "field 'regCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since the fields below may already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.regPhoneDetele = null;
    target.regPhone = null;
    target.regImageCode = null;
    target.regImageCodeInput = null;
    target.regTextCodeBtn = null;
    target.regTextCodeInput = null;
    target.regPassword = null;
    target.regNickname = null;
    target.regProtocolBtn = null;
    target.registerBtn = null;
    target.titleBtnLeft = null;
    target.titleCenterText = null;
    target.titleRightImage = null;
    target.titleRightText = null;
    target.regCheckBox = null;

    // Removing the listeners stops the views from holding callbacks that reach the target after
    // unbinding.
    view2131690030.setOnClickListener(null);
    view2131690030 = null;
    view2131690032.setOnClickListener(null);
    view2131690032 = null;
    view2131690034.setOnClickListener(null);
    view2131690034 = null;
    view2131690039.setOnClickListener(null);
    view2131690039 = null;
    view2131690040.setOnClickListener(null);
    view2131690040 = null;

    // Cleared last, so a later unbind call fails the check at the top.
    this.target = null;
  }
}
