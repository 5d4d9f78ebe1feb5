/*
 * Binds the four views of SelectionBrandFragment by ID: the brand list, the hint and dialog text
 * views, and the side letter bar. On unbind it sets them all to null.
 */
package galvavo.com.gkw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;
import galvavo.com.gkw.view.sortListView.SideBar;

public class SelectionBrandFragment_ViewBinding<T extends SelectionBrandFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelectionBrandFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.brandListview = Utils.findRequiredViewAsType(source, R.id.brand_listview, "field 'brandListview'", ListView.class);
    target.brandHint = Utils.findRequiredViewAsType(source, R.id.brand_hint, "field 'brandHint'", TextView.class);
    target.brandDialog = Utils.findRequiredViewAsType(source, R.id.brand_dialog, "field 'brandDialog'", TextView.class);
    target.brandSidrbar = Utils.findRequiredViewAsType(source, R.id.brand_sidrbar, "field 'brandSidrbar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the views can still be set
    // to null while a repeated unbind call throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandListview = null;
    target.brandHint = null;
    target.brandDialog = null;
    target.brandSidrbar = null;
  }
}
