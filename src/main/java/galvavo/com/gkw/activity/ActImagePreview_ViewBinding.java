/*
 * Stores the image_viewPager ViewPager in the activity's viewPager field; the lookup throws if the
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
 * Binds the ViewPager of the image preview.
 */
public class ActImagePreview_ViewBinding<T extends ActImagePreview> implements Unbinder {
  protected T target;

  @UiThread
  public ActImagePreview_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.image_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;

    this.target = null;
  }
}
