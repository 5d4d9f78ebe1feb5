/*
 * Binds the parameter ListView and the placeholder ImageView of HotBrandParameterFragment into its
 * fields by resource id when it is constructed. unbind nulls both fields and the target.
 */
package galvavo.com.gkw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

public class HotBrandParameterFragment_ViewBinding<T extends HotBrandParameterFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HotBrandParameterFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or the view has another type. The field name
    // lsitview must match the declared field.
    target.lsitview = Utils.findRequiredViewAsType(source, R.id.hot_par_lsitview, "field 'lsitview'", ListView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.hot_par_imageview, "field 'imageview'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Calling unbind again throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lsitview = null;
    target.imageview = null;

    this.target = null;
  }
}
