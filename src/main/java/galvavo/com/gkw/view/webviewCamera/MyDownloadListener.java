package galvavo.com.gkw.view.webviewCamera;

import android.webkit.DownloadListener;

/**
 * Has no state, so one instance could serve several WebViews.
 */
public class MyDownloadListener implements DownloadListener {

    // Download requests from the WebView are ignored.
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
    }
}
