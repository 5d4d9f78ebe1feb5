/*
 * Finds the four views of the video channel layout and stores them in the fragment's fields. No
 * click listeners are set, so unbind only nulls those fields and the target reference.
 */
package galvavo.com.gkw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.youth.banner.Banner;

import galvavo.com.gkw.R;
import galvavo.com.gkw.view.MyListView;

/**
 * Binds the list, refresh layout, banner and empty-result image of the video channel (the
 * headlines layout, where head_lines_listview must be a MyListView).
 */
public class VideoFragment_ViewBinding<T extends VideoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at bind time if its id is absent or holds another view class, so the
    // layout must carry all four ids.
    target.listview = Utils.findRequiredViewAsType(source, R.id.head_lines_listview, "field 'listview'", MyListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.head_lines_refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.head_lines_banner, "field 'banner'", Banner.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local first lets this check catch a repeated unbind before any field
    // is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.refresh = null;
    target.banner = null;
    target.noResult = null;

    this.target = null;
  }
}
