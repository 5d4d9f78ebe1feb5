/*
 * Searches product series by text and opens the details screen for a tapped result. Typing in the
 * field or pressing the keyboard's search key calls reqSearchSeries, which signs a request and
 * sends it with marker 10065. The shared callBack matches that marker, parses a SearchSeriesRes
 * and hands it to initData, which fills the list or shows the no-result tip. A 407 result asks for
 * a new timestamp instead, which comes back under marker 10001 and is stored under the "timestamp"
 * key. The search box switches between a centered idle look and a left-aligned editing look
 * through the click handler and the keyboard-close listener.
 */
package galvavo.com.gkw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.SearchSeriesPopWindowAdapter;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.SearchSeriesDetails;
import galvavo.com.gkw.model.SearchSeriesRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.LogUtils;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.view.SoftKeyboardStateHelper;

import java.util.List;
import java.util.Map;

/**
 * 搜索系列界面
 */
public class ActSearchSeries extends BaseActivity {
    @BindView(R.id.series_edittext)
    EditText editText;
    @BindView(R.id.series_lien)
    View seriesLien;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.search_series_layout)
    LinearLayout searchSeriesLayout;
    @BindView(R.id.series_listview)
    ListView listview;
    @BindView(R.id.series_tip)
    TextView seriesTip;
    /**
     * Created with no list in initView and filled later by initData; item clicks read from it, so
     * the list cannot be tapped usefully until results have been set here.
     */
    private SearchSeriesPopWindowAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search_series);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(getString(R.string.select_series));
    }

    @Override
    public void initView() {
        setSoftKeyboardStateHelperListener();
        // Idle look with a centered hint; onClick and onSoftKeyboardClosed switch between this
        // look and the left-aligned editing look.
        editText.setHint("请输入搜索内容");
        editText.setGravity(Gravity.CENTER);
        editText.addTextChangedListener(myTextWatcher);
        editText.setOnEditorActionListener(onEditorActionListener);
        myAdapter = new SearchSeriesPopWindowAdapter(mContext, null);
        listview.setAdapter(myAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.v("=================onItemClick===========");
                // No header view is added to this list, so the click position is used directly as
                // the adapter position.
                SearchSeriesDetails item = (SearchSeriesDetails) myAdapter.getItem(position);
                Intent intent = new Intent(ActSearchSeries.this, ActHotBrandDetails.class);
                intent.putExtra("PRODUCTS_ID", item.getProductsId());
                startActivity(intent);
            }
        });
    }

    /**
     * Sends a search after every edit that leaves non-empty text, so each keystroke issues its own
     * request; the text is sent untrimmed, unlike on the search-key path.
     */
    private TextWatcher myTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String name = s.toString();
            // Clearing the field, as the cancel button does with setText(""), also lands here and
            // is skipped, so no empty search is sent.
            if (!"".equals(name) && name != null) {
                LogUtils.v("=============afterTextChanged============");
                reqSearchSeries(name);
            }
        }
    };
    /**
     * Handles the keyboard's search key: the trimmed text is sent only when it is non-blank, and
     * only then is true returned to mark the action consumed; any other action or blank text
     * returns false so the default handling runs.
     */
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String trim = editText.getText().toString().trim();
                if (trim != null && !"".equals(trim)) {
                    LogUtils.v("=============onEditorActionListener============");
                    reqSearchSeries(trim);
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Tapping the field switches to the editing look (left-aligned hint, divider hidden, cancel
     * shown); cancel restores the idle look, hides the no-result tip, clears the text and calls
     * isEjectKeyboard(false).
     */
    @OnClick({R.id.series_edittext, R.id.cancel_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.series_edittext:
                editText.setHint("搜索");
                editText.setGravity(Gravity.LEFT | Gravity.CENTER);
                seriesLien.setVisibility(View.GONE);
                cancelBtn.setVisibility(View.VISIBLE);
                break;
            case R.id.cancel_btn:
                editText.setHint("请输入搜索内容");
                editText.setGravity(Gravity.CENTER);
                seriesLien.setVisibility(View.VISIBLE);
                cancelBtn.setVisibility(View.GONE);
                seriesTip.setVisibility(View.GONE);
                editText.setText("");
                isEjectKeyboard(false);
                break;
        }
    }

    /**
     * 切换键盘打开和关闭状态
     *
     * @param isOpen 是否弹出键盘
     */
    private void isEjectKeyboard(boolean isOpen) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isOpen) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 软键盘状态监听
     */
    private void setSoftKeyboardStateHelperListener() {
        // Watches searchSeriesLayout for the soft keyboard opening and closing; the open event
        // only logs, and only the close event changes views.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(searchSeriesLayout);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                LogUtils.v("==================键盘打开==================");
            }

            @Override
            public void onSoftKeyboardClosed() {
                // On close the divider returns and cancel hides; the centered hint is restored
                // only when the field is empty, so a typed query keeps its left alignment.
                seriesLien.setVisibility(View.VISIBLE);
                cancelBtn.setVisibility(View.GONE);
                Editable text = editText.getText();
                LogUtils.v("==================键盘关闭==================" + text);
                if (text == null || "".equals(text.toString())) {
                    editText.setHint("请输入搜索内容");
                    editText.setGravity(Gravity.CENTER);
                }
            }
        });
    }

    /**
     * Shared by every request this screen sends: the marker passed to getAsync selects the branch,
     * so a new request type needs its own case here. Failures are ignored, leaving the views as
     * they were.
     */
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String data, int netWorkMarker) {
            switch (netWorkMarker) {
                case 10001:
                    TimeStampRes timeStampRes = GsonHelper.getInstance().fromJson(data, TimeStampRes.class);
                    // The timestamp is only stored; the search is not sent again from here, so new
                    // results come from the next edit or search key.
                    SpUtils.setString("timestamp", timeStampRes.getTimeStamp());
                    break;
                case 10065:
                    SearchSeriesRes searchSeriesRes = GsonHelper.getInstance().fromJson(data, SearchSeriesRes.class);
                    initData(searchSeriesRes);
                    break;
            }
        }

        @Override
        public void onFailureError(String msg, int netWorkMarker) {
        }
    };

    private void reqSearchSeries(String text) {
        // Points okHttp at this screen's callBack before each send, so the reply reaches the
        // marker switch above.
        okHttp.setCallBackResponse(callBack);
        OkHttpClientManager.isCoexist = true;
        String random = GKParamer.getRandom();
        // The query text goes into one parameter map, which feeds both the URL and the signature
        // built with the same random value.
        Map<String, Object> param = ReqParam.getInstancei().getParam_10055(text);
        String url = GKParamer.getUrl("https://api.vendor.example/base/api/Select/GetProductBrandsList", param);
        String sign = GKParamer.getSignParamer(random, param);
        LogUtils.v("==============搜系列============" + url);
        // 10065 is the marker echoed back to onResponseSuccess, where it selects the branch that
        // calls initData.
        OkHttpClientManager.getAsync(this, url, sign, random, 10065, true);
    }

    /**
     * 初始化返回的数据
     *
     * @param searchSeriesRes
     */
    private void initData(SearchSeriesRes searchSeriesRes) {
        // A null response, or a result other than 200 or 407, changes nothing. With 200, a null
        // data list also changes nothing, an empty one shows the tip and hides the list, and a
        // non-empty one replaces the adapter's list and shows it.
        if (searchSeriesRes != null) {
            if (searchSeriesRes.getResult() == 200) {
                List<SearchSeriesDetails> data = searchSeriesRes.getData();
                if (data != null) {
                    if (data.size() == 0) {
                        seriesTip.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                    } else {
                        myAdapter.setList(data);
                        seriesTip.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                    }
                }
            } else if (searchSeriesRes.getResult() == 407) {
                // 407 triggers a timestamp request whose reply, marker 10001, is handled by the
                // same callBack.
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(this, okHttp);
            }
        }
    }

}
