/*
 * Connects the views of the ActScreenAll layout to the activity's fields and sends clicks from six
 * of them to the activity's single onClick method. The constructor finds each view by resource id
 * inside the source hierarchy and casts it to the field's declared type. For the six clickable
 * views it also keeps its own reference. unbind later uses those references to detach the
 * listeners and clears every field. The constructor must run before unbind, and unbind may run
 * only once.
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

public class ActScreenAll_ViewBinding<T extends ActScreenAll> implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value means the bindings are already cleared.
   */
  protected T target;

  /**
   * Own copies of the clickable views, so unbind can still reach them after it has nulled the
   * matching target fields.
   */
  private View allCategoryView;

  private View allProductView;

  private View allBrandView;

  private View allIndustryView;

  private View screenAllResetView;

  private View screenAllConfirmView;

  @UiThread
  public ActScreenAll_ViewBinding(final T target, View source) {
    this.target = target;

    target.allTextCategory = Utils.findRequiredViewAsType(source, R.id.all_text_category, "field 'allTextCategory'", TextView.class);
    // Reused as a scratch variable for each clickable view in turn.
    View view;
    // Lookup and cast are split here because the listener and the private field need the raw View,
    // while the target field needs the cast LinearLayout.
    view = Utils.findRequiredView(source, R.id.all_category_btn, "field 'allCategoryBtn' and method 'onClick'");
    target.allCategoryBtn = Utils.castView(view, R.id.all_category_btn, "field 'allCategoryBtn'", LinearLayout.class);
    allCategoryView = view;
    // The debouncing listener ignores a further click that arrives before the previous click has
    // finished re-enabling on the next frame, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick, so that method must tell them apart by
        // the clicked view's id.
        target.onClick(p0);
      }
    });
    target.allTextProduct = Utils.findRequiredViewAsType(source, R.id.all_text_product, "field 'allTextProduct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_product_btn, "field 'allProductBtn' and method 'onClick'");
    target.allProductBtn = Utils.castView(view, R.id.all_product_btn, "field 'allProductBtn'", LinearLayout.class);
    allProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allTextBrand = Utils.findRequiredViewAsType(source, R.id.all_text_brand, "field 'allTextBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_brand_btn, "field 'allBrandBtn' and method 'onClick'");
    target.allBrandBtn = Utils.castView(view, R.id.all_brand_btn, "field 'allBrandBtn'", LinearLayout.class);
    allBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allTextIndustry = Utils.findRequiredViewAsType(source, R.id.all_text_industry, "field 'allTextIndustry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_industry_btn, "field 'allIndustryBtn' and method 'onClick'");
    target.allIndustryBtn = Utils.castView(view, R.id.all_industry_btn, "field 'allIndustryBtn'", LinearLayout.class);
    allIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_all_reset, "field 'screenAllReset' and method 'onClick'");
    target.screenAllReset = Utils.castView(view, R.id.screen_all_reset, "field 'screenAllReset'", Button.class);
    screenAllResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_all_confirm, "field 'screenAllConfirm' and method 'onClick'");
    target.screenAllConfirm = Utils.castView(view, R.id.screen_all_confirm, "field 'screenAllConfirm'", Button.class);
    screenAllConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here on are only looked up and cast; no listener is attached to them.
    target.screenAllButtom = Utils.findRequiredViewAsType(source, R.id.screen_all_buttom, "field 'screenAllButtom'", LinearLayout.class);
    target.cGridview1 = Utils.findRequiredViewAsType(source, R.id.all_gridview1, "field 'cGridview1'", MyGridView.class);
    target.pGridview2 = Utils.findRequiredViewAsType(source, R.id.all_gridview2, "field 'pGridview2'", MyGridView.class);
    target.bGridview3 = Utils.findRequiredViewAsType(source, R.id.all_gridview3, "field 'bGridview3'", MyGridView.class);
    target.iGridview4 = Utils.findRequiredViewAsType(source, R.id.all_gridview4, "field 'iGridview4'", MyGridView.class);
    target.sideslipMenu = Utils.findRequiredViewAsType(source, R.id.sideslip_menu, "field 'sideslipMenu'", FrameLayout.class);
    target.myDrawerLayout = Utils.findRequiredViewAsType(source, R.id.screen_drawer_layout, "field 'myDrawerLayout'", DrawerLayout.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this one, or the fields and
   * listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because this.target is nulled at the end, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the view tree it was bound to.
    target.allTextCategory = null;
    target.allCategoryBtn = null;
    target.allTextProduct = null;
    target.allProductBtn = null;
    target.allTextBrand = null;
    target.allBrandBtn = null;
    target.allTextIndustry = null;
    target.allIndustryBtn = null;
    target.screenAllReset = null;
    target.screenAllConfirm = null;
    target.screenAllButtom = null;
    target.cGridview1 = null;
    target.pGridview2 = null;
    target.bGridview3 = null;
    target.iGridview4 = null;
    target.sideslipMenu = null;
    target.myDrawerLayout = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    allCategoryView.setOnClickListener(null);
    allCategoryView = null;
    allProductView.setOnClickListener(null);
    allProductView = null;
    allBrandView.setOnClickListener(null);
    allBrandView = null;
    allIndustryView.setOnClickListener(null);
    allIndustryView = null;
    screenAllResetView.setOnClickListener(null);
    screenAllResetView = null;
    screenAllConfirmView.setOnClickListener(null);
    screenAllConfirmView = null;

    // Marks the binding as cleared, which is the state the guard above checks.
    this.target = null;
  }
}
