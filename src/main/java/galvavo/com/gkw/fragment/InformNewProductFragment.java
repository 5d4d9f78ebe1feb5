/*
 * Shows one tab of a paged news list with an image carousel above it, and loads both from a
 * news-list endpoint while the tab is visible and no list response has arrived yet. Both requests
 * use the okHttp client with one callback, which routes each response by its request code: 10027
 * fills the list, 10048 fills the carousel, and 10001 stores a server timestamp and repeats the
 * list request. count, isRefreshLoad and isNewMessage carry paging state between the refresh
 * listener, the request method and initData. Tapping an item opens a detail screen, and onStart
 * copies the browse count back into that item when the user returns.
 */
package galvavo.com.gkw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import galvavo.com.gkw.R;
import galvavo.com.gkw.activity.ActNewsDetails;
import galvavo.com.gkw.adapter.NewsCurrencyAdapter;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.model.DataTransmit;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.model.ZxCurrency;
import galvavo.com.gkw.model.ZxCurrencyRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GlideImageLoaderBanner;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.view.MyListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InformNewProductFragment extends BaseFragment implements AdapterView.OnItemClickListener{

    @BindView(R.id.currency_banner)
    Banner banner;//轮播
    @BindView(R.id.currency_listview)
    MyListView listview;//自定义list
    @BindView(R.id.currency_refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.no_result)
    ImageView noResult;

    private NewsCurrencyAdapter myAdapter;

    /**
     * One-based page number sent with each list request. Load-more raises it before the request
     * and failures lower it again, so it names the last page asked for.
     */
    private int count = 1;
    /**
     * A first page that returns exactly this many items keeps load-more enabled.
     */
    private int pagesize = 20;
    private int isRefreshLoad = 1; //1：刷新，2：加载
    /**
     * Set by pull-to-refresh so that the next non-empty list shows the new-info toast once.
     */
    private boolean isNewMessage = false;
    /**
     * Becomes true after the first list response, so later visibility changes send no more
     * requests.
     */
    private boolean isDataLoadSuccess = false;
    private boolean isPlus1 = false;

    /**
     * Item last tapped, kept so onStart can update its hit count after the detail screen closes.
     */
    private ZxCurrency detailsItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_zx_currency, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stops any refresh or load-more spinner whenever visibility changes, in either direction.
        stopRefreshLoad();
        if (isVisibleToUser) {
            // Writes the shared static news type each time the tab is shown, before any request is
            // made.
            DataTransmit.newsType = 3;
            initTitleBar(null);
            // Until a list response arrives, each showing of the tab requests the banner again
            // along with the first page.
            if (!isDataLoadSuccess) {
                reqInformBanner();
                // Only this first request shows a progress dialog; refresh and load-more pass
                // false.
                reqInformHeadLines(true);
            }
        }
    }

    @Override
    protected void initTitleBar(View view) {
    }

    @Override
    public void initView(View view) {
        refresh.setMaterialRefreshListener(refreshListener);
        // The adapter starts with no list, and initData supplies the rows later.
        myAdapter = new NewsCurrencyAdapter(mContext, null);
        listview.setAdapter(myAdapter);
        listview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        detailsItem = (ZxCurrency)myAdapter.getItem(position);
        // Table type 4 items only show a toast; every other type opens the detail screen with its
        // id and type.
        if ( detailsItem.getTableType() == 4 ) {
            ToastUtils.showShort(mContext, "暂无 详情");
        } else {
            Intent intent = new Intent(getActivity(), ActNewsDetails.class);
            intent.putExtra("ID", detailsItem.getId());
            intent.putExtra("TABLE_TYPE", detailsItem.getTableType());
            startActivity(intent);
        }
        // Set only when a detail screen was opened; type 4 items open none.
        isPlus1 = detailsItem.getTableType() != 4;
        SpUtils.setBoolean("isItemChannele", false);
    }

    private void reqInformHeadLines( boolean isShowDialog ) {
        // The callback is set again before every request so that responses come back to this
        // fragment's callBack.
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        // Builds the query from count and pagesize, then signs it with a fresh random value that
        // is sent along with the signature.
        Map<String, Object> param = ReqParam.getInstancei().getParam_10027(1, count, pagesize);

        String url = GKParamer.getUrl("https://api.newsportal.example/base/api/Information/GetNewsList", param);
        String sign = GKParamer.getSignParamer(random, param);
        // Request code 10027 routes the response to initData.
        okHttp.getAsync(getContextActivity(), url, sign, random, 10027, isShowDialog);
    }

    private void reqInformBanner() {
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        // The carousel uses a different parameter set but the same endpoint, paging values and
        // signing steps as the list.
        Map<String, Object> param = ReqParam.getInstancei().getParam_10045(1, count, pagesize);
        String url = GKParamer.getUrl("https://api.newsportal.example/base/api/Information/GetNewsList", param);
        String sign = GKParamer.getSignParamer(random, param);
        // Code 10048 routes this response to setBanner, and this request always shows a progress
        // dialog.
        okHttp.getAsync(getContextActivity(), url, sign, random, 10048, true);
    }

    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            // Every response ends any spinner before its content is handled.
            stopRefreshLoad();
            switch (what) {
                case 10001:
                    // 10001 answers the timestamp request made when the list reported 407; once
                    // the timestamp is stored, the list request is repeated without a dialog.
                    TimeStampRes timeStamp = GsonHelper.getInstance().fromJson(result, TimeStampRes.class);
                    SpUtils.setString("timestamp", timeStamp.getTimeStamp());
                    reqInformHeadLines(false);
                    break;
                case 10027:
                    initData(result);
                    // Set on any list response that reaches this callback, whatever result code it
                    // carries.
                    isDataLoadSuccess = true;
                    break;
                case 10048 :
                    setBanner(result);//设置广告Banner
                    break;
            }
        }

        @Override
        public void onFailureError(String errMsg, int what) {
            stopRefreshLoad();
            // A failed list or timestamp request during load-more moves count back one page, so
            // the next load-more asks for the same page. For example, count 3 drops back to 2.
            if ((what == 10027 || what == 10001) && isRefreshLoad == 2 && count > 1) {
                count--;
            }
        }
    };

    private void initData(String result) {
        ZxCurrencyRes currency = GsonHelper.getInstance().fromJson(result, ZxCurrencyRes.class);
        // Nothing happens when the body does not parse into an object.
        if (currency != null) {
            if (currency.getResult() == 200) {
                List<ZxCurrency> data = currency.getData();
                // An empty first page shows the no-result image; an empty later page means the end
                // of the list and turns load-more off.
                if (data.size() == 0 && count == 1) { //判断是否搜索为空
                    isShowNoResult(true);
                } else if (data.size() == 0 && count != 1) {
                    refresh.setLoadMore(false);
                    ToastUtils.showShort(mContext, R.string.no_more);
                } else {
                    // A refresh replaces the rows, while load-more appends them.
                    if (isRefreshLoad == 1) { //1：刷新，2：加载
                        myAdapter.setList(data);
                    } else {
                        myAdapter.setAllList(data);
                    }
                    if (isNewMessage) {
                        ToastUtils.showShort(mContext, getString(R.string.new_info));
                        isNewMessage = false;
                    }
                    isShowNoResult(false);

                    // Load-more stays on when the page was full or was not the first page. For
                    // example, a first page of 12 items turns it off, and a first page of 20
                    // leaves it on.
                    if (data.size() == pagesize || count != 1) {
                        refresh.setLoadMore(true);
                    } else {
                        refresh.setLoadMore(false);
                    }
                }
            } else if (currency.getResult() == 407) {
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(getActivity(), okHttp);
            } else if (isRefreshLoad == 2 && count > 1) {
                count--;
            }
        }
    }

    private MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // Goes back to page 1 in replace mode and asks for the new-info toast.
            resetRefresh();
            reqInformHeadLines(false);
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            // The page number is raised before the request, and the failure paths lower it again.
            count++;
            // Append mode stays set until the next pull-to-refresh calls resetRefresh.
            isRefreshLoad = 2;
            reqInformHeadLines(false);
        }
    };

    private void resetRefresh() {
        count = 1;
        pagesize = 20;
        isRefreshLoad = 1;
        isNewMessage = true;
    }

    private void stopRefreshLoad() {
        // The guard lets this run while refresh is not bound.
        if ( refresh != null ) {
            refresh.finishRefreshing();
            refresh.finishRefresh();
            refresh.finishRefreshLoadMore();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // isPlus1 limits this to the first start after a list item opened a detail screen; the hit
        // count comes from the shared DataTransmit.browseCount.
        if (detailsItem != null && isPlus1) {
            detailsItem.setHit(DataTransmit.browseCount);
            myAdapter.notifyDataSetChanged();
            isPlus1 = false;
        }
    }

    private void isShowNoResult(boolean isShow) {
        if (isShow) {
            listview.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        } else {
            noResult.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        }
    }

    /*设置轮播的广告*/
    private List<String> imagList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private List<Integer> idList = new ArrayList<>();

    /**
     * Rebuilds three parallel lists in which index i of each list belongs to the same item, so a
     * carousel position can be looked up in idList.
     */
    private void setBanner(String result) {
        ZxCurrencyRes res = GsonHelper.getInstance().fromJson(result, ZxCurrencyRes.class);
        if (res != null) {
            // The lists are cleared before the result check, so a non-200 result restarts the
            // carousel with no images or titles.
            titleList.clear();
            imagList.clear();
            idList.clear();

            if ( res.getResult() == 200 ) {
                banner.setVisibility(View.VISIBLE);
                List<ZxCurrency> list = res.getData();

                for (int i = 0; i < list.size(); i++) {
                    String phonePic = list.get(i).getImgUrl();
                    String title = list.get(i).getTitle();
                    int newsId = list.get(i).getId();
                    titleList.add(title);
                    imagList.add(phonePic);
                    idList.add(newsId);
                }
            }

            banner.setBannerStyle(5);//设置显示样式

            banner.setImageLoader(new GlideImageLoaderBanner());
            banner.setImages(imagList);//设置banner的图片
            banner.setBannerAnimation(Transformer.DepthPage);//设置banner的动画效果
            banner.setBannerTitles(titleList);//设置banner的标题
            banner.isAutoPlay(true);//设置是否自动轮播
            banner.setDelayTime(5000);     //设置轮播的时间间隔
            banner.setIndicatorGravity(7);//设置指示器的位置
            banner.start();          //开始调用

            //设置banner图片的点击事件
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    //跳转到详情界面
                    Intent intent = new Intent(getActivity(), ActNewsDetails.class);
                    intent.putExtra("ID", idList.get(position));
                    // Carousel items always open with table type 1, while list items pass their
                    // own type.
                    intent.putExtra("TABLE_TYPE", 1);
                    startActivity(intent);
                }
            });
        }
    }

    //页面统计
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getString(R.string.zx_tab3));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends page timing under the same name that onResume started it with.
        MobclickAgent.onPageEnd(getString(R.string.zx_tab3));
    }
}
