/*
 * Paged list of replies for one video, whose ID arrives in the launching Intent. Pull-to-refresh
 * reloads page 1 and replaces the list; pull-up loads the next page and appends it. Both go
 * through reqComment. Every reply passes through the single callBack: code 10031 fills the list,
 * and a result of 407 requests a fresh timestamp (10001), which stores it and repeats the comment
 * request. Posting through the comment popup sends code 10032, after which page 1 is reloaded.
 * count and isRefreshLoad are shared between the refresh listener, the request and the reply
 * handler, and are set before each request.
 */
package galvavo.com.gkw.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.VideoCommenLlistingAdapter;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.CancelCollection;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.model.VideoComment;
import galvavo.com.gkw.model.VideoCommentRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.view.CommentPopWindow;

import java.util.List;
import java.util.Map;

/*
 *用户评论界面
 */
public class ActVideoCommenLlisting extends BaseActivity {

    @BindView(R.id.comment_listview)
    ListView listview;
    @BindView(R.id.comment_refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.comment_layout_btn)
    LinearLayout commentLayoutBtn;

    /**
     * Page number sent to the server, starting at 1. It is increased before a load-more request
     * and reduced again if that request fails.
     */
    private int count = 1;
    private int pagesize = 10;
    /**
     * Chooses in setComment whether a returned page replaces the adapter list (1) or is appended
     * to it (2).
     */
    private int isRefreshLoad = 1;//1 代表下拉刷新  2代表上拉加载

    private List<VideoComment> data;
    private VideoCommenLlistingAdapter myAdapter;
    private int id;
    private CommentPopWindow popWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_comment_listing);
        getIntents();
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        reqComment();

    }

    private void getIntents() {
        // Falls back to 0 when the launching Intent carries no "ID" extra.
        id = getIntent().getIntExtra("ID", 0);
    }

    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(R.string.relevant_comment);
    }

    @Override
    public void initView() {

        refresh.setMaterialRefreshListener(refreshListener);
        // The adapter starts with no list; the first 10031 reply fills it.
        myAdapter = new VideoCommenLlistingAdapter(mContext, null);
        listview.setAdapter(myAdapter);

    }

    @OnClick(R.id.comment_layout_btn)
    public void onClick() {

        // The comment popup opens only when isLogin() returns true.
        if (isLogin()) {
            initPopWindow();
        }
    }

    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(final String result, int what) {

            // Indicators are stopped before the reply is parsed, so they also stop for replies
            // that are not result 200.
            stopRefreshLoad();

            switch (what) {

                case 10001:
                    TimeStampRes res = GsonHelper.getInstance().fromJson(result, TimeStampRes.class);
                    SpUtils.setString("timestamp", res.getTimeStamp());
                    reqComment();
                    break;
                case 10031:// 返回该条信息的所有回复集合
                    VideoCommentRes newsCommentRes = GsonHelper.getInstance().fromJson(result, VideoCommentRes.class);
                    if (newsCommentRes.getResult() == 200) {
                        setComment(newsCommentRes);
                    } else if (newsCommentRes.getResult() == 407) {
                        okHttp.setCallBackResponse(callBack);
                        GKParamer.reqTimestamp(ActVideoCommenLlisting.this, okHttp);
                    }
                    break;
                case 10032:
                    CancelCollection cancelCollection = GsonHelper.getInstance().fromJson(result, CancelCollection.class);
                    if (cancelCollection.getResult() == 200) {
                        ToastUtils.showShort(mContext, getResources().getString(R.string.comment_success));
                        popWindow.dismiss();
                    }
                    // Page 1 is reloaded in replace mode whatever the post result was. The popup
                    // is dismissed only on a 200 result.
                    count = 1;
                    isRefreshLoad = 1;
                    reqComment();
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {

            stopRefreshLoad();
            // Only a failed load-more of the list undoes the page step. For example, if loading
            // page 3 fails, count drops back to 2, so the next pull-up asks for page 3 again.
            // Failed refreshes and posts leave count unchanged.
            if (what == 10031 && isRefreshLoad == 2) {
                count--;
            }
        }
    };

    private void reqComment() {
        okHttp.setCallBackResponse(callBack);
        // The same random value goes into both the signature and the request, so the two match.
        String random = GKParamer.getRandom();
        Map<String, Object> param = ReqParam.getInstancei().getParam_10031(id, count, pagesize);
        // The query is built from id, count and pagesize, so count and isRefreshLoad must already
        // be set for the page wanted.
        String url = GKParamer.getUrl("https://api.portal.example/base/api/Information/GetVideoReply", param);
        String sign = GKParamer.getSignParamer(random, param);
        okHttp.getAsync(this, url, sign, random, 10031, true);

    }

    /*
     * 发表评论文章回复
     */
    private void reqAddComment(String content) {

        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> param = ReqParam.getInstancei().getParam_10032(id, content);
        String sign = GKParamer.getSignParamer(random, param);
        // Unlike reqComment, the parameters go in a JSON body posted with code 10032, not in the
        // URL.
        String json = GKParamer.getParamer(param);
        okHttp.postAsyncJson(this, "https://api.portal.example/base/api/Information/AddVideoReply", sign, random, json, 10032,
                true);
    }

    private void setComment(VideoCommentRes newsCommentRes) {
        data = newsCommentRes.getData();

        // An empty first page means the video has no replies; an empty later page means the end of
        // the list. Either way, load-more is turned off.
        if (data.size() == 0 && count == 1) {
            refresh.setLoadMore(false);
            ToastUtils.showShort(mContext, R.string.no_comment);

        } else if (data.size() == 0 && count != 1) {

            refresh.setLoadMore(false);
            ToastUtils.showShort(mContext, R.string.no_more);

        } else {

            if (isRefreshLoad == 1) {
                myAdapter.setList(data);

            } else if (isRefreshLoad == 2) {

                myAdapter.setAllList(data);

            }

            // Load-more stays on after a full page or after any page past the first. For example,
            // 7 items on page 1 turn it off; 3 items on page 2 keep it on, and the next empty page
            // turns it off.
            if (data.size() == pagesize || count != 1) {

                refresh.setLoadMore(true);

            } else {
                refresh.setLoadMore(false);
            }

        }


    }

    private MaterialRefreshListener refreshListener = new MaterialRefreshListener() {

        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {

            count = 1;
            isRefreshLoad = 1;
            reqComment();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            count++;
            isRefreshLoad = 2;
            reqComment();
        }

    };

    /**
     * All three finish calls are made because the callback does not know whether a refresh or a
     * load-more started the request.
     */
    private void stopRefreshLoad() {

        refresh.finishRefreshing();
        refresh.finishRefresh();
        refresh.finishRefreshLoadMore();
    }

    /*
     * 初始化popView
     */
    private void initPopWindow() {

        // A new popup is created on each tap and stored in popWindow, which the 10032 handler
        // later dismisses. A post can only start from this popup, so the field is set by the time
        // that reply arrives.
        popWindow = new CommentPopWindow(mContext, this, commentLayoutBtn);
        popWindow.setOnResponseListener(new CommentPopWindow.OnPopWindowListener() {

            // 提交内容
            @Override
            public void onSendComment(String content) {
                reqAddComment(content);
            }
        });

    }


    private View.OnKeyListener listener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            return false;
        }

    };


    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Starts page tracking here; onPause ends it with the same page name.
        MobclickAgent.onPageStart("\u89c6\u9891\u8bc4\u8bba\u5217\u8868");
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("\u89c6\u9891\u8bc4\u8bba\u5217\u8868");
    }
}
