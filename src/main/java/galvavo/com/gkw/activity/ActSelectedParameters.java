/*
 * Shows a product parameter category tree in two lists and returns the picked path to the brand
 * screen. onCreate binds the views, sets up empty adapters and requests the category list. The
 * response callback parses it, and setData builds the left list (levels 1 to 3) and the right list
 * (levels 4 to 6 under one level-3 item). Both passes stamp a series level on the shared
 * sourceDataList items, and the click handlers read that level. Picking a leaf walks parent IDs
 * upward, reverses the chain into top-down order, stores it in
 * ModelSelectionConstant.myModelSelectionList and reopens ActBrandScreen.
 */
package galvavo.com.gkw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.OneParametersAdapter;
import galvavo.com.gkw.adapter.OneParametersAdapter2;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.ModelSelectionConstant;
import galvavo.com.gkw.model.ParametersRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.utils.ConverterUtils;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.LogUtils;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择参数
 */

public class ActSelectedParameters extends BaseActivity {
    /**
     * Left list: holds levels 1 to 3, and only level-3 rows react to clicks beyond a toast.
     */
    @BindView(R.id.selected_listview1)
    ListView listview1;
    /**
     * Right list: holds levels 4 to 6 below the level-3 item currently picked on the left.
     */
    @BindView(R.id.selected_listview2)
    ListView listview2;
    private OneParametersAdapter myAdapter1;
    private OneParametersAdapter2 myAdapter2;
    /**
     * Full flat category list from the last response with result 200. Its items are mutated by
     * setSeries, and the same objects appear in both adapters and in the returned path; the upward
     * lookups search it by category ID.
     */
    private List<ParametersRes.DataBean.CategorySetListBean> sourceDataList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_selected_parameters_fragment);
        // Binding must come after setContentView and before initView, because it fills listview1
        // and listview2 from the inflated layout. The request is sent last, so both adapters exist
        // by the time setData fills them.
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        reqParametersList();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(getString(R.string.select_parameters));
    }

    @Override
    public void initView(){
        // Both adapters start with no list; setData supplies their items once the response
        // arrives.
        myAdapter1 = new OneParametersAdapter(mContext,null);
        myAdapter2 = new OneParametersAdapter2(mContext,null);
        listview1.setAdapter(myAdapter1);
        listview2.setAdapter(myAdapter2);

        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The level comes from series, which setData or getOneTwoThreeLevelData stamped
                // earlier, not from any field the server set directly.
                ParametersRes.DataBean.CategorySetListBean itemBean = (ParametersRes.DataBean.CategorySetListBean) myAdapter1.getItem(position);
                int series = itemBean.getSeries();
                int isEnd = itemBean.getIsEnd();
                LogUtils.v("============itemBean========"+itemBean.toString());
                switch (series){
                    case 1:
                        ToastUtils.showLong(mContext,"第一级  不可点击");
                        break;
                    case 2:
                        ToastUtils.showLong(mContext,"第二级  不可点击");
                        break;
                    // A non-leaf level-3 row (isEnd 0) becomes the left selection, and its levels
                    // 4 to 6 replace the right list. A leaf level-3 row (isEnd 1) ends selection
                    // with a three-item path.
                    case 3:
                        if(isEnd == 0){//父类
                            myAdapter1.setCategorySetListBean(itemBean);
                            myAdapter1.notifyDataSetChanged();

                            // The right list is rebuilt from the whole source list on every such
                            // click, restamping the new item's descendants with series 4 to 6.
                            List<ParametersRes.DataBean.CategorySetListBean> threeData = getOneTwoThreeLevelData(sourceDataList,itemBean);
                            myAdapter2.setList(threeData);
                            myAdapter2.notifyDataSetChanged();

                        }else if(isEnd == 1){//子类  返回到主界面
                            reverseGet123Level(itemBean);
                        }
                        break;
                }
            }
        });

        listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ParametersRes.DataBean.CategorySetListBean itemBean = (ParametersRes.DataBean.CategorySetListBean) myAdapter2.getItem(position);
                LogUtils.v("======listview2======"+itemBean.toString());
                int series = itemBean.getSeries();
                int isEnd = itemBean.getIsEnd();

                // Rows of series 4 and 5 finish selection only when isEnd is 1; otherwise the
                // click does nothing. Series 6 rows finish without checking isEnd.
                switch (series){
                    case 4:
                        if(isEnd == 1){//子类  返回到主界面
                            reverseGet1234Level(itemBean);
                        }
                        break;
                    case 5:
                        if(isEnd == 1){//子类  返回到主界面
                            reverseGet12345Level(itemBean);
                        }
                        break;
                    case 6:
                        reverseGet123456Level(itemBean);
                        break;
                }
            }
        });
    }

    /**
     * 获取 参数列表
     */
    private void reqParametersList(){
        // The callback is attached before each request so the reply reaches callBack below. The
        // same random value is signed into the parameter string and also passed to getAsync.
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        String url = GKParamer.getUrl("https://api.vendor.example/base/api/ProductCategory/GetSelectProductsList", null);
        String paramer = GKParamer.getSignParamer(random, null);
        // 10064 is the request code echoed back as what in onResponseSuccess, where it selects the
        // parameter parsing branch.
        OkHttpClientManager.getAsync(ActSelectedParameters.this
                , url, paramer, random
                , 10064, true);

    }

    /**
     * Dispatches replies by request code. 10064 carries the category list; 10001 carries a
     * timestamp that is saved before the list request is sent again.
     */
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            switch (what){
                case 10001:
                    TimeStampRes model = GsonHelper.getInstance().fromJson(result,TimeStampRes.class);
                    // The timestamp is stored under the key timestamp first, so the repeated list
                    // request runs only after the value is saved.
                    SpUtils.setString("timestamp",model.getTimeStamp());
                    reqParametersList();
                    break;
                case 10064:
                    ParametersRes parametersRes = GsonHelper.getInstance().fromJson(result,ParametersRes.class);
                    // A null parse result is skipped, leaving both lists as they were.
                    if(parametersRes != null){
                        setData(parametersRes);
                    }
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {

        }
    };

    /**
     * Builds the left list as a preorder walk: each level-1 item, then each of its level-2
     * children, each followed by its level-3 children. Example: A(id 1, parent 30000), B(id 2,
     * parent 1), C(id 3, parent 2), D(id 4, parent 3) give allList [A, B, C] with series 1, 2 and
     * 3. The first level-3 item, C, becomes threeData, and the right list becomes [D] with series
     * 4.
     */
    private void setData(ParametersRes parameters) {
        int result = parameters.getResult();
        ParametersRes.DataBean.CategorySetListBean threeData = null;

        List<ParametersRes.DataBean.CategorySetListBean> oneLevelList = new ArrayList<>();//第一级
        List<ParametersRes.DataBean.CategorySetListBean> allList = new ArrayList<>();//总数据
        oneLevelList.clear();
        // Only result 200 fills the lists. Result 407 requests a timestamp through the same
        // callback, and any other value does nothing.
        if (result == 200) {

            ParametersRes.DataBean data = parameters.getData();
            sourceDataList = data.getCategorySetList();

            //1、父ID包含30000的为第一级
            for (int i = 0; i < sourceDataList.size(); i++) {
                // The parent ID is turned into a string so a substring test can be used: any
                // parent ID whose text contains 30000 marks a level-1 item.
                String parentID = ConverterUtils.toString(sourceDataList.get(i).getParentID());
                if (parentID.contains("30000")) {
                    oneLevelList.add(sourceDataList.get(i));
                }
            }
            //第一级 遍历
            for (int j = 0; j < oneLevelList.size(); j++) {
                //2、查找第一级下的树形结构
                for(int a=0; a < sourceDataList.size(); a++){
                    // Each level-1 item is matched back to its entry in sourceDataList by category
                    // ID, so allList keeps the order of oneLevelList.
                    if(oneLevelList.get(j).getCategoryID() == sourceDataList.get(a).getCategoryID()){
                        sourceDataList.get(a).setSeries(1);
                        allList.add(sourceDataList.get(a));

                        //2、查找第二级
                        for(int b = 0; b < sourceDataList.size(); b++){
                            if(sourceDataList.get(a).getCategoryID() == sourceDataList.get(b).getParentID()){//查找第二级
                                sourceDataList.get(b).setSeries(2);
                                allList.add(sourceDataList.get(b));

                                //3、查找第三级，第一个默认在右侧显示
                                for(int c = 0; c < sourceDataList.size(); c++){
                                    if(sourceDataList.get(b).getCategoryID() == sourceDataList.get(c).getParentID()){//查找第三级
                                        // Only the first level-3 item met in the walk is kept; it
                                        // becomes the initial right-side selection. If no level-3
                                        // item exists, it stays null and the right list is empty.
                                        if(threeData == null){
                                            threeData = sourceDataList.get(c);
                                        }
                                        sourceDataList.get(c).setSeries(3);
                                        allList.add(sourceDataList.get(c));
                                    }
                                }//end3
                            }
                        }//end2
                    }
                }//end1
            }//end 遍历第一级
            List<ParametersRes.DataBean.CategorySetListBean> toBeOneTwoThreeList = threeData == null
                    ? new ArrayList<ParametersRes.DataBean.CategorySetListBean>()
                    : getOneTwoThreeLevelData(sourceDataList,threeData);
            // The left adapter gets the chosen level-3 item together with the full left list, and
            // the right adapter gets that item's descendants.
            myAdapter1.setCategorySetListBean(threeData);
            myAdapter1.setList(allList);

            myAdapter2.setList(toBeOneTwoThreeList);

        }else if(result == 407) {
            // The callback is reattached before the timestamp request so that reply also reaches
            // callBack.
            okHttp.setCallBackResponse(callBack);
            GKParamer.reqTimestamp(ActSelectedParameters.this, okHttp);
        }
    }

    /**获取所选第三级下的第四~六级list集合*/
    private List<ParametersRes.DataBean.CategorySetListBean> getOneTwoThreeLevelData(
            List<ParametersRes.DataBean.CategorySetListBean> sourceDataList
            ,ParametersRes.DataBean.CategorySetListBean threeData){

        // Collects descendants depth first. Each direct child of threeData gets series 4 and is
        // added, immediately followed by its children (series 5), each followed by its own
        // children (series 6). Example: C with child D, D with children E1 and E2, and E1 with
        // child F yield [D, E1, F, E2]. Items below level 6 are not collected, and an item with no
        // children yields an empty list.
        List<ParametersRes.DataBean.CategorySetListBean> list = new ArrayList<>();
        //4、右侧显示所选第三级下的所有
        for(int d = 0; d < sourceDataList.size(); d++){
            if(threeData.getCategoryID() == sourceDataList.get(d).getParentID()) {//查找第四级
                sourceDataList.get(d).setSeries(4);
                list.add(sourceDataList.get(d));

                for(int e = 0; e < sourceDataList.size(); e++){
                    if(sourceDataList.get(d).getCategoryID() == sourceDataList.get(e).getParentID()) {//查找第五级
                        sourceDataList.get(e).setSeries(5);
                        list.add(sourceDataList.get(e));

                        for(int f = 0; f < sourceDataList.size(); f++){
                            if(sourceDataList.get(e).getCategoryID() == sourceDataList.get(f).getParentID()) {//查找第六级
                                sourceDataList.get(f).setSeries(6);
                                list.add(sourceDataList.get(f));
                            }
                        }//end 第六级
                    }
                }//end 第五级
            }
        }//end 第四级
        return list;
    }

    /**
     * 点击第三级，取第一级~第三级 返回主界面
     * @param itemBean
     */
    private void reverseGet123Level(ParametersRes.DataBean.CategorySetListBean itemBean){
        // The path is built bottom-up: the clicked level-3 item, then the entry whose categoryID
        // equals its parentID, then that entry's parent. Example: C(parent 2) finds B(id 2, parent
        // 1), then A(id 1), giving [C, B, A], which is reversed to [A, B, C]. If any parent is not
        // found, nothing is stored and the screen stays open.
        List<ParametersRes.DataBean.CategorySetListBean> newList1 = new ArrayList<>();

        newList1.add(itemBean);

        //逐级向上查找父级
        for(int e = 0; e < sourceDataList.size(); e++){
            if(itemBean.getParentID() == sourceDataList.get(e).getCategoryID()){//三级 ==》 二级
                newList1.add(sourceDataList.get(e));

                for(int f = 0; f < sourceDataList.size(); f++){
                    if(sourceDataList.get(e).getParentID() == sourceDataList.get(f).getCategoryID()){//二级==》 一级
                        newList1.add(sourceDataList.get(f));
                        // The list is reversed in place just before storing, so level 1 comes
                        // first.
                        reverse(newList1);

                        // The path is handed over through a static field, not through intent
                        // extras.
                        ModelSelectionConstant.myModelSelectionList = newList1;
                        finishActivity();
                    }
                }
            }
        }
    }

    /**
     * 点击list2  第一级~第4级 都可以返回主界面
     * @param itemBean
     */
    private void reverseGet1234Level(ParametersRes.DataBean.CategorySetListBean itemBean){
        // Same upward walk as reverseGet123Level with one more step: a level-4 row climbs to
        // levels 3, 2 and 1, giving four items. The list is reversed to put level 1 first, and
        // each ancestor found is logged.
        List<ParametersRes.DataBean.CategorySetListBean> newList1 = new ArrayList<>();

        newList1.add(itemBean);
        LogUtils.v("======4级========"+itemBean.toString());
        //逐级向上查找父级
        for(int e = 0; e < sourceDataList.size(); e++){
            if(itemBean.getParentID() == sourceDataList.get(e).getCategoryID()){//四级 ==》 三级
                LogUtils.v("======3级========"+sourceDataList.get(e)+"");
                newList1.add(sourceDataList.get(e));

                for(int f = 0; f < sourceDataList.size(); f++){
                    if(sourceDataList.get(e).getParentID() == sourceDataList.get(f).getCategoryID()){//三级 ==》 二级
                        LogUtils.v("======2级========"+sourceDataList.get(f)+"");
                        newList1.add(sourceDataList.get(f));

                        for(int g = 0; g < sourceDataList.size(); g++){
                            if(sourceDataList.get(f).getParentID() == sourceDataList.get(g).getCategoryID()){//二级==》 一级
                                LogUtils.v("======1级========"+sourceDataList.get(g)+"");
                                newList1.add(sourceDataList.get(g));
                                reverse(newList1);

                                ModelSelectionConstant.myModelSelectionList = newList1;
                                finishActivity();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 点击listview2  第一级~第5级 都可以返回主界面
     * @param itemBean
     */
    private void reverseGet12345Level(ParametersRes.DataBean.CategorySetListBean itemBean){
        // A level-5 row climbs through levels 4, 3, 2 and 1; the five-item path is stored only
        // when every ancestor is found.
        List<ParametersRes.DataBean.CategorySetListBean> newList1 = new ArrayList<>();

        newList1.add(itemBean);
        LogUtils.v("======5级========"+itemBean.toString());
        //逐级向上查找父级
        for(int e = 0; e < sourceDataList.size(); e++){
            if(itemBean.getParentID() == sourceDataList.get(e).getCategoryID()){//五级 ==》 四级
                LogUtils.v("======4级========"+sourceDataList.get(e)+"");
                newList1.add(sourceDataList.get(e));

                for(int f = 0; f < sourceDataList.size(); f++){
                    if(sourceDataList.get(e).getParentID() == sourceDataList.get(f).getCategoryID()){//四级 ==》 三级
                        LogUtils.v("======3级========"+sourceDataList.get(f)+"");
                        newList1.add(sourceDataList.get(f));

                        for(int g = 0; g < sourceDataList.size(); g++){
                            if(sourceDataList.get(f).getParentID() == sourceDataList.get(g).getCategoryID()){//三级==》 二级
                                LogUtils.v("======2级========"+sourceDataList.get(g)+"");
                                newList1.add(sourceDataList.get(g));

                                for(int h = 0; h < sourceDataList.size(); h++){
                                    if(sourceDataList.get(g).getParentID() == sourceDataList.get(h).getCategoryID()){//二级==》 一级
                                        LogUtils.v("======1级========"+sourceDataList.get(h)+"");
                                        newList1.add(sourceDataList.get(h));
                                        reverse(newList1);

                                        ModelSelectionConstant.myModelSelectionList = newList1;
                                        finishActivity();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 点击listview2  第一级~第6级 都可以返回主界面
     * @param itemBean
     */
    private void reverseGet123456Level(ParametersRes.DataBean.CategorySetListBean itemBean){
        // A level-6 row climbs five parent steps. Example: F, E, D, C, B, A is reversed to A, B,
        // C, D, E, F before being stored.
        List<ParametersRes.DataBean.CategorySetListBean> newList1 = new ArrayList<>();

        newList1.add(itemBean);
        LogUtils.v("======6级========"+itemBean.toString());
        //逐级向上查找父级
        for(int e = 0; e < sourceDataList.size(); e++){
            if(itemBean.getParentID() == sourceDataList.get(e).getCategoryID()){//六级 ==》 五级
                LogUtils.v("======5级========"+sourceDataList.get(e)+"");
                newList1.add(sourceDataList.get(e));

                for(int f = 0; f < sourceDataList.size(); f++){
                    if(sourceDataList.get(e).getParentID() == sourceDataList.get(f).getCategoryID()){//五级 ==》 四级
                        LogUtils.v("======4级========"+sourceDataList.get(f)+"");
                        newList1.add(sourceDataList.get(f));

                        for(int g = 0; g < sourceDataList.size(); g++){
                            if(sourceDataList.get(f).getParentID() == sourceDataList.get(g).getCategoryID()){//四级==》 三级
                                LogUtils.v("======3级========"+sourceDataList.get(g)+"");
                                newList1.add(sourceDataList.get(g));

                                for(int h = 0; h < sourceDataList.size(); h++){
                                    if(sourceDataList.get(g).getParentID() == sourceDataList.get(h).getCategoryID()){//三级==》 二级
                                        LogUtils.v("======2级========"+sourceDataList.get(h)+"");
                                        newList1.add(sourceDataList.get(h));

                                        for(int i = 0; i < sourceDataList.size(); i++){
                                            if(sourceDataList.get(h).getParentID() == sourceDataList.get(i).getCategoryID()){//二级==》 一级
                                                LogUtils.v("======1级========"+sourceDataList.get(i)+"");
                                                newList1.add(sourceDataList.get(i));
                                                reverse(newList1);

                                                ModelSelectionConstant.myModelSelectionList = newList1;
                                                finishActivity();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**关闭Activity*/
    private void finishActivity(){
        // Walks GkApplication.actList from the last entry to the first and finishes each activity
        // whose fully qualified class name is ActBrandScreen. A new ActBrandScreen is then started
        // through toActivity.
        for (int i=GkApplication.actList.size()-1;i>=0;i--){
            if ("galvavo.com.gkw.activity.ActBrandScreen".equals(GkApplication.actList.get(i).getClass().getName()))
                GkApplication.actList.get(i).finish();
        }
        toActivity(ActBrandScreen.class,true);
    }

    /**让list列表按从1到6排列*/
    private void reverse(List<ParametersRes.DataBean.CategorySetListBean>  list){
        // Collections.reverse reorders the given list in place and returns nothing, so callers
        // keep using the same list object.
        Collections.reverse(list);
    }
}
