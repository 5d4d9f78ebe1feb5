/*
 * Stores the guide_viewpage ViewPager in the activity's viewpage field; the lookup throws if the
 * layout lacks that id or the view is not a ViewPager. Unbind nulls the field and the target, so
 * it may run only once.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

/**
 * Binds the guide ViewPager that holds the three guide pages.
 */
public class ActGuidePage_ViewBinding<T extends ActGuidePage> implements Unbinder {
  protected T target;

  @UiThread
  public ActGuidePage_ViewBinding(T target, View source) {
    this.target = target;

    target.viewpage = Utils.findRequiredViewAsType(source, R.id.guide_viewpage, "field 'viewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpage = null;

    this.target = null;
  }
}
