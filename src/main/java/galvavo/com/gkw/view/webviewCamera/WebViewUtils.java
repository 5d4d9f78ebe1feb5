package galvavo.com.gkw.view.webviewCamera;

import com.tencent.smtt.sdk.WebSettings;

/**
 * Common settings of the X5 web screens.
 */
public class WebViewUtils {

    private WebViewUtils() {
    }

    /**
     * JavaScript (also opening windows), DOM storage and the app cache on; the page fits the
     * screen width; no zoom; file access allowed for uploads.
     */
    public static void initWebView(WebSettings s) {
        s.setJavaScriptEnabled(true);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setDomStorageEnabled(true);
        s.setAppCacheEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setSupportZoom(false);
        s.setBuiltInZoomControls(false);
        s.setAllowFileAccess(true);
    }
}
