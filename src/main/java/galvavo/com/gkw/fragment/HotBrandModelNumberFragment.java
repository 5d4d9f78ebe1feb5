/*
 * Shows a paged list of product models for one product id, with a placeholder image when there are
 * none. Each time the page becomes visible it resets to page 1 and sends a request. The load-more
 * listener moves to the next page and switches to append mode. Success and failure replies come
 * back through one callback, keyed by request code 10069, and a success is passed to setData. A
 * 407 result fetches a new timestamp under code 10001, stores it and sends the same request again.
 * A MessageEvent of type 6 opens a dialog that either opens the comparison screen or clears the
 * shared ModelSelectionConstant.contrastList.
 */
package galvavo.com.gkw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import galvavo.com.gkw.R;
import galvavo.com.gkw.activity.ActHotBrandDetails;
import galvavo.com.gkw.activity.ActModelContrast;
import galvavo.com.gkw.adapter.HotBrandModelNumberAdapter;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.model.MessageEvent;
import galvavo.com.gkw.model.ModelSelectionConstant;
import galvavo.com.gkw.model.ProductModelRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.HintDialog3;
import galvavo.com.gkw.utils.LogUtils;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 型号
 */
public class HotBrandModelNumberFragment extends BaseFragment {

    @BindView(R.id.model_number_listview)
    ListView listview;
    @BindView(R.id.model_number_refresh)
    MaterialRefreshLayout myRefresh;
    @BindView(R.id.model_number_imageview)
    ImageView imageview;
    private HotBrandModelNumberAdapter myAdapter;

    /**
     * Set by the host through setProductId. If it is never set, 0 goes out in the request
     * parameters.
     */
    private int productId = 0;

    //分页
    private int pageindex = 1;
    /**
     * A first page with fewer rows than this turns load-more off in setData.
     */
    private int pagesize = 10;

    /**
     * 1 makes setData replace the adapter list and 2 makes it append. The load-more handler sets it
     * to 2, and becoming visible sets it back to 1.
     */
    private int isRefreshLoad = 1;//1刷新 2 加载更多

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.act_hot_brand_model_number_fragment, container, false);
        ButterKnife.bind(this, view);

        initView();
        // Registered here so that type-6 events reach onMessageEvent. It is unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        return view;
    }

    private void initView() {
        myRefresh.setMaterialRefreshListener(refreshListener);
        myRefresh.isUpRefresh(false);//禁止上拉刷新

        // The adapter starts with a null list. setData fills it through setList or setAllList.
        myAdapter = new HotBrandModelNumberAdapter(mContext, null);
        listview.setAdapter(myAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A request is sent every time this page becomes visible, reloading from the first page.
        if (isVisibleToUser) {
            pageindex = 1;
            isRefreshLoad = 1;
            reqBrandModelNumber();
        }
    }

    //跳 对比
    @Subscribe
    public void onMessageEvent(MessageEvent msg) {
        if (msg.type == 6) {
            isContrast();
        }
    }

    //进入对比页面 提示
    private void isContrast() {
        // The dialog is built on the static ActHotBrandDetails.mActivity, so that activity must
        // already exist when the event arrives.
        final HintDialog3 myDialog = new HintDialog3(ActHotBrandDetails.mActivity);
        myDialog.setMessage("是否前往对比页面");
        myDialog.show();
        myDialog.setOnHintDialogListener(new HintDialog3.OnHintDialogListener3() {
            @Override
            public void confirm() {
                // Confirm keeps the comparison selection so the comparison screen can read it.
                // Cancel clears the selection before the list is redrawn.
                toActivity(ActModelContrast.class);
                myDialog.dismiss();
                myAdapter.notifyDataSetChanged();
                LogUtils.v("===============跳=====对比=============");
            }

            @Override
            public void cancel() {
                ModelSelectionConstant.contrastList.clear();//清空
                myDialog.dismiss();
                myAdapter.notifyDataSetChanged();
                LogUtils.v("===============重新=====选择=============");
            }
        });
    }

    //加载
    private void reqBrandModelNumber() {
        // Rebinds the shared okHttp response callback to this fragment before every request, so
        // that replies coded 10069 or 10001 reach callBack.
        okHttp.setCallBackResponse(callBack);

        String random = GKParamer.getRandom();
        // The query holds the product id, the current pageindex and pagesize, so a page change
        // must be made before this call.
        Map<String, Object> map = ReqParam.getInstancei().getParam_10059(getProductId(), pageindex, pagesize);

        String url = GKParamer.getUrl("https://api.galvavo.com/base/api/Products/GetSelectProductModelList", map);
        // The signature is derived from the same random value and parameter map that build the URL.
        String sign = GKParamer.getSignParamer(random, map);
        LogUtils.v("=========url=============" + url);
        // 10069 comes back as `what` in callBack. The random value and sign go with the request.
        okHttp.getAsync(ActHotBrandDetails.mActivity, url, sign, random, 10069, true);
    }

    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            // The indicators stop for every reply, including the 10001 timestamp reply.
            stopRefreshLoad();
            switch (what) {
                case 10001:
                    TimeStampRes timeStampRes = GsonHelper.getInstance().fromJson(result, TimeStampRes.class);
                    // The new timestamp is stored under "timestamp", and then the same request is
                    // sent again. pageindex and isRefreshLoad are unchanged, so the retry keeps
                    // its mode.
                    SpUtils.setString("timestamp", timeStampRes.getTimeStamp());
                    reqBrandModelNumber();
                    break;
                case 10069:
                    //型号
                    ProductModelRes modelRes = GsonHelper.getInstance().fromJson(result, ProductModelRes.class);
                    setData(modelRes);
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {
            // On failure the indicators stop and a load-more page is stepped back; the list is left as it was.
            stopRefreshLoad();
            // Example: a load-more moves from page 2 to page 3 and fails, so pageindex goes back
            // to 2 and the next pull asks for page 3 again. A failed page-1 load leaves pageindex
            // at 1.
            if (what == 10069 && isRefreshLoad == 2 && pageindex > 1) {
                pageindex--;
            }
        }
    };

    /**
     * A null response, or a result other than 200 or 407, changes nothing on screen.
     */
    private void setData(ProductModelRes modelRes) {
        if (modelRes != null) {
            int result = modelRes.getResult();
            if (result == 200) {//正常
                List<ProductModelRes.DataBean.ListBean> list = modelRes.getData().getList();
                // An empty first page swaps the list for the placeholder image and turns load-more
                // off.
                if (list.size() == 0 && pageindex == 1) {//没有数据
                    myRefresh.setLoadMore(false);
                    imageview.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                } else {
                    imageview.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    // An empty later page keeps the rows already shown, turns load-more off and
                    // shows a "no more" toast.
                    if (list.size() == 0 && pageindex != 1) {
                        myRefresh.setLoadMore(false);
                        ToastUtils.showShort(mContext, R.string.no_more);
                    } else {
                        //判断刷新或加载更多
                        if (isRefreshLoad == 1) {
                            myAdapter.setList(list);
                        } else {
                            myAdapter.setAllList(list);
                        }

                        //如果个数不够，不显示加载更多
                        if (list.size() != pagesize && pageindex == 1) {
                            myRefresh.setLoadMore(false);
                        } else {
                            myRefresh.setLoadMore(true);
                        }
                    }
                }
            } else if (result == 407) {
                //重新获取时间戳
                okHttp.setCallBackResponse(callBack);
                // The timestamp reply comes back to callBack as code 10001, which sends the model
                // request again.
                GKParamer.reqTimestamp(getActivity(), okHttp);
            }
        }
    }

    private MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        // Pull-down refresh does nothing here. The list reloads only when the page becomes
        // visible.
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            // The page number goes up before the request. onFailureError undoes this if the
            // request fails.
            pageindex++;
            isRefreshLoad = 2;
            reqBrandModelNumber();
        }
    };

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductId() {
        return productId;
    }

    private void stopRefreshLoad() {
        // All three indicators are stopped, whichever one was running.
        myRefresh.finishRefreshing();
        myRefresh.finishRefresh();
        myRefresh.finishRefreshLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
