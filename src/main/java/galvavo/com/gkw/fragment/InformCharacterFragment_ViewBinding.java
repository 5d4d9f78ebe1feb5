/*
 * Binds InformCharacterFragment's four view fields to views in the inflated layout and clears them
 * again. The constructor looks up each view by id through Utils.findRequiredViewAsType. That call
 * throws an exception naming the field if a required view is missing or has the wrong type. unbind
 * sets the fields back to null, which is the case stopRefreshLoad's null check covers, and a
 * second unbind throws.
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

public class InformCharacterFragment_ViewBinding<T extends InformCharacterFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InformCharacterFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.currency_listview, "field 'listview'", MyListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.currency_refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.currency_banner, "field 'banner'", Banner.class);
  }

  @CallSuper
  @Override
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
