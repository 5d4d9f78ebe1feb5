/*
 * Singleton wrapper over xUtils HTTP that sends JSON POST and GET requests, multipart uploads and
 * one file download at a time with a progress notification. Each request method stores its what
 * code in tag before creating a CallBack, and the CallBack copies it at construction. This lets
 * each response report its own code even after tag is overwritten by a later request. Results go
 * to the single mListener. One wait dialog is shared, and any callback outcome dismisses it. post
 * and get keep only the latest cancellable handles, which cancel() and the dialog's cancel action
 * use.
 */
package galvavo.com.gkw.okhttp;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;

import galvavo.com.gkw.R;
import galvavo.com.gkw.utils.NetworkWaitDialog;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpRequest {
    /**
     * Header names for the signed multipart upload; they match the labels that GKParamer signs.
     */
    private static String Signature = "Signature";
    private static String MobileSN = "MobileSN";
    private static String Timestamp = "Timestamp";
    private static String Nonce = "Nonce";
    private static String MppType = "MppType";
    private    static String RequestSource = "RequestSource";

    private static HttpRequest instances;
    protected OnResponseListener mListener = null;
    /**
     * Hand-off slot for the what code; it is read only when a new CallBack is constructed.
     */
    private int tag = 0;
    private NotificationManager notifyManager;
    private NotificationCompat.Builder builder;
    /**
     * Blocks a second download while one is running; the download callbacks clear it.
     */
    private boolean isInDownload = false;
    /**
     * Every download shares this notification id, so a new download replaces the previous
     * notification.
     */
    private int ID = 1;
    private Callback.Cancelable post;
    private Callback.Cancelable get;
    private Dialog mWaitDialog;
    private Context mDialogContext;

    private OnFileDownloadListener onFileDownloadListener;

    /**
     * 单例模式创建对象
     *
     * @return
     */
    public synchronized static HttpRequest getHttpRequestInstance() {
        if (instances == null) {
            instances = new HttpRequest();
        }
        return instances;
    }

    /**
     * post请求
     *
     * @param mContext
     * @param url
     * @param parameter
     */
    public void post(Context mContext, String url, String parameter, int what, boolean isDialog) {

        // Must be set before new CallBack() below, which captures it.
        tag = what;
        RequestParams params = new RequestParams(url);
        params.setAsJsonContent(true);//设置Content-Type,默认的ContentType type = application/x-www-form-urlencoded;
        params.setBodyContent(parameter);
        // 500 * 1000 ms = 500,000 ms, about 8.3 minutes.
        params.setConnectTimeout(500 * 1000);
        post = x.http().post(params, new CallBack());
        if (isDialog) {
            showDialog(mContext);
        }
    }


    /**
     * get请求
     *
     * @param mContext
     * @param url
     * @param what
     * @param isDialog
     */
    public void get(Context mContext, String url, int what, boolean isDialog) {
        tag = what;
        RequestParams params = new RequestParams(url);
        params.setAsJsonContent(true);//设置Content-Type,默认的ContentType type = application/x-www-form-urlencoded;
        params.setConnectTimeout(500 * 1000);
        // Unlike post, the dialog is shown before the request is started.
        if (isDialog) {
            showDialog(mContext);
        }
        get = x.http().get(params, new CallBack());
    }


    /**
     * 上传图片
     *
     * @param mContext
     * @param signture
     * @param url
     * @param nonce
     * @param filePathList
     * @param
     */
    public void upLoadImage(Context mContext, String url, String signture, String nonce, Map<String, Object> parameter, List<File> filePathList,
                            int what, boolean inDalog) {
        tag = what;
        RequestParams params = new RequestParams(url);
        params.setMultipart(true); // 有上传文件时使用multipart表单
        params.setConnectTimeout(500 * 1000);
        // The caller's signature must be built with this same nonce. The Timestamp and MobileSN
        // headers read the same sources as GKParamer.getSignPrefix, so the server can rebuild the
        // signature.
        params.addHeader(Signature, signture);
        params.addHeader(MobileSN, GKParamer.getDeviceId());
        params.addHeader(Timestamp, SpUtils.getString("timestamp"));
        params.addHeader(Nonce, nonce);
        params.addHeader(MppType, "4");
        params.addHeader(RequestSource, "11");
        for (int i = 0; i < filePathList.size(); i++) {
            // Files are sent as file0, file1, …; an empty list sends only the parameters.
            params.addBodyParameter("file" + i, filePathList.get(i));
        }
        if (parameter != null) {
            Set<Map.Entry<String, Object>> entry = parameter.entrySet();
            for (Map.Entry<String, Object> map : entry) {
                // Keys and values are trimmed, so every value must be non-null or toString throws.
                params.addBodyParameter(map.getKey().trim(), map.getValue().toString().trim());
            }
        }
        post = x.http().post(params, new CallBack());
        if (inDalog) {
            showDialog(mContext);
        }
    }

    private void showDialog(Context mContext) {
        // The dialog is rebuilt only if none exists or the context has changed. Cancelling it with
        // back cancels the current requests.
        if (mWaitDialog == null || mDialogContext != mContext) {
            mDialogContext = mContext;
            NetworkWaitDialog mNetworkWaitDialog = new NetworkWaitDialog(mContext);
            mWaitDialog = mNetworkWaitDialog.createLoadingDialog(mContext);
            mWaitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancel();
                }
            });
        }
        // show() can throw, for example when the window's activity is gone; the error is printed
        // so the request still runs.
        try {
            mWaitDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void dismissDialog() {
        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
            // Nulling both fields makes the next showDialog build a fresh dialog.
            mWaitDialog = null;
            mDialogContext = null;
        }
    }

    /**
     * 取消请求
     */
    public void cancel() {
        // Only the most recent POST and GET are cancelled; earlier requests keep running.
        if (post != null) {
            post.cancel();
        }
        if (get != null) {
            get.cancel();
        }
    }

    public class CallBack implements org.xutils.common.Callback.CacheCallback<String> {
        /**
         * Captured once at construction. If a post with what 10002 is followed by a get with 10022
         * before the first returns, the first callback still reports 10002.
         */
        private final int what = tag;
        @Override
        public boolean onCache(String s) {
            // Returning false tells xUtils not to use cached content, so the request goes to the
            // network.
            return false;
        }

        @Override
        public void onSuccess(final String s) {
            dismissDialog();
            if (mListener != null) {
                mListener.onResponseSucces(what, s);
            }
        }

        @Override
        public void onError(Throwable throwable, boolean b) {
            dismissDialog();
            // A null throwable means the listener is not told about the failure.
            if (throwable != null && mListener != null) {
                String message = throwable.getMessage();
                mListener.onResponseFailed(what, message);
            }
        }

        @Override
        public void onCancelled(CancelledException e) {
            dismissDialog();
            if (post != null) {
                post.cancel();
            }
        }

        @Override
        public void onFinished() {
            // Runs after the other outcomes; dismissDialog does nothing when the dialog is already
            // null.
            dismissDialog();
        }
    }


    public interface OnResponseListener {
        /**
         * 请求成功，返回数据
         *
         * @param data
         */
        public void onResponseSucces(int what, String data);

        /**
         * 请求失败，返回错误信息
         */
        public void onResponseFailed(int what, String message);
    }


    /**
     * Does not set tag, so its CallBack reports whatever code the previous request left there.
     */
    public void UpLoadFile(String url, Map<String, Object> map) {
        RequestParams params = new RequestParams(url);
        if (map != null) {
            Set<Map.Entry<String, Object>> entries = map.entrySet();
            for (Map.Entry<String, Object> e : entries) {
                params.addParameter(e.getKey(), e.getValue());
            }
        }
        params.setMultipart(true);
        post = x.http().post(params, new CallBack());
    }

    /**
     * 从url中截取文件名
     */
    public String splitFileName(String path) {
        String fileName = "";
        // String.split drops trailing empty parts, so "a/b/c.pdf" gives "c.pdf" and "a/b/" gives
        // "b".
        String[] split = path.split("/");
        if (TextUtils.isEmpty(split[split.length - 1])) {
            fileName = "";
        } else {
            fileName = split[split.length - 1];
        }
        return fileName;
    }

    /**
     * @param mContext
     * @param path
     */
    public void downloadFile(Context mContext, String path, String title) {
        // Only one download runs at a time; a second call shows a toast and returns without
        // requesting.
        if (isInDownload) {
            ToastUtils.showLong(mContext, "您正在下载其他文件，请稍后再试");
            return;
        }
        isInDownload = true;
        String mTitle = title;
        initNotification(mContext, mTitle);
        // A directory path under external storage; the file name from the url is appended below.
        String fileName = Environment.getExternalStorageDirectory() + "/gongkongbao/";

        RequestParams requestParams = new RequestParams(path);
        requestParams.setSaveFilePath(fileName + splitFileName(path));
        requestParams.setMultipart(true); // 有上传文件时使用multipart表单
        // With auto-rename, xUtils may use the Content-Disposition name instead of the path given
        // above.
        requestParams.setAutoRename(true);// 根据Content-Disposition判断文件名
        x.http().get(requestParams, new Callback.ProgressCallback<File>() {
            public File mFile;


            @Override
            public void onWaiting() {
            }

            /**
             * 网络请求开始的时候回调
             */
            @Override
            public void onStarted() {
                isInDownload = true;
            }

            /**
             * 下载的时候不断回调的方法
             * @param total  文件总大小
             * @param current 当前已经下载的大小
             * @param b
             */
            @Override
            public void onLoading(long total, long current, boolean b) {
                // Percentage of bytes received, e.g. 512 of 2048 bytes gives 25.
                int count = (int) (current * 1.0 / total * 100);
                isInDownload = true;
                builder.setProgress(100, count, false);
                notifyManager.notify(ID, builder.build());
                // The new text is set after notify, so it appears only with the next update.
                builder.setContentText("下载" + count + "%");

            }

            /**
             * 下载成功的时候回调
             * @param file
             */
            @Override
            public void onSuccess(File file) {
                if (onFileDownloadListener != null) onFileDownloadListener.onDownloadSucces(file);
                isInDownload = false;
                builder.setContentTitle("下载");
                builder.setContentText(mTitle + " 下载成功");
                notifyManager.notify(ID, builder.build());
            }

            /**
             * 网络请求错误的时候回调
             * @param throwable
             * @param b
             */
            @Override
            public void onError(Throwable throwable, boolean b) {
                if (onFileDownloadListener != null) onFileDownloadListener.onDownloadError(throwable.getMessage());
                isInDownload = false;
                // A failed download removes its notification instead of leaving it at partial
                // progress.
                notifyManager.cancel(ID);
            }

            /**
             * 网络请求取消的时候回调的方法
             * @param cex
             */
            @Override
            public void onCancelled(CancelledException cex) {
                isInDownload = false;
            }

            /**
             * 网络请求完成的时候调用的方法，不用在意请求成功与否
             */
            @Override
            public void onFinished() {
                isInDownload = false;
            }
        });
    }

    /**
     * 初始化notifacation
     *
     * @param mContext
     */
    private void initNotification(Context mContext, String title) {
        // A new builder is created for each download, so each one starts from a clean
        // notification.
        notifyManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(mContext);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle("下载");
        // Only "" gets the generic text; a null title shows "正在下载 null".
        if (!"".equals(title)) {
            builder.setContentText("正在下载 " + title);
        } else {
            builder.setContentText("正在下载");
        }

    }

    /**
     * 设置 Download结果回调接口
     *
     * @param onFileDownloadListener
     */
    public void setOnFileDownloadListener(OnFileDownloadListener onFileDownloadListener) {
        this.onFileDownloadListener = onFileDownloadListener;
    }

    /**
     * 下载回调
     */
    public interface OnFileDownloadListener {
        void onDownloadSucces(File file);

        void onDownloadError(String data);
    }

    /**
     * 设置请求结果回调接口
     *
     * @param listener
     */
    public void setOnResponseListener(OnResponseListener listener) {
        // There is one listener slot, so setting it sends even responses from earlier requests to
        // the new listener.
        mListener = listener;
    }

}
