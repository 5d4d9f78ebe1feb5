/*
 * Stores the advert_progressbar ProgressBar and the adver_webview X5 WebView in the activity's
 * progressBar and mWebView fields. These are the same ids the advert page binding looks up. A
 * missing id or a wrong view type makes a lookup throw. Unbind clears both fields and then the
 * target, and throws if it is repeated.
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
 * Binds the progress bar and the X5 web view of the "my forum" detail page.
 */
public class ActMyForumDetails_ViewBinding<T extends ActMyForumDetails> implements Unbinder {
  protected T target;

  @UiThread
  public ActMyForumDetails_ViewBinding(T target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.advert_progressbar, "field 'progressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.adver_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.mWebView = null;

    this.target = null;
  }
}
