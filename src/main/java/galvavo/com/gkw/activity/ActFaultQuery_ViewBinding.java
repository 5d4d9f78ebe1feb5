/*
 * Binds the list, hint, letter dialog, side bar, search field and the delete and search views of
 * ActFaultQuery by resource id. Clicks on the delete and search views go to the target's
 * onClick(View). unbind undoes each assignment and listener, and it may run only once.
 */
package galvavo.com.gkw.activity;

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

public class ActFaultQuery_ViewBinding<T extends ActFaultQuery> implements Unbinder {
  protected T target;

  /**
   * Holds the query_delete view for unbind; view2131689763 holds the query_search view.
   */
  private View view2131689762;

  private View view2131689763;

  @UiThread
  public ActFaultQuery_ViewBinding(final T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.query_listview, "field 'listview'", ListView.class);
    target.queryHint = Utils.findRequiredViewAsType(source, R.id.query_hint, "field 'queryHint'", TextView.class);
    // The query_dialog and query_sidrbar ids are bound here to queryDialog and querySidrbar,
    // whereas ActFaultQuery2 uses fields named dialog and sideBar for the same ids.
    target.queryDialog = Utils.findRequiredViewAsType(source, R.id.query_dialog, "field 'queryDialog'", TextView.class);
    target.querySidrbar = Utils.findRequiredViewAsType(source, R.id.query_sidrbar, "field 'querySidrbar'", SideBar.class);
    target.queryEdit = Utils.findRequiredViewAsType(source, R.id.query_edit, "field 'queryEdit'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.query_delete, "field 'queryDelete' and method 'onClick'");
    target.queryDelete = Utils.castView(view, R.id.query_delete, "field 'queryDelete'", ImageView.class);
    view2131689762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view is reused for the second lookup; the first view stays reachable through
    // view2131689762 for unbind.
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
    // After the first call target is null, so a second call throws here instead of reaching the
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.queryHint = null;
    target.queryDialog = null;
    target.querySidrbar = null;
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
