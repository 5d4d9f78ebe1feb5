/*
 * Binds ActSign's views: the constructor looks up each view by id in source, stores it in the
 * matching ActSign field, and for the four views with a click handler attaches a listener that
 * forwards to ActSign.onClick. Those four views are also kept in fields so that unbind can detach
 * their listeners later. unbind clears every field the constructor set and then drops the target,
 * so a second call throws.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;
import galvavo.com.gkw.picker.DatePicker;

// Generated code from Butter Knife. Do not modify!
public class ActSign_ViewBinding<T extends ActSign> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the mark that bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Held only so unbind can remove its click listener; the same holds for the three view fields
   * below.
   */
  private View view2131690103;

  private View view2131690100;

  private View view2131690109;

  private View view2131690104;

  @UiThread
  public ActSign_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source lacks the id, and castView fails when the view is not of
    // the expected type, so a mismatch with the layout shows up at bind time.
    view = Utils.findRequiredView(source, R.id.sign_qiandao, "field 'signQiandao' and method 'onClick'");
    target.signQiandao = Utils.castView(view, R.id.sign_qiandao, "field 'signQiandao'", ImageView.class);
    view2131690103 = view;
    // DebouncingOnClickListener collapses taps that arrive together into a single onClick call,
    // and every clickable view here forwards to the one onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.signCount = Utils.findRequiredViewAsType(source, R.id.sign_count, "field 'signCount'", TextView.class);
    target.signMonth = Utils.findRequiredViewAsType(source, R.id.sign_month, "field 'signMonth'", TextView.class);
    target.myDatepicker = Utils.findRequiredViewAsType(source, R.id.my_datepicker, "field 'myDatepicker'", DatePicker.class);
    target.signRule1 = Utils.findRequiredViewAsType(source, R.id.sign_rule1, "field 'signRule1'", TextView.class);
    target.signRule2 = Utils.findRequiredViewAsType(source, R.id.sign_rule2, "field 'signRule2'", TextView.class);
    target.signRule3 = Utils.findRequiredViewAsType(source, R.id.sign_rule3, "field 'signRule3'", TextView.class);
    target.signRule4 = Utils.findRequiredViewAsType(source, R.id.sign_rule4, "field 'signRule4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_back, "field 'leftBack' and method 'onClick'");
    target.leftBack = Utils.castView(view, R.id.left_back, "field 'leftBack'", ImageButton.class);
    view2131690100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.signLayout = Utils.findRequiredViewAsType(source, R.id.sign_layout, "field 'signLayout'", LinearLayout.class);
    target.cumulativeHarvest = Utils.findRequiredViewAsType(source, R.id.sign_cumulative_harvest, "field 'cumulativeHarvest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_description, "field 'signDescription' and method 'onClick'");
    target.signDescription = Utils.castView(view, R.id.sign_description, "field 'signDescription'", TextView.class);
    view2131690109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_integral, "field 'signIntegral' and method 'onClick'");
    target.signIntegral = Utils.castView(view, R.id.sign_integral, "field 'signIntegral'", ImageView.class);
    view2131690104 = view;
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
    // A second unbind finds target null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.signQiandao = null;
    target.signCount = null;
    target.signMonth = null;
    target.myDatepicker = null;
    target.signRule1 = null;
    target.signRule2 = null;
    target.signRule3 = null;
    target.signRule4 = null;
    target.leftBack = null;
    target.signLayout = null;
    target.cumulativeHarvest = null;
    target.signDescription = null;
    target.signIntegral = null;

    // Listeners are removed before the view references are dropped; once a field is nulled its
    // listener could no longer be detached.
    view2131690103.setOnClickListener(null);
    view2131690103 = null;
    view2131690100.setOnClickListener(null);
    view2131690100 = null;
    view2131690109.setOnClickListener(null);
    view2131690109 = null;
    view2131690104.setOnClickListener(null);
    view2131690104 = null;

    this.target = null;
  }
}
