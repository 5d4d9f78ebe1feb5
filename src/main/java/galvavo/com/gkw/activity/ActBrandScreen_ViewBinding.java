/*
 * Wires the brand screening layout to its activity: eight views go into fields of the target, and
 * four clickable views (screen_more and screen_btn1 to screen_btn3) get debounced listeners that
 * all call the same target.onClick, which must tell them apart by view id. Each clickable view is
 * also kept in a private field of this binding. The three filter buttons have no field on the
 * target, and unbind needs every one of them to remove its listener. Unbind may run only once.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import galvavo.com.gkw.R;
import galvavo.com.gkw.view.MyListView;
import galvavo.com.gkw.view.tagFlow.FlowTagLayout;

/**
 * Binds the two tag flows, the "whole" rows, the result list and its refresh layout, and sends
 * debounced clicks on the three filter buttons and the "more" button to target.onClick.
 */
public class ActBrandScreen_ViewBinding<T extends ActBrandScreen> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener; it is set to null after that.
   */
  private View viewScreenMore;

  private View viewScreenBtn1;

  private View viewScreenBtn2;

  private View viewScreenBtn3;

  @UiThread
  public ActBrandScreen_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.brandFlowLayout = Utils.findRequiredViewAsType(source, R.id.brand_flow_layout, "field 'brandFlowLayout'", FlowTagLayout.class);
    target.parameterFlowLayout = Utils.findRequiredViewAsType(source, R.id.parameter_flow_layout, "field 'parameterFlowLayout'", FlowTagLayout.class);
    target.currentBrandWhole = Utils.findRequiredViewAsType(source, R.id.current_brand_whole, "field 'currentBrandWhole'", LinearLayout.class);
    target.currentParameterWhole = Utils.findRequiredViewAsType(source, R.id.current_parameter_whole, "field 'currentParameterWhole'", LinearLayout.class);
    // Looked up once as a plain View and then cast, so the same instance is both the target field
    // and the click source; the description string is what the exception names if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.screen_more, "field 'screenMore' and method 'onClick'");
    target.screenMore = Utils.castView(view, R.id.screen_more, "field 'screenMore'", Button.class);
    viewScreenMore = view;
    // The debounced listener drops a click that arrives while another debounced click is still
    // pending, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageview = Utils.findRequiredViewAsType(source, R.id.parameter_imageview, "field 'imageview'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.parameter_listview, "field 'listview'", MyListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.screen_refresh, "field 'refresh'", MaterialRefreshLayout.class);
    // The filter buttons are found only for their clicks; no field of the target holds them.
    view = Utils.findRequiredView(source, R.id.screen_btn1, "method 'onClick'");
    viewScreenBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_btn2, "method 'onClick'");
    viewScreenBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_btn3, "method 'onClick'");
    viewScreenBtn3 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.brandFlowLayout = null;
    target.parameterFlowLayout = null;
    target.currentBrandWhole = null;
    target.currentParameterWhole = null;
    target.screenMore = null;
    target.imageview = null;
    target.listview = null;
    target.refresh = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which in turn
    // hold the target.
    viewScreenMore.setOnClickListener(null);
    viewScreenMore = null;
    viewScreenBtn1.setOnClickListener(null);
    viewScreenBtn1 = null;
    viewScreenBtn2.setOnClickListener(null);
    viewScreenBtn2 = null;
    viewScreenBtn3.setOnClickListener(null);
    viewScreenBtn3 = null;

    this.target = null;
  }
}
