/*
 * Stand-in for Umeng push (not runnable here): the handler the push service calls when the user taps a
 * notification. GkApplication.initPush() subclasses it and overrides dealWithCustomAction, which the service
 * calls for a notification whose action is a custom one; the message's raw JSON carries the target screen.
 * With no push service here, only a test (through PushAgent.getNotificationClickHandler()) calls it.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /** Called for a tapped notification with a custom action. Does nothing unless overridden. */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
