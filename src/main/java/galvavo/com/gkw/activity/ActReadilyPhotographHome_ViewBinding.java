/*
 * Looks up the photo home screen's views in the inflated source view, stores them in the target's
 * fields and wires three click listeners. unbind undoes all of it. The constructor must run on the
 * UI thread after the layout exists. unbind can run only once, after which target is null and a
 * further call throws. The clickable views are held in private fields because unbind must clear
 * their listeners, and the title bar image has no target field at all.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import galvavo.com.gkw.R;

/**
 * Binds the photo list, its refresh layout and the two bottom buttons, and sends debounced
 * clicks on those buttons and on the title bar's right image to target.onClick.
 */
public class ActReadilyPhotographHome_ViewBinding<T extends ActReadilyPhotographHome> implements Unbinder {
  /**
   * Cleared at the end of unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View viewPhotoShare;

  private View viewPhotoPaishi;

  /**
   * The title image gets a listener but no target field, so this field is unbind's only way to
   * reach it.
   */
  private View viewTitleRightImage;

  @UiThread
  public ActReadilyPhotographHome_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing from source, and the AsType form also checks the class.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.photo_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.photoRefresh = Utils.findRequiredViewAsType(source, R.id.photo_refresh, "field 'photoRefresh'", MaterialRefreshLayout.class);
    // One lookup serves both the field and the listener, and castView then checks that the view is
    // a LinearLayout.
    view = Utils.findRequiredView(source, R.id.photo_share, "field 'photoShare' and method 'onClick'");
    target.photoShare = Utils.castView(view, R.id.photo_share, "field 'photoShare'", LinearLayout.class);
    viewPhotoShare = view;
    // The anonymous listener captures target, so the view holds on to the activity until unbind
    // removes it. Debouncing drops further clicks, on this or any other debounced view, until a
    // posted re-enable step has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_paishi, "field 'photoPaishi' and method 'onClick'");
    target.photoPaishi = Utils.castView(view, R.id.photo_paishi, "field 'photoPaishi'", LinearLayout.class);
    viewPhotoPaishi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_image, "method 'onClick'");
    viewTitleRightImage = view;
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

    target.recyclerview = null;
    target.photoRefresh = null;
    target.photoShare = null;
    target.photoPaishi = null;

    // Removing the listeners drops the views' references to target before the held views are
    // released.
    viewPhotoShare.setOnClickListener(null);
    viewPhotoShare = null;
    viewPhotoPaishi.setOnClickListener(null);
    viewPhotoPaishi = null;
    viewTitleRightImage.setOnClickListener(null);
    viewTitleRightImage = null;

    this.target = null;
  }
}
