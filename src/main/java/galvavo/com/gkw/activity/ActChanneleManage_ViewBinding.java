/*
 * Stores the more_type_recyclerview RecyclerView of the given layout in the activity's
 * recyclerView field and clears it again in unbind. The lookup throws if the id is missing or is
 * not a RecyclerView, and unbind throws IllegalStateException if it is called a second time.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

/**
 * Binds the channel RecyclerView of the channel manager.
 */
public class ActChanneleManage_ViewBinding<T extends ActChanneleManage> implements Unbinder {
  protected T target;

  @UiThread
  public ActChanneleManage_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.more_type_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
