// Stand-in for AMap camera update factory (not available here): builds the camera changes the map applies in memory.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {

    /** Centres the camera on a point, keeping its zoom. */
    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate(null, target, null);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return changeLatLng(target);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, null, zoom);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(null, target, zoom);
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position, null, null);
    }

    /**
     * Centres the camera on the bounds and zooms so that their larger span fits a view of about 1024 px
     * (at zoom z the world is 256 * 2^z px wide); the padding is taken off that width.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        double latSpan = (bounds.northeast.latitude - bounds.southwest.latitude) * 1.2;
        double span = Math.max(Math.max(lngSpan, latSpan), 1e-6);
        double px = Math.max(1024 - 2 * padding, 64);
        float zoom = (float) Math.floor(Math.log(px * 360 / (256 * span)) / Math.log(2));
        LatLng centre = new LatLng((bounds.northeast.latitude + bounds.southwest.latitude) / 2,
                (bounds.northeast.longitude + bounds.southwest.longitude) / 2);
        return new CameraUpdate(null, centre, zoom);
    }
}
