/* Stand-in for the Baidu map SDK (a map renderer and location device that can't run here): a change of the map's view. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdate {
    private final MapStatus status;
    private final LatLngBounds bounds;
    private final LatLng target;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds, LatLng target) {
        this.status = status;
        this.bounds = bounds;
        this.target = target;
    }

    /** The status after this change, for a map of the given size in pixels. */
    MapStatus apply(MapStatus old, int width, int height) {
        if (status != null) {
            return new MapStatus(status.zoom, status.target != null ? status.target : old.target);
        }
        if (target != null) {
            return new MapStatus(old.zoom, target);
        }
        double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude, bounds.northeast.longitude - bounds.southwest.longitude);
        int px = Math.max(Math.min(width, height), 256);
        float zoom = span <= 0 ? 18 : (float) Math.min(18, Math.max(3, Math.floor(Math.log(px * 360 / (256 * span)) / Math.log(2))));
        return new MapStatus(zoom, bounds.getCenter());
    }
}
