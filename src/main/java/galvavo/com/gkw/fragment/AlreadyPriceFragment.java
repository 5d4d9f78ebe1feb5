/*
 * Shows the current account's product model list in a ListView, swapping to an empty-state image
 * when the list is empty. A load starts when the view is created while the fragment is visible, or
 * later when it becomes visible, but only for a non-zero account ID. The request goes through the
 * shared static OkHttp client with this fragment's callback. A 10077 response fills the adapter; a
 * 407 result asks for a fresh timestamp, and a 10001 response is stored before the request
 * repeats. Tapping a row closes any open ActHotBrandDetails and opens a new one for that product.
 */
package galvavo.com.gkw.fragment;

import android.app.Activity;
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

import galvavo.com.gkw.R;
import galvavo.com.gkw.activity.ActHotBrandDetails;
import galvavo.com.gkw.adapter.AlreadyPriceFragmentAdapter;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.model.AlreadyPriceRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.UserUtils;

import java.util.List;
import java.util.Map;

public class AlreadyPriceFragment extends BaseFragment {
    @BindView(R.id.already_listview)
    ListView listview;
    @BindView(R.id.already_imageview)
    ImageView imageview;
    private AlreadyPriceFragmentAdapter myAdapter;
    /**
     * Set from outside through setMyActivity and used as the Intent and request context, so it
     * must be set before a load or a row tap.
     */
    private Activity myActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This override never calls super.onCreateView, so BaseFragment's title bar fields stay
        // null for this fragment.
        View v = inflater.inflate(R.layout.act_already_price_fragment, container, false);
        // Binding through AlreadyPriceFragment_ViewBinding fills listview and imageview; it must
        // precede initView, which uses listview.
        ButterKnife.bind(this, v);
        initView();
        // Covers a visibility hint that was already true before the view existed, since
        // setUserVisibleHint skips loading until the adapter is created.
        if (getUserVisibleHint() && UserUtils.getAccountID() != 0) {
            reqProductDetailsByParamValue();
        }
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // myAdapter is non-null only after initView, so a hint that arrives before onCreateView
        // does not touch unbound views; onCreateView then does the load.
        if (isVisibleToUser && myAdapter != null) {
            if (UserUtils.getAccountID() != 0) {
                reqProductDetailsByParamValue();
            }
        }
    }

    private void initView() {
        // Starts with no list; setData fills it after a successful response.
        myAdapter = new AlreadyPriceFragmentAdapter(mContext, null);
        listview.setAdapter(myAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AlreadyPriceRes.DataBean.ProductModelListBean bean = (AlreadyPriceRes.DataBean.ProductModelListBean) myAdapter.getItem(position);
                // Detail screens already tracked in actList are finished before the new one
                // starts, so they do not pile up under it.
                finishActivity();
                Intent intent = new Intent(getMyActivity(), ActHotBrandDetails.class);
                intent.putExtra("PRODUCTS_ID", bean.getProductsId());
                getActivity().startActivity(intent);
            }
        });
    }

    private void reqProductDetailsByParamValue() {
        // okHttp is static and shared by all fragments, so the callback is registered again on
        // every request to route the response here rather than to whichever fragment set it last.
        AlreadyPriceFragment.okHttp.setCallBackResponse(callBack);
        // The same random value goes into both the signature and the request, so both must come
        // from this one call.
        String random = GKParamer.getRandom();
        Map<String, Object> mPost = ReqParam.getInstancei().getParam_10065(1, 1000);
        String url = GKParamer.getUrl("https://api.shop.example/base/api/Select/GetProductModelInquiryByUidList", mPost);
        String signParamer = GKParamer.getSignParamer(random, mPost);
        // 10077 is the request number the callback switches on to recognise this response.
        OkHttpClientManager.getAsync(getMyActivity(), url, signParamer,
                random, 10077, true);
    }

    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String response, int requestNumber) {
            switch (requestNumber) {
                case 10001:
                    // Stores the fresh timestamp under "timestamp" and reissues the list request,
                    // which closes the 407 retry path.
                    TimeStampRes stampRes = GsonHelper.getInstance().fromJson(response, TimeStampRes.class);
                    SpUtils.setString("timestamp", stampRes.getTimeStamp());
                    reqProductDetailsByParamValue();
                    break;
                case 10077:
                    AlreadyPriceRes alreadyPriceRes = GsonHelper.getInstance().fromJson(response, AlreadyPriceRes.class);
                    setData(alreadyPriceRes);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int requestNumber) {
        }
    };

    private void setData(AlreadyPriceRes alreadyPriceRes) {
        if (alreadyPriceRes != null) {
            int result = alreadyPriceRes.getResult();
            // Only 200 and 407 are handled; any other result code leaves the screen unchanged.
            if (result == 200) {
                AlreadyPriceRes.DataBean data = alreadyPriceRes.getData();
                List<AlreadyPriceRes.DataBean.ProductModelListBean> productModelList = data.getProductModelList();
                // An empty list only hides the ListView and shows the image; the adapter keeps its
                // previous rows.
                if (productModelList.size() > 0) {
                    myAdapter.setList(productModelList);
                    listview.setVisibility(View.VISIBLE);
                    imageview.setVisibility(View.GONE);
                } else {
                    listview.setVisibility(View.GONE);
                    imageview.setVisibility(View.VISIBLE);
                }
            } else if (result == 407) {
                // 时间戳失效，重新获取后再请求
                okHttp.setCallBackResponse(callBack);
                // The callback is set again because the timestamp request also answers through the
                // shared client.
                GKParamer.reqTimestamp(getMyActivity(), okHttp);
            }
        }
    }

    public void setMyActivity(Activity myActivity) {
        this.myActivity = myActivity;
    }

    public Activity getMyActivity() {
        return myActivity;
    }

    // 关闭已打开的产品详情页
    private void finishActivity() {
        // Walks actList from the end and matches by exact class name, so a subclass of
        // ActHotBrandDetails would not be finished.
        for (int i = GkApplication.actList.size() - 1; i >= 0; i--) {
            if (ActHotBrandDetails.class
                    .getName()
                    .equals(GkApplication.actList.get(i).getClass()
                            .getName())) {
                GkApplication.actList.get(i).finish();
            }
        }
    }
}
