/*
 * Stand-in for Umeng push (not runnable here): the callback of PushAgent.enable / disable.
 * ActUserSet.isClosePull() implements it.
 */
package com.umeng.message;

public interface IUmengCallback {

    void onSuccess();

    void onFailure(String s, String s1);
}
