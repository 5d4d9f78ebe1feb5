/*
 * Shows a paged headline feed in a pull-to-refresh list under an image carousel, and on first
 * visibility also fetches a startup advert and checks for an app update. Every request goes
 * through the shared okHttp client with one callback, and the request code passed to getAsync
 * selects the branch in onResponseSuccess that parses the reply. Paging state lives in count,
 * isRefreshLoad and isNewMessage: refresh resets to page 1 and replaces the list, load-more
 * advances count and appends, and a failed load-more steps count back. The update path runs from
 * version check through the stored storage-permission flag and an optional network prompt to
 * download with progress and install.
 */
package galvavo.com.gkw.fragment;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import galvavo.com.gkw.R;
import galvavo.com.gkw.activity.ActAdvertConnect;
import galvavo.com.gkw.activity.ActDownloadDetaills;
import galvavo.com.gkw.activity.ActForumDetails;
import galvavo.com.gkw.activity.ActHeadLinesDetails;
import galvavo.com.gkw.activity.ActNewsDetails;
import galvavo.com.gkw.activity.ActVideoDeiails;
import galvavo.com.gkw.adapter.HeadLinesAdapter;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.model.Advert;
import galvavo.com.gkw.model.AdvertRes;
import galvavo.com.gkw.model.BannerDetails;
import galvavo.com.gkw.model.BannerRes;
import galvavo.com.gkw.model.DataTransmit;
import galvavo.com.gkw.model.HeadLinesDetails;
import galvavo.com.gkw.model.HeadLinesRes;
import galvavo.com.gkw.model.MessageEvent;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.model.VersionModel;
import galvavo.com.gkw.model.VersionRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GlideImageLoaderBanner;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.HintDialog;
import galvavo.com.gkw.utils.HintDialog2;
import galvavo.com.gkw.utils.JurisdictionUtil;
import galvavo.com.gkw.utils.LogUtils;
import galvavo.com.gkw.utils.NetworkUtil;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.utils.ToolUtil;
import galvavo.com.gkw.utils.UserUtils;
import galvavo.com.gkw.utils.Version;
import galvavo.com.gkw.view.UpGradeProgress;
import galvavo.com.gkw.view.VersionTipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as its own list click listener, and registers with EventBus only between onStart and
 * onStop, so onMessageEvent receives posts only while the fragment is started.
 */
public class InformHeadLinesFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.head_lines_refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.head_lines_listview)
    ListView listview;
    @BindView(R.id.head_lines_banner)
    Banner banner;
    @BindView(R.id.no_result)
    ImageView noResult;


    private HeadLinesAdapter mAdapter;
    /**
     * One-based page number sent with each feed request; load-more increments it, resetRefresh
     * sets it back to 1, and a failed load-more decrements it.
     */
    private int count = 1;
    /**
     * Items requested per page; a first page that returns a different number of items turns
     * load-more off.
     */
    private int pagesize = 20;
    /**
     * 1 means the next feed reply replaces the adapter list, 2 means it is appended; only
     * resetRefresh sets it back to 1.
     */
    private int isRefreshLoad = 1;
    /**
     * Set by resetRefresh so the next non-empty feed reply can toast about new content; it is
     * cleared only once that toast is actually shown.
     */
    private boolean isNewMessage=false;

    /**
     * imagList, titleList and idList are filled together in setBanner, so one index names the same
     * carousel entry in all three; the click handler relies on this.
     */
    private List<String> imagList=new ArrayList<>();
    private List<String> titleList=new ArrayList<>();
    private List<Integer> idList=new ArrayList<>();
    /**
     * Last tapped item, kept so onStart can update its hit count after the user returns from the
     * detail screen.
     */
    private HeadLinesDetails detailsItem;
    /**
     * Stays false until a feed reply arrives; while false, each time the fragment becomes visible
     * the feed, banner, advert and version requests are all sent again.
     */
    private boolean isDataLoadSuccess=false;
    /**
     * True when the last tap opened a detail screen for table types 1 to 4, whose updated count
     * onStart reads from DataTransmit.browseCount.
     */
    private boolean isPlus1=false;
    private OnPushListener onPushListener;
    /**
     * Version info from the last version reply with result 200.
     */
    private VersionModel gradeData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.act_head_lines_fragment,container,false);
        // Binding must come before initView, which uses the bound refresh and listview fields.
        ButterKnife.bind(this,view);
        initView(view);
        return view;
    }

    /**
     * The pager can call this before the view exists, which is why stopRefreshLoad checks refresh
     * for null before touching it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        stopRefreshLoad();
        if(isVisibleToUser){
            // Records 1 in the shared static DataTransmit.newsType each time this tab becomes
            // visible.
            DataTransmit.newsType=1;
            initTitleBar(null);
            if(!isDataLoadSuccess) {
                // The first feed request shows a loading dialog; later reloads from refresh,
                // load-more or events pass false.
                reqInformHeadLines(true);
                reqBanner();
                reqAdvertisement();
                //检测版本更新
                reqVersion();
            }
        }
    }

    @Override
    protected void initTitleBar(View view) {

    }

    @Override
    public void initView(View view) {
        refresh.setMaterialRefreshListener(refreshListener);
        // Starts with no list; setList and setAllList in initData supply the rows.
        mAdapter=new HeadLinesAdapter(mContext,null);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(this);

        //设置监听
        JurisdictionUtil.getInstance().setOnJurisdictionListener(listener);
        // The listener is installed first so the result of onlyCode reaches it; onAgree stores the
        // answer as isAllowSD, which isUpGrade reads.
        JurisdictionUtil.getInstance().onlyCode(getContextActivity());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // getItem returns a plain object, so the row is cast to the feed item type.
        detailsItem = (HeadLinesDetails) mAdapter.getItem(position);

        // Saving the tapped item's attributeName makes disassemblyString use it as the category
        // filter of the next feed request.
        SpUtils.setString("attributeName",detailsItem.getAttributeName());

        // Types 1 to 4 open a detail screen with ID and TABLE_TYPE and set isPlus1; type 5 opens
        // the forum URL and adds one to the hit count locally; type 7 opens the advert link; any
        // other type only stores attributeName and the flag below.
        if(detailsItem.getTableType()==1){
            //内页-新闻
            Intent intent=new Intent(getActivity(),ActNewsDetails.class);
            intent.putExtra("ID",detailsItem.getId());//内容ID
            intent.putExtra("TABLE_TYPE", detailsItem.getTableType());//分类ID
            startActivity(intent);
            isPlus1=true;
        }else if(detailsItem.getTableType()==2){
            //内页-专辑视频
            Intent intent=new Intent(getActivity(),ActVideoDeiails.class);
            intent.putExtra("ID",detailsItem.getId());//内容ID
            intent.putExtra("TABLE_TYPE", detailsItem.getTableType());//分类ID
            startActivity(intent);
            isPlus1=true;
        }else if(detailsItem.getTableType()==3){
            //内页-头条
            Intent intent=new Intent(getActivity(),ActHeadLinesDetails.class);
            intent.putExtra("ID",detailsItem.getId());//内容ID
            intent.putExtra("TABLE_TYPE", detailsItem.getTableType());//分类ID
            startActivity(intent);
            isPlus1=true;
        }else if(detailsItem.getTableType()==4){
            //内页-下载
            Intent intent=new Intent(getActivity(),ActDownloadDetaills.class);
            intent.putExtra("ID",detailsItem.getId());//内容ID
            intent.putExtra("TABLE_TYPE", detailsItem.getTableType());//分类ID
            startActivity(intent);
            isPlus1=true;
        }else if(detailsItem.getTableType()==5){
            //内页-论坛
            Intent intent = new Intent(getActivity(),ActForumDetails.class);
            intent.putExtra("URL", detailsItem.getUrl());
            startActivity(intent);
            isPlus1=false;
            detailsItem.setHit(detailsItem.getHit()+1);
        }else if(detailsItem.getTableType()==7){
            //内页-广告
            Intent intent = new Intent(getActivity(),ActAdvertConnect.class);
            if(UserUtils.getAccountID()!=0){
                // A logged-in account, for example ID 42, gives the advert link followed by
                // &userid=42; with ID 0 the parameter is sent with no value.
                intent.putExtra("URL", detailsItem.getAdHref()+"&userid="+ UserUtils.getAccountID());
            }else{
                intent.putExtra("URL", detailsItem.getAdHref()+"&userid=");
            }
            startActivity(intent);
        }

        //数据进入详情时是否更新数据
        SpUtils.setBoolean("isItemChannele",false);

    }

    /**
     * 请求轮播图
     */
    private void reqBanner() {
        // Each request reinstalls callBack on the shared client, then signs a fresh nonce together
        // with the parameters and sends both with the GET; the reply comes back under request code
        // 10033 with a loading dialog shown.
        okHttp.setCallBackResponse(callBack);
        String nonce=GKParamer.getRandom();
        Map<String,Object> params= ReqParam.getInstancei().getParam_10033(5);
        String url= GKParamer.getUrl("https://api.newsapp.example/base/api/Information/GetNewsFocusImg",params);
        String sign=GKParamer.getSignParamer(nonce,params);
        okHttp.getAsync(getContextActivity(),url,sign,nonce,10033,true);
    }
    /**
     * 请求广告数据
     */
    private void reqAdvertisement() {
        okHttp.setCallBackResponse(callBack);
        String nonce=GKParamer.getRandom();
        Map<String,Object> params= ReqParam.getInstancei().getParam_10035(1);
        String url= GKParamer.getUrl("https://api.portal.example/base/api/Setting/GetStartImg",params);
        String sign=GKParamer.getSignParamer(nonce,params);
        // The advert reply arrives under code 10035 without a loading dialog.
        okHttp.getAsync(getContextActivity(),url,sign,nonce,10035,false);
    }
    /**
     * 请求新闻，头条，...
     * @param isShowDialog
     */
    private void reqInformHeadLines(boolean isShowDialog) {
        // The filter is empty until an item has been tapped, since attributeName is stored only in
        // onItemClick.
        String attributeName=disassemblyString();
        okHttp.setCallBackResponse(callBack);
        String nonce=GKParamer.getRandom();
        // Sends the current page and size, for example page 3 of 20 items after two load-more
        // pulls.
        Map<String,Object> params= ReqParam.getInstancei().getParam_10021(count,pagesize,attributeName);
        String url= GKParamer.getUrl("https://api.newsapp.example/base/api/Information/GetHeadLinesList",params);
        String sign=GKParamer.getSignParamer(nonce,params);
        // Replies arrive under code 10022, the branch in onResponseSuccess that parses the feed.
        okHttp.getAsync(getContextActivity(),url,sign,nonce,10022,isShowDialog);
    }
    /**
     * 检测版本更新
     */
    private void reqVersion() {
        okHttp.setCallBackResponse(callBack);
        String nonce = GKParamer.getRandom();
        Map<String, Object> params = ReqParam.getInstancei().getParam_10046();
        String url = GKParamer.getUrl("https://api.newsapp.example/base/api/Setting/GetVersion", params);
        String sign = GKParamer.getSignParamer(nonce, params);
        // The version reply arrives under code 10049, which passes its data to isUpGrade.
        okHttp.getAsync(getContextActivity(), url, sign, nonce, 10049, true);
    }

    /**
     * http回调
     */
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            // Any reply, whatever its code, ends the refresh and load-more animations first.
            stopRefreshLoad();
            switch (what){
               case 10022:
                   initData(result);
                   // Once set, the fragment becoming visible again no longer repeats the startup
                   // requests.
                   isDataLoadSuccess=true;

                   // The registered push listener, if any, is notified after each feed reply.
                   if(onPushListener!=null){
                       onPushListener.onPush();
                   }
                  break;
                case 10033:
                    BannerRes bannerRes=GsonHelper.getInstance().fromJson(result,BannerRes.class);
                    setBanner(bannerRes);
                    break;
                case 10001:
                    // Stores the returned timestamp and repeats the feed request silently with the
                    // same page and filter state.
                    TimeStampRes stampRes=GsonHelper.getInstance().fromJson(result,TimeStampRes.class);
                    SpUtils.setString("timestamp",stampRes.getTimeStamp());
                    reqInformHeadLines(false);
                    break;
                case 10035:
                    AdvertRes advert= GsonHelper.getInstance().fromJson(result,AdvertRes.class);
                    // Only the first advert's image and link are kept; a null or empty list leaves
                    // any previously stored values unchanged.
                    if(advert.getResult()==200){
                        List<Advert> advertList = advert.getData();
                        if (advertList==null ||advertList.size() ==0 ){
                        }else {
                            SpUtils.setString("advert",advertList.get(0).getImage());
                            SpUtils.setString("advert_url",advertList.get(0).getUrl());
                        }
                    }
                    break;
                case 10049:
                    VersionRes versionRes= GsonHelper.getInstance().fromJson(result,VersionRes.class);
                    // Version data reaches isUpGrade only when the result code is 200.
                    if(versionRes.getResult()==200){
                        gradeData = versionRes.getData();
                        isUpGrade(gradeData);
                    }
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {
            stopRefreshLoad();
            // Rolls back a failed load-more: if loading page 3 fails, count returns to 2, so the
            // next pull asks for page 3 again. isRefreshLoad stays 2 until the next refresh.
            if(what==10022&&isRefreshLoad==2&&count>1){
                count--;
            }
        }
    };

    /**
     * 刷新与加载监听
     */
    private MaterialRefreshListener refreshListener=new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // Refresh goes back to page 1 in replace mode and arms the new-content toast, then
            // posts a type 2 event; onMessageEvent here acts only on type 1, so the post does not
            // trigger this fragment again.
            resetRefresh();
            reqInformHeadLines(false);
            EventBus.getDefault().post(new MessageEvent(2,""));
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            // count is incremented before the request, and mode 2 makes initData append the reply
            // to the list.
            count++;
            isRefreshLoad=2;
            reqInformHeadLines(false);
        }
    };

    /**
     * 解析
     * @param result
     */
    private void initData(String result) {
        // Exceptions from the animation call are only printed, so parsing still goes ahead.
        try{
            refresh.startRefreshAnimation(false);
        }catch (Exception e){
            e.printStackTrace();
        }
        // fromJson can return null, for example on empty input, hence the null check below.
        HeadLinesRes headLinesRes=GsonHelper.getInstance().fromJson(result,HeadLinesRes.class);
        if(headLinesRes!=null){
            if(headLinesRes.getResult()==200){
                List<HeadLinesDetails> list=headLinesRes.getData();
                // An empty first page shows the placeholder image; an empty later page turns
                // load-more off and toasts that there is no more; a non-empty page fills the list.
                if(list.size()==0&&count==1){
                    isShowNoResult(true);
                }else if(list.size()==0&&count!=1){
                    refresh.setLoadMore(false);
                    ToastUtils.showShort(mContext,R.string.no_more);
                }else{
                    if(isRefreshLoad ==1){
                        mAdapter.setList(list);
                    }else{
                        mAdapter.setAllList(list);
                    }

                    if(isNewMessage){
                        // The toast appears only when a category filter is in effect, and
                        // isNewMessage stays set until it does.
                        if(!"".equals(disassemblyString())){//过滤选择内容，提示，否则不予以提示
                            ToastUtils.showShort(mContext,getString(R.string.new_info2));
                            isNewMessage=false;
                        }
                    }

                    isShowNoResult(false);
                    // A first page of 12 items with pagesize 20 turns load-more off; a full first
                    // page, or any non-empty later page, turns it on.
                    if(list.size()!= pagesize &&count==1){
                        refresh.setLoadMore(false);
                    }else{
                        refresh.setLoadMore(true);
                    }
                }
            }else  if (headLinesRes.getResult()== 407){
                //Timestamp过期，重新请求Timestamp
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(getActivity(),okHttp);
            }
        }
    }

    /**
     * 设置轮播图
     * @param bannerRes
     */
    private void setBanner(BannerRes bannerRes) {
        // A reply that is not 200 leaves the current carousel as it is.
        if(bannerRes.getResult()==200){
            List<BannerDetails> list=bannerRes.getData();
            // The three lists are cleared before refilling so they stay the same length and in
            // step with each other.
            titleList.clear();
            imagList.clear();
            idList.clear();
            for(int i=0;i<list.size();i++){
                String image=list.get(i).getPhonePic();
                String title=list.get(i).getTitle();
                int id=list.get(i).getNewsId();
                titleList.add(title);
                imagList.add(image);
                idList.add(id);
            }

            //设置banner样式(显示圆形指示器和标题)
            banner.setBannerStyle(5);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoaderBanner());
            banner.setImages(imagList);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.DepthPage);
            //设置标题集合（当banner样式有显示title时）
            banner.setBannerTitles(titleList);
            //设置是否自动轮播（不设置则默认自动）
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(5000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(7);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
            // Each carousel click opens the news detail screen with the stored news ID at that
            // index and table type 1.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent=new Intent(getActivity(),ActNewsDetails.class);
                    intent.putExtra("ID",idList.get(position));//内容ID
                    intent.putExtra("TABLE_TYPE", 1);//分类ID
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 复位刷新与加载
     */
    private void resetRefresh() {
        // Load-more enablement is left alone here; initData sets it from the next reply.
        count = 1;
        isRefreshLoad = 1;
        isNewMessage=true;
    }

    /**
     * 停止刷新与加载
     */
    private void stopRefreshLoad() {
        // The null check covers calls made before binding; the three finish calls end whichever
        // animation is running.
        if(refresh!=null) {
            refresh.finishRefreshing();
            refresh.finishRefresh();
            refresh.finishRefreshLoadMore();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //更新内容，并服务器阅读数
        if(detailsItem!=null){
            if(isPlus1){
                detailsItem.setHit(DataTransmit.browseCount);
                mAdapter.notifyDataSetChanged();
                isPlus1=false;
            }
        }
        if(mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }
        // Paired with unregister in onStop so the fragment is never registered twice, which
        // EventBus rejects with an exception.
        EventBus.getDefault().register(this);
    }

    /**
     * 没数据时是否显示
     * @param isShow
     */
    private void isShowNoResult(boolean isShow) {
        // Shows either the list or the no-result image, never both.
        if(isShow){
            listview.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        }else{
            noResult.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 只取属性ID前2个分类
     * @return
     */
    private String disassemblyString(){
        // Keeps at most the first two comma-separated parts: "a,b,c" gives "a,b", "a" stays "a",
        // and ",b,c" gives "b" because the empty first part leaves temp empty.
        String temp="";
        String attributeName =SpUtils.getString("attributeName");//分类ID
        if(attributeName==null||"".equals(attributeName)){
            return "";
        }
        if(attributeName.contains(",")){//限制参数
            int tab=2;
            String[] mTemps=attributeName.split(",");
            for(int i=0;i<mTemps.length;i++){
                if(i < tab){
                    if("".equals(temp)){
                        temp=mTemps[i];
                    }else{
                        temp = temp+","+mTemps[i];
                    }
                }
            }
            return temp;
        }
        return attributeName;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause under the same page name string.
        MobclickAgent.onPageStart(getString(R.string.zx_tab1));  //统计页面
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.zx_tab1));
    }
    //活动接口
    public interface OnPushListener{
        /**
         * Called after every successful feed reply.
         */
        void onPush();
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setOnPushListener(OnPushListener onPushListener){
        this.onPushListener=onPushListener;
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop stops event delivery once the fragment is no longer
        // started.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event){
        // A type 1 event triggers the same reset and silent reload as pull-to-refresh and also
        // shows the refresh animation; other types are ignored.
        if(event.type==1){
            resetRefresh();
            reqInformHeadLines(false);
            try{
                refresh.startRefreshAnimation(true);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     *  检查版本
     */
    private void isUpGrade(VersionModel data) {
        // Null data, or isShowDialog equal to "false", ends the check. On the first call with the
        // isFirstStart flag unset, the flag is only set and no prompt is shown. Later calls
        // compare the installed version name with the server's by exact string equality, so "1.2"
        // and "1.2.0" count as different. With isAllowSD true, a forced or optional dialog
        // appears; otherwise the permission prompt does.
        if (data==null||"false".equals(data.getIsShowDialog())){
            return;
        }else{
            if(!SpUtils.getBoolean("isFirstStart",false)){
                SpUtils.setBoolean("isFirstStart",true);
            }else{
                if ("true".equals(data.getForceUpdate())){//强制升级
                    if (!Version.getVersionName(mContext).equals(data.getVersion())){//不同版本
                        if(SpUtils.getBoolean("isAllowSD")){
                            forceUpGrade(data);
                        }else{
                            quanXianHint();
                        }
                    }
                }else{//不是强制更新
                    if (!Version.getVersionName(mContext).equals(data.getVersion())){//不同版本
                        if(SpUtils.getBoolean("isAllowSD")){
                            softUpGrade(data);
                        }else{
                            quanXianHint();
                        }
                    }
                }
            }
        }
    }

    /**
     * 强制升级
     */
    private void forceUpGrade(final VersionModel data) {
        // Confirming starts the download; cancelling a forced update ends the process.
        final VersionTipDialog myDialog = new VersionTipDialog(getContextActivity(),data.getMessage());
        myDialog.setForceDialog();
        myDialog.setTextTitle(getString(R.string.find_new_version)+data.getVersion());
        myDialog.setTextOk(getString(R.string.yes_upgrade));
        myDialog.setTextCancel(getString(R.string.out_upgrade));
        myDialog.show();
        myDialog.setOnVersionUpgradeListener(new VersionTipDialog.OnVersionUpgradeListener() {
            @Override
            public void confirm() {
                //去下载更新版本文件
                downNewsVersion(data);
                myDialog.dismiss();
            }
            @Override
            public void cancel() {
                myDialog.dismiss();
                System.exit(0);
            }
        });
    }

    /**
     * 提示软件升级
     */
    private void softUpGrade(final VersionModel data) {
        // Confirming goes through the network-type check before downloading; cancelling only
        // closes the dialog.
        final VersionTipDialog myDialog = new VersionTipDialog(getContextActivity(),data.getMessage());
        myDialog.setTextTitle(getString(R.string.find_new_version)+data.getVersion());
        myDialog.setTextOk(getString(R.string.yes_upgrade));
        myDialog.setTextCancel(getString(R.string.no_upgrade));
        myDialog.show();
        myDialog.setOnVersionUpgradeListener(new VersionTipDialog.OnVersionUpgradeListener() {
            @Override
            public void confirm() {
                //判断是否是WIFI环境
                getNetwork(data);
                myDialog.dismiss();
            }
            @Override
            public void cancel() {
                myDialog.dismiss();
            }
        });
    }

    /**
     * 下载新版本
     */
    private void downNewsVersion(final VersionModel data) {
        // The file is saved under external storage using the last path segment of its URL, and
        // auto-rename keeps an existing file of the same name from being overwritten.
        final UpGradeProgress myDialog = new UpGradeProgress(getContextActivity());
        myDialog.show();
        String savePath = Environment.getExternalStorageDirectory() + "/gongkongbao/";
        // 初始化请求参数
        RequestParams params = new RequestParams(data.getFileUrl());
        params.setSaveFilePath(savePath+Uri.parse(data.getFileUrl()).getLastPathSegment());
        //true：多线程时使用
        params.setMultipart(true);
        //true：文件同名时自动重命名
        params.setAutoRename(true);
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
                LogUtils.v("=====下载=====等待=============");
            }

            @Override
            public void onStarted() {
                // The bar starts at 2 and onLoading only moves it for values above 2, so it never
                // drops below its starting point.
                myDialog.setProgressBar(2);
                LogUtils.v("=====下载=====开始=============");
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                LogUtils.v("=====下载=====进度=============");
                // Percentage from bytes read: 300 of 1000 gives 30.
                int plus=(int)(current*1.0 / total *100);
                if(plus >2){
                    myDialog.setProgressBar(plus);
                }
            }

            @Override
            public void onSuccess(File result) {
                //完成后安装
                openFile(result);
                System.exit(0);
                LogUtils.v("=====下载=====下载完成=============");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure the progress dialog closes and isUpGrade runs again with the same
                // data; isFirstStart is already set by then, so the prompt appears again.
                LogUtils.v(isOnCallback+"=====下载=====下载失败============="+ex.getMessage());
                myDialog.dismiss();
                //重新提示升级
                isUpGrade(data);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                LogUtils.v("=====下载=====下载取消=============");
            }

            @Override
            public void onFinished() {
                LogUtils.v("=====下载=====下载完成=============");
            }
        });
    }

    /**
     * 安装新版本
     */
    private void openFile( File file){
        // Opens the APK through a file URI with the package-archive MIME type; NEW_TASK is added
        // to the intent's flags.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file),
                "application/vnd.android.package-archive");
        startActivity(intent);
    }
    /**
     * 判断网络环境
     */
    private void getNetwork(final VersionModel data) {
        // Mobile data asks for confirmation before downloading, Wi-Fi downloads at once, and any
        // other result only shows a toast.
        if(NetworkUtil.getConnectedType(mContext)==ConnectivityManager.TYPE_MOBILE){
            //移动
            final HintDialog myDialog = new HintDialog(getContextActivity());
            myDialog.setMessage(getString(R.string.hint10));
            myDialog.setTextOk(getString(R.string.zx_tab7));
            myDialog.setTextCancel(getString(R.string.no));
            myDialog.show();
            myDialog.setOnHintDialogListener(new HintDialog.OnHintDialogListener() {
                @Override
                public void confirm() {
                    downNewsVersion(data);
                    myDialog.dismiss();
                }
                @Override
                public void cancel() {
                    myDialog.dismiss();
                }
            });
        }else if(NetworkUtil.getConnectedType(mContext)==ConnectivityManager.TYPE_WIFI){
            //WIFI
            downNewsVersion(data);
        }else{
            //无网络
            ToastUtils.showLong(mContext,getString(R.string.hint11));
        }
    }

    /**
     * 动态权限回调
     */
    private JurisdictionUtil.OnJurisdictionListener listener =new JurisdictionUtil.OnJurisdictionListener() {
        @Override
        public void onAgree(boolean isAgreeJurisdiction) {
            // Agreement creates files through ToolUtil.newFile and stores true; refusal stores
            // false, which makes later update checks show quanXianHint.
            if(isAgreeJurisdiction){
                ToolUtil.newFile();
                SpUtils.setBoolean("isAllowSD",true);
            }else{
                SpUtils.setBoolean("isAllowSD",false);
            }
        }
    };

    /**
     * 设置权限
     */
    private void quanXianHint() {
        // The dialog's only button closes it and ends the process.
        final HintDialog2 myDialog = new HintDialog2(getContextActivity());
        myDialog.setMessage(getString(R.string.point_tip2));
        myDialog.show();
        myDialog.setOnHintDialogListener(new HintDialog2.OnHintDialogListener2() {
            @Override
            public void confirm() {
                myDialog.dismiss();
                System.exit(0);
            }
        });
    }
}
