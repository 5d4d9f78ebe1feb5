/*
 * Looks up the about_version TextView in the given layout and stores it in the activity's version
 * field, which unbind sets back to null. The lookup throws if the id is missing or holds another
 * view type, and a second unbind throws IllegalStateException.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

/**
 * Binds the version TextView of act_about_we into ActAboutWe.version.
 */
public class ActAboutWe_ViewBinding<T extends ActAboutWe> implements Unbinder {
  protected T target;

  @UiThread
  public ActAboutWe_ViewBinding(T target, View source) {
    this.target = target;

    target.version = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.version = null;

    this.target = null;
  }
}
