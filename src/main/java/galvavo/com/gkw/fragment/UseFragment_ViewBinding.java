/*
 * Puts the views of an inflated UseFragment layout into the fragment's fields and sends clicks on
 * four layouts to the fragment's onClick. The constructor looks up each required view by id and
 * casts it to the field's type; a missing or wrongly typed view fails with an exception naming the
 * field. The four click sources are also kept privately so that unbind can detach their listeners.
 * unbind reverses the binding: it clears every field, removes the listeners and then forgets the
 * target, so it works once per binding.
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

/**
 * The type parameter lets the same binding serve UseFragment and any subclass that inherits these
 * fields.
 */
public class UseFragment_ViewBinding<T extends UseFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these four holds the exact view that was given a click listener, so unbind can remove
   * the listener without going through the target's fields.
   */
  private View productClickView;
  private View brandClickView;
  private View industryClickView;
  private View screenClickView;

  @UiThread
  public UseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.curr_listview, "field 'listview'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.curr_refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.textProduct = Utils.findRequiredViewAsType(source, R.id.curr_text_product, "field 'textProduct'", TextView.class);
    target.imagProduct = Utils.findRequiredViewAsType(source, R.id.curr_imag_product, "field 'imagProduct'", ImageView.class);
    // This view is both the layoutProduct field and a click source, so it is looked up once as a
    // plain View and then cast; the description names both uses for error messages.
    View view = Utils.findRequiredView(source, R.id.curr_layout_product, "field 'layoutProduct' and method 'onClick'");
    target.layoutProduct = Utils.castView(view, R.id.curr_layout_product, "field 'layoutProduct'", RelativeLayout.class);
    productClickView = view;
    // The debouncing listener filters rapid repeated clicks before passing a click on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
    
            // All four layouts call the same target.onClick, so the fragment must tell them apart
            // by the view it receives.
            target.onClick(p0);
          }
        });
    target.textBrand = Utils.findRequiredViewAsType(source, R.id.curr_text_brand, "field 'textBrand'", TextView.class);
    target.imagBrand = Utils.findRequiredViewAsType(source, R.id.curr_imag_brand, "field 'imagBrand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.curr_layout_brand, "field 'layoutBrand' and method 'onClick'");
    target.layoutBrand = Utils.castView(view, R.id.curr_layout_brand, "field 'layoutBrand'", RelativeLayout.class);
    brandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
    
            target.onClick(p0);
          }
        });
    target.textIndustry = Utils.findRequiredViewAsType(source, R.id.curr_text_industry, "field 'textIndustry'", TextView.class);
    target.imagIndustry = Utils.findRequiredViewAsType(source, R.id.curr_imag_industry, "field 'imagIndustry'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.curr_layout_industry, "field 'layoutIndustry' and method 'onClick'");
    target.layoutIndustry = Utils.castView(view, R.id.curr_layout_industry, "field 'layoutIndustry'", RelativeLayout.class);
    industryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
    
            target.onClick(p0);
          }
        });
    target.textScreen = Utils.findRequiredViewAsType(source, R.id.curr_text_screen, "field 'textScreen'", TextView.class);
    target.imagScreen = Utils.findRequiredViewAsType(source, R.id.curr_imag_screen, "field 'imagScreen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.curr_layout_screen, "field 'layoutScreen' and method 'onClick'");
    target.layoutScreen = Utils.castView(view, R.id.curr_layout_screen, "field 'layoutScreen'", RelativeLayout.class);
    screenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
    
            target.onClick(p0);
          }
        });
    target.popPosition = Utils.findRequiredViewAsType(source, R.id.curr_pop_position, "field 'popPosition'", LinearLayout.class);
    // view1 is kept as a plain View, so no cast is done.
    target.view1 = Utils.findRequiredView(source, R.id.curr_view1, "field 'view1'");
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of unbind, a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from keeping references to views after they are gone.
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

    // Each listener captures target, so removing it breaks the link from the view back to the
    // fragment.
    productClickView.setOnClickListener(null);
    productClickView = null;
    brandClickView.setOnClickListener(null);
    brandClickView = null;
    industryClickView.setOnClickListener(null);
    industryClickView = null;
    screenClickView.setOnClickListener(null);
    screenClickView = null;

    // Cleared last, after every use of the field above; the null check at the top depends on it.
    this.target = null;
  }
}
