/*
 * Turns one location reading into a city answer. The constructor starts a single-shot location
 * request, a successful reading is sent to reverse geocoding, and a successful reverse-geocode
 * result is handed to OnCity with the city name, district code and position. A failed reading or a
 * failed lookup produces no callback at all, so callers must not wait on one. release() stops the
 * location client and cuts off late answers.
 */
package com.syvolor.consumer.rental.widget.map;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * Finds the city the user is in: one location fix, then the city of that point (reverse
 * geocoding). Without a fix nothing is answered.
 */
public class CityLocator implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {

    public interface OnCity {
        /** centre is the user's position, "lng,lat". */
        void onCity(String city, String adcode, String centre);
    }

    private final AMapLocationClient client;
    private final GeocodeSearch geocodeSearch;
    private OnCity onCity;

    public CityLocator(Context context, OnCity onCity) {
        this.onCity = onCity;
        geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(this);
        client = new AMapLocationClient(context);
        // Single-shot: the client reports one location and then stops.
        client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true));
        // The listener is attached before startLocation so the one result has somewhere to go.
        client.setLocationListener(this);
        client.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            // Searches within 200 metres of the reported position, with coordinates in AMap's own
            // system.
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(
                    new LatLonPoint(location.getLatitude(), location.getLongitude()), 200, GeocodeSearch.AMAP));
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (onCity != null && rCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
            RegeocodeAddress address = result.getRegeocodeAddress();
            LatLonPoint point = result.getRegeocodeQuery().getPoint();
            // Longitude comes first: a point at latitude 30.0, longitude 120.5 gives "120.5,30.0".
            onCity.onCity(address.getCity(), address.getAdCode(), point.getLongitude() + "," + point.getLatitude());
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    public void release() {
        // Clearing onCity means a reverse-geocode answer still in flight is dropped by the null
        // check in onRegeocodeSearched.
        onCity = null;
        client.onDestroy();
    }
}
