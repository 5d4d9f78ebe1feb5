/*
 * Fills the three view fields of a ZhTieFragment from the inflated layout by resource ID, and
 * unbind sets them back to null. Calling unbind a second time throws IllegalStateException.
 */
package galvavo.com.gkw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import galvavo.com.gkw.R;

public class ZhTieFragment_ViewBinding<T extends ZhTieFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ZhTieFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup needs the ID present in source with the given view type; the quoted field name
    // appears in the error when it is not.
    target.listview = Utils.findRequiredViewAsType(source, R.id.zhutie_listview, "field 'listview'", ListView.class);
    target.myRefresh = Utils.findRequiredViewAsType(source, R.id.zhutie_refresh, "field 'myRefresh'", MaterialRefreshLayout.class);
    target.commNoimage = Utils.findRequiredViewAsType(source, R.id.comm_noimage, "field 'commNoimage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.myRefresh = null;
    target.commNoimage = null;

    this.target = null;
  }
}
