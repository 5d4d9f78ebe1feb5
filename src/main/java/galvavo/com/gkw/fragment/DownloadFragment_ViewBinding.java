/*
 * Binds DownloadFragment's views and its click handler. The constructor looks up each view in
 * source by id and stores it in the target's fields. The five filter layouts (category, product,
 * brand, industry and screen) get a DebouncingOnClickListener that forwards to target.onClick.
 * unbind reverses this: it nulls every field, detaches the five listeners, and drops the target,
 * so a second call throws.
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
 * 资料下载
 */
public class DownloadFragment_ViewBinding<T extends DownloadFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; it stays set until unbind, and null marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * These five fields hold the clickable layouts so that unbind can remove their listeners.
   */
  private View view2131689734;

  private View view2131689737;

  private View view2131689740;

  private View view2131689743;

  private View view2131689746;

  @UiThread
  public DownloadFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable layout so that one lookup serves the field, the listener and the
    // stored reference.
    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.download_listview, "field 'listview'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.download_refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.textCategory = Utils.findRequiredViewAsType(source, R.id.down_text_category, "field 'textCategory'", TextView.class);
    target.imagCategory = Utils.findRequiredViewAsType(source, R.id.down_imag_category, "field 'imagCategory'", ImageView.class);
    // Lookup and cast are separate steps here because the same View also needs a listener and is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.down_layout_category, "field 'layoutCategory' and method 'onClick'");
    target.layoutCategory = Utils.castView(view, R.id.down_layout_category, "field 'layoutCategory'", RelativeLayout.class);
    view2131689734 = view;
    // ButterKnife's debouncing listener ignores a burst of repeated clicks and passes only the
    // first one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five layouts call the same onClick, which has to tell them apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    target.textProduct = Utils.findRequiredViewAsType(source, R.id.down_text_product, "field 'textProduct'", TextView.class);
    target.imagProduct = Utils.findRequiredViewAsType(source, R.id.down_imag_product, "field 'imagProduct'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.down_layout_product, "field 'layoutProduct' and method 'onClick'");
    target.layoutProduct = Utils.castView(view, R.id.down_layout_product, "field 'layoutProduct'", RelativeLayout.class);
    view2131689737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textBrand = Utils.findRequiredViewAsType(source, R.id.down_text_brand, "field 'textBrand'", TextView.class);
    target.imagBrand = Utils.findRequiredViewAsType(source, R.id.down_imag_brand, "field 'imagBrand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.down_layout_brand, "field 'layoutBrand' and method 'onClick'");
    target.layoutBrand = Utils.castView(view, R.id.down_layout_brand, "field 'layoutBrand'", RelativeLayout.class);
    view2131689740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textIndustry = Utils.findRequiredViewAsType(source, R.id.down_text_industry, "field 'textIndustry'", TextView.class);
    target.imagIndustry = Utils.findRequiredViewAsType(source, R.id.down_imag_industry, "field 'imagIndustry'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.down_layout_industry, "field 'layoutIndustry' and method 'onClick'");
    target.layoutIndustry = Utils.castView(view, R.id.down_layout_industry, "field 'layoutIndustry'", RelativeLayout.class);
    view2131689743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textScreen = Utils.findRequiredViewAsType(source, R.id.down_text_screen, "field 'textScreen'", TextView.class);
    target.imagScreen = Utils.findRequiredViewAsType(source, R.id.down_imag_screen, "field 'imagScreen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.down_layout_screen, "field 'layoutScreen' and method 'onClick'");
    target.layoutScreen = Utils.castView(view, R.id.down_layout_screen, "field 'layoutScreen'", RelativeLayout.class);
    view2131689746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are only stored, with no listeners attached.
    target.popPosition = Utils.findRequiredViewAsType(source, R.id.down_pop_position, "field 'popPosition'", LinearLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.down_view1, "field 'view1'");
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Uses a local copy so the null check and the field clearing work on one reference.
    T target = this.target;
    // A second unbind call lands here because the last step sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the fragment no longer holds views from the destroyed layout.
    target.listview = null;
    target.refresh = null;
    target.textCategory = null;
    target.imagCategory = null;
    target.layoutCategory = null;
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

    // Each listener is detached before its reference is dropped, so the view no longer calls back
    // into the fragment.
    view2131689734.setOnClickListener(null);
    view2131689734 = null;
    view2131689737.setOnClickListener(null);
    view2131689737 = null;
    view2131689740.setOnClickListener(null);
    view2131689740 = null;
    view2131689743.setOnClickListener(null);
    view2131689743 = null;
    view2131689746.setOnClickListener(null);
    view2131689746 = null;

    // Marks the binding as cleared; any later unbind throws.
    this.target = null;
  }
}
