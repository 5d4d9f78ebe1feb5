/*
 * Fills PolicyFragment's four bound view fields from the inflated root and clears them on unbind.
 * Each lookup throws if the id is missing or the view has the wrong type. No click listeners are
 * attached, so unbind only nulls the fields.
 */
package galvavo.com.gkw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.youth.banner.Banner;

import galvavo.com.gkw.R;
import galvavo.com.gkw.view.MyListView;

public class PolicyFragment_ViewBinding<T extends PolicyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PolicyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.currency_listview, "field 'listview'", MyListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.currency_refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.currency_banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.refresh = null;
    target.noResult = null;
    target.banner = null;

    this.target = null;
  }
}
