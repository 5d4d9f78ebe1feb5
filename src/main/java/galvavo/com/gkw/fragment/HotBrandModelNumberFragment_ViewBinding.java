/*
 * Binds the list, the refresh layout and the placeholder image of HotBrandModelNumberFragment into
 * its fields by resource id when it is constructed. unbind nulls those fields and the target, so
 * they must not be used after unbinding.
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

public class HotBrandModelNumberFragment_ViewBinding<T extends HotBrandModelNumberFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HotBrandModelNumberFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must contain all three ids.
    target.listview = Utils.findRequiredViewAsType(source, R.id.model_number_listview, "field 'listview'", ListView.class);
    target.myRefresh = Utils.findRequiredViewAsType(source, R.id.model_number_refresh, "field 'myRefresh'", MaterialRefreshLayout.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.model_number_imageview, "field 'imageview'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.myRefresh = null;
    target.imageview = null;

    this.target = null;
  }
}
