/*
 * Stand-in for Umeng share and sign-in (com.umeng.socialize, not served). No share platform (WeChat, QQ,
 * Weibo) is installed or reachable here: a share or an authorisation reports an error to its listener.
 * Sign-in callback, implemented in ActLogin and MyUserFragment. action is the step that reports: the callers
 * read action 2 as the user-profile result of getPlatformInfo.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
