/*
 * Binds the view fields of an ActHotBrandDetails target from a source view, and routes taps on the
 * inquiry image and the contrast text to the target's onClick. unbind undoes all of this. The
 * constructor runs on the UI thread once the layout exists. The held target shows whether the
 * bindings are still live, so unbind works only once.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;
import galvavo.com.gkw.view.MyViewPager;

public class ActHotBrandDetails_ViewBinding<T extends ActHotBrandDetails> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach this view's listener after the target's field has been nulled.
   */
  private View view2131689824;

  private View view2131689828;

  @UiThread
  public ActHotBrandDetails_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.hotBrandImage = Utils.findRequiredViewAsType(source, R.id.hot_brand_image, "field 'hotBrandImage'", ImageView.class);
    target.hotBrandTitle = Utils.findRequiredViewAsType(source, R.id.hot_brand_title, "field 'hotBrandTitle'", TextView.class);
    // The view is looked up once as a plain View, so one instance is cast into the field, stored
    // and given the listener. A missing id throws at bind time.
    view = Utils.findRequiredView(source, R.id.hot_brand_inquiry, "field 'hotBrandInquiry' and method 'onClick'");
    target.hotBrandInquiry = Utils.castView(view, R.id.hot_brand_inquiry, "field 'hotBrandInquiry'", ImageView.class);
    view2131689824 = view;
    // The debouncing base class suppresses a repeat tap that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hotBrandModel = Utils.findRequiredViewAsType(source, R.id.hot_brand_model, "field 'hotBrandModel'", TextView.class);
    target.priceTable = Utils.findRequiredViewAsType(source, R.id.hot_brand_price_table, "field 'priceTable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hot_brand_contrast, "field 'contrast' and method 'onClick'");
    target.contrast = Utils.castView(view, R.id.hot_brand_contrast, "field 'contrast'", TextView.class);
    view2131689828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.brand_del_tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.hot_brand_viewpager, "field 'viewpager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hotBrandImage = null;
    target.hotBrandTitle = null;
    target.hotBrandInquiry = null;
    target.hotBrandModel = null;
    target.priceTable = null;
    target.contrast = null;
    target.tablayout = null;
    target.viewpager = null;

    // The listeners are cleared through the stored views, because the target's fields were nulled
    // just above.
    view2131689824.setOnClickListener(null);
    view2131689824 = null;
    view2131689828.setOnClickListener(null);
    view2131689828 = null;

    this.target = null;
  }
}
