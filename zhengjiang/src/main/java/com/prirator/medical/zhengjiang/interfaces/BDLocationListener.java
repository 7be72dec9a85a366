package com.prirator.medical.zhengjiang.interfaces;

import android.location.Location;
import android.os.Bundle;

/**
 * 定位监听者
 * @Description:BDLocationListener
 */
public interface BDLocationListener
{
    /**
     * Called when the location has changed.
     * @param location The new location, as a Location object.
     */
    void onLocationChanged(Location location);

    /**
     * These four methods have the same signatures as those of android.location.LocationListener.
     */
    void onStatusChanged(String provider, int status, Bundle extras);

    void onProviderEnabled(String provider);

    void onProviderDisabled(String provider) ;
}
