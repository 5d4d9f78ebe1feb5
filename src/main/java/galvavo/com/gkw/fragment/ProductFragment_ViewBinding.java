/*
 * Binds ProductFragment's five view fields from the inflated root. Debounced clicks on the image
 * button and the reset and confirm buttons go to the fragment's onClick, which carries the same
 * three ids in its @OnClick. The three clickable views are also kept in private fields so that
 * unbind can remove their listeners after clearing the fragment's fields. A second unbind throws
 * because target is set to null last.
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

public class ProductFragment_ViewBinding<T extends ProductFragment> implements Unbinder {
  protected T target;

  private View view2131690003;

  private View view2131690006;

  private View view2131690007;

  @UiThread
  public ProductFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up once as a View and then cast, so the field and the click listener use the same
    // instance. A missing id or wrong type throws.
    view = Utils.findRequiredView(source, R.id.product_image_btn3, "field 'productImageBtn' and method 'onClick'");
    target.productImageBtn = Utils.castView(view, R.id.product_image_btn3, "field 'productImageBtn'", ImageView.class);
    view2131690003 = view;
    // DebouncingOnClickListener ignores rapid repeat taps. onClick chooses the action from the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.product_gridview, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.product_reset, "field 'productReset' and method 'onClick'");
    target.productReset = Utils.castView(view, R.id.product_reset, "field 'productReset'", Button.class);
    view2131690006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_confirm, "field 'productConfirm' and method 'onClick'");
    target.productConfirm = Utils.castView(view, R.id.product_confirm, "field 'productConfirm'", Button.class);
    view2131690007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.productHint = Utils.findRequiredViewAsType(source, R.id.product_hint, "field 'productHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productImageBtn = null;
    target.gridView = null;
    target.productReset = null;
    target.productConfirm = null;
    target.productHint = null;

    // Listeners are removed because each anonymous listener holds the fragment.
    view2131690003.setOnClickListener(null);
    view2131690003 = null;
    view2131690006.setOnClickListener(null);
    view2131690006 = null;
    view2131690007.setOnClickListener(null);
    view2131690007 = null;

    this.target = null;
  }
}
