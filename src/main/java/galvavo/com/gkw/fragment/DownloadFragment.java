/*
 * Shows a paged, filterable list of items fetched from the server, with four filter dropdowns
 * (category, product, brand, industry) and a button that opens a full filter screen. When the tab
 * becomes visible before any list has loaded, it requests the filter options (tag 10036) and the
 * first page (tag 10028); both replies come back through the single callBack, which dispatches on
 * the request tag. The chosen filter names live both in this fragment's fields and in static
 * DataTransmit fields, so other screens can read and change them; onStart copies them back,
 * re-marks the matching options and refetches. The paging fields count and isRefreshLoad must be
 * set before each list request, because initData reads them to decide whether to replace or
 * append.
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
import galvavo.com.gkw.activity.ActDownloadDetaills;
import galvavo.com.gkw.activity.ActHeadLinesDetails;
import galvavo.com.gkw.activity.ActScreenAll;
import galvavo.com.gkw.adapter.ZxDownloadAdapter;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.model.BrandRes;
import galvavo.com.gkw.model.CategoryRes;
import galvavo.com.gkw.model.DataTransmit;
import galvavo.com.gkw.model.IndustryRes;
import galvavo.com.gkw.model.ProductRes;
import galvavo.com.gkw.model.ScreenStyle;
import galvavo.com.gkw.model.ScreenStyleRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.model.ZxDownload;
import galvavo.com.gkw.model.ZxDownloadRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.utils.ToolUtil;
import galvavo.com.gkw.view.ScreeningPopWindow;

import java.util.List;
import java.util.Map;

/**
 * 资讯下载
 */

public class DownloadFragment extends BaseFragment implements AdapterView.OnItemClickListener{

    /**
     * One-based page number sent with each list request. It is reset to 1 on refresh or filter
     * change, raised by load-more, and lowered again when a load-more request fails, so the next
     * attempt asks for the same page.
     */
    private int count=1;
    private int pagesize=20;
    /**
     * initData reads this to decide between replacing the adapter's list (1) and appending to it
     * (2).
     */
    private int isRefreshLoad=1;//1为刷新,2为加载更多
    private List<CategoryRes> cList;//分类名称
    private List<ProductRes> pList;//产品名称
    private List<BrandRes> bList;//品牌名称
    private List<IndustryRes> iList;//行业名称
    private ScreenStyle screenData;
    /**
     * Set only by pull-to-refresh. After the next successful non-empty page it causes one "new
     * info" toast and is cleared.
     */
    private boolean isNewMessage =false;
    private ZxDownloadAdapter myAdapter;
    private ScreeningPopWindow popWindow;
    /**
     * Becomes true after the first successful list reply. From then on setUserVisibleHint stops
     * requesting when the tab is shown again.
     */
    private boolean isDataLoadSuccess = false;
    /**
     * Item the user last tapped. onStart writes DataTransmit.browseCount into its hit count while
     * isPlus1 is still set.
     */
    private ZxDownload detailsItem;
    private boolean isPlus1 = false;//浏览数+1后是否发生了页面切换

    /**
     * An empty string means no filter on that field. All four names go into every list request and
     * are mirrored into DataTransmit.
     */
    private String cName="";//筛选-分类名称
    private String pName="";//筛选-产品名称
    private String bName="";//筛选-品牌名称
    private String iName="";//筛选-行业名称

    @BindView(R.id.no_result)          ImageView           noResult;
    @BindView(R.id.down_view1)         View                view1;
    @BindView(R.id.down_pop_position)  LinearLayout        popPosition;
    @BindView(R.id.download_refresh)   MaterialRefreshLayout refresh;
    @BindView(R.id.download_listview)  ListView            listview;
    @BindView(R.id.down_layout_category) RelativeLayout   layoutCategory;
    @BindView(R.id.down_text_category)   TextView         textCategory;
    @BindView(R.id.down_imag_category)   ImageView        imagCategory;
    @BindView(R.id.down_layout_product)  RelativeLayout   layoutProduct;
    @BindView(R.id.down_text_product)    TextView         textProduct;
    @BindView(R.id.down_imag_product)    ImageView        imagProduct;
    @BindView(R.id.down_layout_brand)   RelativeLayout    layoutBrand;
    @BindView(R.id.down_text_brand)     TextView          textBrand;
    @BindView(R.id.down_imag_brand)     ImageView         imagBrand;
    @BindView(R.id.down_layout_industry) RelativeLayout   layoutIndustry;
    @BindView(R.id.down_text_industry)   TextView         textIndustry;
    @BindView(R.id.down_imag_industry)   ImageView        imagIndustry;
    @BindView(R.id.down_layout_screen)   RelativeLayout   layoutScreen;
    @BindView(R.id.down_text_screen)     TextView         textScreen;
    @BindView(R.id.down_imag_screen)     ImageView        imagScreen;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.act_download_fragment,container,false);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this,mView);
        initView(mView);
        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Ends any spinner still running from before. stopRefreshLoad checks for unbound views,
        // because this hint can arrive before onCreateView.
        super.setUserVisibleHint(isVisibleToUser);
        stopRefreshLoad();
        if (isVisibleToUser) {
            // Records this tab's type in the shared DataTransmit every time the tab is shown.
            DataTransmit.newsType=6;
            initTitleBar(null);
            if(!isDataLoadSuccess){
                isRefreshLoad = 1;
                // Both requests go through the one callBack. Each reply is routed by its tag, so
                // they may finish in either order.
                reqScreenStyles();
                reqInformHeadLines(true);
            }
        }
    }

    @Override
    protected void initTitleBar(View titleBar) {

    }

    @Override
    public void initView(View mView) {
        //初始化PopuWindow
        popWindow = new ScreeningPopWindow(mContext,getActivity(),this, popPosition, view1);
        //刷新
        refresh.setMaterialRefreshListener(refreshListener);
        //适配器
        myAdapter = new ZxDownloadAdapter(mContext, null);
        listview.setAdapter(myAdapter);
        listview.setOnItemClickListener(this);
        popWindow.setOnPopWindowStateListener(popListener);
    }

    @OnClick({R.id.down_layout_category,R.id.down_layout_product,R.id.down_layout_brand,
            R.id.down_layout_industry,R.id.down_layout_screen})
    public void onClick(View v){
        // Each header maps to a tab index from 1 to 4. setPopData, setDownStyles and the popup's
        // state argument all share these indexes.
        switch (v.getId()){
            case R.id.down_layout_category://分类
                setPopData(1);
                break;
            case R.id.down_layout_product://产品
                setPopData(2);
                break;
            case R.id.down_layout_brand://品牌
                setPopData(3);
                break;
            case R.id.down_layout_industry://行业
                setPopData(4);
                break;
            case R.id.down_layout_screen://查看全部筛选项
                seeAllScreen();
                break;
        }
    }

    /**
     * Builds the parameter map from the current page, page size and the four filter names, then
     * signs it with a fresh nonce. It sends an async GET tagged 10028; isShowDialog controls the
     * loading dialog.
     */
    private void reqInformHeadLines(boolean isShowDialog) {
        // Points the client's callback at callBack before sending, so the reply is dispatched by
        // this fragment.
        okHttp.setCallBackResponse(callBack);
        String nonceStr = GKParamer.getRandom();
        Map<String, Object> map = ReqParam.getInstancei().getParam_10028(
                count,pagesize,pName,bName,iName,cName);
        String requestUrl = GKParamer.getUrl("https://api.portal.example/base/api/Information/GetDataList", map);
        String sign = GKParamer.getSignParamer(nonceStr, map);
        okHttp.getAsync(getContextActivity(), requestUrl, sign, nonceStr, 10028, isShowDialog);
        // Prints the full request URL to standard output.
        System.out.println("=========...========"+requestUrl);
    }

    private void reqScreenStyles() {
        okHttp.setCallBackResponse(callBack);
        String nonceStr = GKParamer.getRandom();
        // Requests the filter tabs with argument 4 and tags the call 10036. It always shows the
        // loading dialog.
        Map<String, Object> map = ReqParam.getInstancei().getParam_10036(4);
        String requestUrl = GKParamer.getUrl("https://api.portal.example/base/api/Information/GetTab", map);
        String sign = GKParamer.getSignParamer(nonceStr, map);
        okHttp.getAsync(getContextActivity(), requestUrl, sign, nonceStr, 10036, true);
    }

    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String response, int reqNum) {
            // Runs for every reply, whatever its tag, so the pull-to-refresh and load-more
            // indicators always stop.
            stopRefreshLoad();
            switch (reqNum) {
                case 10028:
                    initData(response);
                    isDataLoadSuccess = true;
                    break;
                // Reached after initData saw result 407 and asked for a timestamp. The new
                // timestamp is stored, then the list request is repeated with the same page and
                // filters and without a dialog.
                case 10001://获取时间戳成功
                    TimeStampRes timeStampRes = GsonHelper.getInstance().fromJson(response, TimeStampRes.class);
                    SpUtils.setString("timestamp", timeStampRes.getTimeStamp());
                    reqInformHeadLines(false);
                    break;
                case 10036:
                    setScreen(response);
                    break;
            }
        }
        @Override
        public void onFailureError(String msg, int reqNum) {
            stopRefreshLoad();
            // Only a failed load-more moves the page back. For example, load-more raises count
            // from 2 to 3; if that request fails, count returns to 2, so the next load-more asks
            // for page 3 again.
            if (reqNum == 10028 && isRefreshLoad == 2) {
                count--;
            }
        }
    };

    /**
     * Parses a list reply. A null parse result is ignored. Result 200 updates the list or the
     * empty-state view. Result 407 starts the timestamp request that leads back into a retry.
     */
    private void initData(String response){
        ZxDownloadRes zxCurrencyRes=GsonHelper.getInstance().fromJson(response,ZxDownloadRes.class);
        if (zxCurrencyRes==null)return;
        if (zxCurrencyRes.getResult()==200) {
            List<ZxDownload> dataList = zxCurrencyRes.getData();
            // If page 1 is empty, the no-result image replaces the list. If a later page is empty,
            // only load-more is switched off and a "no more" toast appears.
            if (dataList.size()==0&&count==1) {//没有搜索结果
                isShowNoResult(true);
            } else if (dataList.size() == 0 && count != 1) {
                refresh.setLoadMore(false);
                ToastUtils.showShort(mContext, R.string.no_more);
            } else {
                if (isRefreshLoad == 1) {
                    myAdapter.setList(dataList);
                } else {
                    myAdapter.setAllList(dataList);
                }
                if(isNewMessage){
                    ToastUtils.showShort(mContext,getString(R.string.new_info));
                    isNewMessage =false;
                 }
                isShowNoResult(false);
                // Load-more is turned off only when page 1 returns fewer items than the page size.
                // For example, 12 items on page 1 with a page size of 20 turns it off. A short
                // page 2 leaves it on, and the next empty page then hits the "no more" branch.
                if (dataList.size()!=pagesize&&count==1) {
                    refresh.setLoadMore(false);
                }else{
                    refresh.setLoadMore(true);
                }
            }
        }else if (zxCurrencyRes.getResult()==407) {
            okHttp.setCallBackResponse(callBack);
            // Sets the callback again before the timestamp request, so its 10001 reply reaches
            // callBack.
            GKParamer.reqTimestamp(getActivity(), okHttp);
        }
    }

    /**
     * The styles reply fills the four option lists shown by the dropdowns and keeps screenData for
     * the full filter screen. A result other than 200 leaves the lists as they were.
     */
    private void setScreen(String response){
        ScreenStyleRes styleRes=GsonHelper.getInstance().fromJson(response,ScreenStyleRes.class);
        if (styleRes.getResult()==200){
            screenData=styleRes.getData();
            cList=screenData.getDataType();
            pList=screenData.getCategoryName();
            bList=screenData.getBrandName();
            iList=screenData.getIndustryName();
        }
    }

    /**
     * Passes the popup only the list for the tapped tab, along with the current text of all four
     * headers. If the options have not loaded, the list stays null and the popup is shown with
     * whatever it held before.
     */
    private void setPopData(int tag){
        switch (tag){
            case 1:
                if (cList!=null)popWindow.setList(cList,null,null,null,1,(String) textCategory.getText(),(String) textProduct.getText(),(String) textBrand.getText(),(String) textIndustry.getText());
                setDownStyles(1);
                popWindow.showPopWindown();
                break;
            case 2:
                if (pList!=null)popWindow.setList(null,pList,null,null,2,(String) textCategory.getText(),(String) textProduct.getText(),(String) textBrand.getText(),(String) textIndustry.getText());
                setDownStyles(2);
                popWindow.showPopWindown();
                break;
            case 3:
                if (bList!=null)popWindow.setList(null,null,bList,null,3,(String) textCategory.getText(),(String) textProduct.getText(),(String) textBrand.getText(),(String) textIndustry.getText());
                setDownStyles(3);
                popWindow.showPopWindown();
                break;
            case 4:
                if (iList!=null)popWindow.setList(null,null,null,iList,4,(String) textCategory.getText(),(String) textProduct.getText(),(String) textBrand.getText(),(String) textIndustry.getText());
                setDownStyles(4);
                popWindow.showPopWindown();
                break;
        }
    }

    /**
     * Reacts to popup actions. The state argument is the same tab index from 1 to 4 used by
     * setPopData.
     */
    private ScreeningPopWindow.OnPopWindowStateListener popListener=new ScreeningPopWindow.OnPopWindowStateListener() {
        @Override
        public void OnPopWindowConfirm(String name, int state) {
            // Confirming a choice stores it locally and in DataTransmit, turns the header yellow,
            // hides its arrow, and reloads page 1 with the loading dialog.
            if(state==1){
                cName=name;
                DataTransmit.cName=cName;
                textCategory.setText(name);
                textCategory.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
                imagCategory.setVisibility(View.GONE);
                count=1;
                isRefreshLoad=1;
                reqInformHeadLines(true);
            }else if(state==2){
                pName=name;
                DataTransmit.pName=pName;
                textProduct.setText(name);
                textProduct.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
                imagProduct.setVisibility(View.GONE);
                count=1;
                isRefreshLoad=1;
                reqInformHeadLines(true);
            }else if(state==3){
                bName=name;
                DataTransmit.bName=bName;
                textBrand.setText(name);
                textBrand.setTextColor(ContextCompat.getColor(mContext,R.color.yellow));
                imagBrand.setVisibility(View.GONE);
                count=1;
                isRefreshLoad=1;
                reqInformHeadLines(true);
            }else if(state==4){
                iName=name;
                DataTransmit.iName=iName;
                textIndustry.setText(name);
                textIndustry.setTextColor(ContextCompat.getColor(mContext,R.color.yellow));
                imagIndustry.setVisibility(View.GONE);
                count=1;
                isRefreshLoad=1;
                reqInformHeadLines(true);
            }
        }

        @Override
        public void OnPopWindowReset(int state) {
            // A reset clears one filter and restores that header's default label, grey color and
            // arrow.
            if(state==1){
                cName= "";
                DataTransmit.cName=cName;
                textCategory.setText(getResources().getString(R.string.category));
                textCategory.setTextColor(ContextCompat.getColor(mContext,R.color.ash3));
                imagCategory.setVisibility(View.VISIBLE);
            }else if(state==2){
                pName= "";
                DataTransmit.pName=pName;
                textProduct.setText(getResources().getString(R.string.product));
                textProduct.setTextColor(ContextCompat.getColor(mContext,R.color.ash3));
                imagProduct.setVisibility(View.VISIBLE);
            }else if(state==3){
                bName="";
                DataTransmit.bName=bName;
                textBrand.setText(getResources().getString(R.string.brand));
                textBrand.setTextColor(ContextCompat.getColor(mContext,R.color.ash3));
                imagBrand.setVisibility(View.VISIBLE);
            }else if(state==4){
                iName="";
                DataTransmit.iName=iName;
                textIndustry.setText(getResources().getString(R.string.industry));
                textIndustry.setTextColor(ContextCompat.getColor(mContext,R.color.ash3));
                imagIndustry.setVisibility(View.VISIBLE);
            }
            // The reload runs after any reset, even for a state outside 1 to 4.
            count=1;
            isRefreshLoad=1;
            reqInformHeadLines(true);
        }

        @Override
        public void OnPopWindowDismiss(String name, int state) {
            // Returns all four headers to their default look first, then re-highlights each one
            // that still has a non-empty filter. A header opened and closed without a choice
            // therefore drops its open style.
            recoveryDefault();
            if(!"".equals(cName)){
                textCategory.setText(cName);
                textCategory.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
                imagCategory.setVisibility(View.GONE);
            }
            if(!"".equals(pName)){
                textProduct.setText(pName);
                textProduct.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
                imagProduct.setVisibility(View.GONE);
            }
            if(!"".equals(bName)){
                textBrand.setText(bName);
                textBrand.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
                imagBrand.setVisibility(View.GONE);
            }
            if(!"".equals(iName)){
                textIndustry.setText(iName);
                textIndustry.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
                imagIndustry.setVisibility(View.GONE);
            }
        }

        @Override
        public void OnOpenAllScreen() {
            // Opens the full filter screen, then closes the dropdown.
            DownloadFragment.this.seeAllScreen();
            popWindow.dismiss();
        }
    };

    private MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // Pull-to-refresh reloads page 1 without a dialog and sets isNewMessage for the toast.
            count=1;
            isRefreshLoad=1;
            isNewMessage =true;
            reqInformHeadLines(false);
        }
        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            // Load-more requests the next page in append mode. On failure, count is lowered again
            // in onFailureError.
            count++;
            isRefreshLoad=2;
            reqInformHeadLines(false);
        }
    };

    /**
     * Calls all three finish methods, so whichever indicator is active is stopped. It does nothing
     * before the views are bound.
     */
    public void stopRefreshLoad() {
        if (refresh != null) {
            refresh.finishRefreshing();
            refresh.finishRefresh();
            refresh.finishRefreshLoadMore();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // After returning from a details screen, shows the browse count that screen left in
        // DataTransmit on the tapped item. The flag is then cleared so the count is applied once.
        if(detailsItem!=null&&isPlus1){
            detailsItem.setHit(DataTransmit.browseCount);
            myAdapter.notifyDataSetChanged();
            isPlus1=false;
        }
        // Runs on every start, including the first, to pull filter changes made on other screens.
        onStartData();
    }

    /**
     * Highlights only the header whose dropdown is opening; ToolUtil applies the colors.
     */
    private void setDownStyles(int position) {
        switch (position){
            case 1:
                ToolUtil.setDownColor(mContext,layoutCategory,textCategory,imagCategory,position);
                break;
            case 2:
                ToolUtil.setDownColor(mContext,layoutProduct,textProduct,imagProduct,position);
                break;
            case 3:
                ToolUtil.setDownColor(mContext,layoutBrand,textBrand,imagBrand,position);
                break;
            case 4:
                ToolUtil.setDownColor(mContext,layoutIndustry,textIndustry,imagIndustry,position);
                break;
        }
    }

    /**
     * Resets all four headers through ToolUtil, which is used before the active filters are
     * highlighted again.
     */
    public void recoveryDefault(){
        ToolUtil.setDefaultColor(mContext,layoutCategory,textCategory,imagCategory);
        ToolUtil.setDefaultColor(mContext,layoutProduct,textProduct,imagProduct);
        ToolUtil.setDefaultColor(mContext,layoutBrand,textBrand,imagBrand);
        ToolUtil.setDefaultColor(mContext,layoutIndustry,textIndustry,imagIndustry);
    }

    /**
     * Copies the four filter names back from DataTransmit, which other screens such as
     * ActScreenAll can change. It marks the matching options, updates the headers, gives the popup
     * the refreshed lists and decides whether to reload.
     */
    private void onStartData() {
        cName=DataTransmit.cName;
        pName=DataTransmit.pName;
        bName=DataTransmit.bName;
        iName=DataTransmit.iName;
        // Selection matches by exact name. For example, if cName is "A", only options whose
        // getName() equals "A" are marked selected and every other option is cleared.
        if(!"".equals(cName)&&cList!=null){
            for (int i=0;i<cList.size();i++){
                if(cName.equals(cList.get(i).getName())){
                    cList.get(i).setSelect(true);
                }else{
                    cList.get(i).setSelect(false);
                }
            }
            textCategory.setText(cName);
            textCategory.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
            imagCategory.setVisibility(View.GONE);
        }else{
            if(cList!=null)for (int i=0;i<cList.size();i++){
                cList.get(i).setSelect(false);
            }
            textCategory.setText(getResources().getString(R.string.category));
            textCategory.setTextColor(ContextCompat.getColor(mContext,R.color.ash3));
            imagCategory.setVisibility(View.VISIBLE);
        }
        if(!"".equals(pName)&&pList!=null){
            for (int i=0;i<pList.size();i++){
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
            if(pList!=null)for (int i=0;i<pList.size();i++){
                pList.get(i).setSelect(false);
            }
            textProduct.setText(getResources().getString(R.string.product));
            textProduct.setTextColor(ContextCompat.getColor(mContext,R.color.ash3));
            imagProduct.setVisibility(View.VISIBLE);
        }
        if(!"".equals(bName)&&bList!=null){
            for (int i=0;i<bList.size();i++){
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
            if(bList!=null)for (int i=0;i<bList.size();i++){
                bList.get(i).setSelect(false);
            }
            textBrand.setText(getResources().getString(R.string.brand));
            textBrand.setTextColor(ContextCompat.getColor(mContext,R.color.ash3));
            imagBrand.setVisibility(View.VISIBLE);
        }
        if(!"".equals(iName)&&iList!=null){
            for (int i=0;i<iList.size();i++){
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
            if(iList!=null)for (int i=0;i<iList.size();i++){
                iList.get(i).setSelect(false);
            }
            textIndustry.setText(getResources().getString(R.string.industry));
            textIndustry.setTextColor(ContextCompat.getColor(mContext,R.color.ash3));
            imagIndustry.setVisibility(View.VISIBLE);
        }
        // Pushes each loaded list to the popup with its tab index, so the popup shows the
        // selections just set.
        if(cList!=null)popWindow.setList(cList,null,null,null,1,(String) textCategory.getText(),(String) textProduct.getText(),(String) textBrand.getText(),(String) textIndustry.getText());
        if(pList!=null)popWindow.setList(null,pList,null,null,2,(String) textCategory.getText(),(String) textProduct.getText(),(String) textBrand.getText(),(String) textIndustry.getText());
        if(bList!=null)popWindow.setList(null,null,bList,null,3,(String) textCategory.getText(),(String) textProduct.getText(),(String) textBrand.getText(),(String) textIndustry.getText());
        if(iList!=null)popWindow.setList(null,null,null,iList,4,(String) textCategory.getText(),(String) textProduct.getText(),(String) textBrand.getText(),(String) textIndustry.getText());
        // With no filters, the list is reloaded only when DataTransmit.isRecoverAll asks for it,
        // and that flag is then cleared so it works once. With any filter set, page 1 is reloaded
        // on every start.
        if("".equals(cName)&&"".equals(pName)&&"".equals(bName)&&"".equals(iName)){
            if(DataTransmit.isRecoverAll){
                count=1;
                isRefreshLoad=1;
                reqInformHeadLines(true);
                DataTransmit.isRecoverAll=false;
            }
        }else{
            count=1;
            isRefreshLoad=1;
            reqInformHeadLines(true);
        }
    }

    /**
     * Opens the full filter screen with the styles data and the four current header texts.
     * screenData is null until the styles reply arrives.
     */
    private void seeAllScreen() {
        Bundle bundle=new Bundle();
        bundle.putSerializable("BUNDLE",screenData);
        Intent intent=new Intent(getActivity(), ActScreenAll.class);
        intent.putExtra("CATEGORY",textCategory.getText());
        intent.putExtra("PRODUCT",textProduct.getText());
        intent.putExtra("BRAND",textBrand.getText());
        intent.putExtra("INDUSTRY",textIndustry.getText());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 显示没有找到数据
     *
     * @param isShow
     *            true 显示 false 取反
     */
    private void isShowNoResult(boolean isShow) {
        // Shows exactly one of the list and the no-result image.
        if (isShow) {
            listview.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        } else {
            noResult.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Remembered so onStart can update its hit count when the user returns.
        detailsItem=(ZxDownload) myAdapter.getItem(position);
        // Items with table type 4 open the download details screen; every other type opens the
        // headlines details screen. Both receive the item's id and table type.
        if(detailsItem.getTableType()==4){
            Intent intent=new Intent(getActivity(), ActDownloadDetaills.class);
            intent.putExtra("ID",detailsItem.getId());
            intent.putExtra("TABLE_TYPE",detailsItem.getTableType());
            startActivity(intent);
        }else{
            Intent intent = new Intent(getActivity(), ActHeadLinesDetails.class);
            intent.putExtra("ID", detailsItem.getId());
            intent.putExtra("TABLE_TYPE", detailsItem.getTableType());
            startActivity(intent);
        }
        // Tells onStart to copy DataTransmit.browseCount into this item after the details screen
        // closes.
        isPlus1=true;
        SpUtils.setBoolean("isItemChannele",false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts an analytics page view named after this tab's title. It is paired with onPageEnd
        // in onPause.
        MobclickAgent.onPageStart(getString(R.string.zx_tab7));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page view that onResume started.
        MobclickAgent.onPageEnd(getString(R.string.zx_tab7));
    }

}
