/*
 * Binds the TabLayout and MyViewPager of ActEnquiryPrice into its fields, and throws if either id
 * is missing or has another type. unbind nulls both fields and throws IllegalStateException if
 * called twice.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;
import galvavo.com.gkw.view.MyViewPager;

public class ActEnquiryPrice_ViewBinding<T extends ActEnquiryPrice> implements Unbinder {
  protected T target;

  @UiThread
  public ActEnquiryPrice_ViewBinding(T target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.price_tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.price_viewpager, "field 'viewpager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tablayout = null;
    target.viewpager = null;

    this.target = null;
  }
}
