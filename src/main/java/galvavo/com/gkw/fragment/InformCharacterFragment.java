/*
 * Shows one tab of news items: a paged, pull-to-refresh list plus an image banner, both fetched
 * with signed GET requests to the same list endpoint. When the tab becomes visible it fires the
 * banner request and the first-page list request. Every reply comes back through callBack, which
 * routes it by request code: 10027 for the list, 10048 for the banner and 10001 for the timestamp.
 * The fields count, isRefreshLoad and isNewMessage carry paging state from the refresh listener
 * into initData. A list reply with result 407 starts a timestamp request, and the timestamp reply
 * stores the value and requests the list again. Tapping an item opens a detail page, and onStart
 * later copies a view count back into that item.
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
import com.google.gson.JsonSyntaxException;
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

/**
 * 资讯-特色资讯
 */
public class InformCharacterFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.currency_listview)
    MyListView listview;//资讯列表
    @BindView(R.id.currency_refresh)//下拉刷新
    MaterialRefreshLayout refresh;
    @BindView(R.id.no_result)
    ImageView noResult;
    @BindView(R.id.currency_banner)
    Banner banner;//轮播图

    /**
     * Created in initView with a null list and kept for the fragment's life; every list reply is
     * handed to it.
     */
    private NewsCurrencyAdapter myAdapter;

    /**
     * Page number sent with every list and banner request, starting at 1. Pull-to-refresh resets
     * it to 1 and load-more raises it before requesting. A failed load-more list request lowers it
     * again, e.g. 2 → 3 → back to 2, so the next attempt asks for the same page.
     */
    private int count = 1;
    /**
     * Also used in initData: a first page shorter than 20 items turns load-more off.
     */
    private int pagesize = 20;
    private int isRefreshLoad = 1;//1:刷新 2:加载更多

    /**
     * Item last opened from the list; onStart writes the updated hit count into this same object.
     */
    private ZxCurrency detailsItem;//跳转到详情的对象
    /**
     * Set by pull-to-refresh. It is cleared only after the new-info toast is shown for the next
     * non-empty list reply.
     */
    private boolean isNewMessage = false;
    private boolean isDataLoadSuccess = false;//初始化数据是否加载成功
    /**
     * Set only when a detail page was actually started, so onStart updates the count once per
     * opened item.
     */
    private boolean isPlus1 = false;//是否+1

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


    /**
     * 界面可见时，若数据尚未加载成功则请求数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Ends any running refresh or load-more animation on every visibility change, including
        // when the tab is hidden.
        stopRefreshLoad();
        if (isVisibleToUser) {
            DataTransmit.newsType=5;//当前资讯新闻的类型
            initTitleBar(null);
            // Both requests repeat on each visible call only until a list response with result 200
            // arrives. After that, becoming visible again loads nothing.
            if (!isDataLoadSuccess) {
                reqInformBanner();//获取轮播图
                reqInformHeadLines(true);//加载数据
            }
        }
    }

    @Override
    protected void initTitleBar(View view) {
    }

    @Override
    public void initView(View view) {
        // Must run after ButterKnife.bind, since refresh and listview are null until they are
        // bound.
        refresh.setMaterialRefreshListener(refreshListener);
        myAdapter = new NewsCurrencyAdapter(mContext, null);
        listview.setAdapter(myAdapter);
        listview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row at position becomes detailsItem whether or not a detail page opens.
        detailsItem = (ZxCurrency) myAdapter.getItem(position);
        // Items of table type 4 open no detail page, so only other items set isPlus1.
        if (detailsItem.getTableType() == 4) {
            ToastUtils.showShort(mContext, "暂无 详情");
        } else {
            Intent intent = new Intent(getActivity(), ActNewsDetails.class);
            intent.putExtra("ID", detailsItem.getId());
            intent.putExtra("TABLE_TYPE", detailsItem.getTableType());
            startActivity(intent);
            isPlus1 = true;
        }
        // Written as false on every click, type 4 items included.
        SpUtils.setBoolean("isItemChannele", false);
    }

    /**
     * 网络请求回调
     */
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String response, int what) {
            // Stops refresh animations before routing, so they end for every reply code.
            stopRefreshLoad();
            switch (what) {
                case 10001://时间戳
                    // This reply follows the 407 path in initData. The timestamp is stored in
                    // preferences, then the list is requested again without a dialog, using the
                    // current count.
                    String timeStamp = GsonHelper.getInstance().fromJson(response, TimeStampRes.class).getTimeStamp();
                    SpUtils.setString("timestamp", timeStamp);
                    reqInformHeadLines(false);
                    break;
                case 10027://资讯列表
                    initData(response);
                    break;
                case 10048://轮播图
                    setBanner(response);
                    break;
            }
        }

        @Override
        public void onFailureError(String errorMsg, int what) {
            stopRefreshLoad();
            // Only a failed list request made during load-more rolls count back; failed banner
            // requests and failed refresh requests leave it unchanged.
            if (what == 10027 && isRefreshLoad == 2) {
                count--;
            }
        }
    };
    private MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {//刷新
            // Refresh always restarts from page 1. It marks the next non-empty reply to replace
            // the list and to show the new-info toast.
            count = 1;
            isRefreshLoad = 1;
            isNewMessage = true;
            reqInformHeadLines(false);
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {//加载更多
            super.onRefreshLoadMore(materialRefreshLayout);
            count++;
            isRefreshLoad = 2;
            reqInformHeadLines(false);
        }
    };

    /**
     * 获取数据
     */
    private void reqInformHeadLines(boolean isShowDialog) {
        // Registers callBack on okHttp before each request so the reply is routed to this
        // fragment.
        okHttp.setCallBackResponse(callBack);
        String nonce = GKParamer.getRandom();
        Map<String, Object> map = ReqParam.getInstancei().getParam_10027(6, count, pagesize);//传递类型  6:特色资讯
        String url = GKParamer.getUrl("https://api.newsportal.example/base/api/Information/GetNewsList", map);
        // The signature is built from the same nonce and parameter map used in the URL. Nonce and
        // sign are sent with the request, and code 10027 tags the reply for callBack.
        String sign = GKParamer.getSignParamer(nonce, map);
        // isShowDialog is true only for the first load from setUserVisibleHint; refresh, load-more
        // and the retry after a timestamp all pass false.
        okHttp.getAsync(getContextActivity(), url, sign, nonce, 10027, isShowDialog);
    }

    /**
     * setBanner fills these three lists in step, so one index gives an item's image, title and id.
     */
    private List<String> imagList = new ArrayList<>();//轮播图图片链接
    private List<String> titleList = new ArrayList<>();//轮播图标题
    private List<Integer> idList = new ArrayList<>();//轮播图ID

    /**
     * 获取轮播图
     */
    private void reqInformBanner() {
        okHttp.setCallBackResponse(callBack);
        String nonce = GKParamer.getRandom();
        // Uses the 10045 parameter set with the current count and pagesize. It always shows the
        // dialog, and its reply is tagged 10048.
        Map<String, Object> map = ReqParam.getInstancei().getParam_10045(6, count, pagesize);//传递类型  6:特色资讯
        String url = GKParamer.getUrl("https://api.newsportal.example/base/api/Information/GetNewsList", map);
        String sign = GKParamer.getSignParamer(nonce, map);
        okHttp.getAsync(getContextActivity(), url, sign, nonce, 10048, true);

    }

    /**
     * 解析
     */
    private void initData(String response) {
        ZxCurrencyRes zxCurrencyRes = GsonHelper.getInstance().fromJson(response, ZxCurrencyRes.class);
        if (zxCurrencyRes != null) {
            if (zxCurrencyRes.getResult() == 200) {
                // Any 200 reply, even an empty one, stops setUserVisibleHint from loading again.
                isDataLoadSuccess = true;
                List<ZxCurrency> zxCurrencyData = zxCurrencyRes.getData();
                // An empty first page hides the list and shows the noResult image. An empty later
                // page turns load-more off and shows a no-more toast. Neither case touches the
                // adapter.
                if (zxCurrencyData.size() == 0 && count == 1) {
                    isShowNoResult(true);
                } else if (zxCurrencyData.size() == 0 && count != 1) {
                    refresh.setLoadMore(false);
                    ToastUtils.showShort(mContext, R.string.no_more);
                } else {
                    // Refresh (1) passes the page to setList; load-more (2) passes it to
                    // setAllList.
                    if (isRefreshLoad == 1) {
                        myAdapter.setList(zxCurrencyData);
                    } else {
                        myAdapter.setAllList(zxCurrencyData);
                    }
                    if (isNewMessage) {
                        ToastUtils.showShort(mContext, getString(R.string.new_info));
                        isNewMessage = false;
                    }

                    isShowNoResult(false);
                    //判断是否可以加载更多
                    if (zxCurrencyData.size() != pagesize && count == 1) {
                        refresh.setLoadMore(false);
                    } else {
                        refresh.setLoadMore(true);
                    }
                }
            } else if (zxCurrencyRes.getResult() == 407) {
                // Result 407 asks for a fresh timestamp. callBack is registered again so that the
                // timestamp reply, handled under 10001, requests the list again. Other result
                // codes leave the screen unchanged.
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(getActivity(), okHttp);
            }
        }
    }

    /**
     * 刷新结束
     */
    public void stopRefreshLoad() {//刷新结束
        if (refresh != null) {//视图未绑定时refresh=null
            // All three finish calls run, so whichever animation is active is stopped.
            refresh.finishRefreshing();
            refresh.finishRefresh();
            refresh.finishRefreshLoadMore();
        }

    }

    /**
     * 数据+1
     */
    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, for example after returning from ActNewsDetails. The
        // hit count is read from the static DataTransmit.browseCount, and the list is redrawn.
        if (detailsItem != null && isPlus1) {
            detailsItem.setHit(DataTransmit.browseCount);
            myAdapter.notifyDataSetChanged();
            isPlus1 = false;
        }
    }

    private void isShowNoResult(boolean isShow) {
        // Shows exactly one of the list and the noResult image after each call.
        if (isShow) {
            listview.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        } else {
            noResult.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置轮播图
     */
    private void setBanner(String response) {
        ZxCurrencyRes responseRes = null;
        // A malformed banner reply is caught and leaves responseRes null, so the banner keeps its
        // current state.
        try {
            responseRes = GsonHelper.getInstance().fromJson(response, ZxCurrencyRes.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (responseRes != null) {
            //清空集合
            titleList.clear();
            imagList.clear();
            idList.clear();

            // The lists are cleared before the result check, so a non-200 reply restarts the
            // banner with no images or titles.
            if (responseRes.getResult() == 200) {
                banner.setVisibility(View.VISIBLE);
                List<ZxCurrency> entityList = responseRes.getData();
                for (int i = 0; i < entityList.size(); i++) {
                    String img = entityList.get(i).getImgUrl();
                    String title = entityList.get(i).getTitle();
                    int id = entityList.get(i).getId();

                    titleList.add(title);
                    imagList.add(img);
                    idList.add(id);
                }
            }

            banner.setBannerStyle(5);
            banner.setImageLoader(new GlideImageLoaderBanner());
            //设置图片集合
            banner.setImages(imagList);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.DepthPage);
            banner.setBannerTitles(titleList);
            //设置自动轮播
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(5000);
            //设置指示器位置
            banner.setIndicatorGravity(7);
            //设置完毕后开始轮播
            banner.start();
            //设置点击事件
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent = new Intent(getActivity(), ActNewsDetails.class);
                    // position indexes idList in the same order the images were added. Banner
                    // items always open the detail page with table type 1.
                    intent.putExtra("ID", idList.get(position));
                    intent.putExtra("TABLE_TYPE", 1);
                    startActivity(intent);
                }
            });
        }
    }

    /*************************** 友盟页面统计 **************************************/
    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here pairs with onPageEnd in onPause under the same tab title string, so the
        // time this tab spends in the foreground is recorded.
        MobclickAgent.onPageStart(getString(R.string.zx_tab5));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.zx_tab5));
    }
    /*************************** 友盟页面统计 **************************************/
}
