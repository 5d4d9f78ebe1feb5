/*
 * Shows a drop-down filter panel below an anchor view: a grid of category, product, brand or
 * industry items with reset and confirm buttons. The caller passes the lists and the active filter
 * type through setList, then opens the panel with showPopWindown. Grid taps record the picked item
 * in the field for the current screenType. Reset, confirm and dismissal report back through
 * OnPopWindowStateListener. The companion view mView1 is made visible on show and hidden on every
 * dismissal, and isCleckConfirm decides whether the dismissal passes the selected name or an empty
 * string.
 */
package galvavo.com.gkw.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.PopGridViewAdapter;
import galvavo.com.gkw.model.BrandRes;
import galvavo.com.gkw.model.CategoryRes;
import galvavo.com.gkw.model.IndustryRes;
import galvavo.com.gkw.model.ProductRes;
import galvavo.com.gkw.utils.AnimationUtil;
import galvavo.com.gkw.utils.ViewUtils;

import java.util.List;

/**
 * Acts as the click listener for both buttons and the item listener for the grid, branching on
 * screenType to decide which model list and which selected field to touch.
 */
public class ScreeningPopWindow implements View.OnClickListener,AdapterView.OnItemClickListener{
    private PopupWindow popupWindow;

    private Context mContext;
    private Activity mActivity;
    private Fragment mFragment;
    private View mView;
    /**
     * Shown while the popup is open and set to GONE in the dismiss listener.
     */
    private View mView1;

    private PopGridViewAdapter myAdapter;
    /**
     * Set true in showPopWindown and false in the dismiss listener, so callers can check it to
     * toggle the panel.
     */
    public boolean isOpenpopWindow = false;

    //1-category,2-product,3-brand,4-industry
    private int screenType = 0;
    /**
     * Dereferenced without a null check in the dismiss listener, onClick and onItemClick, so
     * setOnPopWindowStateListener must be called before the panel can be dismissed or clicked.
     */
    private OnPopWindowStateListener onPopWindowStateListener;

    private CategoryRes category;
    private ProductRes product;
    private BrandRes brand;
    private IndustryRes industry;
    /**
     * Set only for the span of a confirm click, so the dismiss listener can tell a confirm from an
     * outside touch or a back press.
     */
    private boolean isCleckConfirm = false;
    /**
     * Negative offset handed to the entry animation, derived from the measured content height.
     */
    private int fromYDelta;

    public ScreeningPopWindow(Context context, Activity activity, Fragment fragment,View view,View view1){
        mContext = context;
        mActivity = activity;
        mFragment = fragment;
        mView = view;
        mView1 = view1;
        initPopWindow();
    }

    /**
     * Builds the window once from the constructor; setList and showPopWindown rely on myAdapter
     * and popupWindow created here.
     */
    private void initPopWindow() {
        View popView = LayoutInflater.from(mContext).inflate(
                R.layout.act_screen_popwindow, null);
        popupWindow = new PopupWindow(popView );
        initView(popView);

        // Measuring with unspecified specs gives the content a size before its height is read for
        // the animation offset.
        popView.measure(0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A transparent background together with outside touchability lets a tap outside the panel
        // dismiss it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        int screenHeigth = mActivity.getWindowManager().getDefaultDisplay()
                .getHeight();
        mActivity.getWindowManager().getDefaultDisplay().getWidth();
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is a third of the display height, e.g. 1920 px gives a 640 px panel, while the
        // width fills the parent.
        popupWindow.setHeight(screenHeigth/3);

        int contentHeight = ViewUtils.getViewMeasuredHeight(popView);
        // With a 300 px content height the offset is -350, fifty pixels more than the content
        // height.
        fromYDelta = -contentHeight-50;
        popupWindow.getContentView().startAnimation(AnimationUtil.createInAnimation(mActivity,fromYDelta));

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(screenType==1){
                    if(category!=null && isCleckConfirm){
                        onPopWindowStateListener.OnPopWindowDismiss(category.getName(),screenType);
                    }else{
                        onPopWindowStateListener.OnPopWindowDismiss("",screenType);
                    }
                }else if(screenType==2){
                    if(product!=null&& isCleckConfirm){
                        onPopWindowStateListener.OnPopWindowDismiss(product.getName(),screenType);
                    }else{
                        onPopWindowStateListener.OnPopWindowDismiss("",screenType);
                    }
                }else if(screenType==3){
                    if(brand!=null&& isCleckConfirm){
                        onPopWindowStateListener.OnPopWindowDismiss(brand.getName(),screenType);
                    }else{
                        onPopWindowStateListener.OnPopWindowDismiss("",screenType);
                    }
                }else if(screenType==4){
                    if(industry!=null&& isCleckConfirm){
                        onPopWindowStateListener.OnPopWindowDismiss(industry.getName(),screenType);
                    }else{
                        onPopWindowStateListener.OnPopWindowDismiss("",screenType);
                    }
                }
                isOpenpopWindow = false;
                mView1.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 显示弹出框
     */
    public void showPopWindown() {
        mView1.setVisibility(View.VISIBLE);
        // Half of the anchor's layout-params width is the horizontal offset, e.g. 400 gives 200.
        // MATCH_PARENT (-1) or WRAP_CONTENT (-2) yields 0 or -1 after integer division.
        int width = (mView.getLayoutParams().width)/2;
        popupWindow.showAsDropDown(mView, width, 0);
        isOpenpopWindow = true;
    }

    public void dismiss(){
        popupWindow.dismiss();
    }

    /**
     * 初始化弹出框控件
     */
    private void initView(View popView) {
        GridView popGridView = (GridView) popView.findViewById(R.id.pop_gridview);
        Button popReset = (Button) popView.findViewById(R.id.pop_reset);
        Button popConfirm = (Button) popView.findViewById(R.id.pop_confirm);
        myAdapter = new PopGridViewAdapter(mContext);
        popGridView.setAdapter(myAdapter);

        popReset.setOnClickListener(this);
        popConfirm.setOnClickListener(this);
        popGridView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Tells the listener first, then clears every selection flag in the active list and
            // forgets the picked item, so a later dismissal reports an empty string.
            case R.id.pop_reset:
                onPopWindowStateListener.OnPopWindowReset(screenType);
                if(screenType==1){
                    for(int i=0;i<myAdapter.cList.size();i++){
                        myAdapter.cList.get(i).setSelect(false);
                    }
                    myAdapter.notifyDataSetChanged();
                    category = null;
                }else if(screenType==2){
                    for(int i=0;i<myAdapter.pList.size();i++){
                        myAdapter.pList.get(i).setSelect(false);
                    }
                    myAdapter.notifyDataSetChanged();
                    product = null;
                }else if(screenType==3){
                    for(int i=0;i<myAdapter.bList.size();i++){
                        myAdapter.bList.get(i).setSelect(false);
                    }
                    myAdapter.notifyDataSetChanged();
                    brand = null;
                }else if(screenType==4){
                    for(int i=0;i<myAdapter.iList.size();i++){
                        myAdapter.iList.get(i).setSelect(false);
                    }
                    myAdapter.notifyDataSetChanged();
                    industry = null;
                }
                break;
            case R.id.pop_confirm:
                // A selection is reported only when one exists for the current type, and
                // isCleckConfirm is reset afterwards in every case.
                isCleckConfirm = true;
                dismiss();
                if(screenType==1){
                    if(category!=null && isCleckConfirm){
                        onPopWindowStateListener.OnPopWindowConfirm(category.getName(),screenType);
                        isCleckConfirm = false;
                    }
                }else if(screenType==2){
                    if(product!=null && isCleckConfirm){
                        onPopWindowStateListener.OnPopWindowConfirm(product.getName(),screenType);
                        isCleckConfirm = false;
                    }
                }else if(screenType==3){
                    if(brand!=null && isCleckConfirm){
                        onPopWindowStateListener.OnPopWindowConfirm(brand.getName(),screenType);
                        isCleckConfirm = false;
                    }
                }else if(screenType==4){
                    if(industry!=null && isCleckConfirm){
                        onPopWindowStateListener.OnPopWindowConfirm(industry.getName(),screenType);
                        isCleckConfirm = false;
                    }
                }
                isCleckConfirm = false;
                break;
        }
    }

    /**
     * Only the list matching type has its flags adjusted, and all four lists are still handed to
     * the adapter. The name for the active type must be non-null, since equals is called on it.
     */
    public void setList(List<CategoryRes> cList, List<ProductRes> pList, List<BrandRes> bList, List<IndustryRes> iList,
                        int type,String cName,String pName,String bName,String iName){
        this.screenType = type;

        switch (screenType){
            case 1://category
                // When the remembered name is neither the type's default label nor empty, it marks
                // the item with that exact name and clears the rest. Otherwise the existing flags
                // stay as they are.
                if(!cName.equals("类别")&&!"".equals(cName)){
                    for(int i=0;i<cList.size();i++){
                        if(cName.equals(cList.get(i).getName())){
                            cList.get(i).setSelect(true);
                        }else{
                            cList.get(i).setSelect(false);
                        }
                        // The last entry is always left unselected, even if its name matches the
                        // remembered one.
                        if(i==cList.size()-1){
                            cList.get(i).setSelect(false);
                        }
                    }
                }
                break;
            case 2://product
                if(!pName.equals("产品")&&!"".equals(pName)){
                    for(int i=0;i<pList.size();i++){
                        if(pName.equals(pList.get(i).getName())){
                            pList.get(i).setSelect(true);
                        }else{
                            pList.get(i).setSelect(false);
                        }
                        if(i==pList.size()-1){
                            pList.get(i).setSelect(false);
                        }
                    }
                }
                break;
            case 3://brand
                if(!bName.equals("品牌")&&!"".equals(bName)){
                    for(int i=0;i<bList.size();i++){
                        if(bName.equals(bList.get(i).getName())){
                            bList.get(i).setSelect(true);
                        }else{
                            bList.get(i).setSelect(false);
                        }
                        if(i==bList.size()-1){
                            bList.get(i).setSelect(false);
                        }
                    }
                }
                break;
            case 4://industry
                // Skips the marking when iName equals the literal used here or is empty, and
                // otherwise marks the matching industry entry.
                if(!iName.equals("品牌")&&!"".equals(iName)){
                    for(int i=0;i<iList.size();i++){
                        if(iName.equals(iList.get(i).getName())){
                            iList.get(i).setSelect(true);
                        }else{
                            iList.get(i).setSelect(false);
                        }
                        if(i==iList.size()-1){
                            iList.get(i).setSelect(false);
                        }
                    }
                }
                break;
        }
        // The adapter receives the lists after their flags are set, so the grid draws the restored
        // selection.
        myAdapter.setList(cList,pList,bList,iList,type);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if(screenType==1){
            category = (CategoryRes) myAdapter.getItem(position);
            for(int i=0;i<myAdapter.cList.size();i++){
                myAdapter.cList.get(i).setSelect(false);
            }
            myAdapter.cList.get(position).setSelect(true);
            myAdapter.notifyDataSetChanged();
            // Tapping the last position asks the listener to open the full screen and then clears
            // that item's flag. The notify above has already run, so the grid is not redrawn after
            // this clear.
            if(position==myAdapter.cList.size()-1){
                onPopWindowStateListener.OnOpenAllScreen();
                myAdapter.cList.get(position).setSelect(false);
            }
        }else if(screenType==2){
            product = (ProductRes) myAdapter.getItem(position);
            for(int i=0;i<myAdapter.pList.size();i++){
                myAdapter.pList.get(i).setSelect(false);
            }
            myAdapter.pList.get(position).setSelect(true);
            myAdapter.notifyDataSetChanged();
            if(position==myAdapter.pList.size()-1){
                onPopWindowStateListener.OnOpenAllScreen();
                myAdapter.pList.get(position).setSelect(false);
            }
        }else if(screenType==3){
            brand = (BrandRes) myAdapter.getItem(position);
            for(int i=0;i<myAdapter.bList.size();i++){
                myAdapter.bList.get(i).setSelect(false);
            }
            myAdapter.bList.get(position).setSelect(true);
            myAdapter.notifyDataSetChanged();
            if(position==myAdapter.bList.size()-1){
                onPopWindowStateListener.OnOpenAllScreen();
                myAdapter.bList.get(position).setSelect(false);
            }
        }else if(screenType==4){
            industry = (IndustryRes) myAdapter.getItem(position);
            for(int i=0;i<myAdapter.iList.size();i++){
                myAdapter.iList.get(i).setSelect(false);
            }
            myAdapter.iList.get(position).setSelect(true);
            myAdapter.notifyDataSetChanged();
            if(position==myAdapter.iList.size()-1){
                onPopWindowStateListener.OnOpenAllScreen();
                myAdapter.iList.get(position).setSelect(false);
            }
        }

    }

    /**
     * Clears all four selections at once, for every filter type rather than only the current one.
     */
    private void setNullObject(){
        category = null;
        product = null;
        brand = null;
        industry = null;
    }

    public void setOnPopWindowStateListener(OnPopWindowStateListener onPopWindowStateListener){
        this.onPopWindowStateListener = onPopWindowStateListener;
    }

    /**
     * Every method receives the screenType value (1 to 4) as category_title, except
     * OnOpenAllScreen, which takes no arguments.
     */
    public interface OnPopWindowStateListener{
        public void OnPopWindowReset(int category_title);
        public void OnPopWindowDismiss(String str ,int category_title);
        public void OnPopWindowConfirm(String str,int category_title);
        public void OnOpenAllScreen();
    }
}
