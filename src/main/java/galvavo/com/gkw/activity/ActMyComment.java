/*
 * Shows a paged, pull-to-refresh list of comments fetched from the server, and opens a detail
 * screen when a row is tapped. onCreate asks for page 1. The refresh listener resets the page to
 * 1, and load-more moves to the next page; both record in isRefreshLoad whether the result should
 * replace the rows or be appended. The shared callback parses a 10018 response and passes it to
 * initData. That method either fills the list, shows the empty state or, on result 407, fetches a
 * new timestamp. The 10001 timestamp response is stored and the same page is requested again.
 */
package galvavo.com.gkw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.CommentAdapter;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.CommentDetails;
import galvavo.com.gkw.model.CommentRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;

import java.util.Map;

/**
 *  我的点评
 */


public class ActMyComment extends BaseActivity implements AdapterView.OnItemClickListener{

    @BindView(R.id.comm_listview)
    ListView commListview;
    @BindView(R.id.comm_refresh)
    MaterialRefreshLayout commRefresh;
    @BindView(R.id.comm_noimage)
    ImageView commNoimage;
    /**
     * Page index sent to the server. Refresh resets it to 1, load-more adds 1, and a failed
     * load-more takes it back one step so the next attempt asks for the same page.
     */
    private int count=1;//默认为1 自加递增数
    private int pagesize=10;//默认10
    /**
     * Read by initData and onFailureError: 1 replaces the adapter with the new rows, 2 appends
     * them to the current adapter.
     */
    private int isRefreshLoad=1;//1是刷新 2加载
    private CommentAdapter myAdapter;
    /**
     * One callback serves both the list request and the timestamp request; the what code tells
     * them apart.
     */
    private OkHttpClientManager.OnCallBackResponse callBack=new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            // The spinners stop on every response, the timestamp one included, so a list request
            // retried after a 407 runs without a visible indicator.
            stopRefreshLoad();
            switch (what){
                case 10001:
                    TimeStampRes timeStampRes= GsonHelper.getInstance().fromJson(result,TimeStampRes.class);
                    SpUtils.setString("timestamp",timeStampRes.getTimeStamp());
                    // Retries with the current count and leaves isRefreshLoad as it was, so a
                    // retried load-more still appends.
                    reqCommentInfo(count,pagesize);//刚请求时间戳，重新发请求
                    break;
                case 10018://我的评论列表
                    CommentRes commentRes = GsonHelper.getInstance().fromJson(result,CommentRes.class);
                    initData(commentRes);
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {
            stopRefreshLoad();
            // Example: a load-more from page 2 fails after count became 3, so count goes back to
            // 2. The count>1 guard keeps the page from dropping below 1.
            if(isRefreshLoad==2&&count>1){//加载失败，页码回退
                count--;
            }

        }
    };
    private MaterialRefreshListener refreshListener=new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            //刷新
            count=1;
            isRefreshLoad=1;
            reqCommentInfo(count,pagesize);
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            //加载
            count++;
            isRefreshLoad=2;
            reqCommentInfo(count,pagesize);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_comment);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        reqCommentInfo(count,pagesize);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(getString(R.string.my_comment));
    }

    @Override
    public void initView() {
        //设置刷新监听
        commRefresh.setMaterialRefreshListener(refreshListener);
        // Gives myAdapter an instance before the first response. It is not attached to the list
        // here; initData attaches a new adapter when a refresh succeeds.
        myAdapter=new CommentAdapter(mContext,null);
        commListview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommentDetails detailsItem= (CommentDetails) myAdapter.getItem(position);
        // The row's table type picks the detail screen, and each screen gets the row's rid as ID
        // and the type as TABLE_TYPE. Types other than 1 to 4 do nothing.
        switch (detailsItem.getTableType()){
            case 1://资讯
                Intent intent3=new Intent(this,ActNewsDetails.class);
                intent3.putExtra("ID",detailsItem.getRid());
                intent3.putExtra("TABLE_TYPE",detailsItem.getTableType());
                startActivity(intent3);
                break;
            case 2://视频
                Intent intent2=new Intent(this,ActVideoDeiails.class);
                intent2.putExtra("ID",detailsItem.getRid());
                intent2.putExtra("TABLE_TYPE",detailsItem.getTableType());
                startActivity(intent2);
                break;
            case 3://头条
                Intent intent=new Intent(this,ActHeadLinesDetails.class);
                intent.putExtra("ID",detailsItem.getRid());
                intent.putExtra("TABLE_TYPE",detailsItem.getTableType());
                startActivity(intent);
                break;
            case 4://下载
                Intent intent4=new Intent(this,ActDownloadDetaills.class);
                intent4.putExtra("ID",detailsItem.getRid());
                intent4.putExtra("TABLE_TYPE",detailsItem.getTableType());
                startActivity(intent4);
                break;
        }
    }

    /**
     * 我发表的评论列表
     * @param count
     * @param pagesize
     */
    private void reqCommentInfo(int count,int pagesize){
        // The callback is set before each request so that its response reaches callBack.
        okHttp.setCallBackResponse(callBack);
        String random= GKParamer.getRandom();
        // Builds the parameters from the page index and page size; the response comes back tagged
        // 10018.
        Map<String,Object> map=ReqParam.getInstancei().getParam_10016(count,pagesize);
        String url= GKParamer.getUrl("https://api.forum-app.example/base/api/My/GetCommentsByUid",map);
        // The signature covers the same random value and map, so the random passed to getAsync
        // must be this one.
        String sign=GKParamer.getSignParamer(random,map);
        OkHttpClientManager.getAsync(this,url,sign,random,10018,true);
    }



    public void initData(CommentRes comm){
        if(comm.getResult()==200){
            // An empty first page shows the empty-state image, hides the list and turns load-more
            // off.
            if(comm.getData().size()==0&&count==1){//第一页没数据
                commRefresh.setLoadMore(false);
                ToastUtils.showShort(mContext,R.string.no_comment);
                commNoimage.setVisibility(View.VISIBLE);
                commListview.setVisibility(View.GONE);
            }else if(comm.getData().size()==0&&count!=1){//加载更多
                commRefresh.setLoadMore(false);
                ToastUtils.showShort(mContext,R.string.no_more);
            }else{
                if(isRefreshLoad==1){//刷新
                    commNoimage.setVisibility(View.GONE);
                    commListview.setVisibility(View.VISIBLE);
                    myAdapter=new CommentAdapter(mContext,comm.getData());
                    commListview.setAdapter(myAdapter);
                }else{//加载
                    myAdapter.setAllList(comm.getData());
                }
                // Load-more stays on when a full page arrived or the list is past page 1. With
                // pagesize 10, a first page of 7 rows turns it off, while a first page of 10 keeps
                // it on.
                if( comm.getData().size()==pagesize||count!=1){
                    commRefresh.setLoadMore(true);
                }else{
                    commRefresh.setLoadMore(false);
                }
            }

        }else if(comm.getResult()== 407){//时间戳错误，重新请求时间戳
            okHttp.setCallBackResponse(callBack);
            GKParamer.reqTimestamp(this,okHttp);
        }
    }


    /**
     * 停止刷新 加载
     */
    private void stopRefreshLoad(){
        // All three finish calls are made so whichever indicator is running stops.
        commRefresh.finishRefreshing();
        commRefresh.finishRefresh();
        commRefresh.finishRefreshLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing uses the localized title as the page name, and onPause ends it with the same
        // name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.my_comment));
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.my_comment));
    }

}
