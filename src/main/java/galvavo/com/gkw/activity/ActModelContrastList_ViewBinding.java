/*
 * ButterKnife binding for ActModelContrastList. The constructor finds the list view and the
 * refresh layout in the given root view and assigns them to the target's fields. unbind sets those
 * fields to null and drops the target, so calling it a second time throws IllegalStateException.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import galvavo.com.gkw.R;

public class ActModelContrastList_ViewBinding<T extends ActModelContrastList> implements Unbinder {
  protected T target;

  @UiThread
  public ActModelContrastList_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.contrast_listview1, "field 'listview'", ListView.class);
    target.myRefresh = Utils.findRequiredViewAsType(source, R.id.contrast_refresh1, "field 'myRefresh'", MaterialRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.myRefresh = null;

    this.target = null;
  }
}
