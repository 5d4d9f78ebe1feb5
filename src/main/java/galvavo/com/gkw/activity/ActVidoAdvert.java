/*
 * Shows an advertisement page in a WebView, loading the URL passed in the "URL" intent extra.
 * onCreate binds the views, shows a loading dialog held in a static field, and then runs initView.
 * Page progress hides that dialog and drives a progress bar until the load reaches 100. Links open
 * inside the same view, and load errors only show a toast. onResume and onPause report the page to
 * analytics, and onDestroy dismisses the dialog if the page never finished loading.
 */
package galvavo.com.gkw.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.utils.NetworkWaitDialog;
import galvavo.com.gkw.utils.ToastUtils;

/**
 * 视频页 轮播图广告
 */
public class ActVidoAdvert extends BaseActivity {
    @BindView(R.id.video_banner_advert)
    WebView mWebView;
    @BindView(R.id.video_banner_progressbar)
    ProgressBar progressBar;

    // 等待框
    private static Dialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_advert);
        ButterKnife.bind(this);
        // Runs before initView so waitDialog is already non-null at the first progress callback,
        // which keeps the progress bar hidden while the dialog is up.
        showDialog(this);
        initView();
    }

    @Override
    public void initView() {
        //获取 广告 URL
        String mUrl = getIntent().getStringExtra("URL");

        //准备WebView
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.loadUrl(mUrl);
        mWebView.setWebViewClient(webViewClient);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar shows only after the dialog has been cleared. For example, the first
                // load runs under the dialog, but a later link load at progress 10 shows the bar.
                if (waitDialog == null) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                progressBar.setMax(100);
                progressBar.setProgress(newProgress);
                // At 100 the bar hides and the static dialog is dismissed and set to null, so
                // later loads in this view use the bar instead.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    if (waitDialog != null)
                        waitDialog.dismiss();
                    waitDialog = null;
                }
            }
        });
    }

    // 处理链接
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation inside this WebView instead
            // of handing the link elsewhere.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int i, String s, String s1) {
            // Only a toast is shown; the view and any visible dialog are left as they are.
            ToastUtils.showShort(mContext, "加载失败");
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Passes SSL errors to the default WebViewClient handling.
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    };

    /**
     * Static, so it writes the one waitDialog field that every instance of this activity shares.
     */
    private static void showDialog(Context mContext) {
        NetworkWaitDialog networkWaitDialog = new NetworkWaitDialog(mContext);
        waitDialog = networkWaitDialog.createLoadingDialog(mContext);
        // The cancel listener is empty: cancelling does not null waitDialog, so the progress bar
        // stays hidden until the load reaches 100.
        waitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface mInterface) {
            }
        });
        waitDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired across onResume and onPause under the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("视频轮播图广告");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("视频轮播图广告");
    }

    @Override
    protected void onDestroy() {
        // Covers a load that never reached 100, so the dialog does not outlive this activity;
        // nulling also resets the shared field for the next instance.
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
        super.onDestroy();
    }

}
