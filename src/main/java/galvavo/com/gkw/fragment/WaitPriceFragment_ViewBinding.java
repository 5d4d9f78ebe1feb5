/*
 * Connects the wait-price fragment to its layout. Four views go into the fragment's fields, and
 * three buttons, held only in this class's private fields, all send their clicks to the one
 * target.onClick, which tells them apart by view id. unbind undoes both steps: it nulls the
 * fragment's fields, then removes each listener and drops the button references, and last clears
 * target. A second call throws before anything changes.
 */
package galvavo.com.gkw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;
import galvavo.com.gkw.view.MyListView;

/**
 * Binds the memo box, the model list, the select-all box and the empty image, and sends
 * debounced clicks on delete, "continue adding" and inquire to target.onClick.
 */
public class WaitPriceFragment_ViewBinding<T extends WaitPriceFragment> implements Unbinder {
  protected T target;

  private View viewPriceDelete;

  private View viewPriceContinueAdd;

  private View viewPriceInquiry;

  @UiThread
  public WaitPriceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local view is reused for each button. Each button is stored in its own field before the
    // local is reassigned, so every listener can still be removed later.
    View view;
    target.myEdittext = Utils.findRequiredViewAsType(source, R.id.price_edittext, "field 'myEdittext'", EditText.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.price_inquiry_listview, "field 'listview'", MyListView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.price_checkbox, "field 'checkbox'", CheckBox.class);
    target.imageview1 = Utils.findRequiredViewAsType(source, R.id.price_imageview1, "field 'imageview1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.price_delete, "method 'onClick'");
    viewPriceDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_continue_add, "method 'onClick'");
    viewPriceContinueAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_inquiry, "method 'onClick'");
    viewPriceInquiry = view;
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

    target.myEdittext = null;
    target.listview = null;
    target.checkbox = null;
    target.imageview1 = null;

    // Each anonymous listener holds the final target, so without this removal a view that outlives
    // the fragment would keep the fragment reachable.
    viewPriceDelete.setOnClickListener(null);
    viewPriceDelete = null;
    viewPriceContinueAdd.setOnClickListener(null);
    viewPriceContinueAdd = null;
    viewPriceInquiry.setOnClickListener(null);
    viewPriceInquiry = null;

    this.target = null;
  }
}
