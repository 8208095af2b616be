// Stand-in for AMap Polyline (not available here): a line overlay kept in the map's memory.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private AMap map;
    private final List<LatLng> points;
    private final float width;
    private final int color;
    private final BitmapDescriptor texture;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        points = new ArrayList<>(options.points);
        width = options.width;
        color = options.color;
        texture = options.useTexture ? options.customTexture : null;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    /** The image the line is drawn with, or null when it is drawn in its colour. */
    public BitmapDescriptor getCustomTexture() {
        return texture;
    }

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
