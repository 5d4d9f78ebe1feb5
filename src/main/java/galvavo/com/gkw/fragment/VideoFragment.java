/*
 * Shows a paged list of videos with pull-to-refresh, load-more and a banner. The first time the
 * fragment becomes visible it asks for the banner (code 10041) and page one of the list (code
 * 10030). Both use one shared callback, which routes each response by its request code. A list
 * result of 200 fills the adapter. A result of 407 fetches a timestamp (handled as 10001), saves
 * it and asks for the list again. The refresh listener sets count, isRefreshLoad and isNewMessage
 * before each request, and initData reads them. Tapping an item opens its details, and onStart
 * copies the returned hit count back into that item.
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
import galvavo.com.gkw.activity.ActVideoDeiails;
import galvavo.com.gkw.activity.ActVidoAdvert;
import galvavo.com.gkw.adapter.VideoAdapter;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.model.DataTransmit;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.model.ViedoBanner;
import galvavo.com.gkw.model.ViedoBannerRes;
import galvavo.com.gkw.model.ZxVideo;
import galvavo.com.gkw.model.ZxVideoRes;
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
 * 视频列表
 */
public class VideoFragment extends BaseFragment implements AdapterView.OnItemClickListener{
    @BindView(R.id.head_lines_listview)
    MyListView listview;
    @BindView(R.id.head_lines_refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.head_lines_banner)
    Banner banner;//显示的banner 和一些图片数据
    @BindView(R.id.no_result)
    ImageView noResult;

    /**
     * count is the 1-based page number sent with each list request: load-more raises it before the
     * request, and a failed load-more lowers it again.
     */
    private int count = 1;
    private int pagesize = 20;
    /**
     * 1 means the rows came from a refresh and go to setList; 2 means load-more and setAllList.
     * The failure handler also reads it.
     */
    private int isRefreshLoad = 1;
    /**
     * Set by a pull-down refresh so that the next non-empty page shows the new-info toast once.
     */
    private boolean isNewMessage = false;
    private VideoAdapter mAdapter;
    /**
     * These three lists are indexed together by banner position; setBanner clears and refills them
     * in the same order.
     */
    private List<String> imagList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private List<String> urlList = new ArrayList<>();
    /**
     * The last tapped item, kept so onStart can update its hit count after the details screen
     * closes.
     */
    private ZxVideo detailsItem;

    private boolean isDataLoadSuccess=false;
    private boolean isPlus1=false;
    /**
     * The one callback for every request, set on okHttp again before each call; every response
     * first stops any running refresh or load-more animation.
     */
    private OkHttpClientManager.OnCallBackResponse callBack=new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            stopRefreshLoad();
            switch(what){
                // The saved timestamp is followed by a new list request without a dialog.
                case 10001:
                    SpUtils.setString("timestamp", GsonHelper.getInstance().fromJson(result, TimeStampRes.class).getTimeStamp());
                    reqInformHeadLines(false);
                    break;
                case 10030:
                    // initData sets isDataLoadSuccess once a list response succeeds, so later
                    // visibility changes do not fetch again.
                    initData(result);
                    break;
                // A banner that fails to parse is only printed, and the old banner stays.
                case 10041:
                    try{
                        ViedoBannerRes bannerRes= GsonHelper.getInstance().fromJson(result,ViedoBannerRes.class);
                        setBanner(bannerRes);
                    }catch (JsonSyntaxException e){
                        e.printStackTrace();
                    }
                    break;
                default:break;
            }
        }
        @Override
        public void onFailureError(String result, int what) {
            stopRefreshLoad();
            // Undoes the page step of a failed load-more, so the next load-more asks for the same
            // page: count 3 falls back to 2, and the next try asks for 3 again.
            if(what==10030&&isRefreshLoad==2){
                count--;
            }
        }
    };

    private MaterialRefreshListener refreshListener=new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // A pull-down refresh goes back to page 1 in replace mode.
            count=1;
            isRefreshLoad=1;
            isNewMessage=true;
            reqInformHeadLines(false);
        }
        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            // From page 1, load-more asks for page 2; the page number changes before the request
            // is sent.
            count++;
            isRefreshLoad=2;
            reqInformHeadLines(false);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_head_lines_fragment, container, false);
        // Binding must come before initView, which uses refresh and listview.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change; stopRefreshLoad checks refresh for null because this
        // can run before the view exists.
        stopRefreshLoad();
        if (isVisibleToUser) {
            DataTransmit.newsType = 11;
            initTitleBar(null);
            // Banner and list are requested only until a list response succeeds.
            if(!isDataLoadSuccess){
                reqBanner();
                // Only this first load shows a dialog; refresh and load-more requests pass false.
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
        // The adapter starts with no list and gets rows from initData.
        mAdapter = new VideoAdapter(mContext, null);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        detailsItem= (ZxVideo) mAdapter.getItem(position);
        // Items with table type 4 have no details screen and only show a toast.
        if(detailsItem.getTableType()==4){
            ToastUtils.showShort(mContext,"暂无 详情");
        }else{
            Intent intent = new Intent(getActivity(), ActVideoDeiails.class);
            intent.putExtra("ID", detailsItem.getId());
            intent.putExtra("TABLE_TYPE", detailsItem.getTableType());
            startActivity(intent);
        }
        // Tells onStart to copy DataTransmit.browseCount into this item's hit count when the
        // fragment comes back from the details screen.
        isPlus1=detailsItem.getTableType()!=4;
        SpUtils.setBoolean("isItemChannele",false);
    }

    /**
     * 获取banner数据
     */
    private void reqBanner() {
        // The banner request sends no query parameters and an empty sign, and always asks for a
        // dialog.
        okHttp.setCallBackResponse(callBack);
        String random=GKParamer.getRandom();
        String url=GKParamer.getUrl("https://api.videoapp.example/base/api/Information/GetRecommendVideo",null);
        OkHttpClientManager.getAsync(getContextActivity(),url,"",random,10041,true);
    }
    /**
     * 请求视频列表数据
     */
    private void reqInformHeadLines(boolean isShowDialog) {
        okHttp.setCallBackResponse(callBack);
        String random=GKParamer.getRandom();
        // The page number, page size and three empty strings form the query map, and the same map
        // is used to compute the sign.
        Map<String, Object> map= ReqParam.getInstancei().getParam_10030(count,pagesize,"","","");
        String url=GKParamer.getUrl("https://api.videoapp.example/base/api/Information/GetVideoList",map);
        String sign=GKParamer.getSignParamer(random,map);
        OkHttpClientManager.getAsync(getContextActivity(),url,sign,random,10030,isShowDialog);
    }

    /**
     * 初始化列表数据
     */
    private void initData(String result) {
        ZxVideoRes headLinesRes = GsonHelper.getInstance().fromJson(result, ZxVideoRes.class);
        // Null, for example from an empty body, is ignored, and other result codes do nothing.
        if (headLinesRes != null) {
            if(headLinesRes.getResult()==200) {
                isDataLoadSuccess=true;
                List<ZxVideo> dataList=headLinesRes.getData();
                // An empty first page shows the no-result image; an empty later page turns
                // load-more off and shows a no-more toast.
                if(dataList.size()==0&&count==1){
                    isShowNoResult(true);
                }else if(dataList.size()==0&&count!=1){
                    refresh.setLoadMore(false);
                    ToastUtils.showShort(mContext, R.string.no_more);
                }else{
                    if(isRefreshLoad==1){
                        mAdapter.setList(dataList);
                    }else{
                        mAdapter.setAllList(dataList);
                    }
                    if(isNewMessage){
                        ToastUtils.showShort(mContext,getString(R.string.new_info));
                        isNewMessage=false;
                    }
                    isShowNoResult(false);
                    // Load-more is turned off only when the first page is short: 15 rows with
                    // pagesize 20 turns it off, while 20 rows leaves it on. Later pages keep it
                    // on, so a load-more after the last page gets an empty page, and that turns it
                    // off.
                    if(dataList.size()!=pagesize&&count==1){//加载更多是控制
                        refresh.setLoadMore(false);
                    }else{
                        refresh.setLoadMore(true);
                    }
                }
            }else if (headLinesRes.getResult() == 407) {
                // After the timestamp response, the callback's 10001 branch asks for the list
                // again.
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(getActivity(),okHttp);
            }
        }
    }

    /**
     * 设置banner的Item
     */
    private void setBanner(ViedoBannerRes bannerRes) {
        List<ViedoBanner> data=null;
        if(bannerRes!=null){
            if(bannerRes.getResult()==200){
                data=bannerRes.getData();
            }else if (bannerRes.getResult() == 407) {
                return;
            }
            if(data==null){
                return;
            }
            titleList.clear();
            imagList.clear();
            urlList.clear();
            for (int i = 0; i < data.size(); i++) {
                String phonePic = data.get(i).getRecommentPic();
                String title = data.get(i).getTitle();
                String url=data.get(i).getUrlAddress();
                titleList.add(title);
                imagList.add(phonePic);
                urlList.add(url);
            }
            banner.setBannerStyle(5);
            banner.setImageLoader(new GlideImageLoaderBanner());
            banner.setImages(imagList);
            banner.setBannerAnimation(Transformer.DepthPage);
            banner.setBannerTitles(titleList);
            banner.isAutoPlay(true);
            // Auto-play waits 5000 ms between slides.
            banner.setDelayTime(5000);
            banner.setIndicatorGravity(7);
            banner.start();

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent = new Intent(getActivity(), ActVidoAdvert.class);
                    // urlList holds each item's URL address, which is passed on as the advert URL.
                    intent.putExtra("URL", urlList.get(position));
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 结束刷新和加载更多
     */
    private void stopRefreshLoad() {
        if(refresh!=null){
            // All three finish calls are made so that refresh and load-more both stop, whichever
            // was running.
            refresh.finishRefreshing();
            refresh.finishRefresh();
            refresh.finishRefreshLoadMore();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // isPlus1 is cleared after use, so the hit count is copied only once per item opened from
        // the list.
        if (detailsItem != null&&isPlus1) {
            detailsItem.setHit(DataTransmit.browseCount);
            mAdapter.notifyDataSetChanged();
            isPlus1=false;
        }
    }

    /**
     * 是否显示没有数据图标
     */
    private void isShowNoResult(boolean isShow){
        if(isShow){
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
        // MobclickAgent page tracking starts here and ends in onPause, with the same page name
        // string.
        MobclickAgent.onPageStart(getString(R.string.zx_tab12));
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.zx_tab12));
    }
}
