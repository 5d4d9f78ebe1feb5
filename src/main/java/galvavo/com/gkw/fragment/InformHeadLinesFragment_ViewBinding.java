/*
 * Finds the banner, list, refresh layout and empty-result image in a head-lines fragment's
 * inflated view and stores them in the fragment's fields. unbind later nulls those fields and
 * drops the fragment reference.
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
import com.youth.banner.Banner;

import galvavo.com.gkw.R;

public class InformHeadLinesFragment_ViewBinding<T extends InformHeadLinesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InformHeadLinesFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type, and the
    // message names the field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.head_lines_banner, "field 'banner'", Banner.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.head_lines_listview, "field 'listview'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.head_lines_refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.listview = null;
    target.refresh = null;
    target.noResult = null;

    this.target = null;
  }
}
