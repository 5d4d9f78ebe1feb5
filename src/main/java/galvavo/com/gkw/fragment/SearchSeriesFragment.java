/*
 * Search screen for product series that also shows grids of hot brands and hot products. Both
 * grids are requested each time the fragment is marked visible. A series search is sent on every
 * non-empty edit of the text field and on the search button, and its results open popup windows
 * anchored to the text field. All requests go through the shared okHttp client with callBack,
 * which routes replies by request code to initData, initData2 or initData3. A 407 result in any of
 * them asks for a new timestamp, after which only the two grid requests are repeated.
 */
package galvavo.com.gkw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galvavo.com.gkw.R;
import galvavo.com.gkw.activity.ActBrandScreen;
import galvavo.com.gkw.adapter.HotBrandAdapter;
import galvavo.com.gkw.adapter.HotProductAdapter;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.model.HotBrandBodyResult;
import galvavo.com.gkw.model.HotBrandResult;
import galvavo.com.gkw.model.HotProductBodyResult;
import galvavo.com.gkw.model.HotProductHeadResult;
import galvavo.com.gkw.model.MessageEvent;
import galvavo.com.gkw.model.SearchSeriesDetails;
import galvavo.com.gkw.model.SearchSeriesRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.LogUtils;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.view.MyGridView;
import galvavo.com.gkw.view.SearchSeriesPopWindow;
import galvavo.com.gkw.view.SupernatantPopWindow;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜系列 内搜索fragment
 */

public class SearchSeriesFragment extends BaseFragment {

    @BindView(R.id.series_edittext)
    EditText edittext;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.brands_gridview)
    MyGridView brandsGridview;
    @BindView(R.id.product_gridview)
    MyGridView productGridview;
    /**
     * Both adapters stay null until a reply with items arrives, and each later such reply replaces
     * them with new instances.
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
        View view = inflater.inflate(R.layout.act_search_series_fragment, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void initView(View view) {
        // Listeners are attached here, after ButterKnife has bound the views in onCreateView.
        super.initView(view);
        brandsGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // hotBrandAdapter is assigned only when a hot brand reply has data, so clicks come only
                // from a grid using that adapter. The chosen brand is not passed to
                // ActBrandScreen.
                HotBrandBodyResult hotBrandBodyResult = (HotBrandBodyResult) hotBrandAdapter.getItem(position);
                ToastUtils.showLong(mContext, "热门品牌");
                toActivity(ActBrandScreen.class);
                LogUtils.v("================" + hotBrandBodyResult.toString());
            }
        });
        // A hot product click only shows a toast and logs the item; it opens no screen.
        productGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // hotProductAdapter is assigned the same way, from the hot product reply.
                HotProductBodyResult hotProductBodyResult = (HotProductBodyResult) hotProductAdapter.getItem(position);
                ToastUtils.showLong(mContext, "热门2产品");
                LogUtils.v("======hotProductBodyResult==========" + hotProductBodyResult.toString());
            }
        });
        //键盘输入监听
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = s.toString();
                if (!"".equals(name) && name != null) {
                    reqSearchSeries(s.toString());
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both grids are requested again every time the fragment becomes visible, not only the
        // first time.
        if (isVisibleToUser) {
            reqHotBrand();
            reqHotProductList();
        }
    }

    @OnClick({R.id.search_btn, R.id.brand_all_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                // The search uses the current field text, and an empty field only shows a toast.
                String name = edittext.getText().toString();
                if (!"".equals(name) && name != null) {
                    reqSearchSeries(name);
                } else {
                    ToastUtils.showToastShort(mContext, getString(R.string.search_null));
                }
                break;
            case R.id.brand_all_btn:
                // The all-brands button posts a MessageEvent with 3 and an empty string on the
                // default EventBus. It does nothing else here.
                EventBus.getDefault().post(new MessageEvent(3, ""));
                break;
        }
    }


    /**
     * 请求热门品牌
     */
    private void reqHotBrand() {
        // Setting the callback before each request keeps replies on okHttp going to this
        // fragment's callBack.
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        // Hot brands and hot products use the same parameter builder, called here with 6 and below
        // with 8. The signature is built from the same random value and parameters as the URL.
        Map<String, Object> param = ReqParam.getInstancei().getParam_10052(6);
        String newURL = GKParamer.getUrl("https://api.portal.example/base/api/Brand/GetHotBrandList", param);
        String signParamer = GKParamer.getSignParamer(random, param);
        // Code 10059 routes the reply to initData.
        okHttp.getAsync(getContextActivity(), newURL, signParamer, random, 10059, true);
    }

    /**
     * 请求热门产品
     */
    private void reqHotProductList() {
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> param = ReqParam.getInstancei().getParam_10052(8);
        String newURL = GKParamer.getUrl("https://api.portal.example/base/api/Products/GetHotProductList", param);
        String signParamer = GKParamer.getSignParamer(random, param);
        // Code 10060 routes the reply to initData2.
        okHttp.getAsync(getContextActivity(), newURL, signParamer, random, 10060, true);
    }

    /**
     * 请求接口,搜索系列
     */
    private void reqSearchSeries(String keyWords) {
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        // The keyword goes into the parameter map, so it is part of both the URL and the
        // signature.
        Map<String, Object> param = ReqParam.getInstancei().getParam_10055(keyWords);
        String newURL = GKParamer.getUrl("https://api.portal.example/base/api/Select/GetProductBrandsList", param);
        String signParamer = GKParamer.getSignParamer(random, param);
        // Code 10065 routes the reply to initData3.
        okHttp.getAsync(getContextActivity(), newURL, signParamer, random, 10065, true);
    }


    /**
     * 回调跌接口
     */
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            // Codes not listed are ignored by the switch.
            switch(what) {
                case 10059://热门品牌
                    HotBrandResult hotBrandResult = GsonHelper.getInstance().fromJson(result, HotBrandResult.class);
                    initData(hotBrandResult);
                    break;
                case 10060://热门产品
                    HotProductHeadResult hotProductHeadResult = GsonHelper.getInstance().fromJson(result, HotProductHeadResult.class);
                    initData2(hotProductHeadResult);
                    break;
                case 10065://搜索系列详情
                    SearchSeriesRes searchSeriesRes = GsonHelper.getInstance().fromJson(result, SearchSeriesRes.class);
                    initData3(searchSeriesRes);
                    break;
                case 10001://时间戳
                    TimeStampRes responseRes = GsonHelper.getInstance().fromJson(result, TimeStampRes.class);
                    SpUtils.setString("timestamp", responseRes.getTimeStamp());
                    // After the new timestamp is stored, only the two grid requests are sent
                    // again. A search that ended in 407 is not repeated here.
                    reqHotBrand();
                    reqHotProductList();
                    break;
            }
        }

        // Failures of any request are ignored, leaving the grids and popups as they were.
        @Override
        public void onFailureError(String result, int what) {
        }
    };

    /*热门品牌回调*/
    private void initData(HotBrandResult hotBrandResult) {
        // A null reply, or a result other than 200 or 407, changes nothing.
        if (hotBrandResult != null) {
            if (hotBrandResult.getResult() == 200) {
                List<HotBrandBodyResult> data = hotBrandResult.getData();
                // An empty or missing list keeps whatever grid was shown before. On the first load
                // it leaves hotBrandAdapter null.
                if (data != null && data.size() > 0) {
                    hotBrandAdapter = new HotBrandAdapter(mContext, data);
                    brandsGridview.setAdapter(hotBrandAdapter);
                }
            } else if (hotBrandResult.getResult() == 407) {
                // callBack is set again before the timestamp request so that reply comes back to
                // this fragment.
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(getActivity(), okHttp);
            }
        }
    }

    /*热门产品回调*/
    private void initData2(HotProductHeadResult hotProductHeadResult) {
        if (hotProductHeadResult != null) {
            if (hotProductHeadResult.getResult() == 200) {
                List<HotProductBodyResult> data = hotProductHeadResult.getData();
                // The same rule applies as for brands: only a non-empty list replaces
                // hotProductAdapter and the grid's adapter.
                if (data != null && data.size() > 0) {
                    hotProductAdapter = new HotProductAdapter(mContext, data);
                    productGridview.setAdapter(hotProductAdapter);
                }
            } else if (hotProductHeadResult.getResult() == 407) {
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(getActivity(), okHttp);
            }
        }
    }

    /*搜索系列回调*/
    private void initData3(SearchSeriesRes searchSeriesRes) {
        if(searchSeriesRes!=null){
            if(searchSeriesRes.getResult()==200){
                List<SearchSeriesDetails> data = searchSeriesRes.getData();
                // An empty result opens nothing and shows no message.
                if (data!=null && data.size()!=0){
                    // The SupernatantPopWindow is shown before the result window is built and is
                    // then passed to it. Each successful search creates a new pair of windows.
                    SupernatantPopWindow sPopwindow = new SupernatantPopWindow(mContext,getContextActivity(),edittext);
                    sPopwindow.showPopWindown();
                    SearchSeriesPopWindow popWindow = new SearchSeriesPopWindow(mContext,getContextActivity(),edittext,sPopwindow);
                    popWindow.setDataList(data);
                    popWindow.showPopWindown();
                }

            }else if(searchSeriesRes.getResult()==407){
                // A 407 here also triggers the timestamp request, but the 10001 branch repeats
                // only the grid requests.
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(getActivity(),okHttp);
            }
        }
    }
}
