/*
 * Connects ActNewsDetails to its inflated layout. The constructor looks up each required view
 * under source, stores it in the activity's fields, and attaches click listeners that forward to
 * target.onClick(View). Each view that gets a listener is also kept in a private field here,
 * because unbind needs it to detach the listener after the activity's own fields are nulled.
 * unbind must come after the constructor and may run only once; a second call throws.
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

public class ActNewsDetails_ViewBinding<T extends ActNewsDetails> implements Unbinder {
  /**
   * The activity receiving the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each view2131... field holds one clickable view only so unbind can remove its listener. The
   * constructor writes it once and unbind nulls it.
   */
  private View view2131689813;

  private View view2131689714;

  private View view2131689716;

  private View view2131689717;

  private View view2131689807;

  /**
   * This field and the next hold title_right_image and head_details_close_btn, which have no
   * activity field, so these references are the only way unbind can reach their listeners.
   */
  private View view2131690116;

  private View view2131689808;

  @UiThread
  public ActNewsDetails_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.head_details_webview, "field 'mWebView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.head_dls_title, "field 'title'", TextView.class);
    target.tsource = Utils.findRequiredViewAsType(source, R.id.head_dls_tsource, "field 'tsource'", TextView.class);
    target.browse = Utils.findRequiredViewAsType(source, R.id.head_dls_browse, "field 'browse'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.head_dls_time, "field 'time'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.head_dls_number, "field 'number'", TextView.class);
    // Clickable views are fetched untyped first so the same reference can be cast into the
    // activity field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.head_dls_tip, "field 'tip' and method 'onClick'");
    target.tip = Utils.castView(view, R.id.head_dls_tip, "field 'tip'", TextView.class);
    view2131689813 = view;
    // DebouncingOnClickListener drops a click that comes before the previous click's reset has run
    // on the main thread, so a quick double tap calls onClick once. All seven listeners call the
    // same target.onClick and pass the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.head_dls_listview, "field 'listview'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.collection_btn, "field 'collectionBtn' and method 'onClick'");
    target.collectionBtn = Utils.castView(view, R.id.collection_btn, "field 'collectionBtn'", LinearLayout.class);
    view2131689714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.number2 = Utils.findRequiredViewAsType(source, R.id.head_dls_number2, "field 'number2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_comment_btn, "field 'moreCommentBtn' and method 'onClick'");
    target.moreCommentBtn = Utils.castView(view, R.id.more_comment_btn, "field 'moreCommentBtn'", LinearLayout.class);
    view2131689717 = view;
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
    view2131689807 = view;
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
    // This view and the close button below are only wired to onClick and get no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.title_right_image, "method 'onClick'");
    view2131690116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_details_close_btn, "method 'onClick'");
    view2131689808 = view;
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
    // Reading target into a local lets the null check and the clearing use one value; null here
    // means unbind already ran.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the layout's views; activity code that
    // reads them after unbind gets null.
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

    // Each anonymous listener captures target, so a view still holding one would keep the activity
    // reachable; removing the listeners breaks that link.
    view2131689813.setOnClickListener(null);
    view2131689813 = null;
    view2131689714.setOnClickListener(null);
    view2131689714 = null;
    view2131689716.setOnClickListener(null);
    view2131689716 = null;
    view2131689717.setOnClickListener(null);
    view2131689717 = null;
    view2131689807.setOnClickListener(null);
    view2131689807 = null;
    view2131690116.setOnClickListener(null);
    view2131690116 = null;
    view2131689808.setOnClickListener(null);
    view2131689808 = null;

    // Cleared last so the check at the top rejects any later unbind.
    this.target = null;
  }
}
