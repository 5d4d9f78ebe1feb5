/*
 * Binds the views of an ActVideoDeiails instance to its fields and sends clicks on nine views to
 * the activity's single onClick method. The constructor looks up each view in the given source
 * view and casts it to the field's type. For each clickable view it also installs a
 * DebouncingOnClickListener and keeps the view in a private field. unbind undoes this: it nulls
 * every bound field on the target, removes the kept listeners and drops the target. It can
 * therefore succeed once per binding; a second call throws IllegalStateException.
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

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import galvavo.com.gkw.R;
import galvavo.com.gkw.view.MyListView;

public class ActVideoDeiails_ViewBinding<T extends ActVideoDeiails> implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the binding as already cleared.
   */
  protected T target;

  /**
   * view2131689813 and the eight similar fields below keep the clickable views so unbind can
   * remove their listeners; for title_right_image and head_details_close_btn these are the only
   * references, since no target field holds them.
   */
  private View view2131689813;

  private View view2131689714;

  private View view2131689716;

  private View view2131689717;

  private View view2131690173;

  private View view2131690174;

  private View view2131689807;

  private View view2131690116;

  private View view2131689808;

  @UiThread
  public ActVideoDeiails_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.head_details_webview, "field 'mWebView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.head_dls_title, "field 'title'", TextView.class);
    target.tsource = Utils.findRequiredViewAsType(source, R.id.head_dls_tsource, "field 'tsource'", TextView.class);
    target.browse = Utils.findRequiredViewAsType(source, R.id.head_dls_browse, "field 'browse'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.head_dls_time, "field 'time'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.head_dls_number, "field 'number'", TextView.class);
    // The view is first fetched untyped because it serves both as a field and as a click source;
    // castView then checks its type, and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.head_dls_tip, "field 'tip' and method 'onClick'");
    target.tip = Utils.castView(view, R.id.head_dls_tip, "field 'tip'", TextView.class);
    view2131689813 = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick. All nine listeners
    // call the same target.onClick, so the activity must tell the views apart by clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.head_dls_listview, "field 'listview'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.collection_btn, "field 'collectionBtn' and method 'onClick'");
    target.collectionBtn = Utils.castView(view, R.id.collection_btn, "field 'collectionBtn'", LinearLayout.class);
    view2131689714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_btn, "field 'commentBtn' and method 'onClick'");
    target.commentBtn = Utils.castView(view, R.id.comment_btn, "field 'commentBtn'", LinearLayout.class);
    view2131689716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.number2 = Utils.findRequiredViewAsType(source, R.id.head_dls_number2, "field 'number2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_comment_btn, "field 'moreCommentBtn' and method 'onClick'");
    target.moreCommentBtn = Utils.castView(view, R.id.more_comment_btn, "field 'moreCommentBtn'", LinearLayout.class);
    view2131689717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.relativeWhole = Utils.findRequiredViewAsType(source, R.id.relative_whole, "field 'relativeWhole'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.image_video, "field 'imageVideo' and method 'onClick'");
    target.imageVideo = Utils.castView(view, R.id.image_video, "field 'imageVideo'", ImageView.class);
    view2131690173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_video2, "field 'imageVideo2' and method 'onClick'");
    target.imageVideo2 = Utils.castView(view, R.id.image_video2, "field 'imageVideo2'", ImageView.class);
    view2131690174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.commImage = Utils.findRequiredViewAsType(source, R.id.video_coll_image, "field 'commImage'", ImageView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.player_video, "field 'video'", JCVideoPlayerStandard.class);
    view = Utils.findRequiredView(source, R.id.head_details_advert, "field 'advertImage' and method 'onClick'");
    target.advertImage = Utils.castView(view, R.id.head_details_advert, "field 'advertImage'", ImageView.class);
    view2131689807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.advert_gone = Utils.findRequiredViewAsType(source, R.id.head_details_advert_gone, "field 'advert_gone'", RelativeLayout.class);
    target.headLinesEditor = Utils.findRequiredViewAsType(source, R.id.head_lines_editor, "field 'headLinesEditor'", TextView.class);
    target.headLinesSource = Utils.findRequiredViewAsType(source, R.id.head_lines_source, "field 'headLinesSource'", TextView.class);
    // Bound for its click only; nothing is assigned on the target for this view.
    view = Utils.findRequiredView(source, R.id.title_right_image, "method 'onClick'");
    view2131690116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_details_close_btn, "method 'onClick'");
    view2131689808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the listener fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.imageVideo = null;
    target.imageVideo2 = null;
    target.commImage = null;
    target.video = null;
    target.advertImage = null;
    target.advert_gone = null;
    target.headLinesEditor = null;
    target.headLinesSource = null;

    // The anonymous listeners capture target, so each one is detached here; otherwise the views
    // would keep the activity reachable after unbind.
    view2131689813.setOnClickListener(null);
    view2131689813 = null;
    view2131689714.setOnClickListener(null);
    view2131689714 = null;
    view2131689716.setOnClickListener(null);
    view2131689716 = null;
    view2131689717.setOnClickListener(null);
    view2131689717 = null;
    view2131690173.setOnClickListener(null);
    view2131690173 = null;
    view2131690174.setOnClickListener(null);
    view2131690174 = null;
    view2131689807.setOnClickListener(null);
    view2131689807 = null;
    view2131690116.setOnClickListener(null);
    view2131690116 = null;
    view2131689808.setOnClickListener(null);
    view2131689808 = null;

    // Cleared last, so any later unbind call hits the guard above.
    this.target = null;
  }
}
