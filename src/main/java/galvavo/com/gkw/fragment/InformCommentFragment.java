/*
 * Shows a paged, pull-to-refresh list of news items requested with type 2, with no banner.
 * Becoming visible triggers the first-page request until one list reply with result 200 arrives.
 * Refresh and load-more adjust count and isRefreshLoad before they request again. Replies return
 * through callBack under code 10027 for the list. The timestamp fetched after a 407 result returns
 * under 10001 and then repeats the list request. Opening an item's detail page lets onStart copy
 * the shared view count back into that item.
 */
package galvavo.com.gkw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import galvavo.com.gkw.R;
import galvavo.com.gkw.activity.ActNewsDetails;
import galvavo.com.gkw.adapter.NewsCurrencyAdapter;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.model.DataTransmit;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.model.ZxCurrency;
import galvavo.com.gkw.model.ZxCurrencyRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 资讯-评论
 */
public class InformCommentFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.currency_listview)
    ListView listview;//资讯列表
    @BindView(R.id.currency_refresh)//下拉刷新
    MaterialRefreshLayout refresh;

    private NewsCurrencyAdapter myAdapter;

    /**
     * Page number for the list request. Refresh resets it to 1 and load-more raises it. Any failed
     * request while in load-more mode lowers it by one, e.g. 3 → back to 2.
     */
    private int count = 1;
    /**
     * A first page shorter than this turns load-more off.
     */
    private int pagesize = 20;
    private int isRefreshLoad = 1;//1:刷新 2:加载更多

    private ZxCurrency detailsItem;//跳转到详情的对象
    private boolean isDataLoadSuccess = false;//初始化数据是否加载成功
    /**
     * True only between opening a detail page and the next onStart.
     */
    private boolean isPlus1 = false;//是否+1

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_zx_currency, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    /**
     * 界面可见时，若数据尚未加载成功则请求数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stops animations on every visibility change, whether the tab is hidden or shown.
        stopRefreshLoad();
        if (isVisibleToUser) {
            initTitleBar(null);
            // Loads only until a successful list response arrives. Later visibility changes request nothing.
            if (!isDataLoadSuccess) {
                reqInformHeadLines(true);
            }
        }
    }

    @Override
    protected void initTitleBar(View view) {
    }

    @Override
    public void initView(View view) {
        // Views are non-null here only because onCreateView binds them before calling initView.
        refresh.setMaterialRefreshListener(refreshListener);
        myAdapter = new NewsCurrencyAdapter(mContext, null);
        listview.setAdapter(myAdapter);
        listview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        detailsItem = (ZxCurrency) myAdapter.getItem(position);
        // Table type 4 opens no detail page, so isPlus1 is set only when one is opened.
        if (detailsItem.getTableType() == 4) {
            ToastUtils.showShort(mContext, "暂无 详情");
        } else {
            Intent intent = new Intent(getActivity(), ActNewsDetails.class);
            intent.putExtra("ID", detailsItem.getId());
            intent.putExtra("TABLE_TYPE", detailsItem.getTableType());
            startActivity(intent);
            isPlus1 = true;
        }
        // Cleared on every click, type 4 included.
        SpUtils.setBoolean("isItemChannele", false);
    }

    /**
     * 网络请求回调
     */
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String response, int what) {
            stopRefreshLoad();
            switch (what) {
                case 10001://时间戳
                    // Stores the timestamp, then repeats the list request for the current count
                    // without a dialog.
                    String timeStamp = GsonHelper.getInstance().fromJson(response, TimeStampRes.class).getTimeStamp();
                    SpUtils.setString("timestamp", timeStamp);
                    reqInformHeadLines(false);
                    break;
                case 10027://资讯列表
                    initData(response);
                    break;
            }
        }

        @Override
        public void onFailureError(String errorMsg, int what) {
            stopRefreshLoad();
            // This rollback does not check what, so a failed timestamp request made during
            // load-more also lowers count.
            if (isRefreshLoad == 2) {
                count--;
            }
        }
    };
    private MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {//刷新
            // Refresh restarts at page 1 and makes initData replace the adapter contents with the
            // reply.
            count = 1;
            isRefreshLoad = 1;
            reqInformHeadLines(false);
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {//加载更多
            super.onRefreshLoadMore(materialRefreshLayout);
            count++;
            isRefreshLoad = 2;
            reqInformHeadLines(false);
        }
    };

    /**
     * 获取数据
     */
    private void reqInformHeadLines(boolean isShowDialog) {
        // Registers callBack on okHttp again before each request so replies reach this fragment.
        okHttp.setCallBackResponse(callBack);
        String nonce = GKParamer.getRandom();
        Map<String, Object> map = ReqParam.getInstancei().getParam_10027(2, count, pagesize);//传递类型  2
        String url = GKParamer.getUrl("https://api.newsportal.example/base/api/Information/GetNewsList", map);
        String sign = GKParamer.getSignParamer(nonce, map);
        // Only the first visible load shows a dialog; refresh, load-more and the retry after a
        // timestamp pass false.
        okHttp.getAsync(getContextActivity(), url, sign, nonce, 10027, isShowDialog);
    }

    /**
     * 解析
     */
    private void initData(String response) {
        ZxCurrencyRes zxCurrencyRes = GsonHelper.getInstance().fromJson(response, ZxCurrencyRes.class);
        if (zxCurrencyRes != null) {
            if (zxCurrencyRes.getResult() == 200) {
                // Any 200 reply, empty ones included, ends the loads from setUserVisibleHint.
                isDataLoadSuccess = true;
                List<ZxCurrency> zxCurrencyData = zxCurrencyRes.getData();
                // An empty first page turns load-more off and hides titleRightText from
                // BaseFragment; the adapter keeps whatever it held.
                if (zxCurrencyData.size() == 0 && count == 1) {
                    refresh.setLoadMore(false);
                    titleRightText.setVisibility(View.GONE);
                } else if (zxCurrencyData.size() == 0 && count != 1) {
                    refresh.setLoadMore(false);
                    ToastUtils.showShort(mContext, R.string.no_more);
                } else {
                    if (isRefreshLoad == 1) {
                        myAdapter.setList(zxCurrencyData);
                    } else {
                        myAdapter.setAllList(zxCurrencyData);
                    }

                    //判断是否可以加载更多
                    if (zxCurrencyData.size() != pagesize && count == 1) {
                        refresh.setLoadMore(false);
                    } else {
                        refresh.setLoadMore(true);
                    }
                }
            } else if (zxCurrencyRes.getResult() == 407) {
                // Result 407 fetches a timestamp through GKParamer, and its reply, handled under
                // 10001 in callBack, repeats this request. Other result codes change nothing.
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(getActivity(), okHttp);
            }
        }
    }

    /**
     * 刷新结束
     */
    public void stopRefreshLoad() {//刷新结束
        if (refresh != null) {//视图未绑定时refresh=null
            // Calls all three finish methods so any active animation ends.
            refresh.finishRefreshing();
            refresh.finishRefresh();
            refresh.finishRefreshLoadMore();
        }

    }

    /**
     * 数据+1
     */
    @Override
    public void onStart() {
        super.onStart();
        // After returning from a detail page, copies DataTransmit.browseCount into the opened item
        // and redraws the list once.
        if (detailsItem != null && isPlus1) {
            detailsItem.setHit(DataTransmit.browseCount);
            myAdapter.notifyDataSetChanged();
            isPlus1 = false;
        }
    }
}
