/*
 * Connects an ActPedometer's view fields to views found under a source view, and sends clicks on
 * the exchange and record buttons to the target's onClick. The constructor must run before unbind.
 * unbind nulls every field it filled, removes both click listeners and drops the target, so a
 * second unbind throws.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

public class ActPedometer_ViewBinding<T extends ActPedometer> implements Unbinder {
  protected T target;

  /**
   * Keeps the exchange button, which is also bound to a field, so unbind can remove its click
   * listener.
   */
  private View view2131689977;

  /**
   * Keeps the record button, which has no target field, so unbind can still reach it to remove its
   * listener.
   */
  private View view2131689978;

  @UiThread
  public ActPedometer_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.pedHead = Utils.findRequiredViewAsType(source, R.id.ped_head, "field 'pedHead'", ImageView.class);
    target.text_step = Utils.findRequiredViewAsType(source, R.id.ped_steps_count, "field 'text_step'", TextView.class);
    target.pedLayout = Utils.findRequiredViewAsType(source, R.id.ped_layout, "field 'pedLayout'", RelativeLayout.class);
    target.pedConvertible = Utils.findRequiredViewAsType(source, R.id.ped_convertible, "field 'pedConvertible'", TextView.class);
    target.pedSurplus = Utils.findRequiredViewAsType(source, R.id.ped_surplus, "field 'pedSurplus'", TextView.class);
    target.myIntegral = Utils.findRequiredViewAsType(source, R.id.my_integral, "field 'myIntegral'", TextView.class);
    target.pedHave = Utils.findRequiredViewAsType(source, R.id.ped_have, "field 'pedHave'", TextView.class);
    // A single lookup both fills pedExchangeBtn and supplies the view that gets the click
    // listener; the description string names both for ButterKnife's error message if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.ped_exchange_btn, "field 'pedExchangeBtn' and method 'onClick'");
    target.pedExchangeBtn = Utils.castView(view, R.id.ped_exchange_btn, "field 'pedExchangeBtn'", Button.class);
    view2131689977 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive while an earlier one is
    // still pending, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The record button shares onClick with the exchange button, so the target must tell them
    // apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.ped_record_btn, "method 'onClick'");
    view2131689978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling unbind a second time ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pedHead = null;
    target.text_step = null;
    target.pedLayout = null;
    target.pedConvertible = null;
    target.pedSurplus = null;
    target.myIntegral = null;
    target.pedHave = null;
    target.pedExchangeBtn = null;

    // Removing the listeners stops the anonymous listeners from keeping the target reachable after
    // unbind.
    view2131689977.setOnClickListener(null);
    view2131689977 = null;
    view2131689978.setOnClickListener(null);
    view2131689978 = null;

    this.target = null;
  }
}
