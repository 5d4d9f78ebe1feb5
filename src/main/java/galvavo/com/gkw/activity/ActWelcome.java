/*
 * Launch splash screen that decides where the app goes next. Users flagged by isFirstStart are
 * sent to the guide page. Otherwise a push bundle goes straight to ActMain, and without one the
 * permission utility runs and its callback calls initView. initView requests a server timestamp
 * (request code 10001) when the network is up. The shared callBack stores that timestamp and opens
 * ActAdvertisement if a non-empty "advert" preference exists, or ActMain if not. With no network,
 * a dialog sends the user to Wi-Fi settings and ends the process.
 */
package galvavo.com.gkw.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.Advert;
import galvavo.com.gkw.model.AdvertRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.ChannelUtil;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.HintDialog2;
import galvavo.com.gkw.utils.JurisdictionUtil;
import galvavo.com.gkw.utils.NetworkUtil;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 启动页闪屏界面
 **/
public class ActWelcome extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        //初始化渠道信息
        ChannelUtil.storageChannelInfo(null);
        setContentView(R.layout.act_welcome);
        ButterKnife.bind(this);


        //判断是否是第一次启动,若不是第一次启动,但是有推送消息传递过来，那么直接进入主界面
        if (!isFirstStart()) {
            Bundle bundle = getIntent().getBundleExtra("push_bundle");
            if (bundle != null) {
                Intent intent = new Intent(ActWelcome.this, ActMain.class);
                // The incoming bundle is read under "push_bundle" but forwarded under the
                // different key "pushBundle".
                intent.putExtra("pushBundle",bundle);
                startActivity(intent);
                finish();
            } else {
                // The listener is registered before onlyCode2 runs so that it is in place when the
                // permission result arrives.
                JurisdictionUtil.getInstance().setOnJurisdictionListener(listener);
                JurisdictionUtil.getInstance().onlyCode2(this);
            }

        }
    }

    @Override
    public void initView() {
        // Reached through the permission listener rather than from onCreate.
        if (NetworkUtil.isNetworkConnected(GkApplication.getContext())) {
            okHttp.setCallBackResponse(callBack);
            // Sent with an empty sign and random; request code 10001 routes the response to
            // timeResult.
            okHttp.getAsync(this, "https://api.portal.example/base/api/Utility/GetTimeStampObj","",
                    "",10001,false);
        } else {
            final HintDialog2 myDialog = new HintDialog2(this);
            myDialog.setMessage(getString(R.string.no_network));
            myDialog.show();
            myDialog.setOnHintDialogListener(new HintDialog2.OnHintDialogListener2(){
                @Override
                public void confirm() {
                    startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                    myDialog.dismiss();
                    // The process exits right after opening Wi-Fi settings, so the user must
                    // relaunch the app once the network is enabled.
                    System.exit(0);
                }
            });
        }
    }




    /***
     * 请求广告数据
     */
    private void reqAdvertisement() {
        okHttp.setCallBackResponse(callBack);
        // The random value and the signature come from the same parameter map that builds the URL,
        // with banner type 1; request code 10035 routes the reply to the advert branch of
        // callBack.
        String mRandom = GKParamer.getRandom();
        int mBannerType = 1;
        Map<String, Object> mMap = ReqParam.getInstancei().getParam_10035(mBannerType);
        String mUrl = GKParamer.getUrl("https://api.portal.example/base/api/Setting/GetStartImg", mMap);
        String mSign = GKParamer.getSignParamer(mRandom, mMap);
        okHttp.getAsync(this, mUrl, mSign, mRandom, 10035, false);
    }

    private void timeResult(String result) {
        // A body containing "!DOCTYPE" is treated as a server error page: only a toast appears and
        // no navigation happens, so the splash stays on screen.
        if (result.contains("!DOCTYPE")) {
            ToastUtils.showShort(mContext, "服务器异常");
        }else {
            TimeStampRes data = GsonHelper.getInstance().fromJson(result, TimeStampRes.class);
            SpUtils.setString("timestamp",data.getTimeStamp());

            // Chooses the next screen from a stored advert image, such as one saved by the 10035
            // branch. A null or empty value goes to ActMain.
            if (SpUtils.getString("advert") == null || "".equals(SpUtils.getString("advert"))) {
                toActivity(ActMain.class, true);
            } else {
                toActivity(ActAdvertisement.class, true);
            }
        }
    }

    /**
     * 网络请求回调
     */
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            // The request code picks the parser; responses with any other code are ignored.
            switch (what) {
                case 10035:
                    AdvertRes advertRes = GsonHelper.getInstance().fromJson(result, AdvertRes.class);
                    // Adverts are stored only when the result is 200 and the list is non-empty,
                    // and only entry 0 is kept; for example, with three adverts just the first
                    // image and URL are saved.
                    if (advertRes.getResult() == 200){
                        List<Advert> ad = advertRes.getData();
                        if (ad != null && ad.size() != 0){
                            SpUtils.setString("advert", ad.get(0).getImage());
                            SpUtils.setString("advert_url",ad.get(0).getUrl());
                            toActivity(ActAdvertisement.class,true);
                        }else {
                            toActivity(ActMain.class,true);
                        }
                    }else {
                        toActivity(ActMain.class,true);
                    }
                    break;
                case 10001:
                    timeResult(result);
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {
            // Failures for either request only show a toast and never navigate, so the splash
            // screen remains.
            ToastUtils.showLong(mContext, getString(R.string.internal_error));
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("欢迎页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("欢迎页");
    }

    /**
     * 判断是否是第一次启动，是则跳转到引导页
     */
    private boolean isFirstStart() {
        // 读取SharedPreferences中需要的数据
        boolean isFirstIn = SpUtils.getBoolean("isFirstStart", false);

        // Returns true when the stored "isFirstStart" flag is false or absent, which is the
        // default, and starts the guide page in that case.
        if (!isFirstIn) {
            // 跳转到引导页
            toActivity(ActGuidePage.class, true);
            return true;
        }
        return false;
    }

    /**
     * 权限工具回调接口
     */
    private JurisdictionUtil.OnJurisdictionListener listener = new JurisdictionUtil.OnJurisdictionListener() {
        @Override
        public void onAgree(boolean isAgreeJurisdiction) {
            // Records the permission answer and then calls initView whether it is true or false.
            SpUtils.setBoolean("isAgree",isAgreeJurisdiction);
            initView();
        }
    };
}
