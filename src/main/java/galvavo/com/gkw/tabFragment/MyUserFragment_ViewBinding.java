/*
 * Wires MyUserFragment to the views of its inflated layout, and later takes that wiring down
 * again. The constructor writes each found view straight into a field of the fragment and also
 * keeps every click view in a field of its own, so unbind can clear both without searching the
 * layout again. The two calls must come in that order, once each: unbind reads the kept views and
 * then drops target, so a second call throws. All click listeners lead to the one method
 * target.onClick, which has to tell the clicks apart by the view it receives.
 */
package galvavo.com.gkw.tabFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import galvavo.com.gkw.R;

/**
 * Binds the 26 views of act_user_fragment and sends debounced clicks on the 18 views that
 * MyUserFragment's @OnClick names to target.onClick.
 *
 * The click views are looked up by the R.id names that MyUserFragment's @OnClick gives, separately
 * from the @BindView fields. The viewNNN fields carry the ids' values, which res/values/public.xml
 * keeps as they were.
 * findRequiredView throws if the layout lacks the view with that id.
 */
public class MyUserFragment_ViewBinding<T extends MyUserFragment> implements Unbinder {
  /**
   * The fragment being bound. It is set by the constructor and cleared last in unbind, and a null
   * here is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these private view fields holds one view that got a click listener. It is kept only so
   * unbind can remove that listener and is read nowhere else in this class.
   */
  private View view2131690126;

  private View view2131690130;

  private View view2131690132;

  private View view2131690134;

  private View view2131690135;

  private View view2131690141;

  private View view2131690136;

  private View view2131690137;

  private View view2131690138;

  private View view2131690140;

  private View view2131690144;

  private View view2131690145;

  private View view2131690139;

  private View view2131690123;

  private View view2131690125;

  private View view2131690142;

  private View view2131690124;

  private View view2131690143;

  /**
   * Must run on the main thread, because it sets listeners on views. source is the root of the
   * fragment's layout, and any lookup below that fails throws before the rest of the binding is
   * done.
   */
  @UiThread
  public MyUserFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for every click view: each one is looked up into it, saved into its
    // own field, then given its listener.
    View view;
    // Field lookups come first. Each quoted string only names the field in the exception message
    // when the id is missing or its view is not of the given class.
    target.weixinLgonBtn = Utils.findRequiredViewAsType(source, R.id.my_user_weixin_lgon_btn, "field 'weixinLgonBtn'", LinearLayout.class);
    target.qqlogin = Utils.findRequiredViewAsType(source, R.id.my_user_qqlogin, "field 'qqlogin'", LinearLayout.class);
    target.phoneRegistered = Utils.findRequiredViewAsType(source, R.id.my_user_phone, "field 'phoneRegistered'", LinearLayout.class);
    target.associatedAccount = Utils.findRequiredViewAsType(source, R.id.my_user_account, "field 'associatedAccount'", LinearLayout.class);
    target.myHaveLayout = Utils.findRequiredViewAsType(source, R.id.my_have_layout, "field 'myHaveLayout'", LinearLayout.class);
    target.myThreeLogin = Utils.findRequiredViewAsType(source, R.id.my_three_login, "field 'myThreeLogin'", LinearLayout.class);
    target.myWelcomeTip = Utils.findRequiredViewAsType(source, R.id.my_welcome_tip, "field 'myWelcomeTip'", TextView.class);
    // myUserQiandao, myUserIntegral and myUserStep are also click views registered below, so the
    // same view object ends up both in a fragment field and with a listener.
    target.myUserQiandao = Utils.findRequiredViewAsType(source, R.id.my_user_qiandao, "field 'myUserQiandao'", ImageView.class);
    target.myUserIntegral = Utils.findRequiredViewAsType(source, R.id.my_user_integral, "field 'myUserIntegral'", ImageView.class);
    target.myUserStep = Utils.findRequiredViewAsType(source, R.id.my_user_step, "field 'myUserStep'", ImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.my_user_comment, "field 'comment'", LinearLayout.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.my_user_collect, "field 'collect'", LinearLayout.class);
    target.myUserForum = Utils.findRequiredViewAsType(source, R.id.my_user_forum, "field 'myUserForum'", LinearLayout.class);
    target.opinion = Utils.findRequiredViewAsType(source, R.id.my_user_opinion, "field 'opinion'", LinearLayout.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.my_user_about, "field 'about'", LinearLayout.class);
    target.faultQuery = Utils.findRequiredViewAsType(source, R.id.my_user_fault_query, "field 'faultQuery'", LinearLayout.class);
    target.suiShouPai = Utils.findRequiredViewAsType(source, R.id.my_user_sui_shou_pai, "field 'suiShouPai'", LinearLayout.class);
    target.gkMove = Utils.findRequiredViewAsType(source, R.id.my_user_gk_move, "field 'gkMove'", LinearLayout.class);
    target.myLogin = Utils.findRequiredViewAsType(source, R.id.my_login, "field 'myLogin'", LinearLayout.class);
    target.myUserName = Utils.findRequiredViewAsType(source, R.id.my_user_name, "field 'myUserName'", TextView.class);
    target.myUserHead = Utils.findRequiredViewAsType(source, R.id.my_user_head, "field 'myUserHead'", ImageView.class);
    // myUserSet is the only ImageButton here. If the layout used another view class under this id,
    // the type check would fail at bind time, not later at a click.
    target.myUserSet = Utils.findRequiredViewAsType(source, R.id.my_user_set, "field 'myUserSet'", ImageButton.class);
    target.myIntegral = Utils.findRequiredViewAsType(source, R.id.my_integral, "field 'myIntegral'", TextView.class);
    target.myMp = Utils.findRequiredViewAsType(source, R.id.my_mp, "field 'myMp'", TextView.class);
    // textView3 keeps its raw id name and gets no click handler.
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.myUserLayout = Utils.findRequiredViewAsType(source, R.id.my_user_layout, "field 'myUserLayout'", LinearLayout.class);
    // From here on, each click view gets a listener object of its own. The "method 'onClick'" text
    // only labels the failure message. The debouncing wrapper drops clicks that come in quick
    // succession after one it has let through, so a fast double tap does not reach onClick twice.
    view = Utils.findRequiredView(source, R.id.my_user_account, "method 'onClick'");
    view2131690126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and it is the only hint onClick gets about which of the click
        // views fired.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_user_qiandao, "method 'onClick'");
    view2131690130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_user_integral, "method 'onClick'");
    view2131690132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_user_step, "method 'onClick'");
    view2131690134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_user_comment, "method 'onClick'");
    view2131690135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Registration order differs from field order (sui_shou_pai comes before collect). The order
    // only matters in that every lookup must succeed for the binding to finish.
    view = Utils.findRequiredView(source, R.id.my_user_sui_shou_pai, "method 'onClick'");
    view2131690141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_user_collect, "method 'onClick'");
    view2131690136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_user_forum, "method 'onClick'");
    view2131690137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_user_opinion, "method 'onClick'");
    view2131690138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_user_fault_query, "method 'onClick'");
    view2131690140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // my_user_set is the same view as the myUserSet field. setOnClickListener replaces any
    // listener set on it before binding.
    view = Utils.findRequiredView(source, R.id.my_user_set, "method 'onClick'");
    view2131690144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // my_user_model is the one click view with no matching field, so the fragment can reach it
    // only through the view handed to onClick.
    view = Utils.findRequiredView(source, R.id.my_user_model, "method 'onClick'");
    view2131690145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_user_about, "method 'onClick'");
    view2131690139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login entries (weixin, phone, qqlogin, my_login) are registered last, but they are the
    // same objects as the weixinLgonBtn, phoneRegistered, qqlogin and myLogin fields.
    view = Utils.findRequiredView(source, R.id.my_user_weixin_lgon_btn, "method 'onClick'");
    view2131690123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_user_phone, "method 'onClick'");
    view2131690125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_user_gk_move, "method 'onClick'");
    view2131690142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_user_qqlogin, "method 'onClick'");
    view2131690124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_login, "method 'onClick'");
    view2131690143 = view;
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
    // this.target is null only after an earlier unbind, so a second call fails here before it
    // touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the fragment from holding its old views after the layout is gone.
    // The fragment must not read them again until it is bound anew.
    target.weixinLgonBtn = null;
    target.qqlogin = null;
    target.phoneRegistered = null;
    target.associatedAccount = null;
    target.myHaveLayout = null;
    target.myThreeLogin = null;
    target.myWelcomeTip = null;
    target.myUserQiandao = null;
    target.myUserIntegral = null;
    target.myUserStep = null;
    target.comment = null;
    target.collect = null;
    target.myUserForum = null;
    target.opinion = null;
    target.about = null;
    target.faultQuery = null;
    target.suiShouPai = null;
    target.gkMove = null;
    target.myLogin = null;
    target.myUserName = null;
    target.myUserHead = null;
    target.myUserSet = null;
    target.myIntegral = null;
    target.myMp = null;
    target.textView3 = null;
    target.myUserLayout = null;

    // Removing each listener stops the old views from calling target.onClick, and drops the
    // reference to the fragment that each listener captured.
    view2131690126.setOnClickListener(null);
    view2131690126 = null;
    view2131690130.setOnClickListener(null);
    view2131690130 = null;
    view2131690132.setOnClickListener(null);
    view2131690132 = null;
    view2131690134.setOnClickListener(null);
    view2131690134 = null;
    view2131690135.setOnClickListener(null);
    view2131690135 = null;
    view2131690141.setOnClickListener(null);
    view2131690141 = null;
    view2131690136.setOnClickListener(null);
    view2131690136 = null;
    view2131690137.setOnClickListener(null);
    view2131690137 = null;
    view2131690138.setOnClickListener(null);
    view2131690138 = null;
    view2131690140.setOnClickListener(null);
    view2131690140 = null;
    view2131690144.setOnClickListener(null);
    view2131690144 = null;
    view2131690145.setOnClickListener(null);
    view2131690145 = null;
    view2131690139.setOnClickListener(null);
    view2131690139 = null;
    view2131690123.setOnClickListener(null);
    view2131690123 = null;
    view2131690125.setOnClickListener(null);
    view2131690125 = null;
    view2131690142.setOnClickListener(null);
    view2131690142 = null;
    view2131690124.setOnClickListener(null);
    view2131690124 = null;
    view2131690143.setOnClickListener(null);
    view2131690143 = null;

    // Cleared last. From here on this binding object is spent, and the fragment needs a new
    // binding to be wired again.
    this.target = null;
  }
}
