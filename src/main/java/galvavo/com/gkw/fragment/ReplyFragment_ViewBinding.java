/*
 * Connects ReplyFragment's three view fields to views in an inflated layout and clears them again.
 * The constructor looks up each id in source and casts the view to the field's type, failing if a
 * view is missing. unbind nulls the fields and the target, so it can run only once.
 */
package galvavo.com.gkw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import galvavo.com.gkw.R;

public class ReplyFragment_ViewBinding<T extends ReplyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ReplyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.reply_listview, "field 'listview'", ListView.class);
    target.myRefresh = Utils.findRequiredViewAsType(source, R.id.reply_refresh, "field 'myRefresh'", MaterialRefreshLayout.class);
    target.commNoimage = Utils.findRequiredViewAsType(source, R.id.comm_noimage, "field 'commNoimage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.myRefresh = null;
    target.commNoimage = null;

    this.target = null;
  }
}
