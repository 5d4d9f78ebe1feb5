/*
 * Stand-in for Umeng push (com.umeng.sdk:push is served but needs com.umeng.commonsdk, which is not, and native
 * channel libraries): there is no push service here. Registration and enable/disable fail as they would with
 * no service reachable: the callback's onFailure is called on the main thread. The notification click handler
 * is kept so that it can be called as the push service would; a test gets it with getNotificationClickHandler().
 * Callers: GkApplication (getInstance, register, setNotificationClickHandler), BaseActivity (onAppStart),
 * ActUserSet (enable, disable).
 */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {

    private static final String NO_SERVICE = "no push service";

    private static PushAgent instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Registration cannot reach a push service: onFailure is called, so no device token is ever given. */
    public void register(final IUmengRegisterCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(NO_SERVICE, "registration failed: " + NO_SERVICE);
            }
        });
    }

    /** Keeps the handler that a tapped notification is delivered to. */
    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    /** The handler set with setNotificationClickHandler, or null: the push service would deliver to it. */
    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    /** Counts an app start for the push statistics; with no service there is nothing to count. */
    public void onAppStart() {
    }

    /** Turning push on needs the service: onFailure is called. */
    public void enable(final IUmengCallback callback) {
        fail(callback, "enable failed: " + NO_SERVICE);
    }

    /** Turning push off needs the service: onFailure is called. */
    public void disable(final IUmengCallback callback) {
        fail(callback, "disable failed: " + NO_SERVICE);
    }

    private void fail(final IUmengCallback callback, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(NO_SERVICE, message);
            }
        });
    }
}
