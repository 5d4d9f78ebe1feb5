package galvavo.com.gkw.view.webviewCamera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;

/**
 * File upload for a web page's file input on the openFileChooser path (request code
 * Controller.FILE_SELECTED): opens a chooser for a file of the accepted type and hands the picked
 * file back to the page. The waiting page callback is kept statically, so the handler that an
 * activity or fragment keeps for onActivityResult answers the chooser that MyChromeViewClient
 * opened with its own handler.
 */
public class UploadHandler {
    private static ValueCallback<Uri> mUploadMessage;
    private Activity mActivity;

    /**
     * @param activity the activity that starts the chooser; only needed by the handler that
     *                 opens it, not by the one that receives the result
     */
    public UploadHandler(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Opens the chooser. A page callback that is still waiting is first answered with no file, so
     * that its page does not stay blocked.
     *
     * @param acceptType MIME type the page accepts, "" or null for any file
     */
    void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
        }
        mUploadMessage = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(acceptType == null || "".equals(acceptType) ? "*/*" : acceptType);
        mActivity.startActivityForResult(Intent.createChooser(intent, "选择文件"), Controller.FILE_SELECTED);
    }

    /**
     * Result of the chooser: hands the picked file to the page, or null when nothing was picked
     * (cancelled, or an intent without data).
     */
    public void onResult(int resultCode, Intent intent) {
        if (mUploadMessage == null) {
            return;
        }
        Uri result = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
        mUploadMessage.onReceiveValue(result);
        mUploadMessage = null;
    }
}
