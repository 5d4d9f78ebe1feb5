/*
 * Runs a search screen: the keyboard's search key or a tapped history entry sends a paged keyword
 * request, and its results replace the history/hot panel with a list that supports pull-to-refresh
 * and load-more. Search history is one comma-joined preference string, oldest first: initRecord
 * reads it and shows it newest first, saveRecord rewrites it after each successful search, and the
 * delete listener rewrites it without one title. Both requests register the same callback before
 * sending, and replies are routed by request code: 10043 search, 10044 hot list, 10001 timestamp.
 * pageIndex and isRefreshLoad are set before each search request and read when its reply arrives.
 */
package galvavo.com.gkw.activity;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.InformHeadLinesAdapter;
import galvavo.com.gkw.adapter.SearchHotspotAdapter;
import galvavo.com.gkw.adapter.SearchRecordAdapter;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.HeadLinesDetails;
import galvavo.com.gkw.model.HeadLinesRes;
import galvavo.com.gkw.model.Hotspot;
import galvavo.com.gkw.model.HotspotRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.view.MyListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Describe:全局搜索页面
 */

public class ActSearch extends BaseActivity {

    @BindView(R.id.searcch_edit)
    EditText searcchEdit;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    @BindView(R.id.search_cancel)
    TextView searchCancel;
    @BindView(R.id.search_record)
    MyListView listview1;
    @BindView(R.id.search_see_all)
    TextView searchSeeAll;
    @BindView(R.id.search_hot_listview)
    MyListView listview2;
    @BindView(R.id.search_listview)
    ListView listView3;


    @BindView(R.id.search_scroll)
    ScrollView searchScroll;
    @BindView(R.id.search_no_result)
    LinearLayout searchNoResult;
    @BindView(R.id.coll_refresh)
    MaterialRefreshLayout refresh;

    /**
     * 1-based page sent with each search; reset to 1 for a new search or pull-to-refresh, raised
     * on load-more, and compared with 1 in searchResult to tell an empty first page from an
     * exhausted list.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Read in searchResult: 1 replaces the result list, any other value appends to it.
     */
    private int isRefreshLoad = 1;//默认为1(下拉刷新),2为(上拉加载)


    private SearchRecordAdapter myAdapter1;
    private SearchHotspotAdapter myAdapter2;
    private InformHeadLinesAdapter myAdapter3;

    /**
     * Full history, newest first after initRecord; the lists handed to myAdapter1 are often copies
     * of its first entries, while onDelSearchRecord and seeAllRecord read this full list.
     */
    private List<Hotspot> recordList = new ArrayList<>();

    /**
     * Decides what a tap on search_see_all does in seeAllRecord: expand the history, or clear it.
     */
    private boolean isSeeAllRecord = true;//true-"显示全部搜索记录",false-"清除搜索记录";默认为true

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search);
        // Binding must happen before initView and initRecord, which use the bound views;
        // initRecord also needs myAdapter1, so initView must run first.
        ButterKnife.bind(this);
        initView();
        initRecord();
        reqHotspot();
    }

    @Override
    public void initView() {
        refresh.setMaterialRefreshListener(refreshListener);
        myAdapter1 = new SearchRecordAdapter(mContext, recordList);
        listview1.setAdapter(myAdapter1);
        listview1.setOnItemClickListener(onItemClickListener1);
        myAdapter1.setOnDelSearchRecordListener(listener);
        // The hot and result adapters start with null lists and are filled later through setList
        // or setAllList.
        myAdapter2 = new SearchHotspotAdapter(mContext, null);
        listview2.setAdapter(myAdapter2);
        listview2.setOnItemClickListener(onItemClickListener2);
        myAdapter3 = new InformHeadLinesAdapter(mContext, null);
        listView3.setAdapter(myAdapter3);
        listView3.setOnItemClickListener(onItemClickListener3);
        setListener();
    }

    @OnClick({R.id.search_delete, R.id.search_cancel, R.id.search_see_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_delete://删除按钮
                // Clearing the text also fires onTextChanged, which reloads the history again and
                // brings the history panel back in place of the results.
                initRecord();
                searcchEdit.setText("");
                searchNoResult.setVisibility(View.GONE);
                break;
            case R.id.search_cancel://取消
                finish();
                break;
            case R.id.search_see_all:
                seeAllRecord();
                break;
        }
    }

    private void setListener() {
        searcchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSearch = false;
                // Returning true only for the search action consumes it; every other editor action
                // is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断搜索方式
                    searchJudge();
                    isSearch = true;
                }
                return isSearch;
            }
        });
        searcchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs only when the field becomes empty: the results are hidden and the freshly
                // reloaded history panel is shown again.
                if ("".equals(s.toString())) {
                    initRecord();
                    searchScroll.setVisibility(View.VISIBLE);
                    listView3.setVisibility(View.GONE);
                    searchNoResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses trimmed text, so a field holding only spaces keeps the delete icon hidden.
                if (!"".equals(searcchEdit.getText().toString().trim())) {
                    searchDelete.setVisibility(View.VISIBLE);
                } else {
                    searchDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 判断搜索方式
     */
    private void searchJudge() {
        // Whitespace-only input is rejected with a toast; the trimmed text becomes the query, and
        // saveRecord later reads the same trimmed text as the history entry.
        if (searcchEdit.getText().toString().trim().length() > 0) {
            //隐藏虚拟盘
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(searcchEdit.getWindowToken(), 0);
            // A new search always restarts at page 1 in replace mode, dropping any earlier
            // load-more position.
            pageIndex = 1;
            isRefreshLoad = 1;
            reqSearch(searcchEdit.getText().toString().trim());
        } else {
            ToastUtils.showShort(mContext, "搜索内容不能为空！");
        }
    }

    /**
     * 搜索分页列表数据
     */
    private void reqSearch(String search) {
        // The callback is set before each request, so this screen's handler receives the reply
        // tagged 10043.
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> map = ReqParam.getInstancei().getParam_10040(pageIndex, pageSize, search);
        String url = GKParamer.getUrl("https://api.company.example/base/api/Search/SearchByKey", map);
        String param = GKParamer.getSignParamer(random, map);
        okHttp.getAsync(ActSearch.this, url, param, random, 10043, true);
    }

    /**
     * 每天热点搜索
     */
    private void reqHotspot() {
        // Same request pattern as reqSearch; the reply is tagged 10044 and fills the hot list.
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> map = ReqParam.getInstancei().getParam_10041(7);
        String url = GKParamer.getUrl("https://api.company.example/base/api/Search/NearHot", map);
        String param = GKParamer.getSignParamer(random, map);
        okHttp.getAsync(ActSearch.this, url, param, random, 10044, true);
    }


    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            // Runs for every reply, whichever request it answers, so any refresh or load-more
            // spinner is stopped even by a hot-list or timestamp reply.
            stopRefreshLoad();
            switch (what) {
                case 10001://时间戳
                    // Reply to the timestamp request sent from searchResult when the server
                    // answers 407; the value is only stored, and the search is not repeated here.
                    SpUtils.setString("timestamp", GsonHelper.getInstance().fromJson(result, TimeStampRes.class).getTimeStamp());
                    break;
                case 10043://搜索列表
                    // The term is saved before the reply is parsed, so it joins the history even
                    // when the server reports no hits or a non-200 code.
                    saveRecord();
                    searchResult(result);
                    break;
                case 10044://每天热点搜索
                    hotspotResult(result);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {
            stopRefreshLoad();
        }
    };


    /**
     * 分页结果
     */
    private void searchResult(String result) {
        // The result list replaces the history panel before parsing; if the reply is null or not
        // 200, the history panel stays hidden.
        searchScroll.setVisibility(View.GONE);
        listView3.setVisibility(View.VISIBLE);
        HeadLinesRes headLinesRes = GsonHelper.getInstance().fromJson(result, HeadLinesRes.class);
        if (headLinesRes != null) {
            if (headLinesRes.getResult() == 200) {
                List<HeadLinesDetails> dataList = headLinesRes.getData();
                // An empty first page shows the no-result view; an empty later page keeps the
                // current list, turns load-more off and shows a toast.
                if (dataList.size() == 0 && pageIndex == 1) {
                    ToastUtils.showLong(mContext, "未查询到结果");
                    listView3.setVisibility(View.GONE);
                    searchNoResult.setVisibility(View.VISIBLE);
                } else {
                    searchNoResult.setVisibility(View.GONE);
                }
                if (dataList.size() == 0 && pageIndex != 1) {
                    refresh.setLoadMore(false);
                    ToastUtils.showShort(mContext, R.string.no_more);
                } else {
                    // Replace on refresh or a new search, append on load-more.
                    if (isRefreshLoad == 1) {
                        myAdapter3.setList(dataList);
                    } else {
                        myAdapter3.setAllList(dataList);
                    }
                    // With pageSize 20, a first page of 12 items turns load-more off, while a full
                    // first page or any non-empty later page turns it on, so the end of a long
                    // list is found only when a later page comes back empty.
                    if (dataList.size() != pageSize && pageIndex == 1) {
                        refresh.setLoadMore(false);
                    } else {
                        refresh.setLoadMore(true);
                    }
                }
            } else if (headLinesRes.getResult() == 407) {
                // The callback is registered again so the timestamp reply (code 10001) reaches
                // this screen's handler.
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(ActSearch.this, okHttp);
            }
        }
    }

    /**
     * 热点结果
     */
    private void hotspotResult(String result) {
        HotspotRes hotspotRes = GsonHelper.getInstance().fromJson(result, HotspotRes.class);
        // Only a 200 reply fills the hot list; any other code leaves it as it was.
        if (hotspotRes.getResult() == 200) {
            myAdapter2.setList(hotspotRes.getData());
        }
    }

    private void stopRefreshLoad() {
        // All three finish calls run, so the layout stops whichever spinner, refresh or load-more,
        // is running.
        refresh.finishRefreshing();
        refresh.finishRefresh();
        refresh.finishRefreshLoadMore();
    }

    /**
     * 搜索历史(初始化)
     */
    private void initRecord() {
        // Example: a stored "a,,b,c" becomes "a,b,c", splits into a, b, c and is reversed to c, b,
        // a, newest first. The leading comma is stripped because split would otherwise produce an
        // empty first entry.
        String record = SpUtils.getSearchString("record");
        recordList.clear();
        if (record != null && !"".equals(record)) {
            listview1.setVisibility(View.VISIBLE);
            searchSeeAll.setVisibility(View.VISIBLE);
            if (record.contains(",,")) {
                record = record.replaceAll(",,", ",");
            }
            if (record.startsWith(",")) {
                record = record.substring(1);
            }
            String[] split = record.split(",");
            for (int i = 0; i < split.length; i++) {
                Hotspot h = new Hotspot();
                h.setTitle(split[i]);
                recordList.add(h);
            }
            Collections.reverse(recordList);
        } else {
            searchSeeAll.setVisibility(View.GONE);
            listview1.setVisibility(View.GONE);
        }
        List<Hotspot> recordList2 = new ArrayList<>();
        // With more than three entries, copies of the three newest are shown and the button goes
        // back to its "see all" state; with three or fewer, the whole list is shown and the button
        // state is left unchanged.
        if (recordList.size() > 3) {
            for (int i = 0; i < 3; i++) {
                Hotspot h = new Hotspot();
                h.setTitle(recordList.get(i).getTitle());
                recordList2.add(h);
            }
            myAdapter1.setList(recordList2);
            searchSeeAll.setText(getString(R.string.all_search_record));
            isSeeAllRecord = true;
            listview1.setVisibility(View.VISIBLE);
        } else {
            myAdapter1.setList(recordList);
        }
    }

    /**
     * 保存搜索记录
     */
    private void saveRecord() {
        // Example: with "a,b,c" stored, a search for "b" writes "a,c,b", so the term is removed
        // wherever it was and appended as the newest entry. If only "b" was stored, the result is
        // ",b", and initRecord strips the leading comma. The stored string has no length cap; only
        // the display is capped.
        List<Hotspot> hotspots = new ArrayList<>();
        String textSearch = searcchEdit.getText().toString().trim();
        String record = SpUtils.getSearchString("record");//取出以逗号隔开的字符串
        String result = "";
        if (record != null && !"".equals(record)) {
            String[] split = record.split(",");
            for (int i = 0; i < split.length; i++) {
                Hotspot h = new Hotspot();
                h.setTitle(split[i]);
                hotspots.add(h);
            }
            for (int i = 0; i < hotspots.size(); i++) {
                if (!textSearch.equals(hotspots.get(i).getTitle())) {
                    if ("".equals(result)) {
                        result = hotspots.get(i).getTitle();
                    } else {
                        result += "," + hotspots.get(i).getTitle();
                    }
                }
            }
        }
        if (record != null && !"".equals(record)) {
            result += "," + textSearch;
            SpUtils.setSearchString("record", result);
        } else {
            SpUtils.setSearchString("record", textSearch);
        }
    }

    /**
     * 显示所有搜索记录/清除搜索记录
     */
    private void seeAllRecord() {
        // The first tap shows up to the ten newest entries and turns the button into "clear"; the
        // next tap erases all stored history. With three or fewer entries, it only shows a toast
        // and the state stays the same.
        if (isSeeAllRecord) {
            if (recordList.size() > 3) {
                if (recordList.size() > 10) {
                    List<Hotspot> recordList3 = new ArrayList<>();
                    for (int i = 0; i < 10; i++) {
                        Hotspot h = new Hotspot();
                        h.setTitle(recordList.get(i).getTitle());
                        recordList3.add(h);
                    }
                    myAdapter1.setList(recordList3);
                    searchSeeAll.setText(getString(R.string.clear_record));
                    isSeeAllRecord = false;
                    listview1.setVisibility(View.VISIBLE);
                } else {
                    myAdapter1.setList(recordList);
                    searchSeeAll.setText(getString(R.string.clear_record));
                    isSeeAllRecord = false;
                    listview1.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtils.showLong(mContext, getString(R.string.no_more_record));
            }
        } else {
            // Clears the stored history. recordList is emptied and handed to the adapter so the
            // list goes blank, and the button is hidden.
            SpUtils.searchClear();
            recordList.clear();
            myAdapter1.setList(recordList);
            searchSeeAll.setVisibility(View.GONE);
        }
    }


    private AdapterView.OnItemClickListener onItemClickListener1 =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Hotspot hotspot = (Hotspot) myAdapter1.getItem(position);
                    // Filling the field fires the text watcher; the text is non-empty, so it only
                    // shows the delete icon before the search runs.
                    searcchEdit.setText(hotspot.getTitle());
                    searchJudge();
                }
            };

    private AdapterView.OnItemClickListener onItemClickListener2 =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Hotspot hotspot = (Hotspot) myAdapter2.getItem(position);
                    // Table types 1 to 4 each open their own detail screen, passing the id and
                    // type; any other type does nothing.
                    if (hotspot.getTableType() == 1) {
                        Intent intent1 = new Intent(ActSearch.this, ActNewsDetails.class);
                        intent1.putExtra("ID", hotspot.getId());
                        intent1.putExtra("TABLE_TYPE", hotspot.getTableType());
                        startActivity(intent1);
                    } else if (hotspot.getTableType() == 2) {
                        Intent intent1 = new Intent(ActSearch.this, ActVideoDeiails.class);
                        intent1.putExtra("ID", hotspot.getId());
                        intent1.putExtra("TABLE_TYPE", hotspot.getTableType());
                        startActivity(intent1);
                    } else if (hotspot.getTableType() == 3) {
                        Intent intent1 = new Intent(ActSearch.this, ActHeadLinesDetails.class);
                        intent1.putExtra("ID", hotspot.getId());
                        intent1.putExtra("TABLE_TYPE", hotspot.getTableType());
                        startActivity(intent1);
                    } else if (hotspot.getTableType() == 4) {
                        Intent intent1 = new Intent(ActSearch.this, ActDownloadDetaills.class);
                        intent1.putExtra("ID", hotspot.getId());
                        intent1.putExtra("TABLE_TYPE", hotspot.getTableType());
                        startActivity(intent1);
                    }
                }
            };

    private AdapterView.OnItemClickListener onItemClickListener3 =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    HeadLinesDetails hotspot = (HeadLinesDetails) myAdapter3.getItem(position);
                    // Result rows use the same type-to-screen mapping as the hot list.
                    if (hotspot.getTableType() == 1) {
                        Intent intent1 = new Intent(ActSearch.this, ActNewsDetails.class);
                        intent1.putExtra("ID", hotspot.getId());
                        intent1.putExtra("TABLE_TYPE", hotspot.getTableType());
                        startActivity(intent1);
                    } else if (hotspot.getTableType() == 2) {
                        Intent intent1 = new Intent(ActSearch.this, ActVideoDeiails.class);
                        intent1.putExtra("ID", hotspot.getId());
                        intent1.putExtra("TABLE_TYPE", hotspot.getTableType());
                        startActivity(intent1);
                    } else if (hotspot.getTableType() == 3) {
                        Intent intent1 = new Intent(ActSearch.this, ActHeadLinesDetails.class);
                        intent1.putExtra("ID", hotspot.getId());
                        intent1.putExtra("TABLE_TYPE", hotspot.getTableType());
                        startActivity(intent1);
                    } else if (hotspot.getTableType() == 4) {
                        Intent intent1 = new Intent(ActSearch.this, ActDownloadDetaills.class);
                        intent1.putExtra("ID", hotspot.getId());
                        intent1.putExtra("TABLE_TYPE", hotspot.getTableType());
                        startActivity(intent1);
                    }
                }
            };


    private MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            //重新设置成第一页(下拉刷新)
            pageIndex = 1;
            isRefreshLoad = 1;
            // Searches again with whatever text the field holds now, which may differ from the
            // text that produced the results on screen.
            reqSearch(searcchEdit.getText().toString().trim());
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            // The page number is raised before the request, and the reply is appended because
            // isRefreshLoad is 2.
            pageIndex = pageIndex + 1;
            isRefreshLoad = 2;
            reqSearch(searcchEdit.getText().toString().trim());
        }
    };


    private SearchRecordAdapter.OnDelSearchRecordListener listener = new SearchRecordAdapter.OnDelSearchRecordListener() {
        @Override
        public void onDelSearchRecord(String title) {
            String result = "";
            // recordList is newest first, so walking it backwards stores the entries oldest first
            // again. Example: c, b, a with "b" deleted writes "a,c". Every entry equal to the
            // title is dropped, and if none remain an empty string is stored and initRecord hides
            // the history.
            if (recordList.size() != 0) {
                //recordList is newest-first; store oldest-first as saveRecord does
                for (int i = recordList.size() - 1; i >= 0; i--) {
                    if (!title.equals(recordList.get(i).getTitle())) {
                        if ("".equals(result)) {
                            result = recordList.get(i).getTitle();
                        } else {
                            result = result + "," + recordList.get(i).getTitle();
                        }
                    }
                }
                SpUtils.setSearchString("record", result);
                initRecord();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking starts here and ends in onPause, so the two calls stay paired
        // across the screen's lifecycle.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("全局搜索");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("全局搜索");
    }

}
