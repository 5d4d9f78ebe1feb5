/*
 * Connects ActMoreModels to its layout: it looks up the list view, tip image and button by id,
 * stores them in the activity's fields, and sends button clicks to the activity's onClick. unbind
 * clears those fields and the click listener, and a second call fails.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

public class ActMoreModels_ViewBinding<T extends ActMoreModels> implements Unbinder {
  protected T target;

  /**
   * Holds the button view so unbind can remove its click listener.
   */
  private View view2131689920;

  @UiThread
  public ActMoreModels_ViewBinding(final T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.more_models_lsitview, "field 'listview'", ListView.class);
    target.models_tip = Utils.findRequiredViewAsType(source, R.id.more_models_tip, "field 'models_tip'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.more_models, "field 'moreModels' and method 'onClick'");
    target.moreModels = Utils.castView(view, R.id.more_models, "field 'moreModels'", Button.class);
    view2131689920 = view;
    // The debouncing listener filters out rapid repeat taps before they reach target.onClick.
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
    // The target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.models_tip = null;
    target.moreModels = null;

    // The listener refers to target, so removing it stops the button from calling into the
    // activity after unbinding.
    view2131689920.setOnClickListener(null);
    view2131689920 = null;

    this.target = null;
  }
}
