/*
 * Binds the views of a fragment's inflated layout to the fields of a ServicingFragment and routes
 * clicks on four header layouts to the fragment's onClick. The constructor looks up each view from
 * the source view and assigns it to the target; unbind later clears those fields and detaches the
 * listeners. The constructor must run before unbind, and unbind can run only once, because it
 * checks and then clears the stored target.
 */
package galvavo.com.gkw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import galvavo.com.gkw.R;

public class ServicingFragment_ViewBinding<T extends ServicingFragment> implements Unbinder {
  /**
   * The target doubles as the bound-state flag: non-null between construction and unbind, null
   * afterwards.
   */
  protected T target;

  /**
   * Each clickable layout is also kept here, so unbind can remove its listener after the matching
   * target field has already been set to null.
   */
  private View viewLayoutProduct;

  private View viewLayoutBrand;

  private View viewLayoutIndustry;

  private View viewLayoutScreen;

  @UiThread
  public ServicingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.curr_listview, "field 'listview'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.curr_refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.textProduct = Utils.findRequiredViewAsType(source, R.id.curr_text_product, "field 'textProduct'", TextView.class);
    target.imagProduct = Utils.findRequiredViewAsType(source, R.id.curr_imag_product, "field 'imagProduct'", ImageView.class);
    View view;
    // The lookup and the cast are separate steps so that the same untyped view can be stored for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.curr_layout_product, "field 'layoutProduct' and method 'onClick'");
    target.layoutProduct = Utils.castView(view, R.id.curr_layout_product, "field 'layoutProduct'", RelativeLayout.class);
    viewLayoutProduct = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. All four layouts call the same target.onClick, so that method must tell them apart
    // by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.textBrand = Utils.findRequiredViewAsType(source, R.id.curr_text_brand, "field 'textBrand'", TextView.class);
    target.imagBrand = Utils.findRequiredViewAsType(source, R.id.curr_imag_brand, "field 'imagBrand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.curr_layout_brand, "field 'layoutBrand' and method 'onClick'");
    target.layoutBrand = Utils.castView(view, R.id.curr_layout_brand, "field 'layoutBrand'", RelativeLayout.class);
    viewLayoutBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.textIndustry = Utils.findRequiredViewAsType(source, R.id.curr_text_industry, "field 'textIndustry'", TextView.class);
    target.imagIndustry = Utils.findRequiredViewAsType(source, R.id.curr_imag_industry, "field 'imagIndustry'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.curr_layout_industry, "field 'layoutIndustry' and method 'onClick'");
    target.layoutIndustry = Utils.castView(view, R.id.curr_layout_industry, "field 'layoutIndustry'", RelativeLayout.class);
    viewLayoutIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.textScreen = Utils.findRequiredViewAsType(source, R.id.curr_text_screen, "field 'textScreen'", TextView.class);
    target.imagScreen = Utils.findRequiredViewAsType(source, R.id.curr_imag_screen, "field 'imagScreen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.curr_layout_screen, "field 'layoutScreen' and method 'onClick'");
    target.layoutScreen = Utils.castView(view, R.id.curr_layout_screen, "field 'layoutScreen'", RelativeLayout.class);
    viewLayoutScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.popPosition = Utils.findRequiredViewAsType(source, R.id.curr_pop_position, "field 'popPosition'", LinearLayout.class);
    // view1 is bound as a plain View with no cast, so any view class under that id is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.curr_view1, "field 'view1'");
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.refresh = null;
    target.textProduct = null;
    target.imagProduct = null;
    target.layoutProduct = null;
    target.textBrand = null;
    target.imagBrand = null;
    target.layoutBrand = null;
    target.textIndustry = null;
    target.imagIndustry = null;
    target.layoutIndustry = null;
    target.textScreen = null;
    target.imagScreen = null;
    target.layoutScreen = null;
    target.popPosition = null;
    target.view1 = null;
    target.noResult = null;

    // Listeners are removed through the fields saved in the constructor, since the target's
    // references were nulled just above.
    viewLayoutProduct.setOnClickListener(null);
    viewLayoutProduct = null;
    viewLayoutBrand.setOnClickListener(null);
    viewLayoutBrand = null;
    viewLayoutIndustry.setOnClickListener(null);
    viewLayoutIndustry = null;
    viewLayoutScreen.setOnClickListener(null);
    viewLayoutScreen = null;

    // Clearing target last keeps the guard at the top effective for any later call.
    this.target = null;
  }
}
