/*
 * Binds the five detail text views of ActFaultQuery3 by resource id and sends clicks on the
 * query_submit view to its no-argument onClick. unbind releases them and throws if it is called a
 * second time.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

public class ActFaultQuery3_ViewBinding<T extends ActFaultQuery3> implements Unbinder {
  protected T target;

  /**
   * Holds the submit view, which has no field of its own in the target, so that unbind can still
   * remove its listener.
   */
  private View view2131689775;

  @UiThread
  public ActFaultQuery3_ViewBinding(final T target, View source) {
    this.target = target;

    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    target.series = Utils.findRequiredViewAsType(source, R.id.series, "field 'series'", TextView.class);
    target.fault_code = Utils.findRequiredViewAsType(source, R.id.fault_code, "field 'fault_code'", TextView.class);
    target.phenomenon = Utils.findRequiredViewAsType(source, R.id.phenomenon, "field 'phenomenon'", TextView.class);
    target.reason_solve = Utils.findRequiredViewAsType(source, R.id.reason_solve, "field 'reason_solve'", TextView.class);
    // Only the method is bound here, so the view is neither cast nor stored on the target.
    View view = Utils.findRequiredView(source, R.id.query_submit, "method 'onClick'");
    view2131689775 = view;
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

    target.brand = null;
    target.series = null;
    target.fault_code = null;
    target.phenomenon = null;
    target.reason_solve = null;

    view2131689775.setOnClickListener(null);
    view2131689775 = null;

    this.target = null;
  }
}
