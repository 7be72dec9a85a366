/* Stand-in for the Baidu map SDK (a map renderer and location device that can't run here): a marker's picture. */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
