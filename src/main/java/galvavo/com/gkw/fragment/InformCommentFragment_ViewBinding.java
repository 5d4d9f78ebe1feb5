/*
 * Binds InformCommentFragment's list and refresh fields by view id through
 * Utils.findRequiredViewAsType, which throws if a view is missing or has the wrong type. unbind
 * sets both fields and the target to null and throws if called twice. stopRefreshLoad's null check
 * covers the unbound state.
 */
package galvavo.com.gkw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import galvavo.com.gkw.R;

public class InformCommentFragment_ViewBinding<T extends InformCommentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InformCommentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.currency_listview, "field 'listview'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.currency_refresh, "field 'refresh'", MaterialRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.refresh = null;

    this.target = null;
  }
}
