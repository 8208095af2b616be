package com.syvolor.consumer.rental.main.view;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * Receives the address of the point under the map (reverse geocoding) and geocoding results. The
 * same callback stands as fix.map.listener.GeocodeCallback.
 */
public interface RegeocodeCallback {
    void onRegeocodeSearched(RegeocodeResult result, LatLonPoint point);

    void onGeocodeSearched(GeocodeResult result, int rCode);
}
