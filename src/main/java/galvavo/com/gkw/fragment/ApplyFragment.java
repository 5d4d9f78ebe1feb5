/*
 * Shows a paged, server-loaded list of items, filtered by three names (product, brand, industry)
 * that the user picks in a drop-down pop-up or on a full filter screen. Each list request sends
 * the page number in count, the page size and the three names, and its response goes to initData,
 * which either replaces the adapter's data or appends to it, depending on isRefreshLoad. Filter
 * choices are copied into static DataTransmit fields, and onStartData reads them back on every
 * onStart, re-marks the option lists and reloads page 1. All network replies come through the
 * single callBack, which dispatches on the request code passed to getAsync. The first load runs
 * from setUserVisibleHint and repeats on later visits only until a list response has arrived.
 */
package galvavo.com.gkw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.activity.ActApplyScreenAll;
import galvavo.com.gkw.activity.ActHeadLinesDetails;
import galvavo.com.gkw.adapter.ApplyAdapter;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.model.BrandRes;
import galvavo.com.gkw.model.DataTransmit;
import galvavo.com.gkw.model.IndustryRes;
import galvavo.com.gkw.model.ProductRes;
import galvavo.com.gkw.model.ScreenStyle;
import galvavo.com.gkw.model.ScreenStyleRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.model.ZxApply;
import galvavo.com.gkw.model.ZxApplyRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.utils.ToolUtil;
import galvavo.com.gkw.view.ApplyPopWindow;

import java.util.List;
import java.util.Map;

// 应用
public class ApplyFragment extends BaseFragment implements AdapterView.OnItemClickListener{

    @BindView(R.id.curr_refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.curr_listview)
    ListView listview;
    @BindView(R.id.no_result) ImageView noResult;

    @BindView(R.id.curr_layout_product) RelativeLayout layoutProduct;
    @BindView(R.id.curr_layout_brand) RelativeLayout layoutBrand;
    @BindView(R.id.curr_layout_industry) RelativeLayout layoutIndustry;
    @BindView(R.id.curr_layout_screen) RelativeLayout layoutScreen;
    @BindView(R.id.curr_imag_product) ImageView imagProduct;
    @BindView(R.id.curr_imag_brand) ImageView imagBrand;
    @BindView(R.id.curr_imag_industry) ImageView imagIndustry;
    @BindView(R.id.curr_imag_screen) ImageView imagScreen;
    @BindView(R.id.curr_text_product) TextView textProduct;
    @BindView(R.id.curr_text_brand) TextView textBrand;
    @BindView(R.id.curr_text_industry) TextView textIndustry;
    @BindView(R.id.curr_text_screen) TextView textScreen;
    @BindView(R.id.curr_view1) View view1;
    @BindView(R.id.curr_pop_position) LinearLayout popPosition;

    private ApplyAdapter myAdapter;
    /**
     * count is the 1-based page number sent with each list request, and pagesize is the item count
     * asked for per page. Load-more raises count before it sends, and a failed load-more lowers it
     * again.
     */
    private int count = 1,pagesize = 20;
    /**
     * 1 means the next list response replaces the adapter data, and 2 means it is appended.
     * Pull-to-refresh, filter changes and first load set 1; only load-more sets 2.
     */
    private int isRefreshLoad = 1;
    private boolean isNewMessage = false;           // 是否有新资讯
    /**
     * Set after the first list response with request code 10029, whatever its result code was.
     * From then on, becoming visible no longer triggers a load.
     */
    private boolean isDataLoadSuccess = false;

    private boolean isPlus1 = false;
    private ApplyPopWindow popWindow;
    /**
     * Current filter values, sent with every list request. An empty string means that dimension is
     * unfiltered, and the code everywhere tests for it with "".equals.
     */
    private String pName = "",bName = "",iName = "";

    /**
     * Option lists from the filter-style response. They stay null until setScreen succeeds, and
     * every use checks for null first.
     */
    private List<ProductRes> pList;
    private List<BrandRes> bList;
    private List<IndustryRes> iList;
    private ScreenStyle screenData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_zx_currency2, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        stopRefreshLoad();
        if(isVisibleToUser){
            DataTransmit.newsType = 7;
            initTitleBar(null);
            if(!isDataLoadSuccess){
                isRefreshLoad = 1;
                reqInformHeadLines(true);
                reqScreenStyles();
            }
        }
    }

    @Override
    protected void initTitleBar(View headerView) {
    }

    /**
     * The adapter starts with a null list; the first successful initData fills it. popListener is
     * attached here, so pop-up confirm, reset and dismiss events all land in this fragment.
     */
    @Override
    public void initView(View view) {
        popWindow = new ApplyPopWindow(mContext,getActivity(),popPosition,view1);
        refresh.setMaterialRefreshListener(refreshListener);
        myAdapter = new ApplyAdapter(mContext,null);
        listview.setAdapter(myAdapter);
        listview.setOnItemClickListener(this);
        popWindow.setOnCurrencyPopStateListener(popListener);
    }

    @OnClick({R.id.curr_layout_product,R.id.curr_layout_brand,R.id.curr_layout_industry,R.id.curr_layout_screen})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.curr_layout_product:
                setPopData(1);
                break;

            case R.id.curr_layout_brand:
                setPopData(2);
                break;

            case R.id.curr_layout_industry:
                setPopData(3);
                break;

            case R.id.curr_layout_screen:
                seeAllScreen();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Kept in a field so onStart can write the updated hit count into this item. isPlus1 is
        // set only when a detail page opens.
        detailsItem = (ZxApply) myAdapter.getItem(position);
        // Items of table type 4 have no detail page, so only a toast is shown, and isPlus1 stays
        // false so onStart will not touch the item.
        if(detailsItem.getTableType() == 4){
            ToastUtils.showShort(mContext,"暂无 详情");
        }else{
            Intent intent = new Intent(getActivity(), ActHeadLinesDetails.class);
            intent.putExtra("ID", detailsItem.getId());
            intent.putExtra("TABLE_TYPE", detailsItem.getTableType());
            startActivity(intent);
            isPlus1 = true;
        }
        // This shared-preference flag is written false on every tap, whether or not a detail page
        // opened.
        SpUtils.setBoolean("isItemChannele",false);
    }

    /**
     * Builds the parameter map from the fixed first argument 3, the page, the size and the three
     * filter names, then signs it with a fresh random value. Request code 10029 routes the reply
     * to initData. The callback is set again before each request so the reply reaches callBack.
     */
    private void reqInformHeadLines(boolean isShowDialog) {
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> p = ReqParam.getInstancei().getParam_10029(3,count,pagesize,pName,bName,iName);
        String reqUrl = GKParamer.getUrl("https://api.industry-portal.example/base/api/Information/GetPaperList", p);
        String sign = GKParamer.getSignParamer(random, p);
        okHttp.getAsync(getContextActivity(), reqUrl, sign, random, 10029, isShowDialog);
    }

    /**
     * Asks for the filter options with request code 10036, so the reply goes to setScreen. This
     * request always shows the progress dialog.
     */
    private void reqScreenStyles() {
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> p = ReqParam.getInstancei().getParam_10036(4);
        String reqUrl = GKParamer.getUrl("https://api.industry-portal.example/base/api/Information/GetTab", p);
        String sign = GKParamer.getSignParamer(random, p);
        okHttp.getAsync(getContextActivity(), reqUrl, sign, random, 10036, true);
    }

    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            stopRefreshLoad();
            switch (what) {
                case 10001:
                    // Stores the returned timestamp in preferences under "timestamp", then repeats
                    // the list request without a dialog. This follows the 407 path in initData.
                    SpUtils.setString("timestamp", GsonHelper.getInstance().fromJson(result, TimeStampRes.class).getTimeStamp());
                    reqInformHeadLines(false);
                    break;

                case 10029:
                    initData(result);
                    // Set even if initData returned early because of a null parse or a non-200
                    // result code.
                    isDataLoadSuccess = true;
                    break;
                case 10036: // 筛选条件
                    setScreen(result);
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {
            stopRefreshLoad();
            isNewMessage = false;
            // Only a failed load-more rolls the page back. Example: count goes 2→3, the request
            // fails and count drops back to 2, so the next load-more asks for page 3 again. A
            // failed refresh leaves count at 1.
            if (what == 10029 && isRefreshLoad == 2) {
                count--;
            }
        }
    };

    /**
     * Result 200 fills the list, 407 fetches a new timestamp, and any other result changes nothing
     * beyond the spinner already stopped.
     */
    private void initData(String response) {
        ZxApplyRes zxCurrencyRes = GsonHelper.getInstance().fromJson(response, ZxApplyRes.class);
        if (zxCurrencyRes == null)
            return;
        if (zxCurrencyRes.getResult() == 200) {
            List<ZxApply> dataList = zxCurrencyRes.getData();
            // An empty page 1 shows the no-result image. An empty later page turns load-more off
            // and shows the no-more toast, and count stays at that empty page.
            if (dataList.size() == 0 && count == 1) {
                isShowNoResult(true);
            } else if (dataList.size() == 0 && count != 1) {
                refresh.setLoadMore(false);
                ToastUtils.showShort(mContext,R.string.no_more);
            } else
            {
                if (isRefreshLoad == 1) {
                    myAdapter.setList(dataList);
                }else
                {
                    myAdapter.setAllList(dataList);
                }
                // isNewMessage is true only after a pull-to-refresh, so the new-info toast appears
                // once after a refresh with data.
                if(isNewMessage){
                    ToastUtils.showShort(mContext,getString(R.string.new_info));
                    isNewMessage = false;
                }
                isShowNoResult(false);
                // A short first page means there are no more pages. Example: 12 items on page 1
                // turns load-more off, and 20 turns it on. Any non-empty later page keeps
                // load-more on, even with 5 items, so the next load-more returns empty and takes
                // the no-more branch.
                if(dataList.size() != pagesize && count == 1){
                    refresh.setLoadMore(false);
                }else{
                    refresh.setLoadMore(true);
                }
            }
            // Cleared on every 200 reply, including empty ones, so a stale flag cannot show the
            // toast on a later load.
            isNewMessage = false;
        } else if(zxCurrencyRes.getResult() == 407){
            // 时间戳失效，重新获取
            okHttp.setCallBackResponse(callBack);
            // callBack is registered on okHttp just before this, so the timestamp reply is handled
            // here; the 10001 branch stores it and repeats the list request.
            GKParamer.reqTimestamp(getActivity(),okHttp);
        }
    }

    /**
     * On result 200 it keeps the whole style object for the full filter screen and the three lists
     * for the pop-up. Other results leave any earlier lists in place.
     */
    private void setScreen(String response){
        ScreenStyleRes styleRes = GsonHelper.getInstance().fromJson(response,ScreenStyleRes.class);
        if(styleRes.getResult() == 200){
            screenData = styleRes.getData();
            pList = screenData.getCategoryName();
            bList = screenData.getBrandName();
            iList = screenData.getIndustryName();
        }
    }

    /**
     * Passes only the list for the chosen dimension, with nulls for the other two, plus the
     * current text of all three headers. The header is restyled and the pop-up shown even while
     * the list is still null, before the filter options have loaded.
     */
    private void setPopData(int types){
        switch (types){
            case 1:
                if(pList != null){
                    popWindow.setList(pList,null,null,1,
                            (String) textProduct.getText(),(String) textBrand.getText(),(String) textIndustry.getText());
                }
                setDownStyles(1);
                popWindow.showPopWindown();
                break;

            case 2:
                if(bList != null){
                    popWindow.setList(null,bList,null,2,
                            (String) textProduct.getText(),(String) textBrand.getText(),(String) textIndustry.getText());
                }
                setDownStyles(2);
                popWindow.showPopWindown();
                break;

            case 3:
                if(iList != null){
                    popWindow.setList(null,null,iList,3,
                            (String) textProduct.getText(),(String) textBrand.getText(),(String) textIndustry.getText());
                }
                setDownStyles(3);
                popWindow.showPopWindown();
                break;

        }
    }

    /**
     * Pull-down returns to page 1 in replace mode and arms the new-info toast. Pull-up moves to
     * the next page in append mode.
     */
    private MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            count = 1;
            isRefreshLoad = 1;
            isNewMessage = true;
            reqInformHeadLines(false);
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            count++;
            isRefreshLoad = 2;
            reqInformHeadLines(false);
        }
    };

    /**
     * refresh is null until onCreateView has bound the views, and setUserVisibleHint can call this
     * before then.
     */
    public void stopRefreshLoad() {
        if (refresh != null) {
            refresh.finishRefreshing();
            refresh.finishRefresh();
            refresh.finishRefreshLoadMore();
        }
    }
    private ZxApply detailsItem;

    /**
     * After a detail page, the tapped item's hit count is set from DataTransmit.browseCount and
     * the list redrawn; isPlus1 is cleared so this happens once per detail visit. The filter state
     * is then re-synced on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (detailsItem != null && isPlus1) {
            detailsItem.setHit(DataTransmit.browseCount);
            myAdapter.notifyDataSetChanged();
            isPlus1 = false;
        }
        onStartData();
    }

    /**
     * Resets all three filter headers to their unselected look; callers then re-apply the selected
     * style where a value exists.
     */
    public void recoveryDefault(){
        ToolUtil.setDefaultColor(mContext,layoutProduct,textProduct,imagProduct);
        ToolUtil.setDefaultColor(mContext,layoutBrand,textBrand,imagBrand);
        ToolUtil.setDefaultColor(mContext,layoutIndustry,textIndustry,imagIndustry);
    }
    private ApplyPopWindow.OnCurrencyPopStateListener popListener = new ApplyPopWindow.OnCurrencyPopStateListener() {
        @Override
        public void OnPopWindowConfirm(String select,int pType) {
            if(pType == 1){
                pName = select;
                DataTransmit.pName1 = pName;
                textProduct.setText(select);
                textProduct.setTextColor(ContextCompat.getColor(mContext,R.color.yellow));
                imagProduct.setVisibility(View.GONE);
                count = 1;
                isRefreshLoad = 1;
                reqInformHeadLines(true);
            }else if(pType == 2){
                bName = select;
                DataTransmit.bName1 = bName;
                textBrand.setText(select);
                textBrand.setTextColor(ContextCompat.getColor(mContext,R.color.yellow));
                imagBrand.setVisibility(View.GONE);
                count = 1;
                isRefreshLoad = 1;
                reqInformHeadLines(true);
            }else if(pType == 3){
                iName = select;
                DataTransmit.iName1 = iName;
                textIndustry.setText(select);
                textIndustry.setTextColor(ContextCompat.getColor(mContext,R.color.yellow));
                imagIndustry.setVisibility(View.GONE);
                count = 1;
                isRefreshLoad = 1;
                reqInformHeadLines(true);
            }
        }

        @Override
        public void OnPopWindowReset(int type) {
            if(type == 1){
                pName = "";
                DataTransmit.pName1 = pName;
                textProduct.setText(getResources().getString(R.string.product));
                textProduct.setTextColor(ContextCompat.getColor(mContext, R.color.ash3));
                imagProduct.setVisibility(View.VISIBLE);
            }else if(type == 2){
                bName = "";
                DataTransmit.bName1 = bName;
                textBrand.setText(getResources().getString(R.string.brand));
                textBrand.setTextColor(ContextCompat.getColor(mContext, R.color.ash3));
                imagBrand.setVisibility(View.VISIBLE);
            }else if(type == 3){
                iName = "";
                DataTransmit.iName1 = iName;
                textIndustry.setText(getResources().getString(R.string.industry));
                textIndustry.setTextColor(ContextCompat.getColor(mContext, R.color.ash3));
                imagIndustry.setVisibility(View.VISIBLE);
            }
            count = 1;
            isRefreshLoad = 1;
            reqInformHeadLines(true);
        }
        @Override
        public void OnPopWindowDismiss(String select,int type) {
            // Every header is reset first, then those with a stored value are re-highlighted. So
            // the header opened for this pop-up returns to its selected or plain look, based only
            // on pName, bName and iName.
            recoveryDefault();
            if(!"".equals(pName)){
                textProduct.setText(pName);
                textProduct.setTextColor(ContextCompat.getColor(mContext,R.color.yellow));
                imagProduct.setVisibility(View.GONE);
            }
            if(!"".equals(bName)){
                textBrand.setText(bName);
                textBrand.setTextColor(ContextCompat.getColor(mContext,R.color.yellow));
                imagBrand.setVisibility(View.GONE);
            }
            if(!"".equals(iName)){
                textIndustry.setText(iName);
                textIndustry.setTextColor(ContextCompat.getColor(mContext,R.color.yellow));
                imagIndustry.setVisibility(View.GONE);
            }
        }

        @Override
        public void OnOpenAllScreen() {
            seeAllScreen();
            popWindow.dismiss();
        }
    };

    /**
     * Applies the pressed style to the header of the dimension whose pop-up is about to open;
     * other values do nothing.
     */
    private void setDownStyles(int downType){
        switch (downType){
            case 1:
                ToolUtil.setDownColor(mContext,layoutProduct,textProduct,imagProduct,downType);
                break;
            case 2:
                ToolUtil.setDownColor(mContext,layoutBrand,textBrand,imagBrand,downType);
                break;
            case 3:
                ToolUtil.setDownColor(mContext,layoutIndustry,textIndustry,imagIndustry,downType);
                break;
        }
    }

    /**
     * Reads the filter values back from DataTransmit, marks each option selected exactly when its
     * name equals the value, and sets the header text and style. Each non-null list is then handed
     * back to the pop-up with the new header texts.
     */
    private void onStartData(){
        pName = DataTransmit.pName1;
        bName = DataTransmit.bName1;
        iName = DataTransmit.iName1;
        if(!"".equals(pName) && pList != null){
            for (int i = 0; i < pList.size(); i++) {
                if(pName.equals(pList.get(i).getName())){
                    pList.get(i).setSelect(true);
                }else{
                    pList.get(i).setSelect(false);
                }
            }
            textProduct.setText(pName);
            textProduct.setTextColor(ContextCompat.getColor(mContext,R.color.yellow));
            imagProduct.setVisibility(View.GONE);
        }else{
            if(pList != null){
                for (int i = 0; i < pList.size(); i++) {
                    pList.get(i).setSelect(false);
                }
            }
            textProduct.setText(getResources().getString(R.string.product));
            textProduct.setTextColor(ContextCompat.getColor(mContext, R.color.ash3));
            imagProduct.setVisibility(View.VISIBLE);
        }
        if(!"".equals(bName) && bList != null){
            for (int i = 0; i < bList.size(); i++) {
                if(bName.equals(bList.get(i).getName())){
                    bList.get(i).setSelect(true);
                }else{
                    bList.get(i).setSelect(false);
                }
            }
            textBrand.setText(bName);
            textBrand.setTextColor(ContextCompat.getColor(mContext,R.color.yellow));
            imagBrand.setVisibility(View.GONE);
        }else{
            if(bList != null){
                for (int i = 0; i < bList.size(); i++) {
                    bList.get(i).setSelect(false);
                }
            }
            textBrand.setText(getResources().getString(R.string.brand));
            textBrand.setTextColor(ContextCompat.getColor(mContext, R.color.ash3));
            imagBrand.setVisibility(View.VISIBLE);
        }
        if(!"".equals(iName) && iList != null){
            for (int i = 0; i < iList.size(); i++) {
                if(iName.equals(iList.get(i).getName())){
                    iList.get(i).setSelect(true);
                }else{
                    iList.get(i).setSelect(false);
                }
            }
            textIndustry.setText(iName);
            textIndustry.setTextColor(ContextCompat.getColor(mContext,R.color.yellow));
            imagIndustry.setVisibility(View.GONE);
        }else{
            if(iList != null){
                for (int i = 0; i < iList.size(); i++) {
                    iList.get(i).setSelect(false);
                }
            }
            textIndustry.setText(getResources().getString(R.string.industry));
            textIndustry.setTextColor(ContextCompat.getColor(mContext, R.color.ash3));
            imagIndustry.setVisibility(View.VISIBLE);
        }

        if(pList != null){
            popWindow.setList(pList,null,null,1,
                    (String) textProduct.getText(),(String) textBrand.getText(),(String) textIndustry.getText());
        }
        if(bList != null){
            popWindow.setList(null,bList,null,2,
                    (String) textProduct.getText(),(String) textBrand.getText(),(String) textIndustry.getText());
        }
        if(iList != null){
            popWindow.setList(null,null,iList,3,
                    (String) textProduct.getText(),(String) textBrand.getText(),(String) textIndustry.getText());
        }

        // If any filter is set, page 1 reloads on every onStart, so returning from a detail page
        // with brand "X" set replaces the list with page 1 again. With no filters, it reloads only
        // when DataTransmit.isRecoverAll1 is true and then clears that flag, so the reload happens
        // once.
        if("".equals(pName) && "".equals(bName) && "".equals(iName)){
            if(DataTransmit.isRecoverAll1){
                count = 1;
                isRefreshLoad = 1;
                reqInformHeadLines(true);
                DataTransmit.isRecoverAll1 = false;
            }
        }else{
            count = 1;
            isRefreshLoad = 1;
            reqInformHeadLines(true);
        }
    }

    /**
     * screenData is null if the filter options have not loaded yet. The current header texts go
     * along with it, and TYPE is fixed at 1.
     */
    private void seeAllScreen(){
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE",screenData);
        Intent intent = new Intent(getActivity(),ActApplyScreenAll.class);
        intent.putExtra("PRODUCT",textProduct.getText());
        intent.putExtra("BRAND",textBrand.getText());
        intent.putExtra("INDUSTRY",textIndustry.getText());
        intent.putExtra("TYPE",1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Despite the parameter name, true hides the list and shows the no-result image; false does
     * the reverse.
     */
    private void isShowNoResult(boolean isShowData){
        if(isShowData){
            listview.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        }else{
            noResult.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Page start and the page end in onPause use the same tab title, so the analytics library
        // can pair the two calls for this page.
        MobclickAgent.onPageStart(getString(R.string.zx_tab8));
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.zx_tab8));
    }

}
