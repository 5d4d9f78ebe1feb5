/*
 * Copies four required views (list, refresh layout, no-result image and banner) from a
 * FocusNewsFragment's inflated layout into its fields, and unbind nulls them again. The
 * constructor runs on the UI thread. Unbind drops the stored target, so a second unbind throws.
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

public class FocusNewsFragment_ViewBinding<T extends FocusNewsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FocusNewsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // class, so the layout must keep these ids and types.
    target.listview = Utils.findRequiredViewAsType(source, R.id.currency_listview, "field 'listview'", MyListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.currency_refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.currency_banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.refresh = null;
    target.noResult = null;
    target.banner = null;

    this.target = null;
  }
}
