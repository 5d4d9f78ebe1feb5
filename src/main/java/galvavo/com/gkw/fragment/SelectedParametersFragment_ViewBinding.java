/*
 * Binds the two list views of SelectedParametersFragment by ID when it is created, and clears them
 * on unbind.
 */
package galvavo.com.gkw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

public class SelectedParametersFragment_ViewBinding<T extends SelectedParametersFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelectedParametersFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listview1 = Utils.findRequiredViewAsType(source, R.id.selected_listview1, "field 'listview1'", ListView.class);
    target.listview2 = Utils.findRequiredViewAsType(source, R.id.selected_listview2, "field 'listview2'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a second unbind call fails at the check above.
    this.target = null;

    target.listview1 = null;
    target.listview2 = null;
  }
}
