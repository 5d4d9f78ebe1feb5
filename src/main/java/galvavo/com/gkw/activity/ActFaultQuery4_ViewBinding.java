/*
 * Binds the three text inputs, the photo grid and the submit button of ActFaultQuery4 by resource
 * id, and routes submit clicks to the target's no-argument onClick. unbind clears these fields and
 * the listener, and it throws if the binding was already cleared.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

public class ActFaultQuery4_ViewBinding<T extends ActFaultQuery4> implements Unbinder {
  protected T target;

  /**
   * The submit button, kept separately so that unbind can remove its listener after the target's
   * querySubmit field has been nulled.
   */
  private View view2131689775;

  @UiThread
  public ActFaultQuery4_ViewBinding(final T target, View source) {
    this.target = target;

    target.queryNameEdit = Utils.findRequiredViewAsType(source, R.id.query_name_edit, "field 'queryNameEdit'", EditText.class);
    target.queryNamePhone = Utils.findRequiredViewAsType(source, R.id.query_name_phone, "field 'queryNamePhone'", EditText.class);
    target.queryNameDescribe = Utils.findRequiredViewAsType(source, R.id.query_name_describe, "field 'queryNameDescribe'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.query_gridviwe, "field 'gridView'", GridView.class);
    View view = Utils.findRequiredView(source, R.id.query_submit, "field 'querySubmit' and method 'onClick'");
    target.querySubmit = Utils.castView(view, R.id.query_submit, "field 'querySubmit'", Button.class);
    view2131689775 = view;
    // The listener is ButterKnife's debouncing listener, which drops clicks that arrive in quick
    // succession and so limits repeated submits from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.queryNameEdit = null;
    target.queryNamePhone = null;
    target.queryNameDescribe = null;
    target.gridView = null;
    target.querySubmit = null;

    view2131689775.setOnClickListener(null);
    view2131689775 = null;

    this.target = null;
  }
}
