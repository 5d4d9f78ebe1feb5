/*
 * Binds fourteen of an activity's views to its fields and sends clicks from five of them to the
 * activity's single onClick method. The constructor looks up each view in source by resource id,
 * casts it to the field's type and assigns it onto target. The product, brand and industry rows
 * and the reset and confirm buttons also get a debouncing click listener and are kept in the view
 * fields. unbind reverses this by nulling every bound field, detaching the five listeners and
 * dropping target, so it can succeed only once per binding.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;
import galvavo.com.gkw.view.MyGridView;

public class ActApplyScreenAll_ViewBinding<T extends ActApplyScreenAll> implements Unbinder {
  /**
   * The activity whose fields are filled here. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  protected T target;

  /**
   * Holds the product row so unbind can detach its click listener. The next four view fields do
   * the same for the brand row, industry row, reset button and confirm button.
   */
  private View view2131689628;

  private View view2131689631;

  private View view2131689634;

  private View view2131689637;

  private View view2131689638;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout without one of these ids
   * throws here, with the quoted field description in the message, instead of leaving a null field
   * for later.
   */
  @UiThread
  public ActApplyScreenAll_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.allTextProduct = Utils.findRequiredViewAsType(source, R.id.all_text_product, "field 'allTextProduct'", TextView.class);
    // One lookup feeds both the field, after a cast to LinearLayout, and the listener, because
    // this view is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.all_product_btn, "field 'allProductBtn' and method 'onClick'");
    target.allProductBtn = Utils.castView(view, R.id.all_product_btn, "field 'allProductBtn'", LinearLayout.class);
    view2131689628 = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap
    // reaches onClick once. target.onClick then tells the five sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allTextBrand = Utils.findRequiredViewAsType(source, R.id.all_text_brand, "field 'allTextBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_brand_btn, "field 'allBrandBtn' and method 'onClick'");
    target.allBrandBtn = Utils.castView(view, R.id.all_brand_btn, "field 'allBrandBtn'", LinearLayout.class);
    view2131689631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allTextIndustry = Utils.findRequiredViewAsType(source, R.id.all_text_industry, "field 'allTextIndustry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_industry_btn, "field 'allIndustryBtn' and method 'onClick'");
    target.allIndustryBtn = Utils.castView(view, R.id.all_industry_btn, "field 'allIndustryBtn'", LinearLayout.class);
    view2131689634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_all_reset, "field 'screenAllReset' and method 'onClick'");
    target.screenAllReset = Utils.castView(view, R.id.screen_all_reset, "field 'screenAllReset'", Button.class);
    view2131689637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_all_confirm, "field 'screenAllConfirm' and method 'onClick'");
    target.screenAllConfirm = Utils.castView(view, R.id.screen_all_confirm, "field 'screenAllConfirm'", Button.class);
    view2131689638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here on are bound but get no listener, so unbind needs no stored reference to
    // them.
    target.screenAllButtom = Utils.findRequiredViewAsType(source, R.id.screen_all_buttom, "field 'screenAllButtom'", LinearLayout.class);
    target.pGridview2 = Utils.findRequiredViewAsType(source, R.id.all_gridview2, "field 'pGridview2'", MyGridView.class);
    target.bGridview3 = Utils.findRequiredViewAsType(source, R.id.all_gridview3, "field 'bGridview3'", MyGridView.class);
    target.iGridview4 = Utils.findRequiredViewAsType(source, R.id.all_gridview4, "field 'iGridview4'", MyGridView.class);
    target.sideslipMenu = Utils.findRequiredViewAsType(source, R.id.sideslip_menu, "field 'sideslipMenu'", FrameLayout.class);
    target.myDrawerLayout = Utils.findRequiredViewAsType(source, R.id.screen_drawer_layout, "field 'myDrawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of failing on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.allTextProduct = null;
    target.allProductBtn = null;
    target.allTextBrand = null;
    target.allBrandBtn = null;
    target.allTextIndustry = null;
    target.allIndustryBtn = null;
    target.screenAllReset = null;
    target.screenAllConfirm = null;
    target.screenAllButtom = null;
    target.pGridview2 = null;
    target.bGridview3 = null;
    target.iGridview4 = null;
    target.sideslipMenu = null;
    target.myDrawerLayout = null;

    // Listeners are removed through the stored views because target's fields were set to null just
    // above.
    view2131689628.setOnClickListener(null);
    view2131689628 = null;
    view2131689631.setOnClickListener(null);
    view2131689631 = null;
    view2131689634.setOnClickListener(null);
    view2131689634 = null;
    view2131689637.setOnClickListener(null);
    view2131689637 = null;
    view2131689638.setOnClickListener(null);
    view2131689638 = null;

    // Clearing target last marks the binding as spent for the guard at the top.
    this.target = null;
  }
}
