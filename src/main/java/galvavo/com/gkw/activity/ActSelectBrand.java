/*
 * Lets the user pick a brand, either from a grid of hot brands or from a letter-indexed list of
 * all brands, then stores the choice and returns to ActBrandScreen. onCreate sends two requests at
 * once, with markers 10059 and 10061, and the shared callBack parses each reply and passes it to
 * initData for the grid or initData2 for the list. A reply with result 407 asks for a new
 * timestamp, and the 10001 reply stores it and sends both requests again. The grid sits in a
 * header view above the list, so list positions are offset by the header, and the side bar jumps
 * the list to the first brand of a touched letter.
 */
package galvavo.com.gkw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.HotBrandAdapter;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.AllBrandResult1;
import galvavo.com.gkw.model.AllBrandResult2;
import galvavo.com.gkw.model.HotBrandBodyResult;
import galvavo.com.gkw.model.HotBrandResult;
import galvavo.com.gkw.model.SelectBrandResult;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.view.MyGridView;
import galvavo.com.gkw.view.sortListView.CharacterParser;
import galvavo.com.gkw.view.sortListView.PinyinComparator;
import galvavo.com.gkw.view.sortListView.SideBar;
import galvavo.com.gkw.view.sortListView.SortAdapter3;
import galvavo.com.gkw.view.sortListView.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/*
*  选择品牌界面
* */
public class ActSelectBrand extends BaseActivity {
    @BindView(R.id.brand_listview)
    ListView brandListview;
    @BindView(R.id.brand_dialog)
    TextView brandDialog;
    @BindView(R.id.brand_hint)
    TextView brandHint;
    @BindView(R.id.brand_sidrbar)
    SideBar brandSidrbar;
    /**
     * Lives in the inflated header rather than the activity layout, so initView finds it by hand
     * instead of binding it.
     */
    private MyGridView myGridView;
    private HotBrandAdapter myGridAdapter;

    /**
     * Stays null until the full brand list arrives; the side bar listener checks for this, so
     * touches before then do nothing.
     */
    private SortAdapter3 myListAdapter;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_selection_brand_fragment);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        reqHotBrand();
        reqAllBrand();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(getString(R.string.select_brand));
    }

    @Override
    public void initView() {
        // The header holding the hot-brand grid takes list position 0, which both the side bar
        // jump and the list click handler account for.
        View headview = View.inflate(this, R.layout.act_brand_head, null);
        myGridView = (MyGridView) headview.findViewById(R.id.brand_gridview);
        brandListview.addHeaderView(headview);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        brandSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (s != null && s.length() != 0) {
                    if (myListAdapter != null) {
                        //该字母首次出现的位置
                        int position = myListAdapter.getPositionForSection(s.charAt(0));
                        // A position of -1 skips the jump. Adapter positions leave out the header,
                        // so the header count is added: with one header and the letter first at
                        // adapter position 5, the list selects row 6.
                        if (position != -1) {
                            brandListview.setSelection(position + brandListview.getHeaderViewsCount());
                        }
                    }
                }
            }
        });
        setItemListener();
    }

    /**
     * Shared by both brand requests and the timestamp request; the marker given to getAsync picks
     * the branch. Failures are ignored, so a failed request leaves its view empty.
     */
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String data, int netWorkMarker) {
            switch (netWorkMarker) {
                case 10001:
                    TimeStampRes timeStampRes = GsonHelper.getInstance().fromJson(data, TimeStampRes.class);
                    SpUtils.setString("timestamp", timeStampRes.getTimeStamp());
                    // After a new timestamp both the hot-brand and the full-list requests are
                    // repeated.
                    reqHotBrand();
                    reqAllBrand();
                    break;
                case 10059:
                    HotBrandResult hotBrandResult = GsonHelper.getInstance().fromJson(data, HotBrandResult.class);
                    initData(hotBrandResult);
                    break;
                case 10061:
                    SelectBrandResult brandResult = GsonHelper.getInstance().fromJson(data, SelectBrandResult.class);
                    initData2(brandResult);
                    break;
            }
        }

        @Override
        public void onFailureError(String msg, int netWorkMarker) {
        }
    };

    /* 请求热门品牌  */
    private void reqHotBrand() {
        // Points okHttp at callBack before sending, so the 10059 reply reaches initData.
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        // The hot-brand parameters are built from the value 6, and the same map feeds both the URL
        // and the signature.
        Map<String, Object> param = ReqParam.getInstancei().getParam_10052(6);
        String url = GKParamer.getUrl("https://api.vendor.example/base/api/Brand/GetHotBrandList", param);
        String sign = GKParamer.getSignParamer(random, param);
        OkHttpClientManager.getAsync(this, url, sign, random, 10059, true);
    }

    /* 请求全部品牌 */
    private void reqAllBrand() {
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        // The all-brand request has no parameters, so both the URL and the signature are built
        // from null.
        String url = GKParamer.getUrl("https://api.vendor.example/base/api/Brand/GetLetterBrandList", null);
        String sign = GKParamer.getSignParamer(random, null);
        OkHttpClientManager.getAsync(this, url, sign, random, 10061, true);
    }

    //初始化返回的热门品牌数据
    private void initData(HotBrandResult hotBrandResult) {
        // The grid adapter is replaced only for result 200 with a non-empty list. A null reply,
        // empty data or any other code leaves the grid as it was, and 407 asks for a new
        // timestamp.
        if (hotBrandResult != null) {
            if (hotBrandResult.getResult() == 200) {
                List<HotBrandBodyResult> data = hotBrandResult.getData();
                if (data != null && data.size() > 0) {
                    myGridAdapter = new HotBrandAdapter(mContext, data);
                    myGridView.setAdapter(myGridAdapter);
                }
            } else if (hotBrandResult.getResult() == 407) {
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(this, okHttp);
            }
        }
    }

    // 初始化返回的全部品牌
    private void initData2(SelectBrandResult brandResult) {
        if (brandResult != null) {
            // The reply holds AllBrandResult1 groups; their inner lists are joined in order into
            // one flat list and then sorted again by letter, so the original grouping is not kept.
            List<AllBrandResult2> dataList = new ArrayList<AllBrandResult2>();
            if (brandResult.getResult() == 200) {
                List<AllBrandResult1> list = brandResult.getData();
                // Null or empty data returns early and keeps any earlier list adapter in place.
                if (list == null || list.size() == 0) return;
                dataList.clear();
                for (int i = 0; i < list.size(); i++) {
                    dataList.addAll(list.get(i).getList());
                }
                List<SortModel> SourceDateList = filledData(dataList);
                // Sorting keeps entries with the same sort letter next to each other, which the
                // side bar's first-position lookup depends on.
                Collections.sort(SourceDateList, pinyinComparator);
                myListAdapter = new SortAdapter3(mContext, SourceDateList);
                brandListview.setAdapter(myListAdapter);
            } else if (brandResult.getResult() == 407) {
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(this, okHttp);
            }
        }
    }

    /**
     * 为ListView填充数据
     *
     * @param date
     * @return
     */
    private List<SortModel> filledData(List<AllBrandResult2> date) {
        // Builds one SortModel per brand, copying its name, id, product count and url, and takes
        // the index letter from the first character of the name's pinyin.
        List<SortModel> mSortList = new ArrayList<SortModel>();
        mSortList.clear();
        if (date != null && date.size() > 0) {
            for (int i = 0; i < date.size(); i++) {
                SortModel sortModel = new SortModel();
                String name = date.get(i).getBrandName();
                sortModel.setBrand_Name(name);
                sortModel.setBrandId(date.get(i).getBrandId());
                sortModel.setProductCount(date.get(i).getProductCount());
                sortModel.setUrl(date.get(i).getUrl());
                // A brand with a null or empty name is left out of the result.
                if (name == null || "".equals(name)) continue;
                //汉字转换成拼音
                String pinyin = characterParser.getSelling(name);
                // Two names get a fixed pinyin before the letter is taken, which files them under
                // P and Q in place of what getSelling returns.
                if (pinyin.contains("peiledianzi")) pinyin = "pei";
                if (pinyin.contains("zuosheng")) pinyin = "qisheng";
                // Only the first pinyin character counts: pinyin "baidu" gives "B", while one
                // starting with "3" fails the A–Z test and is filed under "#".
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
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

    private void setItemListener() {
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid has its own adapter with no header, so the click position is used as it
                // is.
                HotBrandBodyResult brandBodyResult = (HotBrandBodyResult) myGridAdapter.getItem(position);
                SpUtils.setInt("brand_id", brandBodyResult.getBrandID());
                SpUtils.setString("brand_name", brandBodyResult.getBrandName());
                finishActivity();
            }
        });
        brandListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 减去列表头部占用的位置
                SortModel sortModel = (SortModel) myListAdapter.getItem(position - 1);
                // The list model keeps the id as a string, so it is parsed to an int here; a
                // non-numeric id throws NumberFormatException.
                SpUtils.setInt("brand_id", Integer.parseInt(sortModel.getBrandId()));
                SpUtils.setString("brand_name", sortModel.getBrand_Name());
                finishActivity();
            }
        });
    }

    /**
     * Finishes every ActBrandScreen found in GkApplication.actList, walking from the last entry
     * back, then opens ActBrandScreen again through toActivity.
     */
    private void finishActivity() {
        for (int i = GkApplication.actList.size() - 1; i >= 0; i--) {
            if ("galvavo.com.gkw.activity.ActBrandScreen".equals(GkApplication.actList.get(i).getClass().getName())) {
                GkApplication.actList.get(i).finish();
            }
        }
        toActivity(ActBrandScreen.class, true);
    }
}
