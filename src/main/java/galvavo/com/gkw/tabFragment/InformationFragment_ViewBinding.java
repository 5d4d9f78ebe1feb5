/*
 * Connects InformationFragment's fields to views found in its layout and routes clicks on the
 * "more" image and the title's right image to the fragment's onClick(View). unbind later nulls
 * those fields and removes the listeners.
 */
package galvavo.com.gkw.tabFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import galvavo.com.gkw.R;

public class InformationFragment_ViewBinding<T extends InformationFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131689852;

  private View view2131690116;

  @UiThread
  public InformationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.information_more, "field 'informationMore' and method 'onClick'");
    target.informationMore = Utils.castView(view, R.id.information_more, "field 'informationMore'", ImageView.class);
    view2131689852 = view;
    // The debouncing listener drops a second tap that lands before the main thread's next posted
    // task, so a fast double tap dispatches once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.information_tablayout, "field 'tablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.information_viewpager, "field 'viewpager'", ViewPager.class);
    // This view gets a click listener only; no fragment field refers to it.
    view = Utils.findRequiredView(source, R.id.title_right_image, "method 'onClick'");
    view2131690116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.informationMore = null;
    target.tablayout = null;
    target.viewpager = null;

    // Removing the listeners stops the views from holding the fragment after unbinding.
    view2131689852.setOnClickListener(null);
    view2131689852 = null;
    view2131690116.setOnClickListener(null);
    view2131690116 = null;

    this.target = null;
  }
}
