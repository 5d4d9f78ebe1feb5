/*
 * Finds the advert page's X5 WebView and progress bar in the inflated source and stores them in
 * the target. unbind nulls both fields and then the target, so a second unbind throws.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import galvavo.com.gkw.R;

/**
 * Binds the X5 web view and the progress bar of the video banner advert page.
 */
public class ActVidoAdvert_ViewBinding<T extends ActVidoAdvert> implements Unbinder {
  protected T target;

  @UiThread
  public ActVidoAdvert_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if video_banner_advert is absent or is not the
    // com.tencent.smtt.sdk WebView class.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.video_banner_advert, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.video_banner_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.progressBar = null;

    this.target = null;
  }
}
