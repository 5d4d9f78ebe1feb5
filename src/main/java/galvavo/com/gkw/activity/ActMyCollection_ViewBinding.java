/*
 * Wires ActMyCollection's view fields and click handler for ButterKnife. The constructor finds
 * each required id in the source view, casts it and assigns it to the target, and gives each of
 * the four clickable views a debounced listener that forwards to target.onClick. unbind undoes
 * this by nulling every field and listener, and may be called only once.
 */
package galvavo.com.gkw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import galvavo.com.gkw.R;

public class ActMyCollection_ViewBinding<T extends ActMyCollection> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view2131689940;

  private View view2131689937;

  private View view2131689933;

  private View view2131690117;

  @UiThread
  public ActMyCollection_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.coll_listview, "field 'listview'", ListView.class);
    target.collRefresh = Utils.findRequiredViewAsType(source, R.id.coll_refresh, "field 'collRefresh'", MaterialRefreshLayout.class);
    // The description names the field and method for the error raised when this id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.cancel_collection, "field 'cancelCollection' and method 'onClick'");
    target.cancelCollection = Utils.castView(view, R.id.cancel_collection, "field 'cancelCollection'", Button.class);
    view2131689940 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which hands
    // the view to the activity's switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.collSelectedBox = Utils.findRequiredViewAsType(source, R.id.coll_selected_box, "field 'collSelectedBox'", CheckBox.class);
    target.collSelectedText = Utils.findRequiredViewAsType(source, R.id.coll_selected_text, "field 'collSelectedText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coll_selected_btn, "field 'collSelectedBtn' and method 'onClick'");
    target.collSelectedBtn = Utils.castView(view, R.id.coll_selected_btn, "field 'collSelectedBtn'", LinearLayout.class);
    view2131689937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coll_linearlayout, "field 'collLinearlayout' and method 'onClick'");
    target.collLinearlayout = Utils.castView(view, R.id.coll_linearlayout, "field 'collLinearlayout'", LinearLayout.class);
    view2131689933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.collNoimage = Utils.findRequiredViewAsType(source, R.id.coll_noimage, "field 'collNoimage'", ImageView.class);
    // title_right_text is stored in right_text, and its clicks reach the same onClick that toggles
    // edit mode.
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'right_text' and method 'onClick'");
    target.right_text = Utils.castView(view, R.id.title_right_text, "field 'right_text'", TextView.class);
    view2131690117 = view;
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
    // A second call throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.collRefresh = null;
    target.cancelCollection = null;
    target.collSelectedBox = null;
    target.collSelectedText = null;
    target.collSelectedBtn = null;
    target.collLinearlayout = null;
    target.collNoimage = null;
    target.right_text = null;

    // Each clickable view's listener is cleared so it no longer refers to the activity.
    view2131689940.setOnClickListener(null);
    view2131689940 = null;
    view2131689937.setOnClickListener(null);
    view2131689937 = null;
    view2131689933.setOnClickListener(null);
    view2131689933 = null;
    view2131690117.setOnClickListener(null);
    view2131690117 = null;

    this.target = null;
  }
}
