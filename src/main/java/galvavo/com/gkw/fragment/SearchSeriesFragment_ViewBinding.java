/*
 * Connects the search series fragment to its layout. The constructor finds the edit text, the two
 * MyGridView grids and the two buttons, and sends both buttons' clicks to the one target.onClick,
 * which has to tell them apart by view id. The button views are kept in private fields so that
 * unbind can remove their listeners. unbind then nulls every field it set and the target, and may
 * run only once.
 */
package galvavo.com.gkw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;
import galvavo.com.gkw.view.MyGridView;

/**
 * Binds the search box and the two hot grids and sends debounced clicks on the search button
 * and the "all brands" button to target.onClick.
 */
public class SearchSeriesFragment_ViewBinding<T extends SearchSeriesFragment> implements Unbinder {
  protected T target;

  private View viewSearchBtn;

  private View viewBrandAllBtn;

  @UiThread
  public SearchSeriesFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edittext = Utils.findRequiredViewAsType(source, R.id.series_edittext, "field 'edittext'", EditText.class);
    // The search button is both a field and a click source, so the same view is cast into the
    // field and also gets a listener. A missing id fails here with an exception naming the field.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", Button.class);
    viewSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.brandsGridview = Utils.findRequiredViewAsType(source, R.id.brands_gridview, "field 'brandsGridview'", MyGridView.class);
    target.productGridview = Utils.findRequiredViewAsType(source, R.id.product_gridview, "field 'productGridview'", MyGridView.class);
    // The all-brands button has no field on the target, so viewBrandAllBtn is its only reference
    // here.
    view = Utils.findRequiredView(source, R.id.brand_all_btn, "method 'onClick'");
    viewBrandAllBtn = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edittext = null;
    target.searchBtn = null;
    target.brandsGridview = null;
    target.productGridview = null;

    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
    viewBrandAllBtn.setOnClickListener(null);
    viewBrandAllBtn = null;

    this.target = null;
  }
}
