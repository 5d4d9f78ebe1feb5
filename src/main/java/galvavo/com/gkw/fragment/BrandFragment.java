/*
 * Brand picker that requests the full brand list when its view is created and turns the names into
 * pinyin-sorted rows grouped under section letters. The user can jump by letter with the side bar,
 * search by keyword or pick a row. Server replies arrive in the shared callBack and go through
 * jsonBrandAll, which rebuilds SourceDateList and the adapter. The full-list reply is also saved
 * in backupsData, so clearing the search box or calling setName can restore it without a new
 * request. Choices and the close icon are reported through OnBrandDrawerLayoutListener, which must
 * be set before the user taps a row or the close icon.
 */
package galvavo.com.gkw.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galvavo.com.gkw.R;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.model.BrandAll;
import galvavo.com.gkw.model.BrandAllRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.view.sortListView.CharacterParser;
import galvavo.com.gkw.view.sortListView.PinyinComparator;
import galvavo.com.gkw.view.sortListView.SideBar;
import galvavo.com.gkw.view.sortListView.SortAdapter;
import galvavo.com.gkw.view.sortListView.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Description  品牌
 */

public class BrandFragment extends BaseFragment {
    @BindView(R.id.brand_dialog)
    TextView brandDialog;
    @BindView(R.id.brand_delete)
    ImageView brandDelete;
    @BindView(R.id.brand_sidrbar)
    SideBar sideBar;
    @BindView(R.id.brand_listview)
    ListView listview;
    @BindView(R.id.brand_image_btn1)
    ImageView productImage;
    @BindView(R.id.brand_edit)
    EditText brandEdit;
    @BindView(R.id.brand_search)
    TextView brandSearch;
    @BindView(R.id.brand_hint)
    TextView brandHint;
    /**
     * Rows currently shown, each holding a name, a section letter and a selected flag; resetData,
     * setName and jsonBrandAll replace the whole list.
     */
    private List<SortModel> SourceDateList;
    private PinyinComparator pinyinComparator;
    private CharacterParser characterParser;
    private SortAdapter myAdapter;//适配器
    private boolean isSource = true;//是否是原始数据
    /**
     * Starts empty, and while it is empty neither the text watcher nor setName restores anything;
     * it is filled only from a full-list reply, never from a search reply.
     */
    private String[] backupsData = new String[]{};//是否记录原始数据 是就保存原始的
    private String[] strs;//显示数据集合
    private String[] restoreData;//记录的原始数据
    private String name;
    /**
     * True from setName until the next search; while it is true, emptying the search box does not
     * restore the backup list.
     */
    private boolean isSetName = false;
    private List<BrandAll> bDataList;

    private OnBrandDrawerLayoutListener onBrandDrawerLayoutListener;

    /**
     * onConfirm carries the tapped brand name, or an empty string when the row has none, and
     * onBack is sent by the close icon.
     */
    public interface OnBrandDrawerLayoutListener {
        void onConfirm(String name);

        void onBack();

        void onRecovery();
    }

    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            switch (what) {
                // Code 10039 is the one reqBrandAll sends and 10042 the one reqBrandSearch sends;
                // both replies are parsed by jsonBrandAll, and only the first is saved as backup.
                case 10039://品牌列表
                    jsonBrandAll(result,false);
                    break;
                case 10042://品牌搜索
                    jsonBrandAll(result,true);
                    break;
                // Stores the returned timestamp in SpUtils under the key "timestamp".
                case 10001:
                    TimeStampRes timeStampRes = GsonHelper.getInstance().fromJson(result, TimeStampRes.class);
                    SpUtils.setString("timestamp", timeStampRes.getTimeStamp());
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initView because setListener attaches to the bound fields, and
        // the list request goes out only after that.
        View view = inflater.inflate(R.layout.act_brand_fragment, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        reqBrandAll();//请求参数
        return view;
    }

    @Override
    public void initView(View view) {
        characterParser = CharacterParser.getInstance();// 实例化汉字转拼音类
        pinyinComparator = new PinyinComparator();
        setListener();//设置监听
        // The hint shows and the list stays hidden until a reply with result 200 arrives; any
        // other reply leaves it that way.
        isLoadSuccess(false);//默认显示空布局
    }

    @OnClick({R.id.brand_image_btn1, R.id.brand_delete, R.id.brand_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.brand_image_btn1://关闭
                onBrandDrawerLayoutListener.onBack();
                break;
            case R.id.brand_delete://删除输入框
                brandEdit.setText("");
                break;
            case R.id.brand_search://搜索
                searchJudge();
                break;
        }
    }

    //设置监听
    private void setListener() {
        brandEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            //搜索监听
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key on the soft keyboard runs the same check as the search button;
                // returning true consumes that action, and every other action returns false so it
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchJudge();//搜索判断
                    return true;
                }
                return false;
            }
        });

        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if (s == null || s.length() == 0) {
                    return;
                }
                // myAdapter stays null until the first successful list reply, so letters touched
                // before that are ignored.
                if (myAdapter == null) {
                    return;
                }
                int position = myAdapter.getPositionForSection(s.charAt(0));
                // getPositionForSection returns -1 when no row has that letter, and the list then
                // stays where it is.
                if (position != -1) {
                    listview.setSelection(position);
                }
            }
        });

        //ListView的点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (myAdapter == null) {
                    return;
                }
                String name = ((SortModel) myAdapter.getItem(position)).getName();
                // A null or empty name is sent as "", so the host never receives null.
                if (name == null || "".equals(name)) {
                    onBrandDrawerLayoutListener.onConfirm("");
                } else {
                    onBrandDrawerLayoutListener.onConfirm(name);
                }
            }
        });

        //输入框清空时还原原始数据
        brandEdit.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框为空的时候,显示原始数据
                if ("".equals(s.toString())) {
                    //有原始数据进行还原
                    if (backupsData.length != 0 && !isSetName) {
                        resetData(backupsData);
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the trimmed text is non-empty, so text of spaces
                // alone hides it.
                if (!"".equals(brandEdit.getText().toString().trim())) {
                    brandDelete.setVisibility(View.VISIBLE);
                } else {
                    brandDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    //搜索前的判断
    private void searchJudge() {
        // Blank or whitespace-only input shows a toast and sends nothing; otherwise the keyboard
        // is hidden and the trimmed text is searched.
        if (brandEdit.getText().toString().trim().length() > 0) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(brandEdit.getWindowToken(), 0);
            reqBrandSearch(brandEdit.getText().toString().trim());//搜索
            // Cleared so that emptying the box after this search restores the backup list again.
            isSetName = false;
        } else {
            ToastUtils.showShort(mContext, "搜索内容不能为空！");
        }
    }

    //重置数据
    private void resetData(String[] date) {
        // Rows are built fresh from the given names and none is marked selected here.
        isSource = true; //设为原始数据
        SourceDateList = filledData(date);//填充好拼音后的数据集合
        Collections.sort(SourceDateList, pinyinComparator);//字母排序
        myAdapter = new SortAdapter(getActivity(), SourceDateList);
        listview.setAdapter(myAdapter);
    }

    //根据输入框中的值来过滤数据并更新ListView
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            /*原始数据*/
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        if (filterDateList.size() == 0) {
            ToastUtils.showShort(mContext, "无搜索结果");
            filterDateList = SourceDateList;
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);//字母排序
        myAdapter.updateListView(filterDateList);
    }

    //品牌列表请求参数
    private void reqBrandAll() {
        // Registers callBack on the shared client before each send. The signature is computed from
        // the same random value and parameter map that are sent, and the map also supplies the
        // URL's query.
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> map = ReqParam.getInstancei().getParam_10038(0);
        String url = GKParamer.getUrl("https://api.industry.example/base/api/Information/GetBrandByParentId", map);
        String sign = GKParamer.getSignParamer(random, map);
        okHttp.getAsync(getContextActivity(), url, sign, random, 10039, true);
    }

    //品牌搜索请求参数
    private void reqBrandSearch(String query) {
        // Same steps as reqBrandAll but with the query in the parameters and code 10042, so the
        // reply counts as a search and does not overwrite backupsData.
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> map = ReqParam.getInstancei().getParam_10039(query);
        String url = GKParamer.getUrl("https://api.industry.example/base/api/Information/GetBrandSearch", map);
        String sign = GKParamer.getSignParamer(random, map);
        okHttp.getAsync(getContextActivity(), url, sign, random, 10042, true);
    }

    //数据处理
    private void jsonBrandAll(String result,boolean isSearch) {
        BrandAllRes brandAllRes = GsonHelper.getInstance().fromJson(result, BrandAllRes.class);
        // Replies whose result is not 200 are ignored, and the list and hint keep their current
        // state.
        if (brandAllRes.getResult() == 200) {
            bDataList = brandAllRes.getData();
            // strs and restoreData hold the same names in server order; restoreData becomes
            // backupsData only for a full-list reply.
            strs = new String[bDataList.size()];
            restoreData = new String[bDataList.size()];
            for (int i = 0; i < bDataList.size(); i++) {
                strs[i] = bDataList.get(i).getBrandName();
                restoreData[i] = bDataList.get(i).getBrandName();
            }

            SourceDateList = filledData(strs);
            for (int i = 0; i < SourceDateList.size(); i++) {
                // Marks every row whose name equals the name from setName, so the current choice
                // stays highlighted in a new list or search result; duplicate names are all
                // marked.
                if (getName().equals(SourceDateList.get(i).getName())) {
                    SourceDateList.get(i).setSelect(true);
                } else {
                    SourceDateList.get(i).setSelect(false);
                }
            }
            // Sorting after marking keeps each flag with its row; the adapter is then recreated
            // rather than updated in place.
            Collections.sort(SourceDateList, pinyinComparator);//字母排序
            myAdapter = new SortAdapter(getActivity(), SourceDateList);
            listview.setAdapter(myAdapter);
            isLoadSuccess(true);
            if (!isSearch) {
                backupsData = restoreData;//第一次初始化数据保存数据
            }
        }
    }

    /**
     * 为ListView填充数据
     */
    private List<SortModel> filledData(String[] date) {
        // Returns an empty list for a null or empty array. Otherwise each name becomes a row whose
        // section letter is the upper-cased first letter of its pinyin from CharacterParser, or
        // "#" when that letter is not A to Z; for example, if getSelling returns "ganggou" the row
        // goes under "G".
        List<SortModel> mSortList = new ArrayList<>();
        mSortList.clear();
        if (date != null && date.length > 0) {
            for (int i = 0; i < date.length; i++) {
                SortModel sortModel = new SortModel();
                sortModel.setName(date[i]);

                // A brand without a name is left out; the brands after it are still filled.
                if (date[i] == null || "".equals(date[i])) {
                    continue;
                }
                String pinyin = characterParser.getSelling(date[i]);
                // One exact pinyin spelling is swapped before the letter is taken, so rows with
                // that spelling are filed under "H" rather than "Z".
                if (pinyin.equals("zuozuo")) {
                    pinyin = "hongquan";
                }
                // pinyin must be non-empty here, or substring throws.
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }
                mSortList.add(sortModel);
            }
            return mSortList;
        }

        return mSortList;
    }

    /**
     * 设置选中的品牌名称
     */
    public void setName(String name) {
        // Stores the selected name. Once a full list has been saved, it also rebuilds the rows
        // from backupsData with that name marked, replacing any search result on screen; before
        // then the marking happens later in jsonBrandAll.
        this.name = name;
        if (backupsData.length != 0) {
            isSource = true;//设为原始数据
            SourceDateList = filledData(backupsData);//填充好拼音后的数据集合
            for (int i = 0; i < SourceDateList.size(); i++) {
                if (getName().equals(SourceDateList.get(i).getName())) {
                    SourceDateList.get(i).setSelect(true);
                } else {
                    SourceDateList.get(i).setSelect(false);
                }
            }
            Collections.sort(SourceDateList, pinyinComparator);//字母排序
            myAdapter = new SortAdapter(getActivity(), SourceDateList);
            listview.setAdapter(myAdapter);
            isSetName = true;
            // isSetName is set before the box is cleared, so the text watcher's empty-text branch
            // does not rebuild the list without the marked row.
            brandEdit.setText("");
        }
    }

    /**
     * 获取选中的品牌名称
     */
    public String getName() {
        return name;
    }

    public void setOnBrandDrawerLayoutListener(OnBrandDrawerLayoutListener onBrandDrawerLayoutListener) {
        this.onBrandDrawerLayoutListener = onBrandDrawerLayoutListener;
    }

    /**
     * true shows the list and hides the hint, and false does the reverse, so exactly one of the
     * two is visible.
     */
    private void isLoadSuccess(boolean is) {
        if (is) {
            brandHint.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        } else {
            brandHint.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        }
    }
}
