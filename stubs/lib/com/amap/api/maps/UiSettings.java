// Stand-in for AMap map UI settings (not available here): remembers which controls and gestures the map offers; nothing is drawn.
package com.amap.api.maps;

/**
 * Only stores each flag and returns it; unlike AMap, where these settings show controls and switch
 * gestures, nothing is drawn and gestures are unaffected.
 */
public class UiSettings {

    private boolean zoomControls = true;
    private boolean compass;
    private boolean scaleControls;
    private boolean rotateGestures = true;
    private boolean tiltGestures = true;
    private boolean myLocationButton;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public boolean isCompassEnabled() {
        return compass;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public boolean isScaleControlsEnabled() {
        return scaleControls;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGestures;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGestures;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }
}
