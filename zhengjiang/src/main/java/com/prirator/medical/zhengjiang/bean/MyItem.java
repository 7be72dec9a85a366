/*
 * Wraps one fixed LatLng as a ClusterItem, supplying its position and a marker icon to the
 * clustering utilities.
 */
package com.prirator.medical.zhengjiang.bean;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.utils.clusterutil.clustering.ClusterItem;

public class MyItem implements ClusterItem {
    private final LatLng mPosition;

    public MyItem(LatLng latLng) {
        mPosition = latLng;
    }

    /**
     * Builds a new descriptor from the same drawable on every call instead of reusing one.
     */
    @Override
    public BitmapDescriptor getBitmapDescriptor(){
        return BitmapDescriptorFactory
        .fromResource(R.drawable.icon_gcoding);
    }
    @Override
    public LatLng getPosition() {
        return mPosition;
    }
}
