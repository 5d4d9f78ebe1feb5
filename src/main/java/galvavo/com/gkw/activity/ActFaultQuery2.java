/*
 * Lists the fault codes for one brand and product, and opens the detail screen for the chosen
 * code. onCreate reads both names from the Intent and requests the codes. The success callback
 * reads each element twice: its "errorcode" goes into strs, and a Gson-built FautQueryResults goes
 * into fautQueryResultses at the same index. It then builds the sorted SourceDateList and its
 * adapter. Filtering and the side bar work on SourceDateList as in ActFaultQuery1. A row click
 * maps the shown code back to an id by matching errorcode, then passes the id and code to
 * ActFaultQuery3.
 */
package galvavo.com.gkw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.FautQueryResults;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.view.sortListView.CharacterParser;
import galvavo.com.gkw.view.sortListView.PinyinComparator;
import galvavo.com.gkw.view.sortListView.SideBar;
import galvavo.com.gkw.view.sortListView.SortAdapter;
import galvavo.com.gkw.view.sortListView.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActFaultQuery2 extends BaseActivity {


    @BindView(R.id.linear_search) LinearLayout ll_search;
    @BindView(R.id.query_listview)
    ListView sortListView;
    @BindView(R.id.query_hint)
    TextView queryHint;
    @BindView(R.id.query_dialog)
    TextView dialog;
    @BindView(R.id.query_sidrbar)
    SideBar sideBar;
    @BindView(R.id.query_edit)
    EditText queryEdit;
    @BindView(R.id.query_delete)
    ImageView queryDelete;
    @BindView(R.id.query_search)
    TextView querySearch;

    //char解析
    private CharacterParser characterParser;
    //获取数据数据排序
    private PinyinComparator pinyinComparator;
    //获取的数据
    private String [] strs;
    //适配器
    private SortAdapter adapter;
    //数据
    private List<SortModel> SourceDateList;
    //品牌名字
    private String brandName;
    //产品
    private String Products;
    //对象
    private FautQueryResults[] fautQueryResultses;
    //id
    private int ID;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fault_query);
        ButterKnife.bind(this);
        // Both extras come from ActFaultQuery1. "products" equals brandName when that screen
        // substituted the brand for an empty product, and reqFaultCode checks for this.
        brandName = getIntent().getStringExtra("brandName");
        Products = getIntent().getStringExtra("products");

        // products must not be null, because reqFaultCode calls equals on it.
        reqFaultCode(Products);
        initTitleBar();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // onPause builds the identical page name, so the start and end calls carry the same
        // string.
        MobclickAgent.onPageStart("故障码查询3级:" + brandName + "-->" + Products);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("故障码查询3级:" + brandName + "-->" + Products);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Uses the same fault_query2 title string as ActFaultQuery1.
        titleCenterTitle.setText(getString(R.string.fault_query2));
    }




    /**
     * Description:初始化控件，写方法
     */
    private void initViews() {
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        //侧标栏字母
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // Unlike the brand screen, an empty letter string is also skipped here, because
                // charAt(0) would throw on it.
                if(s != null && s.length() != 0 && adapter != null){
                    //该字母首次出现的位置
                    int position = adapter.getPositionForSection(s.charAt(0));
                    if (position != -1 && sortListView != null) {
                        sortListView.setSelection(position);
                    }
                }

            }
        });
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row name is an error code. The loop takes the id of the first result whose
                // errorcode equals it. If none matches, ID keeps its previous value, which is 0
                // until some match has happened.
                String fault = ((SortModel) adapter.getItem(i)).getName();
                for (int k = 0 ; k < fautQueryResultses.length; k++){
                    if(fault.equals(fautQueryResultses[k].getErrorcode())){
                        ID = fautQueryResultses[k].getId();
                        break;
                    }
                }
                Intent intent = new Intent(ActFaultQuery2.this,ActFaultQuery3.class);
                intent.putExtra("id",ID);
                intent.putExtra("name",fault);
                startActivity(intent);
            }
        });
        queryEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes the IME search action. Non-empty text has already been filtered by the
                // TextWatcher, so only the empty case reacts here.
                if (actionId== EditorInfo.IME_ACTION_SEARCH){
                    String searchName = queryEdit.getText().toString().trim();
                    if("".equals(searchName) || searchName == null ){
                        ToastUtils.showShort(mContext,"检索内容不能为空！");
                    }
                    return true;
                }
                return false;
            }
        });
        queryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters on each keystroke with the untrimmed text; clearing the field shows the
                // full list again.
                if(charSequence != null){
                    filterData(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //做空判断
                if(!"".equals(queryEdit.getText().toString().trim())){
                    queryDelete.setVisibility(View.VISIBLE);
                }else {
                    queryDelete.setVisibility(View.GONE);
                }
            }
        });
    }
    @OnClick({R.id.query_delete,R.id.query_search})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.query_delete:
                //点击删除
                queryEdit.setText("");
                break;
            case R.id.query_search:
                String searchName = queryEdit.getText().toString().trim();
                if("".equals(searchName) || searchName == null ){
                    ToastUtils.showShort(mContext,"检索内容不能为空！");
                }else {
                    filterData(queryEdit.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Description: 添加数据
     */
    private List<SortModel> filledData(String[] date){
        // Builds SortModels in input order. The section letter is the first character of
        // getSelling, upper-cased, if it is A–Z, and '#' otherwise. Unlike ActFaultQuery1, an
        // entry whose getSelling result is empty is dropped, so the list can be shorter than strs,
        // and empty names are not replaced.
        List<SortModel> mSortList = new ArrayList<>();
        mSortList.clear();
        if(date!=null && date.length > 0) {
            for (int i = 0; i < date.length; i++) {
                SortModel sortModel = new SortModel();
                sortModel.setName(date[i]);
                //汉字转拼音
                String pinyin = characterParser.getSelling(date[i]);
                // The length check is what keeps substring(0, 1) below from throwing on an empty
                // result.
                if(pinyin.length() !=0 && !"".equals(pinyin) && pinyin != null){
                    String sortString = pinyin.substring(0, 1).toUpperCase();
                    //正则表达式，判断首字母是否是英文字母
                    if (sortString.matches("[A-Z]")) {
                        sortModel.setSortLetters(sortString.toUpperCase());
                    } else {
                        sortModel.setSortLetters("#");
                    }
                    mSortList.add(sortModel);
                }
            }
        }
        return mSortList;
    }

    /**
     * Description: 搜索过滤
     */
    private void filterData(String filterStr){
        // Uses the same matching as the brand screen: the upper-cased query must appear in the
        // upper-cased code, or start its upper-cased getSelling result. For example, "e0" matches
        // both "E01" and "AE02", because each contains "E0".
        String s = filterStr.toUpperCase();
        //数据过滤
        List<SortModel> filterDateList = new ArrayList<>();
        // Before the first response SourceDateList is null, and nothing changes on screen.
        if(s==null || SourceDateList == null){
        }else {
            if(TextUtils.isEmpty(s)){
                // An empty query reuses SourceDateList itself, so the sort below reorders the
                // source list in place.
                filterDateList = SourceDateList;
            }else {
                filterDateList.clear();
                for(SortModel sortModel : SourceDateList){
                    String name = sortModel.getName();
                    //将检索内容转大写
                    name = name.toUpperCase();
                    if(name.indexOf(s.toString())!=-1 || characterParser.getSelling(name).toUpperCase().startsWith(s.toString())){
                        filterDateList.add(sortModel);
                    }
                }
            }
            //根据a-z进行排序
            if(filterDateList.size() == 0){
                // When nothing matches, the hint is shown and the list hidden, while the adapter
                // keeps its previous rows.
                isLoadSuccess(false);
            }else {
                if(pinyinComparator!=null){
                    Collections.sort(filterDateList, pinyinComparator);
                }
                if(adapter!=null){
                    adapter.updateListView(filterDateList);
                }
                isLoadSuccess(true);
            }
        }

    }

    /**
     * Builds the tp=err URL directly, without the GKParamer.getUrl call used on the brand screen.
     * When products equals brandName, pt is sent empty, so a row that stood for the brand itself
     * requests with no product value.
     */
    private void reqFaultCode(String products) {
        //请求接口
        //故障代码:bn=品牌名称&pt=产品&tp=err
        //&bn=海德汉/HEIDENHAIN&pt=&tp=err

        okHttp.setCallBackResponse(callBack);
        String ran = GKParamer.getRandom();
        String url ;
        if(products.equals(brandName)){
            url = "http://wx.faultcodes.example/interface/BrandErrorCode_Encode.ashx?bn=" + brandName + "&pt=&tp=err";
        }else {
            url = "http://wx.faultcodes.example/interface/BrandErrorCode_Encode.ashx?bn=" + brandName + "&pt=" + products
                    + "&tp=err";
        }
        // The tag 10056 is the value the callback's switch matches.
        okHttp.getAsync(this, url, "", ran, 10056, true);
    }

    /**
     * 网络处理回调
     */

    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            switch (what) {
                case 10056:
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = new JSONArray(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Unparseable JSON returns at once, leaving any earlier list, adapter and
                        // lookup array in place.
                        return;
                    }
                    Gson g = new Gson();
                    //所有的数据
                    fautQueryResultses = new FautQueryResults[jsonArray.length()];
                    if (jsonArray.length() != 0) {
                        strs = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObj = null;
                            String code = null;
                            try {
                                jsonObj = (JSONObject) jsonArray.opt(i);
                                // errorcode is read before the Gson conversion. If it is missing,
                                // getString throws and neither slot i is filled.
                                code = jsonObj.getString("errorcode");
                                FautQueryResults faut = g.fromJson(jsonObj.toString(), FautQueryResults.class);
                                fautQueryResultses[i] = faut;
                                strs[i] = code;
                            } catch (JSONException e) {

                                e.printStackTrace();
                            }
                        }
                    }
                    // Stops before touching the list when there is nothing to show; strs is
                    // reassigned only for a non-empty array.
                    if(strs == null || strs.length == 0){
                        break;
                    }
                    // Each successful response replaces SourceDateList and the adapter, so text
                    // already typed is not applied to the new list.
                    SourceDateList = filledData(strs);
                    //根据a-z进行排序
                    Collections.sort(SourceDateList,pinyinComparator);
                    adapter = new SortAdapter(ActFaultQuery2.this,SourceDateList);
                    sortListView.setAdapter(adapter);
                    break;
            }
        }

        // Request failures change nothing on screen.
        @Override
        public void onFailureError(String result, int what) {

        }
    };

    /**
     * 有结果
     * @param isOpen
     */
    private void isLoadSuccess(boolean isOpen){
        // Switches between the list and the hint; the "no results" text is set only on the
        // hidden-list branch.
        if(isOpen){
            queryHint.setVisibility(View.GONE);
            sortListView.setVisibility(View.VISIBLE);
        }else {
            queryHint.setText("未检索到结果！");
            queryHint.setVisibility(View.VISIBLE);
            sortListView.setVisibility(View.GONE);
        }
    }
}
