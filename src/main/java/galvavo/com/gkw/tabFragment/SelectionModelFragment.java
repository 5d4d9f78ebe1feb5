/*
 * Shows the model-selection tab: two grids of hot brands and hot products, plus buttons that open
 * the brand, series and parameter search screens. onCreateView binds the views, then fires two
 * signed GET requests that share one callback, callBack. That callback picks the handler by the
 * code passed to getAsync: 10059 fills the brand grid and 10060 fills the product grid. A 407
 * result from either list asks for a timestamp. The timestamp response, handled under 10001, is
 * stored and both lists are requested again.
 */
package galvavo.com.gkw.tabFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galvavo.com.gkw.R;
import galvavo.com.gkw.activity.ActBrandScreen;
import galvavo.com.gkw.activity.ActHotBrandDetails;
import galvavo.com.gkw.activity.ActSearchSeries;
import galvavo.com.gkw.activity.ActSelectBrand;
import galvavo.com.gkw.activity.ActSelectedParameters;
import galvavo.com.gkw.adapter.HotBrandAdapter;
import galvavo.com.gkw.adapter.HotProductAdapter;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.model.HotBrandBodyResult;
import galvavo.com.gkw.model.HotBrandResult;
import galvavo.com.gkw.model.HotProductBodyResult;
import galvavo.com.gkw.model.HotProductHeadResult;
import galvavo.com.gkw.model.SearchSeriesRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.LogUtils;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.view.MyGridView;

import java.util.List;
import java.util.Map;

public class SelectionModelFragment extends BaseFragment {

    /**
     * Bound by ButterKnife.bind in onCreateView, so it is null before that call.
     */
    @BindView(R.id.brands_gridview)
    MyGridView brandsGridview;
    @BindView(R.id.product_gridview)
    MyGridView productGridview;
    /**
     * Built only when a response with result 200 and a non-empty list arrives, and null until
     * then. The click listeners read these adapters, but a grid has no items to tap before its
     * adapter is set.
     */
    private HotBrandAdapter hotBrandAdapter;
    private HotProductAdapter hotProductAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before initTitleBar and initView, since both use bound or inherited
        // view fields.
        View view = inflater.inflate(R.layout.act_selection_model_fragment, container, false);
        ButterKnife.bind(this, view);
        initTitleBar(view);


        initView();
        // Both requests run at once and may finish in either order, because each fills only its
        // own grid.
        reqHotBrand();
        reqHotProductList();
        return view;
    }

    /**
     * super runs first because titleCenterTitle and titleLeftButton come from the base class.
     */
    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        titleCenterTitle.setText(getString(R.string.model_selection3));
        titleLeftButton.setVisibility(View.GONE);
    }

    public void initView() {
        brandsGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The brand is handed to the next screen only through the brand_id and brand_name
                // stored values, with no intent extras. Both are written before toActivity, so
                // they are in place when that screen opens.
                HotBrandBodyResult body = (HotBrandBodyResult) hotBrandAdapter.getItem(position);

                SpUtils.setInt("brand_id", body.getBrandID());
                SpUtils.setString("brand_name", body.getBrandName());

                toActivity(ActBrandScreen.class);

                LogUtils.v("================" + body.toString());
            }
        });
        productGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, tapping position 2 takes item 2 of the product list and sends its
                // products id as the PRODUCTS_ID extra.
                HotProductBodyResult body = (HotProductBodyResult) hotProductAdapter.getItem(position);

                Intent intent = new Intent(getActivity(), ActHotBrandDetails.class);
                intent.putExtra("PRODUCTS_ID", body.getProductsId());
                getActivity().startActivity(intent);

                LogUtils.v("================" + body.toString());
            }
        });
    }

    @OnClick({R.id.brand_all_btn, R.id.model_btn1, R.id.model_btn2, R.id.model_btn3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.brand_all_btn://全部品牌
                toActivity(ActSelectBrand.class);
                break;
            case R.id.model_btn1://按型号参数搜索
                toActivity(ActSearchSeries.class);
                break;
            case R.id.model_btn2://，按已选系列搜索参数
                toActivity(ActSelectedParameters.class);
                break;
            case R.id.model_btn3://系列对比
                toActivity(ActSelectBrand.class);
                break;
        }
    }

    private void reqHotBrand() {
        // Registers callBack before sending, so this response is routed to the switch below.
        okHttp.setCallBackResponse(callBack);

        // The same random value goes into the signature and into getAsync, so the signed value and
        // the sent value match.
        String ranDom = GKParamer.getRandom();
        Map<String, Object> param1 = ReqParam.getInstancei().getParam_10052(6);

        String Url = GKParamer.getUrl("https://api.app.example/base/api/Brand/GetHotBrandList", param1);
        String SIGN = GKParamer.getSignParamer(ranDom, param1);
        // 10059 is echoed back as what in onResponseSuccess and selects the hot-brand branch.
        okHttp.getAsync(getContextActivity(), Url, SIGN, ranDom, 10059, true);

    }

    /**
     * 热销产品
     */
    private void reqHotProductList() {
        okHttp.setCallBackResponse(callBack);

        String ranDom = GKParamer.getRandom();
        Map<String, Object> param1 = ReqParam.getInstancei().getParam_10052(8);

        String Url = GKParamer.getUrl("https://api.app.example/base/api/Products/GetHotProductList", param1);
        String SIGN = GKParamer.getSignParamer(ranDom, param1);
        // 10060 selects the hot-product branch of callBack.
        okHttp.getAsync(getContextActivity(), Url, SIGN, ranDom, 10060, true);

    }


    private void reqSearchSeries(String keywords) {//搜索系列
        okHttp.setCallBackResponse(callBack);

        String ranDom = GKParamer.getRandom();
        Map<String, Object> param1 = ReqParam.getInstancei().getParam_10055(keywords);

        String Url = GKParamer.getUrl("https://api.app.example/base/api/Select/GetProductBrandsList", param1);
        String SIGN = GKParamer.getSignParamer(ranDom, param1);
        okHttp.getAsync(getContextActivity(), Url, SIGN, ranDom, 10065, true);

    }

    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {

            // Each request is told apart only by the integer code it was sent with, since all of
            // them share this one callback.
            switch (what) {
                case 10001:
                    // Stores the new timestamp before reissuing both list requests, so that they
                    // run after it is saved.
                    String time = GsonHelper.getInstance().fromJson(result, TimeStampRes.class).getTimeStamp();
                    SpUtils.setString("timestamp", time);
                    reqHotBrand();//热销品牌
                    reqHotProductList();
                    break;

                case 10059:
                    HotBrandResult hotBrandResult = GsonHelper.getInstance().fromJson(result, HotBrandResult.class);
                    initData(hotBrandResult);
                    break;
                case 10060:
                    HotProductHeadResult hotProductHeadResult = GsonHelper.getInstance().fromJson(result, HotProductHeadResult.class);
                    initData2(hotProductHeadResult);
                    break;

                case 10065://其他品牌的搜索
                    SearchSeriesRes res = GsonHelper.getInstance().fromJson(result, SearchSeriesRes.class);
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {

        }
    };


    ///////////处理解析热销品牌/////////////////////
    private void initData(HotBrandResult results) {
        // Only result 200 with at least one item replaces the grid's adapter. A null result, an
        // empty list or any other code leaves the grid as it was, apart from 407.
        if (results != null) {
            if (results.getResult() == 200) {
                List<HotBrandBodyResult> list = results.getData();
                if (list == null || list.size() <= 0) {

                } else {
                    hotBrandAdapter = new HotBrandAdapter(mContext, list);
                    brandsGridview.setAdapter(hotBrandAdapter);

                }
            } else if (results.getResult() == 407) {
                // 407 re-registers callBack and asks for a timestamp. Its 10001 response then
                // reloads both grids, so one 407 refreshes brands and products alike.
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(getActivity(), okHttp);
            }
        }
    }

    ///////////处理解析热销产品/////////////////////
    private void initData2(HotProductHeadResult results) {
        // Same flow as initData, for the product grid and its adapter.
        if (results != null) {
            if (results.getResult() == 200) {
                List<HotProductBodyResult> list = results.getData();
                if (list == null || list.size() <= 0) {

                } else {
                    hotProductAdapter = new HotProductAdapter(mContext, list);
                    productGridview.setAdapter(hotProductAdapter);

                }
            } else if (results.getResult() == 407) {
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(getActivity(), okHttp);
            }
        }
    }

}
