/*
 * Wires the change-password layout to its activity. The code input and the password input become
 * target fields. The code button, the delete icon and the confirm button also become fields and
 * send debounced clicks to the single target.onClick. The binding keeps its own references to
 * these three clickable views, so unbind can still remove their listeners after it has cleared the
 * target's fields.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

/**
 * Binds the code and password inputs and sends debounced clicks on the code button, the delete
 * icon and the confirm button to target.onClick.
 */
public class ActChangePassword_ViewBinding<T extends ActChangePassword> implements Unbinder {
  protected T target;

  private View viewForgetTextCodeBtn;

  private View viewChangePasDelete;

  private View viewChangePasBtn;

  @UiThread
  public ActChangePassword_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.forgetTextCodeInput = Utils.findRequiredViewAsType(source, R.id.forget_text_code_input, "field 'forgetTextCodeInput'", EditText.class);
    // Found as a View and then cast to TextView, so the code button must be a TextView in the
    // layout; a view of another type makes castView throw.
    view = Utils.findRequiredView(source, R.id.forget_text_code_btn, "field 'forgetTextCodeBtn' and method 'onClick'");
    target.forgetTextCodeBtn = Utils.castView(view, R.id.forget_text_code_btn, "field 'forgetTextCodeBtn'", TextView.class);
    viewForgetTextCodeBtn = view;
    // All three listeners call the same onClick, so the activity has to branch on the id of p0; a
    // click arriving while another debounced click is pending is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.changePasInput = Utils.findRequiredViewAsType(source, R.id.change_pas_input, "field 'changePasInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_pas_delete, "field 'changePasDelete' and method 'onClick'");
    target.changePasDelete = Utils.castView(view, R.id.change_pas_delete, "field 'changePasDelete'", ImageView.class);
    viewChangePasDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pas_btn, "field 'changePasBtn' and method 'onClick'");
    target.changePasBtn = Utils.castView(view, R.id.change_pas_btn, "field 'changePasBtn'", Button.class);
    viewChangePasBtn = view;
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
    // Checking the target first makes a second unbind fail with this message. Without it, the call
    // would reach the already nulled view fields and throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forgetTextCodeInput = null;
    target.forgetTextCodeBtn = null;
    target.changePasInput = null;
    target.changePasDelete = null;
    target.changePasBtn = null;

    viewForgetTextCodeBtn.setOnClickListener(null);
    viewForgetTextCodeBtn = null;
    viewChangePasDelete.setOnClickListener(null);
    viewChangePasDelete = null;
    viewChangePasBtn.setOnClickListener(null);
    viewChangePasBtn = null;

    this.target = null;
  }
}
