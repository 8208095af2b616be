package com.syvolor.consumer.fix.view;

import com.amap.api.maps.model.CameraPosition;
import com.syvolor.consumer.rental.main.listener.CameraChangeCallback;

/**
 * Hears the camera of the place-picking map move; MapController reports it as a
 * CameraChangeCallback.
 */
public interface AppointLocationView extends CameraChangeCallback {
    void onCameraChanged(CameraPosition cameraPosition);

    @Override
    default void onCameraChange(CameraPosition position) {
        onCameraChanged(position);
    }
}
