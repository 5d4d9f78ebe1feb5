/*
 * Binds the views of an ApplyFragment layout onto the fragment's fields and sends clicks on four
 * row layouts (product, brand, industry, screen) to the fragment's onClick. The constructor looks
 * up each required view in the given root and casts it to the field's type. It also keeps the four
 * clickable views in private fields so unbind can detach their listeners. Both methods work on the
 * same target, so unbind may run only once after construction; a second call throws.
 */
package galvavo.com.gkw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import galvavo.com.gkw.R;

public class ApplyFragment_ViewBinding<T extends ApplyFragment> implements Unbinder {
    /**
     * Fragment whose fields are filled here; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * Hold the four clickable row layouts so unbind can remove their click listeners; each is
     * assigned in the constructor just before its listener is set.
     */
    private View view2131690200;
    private View view2131690203;
    private View view2131690206;
    private View view2131690209;

    @UiThread
    public ApplyFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with that id or the view is not of the
        // requested type; the quoted text names the field in that error.
        target.listview = Utils.findRequiredViewAsType(source, R.id.curr_listview, "field 'listview'", ListView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.curr_refresh, "field 'refresh'", MaterialRefreshLayout.class);
        target.textProduct = Utils.findRequiredViewAsType(source, R.id.curr_text_product, "field 'textProduct'", TextView.class);
        target.imagProduct = Utils.findRequiredViewAsType(source, R.id.curr_imag_product, "field 'imagProduct'", ImageView.class);
        View view;
        // The raw View is fetched first and cast separately because it is needed twice: as the
        // typed field value and as the listener holder kept for unbind.
        view = Utils.findRequiredView(source, R.id.curr_layout_product, "field 'layoutProduct' and method 'onClick'");
        target.layoutProduct = Utils.castView(view, R.id.curr_layout_product, "field 'layoutProduct'", RelativeLayout.class);
        view2131690200 = view;
        // The debouncing listener ignores clicks that come too soon after one it has already
        // passed on. It hands the clicked view to the fragment's shared onClick, which has to tell
        // the four rows apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textBrand = Utils.findRequiredViewAsType(source, R.id.curr_text_brand, "field 'textBrand'", TextView.class);
        target.imagBrand = Utils.findRequiredViewAsType(source, R.id.curr_imag_brand, "field 'imagBrand'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.curr_layout_brand, "field 'layoutBrand' and method 'onClick'");
        target.layoutBrand = Utils.castView(view, R.id.curr_layout_brand, "field 'layoutBrand'", RelativeLayout.class);
        view2131690203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textIndustry = Utils.findRequiredViewAsType(source, R.id.curr_text_industry, "field 'textIndustry'", TextView.class);
        target.imagIndustry = Utils.findRequiredViewAsType(source, R.id.curr_imag_industry, "field 'imagIndustry'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.curr_layout_industry, "field 'layoutIndustry' and method 'onClick'");
        target.layoutIndustry = Utils.castView(view, R.id.curr_layout_industry, "field 'layoutIndustry'", RelativeLayout.class);
        view2131690206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textScreen = Utils.findRequiredViewAsType(source, R.id.curr_text_screen, "field 'textScreen'", TextView.class);
        target.imagScreen = Utils.findRequiredViewAsType(source, R.id.curr_imag_screen, "field 'imagScreen'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.curr_layout_screen, "field 'layoutScreen' and method 'onClick'");
        target.layoutScreen = Utils.castView(view, R.id.curr_layout_screen, "field 'layoutScreen'", RelativeLayout.class);
        view2131690209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.popPosition = Utils.findRequiredViewAsType(source, R.id.curr_pop_position, "field 'popPosition'", LinearLayout.class);
        // view1 is kept as a plain View, so no cast is done.
        target.view1 = Utils.findRequiredView(source, R.id.curr_view1, "field 'view1'");
        target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ImageView.class);
    }

    /**
     * CallSuper means any subclass that overrides unbind must still call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the null check and the clearing below use one reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping the fragment's references lets the view hierarchy be released once the fragment
        // no longer shows it.
        target.listview = null;
        target.refresh = null;
        target.textProduct = null;
        target.imagProduct = null;
        target.layoutProduct = null;
        target.textBrand = null;
        target.imagBrand = null;
        target.layoutBrand = null;
        target.textIndustry = null;
        target.imagIndustry = null;
        target.layoutIndustry = null;
        target.textScreen = null;
        target.imagScreen = null;
        target.layoutScreen = null;
        target.popPosition = null;
        target.view1 = null;
        target.noResult = null;

        // The listener has to be removed before the field is cleared, because the stored view is
        // the only handle to it here; afterwards the anonymous listeners no longer reach the
        // target.
        view2131690200.setOnClickListener(null);
        view2131690200 = null;
        view2131690203.setOnClickListener(null);
        view2131690203 = null;
        view2131690206.setOnClickListener(null);
        view2131690206 = null;
        view2131690209.setOnClickListener(null);
        view2131690209 = null;

        // Nulling target marks the binding as cleared, so a later unbind throws
        // IllegalStateException.
        this.target = null;
    }
}
