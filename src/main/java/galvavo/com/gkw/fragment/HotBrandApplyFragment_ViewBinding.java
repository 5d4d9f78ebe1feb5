/*
 * Copies the list, refresh layout and empty-state image from a HotBrandApplyFragment's layout into
 * its fields, and unbind nulls them again. Unbind drops the stored target, so calling it twice
 * throws.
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

public class HotBrandApplyFragment_ViewBinding<T extends HotBrandApplyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HotBrandApplyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or has another view
    // class.
    target.listview = Utils.findRequiredViewAsType(source, R.id.apply_listview, "field 'listview'", ListView.class);
    target.myRefresh = Utils.findRequiredViewAsType(source, R.id.apply_refresh, "field 'myRefresh'", MaterialRefreshLayout.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.apply_imageview, "field 'imageview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.myRefresh = null;
    target.imageview = null;

    this.target = null;
  }
}
