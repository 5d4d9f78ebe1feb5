/*
 * Finds the list, refresh layout, empty-result image and carousel of a new-product fragment in its
 * inflated view and writes them into the fragment's @BindView fields. unbind sets those fields and
 * the held fragment back to null.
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

public class InformNewProductFragment_ViewBinding<T extends InformNewProductFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InformNewProductFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing or the view is not of the
    // requested type, and the message names the field.
    target.listview = Utils.findRequiredViewAsType(source, R.id.currency_listview, "field 'listview'", MyListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.currency_refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.currency_banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.refresh = null;
    target.noResult = null;
    target.banner = null;

    this.target = null;
  }
}
