/*
 * Stand-in for Umeng share and sign-in (com.umeng.socialize, not served). No share platform (WeChat, QQ,
 * Weibo) is installed or reachable here: a share or an authorisation reports an error to its listener.
 * The activity Weibo returns to after a share; galvavo.com.gkw.WBShareActivity extends it and adds nothing.
 * Weibo is not installed, so there is never a result to hand on: if started, it closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
