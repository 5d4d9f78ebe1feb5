/*
 * Connects LiveBroadcastFragment's progress bar, WebView, retry button and retry layout to views
 * in its layout. It routes taps on the retry button to the fragment's no-argument onClick. unbind
 * nulls those four fields and removes the button's listener; a second call throws.
 */
package galvavo.com.gkw.tabFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import galvavo.com.gkw.R;

public class LiveBroadcastFragment_ViewBinding<T extends LiveBroadcastFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the retry button's click listener.
   */
  private View view2131689624;

  @UiThread
  public LiveBroadcastFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has a different type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.model_progressbar, "field 'progressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.model_webview, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.network_btn, "field 'networkBtn' and method 'onClick'");
    target.networkBtn = Utils.castView(view, R.id.network_btn, "field 'networkBtn'", Button.class);
    view2131689624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is ignored because the fragment's handler takes no argument.
        target.onClick();
      }
    });
    target.networkLayout = Utils.findRequiredViewAsType(source, R.id.network_layout, "field 'networkLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.mWebView = null;
    target.networkBtn = null;
    target.networkLayout = null;

    // Clearing the listener stops the button from holding the fragment after unbinding.
    view2131689624.setOnClickListener(null);
    view2131689624 = null;

    this.target = null;
  }
}
