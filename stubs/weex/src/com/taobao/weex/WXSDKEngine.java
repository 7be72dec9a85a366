package com.taobao.weex;

import android.app.Application;

/**
 * Stand-in for the Weex SDK (a page renderer, not served): starting it does nothing; it renders
 * nothing.
 */
public class WXSDKEngine {

    public static void initialize(Application application, InitConfig initConfig) {
    }
}
