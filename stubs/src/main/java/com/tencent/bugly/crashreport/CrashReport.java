/*
 * Stand-in for Tencent Bugly crash reporting (served, but not used here: the real SDK replaces the default
 * uncaught-exception handler and reports to Tencent's servers).
 * GkApplication.initBugly() is the only caller. Nothing is collected or uploaded; every call does nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    /** Settings for the crash reporter; GkApplication only sets whether this process uploads. */
    public static class UserStrategy {

        public UserStrategy(Context context) {
        }

        /** Nothing is ever uploaded, so the choice has no effect. */
        public UserStrategy setUploadProcess(boolean uploadProcess) {
            return this;
        }
    }

    /** Does nothing: no crash handler is installed and nothing is sent. */
    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
    }

    /** Does nothing. */
    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
    }
}
