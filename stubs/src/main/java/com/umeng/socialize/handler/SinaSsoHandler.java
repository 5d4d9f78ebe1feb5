/*
 * Stand-in for Umeng share and sign-in (com.umeng.socialize, not served). No share platform (WeChat, QQ,
 * Weibo) is installed or reachable here: a share or an authorisation reports an error to its listener.
 * BaseActivity.UmShare() only creates one for a Weibo share.
 */
package com.umeng.socialize.handler;

public class SinaSsoHandler {

    public SinaSsoHandler() {
    }
}
