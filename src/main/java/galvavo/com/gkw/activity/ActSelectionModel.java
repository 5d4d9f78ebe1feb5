/*
 * Shows the model-selection screen: two grids filled from signed asynchronous GET requests for hot
 * brands and hot products, plus buttons that open other selection screens. Every request first
 * registers callBack on okHttp, and callBack routes each reply by its request code to a parser
 * that fills the matching grid. A result of 407 in either list reply calls GKParamer.reqTimestamp.
 * A reply under code 10001 stores the timestamp in SpUtils and sends both list requests again.
 * Tapping a brand hands its id and name to the next screen through SpUtils, while tapping a
 * product passes its id as an Intent extra.
 */
package galvavo.com.gkw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.HotBrandAdapter;
import galvavo.com.gkw.adapter.HotProductAdapter;
import galvavo.com.gkw.base.BaseActivity;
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

/**
 * 选型
 */
public class ActSelectionModel extends BaseActivity {

    /**
     * Created only when a reply carries a non-empty list; until then the grid has no adapter, so
     * its item clicks cannot reach a null adapter field.
     */
    private HotBrandAdapter myAdapter1;
    private HotProductAdapter myAdapter2;
    @BindView(R.id.brands_gridview)
    MyGridView brandsGridview;
    @BindView(R.id.product_gridview)
    MyGridView productGridview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_selection_model_fragment);
        // Views must be bound before initView attaches listeners and before any reply tries to set
        // an adapter on them.
        ButterKnife.bind(this);
        initView();
        initTitleBar();
        // Both list requests start at once; their replies may arrive in either order, since each
        // one fills only its own grid.
        reqHotBrand();
        reqHotProductList();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(getString(R.string.model_selection3));
    }

    @Override
    public void initView() {
        /**
         * 热门品牌
         */
        brandsGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked brand's id and name are stored in SpUtils under brand_id and
                // brand_name instead of being put into the Intent.
                HotBrandBodyResult result = (HotBrandBodyResult) myAdapter1.getItem(position);
                SpUtils.setInt("brand_id",result.getBrandID());
                SpUtils.setString("brand_name",result.getBrandName());
                toActivity(ActBrandScreen.class);
                LogUtils.v("================"+result.toString());
            }
        });
        /**
         * 热门产品列表
         */
        productGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The product id travels to ActHotBrandDetails as the PRODUCTS_ID extra.
                HotProductBodyResult result = (HotProductBodyResult) myAdapter2.getItem(position);
                Intent intent = new Intent(ActSelectionModel.this,ActHotBrandDetails.class);
                intent.putExtra("PRODUCTS_ID", result.getProductsId());
                startActivity(intent);
                LogUtils.v("================"+result.toString());
            }
        });
    }

    @OnClick({R.id.brand_all_btn,R.id.model_btn1,R.id.model_btn2,R.id.model_btn3})
    public void onClick(View view){
        // Both brand_all_btn and model_btn3 open ActSelectBrand.
        switch (view.getId()){
            case R.id.brand_all_btn:
                toActivity(ActSelectBrand.class);
                break;
            case R.id.model_btn1://按型号搜索
                toActivity(ActSearchSeries.class);
                break;
            case R.id.model_btn2://参数选型
                toActivity(ActSelectedParameters.class);
                break;
            case R.id.model_btn3://行业选型
                toActivity(ActSelectBrand.class);
                break;
        }
    }

    /**
     * 获取热门品牌
     */
    private void reqHotBrand(){
        // callBack is registered again before each request so that okHttp delivers this reply to
        // this activity's handler.
        okHttp.setCallBackResponse(callBack);
        // The same random value is used to compute the signature and is also passed on to
        // getAsync, so both must come from this one call.
        String ran = GKParamer.getRandom();
        Map map = ReqParam.getInstancei().getParam_10052(6);
        String url = GKParamer.getUrl("https://api.portal.example/base/api/Brand/GetHotBrandList",map);
        String sign = GKParamer.getSignParamer(ran,map);
        // Code 10059 is what onResponseSuccess switches on to parse the reply as HotBrandResult.
        okHttp.getAsync(this,url,sign,ran,10059,true);
    }

    /**
     * 获取热门产品列表
     */
    private void reqHotProductList(){
        okHttp.setCallBackResponse(callBack);
        String ran = GKParamer.getRandom();
        Map map = ReqParam.getInstancei().getParam_10052(12);
        String url = GKParamer.getUrl("https://api.portal.example/base/api/Products/GetHotProductList",map);
        String sign = GKParamer.getSignParamer(ran,map);
        // Code 10060 selects the HotProductHeadResult branch of callBack.
        okHttp.getAsync(this,url,sign,ran,10060,true);
    }

    /**
     * 按系列型号搜索
     */
    private void reqSearchSeries(String keyWord){
        okHttp.setCallBackResponse(callBack);
        String ran = GKParamer.getRandom();
        Map map = ReqParam.getInstancei().getParam_10055(keyWord);
        String url = GKParamer.getUrl("https://api.portal.example/base/api/Select/GetProductBrandsList",map);
        String sign = GKParamer.getSignParamer(ran,map);
        okHttp.getAsync(BaseFragment.getContextActivity(),url,sign,ran,10065,true);
    }

    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String json, int requestCode) {
            // Replies are told apart only by the request code given to getAsync, so each code must
            // be distinct among the requests that share this callback.
            switch (requestCode) {
                case 10001://时间戳
                    // The new timestamp is saved in SpUtils before both list requests are rebuilt,
                    // so the retried requests are built after it is stored.
                    TimeStampRes timeStampRes = GsonHelper.getInstance().fromJson(json,TimeStampRes.class);
                    SpUtils.setString("timestamp", timeStampRes.getTimeStamp());
                    //获取热门品牌
                    reqHotBrand();
                    //获取热门产品列表
                    reqHotProductList();
                    break;
                case 10059://热门品牌10059
                    HotBrandResult result1 = GsonHelper.getInstance().fromJson(json,HotBrandResult.class);
                    initData(result1);
                    break;
                case 10060://热门产品列表10060
                    HotProductHeadResult result2 = GsonHelper.getInstance().fromJson(json,HotProductHeadResult.class);
                    initData2(result2);
                    break;
                case 10065://按型号搜索10065
                    SearchSeriesRes result3 = GsonHelper.getInstance().fromJson(json,SearchSeriesRes.class);
                    break;

            }
        }
        @Override
        public void onFailureError(String json,int requestCode) {

        }
    };

    private void initData(HotBrandResult result) {
        if (result != null) {
            // Only 200 fills the grid; a null or empty list leaves any earlier adapter in place,
            // and result codes other than 200 and 407 are ignored.
            if (result.getResult() == 200) {
                List<HotBrandBodyResult> list = result.getData();
                if (list != null && list.size() > 0){
                    myAdapter1 = new HotBrandAdapter(mContext,list);
                    brandsGridview.setAdapter(myAdapter1);
                }
            }else if(result.getResult() == 407){
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(this, okHttp);
            }
        }
    }

    private void initData2(HotProductHeadResult result) {
        if (result != null) {
            // Mirrors initData, but fills the product grid and myAdapter2.
            if (result.getResult() == 200) {
                List<HotProductBodyResult> list = result.getData();
                if (list != null && list.size() > 0){
                    myAdapter2 = new HotProductAdapter(mContext,list);
                    productGridview.setAdapter(myAdapter2);
                }
            }else if(result.getResult() == 407){
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(this, okHttp);
            }
        }
    }
}
