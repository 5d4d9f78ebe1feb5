/*
 * Shows one article's detail page. It reads an ID and a table type from the launching intent,
 * fetches the article through a signed HTTP request, renders its HTML body in a WebView and fills
 * the header views, then requests the first comments and whether the user has collected the
 * article. Every request shares the okHttp client and the single callBack field, which dispatches
 * on an integer request code, so detailsData, data, isCollection and advert are filled from that
 * callback. A 407 result on the detail or comment request fetches a fresh timestamp and then
 * reloads the details. Collecting, commenting, sharing, a closable advert banner and back-key
 * handling sit alongside.
 */
package galvavo.com.gkw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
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
import com.umeng.socialize.UMShareAPI;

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

public class ActHeadLinesDetails extends BaseActivity
{
    @BindView(R.id.head_dls_title) TextView title;
    @BindView(R.id.head_dls_tsource) TextView tsource;
    @BindView(R.id.head_dls_time) TextView time;
    @BindView(R.id.head_dls_browse) TextView browse;
    @BindView(R.id.head_dls_number) TextView number;
    @BindView(R.id.head_dls_tip) TextView tip;
    @BindView(R.id.head_dls_listview) MyListView listview;
    @BindView(R.id.head_dls_comm_image) ImageView commImage;
    @BindView(R.id.head_lines_editor) TextView headLinesEditor;
    @BindView(R.id.head_lines_source) TextView headLinesSource;
    @BindView(R.id.head_dls_number2) TextView number2;

    @BindView(R.id.relative_whole) RelativeLayout relativeWhole;
    @BindView(R.id.head_details_advert) ImageView advertImage;
    @BindView(R.id.head_details_advert_gone) RelativeLayout advert_gone;

    @BindView(R.id.head_details_webview) WebView mWebView;

    @BindView(R.id.collection_btn) LinearLayout collectionBtn;
    @BindView(R.id.comment_btn) LinearLayout commentBtn;
    @BindView(R.id.more_comment_btn) LinearLayout moreCommentBtn;

    @BindView(R.id.head_sub_title) TextView subTitle;

    private int id;/*参数：id*/
    private int table_type;/*参数：table_type*/

    /**
     * Comment list from the latest 10024 response; seeMoreComment treats null or empty as nothing
     * to show.
     */
    private List<NewsComment> data;
    /**
     * Set only from a 200 detail response, and assigned before initData runs, because reqComment,
     * reqIsCollection and the collection and comment requests all read it.
     */
    private HeadDetails detailsData;

    /**
     * Recreated on every comment tap; the 10026 handler dismisses whichever instance is current.
     */
    private CommentPopWindow popWindow;

    /**
     * When true, the back key restores window alpha and hides the keyboard instead of finishing.
     */
    private boolean isOpenpopWindow=false;
    private CommenLlistingAdapter myAdapter;

    /**
     * Mirrors the collect icon: 2 goes with shoucang_aft after a successful add or a positive
     * 10034 check, and it returns to 1 after a successful delete.
     */
    private int isCollection=1;/*1为收藏，2为取消收藏*/

    /**
     * getIntents runs before setContentView so id and table_type are ready; bind must follow
     * setContentView because the bound views come from that layout; reqDetails comes last because
     * its callback writes into those views.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntents();
        setContentView(R.layout.act_head_lines_details);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        reqDetails();
    }

    @Override protected void onStart() {
        super.onStart();
        // The comment flag is read and cleared here, so one pending change triggers one extra
        // detail reload when the page is shown again; onStart also runs right after onCreate, so a
        // flag already set at creation adds a second reload to the one in onCreate.
        if (UserUtils.isComment()){
            reqDetails();
            UserUtils.setIsComment(false);
        }
    }

    @Override public void initView() {
        // The adapter starts with a null list; setComment supplies the comments once the 10024
        // response arrives.
        myAdapter = new CommenLlistingAdapter(mContext, null);
        listview.setAdapter(myAdapter);
        ToolUtil.setTop(title);
    }

    @Override protected void initTitleBar() {
        super.initTitleBar();
        // The right title image becomes the share icon; its click id title_right_image leads to
        // shaer.
        titleRightButton.setImageDrawable(getResources().getDrawable(R.drawable.share_btn));
        titleRightButton.setVisibility(View.VISIBLE);
    }

    private void getIntents()
    {
        // Both default to 0 when the extra is absent; a table_type outside 1 to 4 matches no
        // branch in the request builders, so their parameter map stays null.
        id = getIntent().getIntExtra("ID",0);
        table_type = getIntent().getIntExtra("TABLE_TYPE",0);
    }

    @Override public void onResume() {
        super.onResume();
        //页面开始
        MobclickAgent.onResume(this);
        // Page start and end are paired by name, so onResume and onPause must use the same label
        // string.
        MobclickAgent.onPageStart("应用、安装、使用、维修详情");
    }

    @Override public void onPause() {
        super.onPause();
        //页面结束
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("应用、安装、使用、维修详情");
    }

    @OnClick({R.id.collection_btn, R.id.comment_btn,R.id.more_comment_btn,R.id.head_details_advert,
        R.id.head_details_close_btn,R.id.head_dls_tip,R.id.title_right_image})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.collection_btn://收藏
            if (isLogin()){
                // A value of 1 sends an add request and 2 sends a delete request; isCollection
                // changes only when the response arrives in callBack.
                if (isCollection==1){
                    reqAddCollection();
                }else if (isCollection==2){
                    reqCancelCollection();
                }
            }
            break;

            case R.id.comment_btn:
                if (isLogin()){
                    initPopWindow();
                }
                break;

            case R.id.more_comment_btn:
                seeMoreComment();
                break;

            case R.id.head_details_advert:
                Intent intent1 = new Intent(this, ActAdvertConnect.class);
                // The jump URL gets an &userid= parameter, holding the account ID when it is
                // non-zero and an empty value otherwise; for account 42 the URL ends in
                // "&userid=42".
                if (UserUtils.getAccountID() != 0) {
                    intent1.putExtra("URL", advert.getJumpurl() + "&userid=" + UserUtils.getAccountID());
                } else {
                    intent1.putExtra("URL", advert.getJumpurl() + "&userid=");
                }

                startActivity(intent1);
                break;

            case R.id.head_details_close_btn:
                setAdvertClose();
                break;

            case R.id.head_dls_tip:
                // Nothing happens before details load; with zero replies the tip opens the comment
                // popup after the login check, otherwise it opens the full list.
                if (detailsData!=null){
                    if (detailsData.getReplyCount()==0){
                        if (isLogin()){
                            initPopWindow();
                        }
                    }else {
                        seeMoreComment();
                    }
                }
                break;

            case R.id.title_right_image:
                shaer();
                break;
        }
    }

    private void reqDetails()
    {
        // The callback is set first so the response reaches this activity's handler; a fresh nonce
        // signs the parameter map and the GET goes out under request code 10023.
        okHttp.setCallBackResponse(callBack);
        String noncestr = GKParamer.getRandom();
        Map<String, Object> map = null;
        map = ReqParam.getInstancei().getParam_10023(table_type,id);
        String url = GKParamer.getUrl("https://api.industry-news.example/base/api/Information/GetArticleInfo", map);
        String sign = GKParamer.getSignParamer(noncestr, map);
        OkHttpClientManager.getInstance().getAsync(this, url, sign, noncestr, 10023, true);
    }

    private void reqComment(HeadDetails data)
    {
        okHttp.setCallBackResponse(callBack);
        String noncestr = GKParamer.getRandom();
        Map<String, Object> map = null;

        // Type 1 is sent as content type 5, while 2, 3 and 4 are sent as themselves; the response
        // comes back under 10024.
        if (table_type==1){
            map = ReqParam.getInstancei().getParam_10024(5,data.getId(), 1, 3);
        }else if (table_type==2){
            map = ReqParam.getInstancei().getParam_10024(2,data.getId(), 1, 3);
        }else if (table_type==3){
            map = ReqParam.getInstancei().getParam_10024(3,data.getId(), 1, 3);
        }else if (table_type==4){
            map = ReqParam.getInstancei().getParam_10024(4,data.getId(), 1, 3);
        }

        String url = GKParamer.getUrl("https://api.industry-news.example/base/api/Information/GetUserReply", map);
        String sign = GKParamer.getSignParamer(noncestr, map);
        OkHttpClientManager.getInstance().getAsync(this, url, sign, noncestr, 10024, true);
    }

    private void reqAddCollection() {
        // Does nothing until detailsData is loaded; table_type is passed through unchanged and the
        // map is posted as a JSON body under code 10025, whose success calls isCollectionSuccess.
        if (detailsData!=null){
            okHttp.setCallBackResponse(callBack);
            String noncestr = GKParamer.getRandom();
            Map<String, Object> map = null;
            if (table_type==1){
                map = ReqParam.getInstancei().getParam_10025(detailsData.getId(),1,detailsData.getTitle());
            }else if (table_type==2){
                map = ReqParam.getInstancei().getParam_10025(detailsData.getId(),2,detailsData.getTitle());
            }else if (table_type==3){
                map = ReqParam.getInstancei().getParam_10025(detailsData.getId(),3,detailsData.getTitle());
            }else if (table_type==4){
                map = ReqParam.getInstancei().getParam_10025(detailsData.getId(),4,detailsData.getTitle());
            }
            String sign = GKParamer.getSignParamer(noncestr, map);
            String param = GKParamer.getParamer(map);
            OkHttpClientManager.postAsyncJson
                (this, "https://api.industry-news.example/base/api/My/AddMyStores", sign, noncestr, param, 10025, true);
        }

    }

    private void reqAddComment(String content) {
        okHttp.setCallBackResponse(callBack);
        String noncestr = GKParamer.getRandom();
        Map<String, Object> map = null;
        // Content types here map 1 to 5, 3 to 3 and 4 to 2, and no branch covers 2; the method
        // reads detailsData, which is set only after a successful detail load.
        if (table_type==1){
            map = ReqParam.getInstancei().getParam_10026(detailsData.getId(),5,detailsData.getTitle()
                ,content, 3,detailsData.getCId(),detailsData.getUrl());
        }else if (table_type==3){
            map = ReqParam.getInstancei().getParam_10026(detailsData.getId(),3,detailsData.getTitle()
                ,content, 3,detailsData.getCId(),detailsData.getUrl());
        }else if (table_type==4){
            map = ReqParam.getInstancei().getParam_10026(detailsData.getId(),2,detailsData.getTitle()
                ,content, 3,detailsData.getCId(),detailsData.getUrl());
        }
        String sign = GKParamer.getSignParamer(noncestr, map);
        String param = GKParamer.getParamer(map);
        OkHttpClientManager.postAsyncJson(
            this, "https://api.industry-news.example/base/api/Information/AddUserReply", sign, noncestr, param, 10026, true);
    }

    private void reqIsCollection() {
        okHttp.setCallBackResponse(callBack);
        String noncestr = GKParamer.getRandom();
        Map<String, Object> map = null;
        // Called from initData once details exist; a 200 reply under 10034 with a true data flag
        // marks the article as collected.
        if (table_type==1){
            map = ReqParam.getInstancei().getParam_10034(1,detailsData.getId());
        }else if (table_type==2){
            map = ReqParam.getInstancei().getParam_10034(2,detailsData.getId());
        }else if (table_type==3){
            map = ReqParam.getInstancei().getParam_10034(3,detailsData.getId());
        }else if (table_type==4){
            map = ReqParam.getInstancei().getParam_10034(4,detailsData.getId());
        }

        String url = GKParamer.getUrl("https://api.industry-news.example/base/api/My/IsMyStore", map);
        String sign = GKParamer.getSignParamer(noncestr, map);
        OkHttpClientManager.getAsync(this, url, sign, noncestr, 10034, false);
    }

    private void reqCancelCollection() {
        okHttp.setCallBackResponse(callBack);
        String noncestr = GKParamer.getRandom();
        Map<String, Object> map = null;
        // Posted under request code 10062, which the callback handles by restoring the uncollected
        // icon and setting isCollection back to 1.
        if (table_type==1){
            map = ReqParam.getInstancei().getParam_10053(1,detailsData.getId());
        }else if (table_type==2){
            map = ReqParam.getInstancei().getParam_10053(2,detailsData.getId());
        }else if (table_type==3){
            map = ReqParam.getInstancei().getParam_10053(3,detailsData.getId());
        }else if (table_type==4){
            map = ReqParam.getInstancei().getParam_10053(4,detailsData.getId());
        }

        String sign = GKParamer.getSignParamer(noncestr, map);
        String param = GKParamer.getParamer(map);
        OkHttpClientManager.postAsyncJson
            (this, "https://api.industry-news.example/base/api/My/DeleteMyStoreDetail", sign, noncestr, param, 10062, true);
    }

    private void reqGetCollectionCount() {
        okHttp.setCallBackResponse(callBack);
        String noncestr = GKParamer.getRandom();
        Map<String, Object> map = null;
        // The count query goes out under code 10063, and callBack has no case for that code, so
        // its response produces no action.
        if (table_type==1){
            map = ReqParam.getInstancei().getParam_10054(1,detailsData.getId());
        }else if (table_type==2){
            map = ReqParam.getInstancei().getParam_10054(2,detailsData.getId());
        }else if (table_type==3){
            map = ReqParam.getInstancei().getParam_10054(3,detailsData.getId());
        }else if (table_type==4){
            map = ReqParam.getInstancei().getParam_10054(4,detailsData.getId());
        }

        String url = GKParamer.getUrl("https://api.industry-news.example/base/api/My/GetMyStoreCount", map);
        String sign = GKParamer.getSignParamer(noncestr, map);
        OkHttpClientManager.getAsync(this, url, sign, noncestr, 10063, false);
    }

    private void initData(HeadDetailsRes headDetailsRes)
    {

        // Built-in scrollbars and scroll-container behavior are turned off; the page height is
        // instead set through resize.
        mWebView.setScrollContainer(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);

        HeadDetails data = headDetailsRes.getData();
        String newContent = data.getContent();
        WebSettings settings = mWebView.getSettings();
        // JavaScript is enabled for the article content, which also lets page script reach methods
        // marked with JavascriptInterface when they are exposed.
        settings.setJavaScriptEnabled(true);

        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // The body passes through DimensionUtil.htmlAnalysis and loads as UTF-8 HTML with null
        // base and history URLs.
        mWebView.loadDataWithBaseURL(null, DimensionUtil.htmlAnalysis(newContent), "text/html", "utf-8", null);

        mWebView.setWebViewClient(new MyWebViewClinet());

        title.setText(data.getTitle());
        tsource.setText(data.getTendererName());
        time.setText(data.getPublishTime());
        browse.setText(data.getHit() + getResources().getString(R.string.browse));
        // An empty string hides the row; a null value is not equal to "" and goes to setText
        // instead.
        if (!"".equals(data.getSubTitle())){
            subTitle.setText(data.getSubTitle());
        }else {
            subTitle.setVisibility(View.GONE);
        }

        if (!"".equals(data.getEditor())){
            headLinesEditor.setText("审核编辑："+data.getEditor());
        }else {
            headLinesEditor.setVisibility(View.GONE);
        }

        if (!"".equals(data.getReprintedName())){
            headLinesSource.setText("新闻来源："+data.getReprintedName());
        }else {
            headLinesSource.setVisibility(View.GONE);
        }

        // The hit count is kept in the static DataTransmit.browseCount field as well as shown
        // here.
        DataTransmit.browseCount = data.getHit();
        // The whole content layout becomes visible only after data has arrived.
        relativeWhole.setVisibility(View.VISIBLE);
        // advert must be assigned before setAdvertIsOpen reads it.
        advert = data.getAd();

        // The comment and collection-state requests chain from here, both keyed by detailsData.
        reqComment(detailsData);
        setAdvertIsOpen();
        reqIsCollection();
    }

    @JavascriptInterface public void resize(final float height) {
        // JavascriptInterface calls arrive off the main thread, so the layout change is posted
        // with runOnUiThread; the height from the page is scaled by screen density, so 600 at
        // density 2.5 gives 1500 pixels, and the width is the full screen width.
        runOnUiThread(new Runnable() {
            @Override public void run() {
                mWebView.setLayoutParams(
                    new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels,
                        (int) (height * getResources().getDisplayMetrics().density)));
            }
        });
    }

    private void setComment(NewsCommentRes newsCommentRes)
    {
        // Both count labels come from detailsData.getReplyCount, not from the size of the returned
        // list.
        data = newsCommentRes.getData();
        if (detailsData!=null){
            number.setText("共" + detailsData.getReplyCount() + "条");
            number2.setText((detailsData.getReplyCount()) + "");
        }

        // Tip rule after the list is set: 0 replies keeps the tip visible and clickable with its
        // layout text; 5 replies switches it to the see-all text; 2 replies with a list of at most
        // 3 hides it.
        myAdapter.setList(data);

         /*是否批量查看*/
        if (detailsData.getReplyCount() == 0){
            tip.setVisibility(View.VISIBLE);
            tip.setClickable(true);
        }else if (detailsData.getReplyCount() > 3){
            tip.setVisibility(View.VISIBLE);
            tip.setText(getResources().getString(R.string.see_all_pingl));
            tip.setClickable(true);
        }else if (detailsData.getReplyCount()> 0 && data.size() <4){
            tip.setVisibility(View.GONE);
        }
    }

    private void initPopWindow()
    {
        // A new popup is built on each call, anchored to collectionBtn; its send callback posts
        // the text through reqAddComment, whose 10026 response dismisses the popup and reloads the
        // details.
        popWindow = new CommentPopWindow(mContext,this,collectionBtn);
        popWindow.setOnResponseListener(new CommentPopWindow.OnPopWindowListener() {
            @Override public void onSendComment(String content) {
                reqAddComment(content);
            }
        });
    }

    private void isCollectionSuccess() {
        // Shared by the add-success path and the 10034 check; it switches the icon and sets
        // isCollection to 2 so the next tap sends a delete.
        commImage.setImageDrawable(getResources().getDrawable(R.drawable.shoucang_aft));
        isCollection=2;
    }

    private void seeMoreComment()
    {
        // An empty or not-yet-loaded comment list shows a toast instead of opening the listing.
        if (data==null || data.size()==0){
            ToastUtils.showShort(mContext,getResources().getString(R.string.not_available2));
        }else {
            // The article's ID, table type, title, CId and URL are passed to ActCommenLlisting as
            // extras.
            Intent intent = new Intent(this,ActCommenLlisting.class);
            intent.putExtra("ID",detailsData.getId());
            intent.putExtra("TABLE_TYPE",table_type);
            intent.putExtra("TITLE",detailsData.getTitle());
            intent.putExtra("CID",detailsData.getCId());
            intent.putExtra("URI",detailsData.getUrl());
            startActivity(intent);
        }
    }

    /**
     * The single response handler for this page; what is the request code that was given to
     * getAsync or postAsyncJson, and each body is parsed with Gson into the class that matches
     * that code.
     */
    private OkHttpClientManager.OnCallBackResponse callBack =
        new OkHttpClientManager.OnCallBackResponse()
        {
            @Override
            public void onResponseSuccess(final String result, final int what)
            {
                switch (what)
                {
                    case 10023:
                        HeadDetailsRes headDetailsRes = GsonHelper.getInstance().
                            fromJson(result, HeadDetailsRes.class);
                        // 200 means success; 407 starts a timestamp refresh through
                        // GKParamer.reqTimestamp, whose reply arrives under code 10001.
                        if (headDetailsRes.getResult() == 200)
                        {
                            detailsData = headDetailsRes.getData();
                            initData(headDetailsRes);
                        }
                        else if (headDetailsRes.getResult() == 407)
                        {
                            okHttp.setCallBackResponse(callBack);
                            GKParamer.reqTimestamp(ActHeadLinesDetails.this,okHttp);
                        }
                        break;

                    case 10024:
                        NewsCommentRes newsCommentRes = GsonHelper.getInstance()
                            .fromJson(result, NewsCommentRes.class);
                        if (newsCommentRes.getResult() == 200)
                        {
                            setComment(newsCommentRes);
                        }
                        else if (newsCommentRes.getResult() == 407)
                        {
                            okHttp.setCallBackResponse(callBack);
                            GKParamer.reqTimestamp(ActHeadLinesDetails.this,okHttp);
                        }
                        break;

                    case 10001:
                        TimeStampRes timestamp = GsonHelper.getInstance()
                            .fromJson(result, TimeStampRes.class);
                        // The new timestamp is stored under "timestamp" and the details are
                        // requested again; comments are fetched again too, because a successful
                        // detail load chains into reqComment.
                        SpUtils.setString("timestamp",timestamp.getTimeStamp());
                        reqDetails();
                        break;

                    case 10025:
                        CancelCollection can = GsonHelper.getInstance()
                            .fromJson(result, CancelCollection.class);
                        if (can.getResult() == 200)
                        {
                            ToastUtils.showShort(mContext,
                                getResources().getString(R.string.collection_success));
                            isCollectionSuccess();
                        }
                        break;

                    case 10026:/*评论*/
                        CancelCollection can2 = GsonHelper.getInstance()
                            .fromJson(result, CancelCollection.class);
                        // The popup is dismissed only on success, but the details reload in every
                        // case, which refreshes the reply count and the comment list.
                        if (can2.getResult() == 200)
                        {
                            ToastUtils.showShort(mContext,
                                getResources().getString(R.string.comment_success));
                            popWindow.dismiss();
                        }
                        reqDetails();
                        break;

                    case 10034:/*查询单个用户的收藏是否存在*/
                        CancelCollection collection = GsonHelper.getInstance()
                            .fromJson(result, CancelCollection.class);
                        if (collection.getResult()==200){
                            // A true data flag means the article is already collected; false
                            // leaves the current state alone.
                            if (collection.isData()){
                                isCollectionSuccess();
                            }
                        }
                        break;

                    case 10062:/*删除收藏*/
                        CancelCollection collection2 = GsonHelper.getInstance()
                            .fromJson(result, CancelCollection.class);
                        if (collection2.getResult()==200){
                            // The icon and isCollection reset only when both the result is 200 and
                            // the data flag is true.
                            if (collection2.isData()){
                                ToastUtils.showShort(mContext,
                                    getResources().getString(R.string.cancel_collection_success));
                                commImage.setImageDrawable(
                                    getResources().getDrawable(R.drawable.shoucang_bef));
                                isCollection=1;
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailureError(String result, int what)
            {

            }
        };

    @Override public boolean dispatchKeyEvent(KeyEvent event) {
        // Back-key events pass on to the superclass without change.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getRepeatCount() == 0) {

                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back either undoes the popup effects (alpha 1.0, keyboard hidden) when isOpenpopWindow
        // is set, or finishes the activity; false is returned for every key, so the event is
        // reported as not consumed.
        if ( keyCode == KeyEvent.KEYCODE_BACK ) {
            if (isOpenpopWindow){
                ToolUtil.backgroundAlpha(this,1.0f);
                ToolUtil.hideKeyBoard(this);
            }else {
                finish();
            }
        }
        return false;
    }

    private View.OnKeyListener listener =new View.OnKeyListener() {
        @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
            return false;
        }
    };

    /*广告*/
    private AdMode advert;

    private void setAdvertClose()
    {
        // The banner is hidden and a closed flag is stored together with the current
        // TimeUtil.getTimeDate value as an int; Integer.valueOf throws NumberFormatException if
        // that string is not numeric.
        advert_gone.setVisibility(View.GONE);
        SpUtils.setBoolean("closeAdvert",true);
        SpUtils.setInt("isOpenAdvert",Integer.valueOf(TimeUtil.getTimeDate()));
    }

    private void setAdvertIsOpen()
    {
        // With no closed flag the advert image simply loads. With the flag set and a non-zero
        // stored value, the advert returns only when the current value is larger: stored 5 and
        // current 5 keep the banner hidden, while current 6 loads the image and clears the flag. A
        // set flag with a stored 0 loads nothing and leaves the banner as it is.
        if (SpUtils.getBoolean("closeAdvert")) {
            /*判断什么时候关闭，如果不为零说明用户关闭过广告*/
            if (SpUtils.getInt("isOpenAdvert") != 0) {
                int timeDate = Integer.valueOf(TimeUtil.getTimeDate()).intValue();

                /*如果现在时间比关闭时间大，重新显示广告*/
                if (timeDate > SpUtils.getInt("isOpenAdvert")) {
                    if (advert != null) {
                        GlideIUtil.loadImage(mContext, advert.getAdurl(), advertImage,
                            R.drawable.suishou_default);
                        SpUtils.setBoolean("closeAdvert", false);
                    }
                } else {
                    //用户已关闭广告
                    advert_gone.setVisibility(View.GONE);
                }
            }
        } else if (advert != null) {
            GlideIUtil.loadImage(mContext, advert.getAdurl(), advertImage,
                R.drawable.suishou_default);
        }
    }

    /*分享*/

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so the share library can finish its flow and report
        // through its listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void shaer() {
        // Does nothing before details load; it shares the share URL and title, with two empty
        // strings and umShareListener.
        if (detailsData!=null){
            ShareView.shareView(this, detailsData.getShareUrl(), detailsData.getTitle(), "", ""
                , umShareListener);
        }
    }
}
