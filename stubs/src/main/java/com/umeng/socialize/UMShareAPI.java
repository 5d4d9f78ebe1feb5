/*
 * Stand-in for Umeng share and sign-in (com.umeng.socialize, not served). No share platform (WeChat, QQ,
 * Weibo) is installed or reachable here: a share or an authorisation reports an error to its listener.
 * Callers: GkApplication (get), ActLogin and MyUserFragment (doOauthVerify, getPlatformInfo, onActivityResult),
 * ActHeadLinesDetails (onActivityResult). doOauthVerify and getPlatformInfo call the listener's onStart and
 * then onError on the main thread, because no platform client is installed.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /** action of an authorisation (doOauthVerify). */
    private static final int ACTION_AUTHORIZE = 0;
    /** action of a profile request (getPlatformInfo); the callers check for 2. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Hands a platform client's result back to the SDK; no platform activity is ever started here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Authorisation needs the platform's client: onStart, then onError. */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        fail(platform, ACTION_AUTHORIZE, listener);
    }

    /** The user profile needs the platform's client: onStart, then onError. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        fail(platform, ACTION_GET_PROFILE, listener);
    }

    private void fail(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, action, new Throwable("no client installed for " + platform));
            }
        });
    }
}
