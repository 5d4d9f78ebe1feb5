/*
 * Stand-in for Umeng push (com.umeng.sdk:push needs com.umeng.commonsdk, which is not served, plus native
 * channel libraries): the callback of PushAgent.register. GkApplication.initUmPush() implements it.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
