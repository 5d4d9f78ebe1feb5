/*
 * Binds the three views of ActMyComment by id to its fields and clears them again. The constructor
 * fails at once if a required view is missing from the layout.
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

public class ActMyComment_ViewBinding<T extends ActMyComment> implements Unbinder {
  protected T target;

  @UiThread
  public ActMyComment_ViewBinding(T target, View source) {
    this.target = target;

    target.commListview = Utils.findRequiredViewAsType(source, R.id.comm_listview, "field 'commListview'", ListView.class);
    target.commRefresh = Utils.findRequiredViewAsType(source, R.id.comm_refresh, "field 'commRefresh'", MaterialRefreshLayout.class);
    target.commNoimage = Utils.findRequiredViewAsType(source, R.id.comm_noimage, "field 'commNoimage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commListview = null;
    target.commRefresh = null;
    target.commNoimage = null;

    this.target = null;
  }
}
