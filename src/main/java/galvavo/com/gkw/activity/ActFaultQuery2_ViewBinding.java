/*
 * Wires the views of an ActFaultQuery2 screen into its fields and routes clicks on the delete and
 * search views to its onClick(View). The constructor looks up each view by resource id under
 * source. unbind later clears every field and listener the constructor set, so a binding is
 * created once and unbound at most once.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;
import galvavo.com.gkw.view.sortListView.SideBar;

public class ActFaultQuery2_ViewBinding<T extends ActFaultQuery2> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the query_delete view; view2131689763
   * does the same for query_search.
   */
  private View view2131689762;

  private View view2131689763;

  @UiThread
  public ActFaultQuery2_ViewBinding(final T target, View source) {
    this.target = target;

    target.ll_search = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'll_search'", LinearLayout.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.query_listview, "field 'sortListView'", ListView.class);
    target.queryHint = Utils.findRequiredViewAsType(source, R.id.query_hint, "field 'queryHint'", TextView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.query_dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.query_sidrbar, "field 'sideBar'", SideBar.class);
    target.queryEdit = Utils.findRequiredViewAsType(source, R.id.query_edit, "field 'queryEdit'", EditText.class);
    // findRequiredView fails when the id is absent from source, and the message string names the
    // field and method that needed the view, so the failure points at the binding that broke.
    View view = Utils.findRequiredView(source, R.id.query_delete, "field 'queryDelete' and method 'onClick'");
    target.queryDelete = Utils.castView(view, R.id.query_delete, "field 'queryDelete'", ImageView.class);
    view2131689762 = view;
    // Both listeners pass the clicked view through, so the target's single onClick must tell the
    // delete and search views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_search, "field 'querySearch' and method 'onClick'");
    target.querySearch = Utils.castView(view, R.id.query_search, "field 'querySearch'", TextView.class);
    view2131689763 = view;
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
    // A second unbind finds target already null and throws, because the first call has already
    // released the fields and listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_search = null;
    target.sortListView = null;
    target.queryHint = null;
    target.dialog = null;
    target.sideBar = null;
    target.queryEdit = null;
    target.queryDelete = null;
    target.querySearch = null;

    view2131689762.setOnClickListener(null);
    view2131689762 = null;
    view2131689763.setOnClickListener(null);
    view2131689763 = null;

    this.target = null;
  }
}
