/*
 * Shows a paged list of news items of type 4, with pull-to-refresh and load-more. Items come from
 * a signed GET request, and tapping one opens a detail activity. The first request is made when
 * the fragment becomes visible and nothing has loaded yet. Refresh goes back to page 1 and
 * replaces the list; load-more moves to the next page and appends. The refresh listener sets
 * count, isRefreshLoad and isNewMessage before each request, and initData reads them when the
 * response arrives. A 407 result starts a timestamp request, and when that succeeds the list
 * request is sent again.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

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
import galvavo.com.gkw.view.MyListView;

import java.util.List;
import java.util.Map;

public class PolicyFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.currency_listview)
    MyListView listview;
    @BindView(R.id.currency_refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.no_result)
    ImageView noResult;
    @BindView(R.id.currency_banner)
    Banner banner;

    /**
     * Created empty in initView. setList replaces its rows and setAllList appends to them.
     */
    private NewsCurrencyAdapter myAdapter;

    private int count = 1;//当前页
    /**
     * Rows per page. A first page shorter than this turns load-more off.
     */
    private int pagesize = 20;
    private int isRefreshLoad = 1;//刷新 加载 1-刷新 2-加载

    /**
     * Set by pull-to-refresh so that the next successful page shows the new-info toast once.
     * initData then clears it.
     */
    private boolean isNewMessage = false;
    /**
     * Becomes true after the first successful list response. setUserVisibleHint only requests
     * while it is false, so later visits reuse the loaded list.
     */
    private boolean isDataLoadSuccess = false;
    /**
     * Together with detailsItem, this remembers the tapped item so that onStart can update its hit
     * count.
     */
    private boolean isPlus1 = false;
    private ZxCurrency detailsItem;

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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stops any running refresh or load-more animation on every visibility change, whether the
        // fragment is shown or hidden. stopRefreshLoad checks for null because this can run before
        // onCreateView binds the views.
        stopRefreshLoad();
        if (isVisibleToUser) {
            // A shared static, set to 4 each time this tab becomes visible.
            DataTransmit.newsType = 4;
            initTitleBar(null);
            if (!isDataLoadSuccess) {
                // Only this first automatic load shows a progress dialog. Refresh, load-more and
                // the retry after a timestamp all pass false.
                reqInformHeadLines(true);
            }
        }
    }

    @Override
    protected void initTitleBar(View view) {

    }

    @Override
    public void initView(View view) {
        refresh.setMaterialRefreshListener(refreshListener);
        myAdapter = new NewsCurrencyAdapter(mContext, null);
        listview.setAdapter(myAdapter);
        listview.setOnItemClickListener(this);
        // The banner in the layout is hidden; this fragment never fills it.
        banner.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        detailsItem = (ZxCurrency) myAdapter.getItem(position);
        // Items with tableType 4 only get a toast. All other items open ActNewsDetails with their
        // id and table type.
        if (detailsItem.getTableType() == 4) {
            ToastUtils.showShort(mContext, "暂无 详情");
        } else {
            Intent intent = new Intent(getActivity(), ActNewsDetails.class);
            intent.putExtra("ID", detailsItem.getId());
            intent.putExtra("TABLE_TYPE", detailsItem.getTableType());
            startActivity(intent);
        }
        // isPlus1 is set even when no detail screen opened, so onStart still copies
        // DataTransmit.browseCount onto this item.
        isPlus1 = true;
        SpUtils.setBoolean("isItemChannele", false);
    }

    /**
     * 资讯-头条
     */
    private void reqInformHeadLines(boolean isShowDialog) {
        // Points the shared okHttp callback at this fragment before each request.
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        // The list is requested for news type 4, page count, pagesize rows. The signature covers
        // this random value and the same parameter map.
        Map<String, Object> map = ReqParam.getInstancei().getParam_10027(4, count, pagesize);
        String url = GKParamer.getUrl("https://api.portal.example/base/api/Information/GetNewsList", map);
        String sign = GKParamer.getSignParamer(random, map);
        // 10027 is the request code that comes back as what in callBack, which sends the reply to
        // initData.
        OkHttpClientManager.getAsync(getContextActivity(), url, sign, random, 10027, isShowDialog);
    }

    /**
     * OKHTTP 数据返回处理
     */
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {

        @Override
        public void onResponseSuccess(String result, int what) {
            // Both success and failure end the refresh and load-more animations first.
            stopRefreshLoad();
            switch (what) {
                case 10001:
                    // A timestamp reply (10001) follows a 407. The new timestamp is saved and the
                    // list request is sent again without a dialog.
                    TimeStampRes timeStampRes = GsonHelper.getInstance().fromJson(result, TimeStampRes.class);
                    SpUtils.setString("timestamp", timeStampRes.getTimeStamp());
                    reqInformHeadLines(false);
                    break;
                case 10027:
                    initData(result);
                    isDataLoadSuccess = true;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {
            stopRefreshLoad();
            // A failed load-more undoes its page increment, so the next load-more asks for the
            // same page. For example, count 3 fails and goes back to 2. A failed refresh leaves
            // count at 1.
            if (isRefreshLoad == 2 && count > 1) {
                count--;
            }
        }
    };

    private void initData(String result) {
        ZxCurrencyRes zxCurrencyRes = GsonHelper.getInstance().fromJson(result, ZxCurrencyRes.class);
        // A null parse result is ignored: the list and views stay as they were.
        if (zxCurrencyRes != null) {
            if (zxCurrencyRes.getResult() == 200) {
                List<ZxCurrency> dataList = zxCurrencyRes.getData();
                // An empty page 1 shows the no-result image. An empty later page turns load-more
                // off and shows the no-more toast, keeping the rows already shown.
                if (dataList.size() == 0 && count == 1) {
                    isShowNoResult(true);
                } else if (dataList.size() == 0 && count != 1) {
                    refresh.setLoadMore(false);
                    ToastUtils.showShort(mContext, R.string.no_more);
                } else {
                    if (isRefreshLoad == 1) {
                        myAdapter.setList(dataList);
                    } else {
                        myAdapter.setAllList(dataList);
                    }
                    if (isNewMessage) {
                        ToastUtils.showShort(mContext, getString(R.string.new_info));
                        isNewMessage = false;
                    }
                    isShowNoResult(false);
                    // Load-more is turned off only when page 1 comes back short. For example, 12
                    // rows on page 1 turns it off, while a short later page leaves it on until the
                    // next page comes back empty.
                    if (dataList.size() != pagesize && count == 1) {
                        refresh.setLoadMore(false);
                    } else {
                        refresh.setLoadMore(true);
                    }
                }
            } else if (zxCurrencyRes.getResult() == 407) {
                // 时间戳过期，重新获取后再请求
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(getActivity(), okHttp);
            }
        }
    }

    /**
     * All three finish calls are made so that whichever of refresh or load-more was running is
     * ended.
     */
    private void stopRefreshLoad() {
        if (refresh != null) {
            refresh.finishRefreshing();
            refresh.finishRefresh();
            refresh.finishRefreshLoadMore();
        }
    }

    /**
     * 刷新 加载 监听器
     */
    private MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // Refresh starts again from page 1, marks the reply as a replacement and asks for the
            // new-info toast.
            count = 1;
            isRefreshLoad = 1;
            isNewMessage = true;
            reqInformHeadLines(false);
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            // Load-more asks for the next page and marks the reply to be appended.
            count++;
            isRefreshLoad = 2;
            reqInformHeadLines(false);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Runs on return from the detail screen. It copies the shared browse count onto the tapped
        // item once, then clears isPlus1 so later starts leave it alone.
        if (detailsItem != null && isPlus1) {
            detailsItem.setHit(DataTransmit.browseCount);
            myAdapter.notifyDataSetChanged();
            isPlus1 = false;
        }
    }

    /**
     * Shows either the list or the no-result image, never both.
     */
    private void isShowNoResult(boolean isShow) {
        if (isShow) {
            listview.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        } else {
            noResult.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause record the time the page is shown, under the
        // same string name.
        MobclickAgent.onPageStart(getString(R.string.zx_tab4)); // 统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.zx_tab4)); // 统计页面
    }
}
