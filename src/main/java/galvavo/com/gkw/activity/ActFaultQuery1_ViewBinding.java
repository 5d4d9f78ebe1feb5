/*
 * Binds ActFaultQuery1's annotated fields to views found under the given source view, and routes
 * clicks on the delete and search views to its onClick. Every lookup is required, so a layout
 * missing any of these IDs fails at bind time. unbind reverses each step and clears the target, so
 * calling it a second time throws.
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

public class ActFaultQuery1_ViewBinding<T extends ActFaultQuery1> implements Unbinder {
  protected T target;

  /**
   * Holds the query_delete view so that unbind can detach its click listener.
   */
  private View view2131689762;

  /**
   * Holds the query_search view so that unbind can detach its click listener.
   */
  private View view2131689763;

  @UiThread
  public ActFaultQuery1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'll_search'", LinearLayout.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.query_listview, "field 'sortListView'", ListView.class);
    target.queryHint = Utils.findRequiredViewAsType(source, R.id.query_hint, "field 'queryHint'", TextView.class);
    target.queryDialog = Utils.findRequiredViewAsType(source, R.id.query_dialog, "field 'queryDialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.query_sidrbar, "field 'sideBar'", SideBar.class);
    target.queryEdit = Utils.findRequiredViewAsType(source, R.id.query_edit, "field 'queryEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.query_delete, "field 'queryDelete' and method 'onClick'");
    target.queryDelete = Utils.castView(view, R.id.query_delete, "field 'queryDelete'", ImageView.class);
    view2131689762 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onClick once.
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
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_search = null;
    target.sortListView = null;
    target.queryHint = null;
    target.queryDialog = null;
    target.sideBar = null;
    target.queryEdit = null;
    target.queryDelete = null;
    target.querySearch = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    view2131689762.setOnClickListener(null);
    view2131689762 = null;
    view2131689763.setOnClickListener(null);
    view2131689763 = null;

    this.target = null;
  }
}
