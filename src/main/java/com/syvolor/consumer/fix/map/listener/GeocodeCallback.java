package com.syvolor.consumer.fix.map.listener;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * Answers of the map's address search: an address for a point (reverse geocoding) and points for
 * an address.
 */
public interface GeocodeCallback {
    void onRegeocodeSearched(RegeocodeResult regeocodeResult, LatLonPoint latLonPoint);

    void onGeocodeSearched(GeocodeResult geocodeResult, int code);
}
