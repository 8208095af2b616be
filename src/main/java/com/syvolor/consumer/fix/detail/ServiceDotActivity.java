/*
 * Shows one service outlet on an AMap map. It reads the outlet's longitude, latitude and name from
 * the launching intent, centres the camera on that point at zoom 15, and opens the marker's info
 * window. The MapView needs every activity lifecycle step (create, resume, pause, destroy, save
 * state), so each override forwards the step to it after calling super. initViews gets the map
 * once, enables the my-location button while keeping location display off, and then places the
 * marker.
 */
package com.syvolor.consumer.fix.detail;

import android.os.Bundle;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;

/**
 * @Description 维修服务网点详情
 **/
public class ServiceDotActivity extends BaseActivity {

    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.mapView)
    MapView mapView;
    private double longitude;
    private double latitude;
    private String dotName;

    private LatLng location;

    public AMapLocationClient locationClient = null;
    private Marker marker;

    private AMap aMap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view gets the saved bundle so it can restore its own state.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_service_dot;
    }

    @Override
    protected void initViews() {
        // The title is set only when the base class supplied a toolbar.
        if(toolbar!=null){
            initToolBar(toolbar,true,"");
            setTitleString("服务网点");
        }
        // The null check runs getMap and the location settings only on the first call.
        if (aMap == null) {
            aMap = mapView.getMap();
            setupLocation();
        }

        // A missing extra defaults to 0, so without extras the marker is placed at latitude 0,
        // longitude 0.
        longitude = getIntent().getDoubleExtra("dotstoreXAxial",0);
        latitude = getIntent().getDoubleExtra("dotstoreYAxial",0);
        dotName = getIntent().getStringExtra("dotstoreName");
        showDot(longitude,latitude,dotName);
    }

    private void showDot(double longitude, double latitude, String dotName) {
        // LatLng takes latitude first, the reverse of this method's parameter order. For example,
        // longitude 116.4 and latitude 39.9 give LatLng(39.9, 116.4).
        location = new LatLng(latitude,longitude);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(location));
        // This is a second camera move that changes only the zoom and keeps the centre set by the
        // line above.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        // The marker is kept so its info window can be opened at once.
        marker = aMap.addMarker(new MarkerOptions().position(location).title(dotName).snippet(""));
        marker.showInfoWindow();
    }

    @Override
    protected void getData() {
    }

    /**
     * 初始化定位设置
     */
    private void setupLocation() {
        //设置显示定位按钮 并且可以点击
        UiSettings settings = aMap.getUiSettings();
        // The location button is shown, but the next line leaves the location dot and location
        // tracking off.
        settings.setMyLocationButtonEnabled(true);
        //设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位
        aMap.setMyLocationEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState(outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }
}
