/* Stand-in for the Baidu map SDK (a map renderer and location device that can't run here): gesture switches. */
package com.baidu.mapapi.map;

public class UiSettings {
    boolean scroll = true;
    boolean zoom = true;

    public void setScrollGesturesEnabled(boolean enabled) {
        scroll = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoom = enabled;
    }
}
