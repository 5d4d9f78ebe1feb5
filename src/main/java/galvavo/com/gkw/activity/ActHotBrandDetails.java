/*
 * Shows a product series detail screen with a header and four tabs held in a pager that cannot be
 * swiped: parameters, models, introduction and application. The header shows the brand image, a
 * title, the first model name and a price. onCreate binds views, builds the tabs, reads the
 * product id, requests the series details and then registers for EventBus events. Every request
 * shares one callback that dispatches on its request code: 10068 fills the header and fragments,
 * 10072 applies a model filter and 10073 adds models to the inquiry list. A 407 result triggers a
 * timestamp refresh. Filter state lives in the static ModelSelectionConstant lists, which are
 * cleared when the screen is destroyed.
 */
package galvavo.com.gkw.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.MyTabAdapter;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.fragment.HotBrandApplyFragment;
import galvavo.com.gkw.fragment.HotBrandIntroduceFragment;
import galvavo.com.gkw.fragment.HotBrandModelNumberFragment;
import galvavo.com.gkw.fragment.HotBrandParameterFragment;
import galvavo.com.gkw.model.AddModelInquiryRes;
import galvavo.com.gkw.model.MessageEvent;
import galvavo.com.gkw.model.ModelSelectionConstant;
import galvavo.com.gkw.model.ProductsSeriesDlsRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.DisplayUtils;
import galvavo.com.gkw.utils.GlideIUtil;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.LogUtils;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.utils.UserUtils;
import galvavo.com.gkw.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 产品详情页
 * <p/>
 * 热门品牌明细
 */

public class ActHotBrandDetails extends BaseActivity {
    @BindView(R.id.brand_del_tablayout)
    TabLayout tablayout;
    @BindView(R.id.hot_brand_viewpager)
    MyViewPager viewpager;
    /**
     * mTitle and mFragment are parallel: the title at index i labels the fragment at index i, and
     * their order is the tab order.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();


    @BindView(R.id.hot_brand_image)
    ImageView hotBrandImage;
    @BindView(R.id.hot_brand_title)
    TextView hotBrandTitle;
    @BindView(R.id.hot_brand_model)
    TextView hotBrandModel;
    @BindView(R.id.hot_brand_price_table)
    TextView priceTable;
    @BindView(R.id.hot_brand_inquiry)
    ImageView hotBrandInquiry;
    @BindView(R.id.hot_brand_contrast)
    TextView contrast;

    private HotBrandModelNumberFragment modelNumberFragment;
    private HotBrandIntroduceFragment introduceFragment;
    private HotBrandApplyFragment applyFragment;
    private HotBrandParameterFragment parameterFragment;


    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy only while it
     * still points at this instance.
     */
    public static Activity mActivity;
    /**
     * 0 means no product id; every request method skips its call or shows a toast while it is 0.
     */
    private int products_id = 0;

    /**
     * The models behind the header. It is replaced by filter results in setData2 and read by
     * getmodelIds when models are added to the inquiry list.
     */
    private List<ProductsSeriesDlsRes.DataBean.ProductModelListBean> productModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hot_brand_details);
        // Must run before the calls below, which use the bound views.
        ButterKnife.bind(this);

        initTitleBar();
        // Must come before reqProductsSeries: initTabLayoutData calls initViews, which reads
        // products_id, and the request is skipped while the id is 0.
        initTabLayoutData();
        mActivity = this;
        reqProductsSeries();
        // After this, type 5 events rerun the filtered model query.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText("系列详情页");

    }

    public void initViews() {
        // A missing extra yields 0, which turns off all requests on this screen.
        products_id = getIntent().getIntExtra("PRODUCTS_ID", 0);

        viewpager.setNoScroll(true);//设置ViewPage水平滑动禁止
        // The first child of the TabLayout is the LinearLayout that holds the tab views, so the
        // dividers are drawn between tabs there, inset 15dp at each end.
        LinearLayout linearLayout = (LinearLayout) tablayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this,
                R.drawable.act_divider_vertical));
        linearLayout.setDividerPadding(DisplayUtils.dp2px(mContext, 15));

        // The adapter uses the same lists, so initTabLayoutData fills them before calling this
        // method.
        MyTabAdapter adapter = new MyTabAdapter(getSupportFragmentManager(), mTitle, mFragment);

        viewpager.setNoScroll(true);
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);

        // Keeps the tab indicator and the selected tab in step with the pager page.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tablayout.setScrollPosition(position, positionOffset, true);
            }

            @Override
            public void onPageSelected(int position) {
                tablayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the chosen tab.
                viewpager.setCurrentItem(tab.getPosition());
                switch (tab.getPosition()) {
                    case 0:
                        break;


                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The limit equals the fragment count (4), so all four pages stay alive and keep their
        // state while the user switches tabs.
        viewpager.setOffscreenPageLimit(mFragment.size());

    }

    private void initTabLayoutData() {

        mTitle.add("参数");
        mTitle.add("型号");
        mTitle.add("介绍");
        mTitle.add("应用");


        // These fields keep each fragment so setData can pass it the product id or data directly.
        parameterFragment = new HotBrandParameterFragment();
        modelNumberFragment = new HotBrandModelNumberFragment();
        introduceFragment = new HotBrandIntroduceFragment();
        applyFragment = new HotBrandApplyFragment();

        mFragment.add(parameterFragment);
        mFragment.add(modelNumberFragment);
        mFragment.add(introduceFragment);
        mFragment.add(applyFragment);
        // Called here so the adapter created in initViews sees the filled lists.
        initViews();

    }


    @OnClick({R.id.hot_brand_inquiry, R.id.hot_brand_contrast})
    public void onClick(View view) {
        switch (view.getId()) {
            // The inquiry image opens ActEnquiryPrice, and the contrast text adds the current
            // models to the inquiry list.
            case R.id.hot_brand_inquiry:
                toActivity(ActEnquiryPrice.class);
                break;
            case R.id.hot_brand_contrast:
                reqAddWaitProductModelInquiry();
                break;
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        // Type 5 reruns the model query with the current filter values; type 8 is received but
        // does nothing.
        if (messageEvent.type == 5) {
            reqProductDetailsByParamValue();
        }else if (messageEvent.type==8){
        }
    }


    /**
     * 产品详情接口
     */
    private void reqProductsSeries() {
        if (products_id != 0) {
            // The shared callback is set again before each request; request code 10068 sends the
            // response to setData.
            okHttp.setCallBackResponse(callBack);
            String timstamp = GKParamer.getRandom();
            Map<String, Object> map = ReqParam.getInstancei().getParam_10058(products_id);
            String url = GKParamer.getUrl("https://api.vendor-portal.example/base/api/Select/GetProductDetails", map);
            // The same timstamp value goes into the signature and into the request.
            String sign = GKParamer.getSignParamer(timstamp, map);

            okHttp.getAsync(this, url, sign, timstamp, 10068, true);

        }

    }

    /**
     * 第三方品牌
     */
    private void reqProductsSeries2() {
        if (products_id != 0) {
            okHttp.setCallBackResponse(callBack);
            String timstamp = GKParamer.getRandom();
            Map<String, Object> map = null;
            String url = GKParamer.getUrl("https://www.baidu.com/", map);
            String sign = GKParamer.getSignParamer(timstamp, map);

            okHttp.getAsync(this, url, sign, timstamp, 5000000, true);

        }

    }


    /**
     * 型号筛选接口
     */
    private void reqProductDetailsByParamValue() {
        if (products_id != 0) {
            okHttp.setCallBackResponse(callBack);

            String timstamp = GKParamer.getRandom();
            // The filter values come from the static parameterName list, joined by
            // getParameterValueStr.
            Map<String, Object> map = ReqParam.getInstancei().getParam_10060(products_id
                    , getParameterValueStr());
            String url = GKParamer.getUrl("https://api.vendor-portal.example/base/api/Select/GetProductDetailsByParamValue", map);
            String sign = GKParamer.getSignParamer(timstamp, map);

            okHttp.getAsync(this, url, sign, timstamp, 10072, true);

        }

    }

    /**
     * 添加到询价表
     */
    private void reqAddWaitProductModelInquiry() {
        // Without a product id there is nothing to add, so the user gets a toast and no request is
        // sent.
        if (products_id == 0) {
            ToastUtils.showToastLong(mContext, "数据获取失败，请稍后重试！");
            return;
        }


        String str = getmodelIds();
        // An empty string means no model ids could be collected (see getmodelIds).
        if ("".equals(str)) {
            ToastUtils.showToastLong(mContext, "未查询到任何型号，请稍后重试！");
            return;
        }

        okHttp.setCallBackResponse(callBack);
        String timstamp = GKParamer.getRandom();
        Map<String, Object> map;
        LogUtils.v("================UserUtils.getAccountID()======="+UserUtils.getAccountID());
        // A non-zero account id is sent as its decimal text; otherwise the literal "0" is sent.
        if (UserUtils.getAccountID()!=0) {
            map = ReqParam.getInstancei().getParam_10061("" + UserUtils.getAccountID(), products_id, str);
        } else {
            map = ReqParam.getInstancei().getParam_10061("0", products_id, str);
        }
        String url = GKParamer.getUrl("https://api.vendor-portal.example/base/api/Select/AddWaitProductModelInquiry", map);
        String sign = GKParamer.getSignParamer(timstamp, map);

        okHttp.getAsync(this, url, sign, timstamp, 10073, true);


    }

    /**
     * One callback serves every request on this screen; requestType tells which request the output
     * belongs to.
     */
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String output, int requestType) {

            switch (requestType) {

                case 5000000:

                    break;

                //时间戳-----------------------------------------------------------------------------
                case 10001:

                    TimeStampRes timeStampRes = GsonHelper.getInstance().fromJson(output, TimeStampRes.class);
                    // Stores the timestamp under "timestamp"; this is the reply to the refresh
                    // started on a 407 result.
                    SpUtils.setString("timestamp", timeStampRes.getTimeStamp());

                    break;

                //产品详情页-----------------------------------------------------------------------------
                case 10068:

                    ProductsSeriesDlsRes productsSeriesDlsRes = GsonHelper.getInstance().fromJson(output, ProductsSeriesDlsRes.class);
                    setData(productsSeriesDlsRes);


                    break;
                //型号筛选查询-----------------------------------------------------------------------------
                case 10072:

                    ProductsSeriesDlsRes productsSeriesDlsRes2 = GsonHelper.getInstance().fromJson(output, ProductsSeriesDlsRes.class);
                    setData2(productsSeriesDlsRes2);


                    break;
                //加入询价表-----------------------------------------------------------------------------
                case 10073:

                    AddModelInquiryRes addModelInquiryRes = GsonHelper.getInstance().fromJson(output, AddModelInquiryRes.class);
                    setData3(addModelInquiryRes);


                    break;


            }
        }

        @Override
        public void onFailureError(String errorMsg, int requestType) {

        }
    };

    /**
     * Fills the header from the series details and passes the product id or data to the fragments;
     * a null response changes nothing.
     */
    private void setData(ProductsSeriesDlsRes productsSeriesDlsRes) {
        String pic;
        String productsName;
        String brandName;
        if (productsSeriesDlsRes != null) {
            if (productsSeriesDlsRes.getResult() == 200) {
                ProductsSeriesDlsRes.DataBean data = productsSeriesDlsRes.getData();
                pic = data.getPic();
                brandName = data.getBrandName();
                productsName = data.getProductsName();
                // With brand "A" and product "X" the title reads "AX系列".
                hotBrandTitle.setText(brandName + productsName + "系列");

                // A null or empty picture clears the image; otherwise it is loaded with the logo
                // drawable as the placeholder.
                if (pic != null && !"".equals(pic)) {
                    GlideIUtil.loadImage(mContext, pic, hotBrandImage, R.drawable.icon_gzm_logo);
                } else {
                    hotBrandImage.setImageDrawable(null);
                }

                productModelList = data.getProductModelList();

                String modelName;
                int price = 0;
                // With no models, the model line shows only "......" and the price shows "暂无".
                if (productModelList == null || productModelList.size() == 0) {
                    hotBrandModel.setText("......");
                    priceTable.setText("暂无");
                } else {
                    modelName = productModelList.get(0).getModelName();
                    price = productModelList.get(0).getPrice();

                    hotBrandModel.setText(modelName + "......");

                    // A price of 0 is shown as "暂无", and 350 is shown as "350".
                    if (price == 0) {
                        priceTable.setText("暂无");
                    } else {
                        priceTable.setText("" + price);
                    }
                }
                // Three fragments get the product id and the parameter fragment gets the whole
                // data; a type 4 event is then posted to EventBus subscribers.
                modelNumberFragment.setProductId(data.getProductsId());
                introduceFragment.setProductId(data.getProductsId());
                applyFragment.setProductId(data.getProductsId());
                parameterFragment.setData(data);
                EventBus.getDefault().post(new MessageEvent(4, ""));
            } else if (productsSeriesDlsRes.getResult() == 407) {
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(this, okHttp);
            }


        }

    }

    /**
     * Applies the filtered query result to the model name and price only; the image and title stay
     * as setData left them.
     */
    private void setData2(ProductsSeriesDlsRes productsSeriesDlsRes) {
        String pic;
        String productsName;
        String brandName;
        if (productsSeriesDlsRes != null) {
            if (productsSeriesDlsRes.getResult() == 200) {
                ProductsSeriesDlsRes.DataBean data = productsSeriesDlsRes.getData();
                List<ProductsSeriesDlsRes.DataBean.ProductModelListBean> productModelList2 = data.getProductModelList();
                String modelName;
                int price = 0;
                // An empty result keeps the previous productModelList, so a later add to the
                // inquiry list still uses the last models found.
                if (productModelList2 == null || productModelList2.size() == 0) {
                    ToastUtils.showToastLong(mContext, "未查询到相关型号!");
                } else {
                    modelName = productModelList2.get(0).getModelName();
                    // With two or more models the name gets "......" (for example "M1......");
                    // with exactly one model it is shown alone.
                    if (productModelList2.size() > 1) {
                        price = productModelList2.get(0).getPrice();
                        hotBrandModel.setText(modelName + "......");

                        if (price == 0) {

                            priceTable.setText("暂无");
                        } else {

                            priceTable.setText("" + price);
                        }

                    } else {
                        price = productModelList2.get(0).getPrice();
                        hotBrandModel.setText(modelName);

                        if (price == 0) {

                            priceTable.setText("暂无");
                        } else {
                            priceTable.setText("" + price);
                        }
                    }

                    // Replacing the list makes a later add to the inquiry list use the filtered
                    // models.
                    productModelList = productModelList2;

                }
            } else if (productsSeriesDlsRes.getResult() == 407) {
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(this, okHttp);
            }


        }

    }

    private void setData3(AddModelInquiryRes addModelInquiryRes) {
        if (addModelInquiryRes != null) {
            if (addModelInquiryRes.getResult() == 200) {
                // Stores the returned uid under "model_uid" before confirming with a toast.
                SpUtils.setString("model_uid", addModelInquiryRes.getData().getUid());
                ToastUtils.showToastShort(mContext, "已加入询价表");
            } else if (addModelInquiryRes.getResult() == 407) {
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(this, okHttp);
            }


        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The filter lists are static, so they are cleared here; otherwise the next detail screen
        // would start with this screen's filters.
        ModelSelectionConstant.ID_LIST.clear();
        ModelSelectionConstant.parameterName.clear();
        ModelSelectionConstant.contrastList.clear();

        EventBus.getDefault().unregister(this);
        // A newer instance may already have replaced mActivity, and this check leaves that
        // reference alone.
        if (mActivity == this) {
            mActivity = null;
        }
    }


    /**
     * 获得筛选的所有参数值参数
     */
    private String getParameterValueStr() {
        // Joins the filter values with commas: ["a","b","c"] gives "a,b,c", and an empty list
        // gives "".
        String str = "";
        if (ModelSelectionConstant.parameterName.size() != 0) {
            for (int i = 0; i < ModelSelectionConstant.parameterName.size(); i++) {
                if (i == 0) //第一个
                {
                    str = str + ModelSelectionConstant.parameterName.get(i);
                } else {
                    str = str + "," + ModelSelectionConstant.parameterName.get(i);
                }
            }
        }
        LogUtils.v("=========str=gg==....========" + str);
        return str;
    }

    /**
     * 获得筛选所有型号ID参数
     */
    private String getmodelIds() {
        // With a filter active, every model id is joined: ids 11 and 12 give "11,12". With no
        // filter, only the first id is used, giving "11". A null or empty list gives "".
        String str = "";
        if (ModelSelectionConstant.parameterName.size() != 0) {
            if (productModelList == null) {
                return str;
            }
            if (productModelList.size() != 0) {
                for (int i = 0; i < productModelList.size(); i++) {
                    if (i == 0) {
                        str = str + productModelList.get(i).getModelID();
                    } else {
                        str = str + "," + productModelList.get(i).getModelID();
                    }
                }
            }

        } else if (productModelList != null && productModelList.size() != 0) {
            str = str + productModelList.get(0).getModelID();
        }
        LogUtils.v("=========str222===========" + str);

        return str;
    }
}
