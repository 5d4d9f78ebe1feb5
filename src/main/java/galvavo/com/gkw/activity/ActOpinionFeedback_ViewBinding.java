/*
 * Binds ActOpinionFeedback's four views from the layout. Taps on the submit button go through a
 * debouncing listener to the activity's no-argument onClick. Lookups throw if an id is missing or
 * has the wrong view type. unbind may run only once; it nulls the activity's fields and removes
 * the button's listener, which captures the activity and would otherwise keep it reachable.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

public class ActOpinionFeedback_ViewBinding<T extends ActOpinionFeedback> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the submit button's listener after target.submit is nulled.
   */
  private View view2131689965;

  @UiThread
  public ActOpinionFeedback_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.feedbackImage = Utils.findRequiredViewAsType(source, R.id.feedback_image, "field 'feedbackImage'", ImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.feedback_submit, "field 'submit'", Button.class);
    view2131689965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The submit handler takes no view, so the tapped view p0 is not passed on.
        target.onClick();
      }
    });
    target.feeTextCount = Utils.findRequiredViewAsType(source, R.id.fee_text_count, "field 'feeTextCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.feedbackImage = null;
    target.edit = null;
    target.submit = null;
    target.feeTextCount = null;

    view2131689965.setOnClickListener(null);
    view2131689965 = null;

    this.target = null;
  }
}
