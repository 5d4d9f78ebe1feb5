/*
 * Connects BrandFragment's fields to the views in source. The constructor looks up each required
 * id, casts the view and assigns it straight to target's fields, so those fields must be reachable
 * from this package. Three clickable views forward to target.onClick through ButterKnife's
 * DebouncingOnClickListener, which drops a repeat click that comes before the previous one has
 * been handled. Those views are also kept here so unbind can detach their listeners. unbind clears
 * target and must run only once after the constructor.
 */
package galvavo.com.gkw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;
import galvavo.com.gkw.view.sortListView.SideBar;

/**
 * Binds the brand drawer's search box, letter list and side bar, and sends debounced clicks on
 * the back image, the delete icon and the search button to target.onClick.
 */
public class BrandFragment_ViewBinding<T extends BrandFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener. The same goes for the two fields below.
   */
  private View viewBrandDelete;

  private View viewBrandImageBtn1;

  private View viewBrandSearch;

  @UiThread
  public BrandFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw IllegalStateException when the id is absent from source. The
    // quoted text names the field in that message.
    target.brandDialog = Utils.findRequiredViewAsType(source, R.id.brand_dialog, "field 'brandDialog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.brand_delete, "field 'brandDelete' and method 'onClick'");
    target.brandDelete = Utils.castView(view, R.id.brand_delete, "field 'brandDelete'", ImageView.class);
    viewBrandDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.brand_sidrbar, "field 'sideBar'", SideBar.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.brand_listview, "field 'listview'", ListView.class);
    // The id brand_image_btn1 goes to the field productImage. All three clicks reach the same
    // onClick, which must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.brand_image_btn1, "field 'productImage' and method 'onClick'");
    target.productImage = Utils.castView(view, R.id.brand_image_btn1, "field 'productImage'", ImageView.class);
    viewBrandImageBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.brandEdit = Utils.findRequiredViewAsType(source, R.id.brand_edit, "field 'brandEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.brand_search, "field 'brandSearch' and method 'onClick'");
    target.brandSearch = Utils.castView(view, R.id.brand_search, "field 'brandSearch'", TextView.class);
    viewBrandSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.brandHint = Utils.findRequiredViewAsType(source, R.id.brand_hint, "field 'brandHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here rather than dereferencing
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.brandDialog = null;
    target.brandDelete = null;
    target.sideBar = null;
    target.listview = null;
    target.productImage = null;
    target.brandEdit = null;
    target.brandSearch = null;
    target.brandHint = null;

    // Detaching the listeners stops the views from still calling onClick on a fragment whose
    // fields are now null.
    viewBrandDelete.setOnClickListener(null);
    viewBrandDelete = null;
    viewBrandImageBtn1.setOnClickListener(null);
    viewBrandImageBtn1 = null;
    viewBrandSearch.setOnClickListener(null);
    viewBrandSearch = null;

    this.target = null;
  }
}
