/*
 * Shows a web activities page in a tab fragment. With a network connection it configures the
 * WebView, loads a fixed page and exposes a JavaScript bridge named GKApp; without one it shows a
 * retry layout whose button calls initView again. initView runs on view creation, on each return
 * from hidden and on retry, so settings and clients are applied anew each time. Bridge calls from
 * the page are posted to mHandler, where login, register, share and logout run. onActivityResult
 * hands file-chooser results to the upload handler or to the static Android 5 callback kept in
 * MyChromeViewClient.
 */
package galvavo.com.gkw.tabFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.activity.ActLogin;
import galvavo.com.gkw.activity.ActRegister;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.utils.LogUtils;
import galvavo.com.gkw.utils.NetworkUtil;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.utils.UserUtils;
import galvavo.com.gkw.view.ShareView;
import galvavo.com.gkw.view.webviewCamera.Controller;
import galvavo.com.gkw.view.webviewCamera.MyChromeViewClient;
import galvavo.com.gkw.view.webviewCamera.MyWebViewClinet;
import galvavo.com.gkw.view.webviewCamera.UploadHandler;

/**
 * 活动界面
 */
public class AmusementFragment extends BaseFragment {
    @BindView(R.id.amu_webview)
    WebView mWebView;
    @BindView(R.id.amu_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.network_btn)
    Button networkBtn;
    @BindView(R.id.network_layout)
    LinearLayout networkLayout;
    /**
     * Created with the fragment object itself; it receives results for the FILE_SELECTED request
     * code.
     */
    private UploadHandler mUploadHandler = new UploadHandler(getContextActivity());
    /**
     * Handler bound to the thread that constructs the fragment; the bridge methods post onto it so
     * their work runs there rather than on the thread the WebView calls the bridge on.
     */
    private Handler mHandler = new Handler();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_amusement_fragment, container, false);
        ButterKnife.bind(this, view);
        initTitleBar(view);
        initView(view);
        return view;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        titleLeftButton.setVisibility(View.GONE);
        titleCenterTitle.setText("汇站宝精彩活动");

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab becomes visible the network is checked again and the page is reloaded.
        if (!hidden) {
            initView(null);
        }

    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @OnClick(R.id.network_btn)
    public void onClick() {
        // Retry button: without a connection only a toast is shown; with one, the page is set up
        // and loaded.
        if (!isNetworkAvailable()) {
            ToastUtils.showShort(mContext, getString(R.string.no_network));
        } else {
            initView(null);
        }
    }

    @Override
    public void initView(View view) {
        // No connection: the retry layout is shown and the WebView is left as it was.
        if (!isNetworkAvailable()) {
            networkLayout.setVisibility(View.VISIBLE);
        } else {
            networkLayout.setVisibility(View.GONE);
            SpUtils.getInt("accountID");
            String url = "https://pic.sitehub.example/UploadFile/company/sitehub_app.htm";

            // Settings go in before loadUrl so the first load already runs with JavaScript and DOM
            // storage on.
            initWebView();
            mWebView.setScrollContainer(true);
            LogUtils.v("=========url===============" + url);
            mWebView.loadUrl(url);

            mWebView.setWebViewClient(new MyWebViewClinet());
            // Exposes AndroidtoJs to page scripts under the name GKApp.
            mWebView.addJavascriptInterface(new AndroidtoJs(), "GKApp");
            //设置WebChromeClient监听，进度并弹框。
            mWebView.setWebChromeClient(new MyChromeViewClients());
            // This client replaces the one set on the line above; through MyChromeViewClient it
            // drives progressBar, and it confirms each JS alert at once so no dialog stops the
            // page.
            mWebView.setWebChromeClient(new MyChromeViewClient(getContextActivity(), progressBar) {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    result.confirm();
                    return true;
                }
            });
        }
    }

    /**
     * Applies the page settings to mWebView; the user agent is read only for logging and is left
     * unchanged.
     */
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 支持通过JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //设置WebView可以启用JavaScript，这样网页中使用到的js代码就可以被执行。
        settings.setJavaScriptEnabled(true);

        //不支持缩放
        settings.setSupportZoom(false);
        //关闭内置缩放机制
        settings.setBuiltInZoomControls(false);
        //设置适应屏幕（宽）
        settings.setUseWideViewPort(true);
        //设置适应屏幕（高）
        settings.setLoadWithOverviewMode(true);
        //开启缓存
        settings.setAppCacheEnabled(true);
        //开启 DOM storage功能（Web存储），默认为关闭状态。
        settings.setDomStorageEnabled(true);
        //设置可以允许访问文件
        settings.setAllowFileAccess(true);

        settings.setDisplayZoomControls(true);
        String userAgent = settings.getUserAgentString();
        LogUtils.v("===============年底评选==============" + userAgent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 4：普通文件选择；2：Android 5.0及以上的文件选择
        if (requestCode == Controller.FILE_SELECTED) {
            if (null != mUploadHandler) {
                mUploadHandler.onResult(resultCode, intent);
            }
        } else if (requestCode == Controller.FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            // With no pending chooser callback there is nothing to answer, and this path returns
            // before super.
            if (null == MyChromeViewClient.mUploadMessageForAndroid5) {
                return;
            }
            Uri result = null;
            // A cancelled chooser, or one that returns no intent, leaves result null.
            if (resultCode == Activity.RESULT_OK && intent != null) {
                result = intent.getData();
            }

            // The callback is answered in both cases, with an empty array when nothing was picked,
            // so the pending chooser completes.
            if (result != null) {
                MyChromeViewClient.mUploadMessageForAndroid5.onReceiveValue(new
                        Uri[]{result});
            } else {
                MyChromeViewClient.mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            // Clearing the static field keeps a later result from reaching a callback that was
            // already answered.
            MyChromeViewClient.mUploadMessageForAndroid5 = null;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkConnected(GkApplication.getContext());
    }

    /**
     * Chrome client that confirms every JavaScript alert and returns true, so no dialog is shown.
     */
    class MyChromeViewClients extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            result.confirm();
            return true;
        }
    }

    /**
     * Opens the share view from the current activity, with umShareListener receiving the share
     * outcome.
     */
    private void shaer(String shareTitle, String shareContent, String shareLink, String shareImg) {
        ShareView.shareView(getContextActivity(), shareLink, shareTitle, shareContent, shareImg, umShareListener);
    }


    /**
     * Methods page scripts call through GKApp; each one posts its work to mHandler. The url and
     * title arguments of the jump methods are not used.
     */
    class AndroidtoJs  {
        @android.webkit.JavascriptInterface
        public void AppJumpLogin(String url, String showTitle) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    toActivity(ActLogin.class);
                }
            });
        }

        @android.webkit.JavascriptInterface
        public void AppShare(final String shareTitle, final String shareContent, final String shareLink, final String shareImg) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    shaer(shareTitle, shareContent, shareLink, shareImg);
                }
            });
        }

        @android.webkit.JavascriptInterface
        public void AppJumpReg(String backurl, String showTitle) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    toActivity(ActRegister.class);
                }
            });

        }

        /**
         * Logout clears the stored user data and empties last_url; the accesstoken argument is not
         * used.
         */
        @android.webkit.JavascriptInterface
        public void AppJumpOutLogin(String BackUrl, final String accesstoken) {
            LogUtils.v(BackUrl + "=======退出登录=======");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    UserUtils.clearSP();
                    SpUtils.setString("last_url", "");
                }
            });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the session resume and the page start to MobclickAgent under one page name;
        // onPause ends both with the same name.
        MobclickAgent.onResume(getActivity());
        MobclickAgent.onPageStart("娱乐");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd("娱乐");
    }
}
