package galvavo.com.gkw.view.webviewCamera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Chrome client of the X5 web screens: shows the page's loading progress in the given ProgressBar
 * (hidden at 100) and opens a file chooser for the page's file inputs. The onShowFileChooser path
 * starts it with request code Controller.FILECHOOSER_RESULTCODE_FOR_ANDROID_5 and keeps the page
 * callback in mUploadMessageForAndroid5, which the activity's onActivityResult (or
 * WebViewPictureCallback) answers and clears. The openFileChooser path goes through UploadHandler
 * with request code Controller.FILE_SELECTED.
 */
public class MyChromeViewClient extends WebChromeClient {
    /**
     * Page callback waiting for the chooser's result, null when none is waiting.
     */
    public static ValueCallback<Uri[]> mUploadMessageForAndroid5;

    private Activity mActivity;
    private ProgressBar progressBar;

    public MyChromeViewClient(Activity activity, ProgressBar progressBar) {
        this.mActivity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
        new UploadHandler(mActivity).openFileChooser(uploadFile, acceptType, captureType);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // A callback that is still waiting is answered with no file first, so its page is not
        // left blocked.
        if (mUploadMessageForAndroid5 != null) {
            mUploadMessageForAndroid5.onReceiveValue(null);
        }
        mUploadMessageForAndroid5 = filePathCallback;

        String type = "*/*";
        String[] acceptTypes = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
        if (acceptTypes != null && acceptTypes.length > 0 && acceptTypes[0] != null && !"".equals(acceptTypes[0])) {
            type = acceptTypes[0];
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(type);
        mActivity.startActivityForResult(Intent.createChooser(intent, "选择文件"),
                Controller.FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
        return true;
    }
}
