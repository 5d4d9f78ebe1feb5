package galvavo.com.gkw.view.webviewCamera;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Web-view client of the X5 screens: http and https links open inside the same web view instead
 * of an outside browser. Other schemes are left to the web view.
 */
public class MyWebViewClinet extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && (url.startsWith("http:") || url.startsWith("https:"))) {
            view.loadUrl(url);
            return true;
        }
        return false;
    }
}
