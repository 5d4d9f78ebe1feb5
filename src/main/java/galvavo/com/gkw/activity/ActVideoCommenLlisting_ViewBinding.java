/*
 * Binds the three annotated fields of ActVideoCommenLlisting to their views, and routes clicks on
 * the comment button to target.onClick() through a DebouncingOnClickListener, which drops rapid
 * repeat clicks. unbind clears the fields and that click listener, and may be called only once.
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

public class ActVideoCommenLlisting_ViewBinding<T extends ActVideoCommenLlisting> implements Unbinder {
  protected T target;

  private View view2131689702;

  @UiThread
  public ActVideoCommenLlisting_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.comment_listview, "field 'listview'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.comment_refresh, "field 'refresh'", MaterialRefreshLayout.class);
    // The view is looked up once here and used both to set the field and to attach the click
    // listener. The description string names both the field and the method for the error raised if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.comment_layout_btn, "field 'commentLayoutBtn' and method 'onClick'");
    target.commentLayoutBtn = Utils.castView(view, R.id.comment_layout_btn, "field 'commentLayoutBtn'", LinearLayout.class);
    // The clicked view is kept so that unbind can remove its listener.
    view2131689702 = view;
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
    // A second call finds target already null and throws, so the bindings are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.refresh = null;
    target.commentLayoutBtn = null;

    view2131689702.setOnClickListener(null);
    view2131689702 = null;

    this.target = null;
  }
}
