/*
 * Binds ActAdvertisement2's time label and image view from the inflated layout, and sends image
 * clicks to the activity's onClick through a debouncing listener. unbind clears both fields and
 * the listener and works once; a second call throws IllegalStateException.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

public class ActAdvertisement2_ViewBinding<T extends ActAdvertisement2> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View view2131689614;

  @UiThread
  public ActAdvertisement2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.adverTime = Utils.findRequiredViewAsType(source, R.id.adver_time, "field 'adverTime'", TextView.class);
    // A required lookup that finds no view throws, and this message names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.adver_image, "field 'adverImage' and method 'onClick'");
    target.adverImage = Utils.castView(view, R.id.adver_image, "field 'adverImage'", ImageView.class);
    view2131689614 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adverTime = null;
    target.adverImage = null;

    view2131689614.setOnClickListener(null);
    view2131689614 = null;

    this.target = null;
  }
}
