/*
 * Connects ActSearchSeries's annotated fields to the views in its layout and routes clicks on the
 * search field and the cancel button to its onClick. The constructor looks each view up by id in
 * source and stores it on target. unbind then nulls those fields, removes both click listeners and
 * drops target, and it may run only once.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

public class ActSearchSeries_ViewBinding<T extends ActSearchSeries> implements Unbinder {
  protected T target;

  private View view2131690070;

  private View view2131690073;

  @UiThread
  public ActSearchSeries_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing from the layout, so the layout must hold every
    // view bound here.
    view = Utils.findRequiredView(source, R.id.series_edittext, "field 'editText' and method 'onClick'");
    target.editText = Utils.castView(view, R.id.series_edittext, "field 'editText'", EditText.class);
    // Kept so that unbind can remove this view's listener later.
    view2131690070 = view;
    // The debouncing listener forwards the click to target.onClick, where the view's id chooses
    // the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seriesLien = Utils.findRequiredView(source, R.id.series_lien, "field 'seriesLien'");
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    view2131690073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchSeriesLayout = Utils.findRequiredViewAsType(source, R.id.search_series_layout, "field 'searchSeriesLayout'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.series_listview, "field 'listview'", ListView.class);
    target.seriesTip = Utils.findRequiredViewAsType(source, R.id.series_tip, "field 'seriesTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editText = null;
    target.seriesLien = null;
    target.cancelBtn = null;
    target.searchSeriesLayout = null;
    target.listview = null;
    target.seriesTip = null;

    view2131690070.setOnClickListener(null);
    view2131690070 = null;
    view2131690073.setOnClickListener(null);
    view2131690073 = null;

    this.target = null;
  }
}
