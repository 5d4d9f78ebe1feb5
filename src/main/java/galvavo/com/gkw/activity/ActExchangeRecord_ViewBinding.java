/*
 * Fills the two view fields of an ActExchangeRecord from the inflated layout and clears them again
 * on unbind. A second call to unbind throws, because target is already null by then.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

public class ActExchangeRecord_ViewBinding<T extends ActExchangeRecord> implements Unbinder {
  protected T target;

  @UiThread
  public ActExchangeRecord_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, and the message
    // names the field.
    target.recordListview = Utils.findRequiredViewAsType(source, R.id.record_listview, "field 'recordListview'", ListView.class);
    target.recordTextview = Utils.findRequiredViewAsType(source, R.id.record_textview, "field 'recordTextview'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recordListview = null;
    target.recordTextview = null;

    this.target = null;
  }
}
