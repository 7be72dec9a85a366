package com.prirator.medical.zhengjiang.utils;

import android.util.Log;

/**
 * A logger that BaseApplication switches on or off; level 1 debug, 2 info, 3 warn, else error.
 */
public class LogUtils {
    private static boolean debug;

    public static void isDeBug(boolean on) {
        debug = on;
    }

    public static void log(String tag, String msg, int level) {
        if (!debug) {
            return;
        }
        Log.println(level == 1 ? Log.DEBUG : level == 2 ? Log.INFO : level == 3 ? Log.WARN : Log.ERROR,
                tag, String.valueOf(msg));
    }
}
