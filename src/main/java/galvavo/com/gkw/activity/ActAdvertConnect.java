/*
 * Loads a URL passed in the launching intent into a Tencent X5 WebView, with a progress bar driven
 * by the chrome client and a title chosen by the TYPE extra. File pickers opened from the page
 * return through onActivityResult, which passes the chosen file either to UploadHandler or to the
 * static callback MyChromeViewClient holds for Android 5 and later. Page time is reported to Umeng
 * under a fixed page name.
 */
package galvavo.com.gkw.activity;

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
import galvavo.com.gkw.view.webviewCamera.Controller;
import galvavo.com.gkw.view.webviewCamera.MyChromeViewClient;
import galvavo.com.gkw.view.webviewCamera.MyWebViewClinet;
import galvavo.com.gkw.view.webviewCamera.UploadHandler;

/**
 * @Use 广告链接界面
 */
public class ActAdvertConnect extends BaseActivity {

    @BindView(R.id.adver_webview)
    WebView mWebView;
    @BindView(R.id.advert_progressbar)
    ProgressBar progressBar;

    /**
     * Created with the field, so it already exists when any file chooser result reaches
     * onActivityResult.
     */
    private UploadHandler mUploadHandler = new UploadHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_advert_connect);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("URL");
        // TYPE defaults to 0 when absent, which leaves the title untouched; only 1 sets a title.
        int type=intent.getIntExtra("TYPE",0);
        setTitles(type);
        initWebView();
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new MyWebViewClinet());
        mWebView.setWebChromeClient(new MyChromeViewClient(this, progressBar)); //进度条
    }

    private void initWebView() {
        // JavaScript, DOM storage and app cache are enabled so script-driven pages work; wide
        // viewport with overview mode fits the page width to the screen.
        WebSettings s = mWebView.getSettings();
        s.setRenderPriority(WebSettings.RenderPriority.HIGH);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setJavaScriptEnabled(true);
        s.setSupportZoom(false);
        s.setBuiltInZoomControls(false);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setAppCacheEnabled(true);
        s.setDomStorageEnabled(true);
        s.setAllowFileAccess(true);
        s.setDisplayZoomControls(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == Controller.FILE_SELECTED) {
            if (mUploadHandler != null) {
                mUploadHandler.onResult(resultCode, intent);
            }
        } else if (requestCode == Controller.FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            // With no pending callback there is nothing to answer, so the result is dropped.
            if (null == MyChromeViewClient.mUploadMessageForAndroid5) {
                return;
            }
            // A cancelled pick or a missing intent yields null, which is passed on as an empty
            // array rather than withheld, so the page's file input still gets an answer.
            Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
            if (null != result) {
                MyChromeViewClient.mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                MyChromeViewClient.mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            // Clearing the static reference stops a later result from answering the same callback
            // a second time.
            MyChromeViewClient.mUploadMessageForAndroid5 = null;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void setTitles(int type) {
        if (type == 1) {
            titleCenterTitle.setText(getString(R.string.integral_exchange));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("广告详情");
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("广告详情");
    }
}
