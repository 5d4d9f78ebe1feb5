/*
 * Shows two grids of industry names, OEM industries and downstream industries, lets the user pick
 * one, and reports the pick through OnIndustryDrawerLayoutListener. onCreateView sends the
 * industry request and builds both adapters. The shared callback routes the response to
 * jsonIndustryAll, which splits the items by industry type into oemList and userList and marks the
 * one matching name. Grid taps, setName and the reset button all update the select flags and the
 * shared details field, which holds the current choice, and confirm passes that choice's name to
 * the listener. The two tab buttons switch which grid is visible through isOpenLine.
 */
package galvavo.com.gkw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.IndustryGridAdapter1;
import galvavo.com.gkw.adapter.IndustryGridAdapter2;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.model.IndustryAll;
import galvavo.com.gkw.model.IndustryAllRes;
import galvavo.com.gkw.model.IndustryRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IndustryFragment extends BaseFragment {

    @BindView(R.id.product_image_btn2)
    ImageView       productImageBtn;
    @BindView(R.id.industry_lin1)
    View            industryLin1;
    @BindView(R.id.industry_oem_btn)
    LinearLayout    industryOemBtn;
    @BindView(R.id.industry_lin2)
    View            industryLin2;
    @BindView(R.id.industry_last)
    LinearLayout    industryLast;
    @BindView(R.id.product_gridview)
    GridView        gridView1;
    @BindView(R.id.industry_reset)
    Button          industryReset;
    @BindView(R.id.industry_confirm)
    Button          industryConfirm;
    @BindView(R.id.product_gridview2)
    GridView        gridView2;
    @BindView(R.id.industry_text1)
    TextView        industryText1;
    @BindView(R.id.industry_text2)
    TextView        industryText2;
    @BindView(R.id.industry_hint)
    TextView        industryHint;

    private List<IndustryRes> oemList = new ArrayList<>();           //OEM行业的list
    private List<IndustryRes> userList = new ArrayList<>();          //下游行业的list
    /**
     * The chosen industry, written by both grid listeners, reset, setName and jsonIndustryAll;
     * null means nothing is chosen.
     */
    private IndustryRes details;
    private IndustryGridAdapter1 myAdapter1;
    private IndustryGridAdapter2 myAdapter2;
    /**
     * Industry name to preselect; it is set through setName and matched against item names
     * whenever the lists are filled.
     */
    private String name;


    /**
     * Must be set through setOnIndustryDrawerLayoutListener before the back, reset or confirm
     * buttons are pressed, since onClick calls it directly.
     */
    private OnIndustryDrawerLayoutListener onIndustryDrawerLayoutListener;

    /**
     * Makes the tapped OEM item the only marked one: every flag in myAdapter1 is cleared, then the
     * item at position i is set. Flags in myAdapter2 are cleared too, so a choice in the other
     * grid is dropped. Tapping position 2 of four items leaves flags false, false, true, false.
     */
    private AdapterView.OnItemClickListener itemClickListener =new  AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            details= (IndustryRes) myAdapter1.getItem(i);
            for (int j = 0; j < myAdapter1.iList.size(); j++) {
                myAdapter1.iList.get(j).setSelect(false);
            }
            myAdapter1.iList.get(i).setSelect(true);
            myAdapter1.notifyDataSetChanged();

            for (int j = 0; j < myAdapter2.iList.size(); j++) {
                myAdapter2.iList.get(j).setSelect(false);
            }
        }
    };

    /**
     * Mirror of itemClickListener for the downstream grid: it marks the tapped item in myAdapter2,
     * clears every flag in myAdapter1, and makes details the downstream item.
     */
    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            details= (IndustryRes) myAdapter2.getItem(i);
            for (int j = 0; j < myAdapter2.iList.size(); j++) {
                myAdapter2.iList.get(j).setSelect(false);
            }
            myAdapter2.iList.get(i).setSelect(true);
            myAdapter2.notifyDataSetChanged();

            for (int j = 0; j < myAdapter1.iList.size(); j++) {
                myAdapter1.iList.get(j).setSelect(false);
            }
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_industry_fragment, container, false);
        // Binding has to happen before initView, which sets adapters and listeners on the bound
        // grids.
        ButterKnife.bind(this, view);
        // jsonIndustryAll fills myAdapter1 and myAdapter2, which initView creates next, so the
        // response must be handled only after initView has run.
        reqIndustryAll();     //获取行业
        initView(view);
        return view;
    }

    @Override
    public void initView(View view) {
        myAdapter1 = new IndustryGridAdapter1(mContext);
        gridView1.setAdapter(myAdapter1);
        gridView1.setOnItemClickListener(itemClickListener);

        myAdapter2 = new IndustryGridAdapter2(mContext);
        gridView2.setAdapter(myAdapter2);
        gridView2.setOnItemClickListener(itemClickListener2);

        // Starts with the hint shown and the OEM grid hidden until jsonIndustryAll has loaded at
        // least one OEM item.
        isLoadSuccess(false);
    }



    @OnClick({R.id.product_image_btn2, R.id.industry_oem_btn, R.id.industry_last,    //返回键
            R.id.industry_reset, R.id.industry_confirm
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.product_image_btn2:
                onIndustryDrawerLayoutListener.onBack();
                break;
            case R.id.industry_oem_btn:
                // Shows the OEM grid and reloads its adapter from oemList.
                isOpenLine(1);
                myAdapter1.setList(oemList);
                break;
            case R.id.industry_last:
                isOpenLine(2);
                myAdapter2.setList(userList);
                break;
            case R.id.industry_reset:
                // Clears every mark in both grids and also clears details, so a confirm right
                // after a reset sends an empty name.
                onIndustryDrawerLayoutListener.onRecovery();
                for (int j = 0; j < myAdapter1.iList.size(); j++) {
                    myAdapter1.iList.get(j).setSelect(false);
                }
                myAdapter1.notifyDataSetChanged();

                for (int j = 0; j < myAdapter2.iList.size(); j++) {
                    myAdapter2.iList.get(j).setSelect(false);
                }
                myAdapter2.notifyDataSetChanged();
                details = null;
                break;
            case R.id.industry_confirm:
                // The listener gets the selected name, or "" when no item is selected.
                if(details!=null) {
                    onIndustryDrawerLayoutListener.onConfirm(details.getName());
                }else {
                    onIndustryDrawerLayoutListener.onConfirm("");
                }
                break;
        }
    }

    /**
     * 请求行业
     */
    private void reqIndustryAll() {
        // The callback is registered before the request is sent. The request code 10040 matches
        // the case in the callback's switch, so the response reaches jsonIndustryAll.
        okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> paramer = ReqParam.getInstancei().getParam_10038(0);
        String url = GKParamer.getUrl("https://api.industry-portal.example/base/api/Information/GetIndustry", paramer);
        // The same random value goes into both the signature and the request, so the two must match.
        String signParamer = GKParamer.getSignParamer(random, paramer);
        okHttp.getAsync(getContextActivity(), url, signParamer, random, 10040, true);
    }

    /**
     * 解析所有的行业
     */
    private void jsonIndustryAll(String json) {
        // Nothing changes unless getResult() is 200, so a failed response leaves the hint visible
        // and both lists as they were.
        IndustryAllRes industryAllRes = GsonHelper.getInstance().fromJson(json, IndustryAllRes.class);
        if (industryAllRes.getResult() == 200) {
            List<IndustryAll> list = industryAllRes.getData();
            // Both lists are cleared first, so a repeated response rebuilds them instead of
            // appending to them.
            oemList.clear();
            userList.clear();
            for (int i = 0; i < list.size(); i++) {
                // Items with industry type 1 go to oemList and every other type goes to userList,
                // so types 1, 2, 1 give two OEM items and one downstream item. Only the name is
                // copied into each new IndustryRes.
                if (list.get(i).getImodel().getIndustryType() == 1) {  //OEM行业
                    IndustryRes industryRes = new IndustryRes();
                    industryRes.setName(list.get(i).getImodel().getIndustryName());
                    oemList.add(industryRes);
                } else {  // 下游行业
                    IndustryRes industryRes = new IndustryRes();
                    industryRes.setName(list.get(i).getImodel().getIndustryName());
                    userList.add(industryRes);
                }
            }
            // Each item whose name equals getName() is marked and becomes details, and every other
            // item is unmarked. isLoadSuccess(true) runs only here, so a response that holds only
            // downstream items leaves the hint shown.
            if(oemList!=null&&oemList.size()!=0){
                for (int j = 0; j < oemList.size(); j++) {
                    if(getName().equals(oemList.get(j).getName())){
                        oemList.get(j).setSelect(true);
                    details = oemList.get(j);
                    }else {
                        oemList.get(j).setSelect(false);
                    }
                }
                myAdapter1.setList(oemList);
                isLoadSuccess(true);
            }
            // userList is matched after oemList, so if a name appears in both lists, details ends
            // up as the downstream item.
            if(userList!=null&&userList.size()!=0){
                for (int j = 0; j < userList.size(); j++) {
                    if(getName().equals(userList.get(j).getName())){
                        userList.get(j).setSelect(true);
                    details = userList.get(j);
                    }else {
                        userList.get(j).setSelect(false);
                    }
                }
                myAdapter2.setList(userList);
            }
        }
    }


    /**
     * Shared response handler, dispatched on the request code. Code 10001 stores the returned time
     * stamp under the key "timestamp", and code 10040 parses the industry list. Other codes and
     * failures change nothing.
     */
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String json, int code) {
            switch (code) {
                case 10001:
                    TimeStampRes timeStampRes = GsonHelper.getInstance().fromJson(json, TimeStampRes.class);
                    SpUtils.setString("timestamp", timeStampRes.getTimeStamp());
                    break;
                case 10040:
                    jsonIndustryAll(json);
            }
        }

        @Override
        public void onFailureError(String error, int code) {
        }
    };


    /**
     * Stores the name to preselect and applies it to any loaded lists. details is cleared first,
     * so it stays null when no item matches. Before the lists are loaded both loops are skipped,
     * and jsonIndustryAll applies the name later.
     */
    public void setName(String name) {
        this.name = name;
        details = null;
        if(oemList!=null&&oemList.size()!=0){
            for (int j = 0; j < oemList.size(); j++) {
                if(getName().equals(oemList.get(j).getName())){
                    oemList.get(j).setSelect(true);
                    details = oemList.get(j);
                }else {
                    oemList.get(j).setSelect(false);
                }
            }
            myAdapter1.setList(oemList);
        }
        if(userList!=null&&userList.size()!=0){
            for (int j = 0; j < userList.size(); j++) {
                if(getName().equals(userList.get(j).getName())){
                    userList.get(j).setSelect(true);
                    details = userList.get(j);
                }else {
                    userList.get(j).setSelect(false);
                }
            }
            myAdapter2.setList(userList);
        }
    }

    public String getName() {
        return name;
    }

    /**
     * 选择内容的显示与隐藏
     *
     * @param type
     */
    private void isOpenLine(int type) {
        // Type 1 shows the OEM underline, a blue OEM label and the OEM grid, and hides the
        // downstream ones. Type 2 does the reverse, and any other value changes nothing.
        if (type == 1) {
            industryLin1.setVisibility(View.VISIBLE);
            industryText1.setTextColor(ContextCompat.getColor(mContext, R.color.blue_bg));
            industryLin2.setVisibility(View.GONE);
            industryText2.setTextColor(ContextCompat.getColor(mContext, R.color.black2));
            gridView1.setVisibility(View.VISIBLE);
            gridView2.setVisibility(View.GONE);
        } else if (type == 2) {
            industryLin1.setVisibility(View.GONE);
            industryText1.setTextColor(ContextCompat.getColor(mContext, R.color.black2));
            industryLin2.setVisibility(View.VISIBLE);
            industryText2.setTextColor(ContextCompat.getColor(mContext, R.color.blue_bg));
            gridView1.setVisibility(View.GONE);
            gridView2.setVisibility(View.VISIBLE);
        }
    }


    public void setOnIndustryDrawerLayoutListener(OnIndustryDrawerLayoutListener onIndustryDrawerLayoutListener) {
        this.onIndustryDrawerLayoutListener = onIndustryDrawerLayoutListener;
    }

    /**
     * Callbacks to the host: onBack comes from the back image, onRecovery from reset, and
     * onConfirm from confirm with the chosen name.
     */
    public interface  OnIndustryDrawerLayoutListener{
        void onBack();
        void onRecovery();
        void onConfirm(String name);
    }

    /**
     * 数据是否加载成功
     */
    private void isLoadSuccess(boolean s){
        // Only gridView1 is toggled here; gridView2 becomes visible only through isOpenLine(2).
        if(s){
            industryHint.setVisibility(View.GONE);
            gridView1.setVisibility(View.VISIBLE);
        }else {
            industryHint.setVisibility(View.VISIBLE);
            gridView1.setVisibility(View.GONE);
        }
    }
}
