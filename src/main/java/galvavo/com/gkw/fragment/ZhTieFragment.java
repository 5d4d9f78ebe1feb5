/*
 * Lists the user's own forum topics in pages of ten, with pull-to-refresh and load-more, and opens
 * a topic's detail screen on tap. The field count holds the current page and isRefreshLoad records
 * whether the latest request replaces (1) or appends (2); both are set before reqZhuTie, and the
 * shared callBack reads them when the reply arrives. A 407 result asks for a timestamp, and that
 * reply (code 10001) stores it and repeats the request for the current page. A failed load-more
 * steps count back so the same page is asked for again next time.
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
import galvavo.com.gkw.adapter.ZhuTieAdapter;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.model.ZhuTie;
import galvavo.com.gkw.model.ZhuTieRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class ZhTieFragment extends BaseFragment implements AdapterView.OnItemClickListener{
    @BindView(R.id.zhutie_refresh)
    MaterialRefreshLayout myRefresh;
    @BindView(R.id.zhutie_listview)
    ListView listview;
    @BindView(R.id.comm_noimage)
    ImageView commNoimage;

    private ZhuTieAdapter myAdapter;
    private int count = 1;
    private int pagesize = 10;
    /**
     * setData reads this to choose between replacing and appending, and onFailureError reads it to
     * decide whether to undo the page step.
     */
    private int isRefreshLoad = 1;// 1:刷新 2：加载更多

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.act_zhutie_fragment, container, false);
        ButterKnife.bind(this, view);

        initView(view);
        // The first page is requested as soon as the view is built.
        reqZhuTie(count,pagesize);//主贴

        return view;
    }

    @Override
    public void initView(View view) {
        myAdapter = new ZhuTieAdapter(mContext,null);
        listview.setAdapter(myAdapter);
        listview.setOnItemClickListener(this);

        myRefresh.setMaterialRefreshListener(refreshListener);
    }

    /**
     * Opens the details screen with source type 1 and the topic's URL, ID and reply count, then
     * sets its new count to 0 and redraws so the row shows no new replies.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ZhuTie zhuTie = (ZhuTie) myAdapter.getItem(position);

        Intent intent = new Intent(getActivity(), ActMyForumDetails.class);
        intent.putExtra("TYPE",1);//来源
        intent.putExtra("URL", zhuTie.getUrl());
        intent.putExtra("TOPIC_ID", zhuTie.getId());
        intent.putExtra("REPLY_COUNT", zhuTie.getReplyCount());
        startActivity(intent);
        zhuTie.setNewCount(0);
        myAdapter.notifyDataSetChanged();
    }

    private MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // Refresh restarts from page 1 and marks the reply to replace the list.
            count = 1;
            isRefreshLoad = 1;
            reqZhuTie(count,pagesize);
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            // Load-more advances one page and marks the reply to be appended.
            count +=1;
            isRefreshLoad = 2;
            reqZhuTie(count,pagesize);
        }
    };

    //我的主贴
    private void reqZhuTie(int pageindex,int pagesize) {
        okHttp.setCallBackResponse(callBack);
        String nonce = GKParamer.getRandom();
        Map<String, Object> param = ReqParam.getInstancei().getParam_10048(pageindex,pagesize);
        String url = GKParamer.getUrl("https://api.vendor.example/base/api/Information/GetTopicListByUserid", param);//主贴
        String sign = GKParamer.getSignParamer(nonce, param);
        // Code 10051 makes callBack pass the reply to setData.
        okHttp.getAsync(getActivity(), url, sign, nonce, 10051, true);
    }

    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onFailureError(String data, int what) {
            // The indicators are stopped on failure as well as success, so the spinner never stays
            // on.
            stopRefreshLoad();
            if (isRefreshLoad == 2) {
                // Undoes the page step of a failed load-more; for example, a failed page 3 sets
                // count back to 2, so the next load-more asks for 3 again.
                count -= 1;
            }
        }

        @Override
        public void onResponseSuccess(String data, int what) {
            stopRefreshLoad();

            switch (what) {
                case 10001://获取timestamp
                    TimeStampRes tRes = GsonHelper.getInstance().fromJson(data, TimeStampRes.class);
                    SpUtils.setString("timestamp", tRes.getTimeStamp());//存储timestamp
                    reqZhuTie(count,pagesize);
                    break;

                case 10051://获取主贴
                    ZhuTieRes zRes = GsonHelper.getInstance().fromJson(data, ZhuTieRes.class);
                    setData(zRes);
                    break;
            }
        }
    };

    private void setData(ZhuTieRes zRes) {
        if (zRes != null) {
            if (zRes.getResult() == 200) {
                List<ZhuTie> data = zRes.getData();

                // An empty first page shows the placeholder image, while an empty later page only
                // disables load-more and shows the no-more toast.
                if (data.size() == 0 && count == 1) {// 第一页就查不到
                    myRefresh.setLoadMore(false);
                    commNoimage.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                } else if (data.size() == 0 && count != 1) {// 页码大于1且没有返回值
                    myRefresh.setLoadMore(false);
                    ToastUtils.showShort(mContext, R.string.no_more);
                } else {
                    // Refresh replaces the list and hides the placeholder; load-more appends
                    // through setAllList.
                    if (isRefreshLoad == 1) {
                        commNoimage.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        myAdapter.setList(data);
                    } else {
                        myAdapter.setAllList(data);
                    }

                    // Load-more stays on after a full page or any page past the first; for
                    // example, a first page of 10 enables it and a first page of 6 disables it.
                    if (data.size() == pagesize || count != 1) {
                        myRefresh.setLoadMore(true);
                    } else {
                        myRefresh.setLoadMore(false);
                    }
                }
            } else if (zRes.getResult() == 407) {
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(getActivity(),okHttp);
            }
        }
    }

    /**
     * All three finish calls are made so whichever indicator is running, refresh or load-more, is
     * stopped.
     */
    private void stopRefreshLoad() {
        myRefresh.finishRefreshing();
        myRefresh.finishRefresh();
        myRefresh.finishRefreshLoadMore();
    }
}
