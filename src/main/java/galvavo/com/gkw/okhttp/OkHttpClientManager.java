/*
 * Sends asynchronous HTTP requests through one shared OkHttp client and hands each result back to
 * a single listener on the thread that built the manager. Every public static entry point checks
 * connectivity, optionally shows a shared loading dialog, then calls an instance builder that
 * makes a GET or a POST with a JSON, text, form, file or multipart body. The builders add
 * signature headers when a signature is given. Each builder ends in deliveryResult, which enqueues
 * the call, keeps it as the cancellable call, and posts a Message that the Handler routes to
 * OnCallBackResponse. getInstance must have run before any entry point, because the entry points
 * use mInstance directly.
 */
package galvavo.com.gkw.okhttp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import galvavo.com.gkw.R;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.utils.LogUtils;
import galvavo.com.gkw.utils.NetworkUtil;
import galvavo.com.gkw.utils.NetworkWaitDialog;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Singleton whose static fields (client, dialog, latest call) are shared by every request, while
 * the Handler and listener live on the one instance.
 */
public class OkHttpClientManager {

    //请求头参数信息
    private static String Signature = "Signature";
    private static String MobileSN = "MobileSN";
    private static String Timestamp = "Timestamp";
    private static String Nonce = "Nonce";
    private static String MppType = "MppType";
    private static String RequestSource = "RequestSource";

    /**
     * Set only by getInstance; the static request methods dereference it without creating it.
     */
    private static OkHttpClientManager mInstance;
    private static OkHttpClient okHttpClient;
    /**
     * One dialog for all requests; null means it must be rebuilt on the next showDialog, and
     * dismissDialog resets it to null.
     */
    private static Dialog waitDialog;
    /**
     * Holds only the most recently enqueued call, so cancel() reaches that one and not earlier
     * calls still in flight.
     */
    private static Call call;
    /**
     * Read only when the dialog is first created, so changing it while a dialog exists has no
     * effect until that dialog is dismissed.
     */
    public static boolean isCoexist = false;//键盘和dialog是否共存

    /**
     * Single listener for the whole app; replacing it also redirects results of requests already
     * in flight, since the Handler reads this field when each message arrives.
     */
    private OnCallBackResponse callBackResponse;

    public void setCallBackResponse(OnCallBackResponse callBackResponse) {
        this.callBackResponse = callBackResponse;
    }

    /**
     * tag is the int the caller passed with the request, echoed back unchanged so one listener can
     * tell responses apart.
     */
    public interface OnCallBackResponse {
        void onResponseSuccess(String result, int tag);

        void onFailureError(String err, int tag);

    }

    /**
     * Construction also runs the handler field initializer, so the Handler binds to the Looper of
     * whichever thread first calls getInstance.
     */
    private OkHttpClientManager() {
        okHttpClient = new OkHttpClient();
        // 1000 * 60 with TimeUnit.MILLISECONDS is 60 seconds per timeout.
        okHttpClient = okHttpClient.newBuilder().connectTimeout(1000 * 60, TimeUnit.MILLISECONDS)
                .writeTimeout(1000 * 60, TimeUnit.MILLISECONDS)
                .readTimeout(1000 * 60, TimeUnit.MILLISECONDS)
                .build();

    }

    /**
     * 单例模式获取manager实例
     *
     * @return
     */
    public static OkHttpClientManager getInstance() {
        // Double-checked creation: the second null test inside the lock stops two threads that
        // both saw null from each building a manager.
        if (mInstance == null) {
            synchronized (OkHttpClientManager.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpClientManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 异步的get请求
     *
     * @param url
     */
    private void _getAsync(String url, String signature, String Nonces, int tag) throws IOException {
        Request request;
        // An empty signature means an unsigned request; any other value, including null, takes the
        // signed branch.
        if ("".equals(signature)) {
            request = new Request.Builder()
                    .url(url)
                    .build();
        } else {
            // Signed requests need the timestamp saved under the key "timestamp"; the empty check
            // comes first so it stays null-safe.
            String timeStamp = SpUtils.getString("timestamp");
            if ("".equals(timeStamp) || timeStamp == null) {
                // The request is dropped here without reaching deliveryResult, so the listener
                // gets neither a success nor a failure for this tag.
                dismissDialog();
                return;
            }
            //添加头部信息
            request = new Request.Builder()
                    .addHeader(Signature, signature)
                    .addHeader(MobileSN, GKParamer.getDeviceId())
                    .addHeader(Timestamp, timeStamp)
                    .addHeader(Nonce, Nonces)
                    .addHeader(MppType, "4")
                    .addHeader(RequestSource, "11")
                    .addHeader("GKAppSignVerify", "true")
                    .url(url)
                    .build();
        }
        deliveryResult(request, tag);
    }

    /**
     * 异步的post请求
     *
     * @param url
     * @param param
     */
    private void _postAsyncJson(String url, String signature, String Nonces, String param, int tag) throws IOException {
        // The param string is sent as the raw body, so it must already be serialized JSON.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, param);
        Request request;
        if ("".equals(signature)) {
            request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
        } else {
            //添加头部信息
            request = new Request.Builder()
                    .url(url)
                    .addHeader(Signature, signature)
                    .addHeader(MobileSN, GKParamer.getDeviceId())
                    .addHeader(Timestamp, SpUtils.getString("timestamp"))
                    .addHeader(Nonce, Nonces)
                    .addHeader(MppType, "4")
                    .addHeader(RequestSource, "11")
                    .addHeader("GKAppSignVerify", "true")
                    .post(body)
                    .build();
        }
        deliveryResult(request, tag);
    }

    /**
     * @param url
     * @param param
     */
    private void _postAsyncString(String url, String signature, String Nonces, String param, int tag) throws IOException {
        // A plain string body is labelled text/x-markdown with UTF-8.
        MediaType STRING = MediaType.parse("text/x-markdown; charset=utf-8");
        RequestBody body = RequestBody.create(STRING, param);
        Request request;
        // Unlike the GET and JSON builders, the signed branch here sends no GKAppSignVerify
        // header.
        if ("".equals(signature)) {
            request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
        } else {
            //添加头部信息
            request = new Request.Builder()
                    .url(url)
                    .addHeader(Signature, signature)
                    .addHeader(MobileSN, GKParamer.getDeviceId())
                    .addHeader(Timestamp, SpUtils.getString("timestamp"))
                    .addHeader(Nonce, Nonces)
                    .addHeader(MppType, "4")
                    .addHeader(RequestSource, "11")
                    .post(body)
                    .build();
        }
        deliveryResult(request, tag);
    }

    /**
     * @param url
     * @param file
     */
    private void _postAsyncForm(String url, String signature, String Nonces, int tag, Map<String, Object> file) throws IOException {
        // Builds a URL-encoded form; a null map yields an empty form body.
        FormBody.Builder builder = new FormBody.Builder();

        if (file != null) {
            for (Map.Entry<String, Object> entry : file.entrySet()) {
                LogUtils.e("参数 ： " + "Key = " + entry.getKey() + ", Value = " + entry.getValue());
                // Keys and values are trimmed before adding, so " id " with value " 7 " is sent as
                // id=7; every value must be non-null because toString() is called on it.
                builder.add(entry.getKey().trim(), entry.getValue().toString().trim());
            }
        }

        RequestBody body = builder.build();
        // This builder has no unsigned branch; the signature headers are always added, even when
        // signature is empty.
        Request request = new Request.Builder()
                .url(url)
                .addHeader(Signature, signature)
                .addHeader(MobileSN, GKParamer.getDeviceId())
                .addHeader(Timestamp, SpUtils.getString("timestamp"))
                .addHeader(Nonce, Nonces)
                .addHeader(MppType, "4")
                .addHeader(RequestSource, "11")
                .post(body)
                .build();
        deliveryResult(request, tag);
    }

    /**
     * 上传文件，或图片
     *
     * @param url
     * @param file
     */
    private void _postAsyncFile(String url, String signature, String Nonces, File file, int tag) throws IOException {
        MediaType STRING = MediaType.parse("text/x-markdown; charset=utf-8");
        // The file content becomes the body as is, labelled with the same text/x-markdown type as
        // the string builder.
        RequestBody body = RequestBody.create(STRING, file);
        Request request;
        if ("".equals(signature)) {
            request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
        } else {
            //添加头部信息
            request = new Request.Builder()
                    .url(url)
                    .addHeader(Signature, signature)
                    .addHeader(MobileSN, GKParamer.getDeviceId())
                    .addHeader(Timestamp, SpUtils.getString("timestamp"))
                    .addHeader(Nonce, Nonces)
                    .addHeader(MppType, "4")
                    .addHeader(RequestSource, "11")
                    .post(body)
                    .build();
        }
        deliveryResult(request, tag);
    }

    /**
     * @param url
     * @param str
     * @param fileList
     */
    private void _postAsyncJsonFile(String url, String signature, String Nonces, Map<String, Object> str, List<File> fileList, int tag) throws IOException {
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

        // Multipart form body; fileList must be non-null.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            // Null entries are skipped; each remaining file becomes a part named "File" with no
            // filename, typed image/png.
            if (file != null) {
                builder.addFormDataPart("File", null, RequestBody.create(MEDIA_TYPE_PNG, file));
            }
        }

        // MultipartBody.Builder.build() throws IllegalStateException when no parts were added, so
        // an empty or all-null list fails here.
        MultipartBody body = builder.build();
        Request request;
        if ("".equals(signature)) {
            request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
        } else {
            //添加头部信息
            request = new Request.Builder()
                    .url(url)
                    .addHeader(Signature, signature)
                    .addHeader(MobileSN, GKParamer.getDeviceId())
                    .addHeader(Timestamp, SpUtils.getString("timestamp"))
                    .addHeader(Nonce, Nonces)
                    .addHeader(MppType, "4")
                    .addHeader(RequestSource, "11")
                    .post(body)
                    .build();
        }
        deliveryResult(request, tag);
    }

    /****************
     * 对接口
     ********************
     */
    public static void getAsync(Context mContext, String url, String signature, String Nonces, int tag, boolean isShowDialog) {
        // Each entry point keeps the same order: connectivity check, then dialog, then the
        // instance builder, which hands the request off to be enqueued.
        try {
            isNetwork(mContext);
            showDialog(mContext, isShowDialog);
            // mInstance must already exist; this call does not create it.
            mInstance._getAsync(url, signature, Nonces, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void postAsyncJson(Context mContext, String url, String signature, String Nonces, String param, int tag, boolean isShowDialog) {
        try {
            isNetwork(mContext);
            showDialog(mContext, isShowDialog);
            mInstance._postAsyncJson(url, signature, Nonces, param, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void postAsyncStr(Context mContext, String url, String signature, String Nonces, String str, int tag, boolean isShowDialog) {
        try {
            isNetwork(mContext);
            showDialog(mContext, isShowDialog);
            mInstance._postAsyncString(url, signature, Nonces, str, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void postAsyncForm(Context mContext, String url, String signature, String Nonces, int tag, Map<String, Object> str, boolean isShowDialog) {
        try {
            isNetwork(mContext);
            showDialog(mContext, isShowDialog);
            mInstance._postAsyncForm(url, signature, Nonces, tag, str);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overload of postAsyncForm told apart by its File argument; it uploads one file as the raw
     * body rather than a form.
     */
    public static void postAsyncForm(Context mContext, String url, String signature, String Nonces, File file, int tag, boolean isShowDialog) {
        try {
            isNetwork(mContext);
            showDialog(mContext, isShowDialog);
            mInstance._postAsyncFile(url, signature, Nonces, file, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public static void postAsyncJsonFile(Context mContext, String url, String signature, String Nonces, Map<String, Object> str, List<File> fileList, int tag, boolean isShowDialog) {
        try {
            isNetwork(mContext);
            showDialog(mContext, isShowDialog);
            mInstance._postAsyncJsonFile(url, signature, Nonces, str, fileList, tag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //显示加载框
    private static void showDialog(Context mContext, boolean isShowDialog) {
        // With isShowDialog false no dialog is created or shown, but responses still call
        // dismissDialog, which then closes any dialog left by an earlier request.
        if (isShowDialog) {
            if (null == waitDialog) {
                NetworkWaitDialog nwd = new NetworkWaitDialog(mContext);
                waitDialog = nwd.createLoadingDialog(mContext);
                if (isCoexist) {
                    nwd.setKeyboardDialogCoexistence();
                }
                // Cancelling the dialog cancels the latest call; OkHttp then invokes that call's
                // onFailure, so the listener receives it as a failure for its tag.
                waitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        try {
                            cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
            LogUtils.v("waitDialog==" + waitDialog);
            // Shows the existing dialog again when it was kept from an earlier request.
            if (null != waitDialog) {
                waitDialog.show();
            }
        }
    }

    //隐藏加载框
    private synchronized void dismissDialog() {
        // Setting the field to null after dismissing forces the next showDialog to build a fresh
        // dialog, picking up the current isCoexist.
        if (null != waitDialog) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }

    //取消请求
    public static void cancel() {
        // Calls cancel on the stored Call; a call already finished is left as it is.
        if (null != call) {
            call.cancel();
        }
    }

    /**
     * 处理返回数据
     *
     * @param request
     */
    private void deliveryResult(Request request, final int tag) throws IOException {
        // newBuilder().build() copies the existing configuration, so the 60-second timeouts set in
        // the constructor still apply.
        okHttpClient = okHttpClient.newBuilder()
                .build();
        // Overwrites the stored call, so cancel() from now on targets this request.
        call = okHttpClient.newCall(request);
        //提交任务
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                // If reading the body throws, result stays empty and is still delivered as a
                // success, not a failure.
                String result = "";
                try {
                    result = response.body().string();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // what 1 marks success and 2 failure; arg1 carries the tag, and the Handler reads
                // these same fields.
                Message message = new Message();
                message.obj = result;
                message.what = 1;
                message.arg1 = tag;
                handler.sendMessage(message);
                // The dialog is dismissed after the message is posted, whatever the HTTP status
                // code, because any response counts as success here.
                dismissDialog();
            }

            @Override
            public void onFailure(Call call, final IOException e) {
                String result = "";
                // A failure message is posted only when an exception object exists; either way the
                // dialog is dismissed.
                if (null != e) {
                    result = e.getMessage();
                    LogUtils.v("=============" + result);
                    Message message = new Message();
                    message.obj = result;
                    message.what = 2;
                    message.arg1 = tag;
                    handler.sendMessage(message);
                }
                dismissDialog();
            }
        });

    }

    /**
     * The no-argument Handler uses the constructing thread's Looper, so listener callbacks run on
     * that thread and not on OkHttp's worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result = (String) msg.obj;
            int tag = msg.arg1;
            switch (msg.what) {
                case 1:
                    if (null != callBackResponse) {
                        LogUtils.v("===请求结果成功:===" + tag + "===" + result);
                        // A body containing this server message about running out of pool
                        // connections is shown as a toast instead of reaching onResponseSuccess.
                        if (result.contains("超时时间已到，但是尚未从池中获取连接")) {
                            ToastUtils.showShort(GkApplication.getContext(), "服务器异常，请您稍后重试");
                        } else {
                            callBackResponse.onResponseSuccess(result, tag);
                        }
                    }
                    break;
                case 2:
                    if (null != callBackResponse) {
                        LogUtils.v("====请求结果失败:===" + tag + "===" + result);
                        // Failure text is the exception message, for example the cancellation
                        // message after cancel().
                        callBackResponse.onFailureError(result, tag);
                    }
                    break;
            }
        }
    };

    private void analysis(String result) {

    }

    //判断网络
    private static boolean isNetwork(Context context) {
        // Checks the application context rather than the passed context, and shows the no-network
        // toast through it as well.
        if (NetworkUtil.isNetworkConnected(GkApplication.getContext())) {
            return true;
        } else {
            ToastUtils.showLong(GkApplication.getContext(), GkApplication.getContext().getString(R.string.no_network));
            return false;
        }
    }

    /**
     * 接受所有主机名的验证器。
     */
    private static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }

}
