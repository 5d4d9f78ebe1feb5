/*
 * Shows a paged, pull-to-refresh list of items filtered by product, brand and industry name, and
 * opens a detail screen for each item. Two signed asynchronous GET requests share one callback,
 * which routes each response by its request number: 10036 loads the filter options, and 10029
 * loads a page of the list. A 407 result asks for a fresh timestamp, and the resulting 10001
 * response reissues the list request. The chosen filters are mirrored in static DataTransmit
 * fields, and onStart reads them back, so changes made while the fragment was away take effect on
 * return. Any filter change resets paging to page 1.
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

/**
 * @describe 选型服务fragment
 */
public class ServicingFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Shown in place of the list when the first page comes back empty, and hidden again whenever
     * rows arrive.
     */
    @BindView(R.id.no_result)
    ImageView noResult;

    @BindView(R.id.curr_pop_position)
    LinearLayout popPosition;
    @BindView(R.id.curr_view1)
    View view1;

    @BindView(R.id.curr_layout_product)
    RelativeLayout layoutProduct;
    @BindView(R.id.curr_layout_brand)
    RelativeLayout layoutBrand;
    @BindView(R.id.curr_layout_industry)
    RelativeLayout layoutIndustry;
    @BindView(R.id.curr_layout_screen)
    RelativeLayout layoutScreen;

    @BindView(R.id.curr_text_product)
    TextView textProduct;
    @BindView(R.id.curr_text_brand)
    TextView textBrand;
    @BindView(R.id.curr_text_industry)
    TextView textIndustry;
    @BindView(R.id.curr_text_screen)
    TextView textScreen;

    @BindView(R.id.curr_imag_product)
    ImageView imagProduct;
    @BindView(R.id.curr_imag_brand)
    ImageView imagBrand;
    @BindView(R.id.curr_imag_industry)
    ImageView imagIndustry;
    @BindView(R.id.curr_imag_screen)
    ImageView imagScreen;

    @BindView(R.id.curr_listview)
    ListView listview;
    @BindView(R.id.curr_refresh)
    MaterialRefreshLayout refresh;     // 刷新加载更多

    /**
     * The 1-based page number sent with the list request. Pull-to-refresh and filter changes set
     * it to 1, load-more increments it, and a failed load-more decrements it.
     */
    private int count = 1;
    /**
     * Rows requested per page. A first page with fewer rows than this turns load-more off.
     */
    private int pagesize = 20;
    /**
     * 1 means the next list result replaces the adapter contents (refresh or filter change), and 2
     * means it is appended (load-more). Both initData and onFailureError read it.
     */
    private int isRefreshLoad = 1;      // 是否是下拉、上拉状态
    /**
     * Only pull-to-refresh sets this. initData shows the new-info toast once, after a refresh that
     * returns rows, and then clears it.
     */
    private boolean isNewMessage = false;    // 是否有最新消息
    /**
     * Until this is true, each time the tab becomes visible both the filter options and the first
     * page are requested again.
     */
    private boolean isDataLoadSuccess = false;// 网络数据加载成功
    /**
     * Set when a detail screen is opened from the list. onStart consumes it once.
     */
    private boolean isPlus1 = false;

    /**
     * Kept so onStart can copy DataTransmit.browseCount into this item's hit count after returning
     * from the detail screen.
     */
    private ZxApply detailsItem;        // ListView点击跳转到详情页，返回浏览树+1
    private ApplyAdapter myAdapter;
    private ApplyPopWindow popWindow;

    /**
     * Passed whole to the full filter screen. It and the three option lists stay null until a
     * 10036 response with result 200 is parsed, and code that reads the lists skips them while
     * they are null.
     */
    private ScreenStyle screenData;   // 筛选信息data
    private List<ProductRes> pList;
    private List<BrandRes> bList;
    private List<IndustryRes> iList;
    /**
     * An empty string means no filter on that dimension. onStartData, OnPopWindowDismiss and the
     * list request all rely on this.
     */
    private String pName = "";        // 选中的产品名称
    private String bName = "";        // 选中的品牌名称
    private String iName = "";        // 选中的行业名称

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflate, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflate.inflate(R.layout.act_zx_currency2, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // stopRefreshLoad runs whether or not the tab is visible. It checks for a null refresh
        // view because this method can be called before the views are bound.
        super.setUserVisibleHint(isVisibleToUser);
        stopRefreshLoad();
        if (isVisibleToUser) {
            DataTransmit.newsType = 10;
            initTitleBar(null);

            // Both requests are asynchronous and go to the same callback, so the filter options
            // and the first page may arrive in either order.
            if (!isDataLoadSuccess) {      // 第一次加载调用网络请求
                reqScreenStyles();
                reqInformHeadLines(true);
            }
        }
    }

    @Override
    protected void initTitleBar(View view) {

    }

    @Override
    public void initView(View v) {
        // The pop-up is anchored to the pop position layout and view1, and it reports back through
        // popListener.
        popWindow = new ApplyPopWindow(mContext, getActivity(), popPosition, view1);

        refresh.setMaterialRefreshListener(refreshListener);
        // The adapter starts without data. initData fills it with setList, or with setAllList when
        // appending.
        myAdapter = new ApplyAdapter(mContext, null);
        listview.setAdapter(myAdapter);
        listview.setOnItemClickListener(this);

        popWindow.setOnCurrencyPopStateListener(popListener);
    }

    @OnClick({R.id.curr_layout_product,
            R.id.curr_layout_brand,
            R.id.curr_layout_industry,
            R.id.curr_layout_screen,
    })
    public void onClick(View v) {
        // The codes 1, 2 and 3 (product, brand, industry) are the same values used by setPopData,
        // setDownStyles and the pop-up listener's what argument.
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
        }
    }

    // listview Item点击事件
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        detailsItem = (ZxApply) myAdapter.getItem(position);
        // Items of table type 4 only show a toast. isPlus1 is not set for them, so onStart leaves
        // this item's browse count alone.
        if (detailsItem.getTableType() == 4) {
            ToastUtils.showShort(mContext, "暂无 详情");
        } else {
            Intent intent = new Intent(getActivity(), ActHeadLinesDetails.class);
            intent.putExtra("ID", detailsItem.getId());
            intent.putExtra("TABLE_TYPE", detailsItem.getTableType());
            startActivity(intent);
            isPlus1 = true;
        }
        // The stored flag is cleared on every item tap, whichever branch ran.
        SpUtils.setBoolean("isItemChannele", false);
    }

    /**
     * 自行选型列表
     */
    private void reqInformHeadLines(boolean isShowDialog) {
        // The callback is bound again before each request, so the response for request number
        // 10029 is delivered to this fragment's callBack.
        okHttp.setCallBackResponse(callBack);

        String random = GKParamer.getRandom();
        // Sends the current page, page size and the three filter names. Empty names mean that
        // dimension is not filtered.
        Map<String, Object> param = ReqParam.getInstancei().getParam_10029(7, count, pagesize, pName, bName, iName);
        String url = GKParamer.getUrl("https://api.portal.example/base/api/Information/GetPaperList", param);
        // The signature is built from the same random value and parameter map that go into the
        // URL, and the random value is sent along with it.
        String sign = GKParamer.getSignParamer(random, param);
        // 10029 comes back as the request number in onResponseSuccess and onFailureError, which is
        // how the result is routed.
        OkHttpClientManager.getAsync(getContextActivity(), url, sign, random, 10029, isShowDialog);
    }

    /**
     * 筛选页所有选项接口 ( 产品名称，品牌名称，行业名称 )
     */
    private void reqScreenStyles() {
        okHttp.setCallBackResponse(callBack);

        String random = GKParamer.getRandom();
        // Requests the option lists for the three filters. Unlike the list request, it always
        // shows a loading dialog.
        Map<String, Object> param = ReqParam.getInstancei().getParam_10036(4);
        String url = GKParamer.getUrl("https://api.portal.example/base/api/Information/GetTab", param);
        String sign = GKParamer.getSignParamer(random, param);
        OkHttpClientManager.getAsync(getContextActivity(), url, sign, random, 10036, true);
    }

    // 自行选型网络请求回调
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int no) {
            stopRefreshLoad();
            switch (no) {
                // Reached after initData got a 407 and requested a timestamp. The new timestamp is
                // stored, and only the list request is reissued, without a dialog.
                case 10001:     // 时间戳有效期过期调用接口
                    SpUtils.setString("timestamp", GsonHelper.getInstance().fromJson(result, TimeStampRes.class).getTimeStamp());
                    reqInformHeadLines(false);
                    break;
                case 10029:  // 列表
                    initData(result);
                    // The flag is set for any 10029 response that reaches here, whatever result
                    // code initData found in it.
                    isDataLoadSuccess = true;
                    break;
                case 10036: // 顶部筛选项data
                    setScreen(result);
                    break;
            }
        }

        @Override
        public void onFailureError(String errorMsg, int reqNo) {
            stopRefreshLoad();
            // Undoes the increment made by onRefreshLoadMore, so the next load-more asks for the
            // same page again. For example, if page 3 fails, count returns to 2 and the next
            // attempt requests page 3.
            if (reqNo == 10029 && isRefreshLoad == 2) {
                count--;
            }
        }
    };

    private MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // Pull-down restarts at page 1 in replace mode and asks initData to show the new-info
            // toast.
            count = 1;
            isRefreshLoad = 1;
            isNewMessage = true;
            reqInformHeadLines(false);
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            // For example, after page 1 has loaded, count becomes 2 and the returned rows are
            // appended to the list.
            count++;
            isRefreshLoad = 2;
            reqInformHeadLines(false);
        }
    };

    private ApplyPopWindow.OnCurrencyPopStateListener popListener = new ApplyPopWindow.OnCurrencyPopStateListener() {
        @Override
        public void OnPopWindowConfirm(String name, int what) {
            // what identifies the dimension: 1 is product, 2 is brand and 3 is industry. Each
            // branch stores the name both locally and in DataTransmit, highlights the label, hides
            // its arrow and reloads from page 1.
            if (what == 1) {
                pName = name;
                DataTransmit.pName4 = pName;
                textProduct.setText(name);
                textProduct.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
                imagProduct.setVisibility(View.GONE);

                count = 1;
                isRefreshLoad = 1;
                reqInformHeadLines(true);
            } else if (what == 2) {
                bName = name;
                DataTransmit.bName4 = bName;
                textBrand.setText(name);
                textBrand.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
                imagBrand.setVisibility(View.GONE);

                count = 1;
                isRefreshLoad = 1;
                reqInformHeadLines(true);
            } else if (what == 3) {
                iName = name;
                DataTransmit.iName4 = iName;
                textIndustry.setText(name);
                textIndustry.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
                imagIndustry.setVisibility(View.GONE);

                count = 1;
                isRefreshLoad = 1;
                reqInformHeadLines(true);
            }
        }

        @Override
        public void OnPopWindowReset(int what) {
            if (what == 1) {
                pName = "";
                DataTransmit.pName4 = pName;
                textProduct.setText(getResources().getString(R.string.product));
                textProduct.setTextColor(ContextCompat.getColor(mContext, R.color.ash3));
                imagProduct.setVisibility(View.VISIBLE);
            } else if (what == 2) {
                bName = "";
                DataTransmit.bName4 = bName;
                textBrand.setText(getResources().getString(R.string.brand));
                textBrand.setTextColor(ContextCompat.getColor(mContext, R.color.ash3));
                imagBrand.setVisibility(View.VISIBLE);
            } else if (what == 3) {
                iName = "";
                DataTransmit.iName4 = iName;
                textIndustry.setText(getResources().getString(R.string.industry));
                textIndustry.setTextColor(ContextCompat.getColor(mContext, R.color.ash3));
                imagIndustry.setVisibility(View.VISIBLE);
            }

            count = 1;
            isRefreshLoad = 1;
            reqInformHeadLines(true);
        }

        @Override
        public void OnPopWindowDismiss(String name, int what) {
            // recoveryDefault greys all three labels, which also undoes the opened style from
            // setDownStyles. Then every dimension that still holds a selection is highlighted
            // again.
            recoveryDefault();
            if (!"".equals(pName)) {
                textProduct.setText(pName);
                textProduct.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
                imagProduct.setVisibility(View.GONE);
            }
            if (!"".equals(bName)) {
                textBrand.setText(bName);
                textBrand.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
                imagBrand.setVisibility(View.GONE);
            }
            if (!"".equals(iName)) {
                textIndustry.setText(iName);
                textIndustry.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
                imagIndustry.setVisibility(View.GONE);
            }
        }

        @Override
        public void OnOpenAllScreen() {
            // Opens the full filter screen and closes the pop-up.
            seeAllScreen();
            popWindow.dismiss();
        }
    };

    // 列表解析
    private void initData(String result) {
        ZxApplyRes zxCurrencyRes = GsonHelper.getInstance().fromJson(result, ZxApplyRes.class);
        // Nothing happens if the parsed response is null, or if its result code is neither 200 nor
        // 407.
        if (zxCurrencyRes != null) {
            if (zxCurrencyRes.getResult() == 200) {
                List<ZxApply> dataList = zxCurrencyRes.getData();
                // An empty first page shows the no-result image. An empty later page means the end
                // of the data, so load-more is turned off and the no-more toast is shown.
                if (dataList.size() == 0 && count == 1) {
                    isShowNoResult(true);
                } else if (dataList.size() == 0 && count != 1) {
                    refresh.setLoadMore(false);
                    ToastUtils.showShort(mContext, R.string.no_more);
                } else {
                    // isRefreshLoad decides whether the rows replace the list or are appended to
                    // it.
                    if (isRefreshLoad == 1) {
                        myAdapter.setList(dataList);
                    } else {
                        myAdapter.setAllList(dataList);
                    }

                    if (isNewMessage) {
                        ToastUtils.showShort(mContext, getString(R.string.new_info));
                        isNewMessage = false;
                    }

                    isShowNoResult(false);
                    // Example: a first page of 15 rows turns load-more off, and a first page of 20
                    // turns it on. Any non-empty later page leaves load-more on, so paging ends
                    // only when an empty page arrives.
                    if (dataList.size() != pagesize && count == 1) {
                        refresh.setLoadMore(false);
                    } else {
                        refresh.setLoadMore(true);
                    }
                }

            } else if (zxCurrencyRes.getResult() == 407) {   // 时间戳有效期过期
                // The expired timestamp is refreshed through the shared callback. Its 10001
                // response stores the new value and reissues the list request.
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(getActivity(), okHttp);
            }
        }
    }

    // 顶部下拉筛选解析
    private void setScreen(String result) {
        ScreenStyleRes styleRes = GsonHelper.getInstance().fromJson(result, ScreenStyleRes.class);
        // On result 200, keeps the whole data for the full filter screen and its three lists for
        // the pop-up. Any other code leaves the previously stored lists unchanged.
        if (styleRes.getResult() == 200) {
            screenData = styleRes.getData();
            pList = screenData.getCategoryName();
            bList = screenData.getBrandName();
            iList = screenData.getIndustryName();
        }
    }

    /**
     * 为顶部下拉筛选传递数据
     *
     * @param postion
     */
    private void setPopData(int postion) {
        // If a dimension's options have not loaded yet, the pop-up is still styled and shown with
        // whatever list it held before.
        switch (postion) {
            case 1:
                if (pList != null) {
                    // Passes only the list for the opened dimension, plus the current text of all
                    // three labels.
                    popWindow.setList(pList, null, null, 1,
                            (String) textProduct.getText(), (String) textBrand.getText(), (String) textIndustry.getText());
                }
                setDownStyles(1);
                popWindow.showPopWindown();
                break;
            case 2:
                if (bList != null) {
                    popWindow.setList(null, bList, null, 2,
                            (String) textProduct.getText(), (String) textBrand.getText(), (String) textIndustry.getText());
                }
                setDownStyles(2);
                popWindow.showPopWindown();
                break;

            case 3:
                if (iList != null) {
                    popWindow.setList(null, null, iList, 3,
                            (String) textProduct.getText(), (String) textBrand.getText(), (String) textIndustry.getText());
                }
                setDownStyles(3);
                popWindow.showPopWindown();
                break;
        }
    }

    // 停止刷新加载动画
    private void stopRefreshLoad() {
        if (refresh != null) {
            // All three finish calls are made, so whichever animation is running, refresh or
            // load-more, is stopped.
            refresh.finishRefreshing();
            refresh.finishRefresh();
            refresh.finishRefreshLoadMore();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs only once per detail screen opened from this list. Items of table type 4 never
        // set isPlus1, so they are skipped.
        if (detailsItem != null && isPlus1) {
            detailsItem.setHit(DataTransmit.browseCount);
            myAdapter.notifyDataSetChanged();
            isPlus1 = false;
        }
        // Runs on every start, including the first one, and brings the filters and pop-up back in
        // line with DataTransmit.
        onStartData();
    }

    // 所有选项恢复默认的灰色
    public void recoveryDefault() {
        // Resets all three filter tabs to the default look. OnPopWindowDismiss calls this before
        // highlighting the tabs that have a selection.
        ToolUtil.setDefaultColor(mContext, layoutProduct, textProduct, imagProduct);
        ToolUtil.setDefaultColor(mContext, layoutBrand, textBrand, imagBrand);
        ToolUtil.setDefaultColor(mContext, layoutIndustry, textIndustry, imagIndustry);
    }

    /**
     * 所有选项向下所使用的背景和颜色
     *
     * @param styles
     */
    private void setDownStyles(int styles) {
        switch (styles) {
            case 1:
                ToolUtil.setDownColor(mContext, layoutProduct, textProduct, imagProduct, styles);
                break;
            case 2:
                ToolUtil.setDownColor(mContext, layoutBrand, textBrand, imagBrand, styles);
                break;
            case 3:
                ToolUtil.setDownColor(mContext, layoutIndustry, textIndustry, imagIndustry, styles);
                break;
        }
    }

    private void onStartData() {
        // The DataTransmit fields are also written by the pop-up callbacks, so these values are
        // the last selection made wherever it came from.
        pName = DataTransmit.pName4;
        bName = DataTransmit.bName4;
        iName = DataTransmit.iName4;
        // Marks as selected each option whose name equals the chosen product and clears the rest.
        // If no option name matches, none is marked, but the label still shows the chosen name.
        if (!"".equals(pName) && pList != null) {
            for (int i = 0; i < pList.size(); i++) {
                if (pName.equals(pList.get(i).getName())) {
                    pList.get(i).setSelect(true);
                } else {
                    pList.get(i).setSelect(false);
                }
            }
            textProduct.setText(pName);
            textProduct.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
            imagProduct.setVisibility(View.GONE);
        } else {
            // With no product chosen, or with options not yet loaded, every option is cleared and
            // the label returns to its default text and colour.
            if (pList != null) {
                for (int i = 0; i < pList.size(); i++) {
                    pList.get(i).setSelect(false);
                }
            }
            textProduct.setText(getResources().getString(R.string.product));
            textProduct.setTextColor(ContextCompat.getColor(mContext, R.color.ash3));
            imagProduct.setVisibility(View.VISIBLE);
        }

        // The brand options are synced the same way as the product options above.
        if (!"".equals(bName) && bList != null) {
            for (int i = 0; i < bList.size(); i++) {
                if (bName.equals(bList.get(i).getName())) {
                    bList.get(i).setSelect(true);
                } else {
                    bList.get(i).setSelect(false);
                }
            }
            textBrand.setText(bName);
            textBrand.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
            imagBrand.setVisibility(View.GONE);
        } else {
            if (bList != null) {
                for (int i = 0; i < bList.size(); i++) {
                    bList.get(i).setSelect(false);
                }
            }
            textBrand.setText(getResources().getString(R.string.brand));
            textBrand.setTextColor(ContextCompat.getColor(mContext, R.color.ash3));
            imagBrand.setVisibility(View.VISIBLE);
        }

        // The industry options are synced the same way as the product options above.
        if (!"".equals(iName) && iList != null) {
            for (int i = 0; i < iList.size(); i++) {
                if (iName.equals(iList.get(i).getName())) {
                    iList.get(i).setSelect(true);
                } else {
                    iList.get(i).setSelect(false);
                }
            }
            textIndustry.setText(iName);
            textIndustry.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
            imagIndustry.setVisibility(View.GONE);
        } else {
            if (iList != null) {
                for (int i = 0; i < iList.size(); i++) {
                    iList.get(i).setSelect(false);
                }
            }
            textIndustry.setText(getResources().getString(R.string.industry));
            textIndustry.setTextColor(ContextCompat.getColor(mContext, R.color.ash3));
            imagIndustry.setVisibility(View.VISIBLE);
        }

        // Pushes the re-marked lists and the updated label text back into the pop-up.
        if (pList != null) {
            popWindow.setList(pList, null, null, 1, (String) textProduct.getText(), (String) textBrand.getText(), (String) textIndustry.getText());
        }
        if (bList != null) {
            popWindow.setList(null, bList, null, 2, (String) textProduct.getText(), (String) textBrand.getText(), (String) textIndustry.getText());
        }
        if (iList != null) {
            popWindow.setList(null, null, iList, 3, (String) textProduct.getText(), (String) textBrand.getText(), (String) textIndustry.getText());
        }

        // With no filter active, the list reloads only when DataTransmit.isRecoverAll4 is set, and
        // the flag is then cleared so the reload happens once. With any filter active, page 1
        // reloads on every start. For example, returning from a detail screen while a brand is
        // chosen reloads the list.
        if ("".equals(pName) && "".equals(bName) && "".equals(iName)) {
            if (DataTransmit.isRecoverAll4) {
                count = 1;
                isRefreshLoad = 1;
                reqInformHeadLines(true);

                DataTransmit.isRecoverAll4 = false;
            }
        } else {
            count = 1;
            isRefreshLoad = 1;
            reqInformHeadLines(true);
        }
    }

    /**
     * 筛选
     */
    private void seeAllScreen() {
        Bundle bundle = new Bundle();
        // screenData is null until the filter options load, and it is passed along either way.
        bundle.putSerializable("BUNDLE", screenData);

        Intent intent = new Intent(getActivity(), ActApplyScreenAll.class);
        // Passes the three labels' current text, which is either the chosen name or the default
        // label.
        intent.putExtra("PRODUCT", textProduct.getText());
        intent.putExtra("BRAND", textBrand.getText());
        intent.putExtra("INDUSTRY", textIndustry.getText());
        intent.putExtra("TYPE", 4);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 没有数据显示暂无数据视图
     */
    private void isShowNoResult(boolean isShow) {
        // Only one of the list and the no-result image is visible at a time.
        if (isShow) {
            listview.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        } else {
            noResult.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so each visible period is
        // recorded as one page view.
        MobclickAgent.onPageStart(getString(R.string.zx_tab11));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.zx_tab11));
    }
}
