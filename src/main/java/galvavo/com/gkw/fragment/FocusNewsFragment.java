/*
 * Shows a paged news list under a banner carousel inside a tab, loading data only once the tab
 * first becomes visible. The list request (code 10027) and the banner request (code 10048) share
 * callBack, which dispatches on the code. Pull-to-refresh resets paging to page 1. Load-more
 * raises count, and a failure lowers it again. isRefreshLoad decides whether a page goes to
 * setList or setAllList. A list result of 407 asks for a new timestamp, and a 10001 reply stores
 * it and repeats the list request. Tapping an item opens ActNewsDetails, and onStart writes the
 * returned browse count into that item.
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

public class FocusNewsFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.currency_listview)
    MyListView listview;
    @BindView(R.id.currency_refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.no_result)
    ImageView noResult;
    @BindView(R.id.currency_banner)
    Banner banner;
    private NewsCurrencyAdapter myAdapter;
    /**
     * Page number, starting at 1. resetRefresh sets it back to 1, load-more increments it, and a
     * failed load-more undoes the increment.
     */
    private int count = 1;
    /**
     * Items requested per page. Page 1 also uses it to decide whether load-more stays enabled.
     */
    private int pagesize = 20;
    private int isRefreshLoad = 1;//1刷新  2加载
    /**
     * resetRefresh sets this, so only a successful pull-to-refresh shows the new_info toast, once.
     */
    private boolean isNewMessage = false;// 是否有最新的消息
    /**
     * Set after the first list reply, so later visibility changes do not reload the list or the
     * banner.
     */
    private boolean isDataLoadSuccess = false;

    /**
     * The last tapped item, kept so onStart can update its hit count.
     */
    private ZxCurrency detailsItem;//列表详情
    private boolean isPlus1 = false;//是否刷新点击次数


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_zx_currency, container, false);
        ButterKnife.bind(this, view);
        // No data is requested here; loading waits until setUserVisibleHint reports the tab as
        // visible.
        initView(view);

        return view;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Runs on every visibility change, including before onCreateView, which is why
        // stopRefreshLoad checks refresh for null.
        stopRefreshLoad();
        if (isVisibleToUser) {
            // Writes 2 to the shared static field each time this tab is shown.
            DataTransmit.newsType = 2;
            initTitleBar(null);
            if (!isDataLoadSuccess){
                // The first visible showing sends both requests with the progress dialog flag
                // true; refresh and load-more later pass false.
                reqInformBanner();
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

        if (myAdapter == null) {
            // Created once and reused when the view is recreated, so loaded items survive.
            myAdapter = new NewsCurrencyAdapter(mContext, null);
        }
        listview.setAdapter(myAdapter);
        listview.setOnItemClickListener(this);
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        detailsItem = (ZxCurrency) myAdapter.getItem(position);
        // Items with table type 4 only show a short toast; every other type opens the detail page
        // with its id and type.
        if (detailsItem.getTableType() ==4){

            ToastUtils.showShort(mContext,"暂无 详情");
        }else {
            Intent intent = new Intent(getActivity(), ActNewsDetails.class);
            intent.putExtra("ID", detailsItem.getId());
            intent.putExtra("TABLE_TYPE",detailsItem.getTableType());

            startActivity(intent);
            // Set when a detail page opens, so onStart copies DataTransmit.browseCount into this
            // item's hit when the page comes back.
            isPlus1 = true;
        }

        // Writes false to the "isItemChannele" preference on every tap, in both branches.
        SpUtils.setBoolean("isItemChannele",false);

    }

    private MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // Resets paging to page 1 in replace mode before asking again without a dialog.
            resetRefresh();
            reqInformHeadLines(false);

        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);

            // Moves to the next page in append mode. For example, count 1 becomes 2 and the reply
            // goes to setAllList.
            count++;
            isRefreshLoad = 2;
            reqInformHeadLines(false);
        }
    };


    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            // Every reply stops the refresh and load-more indicators, whatever its code.
            stopRefreshLoad();
            switch (what) {
                //更新时间戳
                case 10001:
                    TimeStampRes timeStampRes2 = GsonHelper.getInstance().fromJson(result, TimeStampRes.class);
                    SpUtils.setString("timestamp", timeStampRes2.getTimeStamp());
                    // After the new timestamp is stored, the list request is repeated with the
                    // same count and no dialog.
                    reqInformHeadLines(false);
                    break;
                //资讯
                case 10027:

                    initData(result);
                    // Set after any 10027 reply, whatever result code it carries.
                    isDataLoadSuccess = true;

                    break;
                //资讯banner
                case 10048:
                    setBanner(result);
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {
            stopRefreshLoad();
            // Undoes the page increment when a load-more fails. For example, count 3 drops back to
            // 2, so the next pull-up asks for page 3 again.
            if (what == 10027 && isRefreshLoad == 2 && count > 1) {
                count--;
            }
        }
    };
    /**
     * 获取头条
     */
    private void reqInformHeadLines(boolean isShowDialog) {
        okHttp.setCallBackResponse(callBack);

        String random = GKParamer.getRandom();
        // The same map builds both the URL query and the signature, so the two always describe the
        // same page.
        Map<String, Object> mapAll = ReqParam.getInstancei().getParam_10027(0, count, pagesize);
        String url = GKParamer.getUrl("https://api.industry-portal.example/base/api/Information/GetNewsList", mapAll);
        String sign = GKParamer.getSignParamer(random, mapAll);
        okHttp.getAsync(getContextActivity(), url, sign, random, 10027, isShowDialog);

    }
    /**
     * 获取资讯banner
     */
    private void reqInformBanner() {
        okHttp.setCallBackResponse(callBack);

        String random = GKParamer.getRandom();
        // The banner uses its own parameter builder but the same URL and current count; its reply
        // is routed as 10048.
        Map<String, Object> mapAll = ReqParam.getInstancei().getParam_10045(0, count, pagesize);
        String url = GKParamer.getUrl("https://api.industry-portal.example/base/api/Information/GetNewsList", mapAll);
        String sign = GKParamer.getSignParamer(random, mapAll);
        okHttp.getAsync(getContextActivity(), url, sign, random, 10048, true);

    }

    private void initData(String result) {
        ZxCurrencyRes zxCurrencyRes = GsonHelper.getInstance().fromJson(result, ZxCurrencyRes.class);
        if (zxCurrencyRes != null) {
            if (zxCurrencyRes.getResult() == 200) {
                List<ZxCurrency> dataList = zxCurrencyRes.getData();

                // An empty first page shows the no-result image. An empty later page turns off
                // load-more and shows a no_more toast.
                if (dataList.size() == 0 && count == 1) {
                    isShowNoResult(true);

                } else if (dataList.size() == 0 && count != 1) {
                    refresh.setLoadMore(false);// 加载
                    ToastUtils.showShort(mContext, R.string.no_more);

                } else {
                    // Mode 1 (refresh) hands the page to setList; mode 2 (load-more) hands it to
                    // setAllList.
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
                    // Load-more turns off only when page 1 returns a size other than pagesize. For
                    // example, 12 items turns it off, 20 keeps it on, and any non-empty later page
                    // turns it on.
                    if (dataList.size() != pagesize && count == 1) {
                        refresh.setLoadMore(false);
                    } else {
                        refresh.setLoadMore(true);
                    }
                }
            } else if (zxCurrencyRes.getResult() == 407) {// 更新时间戳
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(getActivity(), okHttp);
            }
        }
    }

    /**
     * Prepares a pull-to-refresh: page 1, replace mode, and the new-info toast armed.
     */
    private void resetRefresh() {
        count = 1;
        isRefreshLoad = 1;
        isNewMessage = true;
    }

    private void stopRefreshLoad() {
        // The guard covers calls made before the view is bound, such as from setUserVisibleHint.
        if (refresh != null) {
            // All three finish calls are made so that whichever indicator is running gets stopped.
            refresh.finishRefreshing();
            refresh.finishRefresh();
            refresh.finishRefreshLoadMore();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Runs once per opened detail page, because isPlus1 is cleared afterwards.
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

    //轮播图图片
    private List<String> imagList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private List<Integer> idList = new ArrayList<>();

    private void setBanner(String result){
        ZxCurrencyRes zxCurrencyRes = GsonHelper.getInstance().fromJson(result, ZxCurrencyRes.class);
        if (zxCurrencyRes != null) {
            // The three lists are cleared before refilling, so a non-200 result still starts the
            // banner, only with empty lists.
            titleList.clear();
            imagList.clear();
            idList.clear();
            // Only a 200 result makes the banner visible. The setup below runs for any parsed
            // reply.
            if (zxCurrencyRes.getResult() == 200) {
                banner.setVisibility(View.VISIBLE);
                List<ZxCurrency> data = zxCurrencyRes.getData();

                // The three lists are filled in step, so a banner position indexes the same item
                // in each.
                for (int i = 0; i < data.size(); i++) {
                    String phonePic = data.get(i).getImgUrl();
                    String title = data.get(i).getTitle();
                    int newsId = data.get(i).getId();

                    titleList.add(title);
                    imagList.add(phonePic);
                    idList.add(newsId);
                }
            }

            banner.setBannerStyle(5);//显示圆形指示器和标题
            banner.setImageLoader(new GlideImageLoaderBanner());
            banner.setImages(imagList);
            banner.setBannerAnimation(Transformer.DepthPage);
            banner.setBannerTitles(titleList);
            banner.isAutoPlay(true);
            banner.setDelayTime(5000);
            banner.setIndicatorGravity(7);
            // The click listener is set after start and is replaced on each banner reply.
            banner.start();

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {// 详情
                    Intent intent = new Intent(getActivity(), ActNewsDetails.class);
                    // The id comes from idList at the clicked position. TABLE_TYPE is fixed at 1
                    // here, unlike a list tap, which passes the item's own type.
                    intent.putExtra("ID", idList.get(position));
                    intent.putExtra("TABLE_TYPE",1);

                    startActivity(intent);
                }
            });
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Umeng page timing starts here and ends in onPause, under the zx_tab2 string as the page
        // name.
        MobclickAgent.onPageStart(getString(R.string.zx_tab2));
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.zx_tab2));
    }
}
