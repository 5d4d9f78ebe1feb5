/*
 * Shows a pull-to-refresh, paged list of information items that can be narrowed by three optional
 * names: product, brand and industry. The first time the fragment becomes visible it asks for the
 * filter options (request code 10036) and the first page (10029). A single callBack routes every
 * response by its code. Filter choices arrive from ApplyPopWindow through popListener, while
 * refreshListener drives paging through count and isRefreshLoad. The chosen names are also written
 * to DataTransmit, so onStart can restore them, mark the matching options and reload page 1 after
 * another screen has been shown.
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
 * Fragment for the list screen; it is also the list's item-click listener, opening a detail screen
 * for each row except those with table type 4.
 */
public class UseFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.curr_layout_product)
    RelativeLayout layoutProduct;               // 产品部分布局
    @BindView(R.id.curr_text_product)
    TextView textProduct;                       // 产品
    @BindView(R.id.curr_imag_product)
    ImageView imagProduct;                      // 产品三角形

    @BindView(R.id.curr_layout_brand)
    RelativeLayout layoutBrand;                 // 品牌部分布局
    @BindView(R.id.curr_text_brand)
    TextView textBrand;                         // 品牌
    @BindView(R.id.curr_imag_brand)
    ImageView imagBrand;                        // 品牌三角形

    @BindView(R.id.curr_layout_industry)
    RelativeLayout layoutIndustry;              // 行业部分布局
    @BindView(R.id.curr_text_industry)
    TextView textIndustry;                      // 行业
    @BindView(R.id.curr_imag_industry)
    ImageView imagIndustry;                     // 行业三角形

    @BindView(R.id.curr_layout_screen)
    RelativeLayout layoutScreen;                // 筛选部分布局
    @BindView(R.id.curr_text_screen)
    TextView textScreen;                        // 筛选
    @BindView(R.id.curr_imag_screen)
    ImageView imagScreen;                       // 筛选按钮

    @BindView(R.id.no_result)
    ImageView noResult;                         // 无数据加载

    @BindView(R.id.curr_pop_position)
    LinearLayout popPosition;                   // 筛选全部布局的定位View
    @BindView(R.id.curr_refresh)
    MaterialRefreshLayout refresh;              // 下拉刷新控件容器
    @BindView(R.id.curr_listview)
    ListView listview;
    @BindView(R.id.curr_view1)
    View view1;

    private ApplyPopWindow popWindow;
    private ApplyAdapter myAdapter;
    private ZxApply detailsItem;                // 当前咨询Item
    /**
     * Page number sent with each list request, starting at 1. Refresh and filter changes reset it
     * to 1, load-more raises it by one, and a failed load-more lowers it again.
     */
    private int count = 1;
    /**
     * Rows per page. A page returning exactly this many rows keeps load-more enabled.
     */
    private int pagesize = 20;
    /**
     * initData reads this to either replace the adapter's list (1) or append to it (2).
     */
    private int isRefreshLoad = 1;           // 是否是刷新[1]或是加载更多[2]
    private boolean isNewMessage = false;    // 是否弹出消息条数更新的吐司
    /**
     * Set once any 10029 response arrives; from then on setUserVisibleHint no longer repeats the
     * initial requests.
     */
    private boolean isDataLoadSuccess = false; // 是否数据加载成功
    /**
     * onStart uses this to copy DataTransmit.browseCount into detailsItem's hit count.
     */
    private boolean isPlus1 = false;         // 点击Item返回时是否 刷新 浏览数加1
    /**
     * Current filter names; an empty string marks that dimension as unfiltered. Each is mirrored
     * in DataTransmit.pName3, bName3 or iName3.
     */
    private String pName = "";
    private String bName = "";
    private String iName = "";

    /**
     * Stays null until a 10036 response with result 200 arrives; seeAllScreen passes it on as it
     * is.
     */
    private ScreenStyle screenData;                 // 筛选数据全部返回数据
    /**
     * Option lists taken from screenData. While they are null, setPopData and onStartData skip
     * handing them to the pop window.
     */
    private List<ProductRes> pList;
    private List<BrandRes> bList;
    private List<IndustryRes> iList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_zx_currency2, container, false);
        // Binding must happen before initView, which uses popPosition, view1, refresh and
        // listview.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    /**
     * Called by the hosting pager as the page is shown or hidden. Any running spinner is stopped
     * either way; stopRefreshLoad checks refresh for null because this can be called before the
     * view exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        stopRefreshLoad();
        if (isVisibleToUser) {
            DataTransmit.newsType = 9;
            initTitleBar(null);
            // Only the first visible pass (or passes before any list response) loads both the
            // filter tabs and page 1; later visits keep the current list.
            if (!isDataLoadSuccess) {
                reqScreenStyles();
                reqInformHeadLines(false);
            }
        }
    }

    @Override
    protected void initTitleBar(View view) {

    }

    @Override
    public void initView(View view) {
        // The pop window is anchored on popPosition and view1, and reports confirm, reset, dismiss
        // and open-all events to popListener.
        popWindow = new ApplyPopWindow(mContext, getActivity(), popPosition, view1);
        refresh.setMaterialRefreshListener(refreshListener);
        // The adapter starts with no list; initData fills it through setList or setAllList.
        myAdapter = new ApplyAdapter(mContext, null);
        listview.setAdapter(myAdapter);
        listview.setOnItemClickListener(this);
        popWindow.setOnCurrencyPopStateListener(popListener);
    }

    /**
     * The three header tabs open the pop window for types 1, 2 and 3; these are the same type
     * codes popListener receives back.
     */
    @OnClick({R.id.curr_layout_product, R.id.curr_layout_brand, R.id.curr_layout_industry, R.id.curr_layout_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.curr_layout_product:
                setPopData(1);
                break;
            case R.id.curr_layout_brand:
                setPopData(2);
                break;
            case R.id.curr_layout_industry:
                setPopData(3);
                break;
            case R.id.curr_layout_screen:    // 查看所有筛选
                seeAllScreen();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Rows with table type 4 only show a toast. Other rows start ActHeadLinesDetails with
        // their ID and table type, and set isPlus1 so the row's hit count is refreshed on return.
        detailsItem = (ZxApply) myAdapter.getItem(position);
        if (detailsItem.getTableType() == 4) {
            ToastUtils.showShort(mContext, "暂无 详情");
        } else {
            Intent intent = new Intent(getActivity(), ActHeadLinesDetails.class);
            intent.putExtra("ID", detailsItem.getId());
            intent.putExtra("TABLE_TYPE", detailsItem.getTableType());
            startActivity(intent);
            isPlus1 = true;
        }
        // This preference is cleared on every click, whether or not details were opened.
        SpUtils.setBoolean("isItemChannele", false);
    }

    /**
     * 展示数据
     *
     * @param isShowDialog 是否显示加载对话框
     */
    private void reqInformHeadLines(boolean isShowDialog) {
        // The callback is registered on the inherited okHttp before each send, so the reply
        // reaches callBack, where code 10029 routes it to initData.
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        // Parameters carry the current page, the page size and the three filter names, so every
        // filter change must also reset count to start from page 1.
        Map<String, Object> map = ReqParam.getInstancei().getParam_10029(6, count, pagesize, pName, bName, iName);
        String url = GKParamer.getUrl("https://api.newsfeed.example/base/api/Information/GetPaperList", map);
        // The signature is built from the same random value and parameter map that go into the
        // request, so all three must come from this one call.
        String sign = GKParamer.getSignParamer(random, map);
        OkHttpClientManager.getAsync(getContextActivity(), url, sign, random, 10029, isShowDialog);
    }

    /**
     * 请求筛选的标题数据
     */
    private void reqScreenStyles() {
        // Uses the same callBack; code 10036 sends the reply to setScreen. A loading dialog is
        // shown for this request.
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> map = ReqParam.getInstancei().getParam_10036(4);
        String url = GKParamer.getUrl("https://api.newsfeed.example/base/api/Information/GetTab", map);
        String sign = GKParamer.getSignParamer(random, map);
        OkHttpClientManager.getAsync(getContextActivity(), url, sign, random, 10036, true);
    }

    /**
     * Parses a page response. Result 200 updates the list, result 407 triggers a timestamp
     * request, and other codes or a null parse leave the screen unchanged.
     */
    private void initData(String result) {
        ZxApplyRes zxCurrencyRes = GsonHelper.getInstance().fromJson(result, ZxApplyRes.class);
        if (zxCurrencyRes != null) {
            if (zxCurrencyRes.getResult() == 200) {
                List<ZxApply> dataList = zxCurrencyRes.getData();
                // An empty first page swaps the list for the no-result image. An empty later page
                // turns off load-more and shows a toast, with the existing rows kept.
                if (dataList.size() == 0 && count == 1) {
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
                    if (isNewMessage) {
                        ToastUtils.showShort(mContext, getString(R.string.new_info));
                        isNewMessage = false;
                    }
                    isShowNoResult(false);
                    // Load-more stays on when the page is full or past page 1. For example, a
                    // first page of 20 rows turns it on and one of 7 rows turns it off. Page 3
                    // with 5 rows keeps it on, and the next load-more then gets an empty page and
                    // turns it off.
                    if (dataList.size() == pagesize || count != 1) {
                        refresh.setLoadMore(true);
                    } else {
                        refresh.setLoadMore(false);
                    }
                }
            } else if (zxCurrencyRes.getResult() == 407) {
                // The callback is set again because the timestamp reply comes back through
                // callBack as code 10001, which stores the timestamp and repeats the page request.
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(getActivity(), okHttp);
            }
        }
    }

    /**
     * Only a 200 result replaces screenData and the three option lists; any other result keeps the
     * previous ones.
     */
    private void setScreen(String result) {
        ScreenStyleRes styleRes = GsonHelper.getInstance().fromJson(result, ScreenStyleRes.class);
        if (styleRes.getResult() == 200) {
            screenData = styleRes.getData();
            pList = screenData.getCategoryName();
            bList = screenData.getBrandName();
            iList = screenData.getIndustryName();
        }
    }

    /**
     * 根据类型设置并弹出筛选窗口
     */
    private void setPopData(int type) {
        switch (type) {
            case 1:
                if (pList != null) {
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

    /**
     * 网络请求响应监听器
     */
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            stopRefreshLoad();
            switch (what) {
                case 10001:
                    TimeStampRes timeStampRes = GsonHelper.getInstance().fromJson(result, TimeStampRes.class);
                    // The stored timestamp is read back from SpUtils when later requests are
                    // built, so the page request is repeated only after it is saved.
                    SpUtils.setString("timestamp", timeStampRes.getTimeStamp());
                    reqInformHeadLines(false);
                    break;
                case 10029:
                    initData(result);
                    // This is set for any parsed reply, including result codes other than 200.
                    isDataLoadSuccess = true;
                    break;
                case 10036:
                    setScreen(result);
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {
            // A failed request stops the spinners. A failed load-more steps count back so the
            // same page is requested again. The list and flags stay as they were.
            stopRefreshLoad();
            if (what == 10029 && isRefreshLoad == 2 && count > 1) {
                count--;
            }
        }
    };

    /**
     * 刷新数据监听
     */
    private MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        // A pull-down restarts at page 1 in replace mode and asks initData to show the new-info
        // toast once the rows arrive.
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
     * 筛选弹窗状态监听
     */
    private ApplyPopWindow.OnCurrencyPopStateListener popListener = new ApplyPopWindow.OnCurrencyPopStateListener() {
        @Override
        public void OnPopWindowConfirm(String name, int type) {    // 根据筛选条件 筛选显示数据
            if (type == 1) {
                pName = name;
                DataTransmit.pName3 = pName;
                textProduct.setText(name);
                textProduct.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
                imagProduct.setVisibility(View.GONE);

                count = 1;
                isRefreshLoad = 1;
                reqInformHeadLines(true);
            } else if (type == 2) {
                bName = name;
                DataTransmit.bName3 = bName;
                textBrand.setText(name);
                textBrand.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
                imagBrand.setVisibility(View.GONE);

                count = 1;
                isRefreshLoad = 1;
                reqInformHeadLines(true);
            } else if (type == 3) {
                iName = name;
                DataTransmit.iName3 = iName;
                textIndustry.setText(name);
                textIndustry.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
                imagIndustry.setVisibility(View.GONE);

                count = 1;
                isRefreshLoad = 1;
                reqInformHeadLines(true);
            }
        }

        @Override
        public void OnPopWindowReset(int type) {
            if (type == 1) {
                pName = "";
                DataTransmit.pName3 = pName;
                textProduct.setText(getResources().getString(R.string.product));
                textProduct.setTextColor(ContextCompat.getColor(mContext, R.color.ash3));
                imagProduct.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                bName = "";
                DataTransmit.bName3 = bName;
                textBrand.setText(getResources().getString(R.string.brand));
                textBrand.setTextColor(ContextCompat.getColor(mContext, R.color.ash3));
                imagBrand.setVisibility(View.VISIBLE);
            } else if (type == 3) {
                iName = "";
                DataTransmit.iName3 = iName;
                textIndustry.setText(getResources().getString(R.string.industry));
                textIndustry.setTextColor(ContextCompat.getColor(mContext, R.color.ash3));
                imagIndustry.setVisibility(View.VISIBLE);
            }
            count = 1;
            isRefreshLoad = 1;
            reqInformHeadLines(true);
        }

        @Override
        public void OnPopWindowDismiss(String name, int type) {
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
            seeAllScreen();
            popWindow.dismiss();
        }

    };

    /**
     * All three finish calls run so that a refresh or load-more spinner stops, whichever one was
     * active.
     */
    private void stopRefreshLoad() {
        if (refresh != null) {
            refresh.finishRefreshing();
            refresh.finishRefresh();
            refresh.finishRefreshLoadMore();
        }
    }

    /**
     * After returning from the detail screen, the clicked row's hit count is set from
     * DataTransmit.browseCount and the list is redrawn. The isPlus1 flag makes this happen only
     * once per click.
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
     * Puts all three headers back to their unpressed look through ToolUtil.
     */
    public void recoveryDefault() {
        ToolUtil.setDefaultColor(mContext, layoutProduct, textProduct, imagProduct);
        ToolUtil.setDefaultColor(mContext, layoutBrand, textBrand, imagBrand);
        ToolUtil.setDefaultColor(mContext, layoutIndustry, textIndustry, imagIndustry);
    }

    /**
     * Gives one header its pressed look; values other than 1 to 3 change nothing.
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

    /**
     * 为保持筛选条件 实时更新
     */
    private void onStartData() {
        pName = DataTransmit.pName3;
        bName = DataTransmit.bName3;
        iName = DataTransmit.iName3;
        // For example, with pName "X" and options A and X, X is selected, A is deselected, and the
        // header shows "X" in yellow.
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
            if (pList != null) {
                for (int i = 0; i < pList.size(); i++) {
                    pList.get(i).setSelect(false);
                }
            }
            textProduct.setText(getResources().getString(R.string.product));
            textProduct.setTextColor(ContextCompat.getColor(mContext, R.color.ash3));
            imagProduct.setVisibility(View.VISIBLE);
        }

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
        // Each loaded list is pushed back to the pop window with the updated header texts, so its
        // selections match the headers.
        if (pList != null) {
            popWindow.setList(pList, null, null, 1,
                    (String) textProduct.getText(), (String) textBrand.getText(), (String) textIndustry.getText());
        }
        if (bList != null) {
            popWindow.setList(null, bList, null, 2,
                    (String) textProduct.getText(), (String) textBrand.getText(), (String) textIndustry.getText());
        }
        if (iList != null) {
            popWindow.setList(null, null, iList, 3,
                    (String) textProduct.getText(), (String) textBrand.getText(), (String) textIndustry.getText());
        }

        // When any filter is active, every onStart reloads page 1 with a dialog. With none active,
        // a reload happens only if isRecoverAll3 is set, and the flag is cleared so it triggers
        // once.
        if (!("".equals(pName)) || !("".equals(bName)) || !("".equals(iName))) {
            count = 1;
            isRefreshLoad = 1;
            reqInformHeadLines(true);
        } else {
            if (DataTransmit.isRecoverAll3) {
                count = 1;
                isRefreshLoad = 1;
                reqInformHeadLines(true);
                DataTransmit.isRecoverAll3 = false;
            }
        }
    }

    /**
     * 查看所有的筛选
     */
    private void seeAllScreen() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE", screenData);
        Intent intent = new Intent(getActivity(), ActApplyScreenAll.class);
        intent.putExtra("PRODUCT", textProduct.getText());
        intent.putExtra("BRAND", textBrand.getText());
        intent.putExtra("INDUSTRY", textIndustry.getText());
        intent.putExtra("TYPE", 3);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Shows either the list or the no-result image, never both.
     */
    private void isShowNoResult(boolean isShow) {
        if (isShow) {
            listview.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        } else {
            noResult.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Umeng page tracking starts on resume and ends on pause under the same page name, so the two
     * calls stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getString(R.string.zx_tab10));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.zx_tab10));
    }
}
