/*
 * Wires the login layout to its activity. The userName and password inputs become plain fields.
 * Seven views become fields and also get debounced listeners that forward to target.onClick: the
 * two delete icons, the login button, the phone-register and forget-password rows, and the
 * wx_login and qq_login entries. Each clickable view is also kept in a private field of this
 * binding. That way unbind, which first nulls the nine target fields, can still reach the views to
 * detach their listeners.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

/**
 * Binds the login inputs and buttons and sends debounced clicks on the seven clickable views to
 * target.onClick, which switches on the view id.
 */
public class ActLogin_ViewBinding<T extends ActLogin> implements Unbinder {
  protected T target;

  /**
   * These seven references belong to the binding, not to the target; they exist only for unbind.
   */
  private View viewLoginDelUserName;

  private View viewLoginDelPassword;

  private View viewLoginBtn;

  private View viewLoginPhoneRegister;

  private View viewForgetPassword;

  private View viewWxLogin;

  private View viewQqLogin;

  @UiThread
  public ActLogin_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.userName = Utils.findRequiredViewAsType(source, R.id.login_user_name, "field 'userName'", EditText.class);
    // A view that is both a field and a click source is found once as a View and then cast to its
    // field type, so the listener and the field refer to the same instance; castView throws if the
    // layout's view has another type.
    view = Utils.findRequiredView(source, R.id.login_del_user_name, "field 'delUserName' and method 'onClick'");
    target.delUserName = Utils.castView(view, R.id.login_del_user_name, "field 'delUserName'", ImageView.class);
    viewLoginDelUserName = view;
    // Debounced: a click arriving while an earlier debounced click is still pending is dropped,
    // which keeps a double tap on any of these views from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_del_password, "field 'delPassword' and method 'onClick'");
    target.delPassword = Utils.castView(view, R.id.login_del_password, "field 'delPassword'", ImageView.class);
    viewLoginDelPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone_register, "field 'phoneRegister' and method 'onClick'");
    // The phone-register, forget-password, wx and qq entries are LinearLayouts, and the click
    // listener is set on the LinearLayout itself.
    target.phoneRegister = Utils.castView(view, R.id.login_phone_register, "field 'phoneRegister'", LinearLayout.class);
    viewLoginPhoneRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onClick'");
    target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", LinearLayout.class);
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wxLogin' and method 'onClick'");
    target.wxLogin = Utils.castView(view, R.id.wx_login, "field 'wxLogin'", LinearLayout.class);
    viewWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "field 'qqLogin' and method 'onClick'");
    target.qqLogin = Utils.castView(view, R.id.qq_login, "field 'qqLogin'", LinearLayout.class);
    viewQqLogin = view;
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
    // The null check must come before the view fields are used: after a first unbind they are
    // null, and using them would throw a NullPointerException instead of this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userName = null;
    target.delUserName = null;
    target.password = null;
    target.delPassword = null;
    target.loginBtn = null;
    target.phoneRegister = null;
    target.forgetPassword = null;
    target.wxLogin = null;
    target.qqLogin = null;

    // Listeners are removed after the target's fields are cleared, and each view field is nulled
    // right after, so the binding holds no view once unbind returns.
    viewLoginDelUserName.setOnClickListener(null);
    viewLoginDelUserName = null;
    viewLoginDelPassword.setOnClickListener(null);
    viewLoginDelPassword = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewLoginPhoneRegister.setOnClickListener(null);
    viewLoginPhoneRegister = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;
    viewQqLogin.setOnClickListener(null);
    viewQqLogin = null;

    this.target = null;
  }
}
