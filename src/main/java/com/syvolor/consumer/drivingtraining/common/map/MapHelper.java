/*
 * Process-wide singleton wrapping an AMap. init binds it to a MapView's map, showLocation replaces
 * the map's overlays with one marker and centers on it at zoom 15, and onHidden hides that
 * marker's info window. release drops the instance, so the next getInstance builds a new one that
 * needs init again.
 */
package com.syvolor.consumer.drivingtraining.common.map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * 服务咨询地图：在 MapView 的地图上标注一个网点并把镜头移过去（同一时刻只有一个标注）
 */
public class MapHelper {

    private static final float ZOOM = 15f;
    private static MapHelper instance;

    private AMap aMap;
    private Marker marker;

    public static synchronized MapHelper getInstance() {
        if (instance == null) {
            instance = new MapHelper();
        }
        return instance;
    }

    public static synchronized void release() {
        instance = null;
    }

    public void init(MapView mapView) {
        aMap = mapView.getMap();
        // Forgets the marker from any earlier map, so onHidden does not act on it.
        marker = null;
    }

    /** 清掉旧标注，在 (lat, lon) 标注 title，并居中显示 */
    public void showLocation(double lat, double lon, String title) {
        // Calls made before init are ignored.
        if (aMap == null) {
            return;
        }
        LatLng position = new LatLng(lat, lon);
        // clear removes every overlay on the map, not only the previous marker.
        aMap.clear();
        marker = aMap.addMarker(new MarkerOptions().position(position).title(title));
        marker.showInfoWindow();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, ZOOM));
    }

    /** 地图页隐藏时收起信息窗 */
    public void onHidden() {
        if (marker != null) {
            marker.hideInfoWindow();
        }
    }
}
