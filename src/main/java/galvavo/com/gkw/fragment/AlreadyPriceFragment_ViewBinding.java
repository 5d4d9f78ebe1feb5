/*
 * ButterKnife view binding for AlreadyPriceFragment. The constructor looks up the list and the
 * empty-state image in the inflated view and assigns them to the fragment's fields, and unbind
 * clears them again. unbind works once; a second call throws because target was already cleared.
 */
package galvavo.com.gkw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

public class AlreadyPriceFragment_ViewBinding<T extends AlreadyPriceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AlreadyPriceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the quoted field in the message.
    target.listview = Utils.findRequiredViewAsType(source, R.id.already_listview, "field 'listview'", ListView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.already_imageview, "field 'imageview'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.imageview = null;

    this.target = null;
  }
}
