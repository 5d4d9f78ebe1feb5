/*
 * Stand-in for Umeng share and sign-in (com.umeng.socialize, not served). No share platform (WeChat, QQ,
 * Weibo) is installed or reachable here: a share or an authorisation reports an error to its listener.
 * BaseActivity.UmShare() asks whether QQ is installed: it never is here.
 */
package com.umeng.socialize.handler;

public class QZoneSsoHandler {

    public QZoneSsoHandler() {
    }

    /** QQ is not installed. */
    public boolean isInstall() {
        return false;
    }
}
