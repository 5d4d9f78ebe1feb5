/*
 * Shows, for one category and brand passed in the launching Intent, a tree of selectable
 * parameters and a count of matching models, and opens a comparison list from a button. On
 * creation it sends two signed asynchronous GETs through the shared okHttp client: the parameter
 * list comes back under request code 10079 and is shown by setData after getData123 flattens it
 * level by level into adapter rows, and the model count comes back under 10080 and is shown by
 * setData2. A 407 result asks for a timestamp, and the 10001 reply stores it and sends both
 * requests again. The chosen parameters live in the static ModelSelectionConstant.moreModelsName,
 * which getParameterValueStr encodes for the count query and the comparison screen; an EventBus
 * message of type 7 refreshes the count, and onDestroy clears those static collections.
 */
package galvavo.com.gkw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.ProductParameterAdapter3;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.BrandParameterDetalis;
import galvavo.com.gkw.model.BrandParameterDetalis2;
import galvavo.com.gkw.model.BrandParameterRes;
import galvavo.com.gkw.model.MessageEvent;
import galvavo.com.gkw.model.ModelSelectionConstant;
import galvavo.com.gkw.model.MoreModelsRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.LogUtils;
import galvavo.com.gkw.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选型-品牌-更多型号
 * */
public class ActMoreModels extends BaseActivity {

    @BindView(R.id.more_models_lsitview)
    ListView listview;
    @BindView(R.id.more_models_tip)
    ImageView models_tip;
    @BindView(R.id.more_models)
    Button moreModels;

    /**
     * Replaced, not updated, each time setData gets non-empty rows and a non-empty level-0 list;
     * otherwise the list view keeps its earlier adapter.
     */
    private ProductParameterAdapter3 myAdapter;
    /**
     * Level-0 parameters, rebuilt by every getData123 call and passed to the adapter as its second
     * data set; setData reads it only after getData123 has assigned it.
     */
    List<BrandParameterDetalis> list5;
    private int pageindex = 1;
    private int pagesize = 10;
    private int isRefreshLoad = 1;
    /**
     * Read from the Intent extras and defaulted to 0 when absent; both requests and the comparison
     * screen use them.
     */
    private int category_id, brand_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_more_models);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        // Registered here and unregistered in onDestroy, so this activity only gets MessageEvent
        // posts while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText("更多");
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        category_id = intent.getIntExtra("CATEGORY_ID", 0);
        brand_id = intent.getIntExtra("BRAND_ID", 0);

        // The two requests are independent and may answer in either order, because each reply is
        // routed by its own request code.
        reqBrandModelNumber();//获取参数列表（品牌）
        reqGetSelectByParamModelList();//根据参数id、参数值请求型号
    }

    @Subscribe
    public void onMessageEvent(MessageEvent message) {
        // Only type 7 is handled; it re-queries the count so the button text follows the current
        // contents of ModelSelectionConstant.moreModelsName.
        if (message.type == 7) {
            reqGetSelectByParamModelList();
        }
    }

    @OnClick(R.id.more_models)
    public void onClick() {
        Intent intent = new Intent(this, ActModelContrastList.class);
        intent.putExtra("CATEGORY_ID", category_id);
        intent.putExtra("BRAND_ID", brand_id);
        // Passes the same encoded selection that the count query used, so the next screen filters
        // on the same parameters.
        intent.putExtra("PARAMETER_VALUE", getParameterValueStr());
        startActivity(intent);
    }

    /**
     * 获取参数列表（品牌）
     */
    private void reqBrandModelNumber() {
        // The okHttp client keeps a single callback, so it is set again before each request to
        // make sure replies reach this activity's switch.
        okHttp.setCallBackResponse(callBack);
        String ts = GKParamer.getRandom();//生成随机数
        Map<String, Object> map = ReqParam.getInstancei().getParam_10067(category_id, brand_id);
        String url = GKParamer.getUrl("https://api.catalog.example/base/api/Select/GetSelectParamList", map);
        // The random value ts goes both into the signature and into the request, so the two must
        // come from the same call.
        String stringMap = GKParamer.getSignParamer(ts, map);
        LogUtils.v("=========url=============" + url);
        // 10079 is the request code that comes back as what in onResponseSuccess and selects the
        // setData branch.
        OkHttpClientManager.getAsync(this, url, stringMap, ts, 10079, true);
    }

    /**
     * 根据参数id、参数值请求型号
     */
    private void reqGetSelectByParamModelList() {
        okHttp.setCallBackResponse(callBack);
        String ts = GKParamer.getRandom();//生成随机数
        // Besides the ids it sends the encoded selection and the literal values 1 and 3000.
        Map<String, Object> map = ReqParam.getInstancei().getParam_10068(category_id, brand_id,
                getParameterValueStr(), 1, 3000);
        String url = GKParamer.getUrl("https://api.catalog.example/base/api/Select/GetSelectByParamModelList", map);
        String stringMap = GKParamer.getSignParamer(ts, map);
        LogUtils.v("=========url=============" + url);
        // Answered under request code 10080, which the callback hands to setData2.
        OkHttpClientManager.getAsync(this, url, stringMap, ts, 10080, true);
    }

    /**
     * Sends each successful body to a handler by request code; a code with no case is ignored.
     */
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            switch (what) {
                // Reply to the timestamp request started on a 407: the new value is saved in
                // SpUtils under timestamp, and both data requests are sent again, since either may
                // have been the one refused.
                case 10001://时间戳
                    SpUtils.setString("timestamp",
                            GsonHelper.getInstance().fromJson(result, TimeStampRes.class).getTimeStamp());
                    reqBrandModelNumber();
                    reqGetSelectByParamModelList();
                    break;
                case 10079://请求参数
                    BrandParameterRes modelRes = GsonHelper.getInstance().fromJson(result,
                            BrandParameterRes.class);
                    setData(modelRes);
                    break;
                case 10080://型号数量
                    MoreModelsRes mRes = GsonHelper.getInstance().fromJson(result,
                            MoreModelsRes.class);
                    setData2(mRes);
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {
        }
    };

    /**
     * Parses nothing itself; it reads the parsed result and acts only on 200 (render) or 407
     * (refresh timestamp), so any other code leaves the screen as it was.
     */
    private void setData(BrandParameterRes modelRes) {
        if (modelRes != null) {
            int result = modelRes.getResult();
            if (result == 200) {
                BrandParameterRes.DataBean data = modelRes.getData();
                // Both lists are expected to be non-null here, since their sizes are read straight
                // away.
                List<BrandParameterDetalis> dataList1 = data.getParameterList();
                List<BrandParameterDetalis> dataList2 = data.getParameterValueList();
                // The tip image stands in for the list only when both lists are empty; one
                // non-empty list is enough to show the list view.
                if (dataList1.size() == 0 && dataList2.size() == 0) {
                    models_tip.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                } else {
                    models_tip.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                }
                List<BrandParameterDetalis2> data123 = getData123(dataList1, dataList2);
                // list5 has just been rebuilt inside getData123, so this checks the level-0
                // parameters of this same reply.
                if (data123.size() != 0 && list5.size() != 0) {
                    myAdapter = new ProductParameterAdapter3(mContext, data123, list5);
                    listview.setAdapter(myAdapter);
                }
            } else if (result == 407) {
                okHttp.setCallBackResponse(callBack);
                // Once the timestamp arrives, the 10001 case sends both requests again.
                GKParamer.reqTimestamp(this, okHttp);
            }
        }
    }

    /**
     * Sorts both input lists into buckets by getLvl (0 to 4; other levels are dropped), then joins
     * level 1 to 2, 2 to 3 and 3 to 4 by matching a child's getParentID to the parent's
     * getParameterID. In each group only the first child's row carries the parent's fields, so the
     * adapter can draw a grouped table. Example: level-1 A (id 10) with level-2 B and C (parent
     * 10) gives rows [A+B] and [C].
     */
    private List<BrandParameterDetalis2> getData123(List<BrandParameterDetalis> dataList1,
                                                    List<BrandParameterDetalis> dataList2) {
        BrandParameterDetalis video;
        List<BrandParameterDetalis> list1 = new ArrayList();
        List<BrandParameterDetalis> list2 = new ArrayList();
        List<BrandParameterDetalis> list3 = new ArrayList();
        List<BrandParameterDetalis> list4 = new ArrayList();
        // Reset on every call, so level-0 entries from an earlier reply do not pile up.
        list5 = new ArrayList();

        // The same bucketing runs over dataList1 and then dataList2, so within each level, entries
        // from the first list come before those from the second.
        for (int i = 0; i < dataList1.size(); i++) {
            int lvl = dataList1.get(i).getLvl();
            switch (lvl) {
                case 1:
                    video = dataList1.get(i);
                    list1.add(video);
                    break;
                case 2:
                    video = dataList1.get(i);
                    list2.add(video);
                    break;
                case 3:
                    video = dataList1.get(i);
                    list3.add(video);
                    break;
                case 4:
                    video = dataList1.get(i);
                    list4.add(video);
                    break;
                case 0:
                    video = dataList1.get(i);
                    list5.add(video);
                    break;
            }
        }
        for (int i = 0; i < dataList2.size(); i++) {
            int lvl = dataList2.get(i).getLvl();
            switch (lvl) {
                case 1:
                    video = dataList2.get(i);
                    list1.add(video);
                    break;
                case 2:
                    video = dataList2.get(i);
                    list2.add(video);
                    break;
                case 3:
                    video = dataList2.get(i);
                    list3.add(video);
                    break;
                case 4:
                    video = dataList2.get(i);
                    list4.add(video);
                    break;
                case 0:
                    video = dataList2.get(i);
                    list5.add(video);
                    break;
            }
        }
        List<BrandParameterDetalis2> list12 = new ArrayList<>();
        list12.clear();
        // Starts at 0, so a level-1 parameter whose id is 0 never has its own fields copied into a
        // row.
        int lastParameterID1 = 0;

        for (int i = 0; i < list1.size(); i++) {
            int parameterID1 = list1.get(i).getParameterID();
            for (int j = 0; j < list2.size(); j++) {
                int parentID2 = list2.get(j).getParentID();
                if (parameterID1 == parentID2) {
                    BrandParameterDetalis2 v = new BrandParameterDetalis2();
                    // Level-1 fields are filled only on the first child row of a parent; later
                    // rows of the same parent carry level-2 fields only.
                    if (lastParameterID1 != parameterID1) {
                        v.setParameterValue1(list1.get(i).getParameterValue());
                        v.setParameterValueID1(list1.get(i).getParameterValueID());
                        v.setParameterValueCode1(list1.get(i).getParameterValueCode());
                        v.setParameterID1(list1.get(i).getParameterID());
                        v.setParameterName1(list1.get(i).getParameterName());
                        v.setParentIdAll1(list1.get(i).getParentIdAll());
                        v.setParentID1(list1.get(i).getParentID());
                        v.setIsParameter1(list1.get(i).getIsParameter());
                        v.setIsEnd1(list1.get(i).getIsEnd());
                        v.setParameterType1(list1.get(i).getParameterType());
                        v.setIsSupport1(list1.get(i).getIsSupport());
                        v.setLvl1(list1.get(i).getLvl());
                    }
                    v.setParameterValue2(list2.get(j).getParameterValue());
                    v.setParameterValueID2(list2.get(j).getParameterValueID());
                    v.setParameterValueCode2(list2.get(j).getParameterValueCode());
                    v.setParameterID2(list2.get(j).getParameterID());
                    v.setParameterName2(list2.get(j).getParameterName());
                    v.setParentIdAll2(list2.get(j).getParentIdAll());
                    v.setParentID2(list2.get(j).getParentID());
                    v.setIsParameter2(list2.get(j).getIsParameter());
                    v.setIsEnd2(list2.get(j).getIsEnd());
                    v.setParameterType2(list2.get(j).getParameterType());
                    v.setIsSupport2(list2.get(j).getIsSupport());
                    v.setLvl2(list2.get(j).getLvl());
                    lastParameterID1 = parameterID1;
                    list12.add(v);
                }
            }
        }

        // With no level-3 entries, levels 3 and 4 are skipped and the 1-2 join is returned as it
        // is.
        if (list3.size() != 0) {
            List<BrandParameterDetalis2> list123 = new ArrayList<>();
            list123.clear();
            int lastParentID3 = 0;
            // Each row is checked against every level-3 entry: the first matching child is written
            // into the existing row, later children of the same parent become new rows holding
            // only level-3 fields, and a row with no child is kept as-is with isEnd3 set to 1.
            // Example: [A+B] (B id 20) with level-3 D and E (parent 20) gives [A+B+D] and [E].
            for (int i = 0; i < list12.size(); i++) {
                boolean isAdd = false;// 是否有孩子
                for (int j = 0; j < list3.size(); j++) {
                    int parameterID2 = list12.get(i).getParameterID2();
                    int parentID3 = list3.get(j).getParentID();
                    if (parameterID2 == parentID3) {
                        BrandParameterDetalis2 v = new BrandParameterDetalis2();
                        v.setParameterValue3(list3.get(j).getParameterValue());
                        v.setParameterValueID3(list3.get(j).getParameterValueID());
                        v.setParameterValueCode3(list3.get(j).getParameterValueCode());
                        v.setParameterID3(list3.get(j).getParameterID());
                        v.setParameterName3(list3.get(j).getParameterName());
                        v.setParentIdAll3(list3.get(j).getParentIdAll());
                        v.setParentID3(list3.get(j).getParentID());
                        v.setIsParameter3(list3.get(j).getIsParameter());
                        v.setIsEnd3(list3.get(j).getIsEnd());
                        v.setParameterType3(list3.get(j).getParameterType());
                        v.setIsSupport3(list3.get(j).getIsSupport());
                        v.setLvl3(list3.get(j).getLvl());
                        // lastParentID3 carries over between rows, so only the first child of a
                        // given parent reuses the parent row.
                        if (lastParentID3 != parentID3) {
                            list12.get(i).setParameterValue3(list3.get(j).getParameterValue());
                            list12.get(i).setParameterValueID3(list3.get(j).getParameterValueID());
                            list12.get(i).setParameterValueCode3(list3.get(j).getParameterValueCode());
                            list12.get(i).setParameterID3(list3.get(j).getParameterID());
                            list12.get(i).setParameterName3(list3.get(j).getParameterName());
                            list12.get(i).setParentIdAll3(list3.get(j).getParentIdAll());
                            list12.get(i).setParentID3(list3.get(j).getParentID());
                            list12.get(i).setIsParameter3(list3.get(j).getIsParameter());
                            list12.get(i).setIsEnd3(list3.get(j).getIsEnd());
                            list12.get(i).setParameterType3(list3.get(j).getParameterType());
                            list12.get(i).setIsSupport3(list3.get(j).getIsSupport());
                            list12.get(i).setLvl3(list3.get(j).getLvl());
                            list123.add(list12.get(i));
                        } else
                            list123.add(v);
                        isAdd = true;
                        lastParentID3 = parentID3;
                    } else if (j == list3.size() - 1) {
                        if (!isAdd) {
                            list12.get(i).setIsEnd3(1);
                            list123.add(list12.get(i));
                        }
                    }
                }
            }
            // Without level-4 entries the result stops at three levels.
            if (list4.size() == 0)
                list12 = list123;
            else {
                List<BrandParameterDetalis2> list1234 = new ArrayList<>();
                list1234.clear();
                int lastParentID4 = 0;
                // Same pattern one level deeper, keyed on getParameterID3; rows that hold only
                // level-3 fields also have that id, so they can take level-4 children too.
                for (int i = 0; i < list123.size(); i++) {
                    boolean isAdd = false;
                    for (int j = 0; j < list4.size(); j++) {
                        int parameterID3 = list123.get(i).getParameterID3();
                        int parentID4 = list4.get(j).getParentID();
                        if (parameterID3 == parentID4) {
                            BrandParameterDetalis2 v = new BrandParameterDetalis2();
                            v.setParameterValue4(list4.get(j).getParameterValue());
                            v.setParameterValueID4(list4.get(j).getParameterValueID());
                            v.setParameterValueCode4(list4.get(j).getParameterValueCode());
                            v.setParameterID4(list4.get(j).getParameterID());
                            v.setParameterName4(list4.get(j).getParameterName());
                            v.setParentIdAll4(list4.get(j).getParentIdAll());
                            v.setParentID4(list4.get(j).getParentID());
                            v.setIsParameter4(list4.get(j).getIsParameter());
                            v.setIsEnd4(list4.get(j).getIsEnd());
                            v.setParameterType4(list4.get(j).getParameterType());
                            v.setIsSupport4(list4.get(j).getIsSupport());
                            v.setLvl4(list4.get(j).getLvl());
                            if (lastParentID4 != parentID4) {
                                list123.get(i).setParameterValue4(list4.get(j).getParameterValue());
                                list123.get(i).setParameterValueID4(list4.get(j).getParameterValueID());
                                list123.get(i).setParameterValueCode4(list4.get(j).getParameterValueCode());
                                list123.get(i).setParameterID4(list4.get(j).getParameterID());
                                list123.get(i).setParameterName4(list4.get(j).getParameterName());
                                list123.get(i).setParentIdAll4(list4.get(j).getParentIdAll());
                                list123.get(i).setParentID4(list4.get(j).getParentID());
                                list123.get(i).setIsParameter4(list4.get(j).getIsParameter());
                                list123.get(i).setIsEnd4(list4.get(j).getIsEnd());
                                list123.get(i).setParameterType4(list4.get(j).getParameterType());
                                list123.get(i).setIsSupport4(list4.get(j).getIsSupport());
                                list123.get(i).setLvl4(list4.get(j).getLvl());
                                list1234.add(list123.get(i));
                            } else list1234.add(v);
                            isAdd = true;
                            lastParentID4 = parentID4;
                        } else if (j == list4.size() - 1) {
                            if (!isAdd) {
                                list123.get(i).setIsEnd4(1);
                                list1234.add(list123.get(i));
                            }
                        }
                    }
                }
                list12 = list1234;
            }
        }
        return list12;
    }

    /**
     * Only a 200 result touches the button; 407 refreshes the timestamp the same way setData does.
     */
    private void setData2(MoreModelsRes mRes) {
        if (mRes != null) {
            int result = mRes.getResult();
            if (result == 200) {
                MoreModelsRes.DataBean data = mRes.getData();
                int productModelCount = data.getProductModelCount();
                // Example: a count of 5 shows 一共有5个型号.
                moreModels.setText("一共有" + productModelCount + "个型号");
                // Fewer than two models turns the button off; two or more turn it back on.
                moreModels.setClickable(productModelCount >= 2);
            } else if (result == 407) {
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(this, okHttp);
            }
        }
    }

    /*
        拼接参数
     */
    private String getParameterValueStr() {
        String str = "";
        if (ModelSelectionConstant.moreModelsName.size() != 0) {
            for (int i = 0; i < ModelSelectionConstant.moreModelsName.size(); i++) {
                // The first entry replaces the empty start string and later ones are appended, so
                // the result matches simple concatenation.
                if (i == 0) {
                    str = "p" + ModelSelectionConstant.moreModelsName.get(i).getParentID()
                            + "v" + ModelSelectionConstant.moreModelsName.get(i).getParameterID();
                } else {
                    str = str + "p" + ModelSelectionConstant.moreModelsName.get(i).getParentID()
                            + "v" + ModelSelectionConstant.moreModelsName.get(i).getParameterID();
                }
            }
        }
        LogUtils.v("=========str=gg==....========" + str);
        return str;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These collections are static and outlive the activity, so they are emptied here to keep
        // selections from one visit out of the next.
        ModelSelectionConstant.moreModelsIDList.clear();
        ModelSelectionConstant.moreModelsName.clear();
        ModelSelectionConstant.contrastList.clear();//选中的对比集合清空
        EventBus.getDefault().unregister(this);
    }
}
