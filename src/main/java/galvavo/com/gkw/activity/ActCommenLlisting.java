/*
 * Lists the comments on one item, pagesize at a time, with pull-to-refresh and load-more, and
 * posts new comments from a popup window. The intent extras read in getIntents choose the item and
 * table type. Each request goes through the shared okHttp client with the single callBack, which
 * branches on the request code: 10024 loads the list, 10026 adds a comment and 10001 fetches a
 * timestamp. A list reply with result 407 triggers a timestamp request, and its reply stores the
 * timestamp and repeats the list request. count and isRefreshLoad carry the page number and
 * whether a reply replaces or appends to the adapter's rows.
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
import galvavo.com.gkw.adapter.CommenLlistingAdapter;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.CancelCollection;
import galvavo.com.gkw.model.NewsComment;
import galvavo.com.gkw.model.NewsCommentRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.utils.UserUtils;
import galvavo.com.gkw.view.CommentPopWindow;

import java.util.List;
import java.util.Map;

/**
 * 相关评论列别
 */
public class ActCommenLlisting extends BaseActivity {

    @BindView(R.id.comment_listview)
    ListView listview;                      //展示列表
    @BindView(R.id.comment_refresh)
    MaterialRefreshLayout refresh;          //控制下拉刷新，加载更多
    @BindView(R.id.comment_layout_btn)
    LinearLayout commentLayoutBtn;          //评论按钮

    private CommenLlistingAdapter myAdapter;
    private List<NewsComment> data;
    /**
     * 1-based page number sent with each list request: reset to 1 on refresh and after adding,
     * raised by load-more, and lowered again when a load-more request fails.
     */
    private int count = 1;
    /**
     * A first page with fewer items than this turns load-more off.
     */
    private int pagesize = 10;
    private int id;
    private int table_type;                 //表类型
    private String title;                   //标题
    private int cid;
    /**
     * 1 means the next list reply replaces the adapter's rows; 2 means it is appended to them.
     */
    private int isRefreshLoad = 1;          //遇否是下拉刷新
    private String uri;
    /**
     * Created anew on each click of the comment button and dismissed only after a successful add.
     */
    private CommentPopWindow popWindow;     //评论输入框


    //接口回调
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            // Runs before the branch on request code, so the refresh and load-more indicators stop
            // on every successful reply.
            stopRefreshLoad();
            switch (what) {
                case 10001:
                    TimeStampRes timeStampRes = GsonHelper.getInstance().fromJson(result, TimeStampRes.class);
                    // The timestamp is saved before the list is requested again, so the repeated
                    // request can use it.
                    SpUtils.setString("timestamp", timeStampRes.getTimeStamp());
                    reqComment();
                    break;
                case 10024:
                    NewsCommentRes newsCommentRes = GsonHelper.getInstance().fromJson(result, NewsCommentRes.class);
                    // A 407 result fetches a new timestamp, whose reply (code 10001) calls
                    // reqComment again; results other than 407 and 200 are dropped.
                    if (newsCommentRes.getResult() == 407) {
                        okHttp.setCallBackResponse(callBack);
                        GKParamer.reqTimestamp(ActCommenLlisting.this, okHttp);
                    } else if (newsCommentRes.getResult() == 200) {   //list评论
                        setComment(newsCommentRes);
                    }
                    break;
                case 10026:       //添加评论
                    CancelCollection addCommentClear = GsonHelper.getInstance().fromJson(result, CancelCollection.class);
                    switch (addCommentClear.getResult()) {
                        // Only result 200 shows the success toast, closes the popup and marks that
                        // a comment was made; any other result leaves the popup open.
                        case 200:
                            ToastUtils.showShort(mContext, getResources().getString(R.string.comment_success));
                            popWindow.dismiss();
                            UserUtils.setIsComment(true);
                            break;
                    }
                    // The list is reloaded from the first page whatever the add request returns.
                    count = 1;
                    isRefreshLoad = 1;
                    reqComment();
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {
            stopRefreshLoad();
            // Undoes the page bump from load-more so the next attempt asks for the same page, e.g.
            // count 2 becomes 3, the request fails, and count goes back to 2.
            if (what == 10024 && isRefreshLoad == 2) {
                count -= 1;
            }
        }
    };
    private MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {       //下啦刷新
            // A pull to refresh starts again from page 1 and replaces the list.
            count = 1;
            isRefreshLoad = 1;
            reqComment();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) { //加载更多
            super.onRefreshLoadMore(materialRefreshLayout);
            // For example, with two pages loaded, count becomes 3 and the reply is appended.
            count += 1;
            isRefreshLoad = 2;
            reqComment();
        }
    };
    private View.OnKeyListener listener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View view, int i, KeyEvent keyEvent) {
            // Returning false leaves every key event unconsumed.
            return false;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_comment_listing);
        // Runs before reqComment at the end of onCreate, because both request builders read id and
        // table_type.
        getIntents();
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        reqComment();
    }

    private void getIntents() {
        // Missing integer extras default to 0; missing TITLE or URI give null.
        id = getIntent().getIntExtra("ID", 0);
        table_type = getIntent().getIntExtra("TABLE_TYPE", 0);
        title = getIntent().getStringExtra("TITLE");
        cid = getIntent().getIntExtra("CID", 0);
        uri = getIntent().getStringExtra("URI");
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(getString(R.string.relevant_comment));
    }

    @Override
    public void initView() {
        refresh.setMaterialRefreshListener(refreshListener);
        // Starts with no rows; the first successful list reply fills them through setList.
        myAdapter = new CommenLlistingAdapter(mContext, null);
        listview.setAdapter(myAdapter);
    }

    @OnClick(R.id.comment_layout_btn)
    public void onClick() {
        // Opens the comment popup only when isLogin returns true.
        if (isLogin()) {
            initPopWindow();
        }
    }

    //评论列表
    private void reqComment() {
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> map = null;
        // table_type 1 to 4 send 5, 2, 3 and 4 (4 as the detail screens' preview sends it) as the
        // first argument; any other value leaves map null.
        if (table_type == 1) {       //新闻类型是资讯
            map = ReqParam.getInstancei().getParam_10024(5, id, count, pagesize);
        } else if (table_type == 2) {//应用技巧，百科问答
            map = ReqParam.getInstancei().getParam_10024(2, id, count, pagesize);
        } else if (table_type == 3) {//下载类型（电子书、视频课程、资料、）
            map = ReqParam.getInstancei().getParam_10024(3, id, count, pagesize);
        } else if (table_type == 4) {
            map = ReqParam.getInstancei().getParam_10024(4, id, count, pagesize);
        }
        String url = GKParamer.getUrl("https://api.industry-portal.example/base/api/Information/GetUserReply", map);
        // The signature is computed over the same map and random value that are sent with the
        // request.
        String signs = GKParamer.getSignParamer(random, map);
        okHttp.getAsync(this, url, signs, random, 10024, true);
    }

    //添加评论列表
    private void reqAddComment(String comment) {
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> map = null;
        // table_type 1, 3 and 4 send 5, 3 and 4 as the second argument; table_type 2 and any other
        // value leave map null here.
        if (table_type == 1) {  //新闻类型是资讯
            map = ReqParam.getInstancei().getParam_10026(id, 5, title, comment, 3, cid, uri);
        } else if (table_type == 3) {
            map = ReqParam.getInstancei().getParam_10026(id, 3, title, comment, 3, cid, uri);
        } else if (table_type == 4) {
            map = ReqParam.getInstancei().getParam_10026(id, 4, title, comment, 3, cid, uri);
        }
        String signs = GKParamer.getSignParamer(random, map);
        // The map is serialized into the POST body, and the reply returns to callBack under code
        // 10026.
        String content = GKParamer.getParamer(map);
        okHttp.postAsyncJson(this, "https://api.industry-portal.example/base/api/Information/AddUserReply", signs,
                random, content, 10026, true);
    }

    private void setComment(NewsCommentRes newsCommentRes) {
        data = newsCommentRes.getData();        //评论列表
        // An empty page disables load-more in both cases; the toast differs: no comments on page
        // 1, no more on a later page.
        if (data.size() == 0 && count == 1) {
            refresh.setLoadMore(false);
            ToastUtils.showShort(mContext, R.string.no_comment);
        } else if (data.size() == 0 && count != 1) {
            refresh.setLoadMore(false);
            ToastUtils.showShort(mContext, R.string.no_more);
        } else {
            // After a refresh the page replaces the rows; after load-more it is added to them.
            if (isRefreshLoad == 1) {       //下拉刷新
                myAdapter.setList(data);
            } else {
                myAdapter.setAllList(data);
            }
            // With pagesize 10, a first page of 7 items turns load-more off, while 10 items keep
            // it on; later pages always keep it on, so only an empty page stops further loading.
            if (data.size() != pagesize && count == 1) {
                refresh.setLoadMore(false);
            } else {
                refresh.setLoadMore(true);
            }
        }
    }

    /**
     * All three finish calls are made so whichever indicator is running stops, whatever gesture
     * started the request.
     */
    private void stopRefreshLoad() {
        refresh.finishRefreshing();
        refresh.finishRefresh();
        refresh.finishRefreshLoadMore();
    }

    private void initPopWindow() {
        // Anchored to the comment button; a new popup and listener are created on each click.
        popWindow = new CommentPopWindow(mContext, this, commentLayoutBtn);
        popWindow.setOnResponseListener(new CommentPopWindow.OnPopWindowListener() {
            @Override
            public void onSendComment(String content) {
                // The typed text goes straight to the add request; the popup stays open until a
                // 200 result dismisses it.
                reqAddComment(content);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.relevant_comment));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.relevant_comment));
    }
}
