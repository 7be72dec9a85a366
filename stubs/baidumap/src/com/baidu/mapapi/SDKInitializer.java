/*
 * Stand-in for the Baidu map SDK's start-up (a map renderer and location service that can't run
 * here): there is nothing to start, and the map stand-in draws in whatever coordinates it is given.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context appContext) {
    }

    public static void setCoordType(CoordType type) {
    }
}
