/*
 * Loads the site's mobile home page in a WebView and shows a wait dialog from onCreate until the
 * page first reports full progress. The dialog sits in a static field that both the chrome client
 * and onDestroy check. Once it is dismissed and nulled, later loads show the inline progress bar
 * instead. Link taps stay inside the same WebView, and load errors show a toast.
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
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.utils.NetworkWaitDialog;
import galvavo.com.gkw.utils.ToastUtils;

/**
 * 加载移动站网页的界面
 */

public class ActGkMove extends BaseActivity {
    @BindView(R.id.move_webview)
    WebView mWebView;
    @BindView(R.id.move_progressbar)
    ProgressBar progressBar;

    /**
     * Null means no wait dialog is pending. onProgressChanged and onDestroy both dismiss it and
     * reset the field to null.
     */
    private static Dialog waitDialog= null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_gk_move);
        ButterKnife.bind(this);
        initTitleBar();
        // Called before initView so waitDialog is already set when the first progress callback
        // arrives, which keeps the bar hidden under the dialog.
        showDialog(this);
        initView();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(getString(R.string.gk_move));
    }

    @Override
    public void initView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl("http://m.portal.example/");
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Loading the URL here and returning true keeps navigation inside this view.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode,
                                        String description, String failingUrl) {
                ToastUtils.showShort(mContext, "加载失败");
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // While the dialog is set the bar stays hidden; for example, at progress 40 with
                // the dialog up the bar is GONE. After the first 100, later page loads show the
                // bar until they reach 100.
                if (waitDialog==null){
                    progressBar.setVisibility(View.VISIBLE);
                }else {
                    progressBar.setVisibility(View.GONE);
                }
                progressBar.setMax(100);
                progressBar.setProgress(newProgress);

                if (newProgress==100){
                    progressBar.setVisibility(View.GONE);
                    if (waitDialog!=null){
                        waitDialog.dismiss();
                        waitDialog = null;
                    }
                }

            }
        });
    }

    /**
     * Static, so it works only through the passed context. The cancel listener is empty, so
     * cancelling leaves waitDialog set and the bar hidden until progress reaches 100.
     */
    private static void showDialog(Context mContext){
        NetworkWaitDialog networkWaitDialog = new NetworkWaitDialog(mContext);
        waitDialog = networkWaitDialog.createLoadingDialog(mContext);
        waitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        waitDialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.gk_move));
    }
    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.gk_move));
    }

    @Override
    protected void onDestroy() {
        // This covers leaving before the page finishes, when the chrome client has not yet cleared
        // the dialog.
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
        super.onDestroy();
    }
}
