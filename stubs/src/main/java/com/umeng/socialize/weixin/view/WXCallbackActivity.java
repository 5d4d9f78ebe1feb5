/*
 * Stand-in for Umeng share and sign-in (com.umeng.socialize, not served). No share platform (WeChat, QQ,
 * Weibo) is installed or reachable here: a share or an authorisation reports an error to its listener.
 * The activity WeChat returns to after a share or sign-in; galvavo.com.gkw.wxapi.WXEntryActivity extends it and
 * adds nothing. WeChat is not installed, so there is never a result to hand on: if started, it closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
