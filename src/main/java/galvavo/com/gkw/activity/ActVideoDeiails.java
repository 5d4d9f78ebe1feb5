/*
 * Shows the details of one video item, identified by the "ID" and "TABLE_TYPE" intent extras.
 * onCreate asks for the details, and a successful reply starts the collection-state and comment
 * requests, then fills the header, the HTML body web view and the ad banner. Every request shares
 * one okHttp client and the single callBack, which picks a handler by the request code; a 407
 * result fetches a fresh timestamp, whose reply (10001) stores it and asks for the details again.
 * The click handler plays the video, toggles collection through isCollection, opens the comment
 * popup (a sent comment is posted and the details are reloaded), shares the item and closes the
 * ad. A closed ad stays hidden until the stored day value is passed.
 */
package galvavo.com.gkw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.VideoCommenLlistingAdapter;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.AdMode;
import galvavo.com.gkw.model.CancelCollection;
import galvavo.com.gkw.model.DataTransmit;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.model.VideoComment;
import galvavo.com.gkw.model.VideoCommentRes;
import galvavo.com.gkw.model.VideoDeiails;
import galvavo.com.gkw.model.VideoDeiailsRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GlideIUtil;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.TimeUtil;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.utils.ToolUtil;
import galvavo.com.gkw.utils.UserUtils;
import galvavo.com.gkw.view.CommentPopWindow;
import galvavo.com.gkw.view.MyListView;
import galvavo.com.gkw.view.ShareView;
import galvavo.com.gkw.view.webviewCamera.MyWebViewClinet;

import java.util.List;
import java.util.Map;

public class ActVideoDeiails extends BaseActivity {
    @BindView(R.id.head_dls_title)
    TextView title;
    @BindView(R.id.head_dls_tsource)
    TextView tsource;
    @BindView(R.id.head_dls_time)
    TextView time;
    @BindView(R.id.head_dls_browse)
    TextView browse;
    @BindView(R.id.head_dls_number)
    TextView number;
    @BindView(R.id.head_dls_number2)
    TextView number2;
    @BindView(R.id.head_dls_tip)
    TextView tip;
    @BindView(R.id.player_video)
    JCVideoPlayerStandard video;
    @BindView(R.id.image_video)
    ImageView imageVideo;
    @BindView(R.id.image_video2)
    ImageView imageVideo2;
    @BindView(R.id.video_coll_image)
    ImageView commImage;
    @BindView(R.id.head_details_webview)
    WebView mWebView;
    @BindView(R.id.relative_whole)
    RelativeLayout relativeWhole;
    @BindView(R.id.more_comment_btn)
    LinearLayout moreCommentBtn;
    @BindView(R.id.comment_btn)
    LinearLayout commentBtn;
    @BindView(R.id.collection_btn)
    LinearLayout collectionBtn;
    @BindView(R.id.head_dls_listview)
    MyListView listview;
    @BindView(R.id.head_lines_source)
    TextView headLinesSource;
    @BindView(R.id.head_lines_editor)
    TextView headLinesEditor;
    @BindView(R.id.head_details_advert_gone)
    RelativeLayout advert_gone;
    @BindView(R.id.head_details_advert)
    ImageView advertImage;

    /**
     * Item id read from the "ID" extra, 0 when the extra is absent; only reqDetails uses it, and
     * later requests use detailsData.getId().
     */
    private int id;
    /**
     * Filled only when the 10023 reply has result 200, so it stays null until then; several click
     * paths check it before use.
     */
    private VideoDeiails detailsData;
    /**
     * The comment page from the last 10031 reply; seeMoreComment opens the full list only when
     * this is non-null and non-empty.
     */
    private List<VideoComment> data;
    private CommentPopWindow popWindow; // 评论输入框
    private boolean isOpenpopWindow = false;
    /**
     * onClick reads this to choose between adding and cancelling; isCollectionSuccess sets it to 2
     * and a successful 10062 reply sets it back to 1.
     */
    private int isCollection = 1; //1 代表没有收藏 2代表收藏
    /**
     * Assigned in initData from the details reply; the ad click does nothing while it is null.
     */
    private AdMode advert; //广告实体
    /**
     * Read from the "TABLE_TYPE" extra; it goes into the details request, and values 1 to 4 are
     * passed as the same number to the collection requests.
     */
    private int table_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read before reqDetails, which builds its parameters from id and
        // table_type.
        getIntents();
        setContentView(R.layout.act_video_details);
        // Binding has to come before initTitleBar and initView, because both touch bound views.
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        reqDetails();
    }

    private VideoCommenLlistingAdapter myAdapter;

    @Override
    public void initView() {
        // Starts with no list; setComment supplies the rows later through setList.
        myAdapter = new VideoCommenLlistingAdapter(mContext, null);
        listview.setAdapter(myAdapter);
        ToolUtil.setTop(title);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The right title button gets the share icon; its id routes clicks to shaer.
        titleRightButton.setImageDrawable(getResources().getDrawable(R.drawable.share_btn));
        titleRightButton.setVisibility(View.VISIBLE);
    }

    private void getIntents() {
        id = getIntent().getIntExtra("ID", 0);
        table_type = getIntent().getIntExtra("TABLE_TYPE", 0);
    }

    @OnClick({R.id.title_right_image, R.id.image_video, R.id.image_video2, R.id.collection_btn,
            R.id.comment_btn, R.id.more_comment_btn, R.id.head_details_advert, R.id.head_details_close_btn,
            R.id.head_dls_tip})
    public void onClick(View v) {
        // One handler serves all the listed view ids, dispatching on the clicked id.
        switch (v.getId()) {
            case R.id.image_video: // 播放视频
                videoLoad();
                break;
            case R.id.image_video2: // 播放视频
                videoLoad();
                break;
            // Needs a login; state 1 sends an add request and state 2 a cancel, and the UI only
            // changes once the server reply arrives in callBack.
            case R.id.collection_btn: //之前没有收藏 现在点
                if (isLogin()) {
                    if (isCollection == 1) {
                        reqAddCollection();
                    } else if (isCollection == 2) {
                        reqCancelCollection();
                    }
                }
                break;
            case R.id.comment_btn: //发表评论
                if (isLogin()) {
                    initPopWindow();
                }
                break;
            case R.id.more_comment_btn: // 查看更多评论
                seeMoreComment();
                break;
            case R.id.title_right_image: shaer(); break; // 分享
            // Appends the account id to the ad's jump URL, e.g. jump URL "p?a=1" with account 42
            // gives "p?a=1&userid=42"; when the account id is 0 the userid value is left empty.
            case R.id.head_details_advert: { // 点击广告
                if (advert == null) {
                    break;
                }
                Intent it = new Intent(this, ActAdvertConnect.class);
                if (UserUtils.getAccountID() != 0) {
                    it.putExtra("URL", advert.getJumpurl() + "&userid=" + UserUtils.getAccountID());
                } else {
                    it.putExtra("URL", advert.getJumpurl() + "&userid=");
                }
                startActivity(it);
                break;
            }
            case R.id.head_details_close_btn: setAdvertClose(); break; // 广告关闭
            // The tip has two roles: with zero replies it opens the comment popup for a logged-in
            // user, otherwise it opens the full comment list.
            case R.id.head_dls_tip: {  // “评论为空”  现在评论
                if (detailsData != null) {
                    if (detailsData.getReplyCount() == 0) {
                        if (isLogin()) {
                            initPopWindow();
                        }
                    } else {
                        seeMoreComment();
                    }
                }
                break;
            }
        }
    }

    /**
     * 资讯详情请求接口
     */
    private void reqDetails() {
        // The callback is registered again before every request so the reply reaches this
        // activity's dispatcher; the reply comes back tagged 10023.
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom(); //随机数
        Map<String, Object> map = ReqParam.getInstancei().getParam_10023(table_type, id);
        String url = GKParamer.getUrl("https://api.company.example/base/api/Information/GetArticleInfo", map);
        // The random value is signed together with the parameter map, and both the signature and
        // the random value travel with the request.
        String sign = GKParamer.getSignParamer(random, map);
        okHttp.getAsync(this, url, sign, random, 10023, true);
    }

    /**
     * 请求评论列表
     * @param data
     */
    private void reqComment(VideoDeiails data) {
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom(); //随机数
        // Asks for the comments of the loaded item with the arguments 1 and 3; setComment shows a
        // "see all" tip once the total reply count is above 3.
        Map<String, Object> map = ReqParam.getInstancei().getParam_10031(data.getId(),1,3);
        String url = GKParamer.getUrl("https://api.company.example/base/api/Information/GetVideoReply", map);
        String sign = GKParamer.getSignParamer(random, map);
        okHttp.getAsync(this, url, sign, random, 10031, true);
    }

    /**
     * 请求添加收藏
     */
    private void reqAddCollection() {
        if (detailsData != null) {
            okHttp.setCallBackResponse(callBack);
            String random = GKParamer.getRandom();
            Map<String, Object> map = null;
            // Each branch passes table_type's own value as the collection type along with the id
            // and title.
            if(table_type == 1){
                map = ReqParam.getInstancei().getParam_10025(detailsData.getId(), 1, detailsData.getTitle());
            }else if(table_type == 2){
                map = ReqParam.getInstancei().getParam_10025(detailsData.getId(), 2, detailsData.getTitle());
            }else if(table_type == 3){
                map = ReqParam.getInstancei().getParam_10025(detailsData.getId(), 3, detailsData.getTitle());
            }else if(table_type == 4){
                map = ReqParam.getInstancei().getParam_10025(detailsData.getId(), 4, detailsData.getTitle());
            }
            String sign = GKParamer.getSignParamer(random, map);
            String json = GKParamer.getParamer(map);
            // Parameters are posted as a JSON body; the reply is handled under 10025.
            okHttp.postAsyncJson(this, "https://api.company.example/base/api/My/AddMyStores", sign, random, json, 10025, true);
        }
    }

    /**
     * 添加评论
     * @param content
     */
    private void reqAddComment(String content) {
        // Without loaded details there is no item id to attach the comment to.
        if (detailsData == null) {
            return;
        }
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> map = ReqParam.getInstancei().getParam_10032(detailsData.getId(),content);
        String sign = GKParamer.getSignParamer(random, map);
        String json = GKParamer.getParamer(map);
        okHttp.postAsyncJson(this, "https://api.company.example/base/api/Information/AddVideoReply", sign, random, json, 10032, true);
    }

    /**
     * 判断是否收藏
     */
    private void reqIsCollection() {
        // Called only from the 200 branch of the details reply, after detailsData has been set;
        // the reply arrives as 10034.
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom(); //随机数
        Map<String, Object> map = null;
        if(table_type == 1){
            map = ReqParam.getInstancei().getParam_10034(1,detailsData.getId());
        }else if(table_type == 2){
            map = ReqParam.getInstancei().getParam_10034(2,detailsData.getId());
        }else if(table_type == 3){
            map = ReqParam.getInstancei().getParam_10034(3,detailsData.getId());
        }else if(table_type == 4){
            map = ReqParam.getInstancei().getParam_10034(4,detailsData.getId());
        }
        String url = GKParamer.getUrl("https://api.company.example/base/api/My/IsMyStore", map);
        String sign = GKParamer.getSignParamer(random, map);
        okHttp.getAsync(this, url, sign, random, 10034, false);
    }

    /**
     * 请求取消收藏
     */
    private void reqCancelCollection() {
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom(); //随机数
        Map<String, Object> map = null;
        if(table_type == 1){
            map = ReqParam.getInstancei().getParam_10053(1,detailsData.getId());
        }else if(table_type == 2){
            map = ReqParam.getInstancei().getParam_10053(2,detailsData.getId());
        }else if(table_type == 3){
            map = ReqParam.getInstancei().getParam_10053(3,detailsData.getId());
        }else if(table_type == 4){
            map = ReqParam.getInstancei().getParam_10053(4,detailsData.getId());
        }
        String sign = GKParamer.getSignParamer(random, map);
        String json = GKParamer.getParamer(map);
        // The parameters come from the 10053 builder, but the reply is tagged 10062, which is the
        // case callBack handles for cancelling.
        okHttp.postAsyncJson(this, "https://api.company.example/base/api/My/DeleteMyStoreDetail", sign, random, json, 10062, true);
    }

    /**
     * 设置数据显示
     */
    private void initData(VideoDeiailsRes headDetailsRes) {
        // Same object the callback already stored in detailsData.
        VideoDeiails data = headDetailsRes.getData();
        GlideIUtil.loadImage(mContext, data.getShowPic(), imageVideo, R.drawable.suishou_default);

        mWebView.setScrollContainer(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        // 加载需要显示的网页
        String content = data.getDetail();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The detail field is HTML text loaded directly as UTF-8 with an empty base URL, and
        // JavaScript is enabled for it.
        mWebView.loadDataWithBaseURL("", content, "text/html", "utf-8", "");
        mWebView.setWebViewClient(new MyWebViewClinet());

        title.setText(data.getTitle());
        tsource.setText(data.getTendererName());
        time.setText(data.getCreateTime());
        browse.setText(data.getHit() + getResources().getString(R.string.browse));

        // The editor line is hidden only when the value equals the empty string exactly; the
        // source line below follows the same rule.
        if (! "".equals(data.getEditor())) {
            headLinesEditor.setText("审核编辑：" + data.getEditor());
        } else {
            headLinesEditor.setVisibility(View.GONE);
        }
        if (! "".equals(data.getReprintedName())) {
            headLinesSource.setText("新闻来源：" + data.getReprintedName());
        } else {
            headLinesSource.setVisibility(View.GONE);
        }

        // The hit count is copied into the static DataTransmit.browseCount field.
        DataTransmit.browseCount = data.getHit();
        // The content container becomes visible only after all header fields are filled.
        relativeWhole.setVisibility(View.VISIBLE);

        advert = data.getAd();
        // The ad decision has to run after advert is assigned, since it loads advert's image.
        setAdvertIsOpen();
    }

    /**
     * 设置评论
     *
     * @param newsCommentRes
     */
    private void setComment(VideoCommentRes newsCommentRes) {
        data = newsCommentRes.getData();

        // Both counters show the total reply count from the details, not the size of the
        // three-item page.
        number.setText("共" + detailsData.getReplyCount() + "条");
        number2.setText(detailsData.getReplyCount() + "");
        myAdapter.setList(data);
        // Zero replies shows the tip with its layout text; more than 3 switches it to "see all"; 1
        // to 3 replies with fewer than 4 loaded hides it. For example, 5 replies gives "see all"
        // and 2 hides the tip.
        if (detailsData.getReplyCount() == 0) {
            tip.setVisibility(View.VISIBLE);
            tip.setClickable(true);
        } else if (detailsData.getReplyCount() > 3) {
            tip.setVisibility(View.VISIBLE);
            tip.setText(getResources().getString(R.string.see_all_pingl));
            tip.setClickable(true);
        } else if (detailsData.getReplyCount() > 0 && data.size() < 4) {
            tip.setVisibility(View.GONE);
        }
    }

    /**
     * 显示评论输入框
     */
    private void initPopWindow() {
        // A new popup is built on each call, anchored to the collection button; its send callback
        // posts the text through reqAddComment.
        popWindow = new CommentPopWindow(mContext, this, collectionBtn);
        popWindow.setOnResponseListener(new CommentPopWindow.OnPopWindowListener() {
            @Override
            public void onSendComment(String str) {
                reqAddComment(str);
            }
        });
    }

    /**
     * 收藏成功
     */
    private void isCollectionSuccess() {
        // Setting state 2 makes the next collection click send a cancel request.
        commImage.setImageDrawable(getResources().getDrawable(R.drawable.shoucang_aft));
        isCollection = 2;
    }

    /**
     * Single response dispatcher for every request in this screen, keyed by the request code
     * passed to getAsync or postAsyncJson.
     */
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            switch (what) {
                // Reply to the timestamp request started on a 407: the new timestamp is saved and
                // the details request is retried.
                case 10001:
                    SpUtils.setString("timestamp", GsonHelper.getInstance().fromJson(result, TimeStampRes.class).getTimeStamp());
                    reqDetails();
                    break;
                case 10023: {
                    VideoDeiailsRes headDetailsRes = GsonHelper.getInstance().fromJson(result, VideoDeiailsRes.class);
                    // detailsData is stored before reqIsCollection and reqComment because both
                    // read it; any result other than 200 or 407 is ignored.
                    if (headDetailsRes.getResult() == 200) {
                        detailsData = headDetailsRes.getData();
                        reqIsCollection();
                        reqComment(detailsData);
                        initData(headDetailsRes);
                    } else if (headDetailsRes.getResult() == 407) {
                        okHttp.setCallBackResponse(callBack);
                        GKParamer.reqTimestamp(ActVideoDeiails.this, okHttp);
                    }
                    break;
                }
                case 10031: {
                    VideoCommentRes newsCommentRes = GsonHelper.getInstance().fromJson(result, VideoCommentRes.class);
                    if (newsCommentRes.getResult() == 200) {
                        setComment(newsCommentRes);
                    } else if (newsCommentRes.getResult() == 407) {
                        okHttp.setCallBackResponse(callBack);
                        GKParamer.reqTimestamp(ActVideoDeiails.this, okHttp);
                    }
                    break;
                }
                case 10025: {
                    CancelCollection can = GsonHelper.getInstance().fromJson(result, CancelCollection.class);
                    if (can.getResult() == 200) {
                        ToastUtils.showShort(mContext, getResources().getString(R.string.collection_success));
                        isCollectionSuccess();
                    }
                    break;
                }
                case 10032: {
                    CancelCollection can = GsonHelper.getInstance().fromJson(result, CancelCollection.class);
                    if (can.getResult() == 200) {
                        ToastUtils.showShort(mContext, getResources().getString(R.string.comment_success));
                        // The popup closes only on success, but the details are reloaded in every
                        // case, so the counts and comment list refresh.
                        popWindow.dismiss();
                    }
                    reqDetails();
                    break;
                }
                case 10034: {
                    CancelCollection collection = GsonHelper.getInstance().fromJson(result, CancelCollection.class);
                    // The collected icon is set only when the server returns 200 and a true data
                    // flag; otherwise the default state 1 remains.
                    if (collection.getResult() == 200 && collection.isData()) {
                        isCollectionSuccess();
                    }
                    break;
                }
                case 10062: {
                    CancelCollection collection = GsonHelper.getInstance().fromJson(result, CancelCollection.class);
                    // A confirmed cancel restores the uncollected icon and state 1, so the next
                    // click adds again.
                    if (collection.getResult() == 200 && collection.isData()) {
                        ToastUtils.showShort(mContext, getResources().getString(R.string.cancel_collection_success));
                        commImage.setImageDrawable(getResources().getDrawable(R.drawable.shoucang_bef));
                        isCollection = 1;
                    }
                    break;
                }
            }
        }

        // Failures are ignored, so the screen keeps whatever it already shows.
        @Override
        public void onFailureError(String result, int what) {
        }
    };

    /**
     * 查看所有评论
     */
    private void seeMoreComment() {
        // Depends on the loaded comment page rather than the reply count, so before the comment
        // reply arrives it shows the "not available" toast.
        if (data != null && data.size() != 0) {
            Intent intent = new Intent(ActVideoDeiails.this, ActVideoCommenLlisting.class);
            intent.putExtra("ID", detailsData.getId());
            startActivity(intent);
        } else {
            ToastUtils.showShort(mContext, getResources().getString(R.string.not_available2));
        }
    }

    /**
     * 说明：播放视频
     */
    private void videoLoad() {
        // Sets up the inline player with the video URL and title, loads the cover into its
        // thumbnail, opens the full-screen player, presses start and hides both preview images.
        video.setVisibility(View.VISIBLE);
        video.setUp(detailsData.getVideoUrl(), JCVideoPlayer.SCREEN_LAYOUT_LIST, detailsData.getTitle());
        Glide.with(this).load(detailsData.getShowPic()).into(video.thumbImageView);
        JCVideoPlayerStandard.startFullscreen(ActVideoDeiails.this, JCVideoPlayerStandard.class, detailsData.getVideoUrl(), detailsData.getTitle());
        video.startButton.performClick();
        video.setVisibility(View.VISIBLE);
        imageVideo.setVisibility(View.GONE);
        imageVideo2.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // JCVideoPlayer.backPress returns true when the player handled the back press itself, and
        // the activity then stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 广告关闭
     */
    private void setAdvertClose() {
        // Closing hides the banner and saves a closed flag plus today's value from
        // TimeUtil.getTimeDate, which setAdvertIsOpen compares later.
        advert_gone.setVisibility(View.GONE);
        SpUtils.setBoolean("closeAdvert", true);
        SpUtils.setInt("isOpenAdvert", Integer.valueOf(TimeUtil.getTimeDate()));
    }

    /**
     * 是否显示广告
     */
    private void setAdvertIsOpen() {
        // With the closed flag set and a stored day value, a later day shows the ad again and
        // clears the flag; e.g. a stored 100 against today's 101 reloads the image, while an equal
        // value hides the banner. With no closed flag the ad image is always loaded when present.
        if (SpUtils.getBoolean("closeAdvert")) {
            if (SpUtils.getInt("isOpenAdvert") != 0) {
                int timeToDay = Integer.valueOf(TimeUtil.getTimeDate());
                if (timeToDay > SpUtils.getInt("isOpenAdvert")) {
                    if (advert != null) {
                        GlideIUtil.loadImage(mContext, advert.getAdurl(), advertImage, R.drawable.suishou_default);
                        SpUtils.setBoolean("closeAdvert", false);
                    }
                } else {
                    advert_gone.setVisibility(View.GONE);
                }
            }
        } else {
            if (advert != null) {
                GlideIUtil.loadImage(mContext, advert.getAdurl(), advertImage, R.drawable.suishou_default);
            }
        }
    }

    /**
     * 分享
     */
    private void shaer() {
        if (detailsData == null) {
            return;
        }
        // Shares the item's share URL with the title prefixed by "【视频】", an empty description and
        // the cover image as thumbnail.
        ShareView.shareView(this, detailsData.getShareUrl(), "【视频】" + detailsData.getTitle(), "",detailsData.getShowPic(),umShareListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause under the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("视频详情");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("视频详情");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is detached from its parent before it is cleared, blanked, stripped of its
        // clients and destroyed; the field is then nulled so it cannot be used again.
        if (mWebView != null) {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.loadUrl("about:blank");
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
    }
}
