/*
 * Shows a grid of product categories, lets the user pick one, and reports back, reset and confirm
 * through an OnProductDrawerLayoutListener set by the host. The category list is fetched once with
 * a signed request and kept in pDataList, and a later initData reuses it instead of requesting
 * again. The current choice is kept both in details and in each item's select flag. It is set
 * either by a grid tap or by matching the name passed to setName. The grid stays hidden behind a
 * hint text until the list has loaded.
 */
package galvavo.com.gkw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.ProductGridAdapter;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.model.ProductAll;
import galvavo.com.gkw.model.ProductAllRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;

import java.util.List;
import java.util.Map;

public class ProductFragment extends BaseFragment {

    @BindView(R.id.product_image_btn3)
    ImageView productImageBtn;
    @BindView(R.id.product_gridview)
    GridView gridView;
    @BindView(R.id.product_reset)
    Button productReset;
    @BindView(R.id.product_confirm)
    Button productConfirm;
    @BindView(R.id.product_hint)
    TextView productHint;

    private ProductGridAdapter myAdapter;

    /**
     * The name compared with each category's name to preselect it.
     */
    private String name;
    private OnProductDrawerLayoutListener onProductDrawerLayoutListener;
    /**
     * The selected category, used by confirm. setName resets it to null, and it stays null if no
     * category matches the name.
     */
    private ProductAll details;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_product_fragment, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        // initData runs right after the views are bound, so a re-created view reuses pDataList
        // without a new request.
        initData();
        return view;
    }

    @Override
    public void initView(View view) {
        myAdapter = new ProductGridAdapter(mContext);
        gridView.setAdapter(myAdapter);
        gridView.setOnItemClickListener(itemClickListener);
        // The grid starts hidden with the hint shown, until data arrives.
        isLoadSuccess(false);
    }

    @Override
    public void initData() {
        // pDataList stays null until the first reply with result 200.
        if (pDataList != null) {
            myAdapter.setList(pDataList);
            isLoadSuccess(true);
        } else {
            reqProductAll();
        }
    }

    @OnClick({R.id.product_image_btn3, R.id.product_reset, R.id.product_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.product_image_btn3:
                if (onProductDrawerLayoutListener != null) {
                    // Back and reset are passed straight to the host listener; the selection here
                    // is left unchanged.
                    onProductDrawerLayoutListener.onBack();
                }
                break;
            case R.id.product_reset:
                if (onProductDrawerLayoutListener != null) {
                    onProductDrawerLayoutListener.onRecovery();
                }
                break;
            case R.id.product_confirm:
                // Confirm does nothing until a grid item is selected: tapped, or marked by the name
                // given to setName.
                if (onProductDrawerLayoutListener != null && details != null) {
                    onProductDrawerLayoutListener.onConfirm(details.getCategoryName());
                }
                break;
        }
    }

    private void reqProductAll() {
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> map = ReqParam.getInstancei().getParam_10038(0);
        String url = GKParamer.getUrl("https://api.portal.example/base/api/Information/GetProductCategoryByParentId", map);
        String sign = GKParamer.getSignParamer(random, map);
        // 10038 comes back as what in callBack and sends the reply to jsonProductAll. A progress
        // dialog is shown.
        OkHttpClientManager.getAsync(getContextActivity(), url, sign, random, 10038, true);
    }

    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            switch (what) {
                case 10001:
                    // The timestamp is only saved; no request is sent again here.
                    TimeStampRes timeStampRes = GsonHelper.getInstance().fromJson(result, TimeStampRes.class);
                    SpUtils.setString("timestamp", timeStampRes.getTimeStamp());
                    break;
                case 10038:
                    jsonProductAll(result);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Single selection: every item's flag is cleared, then the tapped one is set. details
            // keeps the tapped item for confirm.
            details = (ProductAll) myAdapter.getItem(position);
            for (int i = 0; i < myAdapter.pList.size(); i++) {
                myAdapter.pList.get(i).setSelect(false);
            }
            myAdapter.pList.get(position).setSelect(true);
            myAdapter.notifyDataSetChanged();
        }
    };

    private List<ProductAll> pDataList;

    private void jsonProductAll(String result) {
        ProductAllRes productAllRes = GsonHelper.getInstance().fromJson(result, ProductAllRes.class);
        // Only result 200 is handled. Any other result leaves the hint shown and pDataList
        // unchanged.
        if (productAllRes.getResult() == 200) {
            pDataList = productAllRes.getData();
            for (int i = 0; i < pDataList.size(); i++) {
                // If several categories share the name, all of them are flagged, and details ends
                // on the last match.
                if (getName().equals(pDataList.get(i).getCategoryName())) {
                    pDataList.get(i).setSelect(true);
                    details = pDataList.get(i);
                } else {
                    pDataList.get(i).setSelect(false);
                }
            }
            myAdapter.setList(pDataList);
            isLoadSuccess(true);
        }
    }

    /**
     * Changes the name to preselect. If the list is already loaded, the flags and details are
     * recomputed and the adapter is refreshed. Otherwise matching waits for jsonProductAll.
     */
    public void setName(String name) {
        this.name = name;
        details = null;
        if (pDataList != null) {
            for (int i = 0; i < pDataList.size(); i++) {
                if (getName().equals(pDataList.get(i).getCategoryName())) {
                    pDataList.get(i).setSelect(true);
                    details = pDataList.get(i);
                } else {
                    pDataList.get(i).setSelect(false);
                }
            }
            myAdapter.setList(pDataList);
        }
    }

    public String getName() {
        return name;
    }

    public void setOnProductDrawerLayoutListener(OnProductDrawerLayoutListener onProductDrawerLayoutListener) {
        this.onProductDrawerLayoutListener = onProductDrawerLayoutListener;
    }

    /**
     * true shows the grid and hides the hint; false does the opposite.
     */
    private void isLoadSuccess(boolean isOpen) {
        if (isOpen) {
            productHint.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        } else {
            productHint.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the host. onConfirm receives the selected category's name.
     */
    public interface OnProductDrawerLayoutListener {
        void onBack();

        void onConfirm(String name);

        void onRecovery();
    }
}
