// Stand-in for AMap 3D map view (not available here): a plain FrameLayout that draws no tiles; its AMap keeps the map's state in memory.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {

    private static final String KEY_CAMERA = "com.amap.api.maps.camera";

    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The map of this view; callers may take it before {@link #onCreate}. */
    public AMap getMap() {
        if (map == null) {
            map = new AMap(getContext());
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        AMap m = getMap();
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY_CAMERA);
        if (camera != null) {
            m.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    new LatLng(camera[0], camera[1]), (float) camera[2], (float) camera[3], (float) camera[4])));
        }
        m.loaded();
    }

    public void onResume() {
        getMap().setResumed(true);
    }

    public void onPause() {
        getMap().setResumed(false);
    }

    public void onDestroy() {
        getMap().destroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = getMap().getCameraPosition();
        outState.putDoubleArray(KEY_CAMERA, new double[]{c.target.latitude, c.target.longitude, c.zoom, c.tilt, c.bearing});
    }
}
