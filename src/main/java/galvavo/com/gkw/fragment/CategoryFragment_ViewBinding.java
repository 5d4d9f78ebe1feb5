/*
 * Connects CategoryFragment's hint, back image, reset and confirm buttons and grid to its fields.
 * It uses the same lookup, cast and debounced-click wiring as the other generated bindings. Each
 * clickable view goes to the single target.onClick, so that method must branch on the view's id.
 * unbind reverses the constructor: it nulls the fragment's fields, then detaches and drops the
 * kept click views, and finally clears target so a second call throws.
 */
package galvavo.com.gkw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

/**
 * Binds the category drawer's grid and buttons and sends debounced clicks on the back image,
 * reset and confirm to target.onClick.
 */
public class CategoryFragment_ViewBinding<T extends CategoryFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener. The reset and confirm fields below serve the same
   * purpose.
   */
  private View viewCategoryImageBtn;

  private View viewCategoryReset;

  private View viewCategoryConfirm;

  @UiThread
  public CategoryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The hint and grid fields take no clicks, so they are only looked up and cast, not stored
    // here.
    target.categoryHint = Utils.findRequiredViewAsType(source, R.id.category_hint, "field 'categoryHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.category_image_btn, "field 'categoryImageBtn' and method 'onClick'");
    target.categoryImageBtn = Utils.castView(view, R.id.category_image_btn, "field 'categoryImageBtn'", ImageView.class);
    viewCategoryImageBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_reset, "field 'categoryReset' and method 'onClick'");
    target.categoryReset = Utils.castView(view, R.id.category_reset, "field 'categoryReset'", Button.class);
    viewCategoryReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_confirm, "field 'categoryConfirm' and method 'onClick'");
    target.categoryConfirm = Utils.castView(view, R.id.category_confirm, "field 'categoryConfirm'", Button.class);
    viewCategoryConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid is bound last, so onClick must not assume gridView is set until the constructor
    // returns.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.category_gridview, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes unbind valid only once per binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.categoryHint = null;
    target.categoryImageBtn = null;
    target.categoryReset = null;
    target.categoryConfirm = null;
    target.gridView = null;

    // Each listener is removed before its reference is dropped. After this point no debounced
    // click can reach target.onClick.
    viewCategoryImageBtn.setOnClickListener(null);
    viewCategoryImageBtn = null;
    viewCategoryReset.setOnClickListener(null);
    viewCategoryReset = null;
    viewCategoryConfirm.setOnClickListener(null);
    viewCategoryConfirm = null;

    this.target = null;
  }
}
