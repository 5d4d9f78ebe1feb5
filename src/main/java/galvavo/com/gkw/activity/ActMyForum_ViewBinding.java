/*
 * Wires the my-forum layout to its activity. The my_zhutie and my_huifu LinearLayouts become
 * target fields and send debounced clicks to target.onClick. The my_forum_content FrameLayout
 * becomes a plain field. The binding keeps both clickable views itself, so unbind can detach their
 * listeners after nulling the target's three fields.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

/**
 * Binds the two tab layouts and the content frame, and sends debounced clicks on the two tabs to
 * target.onClick.
 */
public class ActMyForum_ViewBinding<T extends ActMyForum> implements Unbinder {
  protected T target;

  private View viewMyZhutie;

  private View viewMyHuifu;

  @UiThread
  public ActMyForum_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_zhutie, "field 'myZhutie' and method 'onClick'");
    target.myZhutie = Utils.castView(view, R.id.my_zhutie, "field 'myZhutie'", LinearLayout.class);
    viewMyZhutie = view;
    // Both listeners call the same onClick, which gets the clicked view as p0 and must branch on
    // its id; a click arriving while another debounced click is pending is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_huifu, "field 'myHuifu' and method 'onClick'");
    target.myHuifu = Utils.castView(view, R.id.my_huifu, "field 'myHuifu'", LinearLayout.class);
    viewMyHuifu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myForumContent = Utils.findRequiredViewAsType(source, R.id.my_forum_content, "field 'myForumContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myZhutie = null;
    target.myHuifu = null;
    target.myForumContent = null;

    viewMyZhutie.setOnClickListener(null);
    viewMyZhutie = null;
    viewMyHuifu.setOnClickListener(null);
    viewMyHuifu = null;

    // Clearing the target last means any later unbind fails at the null check above.
    this.target = null;
  }
}
