/*
 * Binds the settings screen's six target fields from the inflated source and sends four of those
 * views' clicks to one debounced target.onClick. The flow switch and the cache text are fields
 * only and get no listener here. The four clickable views are also held privately so that unbind
 * can detach their listeners after nulling the target's fields. The constructor runs on the UI
 * thread after inflation, and unbind may run only once.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

/**
 * Binds the settings rows and switches and sends debounced clicks on the advert row, the logout
 * button, the cache row and the news switch to target.onClick.
 */
public class ActUserSet_ViewBinding<T extends ActUserSet> implements Unbinder {
  protected T target;

  private View viewUserSetNewsSwitch;

  private View viewUserSetCache;

  private View viewSetOutLogin;

  private View viewUserSetAdvertisement;

  @UiThread
  public ActUserSet_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // No click listener is set on the flow switch here, unlike the news switch below.
    target.userSetFlowSwitch = Utils.findRequiredViewAsType(source, R.id.user_set_flow_switch, "field 'userSetFlowSwitch'", ToggleButton.class);
    // A ToggleButton flips its checked state before its listener runs, so onClick sees the new
    // state. A click dropped by debouncing still flips the switch without reaching onClick.
    view = Utils.findRequiredView(source, R.id.user_set_news_switch, "field 'userSetNewsSwitch' and method 'onClick'");
    target.userSetNewsSwitch = Utils.castView(view, R.id.user_set_news_switch, "field 'userSetNewsSwitch'", ToggleButton.class);
    viewUserSetNewsSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cache row is clickable, while setCache below is only the text inside it that shows the
    // value.
    view = Utils.findRequiredView(source, R.id.user_set_cache, "field 'userSetCache' and method 'onClick'");
    target.userSetCache = Utils.castView(view, R.id.user_set_cache, "field 'userSetCache'", RelativeLayout.class);
    viewUserSetCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setCache = Utils.findRequiredViewAsType(source, R.id.set_cache, "field 'setCache'", TextView.class);
    // The logout button is bound both as a field and as a click source, so the activity can read
    // it and react to it.
    view = Utils.findRequiredView(source, R.id.set_out_login, "field 'setOutLogin' and method 'onClick'");
    target.setOutLogin = Utils.castView(view, R.id.set_out_login, "field 'setOutLogin'", Button.class);
    viewSetOutLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_set_advertisement, "field 'userSetAdvertisement' and method 'onClick'");
    target.userSetAdvertisement = Utils.castView(view, R.id.user_set_advertisement, "field 'userSetAdvertisement'", RelativeLayout.class);
    viewUserSetAdvertisement = view;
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
    // target is nulled last in unbind, so a repeat call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userSetFlowSwitch = null;
    target.userSetNewsSwitch = null;
    target.userSetCache = null;
    target.setCache = null;
    target.setOutLogin = null;
    target.userSetAdvertisement = null;

    // The four listeners each captured target, so they are cleared before the held views are
    // released.
    viewUserSetNewsSwitch.setOnClickListener(null);
    viewUserSetNewsSwitch = null;
    viewUserSetCache.setOnClickListener(null);
    viewUserSetCache = null;
    viewSetOutLogin.setOnClickListener(null);
    viewSetOutLogin = null;
    viewUserSetAdvertisement.setOnClickListener(null);
    viewUserSetAdvertisement = null;

    this.target = null;
  }
}
