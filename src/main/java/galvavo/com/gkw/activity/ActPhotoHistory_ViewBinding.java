/*
 * Fills the list view, refresh layout and no-result image fields of an ActPhotoHistory from a
 * source view, and nulls them again in unbind. No click listeners are attached, so unbind only
 * clears the fields and the target.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import galvavo.com.gkw.R;

public class ActPhotoHistory_ViewBinding<T extends ActPhotoHistory> implements Unbinder {
  protected T target;

  @UiThread
  public ActPhotoHistory_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.history_listview, "field 'listview'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.history_refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.photo_no_result, "field 'noResult'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.refresh = null;
    target.noResult = null;

    this.target = null;
  }
}
