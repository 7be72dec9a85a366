/*
 * Groups map items into grid cells sized from the map's current zoom and draws one Baidu marker
 * per cell, placed at the mean position of that cell's items and drawn with the icon of the cell's
 * first item. Every call to cluster() removes the previous markers and rebuilds them from the
 * whole item list. The shown map ties each live marker to its cluster, so a later tap can be
 * routed to the cluster listener or the item listener. The zoom used for the last grouping is
 * stored, and a finished map move regroups only when the zoom has changed.
 */
package com.prirator.medical.zhengjiang.utils.clusterutil.clustering;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts items on a Baidu map, joining those that lie within one grid cell of about 60 pixels at the
 * current zoom into one cluster marker. The map's status and marker events are handed here: a
 * change of zoom regroups the items, and a tap on a marker goes to the cluster listener (several
 * items) or the item listener (one item).
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {
    /**
     * Cell width in screen pixels; cluster() turns it into degrees for the zoom in use.
     */
    private static final int CELL_PX = 60;

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final BaiduMap map;
    private final List<T> items = new ArrayList<>();
    private final Map<Marker, Cluster<T>> shown = new HashMap<>();
    /**
     * Holds -1 until the first cluster() call, so it cannot match a real zoom before any grouping
     * has run.
     */
    private float zoom = -1;
    private OnClusterClickListener<T> clusterListener;
    private OnClusterItemClickListener<T> itemListener;

    /**
     * Only the map is stored, and no listeners are registered here: the two callbacks below run
     * only once this object has been set as the map's status and marker listener.
     */
    public ClusterManager(Context context, BaiduMap map) {
        this.map = map;
    }

    /**
     * Duplicates are kept, and each call regroups every item already held, not just the new ones.
     */
    public void addItems(Collection<T> newItems) {
        items.addAll(newItems);
        cluster();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemListener = listener;
    }

    /** Regroups the items for the map's zoom and redraws their markers. */
    public void cluster() {
        // The old markers must leave the map before shown is cleared, or they would stay drawn,
        // and tapping them would return false because they are no longer in shown.
        for (Marker marker : shown.keySet()) {
            marker.remove();
        }
        shown.clear();
        zoom = map.getMapStatus().zoom;
        // A 256-pixel world spans 360 degrees at zoom 0 and doubles with each zoom step. At zoom
        // 10 that gives 21600 / 262144 ≈ 0.0824 degrees per cell. The int product 60*360 becomes a
        // double once it is divided by the double.
        double cell = CELL_PX * 360 / (256 * Math.pow(2, zoom));
        // Insertion order keeps markers in the order their first item appears; every cell created
        // in the loop gets at least one item, so no cluster is empty.
        Map<String, StaticCluster<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng p = item.getPosition();
            // Math.floor returns a double, so a key reads like "1234.0:5678.0". Flooring sends
            // negative coordinates to the lower cell consistently.
            String key = Math.floor(p.latitude / cell) + ":" + Math.floor(p.longitude / cell);
            StaticCluster<T> c = cells.get(key);
            if (c == null) {
                cells.put(key, c = new StaticCluster<>());
            }
            c.items.add(item);
        }
        for (StaticCluster<T> c : cells.values()) {
            Marker marker = map.addOverlay(new MarkerOptions().position(c.getPosition())
                    .icon(c.items.get(0).getBitmapDescriptor()));
            shown.put(marker, c);
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // Panning alone leaves the zoom unchanged, so the markers stay as they are.
        if (status.zoom != zoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> c = shown.get(marker);
        // The marker is not one of ours, so false is returned and the tap is not claimed.
        if (c == null) {
            return false;
        }
        // A size of 1 goes to the item listener with that single item. A listener that is unset
        // yields false.
        if (c.getSize() > 1) {
            return clusterListener != null && clusterListener.onClusterClick(c);
        }
        return itemListener != null && itemListener.onClusterItemClick(c.getItems().iterator().next());
    }

    private static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        final List<T> items = new ArrayList<>();

        @Override
        public LatLng getPosition() {
            double lat = 0, lng = 0;
            for (T item : items) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            // An average of the members' coordinates; an empty list would divide by zero, which
            // cluster() never produces.
            return new LatLng(lat / items.size(), lng / items.size());
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
