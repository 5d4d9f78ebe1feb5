/*
 * Lists fault-code brands sorted by pinyin initial, with a letter side bar, and lets the user
 * search fault codes. onCreate binds the views, prepares the parser and comparator, wires the
 * listeners, then requests the full brand list. Its reply, tagged 10055, goes through setData; a
 * search reply, tagged 10057, goes through setData2. Both replace the adapter, and isSource
 * records which kind of list is shown so item clicks know which screen to open. dataList2 keeps
 * the brand list from the first load, and resetData rebuilds the sorted view from it whenever the
 * search box becomes empty.
 */
package galvavo.com.gkw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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

import com.google.gson.Gson;

import galvavo.com.gkw.R;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.SourceRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.utils.HintDialog;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.view.sortListView.CharacterParser;
import galvavo.com.gkw.view.sortListView.PinyinComparator;
import galvavo.com.gkw.view.sortListView.SideBar;
import galvavo.com.gkw.view.sortListView.SortAdapter2;
import galvavo.com.gkw.view.sortListView.SortModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActFaultQuery extends BaseActivity {

    @BindView(R.id.query_edit)
    EditText queryEdit;
    @BindView(R.id.query_search)
    TextView querySearch;
    @BindView(R.id.query_delete)
    ImageView queryDelete;
    @BindView(R.id.query_hint)
    TextView queryHint;
    @BindView(R.id.query_listview)
    ListView listview;
    @BindView(R.id.query_sidrbar)
    SideBar querySidrbar;
    @BindView(R.id.query_dialog)
    TextView queryDialog;
    /**
     * 品牌列表/查询数据列表
     */
    private boolean isSource = true;
    private int ID;
    /**
     * The brand rows after filledData and sorting, which the adapter shows while isSource is true.
     */
    private List<SortModel> SourceDateList;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private SortAdapter2 myAdapter;
    /**
     * Holds the brand rows after setData and is replaced by the search rows in setData2.
     */
    private List<SortModel> dataList = null;
    /**
     * Only setData fills this, never a search, so it stays the brand list that resetData restores.
     */
    private List<SortModel> dataList2 = null;
    /**
     * One Gson-parsed entry per search result, in reply order; an entry whose fields fail to parse
     * stays null.
     */
    private SourceRes[] sourceResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fault_query);
        ButterKnife.bind(this);
        // initView must run before reqFaultCode so that characterParser and pinyinComparator exist
        // when setData sorts the reply.
        initView();
        initTitleBar();
        reqFaultCode();
    }

    /**
     * 设置顶部
     */
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(getString(R.string.fault_query2));
    }

    /**********
     * 初始化
     **********/
    @Override
    public void initView() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        setListener();
        // The hint stays visible and the list hidden until setData receives the brand list and
        // calls isLoadSuccess(true).
        isLoadSuccess(false);
    }

    /**********
     * 点击事件
     **********/
    @OnClick({R.id.query_delete, R.id.query_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.query_delete:
                // Setting empty text also fires the TextWatcher below, which restores the brand
                // list through resetData as well.
                queryEdit.setText("");
                resetData(dataList2);
                break;
            case R.id.query_search:
                searchJudge();
                break;
        }
    }

    /**
     * 设置监听
     */
    private void setListener() {
        //文本框监听
        queryEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSearch = false;
                // Only the keyboard's search action starts a search; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchJudge();
                    isSearch = true;
                }
                return isSearch;
            }
        });
        //右侧触摸listview position到头部（用于设置）
        querySidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if (s != null && s.length() != 0 && myAdapter != null) {
                    // The row jump happens only for a non-empty letter once an adapter exists; a
                    // result of -1 leaves the list where it is.
                    int position = myAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        listview.setSelection(position);
                    }
                }

            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (myAdapter != null) {
                    // In brand mode each row carries only a name, so the click opens
                    // ActFaultQuery1 for that brand.
                    if (isSource) {
                        String brandName = ((SortModel) myAdapter.getItem(position)).getName();
                        Intent itn2 = new Intent(ActFaultQuery.this, ActFaultQuery1.class);
                        itn2.putExtra("brandName", brandName);
                        startActivity(itn2);
                    } else {
                        String brandName = ((SortModel) myAdapter.getItem(position)).getBrandName();
                        String products = ((SortModel) myAdapter.getItem(position)).getProducts();
                        String errorCode = ((SortModel) myAdapter.getItem(position)).getErrorCode();
                        int type = ((SortModel) myAdapter.getItem(position)).getType();
                        int id2 = ((SortModel) myAdapter.getItem(position)).getId();
                        // Search rows are routed by their type: 1 opens ActFaultQuery1 with the
                        // brand, 2 opens ActFaultQuery2 with brand and products, 3 opens
                        // ActFaultQuery3 with id and errorCode. Any other type does nothing.
                        switch (type) {
                            case 1:
                                Intent itn2 = new Intent(ActFaultQuery.this, ActFaultQuery1.class);
                                itn2.putExtra("brandName", brandName);
                                startActivity(itn2);
                                break;
                            case 2:
                                Intent itn3 = new Intent(ActFaultQuery.this, ActFaultQuery2.class);
                                itn3.putExtra("brandName", brandName);
                                itn3.putExtra("products", products);
                               startActivity(itn3);
                                break;
                            case 3:
                                Intent itn4 = new Intent(ActFaultQuery.this, ActFaultQuery3.class);
                                itn4.putExtra("id", id2);
                                itn4.putExtra("name", errorCode);
                               startActivity(itn4 );
                                break;
                        }
                    }
                }
            }
        });
        queryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, but only the change to an empty box rebuilds the brand
                // list, which also sets isSource back to true and shows the side bar again.
                if ("".equals(s.toString())) {
                    resetData(dataList2);//恢复EditText的时候  为原始的列表
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //根据输入的内容是否为空显示/隐藏
                if (!"".equals(queryEdit.getText().toString().trim())) {
                    queryDelete.setVisibility(View.VISIBLE);
                } else {
                    queryDelete.setVisibility(View.GONE);
                }
            }
        });

    }

    /*********************
     * 判断是否能够搜索
     ********************/
    private void searchJudge() {
        // The check uses the trimmed text, but the request below sends the text as typed, spaces
        // included.
        int length = queryEdit.getText().toString().trim().length();
        if (length > 0) {
            //强制关闭键盘
            InputMethodManager imm = (InputMethodManager) ActFaultQuery.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden before the request is sent.
            imm.hideSoftInputFromWindow(queryEdit.getWindowToken(), 0);
            //搜索
            reqFaultCodeSearch(queryEdit.getText().toString(), 1, 100000);
        } else {
            ToastUtils.showShort(mContext, "搜索内容不能为空！");
        }
    }

    /**
     * 请all数据
     */
    private void reqFaultCode() {
        // The callback is set again before each request so that the reply reaches callBack, where
        // tag 10055 routes it to setData.
        okHttp.setCallBackResponse(callBack);
        String md5Str = GKParamer.getRandom();
        //搜索列表
        String url = GKParamer.getUrl("http://wx.galvavo.com/interface/BrandErrorCode_Search.ashx", null);
        // Same endpoint as the search, called without kw, pageNum or pageSize; setData treats its
        // reply as the brand list.
        okHttp.getAsync(this, url, "", md5Str, 10055, true);
    }

    /**
     * 搜索
     *
     * @param kw       搜索关键词
     * @param pageNum  搜索显示页
     * @param pageSize 每页显示
     */
    private void reqFaultCodeSearch(String kw, int pageNum, int pageSize) {
        okHttp.setCallBackResponse(callBack);
        String md5Str = GKParamer.getRandom();
        //搜索列表
        String encodedKw;
        try {
            // Encodes the keyword for the query string, for example "ab c" becomes "ab+c" and
            // Chinese characters become %XX byte escapes. UTF-8 is a charset every Java runtime
            // must support, so the catch only wraps a checked exception.
            encodedKw = URLEncoder.encode(kw, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        // pageNum 1 with pageSize 100000 asks for the matches in a single page.
        String params = "?kw=" + encodedKw + "&pageNum=" + pageNum + "&pageSize=" + pageSize;
        String url = GKParamer.getUrl("http://wx.galvavo.com/interface/BrandErrorCode_Search.ashx" + params, null);

        // Tag 10057 makes callBack pass the reply to setData2 instead of setData.
        okHttp.getAsync(this, url, "", md5Str, 10057, true);
    }

    /**
     * 补充数据
     *
     * @param date
     */
    private List<SortModel> filledData(List<SortModel> date) {
        // Builds fresh SortModel copies holding only name, type, image URL and the index letter,
        // leaving the input rows unchanged. Null or empty input gives an empty list.
        List<SortModel> mSortList = new ArrayList<SortModel>();
        mSortList.clear();
        if (date != null && date.size() > 0) {
            for (int i = 0; i < date.size(); i++) {
                SortModel sortModel = new SortModel();
                String name = date.get(i).getName();
                sortModel.setName(name);
                sortModel.setType(date.get(i).getType());
                sortModel.setImageUrl(date.get(i).getImageUrl());
                // An item with a null or empty name is skipped, and the rest still load.
                if (name == null || "".equals(name)) {
                    continue;
                }
                // getSelling turns the name into pinyin, and its first letter decides the group.
                // Any pinyin containing "zuozuo" is replaced by "hongquan", so that name files
                // under H instead of Z.
                String pinyin = characterParser.getSelling(name);
                if (pinyin.contains("zuozuo")) {
                    pinyin = "hongquan";
                }
                // Example: a pinyin starting with "b" gives "B", which matches [A-Z]; a name
                // starting with a digit such as "3m" gives "3", which fails the pattern and goes
                // under "#".
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    //首字母大写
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
     * 恢复所有数据
     */
    private void resetData(List<SortModel> date) {
//        恢复ABC排序
        isSource = true;
        // isSource is set back first so item clicks use brand routing again. The rows are then
        // rebuilt from the given list, which every caller passes as dataList2; before the first
        // load that is null and yields an empty list.
        SourceDateList = filledData(date);
        // 根据a-z进行排序
        Collections.sort(SourceDateList, pinyinComparator);
        myAdapter = new SortAdapter2(this, SourceDateList);
        myAdapter.setSearchResult(false);
        listview.setAdapter(myAdapter);
        querySidrbar.setVisibility(View.VISIBLE);
        myAdapter.setSearchName("");

    }

    /**
     * 设置all数据
     *
     * @param result
     */
    private void setData(String result) {
        JSONArray jsonArray = null;
        try {
            // A reply that is not a JSON array is logged and dropped, leaving the hint shown.
            jsonArray = new JSONArray(result);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // An empty array leaves dataList and dataList2 as they were; before any load they are
        // null, which filledData turns into an empty list.
        if (jsonArray.length() != 0) {
            dataList = new ArrayList<SortModel>();
            dataList2 = new ArrayList<SortModel>();
            // 实例化dataList
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each row goes into both lists as the same SortModel object. A row missing
                // brandName or ImgUrl throws before it is added, so it is skipped and the loop
                // continues.
                List<SortModel> lsit = new ArrayList<SortModel>();
                SortModel sortModel = new SortModel();
                try {
                    JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
                    String brandName = jsonObj.getString("brandName");
                    sortModel.setName(brandName);
                    sortModel.setImageUrl(jsonObj.getString("ImgUrl"));
                    lsit.add(sortModel);
                    dataList.addAll(lsit);
                    dataList2.addAll(lsit);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // 根据a-z进行排序源数据
        SourceDateList = filledData(dataList);
        Collections.sort(SourceDateList, pinyinComparator);
        myAdapter = new SortAdapter2(this, SourceDateList);
        myAdapter.setSearchResult(false);
        listview.setAdapter(myAdapter);
        // Only here does the list replace the hint, so a failed parse above keeps the hint in
        // place.
        isLoadSuccess(true);
//        显示
        querySidrbar.setVisibility(View.VISIBLE);
    }

    /**
     * 设置Search 数据
     *
     * @param result
     */
    private void setData2(String result) {
        // When the reply is exactly this text, a dialog opens instead of the list changing.
        if (result.equals("没有结果！")) {
            isPrompt();
        } else {
            JSONArray jsonArrays = null;
            try {
                jsonArrays = new JSONArray(result);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            Gson g = new Gson();

            if (jsonArrays.length() != 0) {
                dataList = new ArrayList<SortModel>();
                sourceResult = new SourceRes[jsonArrays.length()];
                for (int i = 0; i < jsonArrays.length(); i++) {
                    List<SortModel> lsit = new ArrayList<SortModel>();
                    SortModel sortModel = new SortModel();
                    // Any missing field throws before the row is added, so that row is dropped and
                    // sourceResult keeps null at its index.
                    try {
                        JSONObject jsonObj = (JSONObject) jsonArrays.opt(i);
                        int id = jsonObj.getInt("id");
                        int type = jsonObj.getInt("type");
                        String brandName = jsonObj.getString("brandName");
                        String products = jsonObj.getString("products");
                        String errorCode = jsonObj.getString("errorCode");
                        sortModel.setId(id);
                        sortModel.setType(type);
                        sortModel.setBrandName(brandName);
                        sortModel.setProducts(products);
                        sortModel.setErrorCode(errorCode);
                        sortModel.setImageUrl("");
                        lsit.add(sortModel);
                        dataList.addAll(lsit);
                        // Gson maps the same JSON object onto SourceRes, which is kept alongside
                        // the row.
                        SourceRes sourceRes = g.fromJson(jsonObj.toString(), SourceRes.class);
                        sourceResult[i] = sourceRes;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // 倒序显示
            Collections.reverse(dataList);
            myAdapter = new SortAdapter2(this, dataList);
            //设置搜索结果状态
            myAdapter.setSearchResult(true);
            // In search mode the adapter gets the trimmed keyword and isSource turns false so
            // clicks route by type. The side bar is hidden because these rows carry no sort
            // letters.
            myAdapter.setSearchName(queryEdit.getText().toString().trim());
            listview.setAdapter(myAdapter);
            isSource = false;
            querySidrbar.setVisibility(View.GONE);

        }
    }

    /**
     * lsitView Visible
     *
     * @param isOpen
     */
    private void isLoadSuccess(boolean isOpen) {
        // true shows the list and hides the hint, false does the reverse, so exactly one of the
        // two is visible.
        if (isOpen) {
            queryHint.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        } else {
            queryHint.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        }
    }

    private void isPrompt() {
        // Confirm opens ActFaultQuery4 and closes the dialog; cancel only closes it, leaving the
        // current list and search text in place.
        final HintDialog myDialog = new HintDialog(ActFaultQuery.this);
        myDialog.setMessage("搜索不到相关内容，请重新输入查询或提交相关问题描述");
        myDialog.setTextOk("提交问题");
        myDialog.setTextCancel("重新查询");
        myDialog.show();
        myDialog.setOnHintDialogListener(new HintDialog.OnHintDialogListener() {
            @Override
            public void confirm() {
                //跳转到提交问题页面
                toActivity(ActFaultQuery4.class);
                myDialog.dismiss();
            }

            @Override
            public void cancel() {
                myDialog.dismiss();
            }
        });
    }

    /**
     * 回调
     * onResponseSuccess
     * onFailureError
     */
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        // Created as a field so it already exists when reqFaultCode hands it to okHttp in
        // onCreate. what is the tag that was passed to getAsync and picks the parser; unknown tags
        // are ignored.
        public void onResponseSuccess(String result, int what) {
            switch (what) {
//          品牌列表请求回调
                case 10055:
                    setData(result);
                    break;
                //查询请求回调
                case 10057:
                    setData2(result);
                    break;
            }
        }

        // A failed request leaves the screen as it is; after a failed first load the hint stays
        // visible.
        @Override
        public void onFailureError(String result, int what) {
        }
    };
}
