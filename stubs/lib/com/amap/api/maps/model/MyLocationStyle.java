// Stand-in for AMap MyLocationStyle (not available here): how the map's location layer behaves (one fix or continuous, centring or not) and its icon.
package com.amap.api.maps.model;

public class MyLocationStyle {

    /** One fix, shown without moving the camera. */
    public static final int LOCATION_TYPE_SHOW = 0;
    /** One fix; the camera moves to it. */
    public static final int LOCATION_TYPE_LOCATE = 1;
    /** Continuous fixes; the camera follows them. */
    public static final int LOCATION_TYPE_FOLLOW = 2;
    /** Continuous fixes; the camera stays where it is. */
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;

    private int type = LOCATION_TYPE_FOLLOW;
    private long interval = 2000;
    private BitmapDescriptor icon;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public int getMyLocationType() {
        return type;
    }

    /** Milliseconds between fixes. */
    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return icon;
    }
}
