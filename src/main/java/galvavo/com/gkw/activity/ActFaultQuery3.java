/*
 * Shows the details of one fault code. onCreate reads the record id and name from the launching
 * intent and requests the record asynchronously. The shared callBack parses the JSON reply into
 * fautQueryResults and fills the five text views. The title bar's right button shares a link built
 * from the same id, and the submit view opens the help form ActFaultQuery4. fautQueryResults stays
 * null until a reply is parsed, and both initViews and shaer depend on it.
 */
package galvavo.com.gkw.activity;

import android.os.Bundle;
import android.view.View;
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
import galvavo.com.gkw.view.ShareView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActFaultQuery3 extends BaseActivity {


    @BindView(R.id.brand)
    TextView brand;
    @BindView(R.id.series)
    TextView series;
    @BindView(R.id.fault_code)
    TextView fault_code;
    @BindView(R.id.phenomenon)
    TextView phenomenon;
    @BindView(R.id.reason_solve)
    TextView reason_solve;
    private FautQueryResults fautQueryResults;

    /**
     * Used only to label the analytics page start and end events; it comes from the intent and is
     * null if the extra is missing.
     */
    private String name="";
    private int ID = 0;
    /**
     * The share link is this prefix followed by ID; for example, id 42 gives the prefix with 42
     * appended.
     */
    private String shareUrl = "http://wx.app.example/errorcode/detail.aspx?id=";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fault_query3);
        ButterKnife.bind(this);
        // Falls back to 1 when the intent has no id extra, so in that case the screen loads record
        // 1.
        ID = getIntent().getIntExtra("id", 1);
         name = getIntent().getStringExtra("name");
        reqFaultCode(ID);
        initTitleBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("故障码查询详情:"+name);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("故障码查询详情:"+name);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(getString(R.string.fault_query2));
        titleRightButton.setImageDrawable(getResources().getDrawable(R.drawable.share_btn));
        titleRightButton.setVisibility(View.VISIBLE);
        titleRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                shaer();
            }
        });
    }

    private void initViews() {
        brand.setText(fautQueryResults.getBrandName());
        series.setText(fautQueryResults.getProducts());
        fault_code.setText(fautQueryResults.getErrorcode());
        phenomenon.setText(fautQueryResults.getErrortype());
        reason_solve.setText(fautQueryResults.getSolution());
    }

    @OnClick(R.id.query_submit)
    public void onClick() {
        //提交寻求帮助
        toActivity(ActFaultQuery4.class);
    }

    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            // what carries the request code that reqFaultCode passed to getAsync; any other code
            // is ignored.
            switch (what) {
                case 10056:
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = new JSONArray(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Gson g = new Gson();
                    // Every element is parsed into the same field, so when there are several
                    // records the last one that parses wins. An element that fails to parse is
                    // logged and skipped, which leaves the earlier value in place.
                    if (jsonArray != null && jsonArray.length() != 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
                                fautQueryResults = g.fromJson(jsonObj.toString(), FautQueryResults.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // A malformed reply or an empty array leaves fautQueryResults null and the
                    // views unchanged.
                    if (fautQueryResults != null) {
                        initViews();
                    }
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {

        }
    };

    private void reqFaultCode(int ID) {
        // The callback is set on the shared okHttp client before the request, because replies
        // arrive through it and are dispatched by the code 10056.
        okHttp.setCallBackResponse(callBack);
        String timestamp = GKParamer.getRandom();
        String url = "http://wx.app.example/interface/BrandErrorCode_Encode.ashx?id=" + ID + "&tp=info";
        OkHttpClientManager.getAsync(this, url, "", timestamp, 10056, true);
    }

    private void shaer() {
        // Sharing before the details arrive does nothing, because the share title and description
        // come from the loaded record.
        if (fautQueryResults == null) {
            return;
        }
        String shareName =  fautQueryResults.getBrandName()+
                "【故障码:"+fautQueryResults.getErrorcode()+
                "】 From 工控宝-您身边的工控百宝箱";
        ShareView.shareView(ActFaultQuery3.this, shareUrl + ID, shareName,  fautQueryResults.getErrortype(), "", umShareListener);
    }

}
