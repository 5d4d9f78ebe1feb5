/*
 * Looks up the third guide page's image view in the inflated layout and stores it in the
 * fragment's pagerCout field. On unbind it clears that field and its own reference to the
 * fragment, so the view is not kept alive.
 */
package galvavo.com.gkw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

/**
 * Binds the full-screen image of the third guide page.
 */
public class GuidePageFragment3_ViewBinding<T extends GuidePageFragment3> implements Unbinder {
  protected T target;

  @UiThread
  public GuidePageFragment3_ViewBinding(T target, View source) {
    this.target = target;

    target.pagerCout = Utils.findRequiredViewAsType(source, R.id.pager_cout, "field 'pagerCout'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local first means a second unbind throws here, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pagerCout = null;

    this.target = null;
  }
}
