/*
 * Connects ActSearch's fields to its layout's views and sends clicks on three of them to a single
 * onClick. The constructor finds each view by id in source, casts it to the field's type and
 * assigns it to target. The delete, cancel and see-all views also get a debouncing click listener
 * and are kept in fields. unbind reverses all of this: it clears every bound field, detaches the
 * three listeners and releases target, and it throws if the bindings were already cleared.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import galvavo.com.gkw.R;
import galvavo.com.gkw.view.MyListView;

public class ActSearch_ViewBinding<T extends ActSearch> implements Unbinder {
  protected T target;

  /**
   * Each of these three fields holds one clickable view so unbind can detach its listener: the
   * first holds the delete view, the second the cancel view and the third the see-all view.
   */
  private View view2131690056;

  private View view2131690057;

  private View view2131690060;

  @UiThread
  public ActSearch_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views bound only as fields, with no click method, use findRequiredViewAsType, which finds
    // and casts in one call.
    target.searcchEdit = Utils.findRequiredViewAsType(source, R.id.searcch_edit, "field 'searcchEdit'", EditText.class);
    // Clickable views are found first and cast separately, because the same view object is also
    // needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.search_delete, "field 'searchDelete' and method 'onClick'");
    target.searchDelete = Utils.castView(view, R.id.search_delete, "field 'searchDelete'", ImageView.class);
    view2131690056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same target.onClick, which has to tell the views apart by
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onClick'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    view2131690057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // listview1 and listview2 are MyListView while listView3 is a plain ListView, so the layout
    // must use matching classes or the cast fails.
    target.listview1 = Utils.findRequiredViewAsType(source, R.id.search_record, "field 'listview1'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.search_see_all, "field 'searchSeeAll' and method 'onClick'");
    target.searchSeeAll = Utils.castView(view, R.id.search_see_all, "field 'searchSeeAll'", TextView.class);
    view2131690060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listview2 = Utils.findRequiredViewAsType(source, R.id.search_hot_listview, "field 'listview2'", MyListView.class);
    target.searchScroll = Utils.findRequiredViewAsType(source, R.id.search_scroll, "field 'searchScroll'", ScrollView.class);
    target.listView3 = Utils.findRequiredViewAsType(source, R.id.search_listview, "field 'listView3'", ListView.class);
    // refresh must be a MaterialRefreshLayout from the com.cjj library for the cast to succeed.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.coll_refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.searchNoResult = Utils.findRequiredViewAsType(source, R.id.search_no_result, "field 'searchNoResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searcchEdit = null;
    target.searchDelete = null;
    target.searchCancel = null;
    target.listview1 = null;
    target.searchSeeAll = null;
    target.listview2 = null;
    target.searchScroll = null;
    target.listView3 = null;
    target.refresh = null;
    target.searchNoResult = null;

    // Listeners are removed before the view references are dropped, so after unbinding the views
    // hold no callback into target.
    view2131690056.setOnClickListener(null);
    view2131690056 = null;
    view2131690057.setOnClickListener(null);
    view2131690057 = null;
    view2131690060.setOnClickListener(null);
    view2131690060 = null;

    this.target = null;
  }
}
