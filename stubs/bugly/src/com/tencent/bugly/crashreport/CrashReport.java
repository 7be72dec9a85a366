/*
 * Stand-in for the Bugly crash-report SDK, an outside reporting service that must not be reached
 * from here: it keeps the settings it is given and reports nothing anywhere.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String appId;
    private static boolean debug;
    private static UserStrategy strategy;

    public static class UserStrategy {
        private final Context context;
        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public UserStrategy setUploadProcess(boolean upload) {
            uploadProcess = upload;
            return this;
        }
    }

    public static void initCrashReport(Context context, String id, boolean isDebug) {
        initCrashReport(context, id, isDebug, new UserStrategy(context));
    }

    public static void initCrashReport(Context context, String id, boolean isDebug, UserStrategy userStrategy) {
        appId = id;
        debug = isDebug;
        strategy = userStrategy;
    }
}
