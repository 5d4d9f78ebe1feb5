/*
 * Shows the product models waiting for a price inquiry, lets the user tick rows one by one or all
 * at once, and sends the ticked model IDs to the server either to delete them or to submit them as
 * an inquiry with the memo typed in the text box. Every request is routed through the shared
 * okHttp client to the single callBack, which dispatches on the request code: 10074 fills the
 * list, 10075 and 10076 store the returned uid and reload, and 10001 stores a fresh timestamp and
 * reloads. A 407 result in any reply asks for a new timestamp first. Selection is kept in step in
 * three places: each item's select flag, plus the static isSelected map and hasSelected list on
 * WaitPriceFragmentAdapter.
 */
package galvavo.com.gkw.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.WaitPriceFragmentAdapter;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.model.DeleteModelInquiryRes;
import galvavo.com.gkw.model.GetModelInquiryRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.LogUtils;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.view.MyListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WaitPriceFragment extends BaseFragment {
    @BindView(R.id.price_edittext)
    EditText myEdittext;
    @BindView(R.id.price_inquiry_listview)
    MyListView listview;
    @BindView(R.id.price_checkbox)
    CheckBox checkbox;
    @BindView(R.id.price_imageview1)
    ImageView imageview1;

    /**
     * Created with a null list in initView and filled by setList once the server reply arrives.
     */
    private WaitPriceFragmentAdapter myAdapter;
    /**
     * Replaced wholesale by the server list in setData; selectAll, cancelAll and getModelID all
     * walk it, so before the first reply they do nothing.
     */
    List<GetModelInquiryRes.DataBean.ProductModelListBean> dataList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_wait_price_fragment, container, false);
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    /**
     * The list is fetched here each time the fragment becomes visible; onCreateView does not
     * request it, so this and the reloads after a delete, inquiry or timestamp refresh are the
     * only loads.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            reqProductDetailsByParamValue();
        }
    }

    private void initView() {
        // The watcher only warns once the memo reaches 200 characters; it does not cut the text.
        myEdittext.addTextChangedListener(textWatcher);

        myAdapter = new WaitPriceFragmentAdapter(mContext,null);
        listview.setAdapter(myAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row's own view is passed on because its tag holds the adapter's
                // ViewHolder with the row checkbox.
                GetModelInquiryRes.DataBean.ProductModelListBean detailsItem = (GetModelInquiryRes.DataBean.ProductModelListBean) myAdapter.getItem(position);
                editCollectionSelected(detailsItem,position,view);
                LogUtils.v("==========detailsItem=====" + detailsItem);
            }
        });

        // Ticking the header box selects every row and unticking clears them all, whatever was
        // selected before.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    selectAll();
                }else {
                    cancelAll();
                }
            }
        });
    }

    /**
     * Delete and inquiry both build their ID list from getModelID and stop with a toast when
     * nothing is ticked; inquiry is sent only when isLogin() is true.
     */
    @OnClick({R.id.price_delete, R.id.price_continue_add, R.id.price_inquiry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.price_delete://删除
                reqDeleteWaitProductModelInquiry();
                break;
            case R.id.price_continue_add://继续添加
                finishActivity();
                break;
            case R.id.price_inquiry://询价
                if (isLogin()) {
                    reqAddInquiry();
                }
                break;
        }
    }

    //获取列表
    private void reqProductDetailsByParamValue() {
        // The uid saved by setData2 after a delete or inquiry is read back here, so the list query
        // uses the server's latest value; a missing value is sent as an empty string.
        String uid = SpUtils.getString("model_uid");

        if ("".equals(uid) || uid == null) {
            uid = "";
        }
        // The callback is set again before each request so the reply reaches this fragment's
        // callBack.
        okHttp.setCallBackResponse(callBack);
        String nonce = GKParamer.getRandom();
        // Page 1 with page size 1000, so the whole waiting list comes back in a single page.
        Map<String, Object> param = ReqParam.getInstancei().getParam_10062(uid,1,1000);
        String url = GKParamer.getUrl("https://api.vendor.example/base/api/Select/GetWaitProductModelInquiryList", param);
        // The signature is computed from the same nonce and parameter map that go into the URL,
        // and both are sent with the request.
        String sign = GKParamer.getSignParamer(nonce, param);
        // Request code 10074 makes callBack hand the reply to setData.
        okHttp.getAsync(getMyActivity(),url, sign, nonce, 10074, true);
    }

    //删除
    private void reqDeleteWaitProductModelInquiry() {
        String uid = SpUtils.getString("model_uid");
        if ("".equals(uid) || uid == null) {
            uid = "";
        }
        // Comma-separated IDs of the ticked items, e.g. "12,15"; an empty result means nothing is
        // selected.
        String modelids = getModelID();

        if("".equals(modelids)||modelids==null){
            ToastUtils.showToastLong(BaseFragment.mContext, "请选择要删除的型号");
            return;
        }
        okHttp.setCallBackResponse(callBack);
        String nonce = GKParamer.getRandom();
        Map<String, Object> param = ReqParam.getInstancei().getParam_10063(uid,modelids);
        String url = GKParamer.getUrl("https://api.vendor.example/base/api/Select/DeleteWaitProductModelInquiry", param);
        String sign = GKParamer.getSignParamer(nonce, param);
        // Code 10075 routes the reply to setData2 with type 1, which shows the delete toast.
        okHttp.getAsync(getMyActivity(),url, sign, nonce, 10075, true);
    }

    //添加询价
    private void reqAddInquiry() {
        String uid = SpUtils.getString("model_uid");
        if ("".equals(uid) || uid == null) {
            uid = "";
        }
        String modelids = getModelID();
        // The trimmed memo may be empty; it is sent as it stands.
        String memo = myEdittext.getText().toString().trim();

        if("".equals(modelids)||modelids==null){
            ToastUtils.showToastLong(BaseFragment.mContext, "请选择要询价的型号");
            return;
        }

        okHttp.setCallBackResponse(callBack);
        String nonce = GKParamer.getRandom();
        Map<String, Object> param = ReqParam.getInstancei().getParam_10064(uid,modelids,memo);
        String url = GKParamer.getUrl("https://api.vendor.example/base/api/Select/AddProductModelInquiry", param);
        String sign = GKParamer.getSignParamer(nonce, param);
        // Code 10076 routes the reply to setData2 with type 2, which shows the inquiry toast.
        okHttp.getAsync(getMyActivity(),url, sign, nonce, 10076, true);
    }

    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onFailureError(String data, int what) {

        }

        @Override
        public void onResponseSuccess(String data, int what) {
            switch (what) {
                // This is the reply to the timestamp request made on a 407; after storing it the
                // list is reloaded, even when the 407 came from a delete or inquiry.
                case 10001://获取timestamp
                    TimeStampRes tRes = GsonHelper.getInstance().fromJson(data, TimeStampRes.class);
                    SpUtils.setString("timestamp", tRes.getTimeStamp());//存储timestamp
                    reqProductDetailsByParamValue();
                    break;
                case 10074:
                    GetModelInquiryRes modelInquiryRes = GsonHelper.getInstance().fromJson(data, GetModelInquiryRes.class);
                    setData(modelInquiryRes);
                    break;
                case 10075:
                    DeleteModelInquiryRes deleteRes = GsonHelper.getInstance().fromJson(data, DeleteModelInquiryRes.class);
                    setData2(deleteRes,1);
                    break;
                case 10076:
                    DeleteModelInquiryRes deleteRes2 = GsonHelper.getInstance().fromJson(data, DeleteModelInquiryRes.class);
                    setData2(deleteRes2,2);
                    break;
            }
        }
    };

    /**
     * Result 200 swaps in the server list and shows it, or shows the empty image when the list has
     * no rows; 407 asks for a timestamp; other results change nothing on screen.
     */
    private void setData(GetModelInquiryRes modelInquiryRes) {
        if (modelInquiryRes != null) {
            int result = modelInquiryRes.getResult();
            if (result == 200) {
                GetModelInquiryRes.DataBean data = modelInquiryRes.getData();
                dataList = data.getProductModelList();
                if (dataList.size() > 0) {
                    myAdapter.setList(dataList);
                    imageview1.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                } else {
                    imageview1.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                }
            } else if (result == 407) {
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(getMyActivity(),okHttp);
            }

        }
    }

    /**
     * On 200 the reply data is a uid string, which is saved as model_uid and used by the next list
     * query; type 1 shows the delete toast and type 2 the inquiry toast.
     */
    private void setData2(DeleteModelInquiryRes deleteRes,int type) {
        if (deleteRes != null) {
            int result = deleteRes.getResult();
            if (result == 200) {
                String uid = deleteRes.getData();

                // The static selection state is keyed by row position, so it is cleared before the
                // reload to stop old positions ticking rows of the new list.
                clearList();

                SpUtils.setString("model_uid", uid);

                reqProductDetailsByParamValue();
                if(type==1){
                    ToastUtils.showToastShort(mContext,"删除成功!");
                }else if(type==2){
                    ToastUtils.showToastShort(mContext,"询价成功!");
                }

            } else if (result == 407) {
                okHttp.setCallBackResponse(callBack);
                GKParamer.reqTimestamp(getMyActivity(),okHttp);
            }
        }
    }


    /**
     * afterTextChanged measures temp, the sequence saved in beforeTextChanged, and shows the
     * max-length toast once its length is 200 or more; for example, 200 shows the toast and 199
     * does not.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private CharSequence temp;

        private int number;

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        public void afterTextChanged(Editable s) {
            if (temp != null) {
                number =  0;
                number += temp.length();
                if (200 == number || number > 200) {
                    ToastUtils.showShort(mContext, R.string.max_length);
                }
            }
        }
    };

    /**
     * Set by the host; every request and timestamp refresh here passes this activity to the
     * client.
     */
    private Activity myActivity;
    public void setMyActivity(Activity myActivity) {
        this.myActivity = myActivity;
    }
    public Activity getMyActivity() {
        return myActivity;
    }
    /**
     * Flips the row checkbox, then copies its new state into isSelected for this position and into
     * the item's select flag, which is what getModelID reads.
     */
    private void editCollectionSelected(GetModelInquiryRes.DataBean.ProductModelListBean detailsItem, int position, View view) {
        WaitPriceFragmentAdapter.ViewHolder holder = (WaitPriceFragmentAdapter.ViewHolder) view.getTag();
        holder.check_box.toggle();
        WaitPriceFragmentAdapter.isSelected.put(position, holder.check_box.isChecked());
        detailsItem.setSelect(holder.check_box.isChecked());

        if (WaitPriceFragmentAdapter.hasSelected.contains(position)) {
            // Integer.valueOf makes this call remove(Object), dropping the position value rather
            // than the entry at that index.
            WaitPriceFragmentAdapter.hasSelected.remove(Integer.valueOf(position));
        } else {
            WaitPriceFragmentAdapter.hasSelected.add(position);
        }

        for(int i=0;i<dataList.size();i++){
            if(dataList.get(i).isSelect()){
            }
        }
    }

    //全选
    public void selectAll(){
        for(int i=0;i<dataList.size();i++){
            WaitPriceFragmentAdapter.isSelected.put(i, true);
            WaitPriceFragmentAdapter.hasSelected.add(i);
            dataList.get(i).setSelect(true);

            myAdapter.notifyDataSetChanged();
        }
    }

    //取消全选
    public void cancelAll(){
        for(int i=0;i<dataList.size();i++){
            WaitPriceFragmentAdapter.isSelected.put(i, false);
            WaitPriceFragmentAdapter.hasSelected.clear();
            dataList.get(i).setSelect(false);

            myAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The selection collections are static on the adapter and outlive this fragment, so they are
     * emptied when it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearList();
    }
    private void clearList(){
        WaitPriceFragmentAdapter.hasSelected.clear();
        if (WaitPriceFragmentAdapter.isSelected != null)
            WaitPriceFragmentAdapter.isSelected.clear();
    }

    // 选中型号的ID，以逗号分隔
    private String getModelID(){
        String modelids = "";
        for(int i=0;i<dataList.size();i++){

            if(dataList.get(i).isSelect()){
                if(modelids.isEmpty()){
                    modelids += dataList.get(i).getModelID();
                }else {
                    modelids += "," + dataList.get(i).getModelID();
                }
            }
        }
        return modelids;
    }

    /**
     * Walks GkApplication.actList from the end and finishes every open activity whose class name
     * matches one of the three listed; all other activities stay open.
     */
    private void finishActivity(){
        for (int i = GkApplication.actList.size() - 1; i >= 0; i--) {
            if ("galvavo.com.gkw.activity.ActHotBrandDetails".equals(GkApplication.actList
                    .get(i).getClass().getName()) ||
                    "galvavo.com.gkw.activity.ActEnquiryPrice".equals(GkApplication.actList.get(i).getClass().getName())||
                    "galvavo.com.gkw.activity.ActSearchSeries".equals(GkApplication.actList.get(i).getClass().getName()) ) {
                GkApplication.actList.get(i).finish();
            }
        }
    }
}
