/*
 * Connects ActReadilyPhotograph's fields to views in its layout and routes upload-button clicks to
 * its onClick(), then undoes all of this in unbind(). The constructor looks up each view by id in
 * source; these required lookups fail if a view is absent or of another type. unbind() may run
 * only once: it clears the target fields, detaches the click listener and drops target, and a
 * second call throws IllegalStateException.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

public class ActReadilyPhotograph_ViewBinding<T extends ActReadilyPhotograph> implements Unbinder {
  protected T target;

  /**
   * Keeps the upload button so unbind() can still remove its click listener after the target field
   * has been cleared.
   */
  private View view2131690029;

  @UiThread
  public ActReadilyPhotograph_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.readily_title, "field 'title'", EditText.class);
    target.Ccontent = Utils.findRequiredViewAsType(source, R.id.readily_content, "field 'Ccontent'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.readily_recycler_view, "field 'gridView'", GridView.class);
    target.readilyTextCount = Utils.findRequiredViewAsType(source, R.id.readily_text_count, "field 'readilyTextCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.readily_upload, "field 'readilyUpload' and method 'onClick'");
    target.readilyUpload = Utils.castView(view, R.id.readily_upload, "field 'readilyUpload'", Button.class);
    view2131690029 = view;
    // The debouncing listener drops clicks that come in quick succession, so the upload action is
    // not triggered twice by a double tap.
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

    target.title = null;
    target.Ccontent = null;
    target.gridView = null;
    target.readilyTextCount = null;
    target.readilyUpload = null;

    // The listener is detached before the reference is dropped, so the view no longer calls into a
    // target that has been unbound.
    view2131690029.setOnClickListener(null);
    view2131690029 = null;

    this.target = null;
  }
}
