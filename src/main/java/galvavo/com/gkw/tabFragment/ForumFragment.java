/*
 * Shows the forum web page in a tab. When online it sets up the WebView, a JavaScript bridge named
 * GKApp and a broadcast receiver for picture results, then loads either the forum home or the last
 * visited URL, sending app headers with the load. initView runs on every onStart, on return from
 * hidden and on retry, so the clients and the receiver are recreated each time. MyWebViewClinet
 * saves navigated URLs in last_url and reloads http and https links itself so the headers follow
 * them. isFirstTime records whether the user has left the home page during this fragment's life.
 */
package galvavo.com.gkw.tabFragment;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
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
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.activity.ActLogin;
import galvavo.com.gkw.activity.ActMain;
import galvavo.com.gkw.activity.ActRegister;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.utils.LogUtils;
import galvavo.com.gkw.utils.NetworkUtil;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.utils.UserUtils;
import galvavo.com.gkw.utils.Version;
import galvavo.com.gkw.view.ShareView;
import galvavo.com.gkw.view.webviewCamera.MyChromeViewClient;
import galvavo.com.gkw.view.webviewCamera.UploadHandler;
import galvavo.com.gkw.view.webviewCamera.WebViewPictureCallback;
import galvavo.com.gkw.view.webviewCamera.WebViewUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 论坛
 */
public class ForumFragment extends BaseFragment {
    @BindView(R.id.forum_webview)
    WebView mWebView;
    @BindView(R.id.forum_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.network_btn)
    Button networkBtn;
    @BindView(R.id.network_layout)
    LinearLayout networkLayout;

    /**
     * initWebView registers it on the activity; it is unregistered before each re-registration and
     * in onDestroyView, so this fragment holds at most one registration at a time.
     */
    private WebViewPictureCallback myBroadcastReceiver = null;
    private MyChromeViewClient myChromeViewClient;
    /**
     * Recreated on each online initView and handed to the new receiver, so picture results reach
     * the current instance.
     */
    private UploadHandler mUploadHandler;
    private Handler mHandler = new Handler();
    /**
     * Stays 1 until the first navigation to a URL other than the home page; after that, a
     * logged-in initView reopens the saved last_url instead of home.
     */
    private int isFirstTime=1;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_forum_fragment, container, false);
        ButterKnife.bind(this, view);
        // Page setup is left to onStart, which runs once the view exists.
        initTitleBar(view);
        return view;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        titleLeftButton.setVisibility(View.GONE);
        titleCenterTitle.setText(getString(R.string.gk_forum));

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the tab again reloads either the home page or, for a logged-in user who has
            // navigated away, last_url.
            initView(null);
            LogUtils.v("=======正在显示====onHiddenChanged===========");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start re-runs initView, so the page also reloads when the user returns from another
        // activity.
        initView(null);
        LogUtils.v("=======正在显示====onStart===========");

    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @OnClick(R.id.network_btn)
    public void onClick() {
        if (!isNetworkAvailables()) {
            ToastUtils.showShort(mContext, getString(R.string.no_network));
        } else {
            initView(null);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(View view) {
        if (!isNetworkAvailables()) {
            networkLayout.setVisibility(View.VISIBLE);
        } else {
            networkLayout.setVisibility(View.GONE);
            // Built before initWebView so that the receiver registered there gets this instance.
            mUploadHandler = new UploadHandler(getActivity());
            initWebView();

            myChromeViewClient = new MyChromeViewClient(getActivity(), progressBar) {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    result.confirm();
                    return true;
                }
            };

            mWebView.setWebViewClient(new MyWebViewClinet());


            //退出登录是需要
            mWebView.addJavascriptInterface(new AndroidtoJs(), "GKApp");
            //设置WebChromeClient监听，进度并弹框。
            mWebView.setWebChromeClient(new MyChromeViewClients());
            // The later call wins: myChromeViewClient, which updates progressBar and confirms
            // alerts, replaces MyChromeViewClients.
            mWebView.setWebChromeClient(myChromeViewClient);


            String accessToken = SpUtils.getString("accessToken");

            // With no stored access token, the home page is loaded.
            if (accessToken == null || "".equals(accessToken)) {
                mWebView.loadUrl(getUrl(), getHeaderMap());
            } else {
                // Logged in but not yet away from home: load home.
                if (isFirstTime == 1) {
                    mWebView.loadUrl(getUrl(), getHeaderMap());

                } else {
                    String lastUrl = SpUtils.getString("last_url");
                    // An empty last_url, as left by logout, falls back to home.
                    if (lastUrl == null || "".equals(lastUrl)) {
                        mWebView.loadUrl(getUrl(), getHeaderMap());
                    } else {
                        // getHeaderMap(lastUrl) drops AccessToken unless lastUrl is an https URL
                        // on the forum host.
                        mWebView.loadUrl(lastUrl, getHeaderMap(lastUrl));
                    }
                }

            }


        }
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        WebViewUtils.initWebView(settings);

        // Each call appends the suffix to whatever user agent is currently set.
        String userAgent = settings.getUserAgentString();
        userAgent += "; GKAndroidApp";
        settings.setUserAgent(userAgent);

        //广播接收者加载
        if (myBroadcastReceiver != null) {
            getActivity().unregisterReceiver(myBroadcastReceiver);
        }
        myBroadcastReceiver = new WebViewPictureCallback(mUploadHandler);
        // Receives broadcasts with action pictureCallback; the cast throws ClassCastException if
        // the host activity is not ActMain.
        IntentFilter filter = new IntentFilter("pictureCallback");
        ((ActMain) getActivity()).registerReceiver(myBroadcastReceiver, filter);
    }

    /**
     * Headers for forum loads: fixed app markers, the app version name and AccessToken. A null or
     * empty stored token is sent as an empty AccessToken value.
     */
    private Map<String, String> getHeaderMap() {
        String accessToken = SpUtils.getString("accessToken");
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("AppType", "2");
        extraHeaders.put("Version", Version.getVersionName(mContext));
        extraHeaders.put("IsNewVersion", "1");
        extraHeaders.put("Source", "2");
        if (accessToken == null || "".equals(accessToken)) {
            extraHeaders.put("AccessToken", "");
        } else {
            extraHeaders.put("AccessToken", accessToken);
        }
        return extraHeaders;
    }

    /**
     * Same headers, minus AccessToken when the url fails isForumUrl. For example, an https page on
     * the forum host keeps it, while an http page on that host or any other host loses it.
     */
    private Map<String, String> getHeaderMap(String url) {
        Map<String, String> extraHeaders = getHeaderMap();
        if (!isForumUrl(url)) {
            extraHeaders.remove("AccessToken");
        }
        return extraHeaders;
    }

    /**
     * True only for https URLs whose host equals the forum home host, ignoring case; a URL with no
     * host gives false.
     */
    private boolean isForumUrl(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String forumHost = Uri.parse(getUrl()).getHost();
        return host != null && host.equalsIgnoreCase(forumHost) && "https".equalsIgnoreCase(uri.getScheme());
    }

    private String getUrl() {
        return "https://bbs.sitehub.example/m/MBMain/Index";
    }


    //处理页面跳转，并记录最后访问的地址
    class MyWebViewClinet extends WebViewClient {

        /**
         * Saves the URL, then decides who loads it. http and https links are loaded again through
         * loadUrl with headers, and true stops the WebView's own load. Other schemes return false
         * and load normally. The one literal compared below returns true and loads nothing.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!"".equals(url) && url != null) {
                // While isFirstTime is 1, navigations to home itself are not saved; the first
                // other URL is saved and moves isFirstTime to 2, after which every URL is saved.
                if (isFirstTime == 1) {
                    if (!url.equals(getUrl())) {
                        isFirstTime = isFirstTime + 1;
                        SpUtils.setString("last_url", url);
                    } else {
                        LogUtils.v("========第一次进入==============" + url);
                    }
                } else {
                    SpUtils.setString("last_url", url);
                }
            }
            boolean flag = true;
            LogUtils.v("=========MyWebViewClinet============" + url);
            if (!"javascrpt:void(0);".equals(url)) {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    // Loads the WebView starts by itself would not carry the extra headers, so
                    // they are applied here.
                    mWebView.loadUrl(url, getHeaderMap(url));
                } else {
                    flag = false;
                }
            }
            return flag;
        }

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            //证书有误时不继续加载
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            // 忽略加载错误
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Only logs the request headers and skips AccessToken so the token stays out of the
            // log; the request continues unchanged through super.
            Map<String, String> headMap = request.getRequestHeaders();

            for (Map.Entry<String, String> entry : headMap.entrySet()) {
                if ("AccessToken".equalsIgnoreCase(entry.getKey())) {
                    continue;
                }
                LogUtils.v("Key = " + entry.getKey() + "=========头参数============, Value = " + entry.getValue());
            }
            return super.shouldInterceptRequest(view, request);
        }
    }

    //自动确认JS弹框
    class MyChromeViewClients extends WebChromeClient {
        /**
         * Confirms each alert at once; initView replaces it right away with myChromeViewClient.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }
    }


    private boolean isNetworkAvailables() {
        return NetworkUtil.isNetworkConnected(GkApplication.getContext());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking under the forum title; onPause ends the page with the same name.
        MobclickAgent.onPageStart(getString(R.string.gk_forum));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.gk_forum));
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view goes away; nulling the field keeps initWebView from
        // unregistering it a second time.
        if (myBroadcastReceiver != null) {
            getActivity().unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }
        super.onDestroyView();
    }

    private void shaer(String shareTitle, String shareContent, String shareLink, String shareImg) {
        ShareView.shareView(getContextActivity(), shareLink, shareTitle, shareContent, shareImg, umShareListener);
    }


    /**
     * Methods page scripts call through GKApp; each one posts its work to mHandler, and the url
     * and title arguments of the jump methods are unused.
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
        public void AppJumpReg(String url, String showTitle) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    toActivity(ActRegister.class);
                }
            });

        }

        @android.webkit.JavascriptInterface
        public void AppJumpOutLogin(String url, final String accesstoken) {
            LogUtils.v(url + "=======退出登录=======");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    UserUtils.clearSP();
                    SpUtils.setString("last_url", "");
                }
            });

        }
    }
}
