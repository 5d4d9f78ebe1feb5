/*
 * Shows the detail screen for one article, chosen by the ID and TABLE_TYPE intent extras. The
 * details request comes first; its handler stores the result, then asks whether the item is in the
 * user's favorites and fetches the first three comments. It also renders the HTML body in a
 * WebView and fills the header fields and the ad. Every request goes through the shared okHttp
 * client with one callback that switches on the request id (qid). A 407 result fetches a fresh
 * timestamp, whose 10001 response stores it and repeats the details request. The fields
 * detailsData, data, isCollection and advert carry state between these responses and the click
 * handlers.
 */
package galvavo.com.gkw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.CommenLlistingAdapter;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.AdMode;
import galvavo.com.gkw.model.CancelCollection;
import galvavo.com.gkw.model.DataTransmit;
import galvavo.com.gkw.model.HeadDetails;
import galvavo.com.gkw.model.HeadDetailsRes;
import galvavo.com.gkw.model.NewsComment;
import galvavo.com.gkw.model.NewsCommentRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.DimensionUtil;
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

/**
 * 要闻、新品、政策、人物详情
 */
public class ActNewsDetails extends BaseActivity {

    /**
     * Root content container; initData sets it visible once a details response has been applied.
     */
    @BindView(R.id.relative_whole)
    RelativeLayout relativeWhole;

    @BindView(R.id.head_details_webview)
    WebView mWebView;

    @BindView(R.id.head_dls_title)
    TextView title;
    @BindView(R.id.head_dls_tip)
    TextView tip;
    @BindView(R.id.head_dls_tsource)
    TextView tsource;
    @BindView(R.id.head_dls_time)
    TextView time;
    @BindView(R.id.head_dls_browse)
    TextView browse;

    @BindView(R.id.head_sub_title)
    TextView subTitle;
    @BindView(R.id.head_lines_editor)
    TextView headLinesEditor;
    @BindView(R.id.head_lines_source)
    TextView headLinesSource;


    /**
     * Shows the count as "共N条", while number2 below shows the bare number; both are filled in
     * setComment from the details reply count.
     */
    @BindView(R.id.head_dls_number)//评论数
    TextView number;
    @BindView(R.id.head_dls_number2)//评论数
    TextView number2;
    /**
     * Holds the comments that reqComment fetches, which are at most the first page of three.
     */
    @BindView(R.id.head_dls_listview)//回复列表
    MyListView listview;

    @BindView(R.id.head_details_advert)
    ImageView advertImage;
    /**
     * Ad container, hidden by the close button and by setAdvertIsOpen while the ad is still in its
     * closed period.
     */
    @BindView(R.id.head_details_advert_gone)//广告的关闭布局
            RelativeLayout advert_gone;

    /**
     * Switched between shoucang_bef (not collected) and shoucang_aft (collected) as the collection
     * responses arrive.
     */
    @BindView(R.id.head_dls_comm_image)
    ImageView commImage;//收藏按钮的图片

    @BindView(R.id.collection_btn)//收藏
            LinearLayout collectionBtn;
    @BindView(R.id.comment_btn)//评论
            LinearLayout commentBtn;
    @BindView(R.id.more_comment_btn)//查看更多评论
            LinearLayout moreCommentBtn;

    private CommenLlistingAdapter myAdapter;//回复列表的adapter

    /**
     * Null until the first 200 response to request 10023. reqAddComment, reqIsCollection and
     * reqCancelCollection read it without a null check, so they must only run after details are
     * loaded.
     */
    private HeadDetails detailsData;//详情新闻的数据

    /**
     * Comment page from the latest 10024 response; null before it arrives, and seeMoreComment
     * checks for that.
     */
    private List<NewsComment> data;

    /**
     * Both come from intent extras and default to 0. table_type picks the category, and each
     * request maps it to its own server code; only the values 1 to 4 produce parameters.
     */
    private int id;
    private int table_type;
    private CommentPopWindow popWindow;
    private boolean isOpenpopWindow = false;//true 打开 false 关闭
    /**
     * Starts at 1 and changes only when a server response succeeds, never directly on a tap.
     */
    private int isCollection = 1;//收藏 1 未收藏 2 收藏

    /**
     * Ad from the details response; a tap on the ad image is ignored while this is null.
     */
    private AdMode advert;//广告

    /**
     * ButterKnife.bind must run before initTitleBar and initView because both touch bound views;
     * reqDetails then starts the request chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntents();
        setContentView(R.layout.act_head_lines_details);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        reqDetails();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When the comment flag held by UserUtils is set, details are fetched again so counts and
        // comments are current on return. The flag is cleared so the refetch happens once per set.
        if (UserUtils.isComment()) {
            reqDetails();
            UserUtils.setIsComment(false);
        }
    }

    @Override
    public void initView() {
        // Starts with a null list; setComment supplies the real list once comments arrive.
        myAdapter = new CommenLlistingAdapter(mContext,null);
        listview.setAdapter(myAdapter);
        ToolUtil.setTop(title);

    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Clicks with id R.id.title_right_image are routed by onClick to shaer.
        titleRightButton.setImageDrawable(getResources().getDrawable(R.drawable.share_btn));
        titleRightButton.setVisibility(View.VISIBLE);
    }

    private void getIntents() {
        // If the extras are missing both stay 0, and the request builders below leave their
        // parameter map null.
        id = getIntent().getIntExtra("ID", 0);
        table_type = getIntent().getIntExtra("TABLE_TYPE", 0);
    }

    @OnClick({R.id.collection_btn,
            R.id.comment_btn,
            R.id.more_comment_btn,
            R.id.head_details_advert,
            R.id.head_details_close_btn,
            R.id.head_dls_tip,
            R.id.title_right_image})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_right_image://分享
                shaer();
                break;

            case R.id.collection_btn://收藏
                // Collection acts only when isLogin() returns true. The branch follows the state
                // from the last response: 1 adds, 2 cancels.
                if (isLogin()) {//已登录
                    if (isCollection == 1) {//未收藏
                        reqAddCollection();
                    } else if (isCollection == 2) {//收藏了 取消
                        reqCancelCollection();
                    }
                }
                break;


            case R.id.comment_btn://评论
                if (isLogin()) {//已登录
                    initPopWindow();
                }
                break;

            case R.id.more_comment_btn://更多评论

                seeMoreComment();
                break;

            case R.id.head_details_advert://广告
                if (advert == null) {
                    break;
                }
                Intent intent = new Intent(ActNewsDetails.this, ActAdvertConnect.class);
                // An account id of 0 counts as no user, so the parameter is sent empty. Example:
                // jump URL "x?a=1" and id 42 give "x?a=1&userid=42".
                if (UserUtils.getAccountID() != 0) {
                    intent.putExtra("URL", advert.getJumpurl() + "&userid=" + UserUtils.getAccountID());
                } else {
                    intent.putExtra("URL", advert.getJumpurl() + "&userid=");
                }
                startActivity(intent);
                break;

            case R.id.head_details_close_btn://关闭广告
                setAdvertClose();
                break;

            case R.id.head_dls_tip://查看全部评论
                // With zero replies the tip acts as a prompt to write a comment; otherwise it
                // opens the full comment list.
                if (detailsData != null) {
                    if (detailsData.getReplyCount() == 0) {
                        //评论
                        if (isLogin()) {//已登录
                            initPopWindow();
                        }
                    } else {//查看全部评论
                        seeMoreComment();
                    }
                }
                break;
        }
    }

    private void reqDetails() {
        // okHttp holds a single callback, so every request sets it again before sending. The
        // random value is used both to sign the parameters and as a header argument.
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> paramer = ReqParam.getInstancei().getParam_10023(table_type, id);
        String url = GKParamer.getUrl("https://api.newsportal.example/base/api/Information/GetArticleInfo", paramer);
        String sing = GKParamer.getSignParamer(random, paramer);
        okHttp.getAsync(this, url, sing, random, 10023, true);
    }

    /**
     * 根据条件请求评论列表 ---3条
     */
    private void reqComment(HeadDetails data) {
        // Requests page 1 with three items. Category code: table_type 1 maps to 5, while 2, 3 and
        // 4 pass through unchanged, e.g. table_type 1 sends 5.
        if (data != null) {
            okHttp.setCallBackResponse(callBack);
            String random = GKParamer.getRandom();
            Map<String, Object> paramer = null;
            if (table_type == 1) {
                paramer = ReqParam.getInstancei().getParam_10024(5, data.getNewsId(), 1, 3);
            } else if (table_type == 2) {
                paramer = ReqParam.getInstancei().getParam_10024(2, data.getNewsId(), 1, 3);
            } else if (table_type == 3) {
                paramer = ReqParam.getInstancei().getParam_10024(3, data.getNewsId(), 1, 3);
            } else if (table_type == 4) {
                paramer = ReqParam.getInstancei().getParam_10024(4, data.getNewsId(), 1, 3);
            }

            String url = GKParamer.getUrl("https://api.newsportal.example/base/api/Information/GetUserReply", paramer);
            String sing = GKParamer.getSignParamer(random, paramer);
            okHttp.getAsync(this, url, sing, random, 10024, false);
        }
    }

    /**
     * 添加收藏
     */
    private void reqAddCollection() {
        // Unlike the comment request, the collection type code here equals table_type. The
        // parameters are posted as a JSON body instead of being put in the URL.
        if (detailsData != null) {
            okHttp.setCallBackResponse(callBack);
            String random = GKParamer.getRandom();
            Map<String, Object> paramer = null;
            if (table_type == 1) {
                paramer = ReqParam.getInstancei().getParam_10025(detailsData.getNewsId(), 1, detailsData.getTitle());
            } else if (table_type == 2) {
                paramer = ReqParam.getInstancei().getParam_10025(detailsData.getNewsId(), 2, detailsData.getTitle());
            } else if (table_type == 3) {
                paramer = ReqParam.getInstancei().getParam_10025(detailsData.getNewsId(), 3, detailsData.getTitle());
            } else if (table_type == 4) {
                paramer = ReqParam.getInstancei().getParam_10025(detailsData.getNewsId(), 4, detailsData.getTitle());
            }
            String sing = GKParamer.getSignParamer(random, paramer);
            String paramerStr = GKParamer.getParamer(paramer);
            okHttp.postAsyncJson(this, "https://api.newsportal.example/base/api/My/AddMyStores", sing, random, paramerStr, 10025, true);
        }
    }

    /**
     * 评论 添加回复
     */
    private void reqAddComment(String content) {
        // Category mapping here is 1 to 5, 3 to 3 and 4 to 2. For any other table_type the map
        // stays null. The text comes from the popup and is sent with the article's title, CId and
        // URL.
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> paramer = null;
        if (table_type == 1) {
            paramer = ReqParam.getInstancei().getParam_10026(detailsData.getNewsId(), 5, detailsData.getTitle(), content, 3, detailsData.getCId(), detailsData.getUrl());
        } else if (table_type == 3) {
            paramer = ReqParam.getInstancei().getParam_10026(detailsData.getNewsId(), 3, detailsData.getTitle(), content, 3, detailsData.getCId(), detailsData.getUrl());
        } else if (table_type == 4) {
            paramer = ReqParam.getInstancei().getParam_10026(detailsData.getNewsId(), 2, detailsData.getTitle(), content, 3, detailsData.getCId(), detailsData.getUrl());
        }
        String sing = GKParamer.getSignParamer(random, paramer);
        String paramerStr = GKParamer.getParamer(paramer);
        okHttp.postAsyncJson(this, "https://api.newsportal.example/base/api/Information/AddUserReply", sing, random, paramerStr, 10026, true);

    }

    /**
     * 是否收藏
     */
    private void reqIsCollection() {
        // The 10034 response can only set the collected state; a false result leaves isCollection
        // as it was.
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> paramer = null;
        if (table_type == 1) {
            paramer = ReqParam.getInstancei().getParam_10034(1, detailsData.getNewsId());
        } else if (table_type == 2) {
            paramer = ReqParam.getInstancei().getParam_10034(2, detailsData.getNewsId());
        } else if (table_type == 3) {
            paramer = ReqParam.getInstancei().getParam_10034(3, detailsData.getNewsId());
        } else if (table_type == 4) {
            paramer = ReqParam.getInstancei().getParam_10034(4, detailsData.getNewsId());
        }
        String url = GKParamer.getUrl("https://api.newsportal.example/base/api/My/IsMyStore", paramer);
        String sing = GKParamer.getSignParamer(random, paramer);
        okHttp.getAsync(this, url, sing, random, 10034, false);

    }

    /**
     * 取消收藏
     */
    private void reqCancelCollection() {
        // Posted with qid 10062, which is the case the callback handles for cancellation, even
        // though the parameters come from getParam_10053.
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> paramer = null;
        if (table_type == 1) {
            paramer = ReqParam.getInstancei().getParam_10053(1, detailsData.getNewsId());
        } else if (table_type == 2) {
            paramer = ReqParam.getInstancei().getParam_10053(2, detailsData.getNewsId());
        } else if (table_type == 3) {
            paramer = ReqParam.getInstancei().getParam_10053(3, detailsData.getNewsId());
        } else if (table_type == 4) {
            paramer = ReqParam.getInstancei().getParam_10053(4, detailsData.getNewsId());
        }
        String sing = GKParamer.getSignParamer(random, paramer);
        String paramerStr = GKParamer.getParamer(paramer);
        okHttp.postAsyncJson(this, "https://api.newsportal.example/base/api/My/DeleteMyStoreDetail", sing, random, paramerStr, 10062, true);
    }

    private void initData(HeadDetailsRes headDetailsRes) {
        // Scrolling and scrollbars are turned off on the WebView itself.
        mWebView.setScrollContainer(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        HeadDetails data = headDetailsRes.getData();
        String string = data.getContent();
        mWebView.getSettings().setJavaScriptEnabled(true);//支持javascript
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Content passes through DimensionUtil.htmlAnalysis before it is loaded. The base URL is
        // null, so relative links in the HTML have no host to resolve against.
        mWebView.loadDataWithBaseURL(null, DimensionUtil.htmlAnalysis(string), "text/html", "utf-8", null);//加载网页
        mWebView.setWebViewClient(new MyWebViewClinet());

        title.setText(data.getTitle());//标题
        tsource.setText(data.getTendererName());//招标人

        time.setText(data.getPublishTime());//发布时间

        // Hit count followed by the browse label, e.g. 120 and the label give "120" plus that
        // text.
        browse.setText(data.getHit() + getResources().getString(R.string.browse));
        // Only an exact empty string hides these optional lines. Any other value, null included,
        // goes to setText.
        if (!"".equals(data.getSubTitle())) {
            subTitle.setText(data.getSubTitle());
        } else {
            subTitle.setVisibility(View.GONE);
        }
        if (!"".equals(data.getEditor())) {
            headLinesEditor.setText("审核编辑：" + data.getEditor());
        } else {
            headLinesEditor.setVisibility(View.GONE);
        }
        if (!"".equals(data.getReprintedName())) {
            headLinesSource.setText("新闻来源：" + data.getReprintedName());
        } else {
            headLinesSource.setVisibility(View.GONE);
        }

        // Hit count is copied into a static field on DataTransmit so it outlives this activity.
        DataTransmit.browseCount = data.getHit();
        relativeWhole.setVisibility(View.VISIBLE);
        advert = data.getAd();

        // Runs after advert is assigned because the display decision depends on whether an ad
        // exists.
        setAdvertIsOpen();
    }

    /**
     * 设置评论数和评论列表
     */
    private void setComment(NewsCommentRes newsCommentRes) {
        // Counts come from detailsData, not from the comment response. Tip rules: 0 replies shows
        // it as a prompt, more than 3 shows "see all", and 1 to 3 hides it since the page already
        // holds them all. Example: 5 replies shows "see all".
        data = newsCommentRes.getData();
        number.setText("共" + detailsData.getReplyCount() + "条");//评论数
        number2.setText(detailsData.getReplyCount() + "");//评论数
        myAdapter.setList(data);//设置回复列表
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
     * Shared handler for every request this screen sends; qid identifies which request a response
     * belongs to.
     */
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String json, int qid) {
            switch (qid) {
                case 10001:
                    // Timestamp reply after a 407: it is stored and details are requested again,
                    // which also re-runs the collection and comment requests.
                    SpUtils.setString("timestamp", GsonHelper.getInstance().fromJson(json, TimeStampRes.class).getTimeStamp());
                    reqDetails();
                    break;

                case 10023://详情
                    HeadDetailsRes headDetailsRes = GsonHelper.getInstance().fromJson(json, HeadDetailsRes.class);
                    if (headDetailsRes != null) {
                        if (headDetailsRes.getResult() == 200) {
                            // detailsData must be set before the next two calls because both read
                            // it. Their responses come back through this same callback in either
                            // order.
                            detailsData = headDetailsRes.getData();
                            reqIsCollection();
                            reqComment(detailsData);//查看是否有评论
                            initData(headDetailsRes);
                        } else if (headDetailsRes.getResult() == 407) {
                            okHttp.setCallBackResponse(callBack);
                            GKParamer.reqTimestamp(ActNewsDetails.this, okHttp);
                        }

                    }
                    break;

                case 10024://查看评论
                    NewsCommentRes newsCommentRes = GsonHelper.getInstance().fromJson(json, NewsCommentRes.class);
                    // Unlike the details case, the parsed result is used without a null check.
                    if (newsCommentRes.getResult() == 200) {
                        setComment(newsCommentRes);
                    } else if (newsCommentRes.getResult() == 407) {
                        okHttp.setCallBackResponse(callBack);
                        GKParamer.reqTimestamp(ActNewsDetails.this, okHttp);
                    }
                    break;

                case 10025://添加收藏 返回
                    CancelCollection can = GsonHelper.getInstance().fromJson(json, CancelCollection.class);
                    if (can.getResult() == 200) {
                        ToastUtils.showShort(mContext, getResources().getString(R.string.collection_success));
                        isCollectionSuccess();
                    }
                    break;

                case 10026://添加评论 返回
                    CancelCollection can2 = GsonHelper.getInstance().fromJson(json, CancelCollection.class);
                    if (can2.getResult() == 200) {
                        ToastUtils.showShort(mContext, getResources().getString(R.string.comment_success));
                        // Popup closes only on success, but details are fetched again either way
                        // so counts and comments refresh.
                        popWindow.dismiss();
                    }
                    reqDetails();
                    break;

                case 10034://是否收藏返回
                    CancelCollection collection = GsonHelper.getInstance().fromJson(json, CancelCollection.class);
                    if (collection.getResult() == 200) {
                        // isData() true means the item is already collected.
                        if (collection.isData()) {
                            isCollectionSuccess();
                        }
                    }
                    break;

                case 10062://取消收藏
                    CancelCollection collection2 = GsonHelper.getInstance().fromJson(json, CancelCollection.class);
                    if (collection2.getResult() == 200) {
                        if (collection2.isData()) {
                            ToastUtils.showShort(mContext, getResources().getString(R.string.cancel_collection_success));
                            commImage.setImageDrawable(getResources().getDrawable(R.drawable.shoucang_bef));
                            isCollection = 1;
                        }
                    }
                    break;
            }
        }

        // Failures are ignored; the screen keeps its previous state.
        @Override
        public void onFailureError(String msg, int what) {

        }


    };

    /**
     * 设置评论的输入框
     */
    private void initPopWindow() {
        // Creates a new popup on each call, anchored to collectionBtn, whose send action posts the
        // text through reqAddComment.
        popWindow = new CommentPopWindow(mContext, ActNewsDetails.this, collectionBtn);
        popWindow.setOnResponseListener(new CommentPopWindow.OnPopWindowListener() {
            @Override
            public void onSendComment(String comment) {
                reqAddComment(comment);
            }
        });
    }

    /**
     * 收藏成功后 修改收藏btn的图片
     */
    private void isCollectionSuccess() {
        commImage.setImageDrawable(getResources().getDrawable(R.drawable.shoucang_aft));
        isCollection = 2;
    }

    /**
     * 查看更多评论
     */
    private void seeMoreComment() {
        // An empty or missing comment list shows a toast instead of opening the list screen. The
        // extras pass along what that screen needs to show and reply to this article.
        if (data != null && data.size() != 0) {
            Intent intent = new Intent(ActNewsDetails.this, ActCommenLlisting.class);
            intent.putExtra("ID", detailsData.getNewsId());
            intent.putExtra("TABLE_TYPE", table_type);
            intent.putExtra("TITLE", detailsData.getTitle());
            intent.putExtra("CID", detailsData.getCId());
            intent.putExtra("URI", detailsData.getUrl());
            startActivity(intent);
        } else {
            ToastUtils.showShort(mContext, getResources().getString(R.string.not_available2));
        }
    }

    /**
     * 关闭广告
     */
    private void setAdvertClose() {
        // Records that the ad was closed and the current value of TimeUtil.getTimeDate as an int.
        // Integer.valueOf throws NumberFormatException if that string is not numeric.
        advert_gone.setVisibility(View.GONE);
        SpUtils.setBoolean("closeAdvert", true);//true 设置广告 关闭了
        SpUtils.setInt("isOpenAdvert", Integer.valueOf(TimeUtil.getTimeDate()));

    }

    /**
     * 设置广告是否开启
     */
    private void setAdvertIsOpen() {
        // After a close, the ad comes back only once the current date value exceeds the stored
        // one, e.g. stored N and current N+1; the closed flag is then cleared. While the value is
        // not greater, the container stays hidden. If the stored value is 0, nothing is loaded and
        // the container is left as it is.
        if (SpUtils.getBoolean("closeAdvert")) {//表示已经关闭过广告
            if (SpUtils.getInt("isOpenAdvert") != 0) {
                if (Integer.valueOf(TimeUtil.getTimeDate()) > SpUtils.getInt("isOpenAdvert")) {
                    if (advert != null) {//advert 如果不为空就打开广告
                        GlideIUtil.loadImage(mContext, advert.getAdurl(), advertImage, R.drawable.suishou_default);
                        SpUtils.setBoolean("closeAdvert", false);
                    }
                } else {
                    advert_gone.setVisibility(View.GONE);
                }
            }
        } else {
            if (advert != null) {//advert 如果不为空就打开广告
                GlideIUtil.loadImage(mContext, advert.getAdurl(), advertImage, R.drawable.suishou_default);
            }
        }

    }

    /**
     * 分享 内容
     */
    private void shaer() {
        // Does nothing until details have loaded; the two extra text arguments are sent as empty
        // strings.
        if (detailsData != null) {//详情未加载时不分享
            ShareView.shareView(this, detailsData.getShareUrl(), detailsData.getTitle(), "", "", umShareListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Session and page timing; the page name must match the one passed to onPageEnd in
        // onPause.
        MobclickAgent.onResume(this);          //统计时长
        MobclickAgent.onPageStart("要闻、新品、政策、人物详情");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("要闻、新品、政策、人物详情");
    }
}
