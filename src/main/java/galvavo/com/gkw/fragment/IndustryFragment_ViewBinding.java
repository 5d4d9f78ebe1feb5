/*
 * Connects IndustryFragment's view fields and click handler to an inflated layout. The constructor
 * finds each view in source by id, casts it to the field's type and stores it on target. The five
 * clickable views also get a DebouncingOnClickListener that forwards each click to target.onClick.
 * Those five views are kept in fields so that unbind can remove their listeners after it has
 * nulled every field on target.
 */
package galvavo.com.gkw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

public class IndustryFragment_ViewBinding<T extends IndustryFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null by unbind, and that is how a repeated
   * unbind is detected and rejected.
   */
  protected T target;

  /**
   * Clickable views are held only so unbind can detach their listeners.
   */
  private View view2131689837;

  private View view2131689839;

  private View view2131689842;

  private View view2131689849;

  private View view2131689850;

  @UiThread
  public IndustryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the quoted field and method in the message, when the id is
    // absent from source. castView does the same when the view has another type.
    view = Utils.findRequiredView(source, R.id.product_image_btn2, "field 'productImageBtn' and method 'onClick'");
    target.productImageBtn = Utils.castView(view, R.id.product_image_btn2, "field 'productImageBtn'", ImageView.class);
    view2131689837 = view;
    // Every click listener forwards to the same onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // industryLin1 and industryLin2 are declared as plain View, so no cast is needed.
    target.industryLin1 = Utils.findRequiredView(source, R.id.industry_lin1, "field 'industryLin1'");
    view = Utils.findRequiredView(source, R.id.industry_oem_btn, "field 'industryOemBtn' and method 'onClick'");
    target.industryOemBtn = Utils.castView(view, R.id.industry_oem_btn, "field 'industryOemBtn'", LinearLayout.class);
    view2131689839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.industryLin2 = Utils.findRequiredView(source, R.id.industry_lin2, "field 'industryLin2'");
    view = Utils.findRequiredView(source, R.id.industry_last, "field 'industryLast' and method 'onClick'");
    target.industryLast = Utils.castView(view, R.id.industry_last, "field 'industryLast'", LinearLayout.class);
    view2131689842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that take no clicks.
    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.product_gridview, "field 'gridView1'", GridView.class);
    view = Utils.findRequiredView(source, R.id.industry_reset, "field 'industryReset' and method 'onClick'");
    target.industryReset = Utils.castView(view, R.id.industry_reset, "field 'industryReset'", Button.class);
    view2131689849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.industry_confirm, "field 'industryConfirm' and method 'onClick'");
    target.industryConfirm = Utils.castView(view, R.id.industry_confirm, "field 'industryConfirm'", Button.class);
    view2131689850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridView2 = Utils.findRequiredViewAsType(source, R.id.product_gridview2, "field 'gridView2'", GridView.class);
    target.industryText1 = Utils.findRequiredViewAsType(source, R.id.industry_text1, "field 'industryText1'", TextView.class);
    target.industryText2 = Utils.findRequiredViewAsType(source, R.id.industry_text2, "field 'industryText2'", TextView.class);
    target.industryHint = Utils.findRequiredViewAsType(source, R.id.industry_hint, "field 'industryHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productImageBtn = null;
    target.industryLin1 = null;
    target.industryOemBtn = null;
    target.industryLin2 = null;
    target.industryLast = null;
    target.gridView1 = null;
    target.industryReset = null;
    target.industryConfirm = null;
    target.gridView2 = null;
    target.industryText1 = null;
    target.industryText2 = null;
    target.industryHint = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    view2131689837.setOnClickListener(null);
    view2131689837 = null;
    view2131689839.setOnClickListener(null);
    view2131689839 = null;
    view2131689842.setOnClickListener(null);
    view2131689842 = null;
    view2131689849.setOnClickListener(null);
    view2131689849 = null;
    view2131689850.setOnClickListener(null);
    view2131689850 = null;

    this.target = null;
  }
}
