/*
 * Binds the two ListViews of ActSelectedParameters' layout into its fields by id and clears them
 * on unbind. A missing id or a wrong view type fails at bind time, naming the field.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

public class ActSelectedParameters_ViewBinding<T extends ActSelectedParameters> implements Unbinder {
  protected T target;

  @UiThread
  public ActSelectedParameters_ViewBinding(T target, View source) {
    this.target = target;

    target.listview1 = Utils.findRequiredViewAsType(source, R.id.selected_listview1, "field 'listview1'", ListView.class);
    target.listview2 = Utils.findRequiredViewAsType(source, R.id.selected_listview2, "field 'listview2'", ListView.class);
  }

  /**
   * Clearing works once: both list fields are set to null and target is dropped, so a repeated
   * call throws.
   */
  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview1 = null;
    target.listview2 = null;

    this.target = null;
  }
}
