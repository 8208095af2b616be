package com.syvolor.consumer.fix.view;

import com.amap.api.maps.model.CameraPosition;

public interface AppointLocationView {
    void onCameraChanged(CameraPosition cameraPosition);
}
