/*
 * Fills ActSelectionModel's two grid fields from the inflated source and routes the four shortcut
 * buttons through one debounced onClick, and unbind reverses all of it. The buttons have no target
 * fields, so their views are held here only so that unbind can detach the listeners. Construct on
 * the UI thread once the layout exists. unbind works once and throws if called again.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;
import galvavo.com.gkw.view.MyGridView;

/**
 * Binds the hot-brand and hot-product grids and sends debounced clicks on the four shortcut
 * buttons to target.onClick.
 */
public class ActSelectionModel_ViewBinding<T extends ActSelectionModel> implements Unbinder {
  protected T target;

  private View viewBrandAllBtn;

  private View viewModelBtn1;

  private View viewModelBtn2;

  private View viewModelBtn3;

  @UiThread
  public ActSelectionModel_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming brandsGridview if brands_gridview is missing or is not a
    // MyGridView.
    target.brandsGridview = Utils.findRequiredViewAsType(source, R.id.brands_gridview, "field 'brandsGridview'", MyGridView.class);
    target.productGridview = Utils.findRequiredViewAsType(source, R.id.product_gridview, "field 'productGridview'", MyGridView.class);
    // Every button calls the same target.onClick, so the activity has to tell them apart from the
    // view it is passed.
    view = Utils.findRequiredView(source, R.id.brand_all_btn, "method 'onClick'");
    viewBrandAllBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.model_btn1, "method 'onClick'");
    viewModelBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.model_btn2, "method 'onClick'");
    viewModelBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.model_btn3, "method 'onClick'");
    viewModelBtn3 = view;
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
    // A second call fails here because the first call nulled target as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.brandsGridview = null;
    target.productGridview = null;

    // The listeners captured target, so they are removed before the view references are dropped.
    viewBrandAllBtn.setOnClickListener(null);
    viewBrandAllBtn = null;
    viewModelBtn1.setOnClickListener(null);
    viewModelBtn1 = null;
    viewModelBtn2.setOnClickListener(null);
    viewModelBtn2 = null;
    viewModelBtn3.setOnClickListener(null);
    viewModelBtn3 = null;

    this.target = null;
  }
}
