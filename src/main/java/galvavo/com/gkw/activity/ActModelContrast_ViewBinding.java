/*
 * Stores the cont_listview ListView in the activity's listview field; the lookup throws if the
 * layout lacks that id or the view is not a ListView. Unbind nulls the field and the target, so it
 * may run only once.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

/**
 * Binds the comparison ListView of the model contrast page.
 */
public class ActModelContrast_ViewBinding<T extends ActModelContrast> implements Unbinder {
  protected T target;

  @UiThread
  public ActModelContrast_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.cont_listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;

    this.target = null;
  }
}
