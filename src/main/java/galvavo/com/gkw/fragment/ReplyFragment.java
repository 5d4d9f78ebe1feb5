/*
 * Shows a paged list of replies addressed to the user, loaded with a signed GET request and
 * refreshed or extended by pull gestures. count holds the current page index, and isRefreshLoad
 * records whether the pending request is a refresh (1) or a load-more (2). The refresh listener
 * writes both values, and they are read again when the reply or the failure arrives. Each request
 * sets callBack on the shared okHttp client. callBack sends code 10052 replies to setData, and a
 * 407 result there leads to a timestamp request after which the page is requested again.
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
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import galvavo.com.gkw.R;
import galvavo.com.gkw.activity.ActMyForumDetails;
import galvavo.com.gkw.adapter.ReplyAdapter;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.model.ReplyRes;
import galvavo.com.gkw.model.ReplyResult;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class ReplyFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.reply_listview)
    ListView listview;
    @BindView(R.id.reply_refresh)
    MaterialRefreshLayout myRefresh;
    @BindView(R.id.comm_noimage)
    ImageView commNoimage;
    private ReplyAdapter myAdapter;
    /**
     * Page index sent to the server, starting at 1. Load-more raises it, refresh resets it, and a
     * failed load-more steps it back.
     */
    private int count = 1;
    /**
     * Page size sent with each request. setData also compares a page's length with it to decide
     * whether load-more stays on.
     */
    private int pagesize = 10;
    private int isRefreshLoad = 1;//1:刷新 2:加载

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_reply_fragment, container, false);
        // Binding must come before initView, which uses the bound list and refresh layout.
        ButterKnife.bind(this, view);
        initView(view);
        // The first request fetches page 1 as a refresh, because count and isRefreshLoad both
        // start at 1.
        reqReply(count, pagesize);
        return view;
    }

    @Override
    public void initView(View view) {
        // The adapter starts with no list, and setData fills it when the first page arrives.
        myAdapter = new ReplyAdapter(mContext, null);
        listview.setAdapter(myAdapter);
        listview.setOnItemClickListener(this);
        myRefresh.setMaterialRefreshListener(refreshListener);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked row's item opens the detail screen with its URL, id and reply count. Its new
        // count is then set to 0 and the list is redrawn so the row shows the change.
        ReplyResult reply = (ReplyResult) myAdapter.getItem(position);
        Intent intent = new Intent(getActivity(), ActMyForumDetails.class);
        intent.putExtra("TYPE",2);
        intent.putExtra("URL", reply.getUrl());
        intent.putExtra("TOPIC_ID", reply.getId());
        intent.putExtra("REPLY_COUNT", reply.getReplyCount());
        startActivity(intent);
        reply.setNewCount(0);
        myAdapter.notifyDataSetChanged();
    }

    /*刷新和加载*/
    private MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // Refresh always restarts from page 1 and marks the reply as one that replaces the
            // list.
            count = 1;
            isRefreshLoad = 1;
            reqReply(count, pagesize);
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            // Load-more asks for the next page. If that request fails, onFailureError undoes this
            // step.
            count++;
            isRefreshLoad = 2;
            reqReply(count, pagesize);
        }
    };

    /*请求回复我的*/
    private void reqReply(int index, int pagesize) {
        // The callback is set before each request so the reply on okHttp reaches this fragment's
        // callBack.
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String,Object> param = ReqParam.getInstancei().getParam_10048(index,pagesize);
        // Query parameters are joined to the URL, and a signature is built from the same random
        // value and parameters. Both go with the request under code 10052.
        String  newURL = GKParamer.getUrl("https://api.portal.example/base/api/Information/GetReplyListByUserid",param);
        String signParamer= GKParamer.getSignParamer(random, param);
        okHttp.getAsync(getActivity(), newURL, signParamer, random, 10052,true);
    }

    /*回调接口*/
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            // The spinners are stopped first, whatever the request code.
            stopRefreshLoad();
           switch (what){
               case 10052://回复我的
                   ReplyRes zRes = GsonHelper.getInstance().fromJson(result, ReplyRes.class);
                   setData(zRes);
                   break;
               case 10001:
                   TimeStampRes responseRes = GsonHelper.getInstance().fromJson(result, TimeStampRes.class);
                   SpUtils.setString("timestamp", responseRes.getTimeStamp());
                   // After the new timestamp is stored, the current page is requested again with
                   // count and isRefreshLoad unchanged.
                   reqReply(count, pagesize);
                   break;
           }
        }

        @Override
        public void onFailureError(String result, int what) {
            stopRefreshLoad();
            // Only a failed load-more past page 1 rolls count back. For example, with pages 1 and
            // 2 shown, a failed load-more for page 3 leaves count at 2, so the next try asks for
            // page 3 again.
            if (isRefreshLoad == 2 && count > 1) {
                count--;
            }
        }
    };

    /*设置数据*/
    private void setData(ReplyRes zRes){
        if (zRes!=null){
            if (zRes.getResult()==200){
                List<ReplyResult> data = zRes.getData();
                // An empty first page shows the empty image instead of the list and turns
                // load-more off.
                if (data.size() == 0 && count == 1) {//第一次没数据
                    myRefresh.setLoadMore(false);
                    commNoimage.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                } else if (data.size() == 0 && count != 1) {//最后一页没数据
                    // An empty later page means there are no more items, so load-more goes off and
                    // a toast says there is no more.
                    myRefresh.setLoadMore(false);
                    ToastUtils.showShort(mContext, R.string.no_more);
                } else {
                    commNoimage.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    // A refresh replaces the list with setList, while a load-more hands the page
                    // to setAllList.
                    if (isRefreshLoad == 1) {
                        myAdapter.setList(data);
                    } else {
                        myAdapter.setAllList(data);
                    }
                    // Load-more stays on for a full first page or for any later page with items.
                    // For example, a first page of 7 turns it off, while a first page of 10 or a
                    // third page of 3 keeps it on. An empty next page then turns it off.
                    if (data.size() == pagesize || count != 1) {
                        myRefresh.setLoadMore(true);
                    } else {
                        myRefresh.setLoadMore(false);
                    }
                }
            }else if (zRes.getResult()==407){
                // callBack is set again before the timestamp request so its reply comes back here.
                // The 10001 branch then stores the timestamp and repeats the page request.
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(getActivity(), okHttp);
            }
        }
    }

    private void stopRefreshLoad(){
        // All three finish calls are made so that whichever indicator is running, refresh or
        // load-more, is ended.
        myRefresh.finishRefreshing();
        myRefresh.finishRefresh();
        myRefresh.finishRefreshLoadMore();
    }

}
