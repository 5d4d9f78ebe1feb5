/*
 * Shows a forum page in a WebView, loaded from the URL passed in the "URL" intent extra, with load
 * progress shown in a progress bar through MyChromeViewClient. File chooser results that come back
 * to the activity go either to UploadHandler or to the page's pending file callback, so file
 * uploads from the page get an answer. Analytics page timing starts in onResume and ends in
 * onPause.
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

public class ActForumDetails extends BaseActivity {
    @BindView(R.id.forum_det_webview)
    WebView mWebView;
    @BindView(R.id.forum_det_progressbar)
    ProgressBar progressBar;

    /**
     * Created with the activity so onActivityResult can hand FILE_SELECTED results to it.
     */
    private UploadHandler mUploadHandler = new UploadHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_forum_details);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(getString(R.string.gk_forum));
    }

    @Override
    public void initView() {
        String url = getIntent().getStringExtra("URL");
        // initWebView runs before loadUrl so the first load already uses those settings.
        initWebView();
        mWebView.loadUrl(url);

        mWebView.setWebViewClient(new MyWebViewClinet());
        mWebView.setWebChromeClient(new MyChromeViewClient(this, progressBar));
    }

    private void initWebView() {
        // Turns on JavaScript, script-opened windows, DOM storage and app cache, and fits wide
        // pages to the screen. Zoom and file access are turned off.
        WebSettings settings = mWebView.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setDisplayZoomControls(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 文件选择结果交给上传处理器
        if (requestCode == Controller.FILE_SELECTED) {
            if (null != mUploadHandler) {
                mUploadHandler.onResult(resultCode, intent);
            }
        }
        // 文件选择结果回传给网页
        else if (requestCode == Controller.FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == MyChromeViewClient.mUploadMessageForAndroid5) {
                return;
            }
            // A cancelled pick or a missing intent gives null, which is sent as an empty array
            // rather than skipped, so the pending chooser always gets an answer. The static
            // callback is then cleared so it is not answered twice.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            if (result != null) {
                MyChromeViewClient.mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                MyChromeViewClient.mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            MyChromeViewClient.mUploadMessageForAndroid5 = null;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("头条论坛详情");
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("头条论坛详情");
    }
}
