/*
 * Binds the four views of ActSelectBrand's layout into its fields by id and clears them again on
 * unbind. findRequiredViewAsType looks each view up under source and casts it, so a missing id or
 * a wrong view type fails at bind time, and the quoted field name appears in the error.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;
import galvavo.com.gkw.view.sortListView.SideBar;

public class ActSelectBrand_ViewBinding<T extends ActSelectBrand> implements Unbinder {
  protected T target;

  @UiThread
  public ActSelectBrand_ViewBinding(T target, View source) {
    this.target = target;

    target.brandListview = Utils.findRequiredViewAsType(source, R.id.brand_listview, "field 'brandListview'", ListView.class);
    target.brandHint = Utils.findRequiredViewAsType(source, R.id.brand_hint, "field 'brandHint'", TextView.class);
    target.brandDialog = Utils.findRequiredViewAsType(source, R.id.brand_dialog, "field 'brandDialog'", TextView.class);
    target.brandSidrbar = Utils.findRequiredViewAsType(source, R.id.brand_sidrbar, "field 'brandSidrbar'", SideBar.class);
  }

  /**
   * A binding can be cleared only once. The activity's view fields are set to null so they no
   * longer hold the views, then target is dropped, so a second call fails the null check and
   * throws.
   */
  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.brandListview = null;
    target.brandHint = null;
    target.brandDialog = null;
    target.brandSidrbar = null;

    this.target = null;
  }
}
