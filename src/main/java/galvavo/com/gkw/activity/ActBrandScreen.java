/*
 * Shows the series list filtered by the chosen brand and the chosen chain of category parameters,
 * and lets the user drop either filter by tapping its tag. The filter state lives outside the
 * activity. The brand id and name are kept in SpUtils preferences, and the parameter chain is kept
 * in the static ModelSelectionConstant.myModelSelectionList. The screens opened from onClick can
 * change this state, and onStart redraws it and reloads page 1. Every request goes through
 * reqBrandScreen, and its 10067 response reaches callBack and then setData. The count and
 * isRefreshLoad fields carry paging state between the load-more listener, the failure handler and
 * setData.
 */
package galvavo.com.gkw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.BrandScreenAdapter;
import galvavo.com.gkw.adapter.BrandScreenAdapter2;
import galvavo.com.gkw.adapter.SerieslistAdapter;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.ModelSelectionConstant;
import galvavo.com.gkw.model.ParametersRes;
import galvavo.com.gkw.model.SerieslistModelRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.LogUtils;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.view.MyListView;
import galvavo.com.gkw.view.tagFlow.FlowTagLayout;
import galvavo.com.gkw.view.tagFlow.OnTagClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 系列 筛选界面
 *
 */

public class ActBrandScreen extends BaseActivity {
    @BindView(R.id.brand_flow_layout)
    FlowTagLayout brandFlowLayout;
    @BindView(R.id.parameter_flow_layout)
    FlowTagLayout parameterFlowLayout;
    /**
     * Filled by setScreenData with a list holding only the stored brand name, so this layout shows
     * at most one tag; tapping it clears the brand.
     */
    private BrandScreenAdapter<String> mBrandTagAdapter; //品牌TagAdapter
    /**
     * Mirrors ModelSelectionConstant.myModelSelectionList in selection order, so a tag's position
     * equals its index in that list; deleteParameter relies on this.
     */
    private BrandScreenAdapter2<ParametersRes.DataBean.CategorySetListBean> mParameterTagAdapter; //参数TagAdapter
    @BindView(R.id.current_brand_whole)
    LinearLayout currentBrandWhole;
    @BindView(R.id.current_parameter_whole)
    LinearLayout currentParameterWhole;
    @BindView(R.id.screen_more)
    Button screenMore;
    /**
     * Cached copy of the brand_id preference, re-read in initView and on every reqBrandScreen
     * call; setScreenData checks it to decide whether the more-models button may show.
     */
    private int brandId;
    @BindView(R.id.parameter_imageview)
    ImageView imageview;
    @BindView(R.id.parameter_listview)
    MyListView listview;
    /**
     * 1-based number of the last requested page; load-more increments it before asking for a page,
     * and a failed load-more rolls it back.
     */
    private int count = 1;
    private int pageSize = 10;
    /**
     * 1 means the next result replaces the adapter list; 2 means it is appended as a further page.
     */
    private int isRefreshLoad = 1;
    @BindView(R.id.screen_refresh)
    MaterialRefreshLayout refresh;
    private SerieslistAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_brand_screen);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText("筛选");
    }

    @Override
    public void initView() {
        brandId = SpUtils.getInt("brand_id");
        refresh.setMaterialRefreshListener(refreshListener);
        refresh.isUpRefresh(false);
        mBrandTagAdapter = new BrandScreenAdapter<>(this);
        brandFlowLayout.setAdapter(mBrandTagAdapter);
        brandFlowLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                deleteBrand();
            }
        });
        mParameterTagAdapter = new BrandScreenAdapter2<>(this);
        parameterFlowLayout.setAdapter(mParameterTagAdapter);
        parameterFlowLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                deleteParameter(position);
            }
        });
        // Starts with no list; setData fills it through setList for a first page or setAllList for
        // a later one.
        myAdapter = new SerieslistAdapter(mContext, null);
        listview.setAdapter(myAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SerieslistModelRes.DataBean.ProductsListBean item = (SerieslistModelRes.DataBean.ProductsListBean) myAdapter.getItem(position);
                Intent intent = new Intent(ActBrandScreen.this, ActHotBrandDetails.class);
                intent.putExtra("PRODUCTS_ID",item.getProductsID());
                startActivity(intent);
            }
        });
    }

    /**
     * Runs every time the screen comes back, so changes made on the filter screens are redrawn and
     * page 1 is fetched again with them.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setScreenData();
        reqBrandScreen(1, pageSize);
    }

    @OnClick({R.id.screen_btn1, R.id.screen_btn2, R.id.screen_btn3, R.id.screen_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.screen_btn1:
                toActivity(ActSearchSeries.class);
                break;
            case R.id.screen_btn2:
                toActivity(ActSelectedParameters.class);
                break;
            case R.id.screen_btn3:
                toActivity(ActSelectBrand.class);
                break;
            case R.id.screen_more:
                Intent intent = new Intent(this, ActMoreModels.class);
                // Sends the deepest selected category, or 0 when none is selected.
                intent.putExtra("CATEGORY_ID",getCategoryId());
                intent.putExtra("BRAND_ID",SpUtils.getInt("brand_id"));
                startActivity(intent);
                break;
        }
    }

    //获取系列
    private void reqBrandScreen(int index, int pagesize) {
        // Resetting here also covers a tag deleted in the middle of paging: count drops to 1, so
        // the next load-more asks for page 2 of the new filter.
        if (index == 1) { count = 1; isRefreshLoad = 1; } // a first page replaces the list
        LogUtils.v(getCategoryId()+"===========请求系列列表==============="+brandId);
        // Re-read so that a brand cleared by deleteBrand, or chosen on another screen, is used in
        // the request.
        brandId = SpUtils.getInt("brand_id");
        // The callback is set before each request so that the response, tagged with request code
        // 10067, reaches callBack.
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> map = ReqParam.getInstancei()
                .getParam_10057(index, pagesize, getCategoryId(),brandId);
        String url = GKParamer.getUrl("https://api.vendor.example/base/api/Select/GetSelectProductsList", map);
        // The signature is computed from the same random value and parameter map that go into the
        // request.
        String sign = GKParamer.getSignParamer(random, map);
        okHttp.getAsync(this, url, sign, random, 10067, true);
    }

    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {

        @Override
        public void onResponseSuccess(String result, int what) {
            // Runs first for every success so the spinner and load-more footer stop; setData may
            // turn load-more back on afterwards.
            stopRefreshLoad();
            switch (what) {
                case 10001:
                    TimeStampRes tim = GsonHelper.getInstance().fromJson(result, TimeStampRes.class);
                    SpUtils.setString("timestamp", tim.getTimeStamp());
                    break;
                case 10067:
                    SerieslistModelRes modelRes = GsonHelper.getInstance().fromJson(result, SerieslistModelRes.class);
                    setData(modelRes);
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {
            stopRefreshLoad();
            // Only a failed load-more page is undone. For example, if page 3 fails, count goes
            // back to 2 and the next swipe asks for page 3 again.
            if (what == 10067 && isRefreshLoad == 2 && count > 1) {
                count--;
            }
            // Load-more is turned back on after any failure so the user can retry by swiping.
            refresh.setLoadMore(true);
        }
    };

    //停止刷新加载
    private void stopRefreshLoad() {
        refresh.finishRefreshing();
        refresh.finishRefresh();
        refresh.finishRefreshLoadMore();
        // Load-more stays off from here until setData or the failure handler enables it again.
        refresh.setLoadMore(false);
    }

    private void setData(SerieslistModelRes modelRes) {
        // A missing response or a result other than 200 leaves the list and the empty-state image
        // as they were.
        if (modelRes == null || modelRes.getResult() != 200) {
            return;
        }
        List<SerieslistModelRes.DataBean.ProductsListBean> list = modelRes.getData().getProductsList();
        // An empty first page hides the list and shows the empty-state image instead.
        if (list.size() == 0 && count == 1) {
            listview.setVisibility(View.GONE);
            imageview.setVisibility(View.VISIBLE);
            return;
        }
        listview.setVisibility(View.VISIBLE);
        imageview.setVisibility(View.GONE);
        // An empty later page keeps the loaded items, stops load-more and shows a no-more toast.
        if (list.size() == 0 && count != 1) {
            refresh.setLoadMore(false);
            ToastUtils.showShort(mContext, R.string.no_more);
            return;
        }
        if (isRefreshLoad == 1) {
            myAdapter.setList(list);
        } else {
            myAdapter.setAllList(list);
        }
        // Load-more stays available after a full page, for example 10 items when pageSize is 10,
        // or at any time while paging past page 1; a short first page such as 7 items turns it
        // off.
        if (list.size() == pageSize || count != 1) {
            refresh.setLoadMore(true);
        } else {
            refresh.setLoadMore(false);
        }
    }

    private MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // Pull-down refresh only stops the spinner and does not ask for data again.
            stopRefreshLoad();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            // Advances the page and switches to append mode before requesting, so setData adds the
            // result to the existing items.
            count++;
            isRefreshLoad = 2;
            reqBrandScreen(count, pageSize);
        }
    };

    private void setScreenData() {
        // Returns early if it is called before initView has created the adapters.
        if (mBrandTagAdapter == null || mParameterTagAdapter == null) {
            return;
        }
        String brandName = SpUtils.getString("brand_name");//品牌信息
        List<ParametersRes.DataBean.CategorySetListBean> dataSource2 = new ArrayList<>(); //系列数据源
        List<String> dataSource1 = new ArrayList<>(); //品牌数据源
        dataSource1.clear();
        dataSource2.clear();
        // A null or empty brand name hides the brand row.
        if (brandName != null && !"".equals(brandName)) {
            dataSource1.add(brandName);
            mBrandTagAdapter.clearAndAddAll(dataSource1);
            currentBrandWhole.setVisibility(View.VISIBLE);
        } else {
            currentBrandWhole.setVisibility(View.GONE);
        }
        if (ModelSelectionConstant.myModelSelectionList != null) {
            for (int i = 0; i < ModelSelectionConstant.myModelSelectionList.size(); i++) {
                dataSource2.add(ModelSelectionConstant.myModelSelectionList.get(i));
                // Each pass overwrites the visibility, so only the last, deepest category decides
                // it. The button shows when that category has isEnd equal to 1 and a brand is
                // chosen.
                if (ModelSelectionConstant.myModelSelectionList.get(i).getIsEnd() == 1 && brandId != 0) {
                    screenMore.setVisibility(View.VISIBLE);
                } else {
                    screenMore.setVisibility(View.GONE);
                }
            }
            mParameterTagAdapter.clearAndAddAll(dataSource2);
            currentParameterWhole.setVisibility(View.VISIBLE);
        } else {
            currentParameterWhole.setVisibility(View.GONE);
        }
    }

    private void deleteBrand() {
        // Clearing the stored id makes the next reqBrandScreen send brand id 0, which drops the
        // brand from the filter.
        SpUtils.setInt("brand_id", 0);
        SpUtils.setString("brand_name", null);
        currentBrandWhole.setVisibility(View.GONE);
        screenMore.setVisibility(View.GONE);
        reqBrandScreen(1, pageSize);
    }

    private void deleteParameter(int position) {
        // Tapping the first tag discards the whole chain and reloads without a category filter.
        if (position == 0) {
            ModelSelectionConstant.myModelSelectionList = null;
            currentParameterWhole.setVisibility(View.GONE);
            screenMore.setVisibility(View.GONE);
            reqBrandScreen(1, pageSize);
        } else {
            if (ModelSelectionConstant.myModelSelectionList != null) {
                // Keeps only the entries before the tapped position. For example, tapping position
                // 2 in a chain of 4 leaves entries 0 and 1. The loop walks backwards so that
                // removing an entry does not shift the indexes it has yet to visit.
                for (int i = ModelSelectionConstant.myModelSelectionList.size() - 1; i >= 0; i--) {
                    if (i > position || i == position) {
                        ModelSelectionConstant.myModelSelectionList.remove(i);
                    }
                }
                List<ParametersRes.DataBean.CategorySetListBean> dataSource3 = new ArrayList<>(); //系列数据源
                dataSource3.clear();
                for (int i = 0; i < ModelSelectionConstant.myModelSelectionList.size(); i++) {
                    dataSource3.add(ModelSelectionConstant.myModelSelectionList.get(i));
                    // As in setScreenData, the last remaining entry decides the more button,
                    // because each pass overwrites its visibility.
                    if (ModelSelectionConstant.myModelSelectionList.get(i).getIsEnd() == 1) {
                        screenMore.setVisibility(View.VISIBLE);
                    } else {
                        screenMore.setVisibility(View.GONE);
                    }
                }
                mParameterTagAdapter.clearAndAddAll(dataSource3);
                currentParameterWhole.setVisibility(View.VISIBLE);
                //请求
                reqBrandScreen(1, pageSize);
            }
        }
    }

    /**
     * Returns the CategoryID of the last entry in the chain, which is the deepest selection. It
     * returns 0 when the list is null or empty, for example after the first parameter tag is
     * deleted.
     */
    private int getCategoryId() {
        int CategoryId = 0;
        if (ModelSelectionConstant.myModelSelectionList != null) {
            for (int i = 0; i < ModelSelectionConstant.myModelSelectionList.size(); i++) {
                if (i == ModelSelectionConstant.myModelSelectionList.size() - 1) {
                    CategoryId = ModelSelectionConstant.myModelSelectionList.get(i).getCategoryID();
                }
            }
        }
        return CategoryId;
    }
}
