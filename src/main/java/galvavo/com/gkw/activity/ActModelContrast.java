/*
 * Shows two product models side by side: a header with each side's title, picture, brand,
 * category, series and selectable model, above a list of parameter rows. onCreate builds the views
 * and calls reqContrast, which sends the ids held in the shared static
 * ModelSelectionConstant.contrastList. The reply arrives in callBack and flows through setData
 * into setViewHead and getDataList1234. getDataList1234 sorts the parameter tree by level, links
 * level 1 to 2 to 3 by parent id, and attaches up to two values per parameter from the model value
 * list. Picking another model in the dialog overwrites slot 0 or 1 of contrastList and requests
 * again; onDestroy empties that list.
 */
package galvavo.com.gkw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.ModelContrastAdapter;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.ContrastRes;
import galvavo.com.gkw.model.ModelParameterDetails;
import galvavo.com.gkw.model.ModelParameterRes;
import galvavo.com.gkw.model.ModelSelectionConstant;
import galvavo.com.gkw.model.Pickers;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GlideIUtil;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.LogUtils;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.view.ModelSelectDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 型号对比
 */

public class ActModelContrast extends BaseActivity implements View.OnClickListener {

    /**
     * List that shows the flattened parameter rows; headview is added as its header, so the
     * product summary scrolls with the rows.
     */
    @BindView(R.id.cont_listview)
    ListView listview;
    /**
     * Header layout holding both product summaries; it stays hidden until a successful response
     * fills it.
     */
    private View headview;
    private ModelContrastAdapter myAdapter;

    /**
     * Which side's model picker is open: 1 for left, 2 for right, 0 before any click. The dialog
     * callback reads this field rather than the argument passed to showModelDialog, so it must be
     * set before the dialog opens.
     */
    private int selectType = 0;

    //head View
    private TextView contrastTitle1;
    private ImageView contrastImage1;
    private TextView contrastBrand1;
    private TextView contrastCategory1;
    private TextView contrastSeries1;
    private TextView contrastModel1;

    /**
     * Views ending in 2 mirror the views ending in 1 for the right-hand product, which is index 1
     * of the response's product list.
     */
    private TextView contrastTitle2;
    private ImageView contrastImage2;
    private TextView contrastBrand2;
    private TextView contrastCategory2;
    private TextView contrastSeries2;
    private TextView contrastModel2;

    /**
     * Selectable models for the left product, taken from the first response entry. It is null
     * until the first successful response, so getDialogData returns an empty list before then.
     */
    private List<ContrastRes.DataBean.ProductsContrastListBean.ModelsListBean> modelsList1;
    /**
     * Selectable models for the right product, taken from the second response entry; a pick from
     * it is written to contrastList slot 1.
     */
    private List<ContrastRes.DataBean.ProductsContrastListBean.ModelsListBean> modelsList2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_model_contrast);
        ButterKnife.bind(this);

        // Views must exist before reqContrast runs, because the response writes into the header
        // views and the adapter that initViews creates.
        initTitleBar();
        initViews();
        reqContrast();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText("型号对比");
    }


    public void initViews() {
        headview = View.inflate(this, R.layout.act_model_contrast_head, null);

        contrastTitle1 = headview.findViewById(R.id.contrast_title_1);
        contrastImage1 = headview.findViewById(R.id.contrast_image_1);
        contrastBrand1 = headview.findViewById(R.id.contrast_brand_1);
        contrastCategory1 = headview.findViewById(R.id.contrast_category_1);
        contrastSeries1 = headview.findViewById(R.id.contrast_series_1);
        contrastModel1 = headview.findViewById(R.id.contrast_model_1);
        contrastTitle2 = headview.findViewById(R.id.contrast_title_2);
        contrastImage2 = headview.findViewById(R.id.contrast_image_2);
        contrastBrand2 = headview.findViewById(R.id.contrast_brand_2);
        contrastCategory2 = headview.findViewById(R.id.contrast_category_2);
        contrastSeries2 = headview.findViewById(R.id.contrast_series_2);
        contrastModel2 = headview.findViewById(R.id.contrast_model_2);

        listview.addHeaderView(headview);
        // The adapter starts with no data; setData later supplies rows through setList.
        myAdapter = new ModelContrastAdapter(mContext, null, null);
        listview.setAdapter(myAdapter);

        // Hidden so an empty header is not shown while the request is pending or after a failed
        // one; setData makes it visible on a 200 result.
        headview.setVisibility(View.GONE);
        contrastModel1.setOnClickListener(this);
        contrastModel2.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Records the side in selectType before opening the picker, so the confirm callback knows
        // which contrastList slot to overwrite.
        switch (v.getId()) {
            case R.id.contrast_model_1://型号1

                selectType = 1;
                showModelDialog(selectType);
                break;
            case R.id.contrast_model_2://型号2

                selectType = 2;
                showModelDialog(selectType);
                break;
        }
    }

    /**
     * 对比列表
     */
    private void reqContrast() {
        // Registers callBack as the response handler, builds the parameter map from the
        // comma-joined ids, and signs it with a fresh random value. The same random value is
        // passed with the request so that it matches the sign. Runs on create and again after
        // every model change.
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> map = ReqParam.getInstancei().getParam_10066(getContrastID());
        String url = GKParamer.getUrl("https://api.sample.example/base/api/Select/ProductCompare", map);
        String sign = GKParamer.getSignParamer(random, map);
        // Request code 10078 ties the async reply to the product comparison branch of
        // onResponseSuccess.
        OkHttpClientManager.getAsync(this, url, sign, random, 10078, true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // contrastList is static and shared, so clearing it here drops the chosen ids when the
        // screen closes; any later reader sees an empty list.
        ModelSelectionConstant.contrastList.clear();
    }

    /**
     * Handles replies for this screen by dispatching on the request code passed as what.
     */
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {

            switch (what) {
                case 10001://获取时间戳

                    // Code 10001 stores the server timestamp string in preferences under the key
                    // "timestamp".
                    SpUtils.setString("timestamp", GsonHelper.getInstance().fromJson(result, TimeStampRes.class).getTimeStamp());
                    break;
                case 10078://产品对比

                    // Parses the comparison JSON and hands it to setData, which ignores a null
                    // result and any result code other than 200.
                    ContrastRes contrastRes = GsonHelper.getInstance().fromJson(result, ContrastRes.class);
                    setData(contrastRes);
                    break;

            }
        }

        // Failures are ignored, so the screen keeps its previous state; on the first load the
        // header stays hidden.
        @Override
        public void onFailureError(String result, int what) {
        }
    };

    /**
     * Only a result of 200 updates the screen. The data carries the two product summaries, a tree
     * parameter list, a flat parameter list and the per-model values. The two parameter lists are
     * merged by level, and the values list also goes to the adapter.
     */
    private void setData(ContrastRes contrastRes) {

        if (contrastRes != null) {

            int result = contrastRes.getResult();
            if (result == 200) {

                ContrastRes.DataBean data = contrastRes.getData();

                List<ContrastRes.DataBean.ProductsContrastListBean> headList = data.getProductsContrastList();//2条 左右两侧的产品
                List<ModelParameterDetails> oneList1 = data.getListTreeParameter();
                List<ModelParameterDetails> twoList2 = data.getListParameter();
                List<ContrastRes.DataBean.ModelParameterListBean> threeList3 = data.getModelParameterList();

                setViewHead(headList);

                // The header is shown even when setViewHead does not find exactly two products and
                // only shows a toast.
                headview.setVisibility(View.VISIBLE);

                List<ModelParameterRes> dataList1234 = getDataList1234(oneList1, twoList2, threeList3);
                // getDataList1234 returns null when any of the three lists is null or empty; in
                // that case the adapter keeps its previous rows.
                if (dataList1234 != null) myAdapter.setList(dataList1234, threeList3);

            }
        }
    }

    /**
     * Expects exactly two entries, index 0 for the left column and index 1 for the right. Any
     * other count leaves the header text unchanged and shows a toast. It also stores each side's
     * model list for the picker.
     */
    private void setViewHead(List<ContrastRes.DataBean.ProductsContrastListBean> pList1) {

        if (pList1.size() == 2) {

            String modelName1 = pList1.get(0).getModelInfo().getModelName();
            String productsPic1 = pList1.get(0).getProductsPic();
            String brandName1 = pList1.get(0).getModelInfo().getBrandName();
            String categoryName1 = pList1.get(0).getModelInfo().getCategoryName();
            String productsName1 = pList1.get(0).getModelInfo().getProductsName();
            modelsList1 = pList1.get(0).getModelsList();

            String modelName11;
            // The model label is rewritten only when the side has at least one model; with an
            // empty list it keeps the text from the previous response.
            if (modelsList1.size() > 0) {

                modelName11 = modelsList1.get(0).getModelName();
                contrastModel1.setText("型号:" + modelName11);
            }

            String modelName2 = pList1.get(1).getModelInfo().getModelName();
            String productsPic2 = pList1.get(1).getProductsPic();
            String brandName2 = pList1.get(1).getModelInfo().getBrandName();
            String categoryName2 = pList1.get(1).getModelInfo().getCategoryName();
            String productsName2 = pList1.get(1).getModelInfo().getProductsName();
            modelsList2 = pList1.get(1).getModelsList();

            String modelName12;
            if (modelsList2.size() > 0) {
                modelName12 = modelsList2.get(0).getModelName();
                contrastModel2.setText("型号:" + modelName12);
            }

            contrastTitle1.setText(modelName1);
            // A null or empty picture URL clears the image view, so a previously loaded picture is
            // not left behind; otherwise the image loads with a placeholder drawable.
            if (!"".equals(productsPic1) && productsPic1 != null) {
                GlideIUtil.loadImage(mContext, productsPic1, contrastImage1, R.drawable.icon_gzm_logo);
            } else {
                contrastImage1.setImageDrawable(null);
            }
            contrastBrand1.setText("品牌:" + brandName1);
            contrastCategory1.setText("类别:" + categoryName1);
            contrastSeries1.setText("系列:" + productsName1);

            contrastTitle2.setText(modelName2);
            if (!"".equals(productsPic2) && productsPic2 != null) {
                GlideIUtil.loadImage(mContext, productsPic2, contrastImage2, R.drawable.icon_gzm_logo);
            } else {
                contrastImage2.setImageDrawable(null);
            }
            contrastBrand2.setText("品牌:" + brandName2);
            contrastCategory2.setText("类别:" + categoryName2);
            contrastSeries2.setText("系列:" + productsName2);
        } else {
            ToastUtils.showToastShort(mContext, "对比数据不全!");
        }
    }

    /**
     * 组装1234级数据
     */
    private List<ModelParameterRes> getDataList1234(List<ModelParameterDetails> oneList1, List<ModelParameterDetails> twoList2, List<ContrastRes.DataBean.ModelParameterListBean> list4) {

        // Builds the adapter rows in four passes. It splits parameters by lvl, pairs level-1
        // parameters with their level-2 children, inserts level-3 children after their level-2
        // row, then appends a value row after any row whose parameter has two values. It returns
        // null if any input is null or empty.
        List<ModelParameterRes> list1234 = null;
        if (oneList1 != null && twoList2 != null && list4 != null && oneList1.size() != 0 && twoList2.size() != 0 && list4.size() != 0) {

            List<ModelParameterDetails> list1;
            List<ModelParameterDetails> list2;
            List<ModelParameterDetails> list3;

            list1 = new ArrayList<>();
            list2 = new ArrayList<>();
            list3 = new ArrayList<>();

            List<ModelParameterRes> list12;
            List<ModelParameterRes> list123;
            list12 = new ArrayList<>();
            list123 = new ArrayList<>();
            list1234 = new ArrayList<>();

            //区分 3级
            for (int i = 0; i < oneList1.size(); i++) {

                // Entries whose lvl is not 1, 2 or 3 are dropped. Both source lists feed the same
                // three buckets, oneList1 first, so each bucket holds oneList1's entries before
                // twoList2's.
                switch (oneList1.get(i).getLvl()) {

                    case 1:

                        list1.add(oneList1.get(i));
                        break;
                    case 2:

                        list2.add(oneList1.get(i));
                        break;
                    case 3:

                        list3.add(oneList1.get(i));
                        break;
                }
            }

            for (int i = 0; i < twoList2.size(); i++) {

                switch (twoList2.get(i).getLvl()) {

                    case 1:

                        list1.add(twoList2.get(i));
                        break;
                    case 2:

                        list2.add(twoList2.get(i));
                        break;
                    case 3:

                        list3.add(twoList2.get(i));
                        break;
                }
            }

            // With no level-3 parameters the tree is only two deep, and getDataList123 puts values
            // directly on the level-2 rows instead of on separate rows.
            if (list3.size() == 0) {

                list1234 = getDataList123(list1, list2, list4);

            } else {

                //组装1/2级数据
                int ID = 0;
                // For each level-1 parameter, every level-2 entry whose parentID equals its
                // parameterID becomes one row. ID remembers the level-1 id last written, so only
                // the first row of each group carries the level-1 fields. For example, level-1 id
                // 5 with children 51 and 52 gives rows (5,51) and (none,52). Each level-1 entry
                // scans all of list2, so children need not be adjacent.
                for (int i = 0; i < list1.size(); i++) {

                    for (int y = 0; y < list2.size(); y++) {

                        int parameterID = list1.get(i).getParameterID();
                        int parentID = list2.get(y).getParentID();

                        if (parameterID == parentID) {
                            ModelParameterRes mp = new ModelParameterRes();

                            if (ID != parameterID) {

                                mp.setParameterID1(parameterID);
                                mp.setParameterName1(list1.get(i).getParameterName());
                                mp.setParentIdAll1(list1.get(i).getParentIdAll());
                                mp.setParentID1(list1.get(i).getParentID());
                                mp.setIsParameter1(list1.get(i).getIsParameter());
                                mp.setIsEnd1(list1.get(i).getIsEnd());
                                mp.setParameterType1(list1.get(i).getParameterType());
                                mp.setIsSupport1(list1.get(i).getIsSupport());
                                mp.setLvl1(list1.get(i).getLvl());
                            }

                            mp.setParameterID2(list2.get(y).getParameterID());
                            mp.setParameterName2(list2.get(y).getParameterName());
                            mp.setParentIdAll2(list2.get(y).getParentIdAll());
                            mp.setParentID2(list2.get(y).getParentID());
                            mp.setIsParameter2(list2.get(y).getIsParameter());
                            mp.setIsEnd2(list2.get(y).getIsEnd());
                            mp.setParameterType2(list2.get(y).getParameterType());
                            mp.setIsSupport2(list2.get(y).getIsSupport());
                            mp.setLvl2(list2.get(y).getLvl());

                            ID = parameterID;
                            list12.add(mp);
                        }
                    }
                }

                //组装123级数据
                int ID2 = 0;
                // Level-3 pass: each level-2 row is emitted once, just before its first matching
                // level-3 child, which ID2 tracks; each level-3 child becomes its own row. isAdd
                // records whether this level-2 row has had any child, and count decides which
                // value slot the next value fills.
                for (int i = 0; i < list12.size(); i++) {

                    int parameterID2 = list12.get(i).getParameterID2();
                    boolean isAdd = false;
                    int count = 0;

                    for (int y = 0; y < list3.size(); y++) {

                        int parentID = list3.get(y).getParentID();
                        if (parameterID2 == parentID) {

                            ModelParameterRes mp = new ModelParameterRes();
                            mp.setParameterID3(list3.get(y).getParameterID());
                            mp.setParameterName3(list3.get(y).getParameterName());
                            mp.setParentIdAll3(list3.get(y).getParentIdAll());
                            mp.setParentID3(list3.get(y).getParentID());
                            mp.setIsParameter3(list3.get(y).getIsParameter());
                            mp.setIsEnd3(list3.get(y).getIsEnd());
                            mp.setParameterType3(list3.get(y).getParameterType());
                            mp.setIsSupport3(list3.get(y).getIsSupport());
                            mp.setLvl3(list3.get(y).getLvl());

                            if (ID2 != parameterID2) {
                                list123.add(list12.get(i));
                            }

                            ID2 = parameterID2;
                            list123.add(mp);
                            isAdd = true;

                        } else {

                            boolean isAdd2 = false;

                            // Runs only on the last list3 entry when that entry does not match and
                            // no earlier entry matched. The level-2 row is then a leaf: its own
                            // values are looked up in list4 and the row is added directly. If the
                            // last list3 entry is itself a match, this branch does not run.
                            if (y == list3.size() - 1 && !isAdd) {//某一条2级数据没有对应的3级数据

                                ModelParameterRes mp = new ModelParameterRes();

                                //查询是否存在parameterID2的对应值
                                for (int k = 0; k < list4.size(); k++) {

                                    int parameterID = list4.get(k).getParameterID();
                                    if (parameterID2 == parameterID) {

                                        // Values alternate between slot 41 and slot 42. The first
                                        // match fills 41, the second fills 42 and resets count to
                                        // 0, so a third match would overwrite 41. isAdd2 is set
                                        // only when a second value arrives.
                                        if (count == 0) {

                                            count++;
                                            mp.setModelID41(list4.get(k).getModelID());
                                            mp.setParameterID41(list4.get(k).getParameterID());
                                            mp.setcID41(list4.get(k).getCID());
                                            mp.setuID41(list4.get(k).getUID());
                                            mp.setIsEnd41(list4.get(k).getIsEnd());
                                            mp.setcTime41(list4.get(k).getCTime());
                                            mp.setuTime41(list4.get(k).getUTime());
                                            mp.setModelCode41(list4.get(k).getModelCode());
                                            mp.setParameterCode41(list4.get(k).getParameterCode());
                                            mp.setParameterValue41(list4.get(k).getParameterValue());

                                        } else if (count == 1) {

                                            mp.setModelID42(list4.get(k).getModelID());
                                            mp.setParameterID42(list4.get(k).getParameterID());
                                            mp.setcID42(list4.get(k).getCID());
                                            mp.setuID42(list4.get(k).getUID());
                                            mp.setIsEnd42(list4.get(k).getIsEnd());
                                            mp.setcTime42(list4.get(k).getCTime());
                                            mp.setuTime42(list4.get(k).getUTime());
                                            mp.setModelCode42(list4.get(k).getModelCode());
                                            mp.setParameterCode42(list4.get(k).getParameterCode());
                                            mp.setParameterValue42(list4.get(k).getParameterValue());

                                            isAdd2 = true;
                                            count = 0;
                                        }
                                    }
                                }

                                list123.add(list12.get(i));
                                // The value row follows the level-2 row only when two values were
                                // found; with a single value it is not added.
                                if (isAdd2) list123.add(mp);
                            }
                        }
                    }
                }

                //组装1234数据
                for (int i = 0; i < list123.size(); i++) {

                    // Copies list123 in order. After each row whose parameterID3 matches two
                    // entries in list4, it inserts a value row with the first match in the 41
                    // fields and the second in the 42 fields. For example, values A then B for
                    // parameter 301 give the row for 301 followed by a row holding A and B. Rows
                    // with fewer than two matches are copied alone.
                    int parameterID3 = list123.get(i).getParameterID3();
                    ModelParameterRes mp = new ModelParameterRes();
                    int count = 0;
                    boolean isAdd3 = false;

                    for (int x = 0; x < list4.size(); x++) {

                        int parameterID = list4.get(x).getParameterID();
                        if (parameterID3 == parameterID) {

                            if (count == 0) {

                                count++;
                                mp.setModelID41(list4.get(x).getModelID());
                                mp.setParameterID41(list4.get(x).getParameterID());
                                mp.setcID41(list4.get(x).getCID());
                                mp.setuID41(list4.get(x).getUID());
                                mp.setIsEnd41(list4.get(x).getIsEnd());
                                mp.setcTime41(list4.get(x).getCTime());
                                mp.setuTime41(list4.get(x).getUTime());
                                mp.setModelCode41(list4.get(x).getModelCode());
                                mp.setParameterCode41(list4.get(x).getParameterCode());
                                mp.setParameterValue41(list4.get(x).getParameterValue());

                            } else if (count == 1) {

                                mp.setModelID42(list4.get(x).getModelID());
                                mp.setParameterID42(list4.get(x).getParameterID());
                                mp.setcID42(list4.get(x).getCID());
                                mp.setuID42(list4.get(x).getUID());
                                mp.setIsEnd42(list4.get(x).getIsEnd());
                                mp.setcTime42(list4.get(x).getCTime());
                                mp.setuTime42(list4.get(x).getUTime());
                                mp.setModelCode42(list4.get(x).getModelCode());
                                mp.setParameterCode42(list4.get(x).getParameterCode());
                                mp.setParameterValue42(list4.get(x).getParameterValue());

                                count = 0;
                                isAdd3 = true;
                            }
                        }
                    }
                    list1234.add(list123.get(i));
                    if (isAdd3) list1234.add(mp);
                }

                // Logs each assembled row at verbose level.
                for (int r = 0; r < list1234.size(); r++) {

                    LogUtils.v("===================" + list1234.get(r));
                }
            }
        }

        return list1234;
    }


    /**
     * 组装1,2级数据
     */
    private List<ModelParameterRes> getDataList123(List<ModelParameterDetails> list1, List<ModelParameterDetails> list2, List<ContrastRes.DataBean.ModelParameterListBean> list4) {

        // Two-level variant: one row per level-2 parameter under its level-1 parent, with level-1
        // fields only on the first row of each group. The values for the level-2 parameter go on
        // that same row, not on a separate one. Unlike the deeper path, a single value is kept, in
        // slot 41.
        List<ModelParameterRes> list123 = new ArrayList<>();

        //组装12级数据
        int ID = 0;
        for (int i = 0; i < list1.size(); i++) {

            int count = 0;

            for (int y = 0; y < list2.size(); y++) {

                int parameterID = list1.get(i).getParameterID();
                int parentID = list2.get(y).getParentID();

                if (parameterID == parentID) {

                    ModelParameterRes mp = new ModelParameterRes();
                    // count restarts for each level-2 row, so its first value always lands in slot
                    // 41.
                    count = 0;

                    if (ID != parameterID) {

                        mp.setParameterID1(parameterID);
                        mp.setParameterName1(list1.get(i).getParameterName());
                        mp.setParentIdAll1(list1.get(i).getParentIdAll());
                        mp.setParentID1(list1.get(i).getParentID());
                        mp.setIsParameter1(list1.get(i).getIsParameter());
                        mp.setIsEnd1(list1.get(i).getIsEnd());
                        mp.setParameterType1(list1.get(i).getParameterType());
                        mp.setIsSupport1(list1.get(i).getIsSupport());
                        mp.setLvl1(list1.get(i).getLvl());
                    }

                    mp.setParameterID2(list2.get(y).getParameterID());
                    mp.setParameterName2(list2.get(y).getParameterName());
                    mp.setParentIdAll2(list2.get(y).getParentIdAll());
                    mp.setParentID2(list2.get(y).getParentID());
                    mp.setIsParameter2(list2.get(y).getIsParameter());
                    mp.setIsEnd2(list2.get(y).getIsEnd());
                    mp.setParameterType2(list2.get(y).getParameterType());
                    mp.setIsSupport2(list2.get(y).getIsSupport());
                    mp.setLvl2(list2.get(y).getLvl());

                    ID = parameterID;

                    for (int k = 0; k < list4.size(); k++) {

                        // Values are matched by the level-2 parameter's own id.
                        if (list2.get(y).getParameterID() == list4.get(k).getParameterID()) {

                            if (count == 0) {

                                count++;
                                mp.setModelID41(list4.get(k).getModelID());
                                mp.setParameterID41(list4.get(k).getParameterID());
                                mp.setcID41(list4.get(k).getCID());
                                mp.setuID41(list4.get(k).getUID());
                                mp.setIsEnd41(list4.get(k).getIsEnd());
                                mp.setcTime41(list4.get(k).getCTime());
                                mp.setuTime41(list4.get(k).getUTime());
                                mp.setModelCode41(list4.get(k).getModelCode());
                                mp.setParameterCode41(list4.get(k).getParameterCode());
                                mp.setParameterValue41(list4.get(k).getParameterValue());

                            } else if (count == 1) {

                                mp.setModelID42(list4.get(k).getModelID());
                                mp.setParameterID42(list4.get(k).getParameterID());
                                mp.setcID42(list4.get(k).getCID());
                                mp.setuID42(list4.get(k).getUID());
                                mp.setIsEnd42(list4.get(k).getIsEnd());
                                mp.setcTime42(list4.get(k).getCTime());
                                mp.setuTime42(list4.get(k).getUTime());
                                mp.setModelCode42(list4.get(k).getModelCode());
                                mp.setParameterCode42(list4.get(k).getParameterCode());
                                mp.setParameterValue42(list4.get(k).getParameterValue());

                                count = 0;
                            }
                        }
                    }
                    list123.add(mp);
                }
            }
        }
        return list123;
    }

    /**
     * 获取对比的id
     */
    private String getContrastID() {
        // Joins the shared contrastList ids with commas; for example [12, 34] becomes "12,34", and
        // an empty list gives an empty string.
        String str = "";
        for (int i = 0; i < ModelSelectionConstant.contrastList.size(); i++) {

            if (i == 0) {
                str += String.valueOf(ModelSelectionConstant.contrastList.get(i));
            } else {
                str += "," + String.valueOf(ModelSelectionConstant.contrastList.get(i));
            }
        }
        LogUtils.v("=========str==..==========" + str);
        return str;
    }

    /**
     * 选择型号对话框
     */
    private void showModelDialog(int i) {
        // Opens the picker filled from getDialogData with the models for the chosen side.
        final ModelSelectDialog dialog = new ModelSelectDialog(ActModelContrast.this, getDialogData(i));
        dialog.setOnBottomItemClickListener(new ModelSelectDialog.OnBottomDialogItemClickListener() {
            @Override
            public void onConfirm(String optionsName, String ID) {

                // A choice with a non-empty name and id replaces slot 0 (left) or slot 1 (right)
                // of contrastList, parsing the id with Integer.valueOf, and then requests the
                // comparison again. set() needs the list to already hold two entries.
                if (!"".equals(optionsName) && !"".equals(ID)) {

                    if (selectType == 1) {
                        ModelSelectionConstant.contrastList.set(0, Integer.valueOf(ID));
                    } else if (selectType == 2) {
                        ModelSelectionConstant.contrastList.set(1, Integer.valueOf(ID));
                    }
                    reqContrast();
                } else {

                    // An empty choice falls back to the first model of that side, when its list
                    // has been loaded, and still reloads the comparison.
                    if (selectType == 1 && modelsList1 != null) {
                        ModelSelectionConstant.contrastList.set(0, modelsList1.get(0).getModelID());
                    } else if (selectType == 2 && modelsList2 != null) {
                        ModelSelectionConstant.contrastList.set(1, modelsList2.get(0).getModelID());
                    }
                    reqContrast();
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * 获取指定对话框数据
     */
    private List<Pickers> getDialogData(int i) {
        // Builds picker entries for side 1 or 2, using the model name as the text and the model id
        // as a string. It returns an empty list before the first response or for any other side
        // value.
        List<Pickers> list = new ArrayList<>();
        if (modelsList1 != null && modelsList2 != null) {

            if (i == 1) {

                for (int y = 0; y < modelsList1.size(); y++) {

                    Pickers pic = new Pickers();
                    pic.setShowConetnt(modelsList1.get(y).getModelName());
                    pic.setShowId(modelsList1.get(y).getModelID() + "");
                    list.add(pic);
                }

            } else if (i == 2) {

                for (int y = 0; y < modelsList2.size(); y++) {

                    Pickers pic = new Pickers();
                    pic.setShowConetnt(modelsList2.get(y).getModelName());
                    pic.setShowId(modelsList2.get(y).getModelID() + "");
                    list.add(pic);
                }
            }
        }
        return list;
    }
}
