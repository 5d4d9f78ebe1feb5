/*
 * Shows a fixed web portal inside a WebView when the network is up, and otherwise shows a retry
 * layout whose button tries again. A static loading dialog opened during view creation is
 * dismissed when page progress reaches 100 or the view is destroyed; while it is open the progress
 * bar stays hidden. Page scripts reach a bridge named "GKApp" for sharing, login, registration and
 * logout. Each call is posted to the main thread and runs only while the WebView's current page
 * has the portal's host. Analytics page timing runs between onResume and onPause.
 */
package galvavo.com.gkw.tabFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.activity.ActLogin;
import galvavo.com.gkw.activity.ActRegister;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.utils.LogUtils;
import galvavo.com.gkw.utils.NetworkUtil;
import galvavo.com.gkw.utils.NetworkWaitDialog;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.utils.UserUtils;
import galvavo.com.gkw.view.ShareView;

/**************************************
 * 功能描述 :  模块选型
 **************************************/
public class LiveBroadcastFragment extends BaseFragment {

    @BindView(R.id.model_progressbar)
    ProgressBar progressBar;

    @BindView(R.id.model_webview)
    WebView mWebView;

    @BindView(R.id.network_btn)
    Button networkBtn;
    @BindView(R.id.network_layout)
    LinearLayout networkLayout;

    private static final String PORTAL_URL = "https://online.portal.example/";

    /**
     * Created while the fragment is constructed, so posted bridge work runs on that thread,
     * normally the main thread.
     */
    private Handler mHandler = new Handler();
    private static Dialog waitDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_model_selection_fragment, container, false);
        ButterKnife.bind(this, view);
        initTitleBar(view);
        // The dialog is opened only with a network, because without one no page loads and nothing
        // would reach 100 to dismiss it.
        if (isNetworkAvailable()) {
            showDialog(getActivity());
        }
        initView(view);
        return view;
    }


    @Override
    protected void initTitleBar(View v) {
        super.initTitleBar(v);
        titleLeftButton.setVisibility(View.GONE);
        titleCenterTitle.setText(getString(R.string.model_selection));

    }

    @OnClick(R.id.network_btn)
    public void onClick() {
        // Retry without a network only shows a toast; with one, initView hides the retry layout
        // and loads the page.
        if (!isNetworkAvailable()) {
            ToastUtils.showShort(mContext, getString(R.string.no_network));
        } else {
            initView(null);
        }
    }


    @Override
    public void initView(View view) {
        // Without a network the WebView is left untouched and only the retry layout shows.
        if (!isNetworkAvailable()) {
            networkLayout.setVisibility(View.VISIBLE);
        } else {
            networkLayout.setVisibility(View.GONE);

            mWebView.getSettings().setJavaScriptEnabled(true);//设置WebView属性，运行执行js脚本
            mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            mWebView.loadUrl(PORTAL_URL);   
            mWebView.setWebViewClient(webViewClient);
            // JavaScript is enabled above so that page scripts can call these methods as
            // GKApp.AppShare and the like.
            mWebView.addJavascriptInterface(new AndroidtoJs(), "GKApp");
            mWebView.setWebChromeClient(new MyChromeViewClients());
            // This client replaces the one set on the line above; as a subclass it still
            // auto-confirms alerts, and it adds progress handling.
            mWebView.setWebChromeClient(new MyChromeViewClients() {

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Only one indicator shows at a time: the dialog if it is open, otherwise the
                    // bar.
                    if (waitDialog != null) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setMax(100);
                    progressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                        // Nulling the field lets later loads show the bar and keeps onDestroyView
                        // from dismissing twice.
                        if (waitDialog != null) {
                            waitDialog.dismiss();
                            waitDialog = null;
                        }
                    }
                }

            });

        }
    }

    /**
     * 加载的弹窗
     */
    private static void showDialog(Context context) {
        NetworkWaitDialog networkWaitDialog = new NetworkWaitDialog(context);
        waitDialog = networkWaitDialog.createLoadingDialog(context);
        // The cancel listener does nothing, so a dialog cancelled with Back keeps waitDialog set
        // and the bar hidden until progress reaches 100.
        waitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        waitDialog.show();
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this same WebView, and returning true stops the host
            // from handing the link elsewhere.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Any load error, including for a sub-page, shows the same failure toast.
            ToastUtils.showShort(mContext, "加载失败");
        }


        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);

        }
    };

    /**
     * 定义JS需要调用的方法
     * 被JS调用的方法必须加入@JavascriptInterface注解
     */
    class AndroidtoJs {
        /********
         * 调用分享
         ********/
        @JavascriptInterface
        public void AppShare(final String shareTitle, final String shareContent, final String shareLink,
                             final String shareImg) {
            // Bridge calls arrive off the main thread; posting moves both the host check, which
            // reads the WebView URL, and the UI work onto mHandler's thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isPortalPage()) {
                        return;
                    }
                    shaer(shareTitle, shareContent, shareLink, shareImg);
                }
            });
        }

        /******
         * 调用登录
         ******/
        @JavascriptInterface
        public void AppJumpLogin(String url, final String showTitle) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isPortalPage()) {
                        return;
                    }
                    // The url and title passed by the page do not affect which screen opens; it is
                    // always login.
                    toActivity(ActLogin.class);
                }
            });
        }

        /*****
         * 调用注册
         ******/
        @JavascriptInterface
        public void AppJumpReg(String url, final String showTitle) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isPortalPage()) {
                        return;
                    }
                    toActivity(ActRegister.class);
                }
            });
        }

        /*******
         * 退出登录
         ********/
        @JavascriptInterface
        public void AppJumpOutLogin(String url, String accesstoken) {
            // The log runs before the host check, so it records the call even when it is then
            // ignored.
            LogUtils.v(url + "=======退出登录=======");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isPortalPage()) {
                        return;
                    }
                    // Logout clears stored user data and empties the saved last URL.
                    UserUtils.clearSP();
                    SpUtils.setString("last_url", "");
                }
            });
        }


    }

    /** 当前页面是否属于选型门户站点 **/
    private boolean isPortalPage() {
        // Compares only hosts, ignoring case. A page on the portal host at any path passes, the
        // same path on another host fails, and a null view, null URL or URL without a host all
        // fail.
        if (mWebView == null) {
            return false;
        }
        String current = mWebView.getUrl();
        if (current == null) {
            return false;
        }
        String host = Uri.parse(current).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(PORTAL_URL).getHost());
    }

    /**
     * 分享
     */
    private void shaer(String shareTitle, String shareContent, String shareLink, String shareImg) {
        // Arguments are reordered for ShareView, link first, then title, content and image.
        ShareView.shareView(getContextActivity(), shareLink, shareTitle, shareContent, shareImg, umShareListener);
    }

    /**
     * 自动确认JS的alert弹窗
     */
    class MyChromeViewClients extends WebChromeClient {

        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            // Confirming at once makes the page's alert return immediately, with no dialog shown.
            jsResult.confirm();
            return true;
        }

    }


    /** 返回网路是否可用的状态**/
    private boolean isNetworkAvailable() {
        // Uses the application context, so the check works even when the fragment is detached.
        return NetworkUtil.isNetworkConnected(GkApplication.getContext());
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getString(R.string.gk_model_selection));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.gk_model_selection));
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view that opened it.
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
        super.onDestroyView();
    }

}
