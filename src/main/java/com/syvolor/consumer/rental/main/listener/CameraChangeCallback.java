package com.syvolor.consumer.rental.main.listener;

import com.amap.api.maps.model.CameraPosition;

/**
 * Hears the map's camera move (MapController's location-picking form).
 */
public interface CameraChangeCallback {
    void onCameraChange(CameraPosition position);
}
