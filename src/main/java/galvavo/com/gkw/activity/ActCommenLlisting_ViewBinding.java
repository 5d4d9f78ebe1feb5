/*
 * Binds the list view, refresh layout and comment button of ActCommenLlisting into its fields, and
 * sends clicks on the comment button to target.onClick(). unbind clears those fields and the click
 * listener, and a second unbind throws IllegalStateException.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import galvavo.com.gkw.R;

public class ActCommenLlisting_ViewBinding<T extends ActCommenLlisting> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the field on the target is
   * cleared.
   */
  private View view2131689702;

  @UiThread
  public ActCommenLlisting_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not of the given type.
    target.listview = Utils.findRequiredViewAsType(source, R.id.comment_listview, "field 'listview'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.comment_refresh, "field 'refresh'", MaterialRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.comment_layout_btn, "field 'commentLayoutBtn' and method 'onClick'");
    target.commentLayoutBtn = Utils.castView(view, R.id.comment_layout_btn, "field 'commentLayoutBtn'", LinearLayout.class);
    view2131689702 = view;
    // Debounced, so a burst of quick taps calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.refresh = null;
    target.commentLayoutBtn = null;

    view2131689702.setOnClickListener(null);
    view2131689702 = null;

    this.target = null;
  }
}
