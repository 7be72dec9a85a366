/*
 * Static helpers that read this app's version name and test strings.
 */
package com.prirator.medical.zhengjiang.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App and text helpers.
 */
public class AppUtil {
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string is returned when the package manager cannot find this package.
            return "";
        }
    }

    public static boolean isEmpty(String text) {
        // Text made only of whitespace counts as empty.
        return text == null || text.trim().length() == 0;
    }

    public static boolean isPositiveInteger(String text) {
        // Leading zeros and signs fail: "10" passes, while "0", "01" and "+5" do not.
        return text != null && text.matches("[1-9][0-9]*");
    }
}
