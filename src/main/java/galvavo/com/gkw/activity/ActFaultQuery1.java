/*
 * Shows the products of one brand and lets the user narrow the list by typing. onCreate reads the
 * brand from the Intent and starts an asynchronous request. Its success callback turns each
 * returned "products" string into a SortModel, sorts the list with pinyinComparator and installs a
 * fresh SortAdapter. That callback relies on characterParser and pinyinComparator, which initViews
 * creates after the request has started. Text changes and the search button both run filterData
 * against SourceDateList, which stays null until a response arrives, so filtering before then does
 * nothing. Tapping a row passes the brand and the tapped name on to ActFaultQuery2.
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

import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.base.BaseActivity;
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

/**
 * Activity behind act_fault_query for a single brand; strs, SourceDateList and adapter are all
 * replaced by each successful response.
 */
public class ActFaultQuery1 extends BaseActivity {

    @BindView(R.id.linear_search) LinearLayout ll_search;
    @BindView(R.id.query_listview)
    ListView sortListView;
    @BindView(R.id.query_hint)
    TextView queryHint;
    @BindView(R.id.query_dialog)
    TextView queryDialog;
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
    //数据排序
    private PinyinComparator pinyinComparator;
    //获取的数据
    private String [] strs;
    //适配器
    private SortAdapter adapter;
    //数据
    private List<SortModel> SourceDateList;
    //品牌名字
    private String brandName ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fault_query);
        ButterKnife.bind(this);
        // getStringExtra gives null when the caller sent no "brandName". The value feeds the
        // request URL, the analytics page names and the fallback row name in filledData.
        brandName = getIntent().getStringExtra("brandName");
        reqFaultCode(brandName);
        initTitleBar();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // onPause builds the identical page name, so the start and end calls carry the same
        // string.
        MobclickAgent.onPageStart("故障码查询2级：" + brandName);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("故障码查询2级：" + brandName);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(getString(R.string.fault_query2));
    }

    /**
     * Both clicks arrive through the listeners set up by ActFaultQuery1_ViewBinding. Delete clears
     * the field, which fires the TextWatcher and so restores the full list. Search filters with
     * the trimmed text, or shows a toast when that text is empty.
     */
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
                    // Repeats the keystroke filtering without surrounding spaces: typing " ab "
                    // filtered on " AB ", while this call filters on "AB".
                    filterData(queryEdit.getText().toString().trim());
                }
                break;
        }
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
                // Jumps to the first row of the touched letter's section. getPositionForSection
                // returns -1 when no row has that letter, and then the list does not move. The
                // adapter check matters because there is no adapter until the response arrives.
                if (s != null && adapter != null) {
                    //该字母首次出现的位置
                    int position = adapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        sortListView.setSelection(position);
                    }
                }

            }
        });
        //listView
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The name comes from the adapter item at the clicked position rather than from
                // strs, whose order no longer matches once the list is sorted and filtered. A row
                // named brandName (from an empty products value, see filledData) makes
                // ActFaultQuery2 send an empty pt parameter.
                String products = ((SortModel) adapter.getItem(i)).getName();
                Intent intent = new Intent(ActFaultQuery1.this,ActFaultQuery2.class);
                intent.putExtra("brandName",brandName);
                intent.putExtra("products",products);
                startActivity(intent);
            }
        });
        queryEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search action is consumed by returning true. Non-empty text has already
                // been filtered by the TextWatcher, so only the empty case reacts here.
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
                // Filters on every keystroke using the raw, untrimmed text; an empty field shows
                // the whole source list again.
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

    /**
     * Description: 添加数据
     */
    private List<SortModel> filledData(String[] date){
        // Builds one SortModel per input string, in input order; null or empty input gives an
        // empty list. Each model's section letter is the first character of
        // characterParser.getSelling, upper-cased, if it is A–Z, and '#' otherwise. For example, a
        // result starting with 'h' gives 'H' and one starting with '3' gives '#'.
        List<SortModel> mSortList = new ArrayList<>();
        if(date!=null && date.length != 0) {

            for (int i = 0; i < date.length; i++) {
                SortModel sortModel = new SortModel();
                // An empty products value is replaced by brandName, both in the model and in the
                // caller's array, so that row shows the brand itself. ActFaultQuery2 recognises
                // this name by comparing it with brandName.
                if ("".equals(date[i])) {
                    date[i] = brandName;
                    sortModel.setName(date[i]);
                } else {
                    sortModel.setName(date[i]);
                }
                //汉字转拼音
                String pinyin = characterParser.getSelling(date[i]);
                // Relies on getSelling returning at least one character, since substring(0, 1)
                // needs one.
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
        return mSortList;
    }

    /**
     * Description: 搜索过滤
     */
    private void filterData(String filterStr){
        // A row matches if its upper-cased name contains the upper-cased query anywhere, or if its
        // upper-cased getSelling result starts with the query. For example, "fa" becomes "FA" and
        // matches "Fanuc" because "FANUC".indexOf("FA") is 0.
        String s = filterStr.toUpperCase();
        //数据过滤
        List<SortModel> filterDateList = new ArrayList<>();
        // Before the first response SourceDateList is null, and nothing changes on screen.
        if(s==null || SourceDateList == null){
        }else {
            if(TextUtils.isEmpty(s)){
                // An empty query reuses SourceDateList itself, so the sort below reorders that
                // list in place and the adapter receives the whole source list.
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
                // When nothing matches, the hint is shown and the list hidden, but the adapter is
                // not updated and still holds the previous rows.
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
     * Registers callBack on the okHttp client inherited from BaseActivity, then starts an
     * asynchronous GET tagged 10056, the value the callback switches on. tp=pro is sent with the
     * brand, and GKParamer.getUrl builds the final URL.
     */
    private void reqFaultCode(String brandName) {
        //请求接口
        //故障代码:bn=品牌名称&tp=pro
        //&bn=雷迪亚/RADIA&tp=pro
        okHttp.setCallBackResponse(callBack);
        String ran = GKParamer.getRandom();
        String url = GKParamer.getUrl("http://wx.faultcodes.example/interface/BrandErrorCode_Encode.ashx?bn=" + brandName
                + "&tp=pro", null);
        okHttp.getAsync(this, url, "", ran, 10056, true);
    }

    /**
     * 网络处理回调
     */

    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            // Only the tag used in reqFaultCode is handled; any other tag is ignored.
            switch (what) {
                case 10056:
                    JSONArray jsonArray = null;
                    try {
                        // Malformed JSON leaves jsonArray null. filledData then still runs on strs
                        // as it was, which is null on a first response and gives an empty list.
                        jsonArray = new JSONArray(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //所有的数据
                    if (jsonArray != null && jsonArray.length() != 0) {
                        strs = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObj = null;
                            try {
                                // Each element must be an object with a string "products"; an
                                // element that fails leaves its slot in strs null.
                                jsonObj = (JSONObject) jsonArray.opt(i);
                                String products = jsonObj.getString("products");
                                strs[i] = products;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Every successful response replaces SourceDateList and the adapter, so text
                    // already typed is not applied again to the new list.
                    SourceDateList = filledData(strs);
                    //根据a-z进行排序
                    Collections.sort(SourceDateList,pinyinComparator);
                    adapter = new SortAdapter(ActFaultQuery1.this,SourceDateList);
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
