/*
 * Turns "pictureCallback" broadcasts into WebView file-chooser answers. onReceive checks the
 * broadcast result, parses the URI extra and calls gallery, which sends the result to the
 * UploadHandler for request code 4 or to the static Android 5 callback on MyChromeViewClient for
 * code 2.
 */
package galvavo.com.gkw.view.webviewCamera;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class WebViewPictureCallback extends BroadcastReceiver {

    /**
     * Same value as Controller.FILECHOOSER_RESULTCODE_FOR_ANDROID_5, so both name request code 2.
     */
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
    private UploadHandler mUploadHandler;

    public WebViewPictureCallback(UploadHandler uploadHandler) {
        mUploadHandler = uploadHandler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (action.equals("pictureCallback")) {
                // This is the broadcast's own result code; the chooser's result code travels
                // separately in the "resultCode" extra.
                if (getResultCode() == android.app.Activity.RESULT_OK) {
                    Uri data = null;
                    if (!"".equals(intent.getStringExtra("webviewintent"))) {
                        data = Uri.parse(intent.getStringExtra("webviewintent"));
                    }
                    gallery(intent.getIntExtra("requestCode", 0),
                            intent.getIntExtra("resultCode", 0), data);
                }
            }
        }
    }

    public void gallery(int requestCode, int resultCode, Uri data) {
        if (requestCode == Controller.FILE_SELECTED) {
            if (mUploadHandler != null) {
                mUploadHandler.onResult(resultCode, new Intent().setData(data));
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (MyChromeViewClient.mUploadMessageForAndroid5 == null)
                return;
            // A cancelled or failed pick still answers the callback, with an empty array.
            if (data == null || resultCode != Activity.RESULT_OK) {
                data = null;
            }
            if (data != null) {
                MyChromeViewClient.mUploadMessageForAndroid5.onReceiveValue(new Uri[]{data});
            } else {
                MyChromeViewClient.mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            // Cleared after one answer, so a repeat broadcast returns early at the null check
            // above.
            MyChromeViewClient.mUploadMessageForAndroid5 = null;
        }
    }
}
