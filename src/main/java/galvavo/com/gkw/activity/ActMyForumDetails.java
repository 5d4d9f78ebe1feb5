/*
 * Loads the URL passed in the intent into a WebView with a progress bar, and sends the topic's
 * reply count to the server when the screen opens. Results from the page's file chooser come back
 * through onActivityResult and go either to the upload handler or to the pending callback held in
 * MyChromeViewClient. The callback handles only the timestamp response: it stores the timestamp
 * and resends the reply-count update. The TYPE extra picks the page name used for usage timing.
 */
package galvavo.com.gkw.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.view.webviewCamera.Controller;
import galvavo.com.gkw.view.webviewCamera.MyChromeViewClient;
import galvavo.com.gkw.view.webviewCamera.MyWebViewClinet;
import galvavo.com.gkw.view.webviewCamera.UploadHandler;

import java.util.Map;

public class ActMyForumDetails extends BaseActivity {
    @BindView(R.id.advert_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.adver_webview)
    WebView mWebView;
    /**
     * Comes from the TYPE extra. 1 and 2 choose the timing page names, and anything else,
     * including the default 0, skips timing.
     */
    private int type;
    private UploadHandler mUploadHandler = new UploadHandler(this);
    private int id;//回复量请求的参数Id
    private int replyCount;//回复量请求的参数replyCount
    private OkHttpClientManager.OnCallBackResponse callBack=new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            // Only the 10001 timestamp reply is handled; the update's own 10053 reply matches no
            // case here.
            switch (what){
                case 10001:
                    TimeStampRes timeStampRes= GsonHelper.getInstance().fromJson(result,TimeStampRes.class);
                    SpUtils.setString("timestamp",timeStampRes.getTimeStamp());
                    reqRefresh();//刚请求时间戳，重新发请求
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_forum_details);
        ButterKnife.bind(this);
        // initView runs first because it reads the intent extras, starts the page load and sends
        // the update.
        initView();
        initTitleBar();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }

    /**
     * 接收intent传递值
     * @return
     */
    private String getIntents() {
        Intent mIntent = getIntent();
        // Missing int extras default to 0, and a missing URL gives null.
        type=mIntent.getIntExtra("TYPE",0);
        String advertUrl=mIntent.getStringExtra("URL");
        id=mIntent.getIntExtra("TOPIC_ID",0);
        replyCount=mIntent.getIntExtra("REPLY_COUNT",0);
        return advertUrl;
    }

    @Override
    public void initView() {
        String advertUrl = getIntents();
        initWebView();
        mWebView.loadUrl(advertUrl);
        mWebView.setWebViewClient(new MyWebViewClinet());
        mWebView.setWebChromeClient(new MyChromeViewClient(this, progressBar));
        reqRefresh();
    }

    /**
     * 初始化webview
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        WebSettings webSetting = mWebView.getSettings();

        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Lets the page run scripts and open windows from script.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(false);
        // 设置出现缩放工具
        webSetting.setBuiltInZoomControls(false);
        // 扩大比例的缩放
        webSetting.setUseWideViewPort(true);
        //自适应屏幕
        webSetting.setLoadWithOverviewMode(true);

        //设置可以使用localStorage
        webSetting.setAppCacheEnabled(true);
        // DOM storage gives the page localStorage, and setAllowFileAccess allows file access.
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setDisplayZoomControls(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // FILE_SELECTED results go to mUploadHandler. The other request code belongs to the
        // Android 5+ chooser, which waits on a static callback.
        if (requestCode == Controller.FILE_SELECTED) {
            if (null != mUploadHandler) {
                mUploadHandler.onResult(resultCode, intent);
            }
        } else if (requestCode == Controller.FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == MyChromeViewClient.mUploadMessageForAndroid5) return;
            // A cancelled pick or a missing intent gives null, and then an empty array is
            // delivered, so the pending chooser request is still answered. The callback is cleared
            // afterwards so it is not answered twice.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (result != null) {
                MyChromeViewClient.mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                MyChromeViewClient.mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            MyChromeViewClient.mUploadMessageForAndroid5 = null;
        }
        // super is called for every request code, including the two handled above.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * 更新回复量
     */
    private void reqRefresh(){
        okHttp.setCallBackResponse(callBack);
        String random= GKParamer.getRandom();
        // id and replyCount come from the TOPIC_ID and REPLY_COUNT extras.
        Map<String,Object> map= ReqParam.getInstancei().getParam_10049(id,replyCount);
        // The signature and the JSON body come from the same map, and the signature uses the
        // random value sent with the request.
        String sign=GKParamer.getSignParamer(random,map);
        String jsbody=GKParamer.getParamer(map);
        OkHttpClientManager.postAsyncJson(this, "https://api.forum-app.example/base/api/Information/UpdateNewCount",sign,random,jsbody,10053,true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause checks the same type values, so every page start has a matching page end.
        if(type==1) {
            MobclickAgent.onResume(this);
            //统计时长
            MobclickAgent.onPageStart("我的论坛主贴");
        }else if(type==2){
            MobclickAgent.onResume(this);
            //统计时长
            MobclickAgent.onPageStart("我的论坛回复");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(type==1) {
            MobclickAgent.onPause(this);
            //统计时长
            MobclickAgent.onPageEnd("我的论坛主贴");
        }else if(type==2){
            MobclickAgent.onPause(this);
            //统计时长
            MobclickAgent.onPageEnd("我的论坛回复");
        }
    }
}
