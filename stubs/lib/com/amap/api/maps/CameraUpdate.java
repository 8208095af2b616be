// Stand-in for AMap camera update (not available here): a change of target, zoom or whole position, applied to the map's camera in memory.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 20;

    private final CameraPosition position;
    private final LatLng target;
    private final Float zoom;

    CameraUpdate(CameraPosition position, LatLng target, Float zoom) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition current) {
        CameraPosition p = position != null ? position : new CameraPosition(
                target != null ? target : current.target, zoom != null ? zoom : current.zoom, current.tilt, current.bearing);
        float z = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, p.zoom));
        return z == p.zoom ? p : new CameraPosition(p.target, z, p.tilt, p.bearing);
    }
}
