/*
 * Shows a popup grid for picking one product, brand or industry filter and reports the pick to an
 * OnCurrencyPopStateListener. A caller sets the listener, then passes the lists and the current
 * filter name to setList, which fixes the screen type. It then calls showPopWindown, which drops
 * the popup below the anchor view and reveals the second view. Item clicks keep a single selected
 * object for the current type, reset clears it, and confirm dismisses the popup. The dismiss
 * listener then reports the chosen name, or an empty string when nothing was confirmed, and hides
 * the second view again.
 */
package galvavo.com.gkw.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.ApplyPopGridViewAdapter;
import galvavo.com.gkw.model.BrandRes;
import galvavo.com.gkw.model.IndustryRes;
import galvavo.com.gkw.model.ProductRes;
import galvavo.com.gkw.utils.AnimationUtil;
import galvavo.com.gkw.utils.ViewUtils;

import java.util.List;

/**
 * 品牌、供应商 等筛选popwindow
 */
public class ApplyPopWindow implements View.OnClickListener, OnItemClickListener {
    private PopupWindow popupWindow;
    private Activity mActivity;
    private Context mContext;
    /**
     * Anchor view that the popup drops below; its layout width also sets the horizontal offset.
     */
    private View mView;
    /**
     * Shown while the popup is open and hidden again by the dismiss listener.
     */
    private View mView1;
    private ApplyPopGridViewAdapter myAdapter;

    /**
     * True from showPopWindown until the dismiss listener runs.
     */
    public boolean isOpenpopWindow = false;

    private OnCurrencyPopStateListener onCurrencyPopStateListener;
    // 筛选类型 1.代表产品  2.代表品牌 3.代表行业
    private int screenType = 0;

    /**
     * The item last clicked for each type; null until a click, and null again after reset.
     */
    private ProductRes product;
    private BrandRes brand;
    private IndustryRes industry;
    private int fromYDelta;

    /**
     * True only while confirm is being handled, which lets the dismiss listener tell a confirm
     * apart from any other dismissal. While the screen type is still 0, dismiss and confirm call
     * no listener method and item clicks change nothing.
     */
    private boolean isCleckConfirm = false;

    public ApplyPopWindow(Context mContext, Activity mActivity, View v, View view1) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.mView = v;
        this.mView1 = view1;
        initPopWindow();
    }

    private void initPopWindow() {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.act_screen_popwindow, null);
        popupWindow = new PopupWindow(view);
        initView(view);
        // Measured with an unspecified size so that a natural content height is available to read
        // below.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Without a background drawable, older platform versions do not dismiss the popup on
        // outside touches or Back; full transparency keeps only the layout visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);

        int h = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        mActivity.getWindowManager().getDefaultDisplay().getWidth();

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is a third of the display, e.g. 640 px on a 1920 px high screen, whatever the
        // grid content.
        popupWindow.setHeight(h / 3);

        int contentHeight = ViewUtils.getViewMeasuredHeight(view);
        // Starting offset for the entry animation: a content height of 400 gives -450.
        fromYDelta = -contentHeight - 50;
        popupWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(mActivity, fromYDelta));

        // Runs for every dismissal, whether from confirm, an outside touch or Back. The name is
        // reported only when isCleckConfirm is set and a selection exists; otherwise an empty
        // string is reported.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (screenType == 1) {// 产品

                    if (product != null && isCleckConfirm) {
                        onCurrencyPopStateListener.OnPopWindowDismiss(product.getName(), screenType);
                    } else {
                        onCurrencyPopStateListener.OnPopWindowDismiss("", screenType);
                    }
                } else if (screenType == 2) {// 品牌

                    if (brand != null && isCleckConfirm) {
                        onCurrencyPopStateListener.OnPopWindowDismiss(brand.getName(), screenType);
                    } else {
                        onCurrencyPopStateListener.OnPopWindowDismiss("", screenType);
                    }
                } else if (screenType == 3) {// 行业

                    if (industry != null && isCleckConfirm) {
                        onCurrencyPopStateListener.OnPopWindowDismiss(industry.getName(), screenType);
                    } else {
                        onCurrencyPopStateListener.OnPopWindowDismiss("", screenType);
                    }
                }
                isOpenpopWindow = false;
                mView1.setVisibility(View.GONE);
            }
        });
    }

    public void showPopWindown() {
        mView1.setVisibility(View.VISIBLE);
        // Uses half the anchor's layout width as the x offset, e.g. 300 px gives 150; MATCH_PARENT
        // (-1) gives 0 after integer division.
        int x = mView.getLayoutParams().width / 2;
        popupWindow.showAsDropDown(mView, x, 0);
        isOpenpopWindow = true;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void initView(View view) {
        GridView gridView = (GridView) view.findViewById(R.id.pop_gridview);
        Button reset = (Button) view.findViewById(R.id.pop_reset);
        Button confirm = (Button) view.findViewById(R.id.pop_confirm);
        myAdapter = new ApplyPopGridViewAdapter(mContext);
        gridView.setAdapter(myAdapter);
        reset.setOnClickListener(this);
        confirm.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_reset:
                // The listener is told first. Then every item of the current type is unselected
                // and the held selection is cleared, so a later confirm reports nothing and the
                // dismiss reports an empty string.
                onCurrencyPopStateListener.OnPopWindowReset(screenType);
                if (screenType == 1) {
                    for (int i = 0; i < myAdapter.pList.size(); i++) {
                        myAdapter.pList.get(i).setSelect(false);
                    }
                    myAdapter.notifyDataSetChanged();

                    product = null;
                } else if (screenType == 2) {
                    for (int i = 0; i < myAdapter.bList.size(); i++) {
                        myAdapter.bList.get(i).setSelect(false);
                    }
                    myAdapter.notifyDataSetChanged();
                    brand = null;
                } else if (screenType == 3) {
                    for (int i = 0; i < myAdapter.iList.size(); i++) {
                        myAdapter.iList.get(i).setSelect(false);
                    }
                    myAdapter.notifyDataSetChanged();
                    industry = null;
                }
                break;
            case R.id.pop_confirm:
                // isCleckConfirm is set before dismiss() so the dismiss callback reports the choice,
                // and it is cleared once the confirm has been handled.
                isCleckConfirm = true;
                // The dismiss listener runs inside this call, so for a confirmed product the
                // listener first gets OnPopWindowDismiss with its name and then OnPopWindowConfirm
                // with the same name.
                dismiss();
                if (screenType == 1) {
                    // Without a selection, no confirm callback is made; the dismiss call above has
                    // already reported an empty string.
                    if (product != null && isCleckConfirm) {
                        onCurrencyPopStateListener.OnPopWindowConfirm(product.getName(), screenType);
                        isCleckConfirm = false;
                    }
                } else if (screenType == 2) {
                    if (brand != null && isCleckConfirm) {
                        onCurrencyPopStateListener.OnPopWindowConfirm(brand.getName(), screenType);
                        isCleckConfirm = false;
                    }
                } else if (screenType == 3) {
                    if (industry != null && isCleckConfirm) {
                        onCurrencyPopStateListener.OnPopWindowConfirm(industry.getName(), screenType);
                        isCleckConfirm = false;
                    }
                }
                // Cleared on every path, including those with no selection, so a later
                // outside-touch dismissal reports an empty string.
                isCleckConfirm = false;
                break;
        }

    }

    /**
     * Records the type and marks the entry matching the current filter name before handing all
     * three lists to the adapter. Only the name for the chosen type is used, and it must be
     * non-null. E.g. items A, B, More with name B leave only B selected; a placeholder or empty
     * name leaves the existing flags as they are.
     */
    public void setList(List<ProductRes> pList, List<BrandRes> bList, List<IndustryRes> iList, final int type, String pName, String bName, String iName) {
        screenType = type;
        switch (type) {
            case 1:
                // 产品

                if (!pName.equals("产品") && !"".equals(pName)) {

                    for (int i = 0; i < pList.size(); i++) {
                        if (pName.equals(pList.get(i).getName())) {
                            pList.get(i).setSelect(true);
                        } else {
                            pList.get(i).setSelect(false);
                        }

                        // The last entry is never left selected, even when its name matches.
                        if (i == pList.size() - 1) {
                            pList.get(i).setSelect(false);
                        }
                    }
                }
                break;
            case 2:
                // 品牌

                if (!bName.equals("品牌") && !"".equals(bName)) {

                    for (int i = 0; i < bList.size(); i++) {
                        if (bName.equals(bList.get(i).getName())) {
                            bList.get(i).setSelect(true);
                        } else {
                            bList.get(i).setSelect(false);
                        }

                        if (i == bList.size() - 1) {
                            bList.get(i).setSelect(false);
                        }
                    }
                }
                break;
            case 3:
                // 行业

                if (!iName.equals("品牌") && !"".equals(iName)) {

                    for (int i = 0; i < iList.size(); i++) {
                        if (iName.equals(iList.get(i).getName())) {
                            iList.get(i).setSelect(true);
                        } else {
                            iList.get(i).setSelect(false);
                        }

                        if (i == iList.size() - 1) {
                            iList.get(i).setSelect(false);
                        }
                    }
                }
                break;

            default:
                break;
        }

        myAdapter.setList(pList, bList, iList, type);
    }

    /**
     * Keeps one selected item for the current type: it stores the clicked object, clears every
     * flag, sets the clicked one and refreshes the grid. A click on the last position also calls
     * OnOpenAllScreen and clears that item's flag again.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (screenType == 1) {
            // 产品
            product = (ProductRes) myAdapter.getItem(position);
            for (int i = 0; i < myAdapter.pList.size(); i++) {
                myAdapter.pList.get(i).setSelect(false);
            }
            myAdapter.pList.get(position).setSelect(true);
            myAdapter.notifyDataSetChanged();

            if (position == myAdapter.pList.size() - 1) {
                onCurrencyPopStateListener.OnOpenAllScreen();
                myAdapter.pList.get(position).setSelect(false);
            }

        } else if (screenType == 2) {
            // 品牌
            brand = (BrandRes) myAdapter.getItem(position);
            for (int i = 0; i < myAdapter.bList.size(); i++) {
                myAdapter.bList.get(i).setSelect(false);
            }
            myAdapter.bList.get(position).setSelect(true);
            myAdapter.notifyDataSetChanged();


            if (position == myAdapter.bList.size() - 1) {
                onCurrencyPopStateListener.OnOpenAllScreen();
                myAdapter.bList.get(position).setSelect(false);
            }

        } else if (screenType == 3) {
            // 行业
            industry = (IndustryRes) myAdapter.getItem(position);
            for (int i = 0; i < myAdapter.iList.size(); i++) {
                myAdapter.iList.get(i).setSelect(false);
            }
            myAdapter.iList.get(position).setSelect(true);
            myAdapter.notifyDataSetChanged();

            if (position == myAdapter.iList.size() - 1) {
                onCurrencyPopStateListener.OnOpenAllScreen();
                myAdapter.iList.get(position).setSelect(false);
            }

        }

    }


    private void setNullObject() {
        product = null;
        brand = null;
        industry = null;
    }

    public interface OnCurrencyPopStateListener {

        /**
         * 当用户点击重置的時候回調該方法
         *
         * @param type
         */
        void OnPopWindowReset(int type);

        /**
         * 当用户隐藏掉PopWindow的时候调用该方法
         *
         * @param type
         */
        void OnPopWindowDismiss(String str, int type);

        /**
         * 当用户点击确认的时候调用该方法
         *
         * @param type
         */
        void OnPopWindowConfirm(String str, int type);

        /**
         * 当用户选择popwindow中更多的时侯调用该方法
         */
        void OnOpenAllScreen();
    }

    /**
     * Must be set before setList or any interaction, since every callback calls the listener
     * without a null check.
     */
    public void setOnCurrencyPopStateListener(OnCurrencyPopStateListener onCurrencyPopStateListener) {
        this.onCurrencyPopStateListener = onCurrencyPopStateListener;
    }
}
