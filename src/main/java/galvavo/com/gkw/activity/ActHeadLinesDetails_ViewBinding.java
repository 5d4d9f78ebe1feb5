/*
 * Binds views of an inflated layout to fields of ActHeadLinesDetails and sends taps on seven of
 * those views to the activity's single onClick method. It then undoes all of this in unbind. The
 * constructor looks up each id under the source view. Each lookup is a required one, so a missing
 * view or a view of the wrong type fails the binding. The seven clickable views are also kept in
 * private fields, so unbind can detach their listeners. unbind clears the target reference, and a
 * second call throws.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.view.MyListView;

public class ActHeadLinesDetails_ViewBinding<T extends ActHeadLinesDetails> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null here means the bindings are
   * already released.
   */
  protected T target;

  /**
   * Each clickable view is kept here, apart from the activity's own fields, so unbind can still
   * reach it and remove its listener after the activity fields are nulled.
   */
  private View tipView;

  private View collectionBtnView;

  private View commentBtnView;

  private View moreCommentBtnView;

  private View advertImageView;

  private View titleRightImageView;

  private View closeBtnView;

  @UiThread
  public ActHeadLinesDetails_ViewBinding(final T target, View source) {
    this.target = target;

    // The description string is used only in the failure message, so a bad layout reports which
    // field could not be bound.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.head_details_webview, "field 'mWebView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.head_dls_title, "field 'title'", TextView.class);
    target.tsource = Utils.findRequiredViewAsType(source, R.id.head_dls_tsource, "field 'tsource'", TextView.class);
    target.browse = Utils.findRequiredViewAsType(source, R.id.head_dls_browse, "field 'browse'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.head_dls_time, "field 'time'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.head_dls_number, "field 'number'", TextView.class);
    // One lookup serves both the typed field and the click listener; the description names both
    // bindings for the error text.
    View view = Utils.findRequiredView(source, R.id.head_dls_tip, "field 'tip' and method 'onClick'");
    target.tip = Utils.castView(view, R.id.head_dls_tip, "field 'tip'", TextView.class);
    tipView = view;
    // This listener type drops rapid repeated taps, so a quick double tap on any bound view
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target.onClick, which tells the views apart by the id
        // of p0.
        target.onClick(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.head_dls_listview, "field 'listview'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.collection_btn, "field 'collectionBtn' and method 'onClick'");
    target.collectionBtn = Utils.castView(view, R.id.collection_btn, "field 'collectionBtn'", LinearLayout.class);
    collectionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_btn, "field 'commentBtn' and method 'onClick'");
    target.commentBtn = Utils.castView(view, R.id.comment_btn, "field 'commentBtn'", LinearLayout.class);
    commentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.number2 = Utils.findRequiredViewAsType(source, R.id.head_dls_number2, "field 'number2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_comment_btn, "field 'moreCommentBtn' and method 'onClick'");
    target.moreCommentBtn = Utils.castView(view, R.id.more_comment_btn, "field 'moreCommentBtn'", LinearLayout.class);
    moreCommentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relativeWhole = Utils.findRequiredViewAsType(source, R.id.relative_whole, "field 'relativeWhole'", RelativeLayout.class);
    target.commImage = Utils.findRequiredViewAsType(source, R.id.head_dls_comm_image, "field 'commImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head_details_advert, "field 'advertImage' and method 'onClick'");
    target.advertImage = Utils.castView(view, R.id.head_details_advert, "field 'advertImage'", ImageView.class);
    advertImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.advert_gone = Utils.findRequiredViewAsType(source, R.id.head_details_advert_gone, "field 'advert_gone'", RelativeLayout.class);
    target.headLinesEditor = Utils.findRequiredViewAsType(source, R.id.head_lines_editor, "field 'headLinesEditor'", TextView.class);
    target.headLinesSource = Utils.findRequiredViewAsType(source, R.id.head_lines_source, "field 'headLinesSource'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.head_sub_title, "field 'subTitle'", TextView.class);
    // The activity has no field for this view, so only its listener is bound and the description
    // mentions only the method.
    view = Utils.findRequiredView(source, R.id.title_right_image, "method 'onClick'");
    titleRightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the title-right image, this close button is bound for clicks only.
    view = Utils.findRequiredView(source, R.id.head_details_close_btn, "method 'onClick'");
    closeBtnView = view;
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
    // Guards against a double unbind; without it the listener views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references lets the activity stop holding the layout once bindings are
    // released.
    target.mWebView = null;
    target.title = null;
    target.tsource = null;
    target.browse = null;
    target.time = null;
    target.number = null;
    target.tip = null;
    target.listview = null;
    target.collectionBtn = null;
    target.commentBtn = null;
    target.number2 = null;
    target.moreCommentBtn = null;
    target.relativeWhole = null;
    target.commImage = null;
    target.advertImage = null;
    target.advert_gone = null;
    target.headLinesEditor = null;
    target.headLinesSource = null;
    target.subTitle = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the target and would keep it reachable from the view.
    tipView.setOnClickListener(null);
    tipView = null;
    collectionBtnView.setOnClickListener(null);
    collectionBtnView = null;
    commentBtnView.setOnClickListener(null);
    commentBtnView = null;
    moreCommentBtnView.setOnClickListener(null);
    moreCommentBtnView = null;
    advertImageView.setOnClickListener(null);
    advertImageView = null;
    titleRightImageView.setOnClickListener(null);
    titleRightImageView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;

    // Clearing target last marks the bindings as released, which the guard above checks.
    this.target = null;
  }
}
