/*
 * Writes info-level log lines only while AppConfig.isPrint() returns true, and test sends its
 * messages under one fixed tag.
 */
package com.dalvidex.ehealth_lib.util;

import android.util.Log;

import com.dalvidex.ehealth_lib.config.AppConfig;

/**
 * Debug log, on while AppConfig.isPrint().
 */
public class LogUtil {
    private static final String TEST_TAG = "ehealth";

    public static void i(String tag, String msg) {
        if (AppConfig.isPrint()) {
            Log.i(tag, msg);
        }
    }

    public static void test(String msg) {
        i(TEST_TAG, msg);
    }
}
