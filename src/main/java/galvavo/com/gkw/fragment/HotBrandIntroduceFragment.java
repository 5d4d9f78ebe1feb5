/*
 * Shows a product's introduction entries in a ListView, requesting ten rows per page, with pull-up
 * load-more and an image in place of the list when the first page is empty. Becoming visible
 * requests page 1 and replaces the rows, and load-more requests the next page and appends it. Both
 * paths go through reqProductIntroduce, whose reply reaches callBack under request code 10070 and
 * is applied by setData. A 407 result makes setData request a timestamp (code 10001); callBack
 * stores it and resends the same page request. Tapping a row opens a details screen chosen by its
 * article type.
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
import galvavo.com.gkw.activity.ActDownloadDetaills;
import galvavo.com.gkw.activity.ActHeadLinesDetails;
import galvavo.com.gkw.activity.ActHotBrandDetails;
import galvavo.com.gkw.activity.ActNewsDetails;
import galvavo.com.gkw.activity.ActVideoDeiails;
import galvavo.com.gkw.adapter.ProductIntroduceAdapter;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.model.ProductIntroduceRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.LogUtils;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class HotBrandIntroduceFragment extends BaseFragment {

    /**
     * These three views are assigned by ButterKnife.bind in onCreateView and are null before it,
     * and setData and stopRefreshLoad use them.
     */
    @BindView(R.id.introduce_listview)
    ListView listview;
    @BindView(R.id.introduce_refresh)
    MaterialRefreshLayout myRefresh;
    @BindView(R.id.introduce_imageview)
    ImageView imageview;

    private ProductIntroduceAdapter myAdapter;
    /**
     * Sent with every list request, and it stays 0 until setProductId is called.
     */
    private int productId = 0;
    /**
     * A 1-based page number that is reset to 1 on becoming visible, raised by load-more and
     * lowered again when a load-more request fails.
     */
    private int pageindex = 1;
    /**
     * The number of rows requested per page, which setData also compares with the received count
     * to decide whether load-more stays on.
     */
    private int pagesize = 10;
    /**
     * 1 replaces the adapter's rows with the received page, and 2 appends them. Load-more sets it
     * to 2, and becoming visible sets it back to 1.
     */
    private int isRefreshLoad = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_product_introduce_fragment, container, false);
        ButterKnife.bind(this,view);
        initViews(view);
        return view;
    }

    /**
     * The view parameter is not read, because the views come from the fields bound just before.
     */
    public void initViews(View view) {
        myRefresh.setMaterialRefreshListener(refreshListener);
        myRefresh.isUpRefresh(false);
        // The adapter starts with no rows, and setData later fills it through setList or
        // setAllList.
        myAdapter = new ProductIntroduceAdapter(mContext,null);
        listview.setAdapter(myAdapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's current rows, which include every page
                // appended so far.
                ProductIntroduceRes.DataBean.ListBean item = (ProductIntroduceRes.DataBean.ListBean) myAdapter.getItem(position);

                LogUtils.v("===========item=======" + item.toString());

                // Types 1 to 4 each open their own details screen with the row's id and type, and
                // other types not listed do nothing. Example: a type 6 row with id 42 opens
                // ActNewsDetails with ID 42 and TABLE_TYPE 1.
                switch (item.getArticleType()) {

                    case 1: //新闻
                        Intent intent1 = new Intent(getActivity(), ActNewsDetails.class);
                        intent1.putExtra("ID", item.getId());
                        intent1.putExtra("TABLE_TYPE", item.getArticleType());
                        getActivity().startActivity(intent1);
                        break;
                    case 2://视频
                        Intent intent2 = new Intent(getActivity(), ActVideoDeiails.class);
                        intent2.putExtra("ID", item.getId());
                        intent2.putExtra("TABLE_TYPE", item.getArticleType());
                        getActivity().startActivity(intent2);
                        break;
                    case 3://头条
                        Intent intent3 = new Intent(getActivity(), ActHeadLinesDetails.class);
                        intent3.putExtra("ID", item.getId());
                        intent3.putExtra("TABLE_TYPE", item.getArticleType());
                        getActivity().startActivity(intent3);
                        break;
                    case 4://下载
                        Intent intent4 = new Intent(getActivity(), ActDownloadDetaills.class);
                        intent4.putExtra("ID", item.getId());
                        intent4.putExtra("TABLE_TYPE", item.getArticleType());
                        getActivity().startActivity(intent4);
                        break;
                    case 6:
                        Intent intent6 = new Intent(getActivity(), ActNewsDetails.class);
                        intent6.putExtra("ID", item.getId());
                        intent6.putExtra("TABLE_TYPE", 1); // opened as a news article (type 1)
                        getActivity().startActivity(intent6);
                        break;
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the page becomes visible, it requests page 1 again and replaces the rows.
        if (isVisibleToUser) {
            pageindex = 1;
            isRefreshLoad = 1;
            reqProductIntroduce();
        }
    }

    private void reqProductIntroduce() {
        // Registers callBack before every send, including the resend after a timestamp refresh, so
        // replies with codes 10070 and 10001 are handled here.
        okHttp.setCallBackResponse(callBack);

        String random = GKParamer.getRandom();
        // The same parameter map feeds both the URL and the signature, so both are built from one
        // map for each request.
        Map<String, Object> map = ReqParam.getInstancei().getParam_10059(getProductId(), pageindex, pagesize);
        String url = GKParamer.getUrl("https://api.portal.example/base/api/Products/GetSelectProductIntroduceList", map);
        String sign = GKParamer.getSignParamer(random, map);

        // 10070 comes back as the code in callBack, where it selects the list branch and, on
        // failure, the page rollback.
        OkHttpClientManager.getAsync(ActHotBrandDetails.mActivity, url, sign, random, 10070, true);
    }


    /**
     * A null response or a result other than 200 or 407 leaves the list and load-more state
     * unchanged.
     */
    private void setData(ProductIntroduceRes introduceRes) {
        if (introduceRes != null) {
            switch (introduceRes.getResult()) {
                case 200:
                    List<ProductIntroduceRes.DataBean.ListBean> list = introduceRes.getData().getList();
                    // An empty first page hides the list, shows the no-result image and turns
                    // load-more off.
                    if (list.size() == 0 && pageindex == 1) {
                        myRefresh.setLoadMore(false);
                        imageview.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    } else {
                        imageview.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);

                        // An empty later page keeps the rows already shown, turns load-more off
                        // and shows a no-more toast.
                        if (list.size() == 0 && pageindex != 1) {
                            myRefresh.setLoadMore(false);
                            ToastUtils.showShort(mContext, R.string.no_more);
                        } else {
                            if (isRefreshLoad == 1) {
                                myAdapter.setList(list);
                            } else {
                                myAdapter.setAllList(list);
                            }

                            // Example: a first page of 4 rows (4 != 10) turns load-more off, and
                            // one of 10 turns it on. A later short page leaves it on, so the next
                            // pull gets an empty page and then turns it off.
                            if (list.size() != pagesize && pageindex == 1) {
                                myRefresh.setLoadMore(false);
                            } else {
                                myRefresh.setLoadMore(true);
                            }
                        }
                    }
                    break;

                case 407:
                // Asks for a new timestamp, and the 10001 reply in callBack then resends the
                // request with the unchanged pageindex and isRefreshLoad.
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(getActivity(), okHttp);
                break;
            }
        }
    }

    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String data, int code) {
            // Every reply first ends whichever refresh or load-more indicator is showing, before
            // its code is examined.
            stopRefreshLoad();
            switch (code) {

                case 10001: //timestamp
                    TimeStampRes timeStampRes = GsonHelper.getInstance().fromJson(data, TimeStampRes.class);
                    String timestamp = timeStampRes.getTimeStamp();
                    // The timestamp is kept in shared preferences under "timestamp" before the
                    // list request is sent again.
                    SpUtils.setString("timestamp", timestamp);

                    reqProductIntroduce();
                    break;

                case 10070: //列表
                    ProductIntroduceRes introduceRes = GsonHelper.getInstance().fromJson(data, ProductIntroduceRes.class);
                    setData(introduceRes);
                    break;
            }
        }

        @Override
        public void onFailureError(String data, int code) {
            stopRefreshLoad();
            // The pageindex > 1 check keeps the page number at 1 or above. Example: a failed pull
            // for page 3 sets it back to 2, so the next pull asks for page 3 again.
            if (code == 10070 && isRefreshLoad == 2 && pageindex > 1) {
                pageindex--;
            }
        }
    };

    private MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            // pageindex is advanced before sending and is restored if the request fails.
            pageindex++;
            isRefreshLoad = 2;
            reqProductIntroduce();
        }
    };

    /**
     * Must be called before the page becomes visible for the first request to carry the right id.
     */
    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductId() {
        return productId;
    }

    /**
     * Ends the refresh and load-more states together, since the caller does not track which one
     * was started.
     */
    private void stopRefreshLoad() {
        myRefresh.finishRefreshing();
        myRefresh.finishRefresh();
        myRefresh.finishRefreshLoadMore();
    }

}
