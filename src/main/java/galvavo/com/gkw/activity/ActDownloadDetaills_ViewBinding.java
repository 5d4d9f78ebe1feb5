/*
 * Binds the download detail screen's text views, recycler view, image and layouts into
 * ActDownloadDetaills fields, and sends clicks from five views to target.onClick(View). The
 * clicked view is passed on so that one onClick can tell the ids apart. The collect, comment and
 * more-comment buttons are also stored in fields, while down_load and title_right_image are wired
 * for clicks only. Each clicked view is kept in a private field so unbind can detach its listener.
 * unbind nulls every field and throws IllegalStateException when called a second time.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

public class ActDownloadDetaills_ViewBinding<T extends ActDownloadDetaills> implements Unbinder {
  protected T target;

  /**
   * These five fields hold the clicked views, one per listener, so unbind can remove each
   * listener.
   */
  private View view2131689714;

  private View view2131689716;

  private View view2131689717;

  private View view2131689732;

  private View view2131690116;

  @UiThread
  public ActDownloadDetaills_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain every id listed here.
    target.downTitle = Utils.findRequiredViewAsType(source, R.id.down_title, "field 'downTitle'", TextView.class);
    target.downTsource = Utils.findRequiredViewAsType(source, R.id.down_tsource, "field 'downTsource'", TextView.class);
    target.downBrowse = Utils.findRequiredViewAsType(source, R.id.down_browse, "field 'downBrowse'", TextView.class);
    target.downTime = Utils.findRequiredViewAsType(source, R.id.down_time, "field 'downTime'", TextView.class);
    target.downCrux = Utils.findRequiredViewAsType(source, R.id.down_crux, "field 'downCrux'", TextView.class);
    target.downFormat = Utils.findRequiredViewAsType(source, R.id.down_format, "field 'downFormat'", TextView.class);
    target.downSize = Utils.findRequiredViewAsType(source, R.id.down_size, "field 'downSize'", TextView.class);
    target.downSynopsis = Utils.findRequiredViewAsType(source, R.id.down_synopsis, "field 'downSynopsis'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.down_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.downAccredit = Utils.findRequiredViewAsType(source, R.id.down_accredit, "field 'downAccredit'", TextView.class);
    // The same view object serves as the target's field and as the click source, so the field and
    // the listener always refer to one view.
    view = Utils.findRequiredView(source, R.id.collection_btn, "field 'collectionBtn' and method 'onClick'");
    target.collectionBtn = Utils.castView(view, R.id.collection_btn, "field 'collectionBtn'", LinearLayout.class);
    view2131689714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so target.onClick can branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_btn, "field 'commentBtn' and method 'onClick'");
    target.commentBtn = Utils.castView(view, R.id.comment_btn, "field 'commentBtn'", LinearLayout.class);
    view2131689716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_comment_btn, "field 'moreCommentBtn' and method 'onClick'");
    target.moreCommentBtn = Utils.castView(view, R.id.more_comment_btn, "field 'moreCommentBtn'", LinearLayout.class);
    view2131689717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commImage = Utils.findRequiredViewAsType(source, R.id.down_comm_image, "field 'commImage'", ImageView.class);
    target.downWhole = Utils.findRequiredViewAsType(source, R.id.down_whole, "field 'downWhole'", RelativeLayout.class);
    target.number2 = Utils.findRequiredViewAsType(source, R.id.head_dls_number2, "field 'number2'", TextView.class);
    target.downPreview = Utils.findRequiredViewAsType(source, R.id.down_preview, "field 'downPreview'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.head_sub_title, "field 'subTitle'", TextView.class);
    // Only the click is wired; the target gets no field for this view.
    view = Utils.findRequiredView(source, R.id.down_load, "method 'onClick'");
    view2131689732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Also wired for clicks only, under the same onClick as the other four.
    view = Utils.findRequiredView(source, R.id.title_right_image, "method 'onClick'");
    view2131690116 = view;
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
    // A second unbind throws, because this.target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.downTitle = null;
    target.downTsource = null;
    target.downBrowse = null;
    target.downTime = null;
    target.downCrux = null;
    target.downFormat = null;
    target.downSize = null;
    target.downSynopsis = null;
    target.recyclerview = null;
    target.downAccredit = null;
    target.collectionBtn = null;
    target.commentBtn = null;
    target.moreCommentBtn = null;
    target.commImage = null;
    target.downWhole = null;
    target.number2 = null;
    target.downPreview = null;
    target.subTitle = null;

    // Listeners are removed so the views no longer hold the debounced listeners that reference the
    // target.
    view2131689714.setOnClickListener(null);
    view2131689714 = null;
    view2131689716.setOnClickListener(null);
    view2131689716 = null;
    view2131689717.setOnClickListener(null);
    view2131689717 = null;
    view2131689732.setOnClickListener(null);
    view2131689732 = null;
    view2131690116.setOnClickListener(null);
    view2131690116 = null;

    this.target = null;
  }
}
