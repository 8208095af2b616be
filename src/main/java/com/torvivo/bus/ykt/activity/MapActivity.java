/*
 * Shows one bus line on an AMap map: the launching intent supplies the line id, direction, a
 * station id to preselect, the API base and the token. The track-point request then draws station
 * markers, the route polyline and the line details, and every resume re-requests the running buses
 * and redraws them as bus markers. getTrackPoint resets the shared marker lists, the selection and
 * the three zoom flags, and the response handlers, marker taps and camera callbacks all read and
 * change that state. parseIntent must run before initView, which reads mapToken, and initView must
 * run before initMap, which needs the MapView. The direction button flips between direction 1 and
 * 2 and reloads both requests.
 */
package com.torvivo.bus.ykt.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.galnevan.app.network.NetworkClient;
import cn.galnevan.app.network.NetworkService;
import cn.galnevan.app.network.RequestUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.githang.statusbar.StatusBarCompat;
import com.igexin.sdk.GTServiceManager;
import com.torvivo.bus.ykt.R;
import com.torvivo.bus.ykt.bean.NowBusResp;
import com.torvivo.bus.ykt.bean.TrackPointResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import network.service.RxService;

import okhttp3.RequestBody;

public class MapActivity extends AppCompatActivity implements AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, View.OnClickListener, AMap.OnMyLocationChangeListener {

    /**
     * These flags record which zoom band was last applied, so icons are rebuilt only when the band
     * changes. After any band is applied exactly one of them is true, and the start state matches
     * the labelled band that fresh markers are drawn in.
     */
    private boolean hasEnlarge = true;
    private boolean hasShrink = false;
    private boolean hideStation = false;

    private MapView mapView;
    private AMap aMap;

    private LinearLayout mChangeDirection;  //切换行驶方向按钮
    private ImageView mLocation;            //定位
    private ImageView mMistake;             //纠错
    private TextView mTitle;                //标题（线路名）
    private ImageView mBack;                //返回事件

    //线路属性
    private TextView mBusFromTo;            //线路起点终点
    private TextView mBusStartTime;         //发车时间
    private TextView mBusEndTime;           //收车时间
    private TextView mBusPrice;             //票价
    private TextView stationStartTimeText;  //首班车
    private TextView stationEendTimeText;   //末班车
    private TextView tvticketpriceText;     //票价
    private TextView change_title;

    private UiSettings mUiSettings;         //地图UI设置

    private MyLocationStyle locationStyle;  //自定义地图定位样式

    private List<TrackPointResp.LineBean.PointBean> mPointList;  //所有点对象集合
    /**
     * Holds only the station markers for points of type 0, and each one carries its PointBean as
     * its object. The click and zoom handlers cast that object back.
     */
    private List<Marker> mPointMarkers;                          //所有点覆盖物
    /**
     * Bus markers carry no object, which is how onMarkerClick tells them apart from stations.
     */
    private List<Marker> mBusMarkers;                            //所有运行中公交的覆盖物

    /**
     * The single highlighted station marker. addMarkerOnMap sets it for a selected bean, and
     * onMarkerClick replaces it.
     */
    private Marker lastSelectMarker; //最后被点击的点


    /**
     * Copied from each successful track response and sent to the correction page. It stays 0 until
     * the first such response.
     */
    private int SEGMENT_ID;   //线路段id,用于跳转纠错

    /**
     * Starts as the station id from the intent, and is matched against each point's unified id to
     * preselect a station. A tap overwrites it, so a direction reload reselects the same station
     * if the new track contains it.
     */
    private String unifiedId; //统一id

    /**
     * Intent extra keys read by parseIntent. Callers must use these names for the values to be
     * picked up.
     */
    public static final String MAP_LINE_ID = "lineId";
    public static final String MAP_LINE_DIRECTION = "lineDirection";
    public static final String MAP_LINE_SELECT_STATION_ID = "selectStation";
    public static final String Map_THOKEN="token";
    public static final String Map_API="api";

    /**
     * lineId defaults to 0 and direction to 1 when the extras are absent; onClick keeps direction
     * at 1 or 2.
     */
    private int lineId;               //公交线路id
    private int direction;            //行驶方向

    /**
     * Both fall back to RxService constants when the intent lacks them. The token also decides
     * whether the correction button is shown.
     */
    private String mapApi;
    private String mapToken;

    /**
     * Every request subscription is collected here, so onDestroy can dispose them and no result is
     * delivered to a destroyed activity.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Last position reported by onMyLocationChange. Both are 0 until the first fix, and the
     * location button centres on them.
     */
    private double nowLocationLat;         //当前位置纬度
    private double nowLocationLng;         //当前位置经度
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_map);
        StatusBarCompat.setStatusBarColor(this , Color.parseColor("#FFFFFF") ,true);
        StatusBarCompat.setTranslucent(getWindow() , true);

        // The order matters: initView reads mapToken set by parseIntent, and getTrackPoint needs
        // aMap from initMap.
        parseIntent(getIntent());
        initView(savedInstanceState);
        initMap();
        getTrackPoint();
    }

    private void initView(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.map_station);
        // The MapView needs the saved state here and the lifecycle calls forwarded in onResume,
        // onPause and onDestroy.
        mapView.onCreate(savedInstanceState);
        stationStartTimeText = (TextView) findViewById(R.id.station_start_time_text);
        stationEendTimeText = (TextView) findViewById(R.id.station_end_time_text);
        tvticketpriceText = (TextView) findViewById(R.id.tv_ticket_price_text);
        mBusFromTo = (TextView) findViewById(R.id.tv_station_from_to);
        mBusStartTime = (TextView) findViewById(R.id.station_start_time);
        mBusEndTime = (TextView) findViewById(R.id.station_end_time);
        mBusPrice = (TextView) findViewById(R.id.tv_ticket_price);
        mChangeDirection = (LinearLayout) findViewById(R.id.btn_station_map_change_direction);
        mLocation = (ImageView) findViewById(R.id.tv_my_location);
        mMistake = (ImageView) findViewById(R.id.btn_station_map_mistake);
        change_title = (TextView) findViewById(R.id.change_title);
        // The correction button is shown only when the token equals the default service token; any
        // other token shows change_title instead.
        if (mapToken.equals(RxService.SERVICE_TOKEN)){
            mMistake.setVisibility(View.VISIBLE);
            change_title.setVisibility(View.GONE);
        }else {
            mMistake.setVisibility(View.GONE);
            change_title.setVisibility(View.VISIBLE);
        }
        mTitle = (TextView) findViewById(R.id.tv_title_text);
        mBack = (ImageView) findViewById(R.id.btn_title_back);

        mChangeDirection.setOnClickListener(this);
        mLocation.setOnClickListener(this);
        mMistake.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);          //地图缩放按钮设置
        mUiSettings.setCompassEnabled(false);               //指南针
        mUiSettings.setScaleControlsEnabled(false);         //设置比例尺
        mUiSettings.setRotateGesturesEnabled(false);        //旋转
        mUiSettings.setTiltGesturesEnabled(false);          //倾斜
        mUiSettings.setScaleControlsEnabled(true);

        locationStyle = new MyLocationStyle();
        // This type keeps updating and rotating the location dot without moving the camera to it,
        // so it does not undo the user's panning.
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        locationStyle.interval(2000);    // 每2秒定位一次
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_location));

        aMap.setMyLocationStyle(locationStyle);
        aMap.setMyLocationEnabled(true); // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        // Marker taps, camera stops and location fixes all come back to this activity.
        aMap.setOnMarkerClickListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMyLocationChangeListener(this);
    }

    private void parseIntent(Intent intent) {
        if (intent != null) {
            lineId = intent.getIntExtra(MAP_LINE_ID, 0);
            direction = intent.getIntExtra(MAP_LINE_DIRECTION, 1);
            unifiedId = intent.getStringExtra(MAP_LINE_SELECT_STATION_ID);
            // When the extra is missing, the default constant is used.
            mapApi=intent.getStringExtra(Map_API)==null?RxService.BASETESTURL:intent.getStringExtra(Map_API);
            mapToken=intent.getStringExtra(Map_THOKEN)==null?RxService.SERVICE_TOKEN:intent.getStringExtra(Map_THOKEN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Running buses are fetched again each time the screen returns to the foreground, not on a
        // timer.
        getNowBusStation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are disposed before the map is destroyed, so no callback touches a dead
        // map.
        mDisposables.clear();
        mapView.onDestroy();
    }

    /**
     * 轨迹点请求
     */
    private void getTrackPoint() {
        // Clearing removes every overlay, bus markers included, so a direction switch starts from
        // an empty map.
        aMap.clear();
        aMap.reloadMap();
        // The flags are reset to the labelled band because parseTrackPoint builds every station
        // icon with its label.
        hasEnlarge = true;
        hasShrink = false;
        hideStation = false;

        // Fresh lists drop the references to the markers that clear() removed, so later handlers
        // never touch them.
        mPointList = new ArrayList<>();
        mPointMarkers = new ArrayList<>();
        mBusMarkers = new ArrayList<>();
        // The track request is keyed by route id and direction, and the body is built with the
        // same token that is sent alongside it.
        Map<Object ,Object> map=new HashMap<>();
        map.put("SUB_ROUTEID", lineId);
        map.put("BUS_DIRECTION", direction);
        RequestBody requestBody= RequestUtil.getRequestBody(GTServiceManager.context,map,mapToken);
        mDisposables.add(NetworkClient.getInstance().create(NetworkService.class,mapApi).getTrackPoint(requestBody,mapToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TrackPointResp>() {
                    @Override
                    public void accept(TrackPointResp trackPointResp) throws Exception {
                        // The button is re-enabled on success, on a server error and in the
                        // failure branch, because onClick disables it while a reload is in flight.
                        mChangeDirection.setEnabled(true);
                        // Only the code "000000" is drawn. Any other code shows the server message
                        // and leaves the map cleared.
                        if (trackPointResp.getRSPCD().equals("000000")){
                            // An exception from parseTrackPoint, for example a price that
                            // changeF2Y rejects, goes to the error consumer below.
                            parseTrackPoint(trackPointResp);
                        }else {
                            Toast.makeText(MapActivity.this ,trackPointResp.getRSPMSG() ,Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request or a response that cannot be shown ends here instead of crashing.
                        mChangeDirection.setEnabled(true);
                        Toast.makeText(MapActivity.this ,throwable.getMessage() ,Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 运行中公交站请求
     */
    private void getNowBusStation() {
        Map<Object ,Object> map=new HashMap<>();
        map.put("SUB_ROUTEID", lineId);
        // The city code is sent as a fixed value whatever the line.
        map.put("CITY_CODE", "330700");
        map.put("DIRECTION", direction);
        RequestBody requestBody= RequestUtil.getRequestBody(GTServiceManager.context,map,mapToken);
        mDisposables.add(NetworkClient.getInstance().create(NetworkService.class,mapApi).getNowBusStation(requestBody,mapToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NowBusResp>() {
                    @Override
                    public void accept(NowBusResp nowBusResp) throws Exception {
                        parseNoBusStation(nowBusResp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(MapActivity.this ,throwable.getMessage() ,Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void parseNoBusStation(NowBusResp nowBusResp) {
        // The buses of the previous answer (e.g. before the activity was paused) give way to these.
        for (Marker marker : mBusMarkers){
            marker.remove();
        }
        mBusMarkers.clear();
        // Coordinates arrive as strings. A non-numeric one throws NumberFormatException, the error
        // consumer then shows it, and the buses drawn before it stay on the map.
        for (NowBusResp.Bus.BusBean bus : nowBusResp.getBODY().getBuses()){
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(Double.valueOf(bus.getLatitude()), Double.valueOf(bus.getLongitude())));
            // An anchor of (0.5, 1) puts the bottom centre of the bus icon on the coordinate.
            options
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_bus_ic))
                    .anchor(0.5f, 1f);
            Marker marker = aMap.addMarker(options);
            mBusMarkers.add(marker);
        }
    }

    /**
     * Fills the line details, then walks the points in order, classing each as start, end or
     * middle. It preselects the matching station and adds the station markers and the route
     * polyline.
     */
    private void parseTrackPoint(TrackPointResp trackPointResp) throws Exception {
        //设置公交相关信息
        mBusFromTo.setText(getResources().getString(R.string.station_bus_from_to, trackPointResp.getLine().getBusStartStation(),trackPointResp.getLine().getBusEndStation()));
        // Start time, end time and price are optional. When one is null, its label and its value
        // are both hidden, so no empty caption is left.
        if (trackPointResp.getLine().getBusStartTime() != null){
            mBusStartTime.setText(getTime(trackPointResp.getLine().getBusStartTime()));
            stationStartTimeText.setVisibility(View.VISIBLE);
            mBusStartTime.setVisibility(View.VISIBLE);
        }else {
            stationStartTimeText.setVisibility(View.GONE);
            mBusStartTime.setVisibility(View.GONE);
        }
        if (trackPointResp.getLine().getBusEndTime() != null){
            mBusEndTime.setText(getTime(trackPointResp.getLine().getBusEndTime()));
            mBusEndTime.setVisibility(View.VISIBLE);
            stationEendTimeText.setVisibility(View.VISIBLE);
        }else {
            mBusEndTime.setVisibility(View.GONE);
            stationEendTimeText.setVisibility(View.GONE);
        }
        if (trackPointResp.getLine().getPrice() != null){
            // The price integer is turned into a two-decimal string, for example 150 becomes
            // "1.50".
            mBusPrice.setText(getResources().getString(R.string.station_bus_price,changeF2Y(String.valueOf(trackPointResp.getLine().getPrice()))));
            mBusPrice.setVisibility(View.VISIBLE);
            tvticketpriceText.setVisibility(View.VISIBLE);
        }else {
            mBusPrice.setVisibility(View.GONE);
            tvticketpriceText.setVisibility(View.GONE);
        }
        mTitle.setText(getLineName(trackPointResp.getLine().getBusName()));

        // Kept for the correction page opened from onClick.
        SEGMENT_ID = trackPointResp.getLine().getSegmentId();

        // The count is needed up front to recognise the last point.
        int pointNum = trackPointResp.getLine().getPoints().size();

        //地图线覆盖物
        List<LatLng> latLngs = new ArrayList<>();
        for (int i = 0; i < pointNum; i++) {
            TrackPointResp.LineBean.PointBean bean = trackPointResp.getLine().getPoints().get(i);
            LatLng latLng = new LatLng(Double.valueOf(bean.getLatitude()),Double.valueOf(bean.getLongitude()));
            latLngs.add(latLng);

            //标记点（0起点 1终点 2为中间站点）

            if (i == 0){
                bean.setStartOrEnd(0);
            }else if ( i == pointNum - 1){
                bean.setStartOrEnd(1);
            }else {
                bean.setStartOrEnd(2);
            }

            // Points with an empty unified id can never match. If several points match, the camera
            // ends on the last one, and that point's marker becomes lastSelectMarker.
            if (!TextUtils.isEmpty(bean.getUnifiedId())){
                if (bean.getUnifiedId().equals(unifiedId)){
                    bean.setSelect(true);
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.valueOf(bean.getLatitude()),Double.valueOf(bean.getLongitude()))));
                    // The zoom is applied at once while the centre change is animated.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                }
            }
            //添加点覆盖物
            addMarkerOnMap(bean, true);
            //添加线覆盖物
            aMap.addPolyline(new PolylineOptions()
                    .addAll(latLngs)
                    .width(100)
                    .setUseTexture(true)
                    .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.map_bus_line)));
        }
    }

    /**
     * Only points of type 0 become markers. They are registered in mPointMarkers and bound to
     * their bean. Any other type gets no marker and the method returns null.
     */
    private Marker addMarkerOnMap(TrackPointResp.LineBean.PointBean bean, boolean showTextView){
        MarkerOptions options = new MarkerOptions();
        Marker marker = null;
        options.position(new LatLng(Double.valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude())));
        //添加点覆盖物
        if (bean.getPointType() == 0) {
            options.icon(BitmapDescriptorFactory.fromView(getBitmapView(this, bean, showTextView)));
            options.anchor(0.5f , 0.5f);
            marker = aMap.addMarker(options);
            // The bean is bound so that later icon rebuilds and taps can read its state.
            marker.setObject(bean);
            mPointMarkers.add(marker);

            // Re-adding a selected bean makes its new marker the current selection.
            if (bean.isSelect()){
                lastSelectMarker = marker;
            }
        } else {
            options.visible(false);
        }
        return marker;
    }


    /**
     * Inflates a fresh view on each call, and AMap turns it into a bitmap icon. Start and end
     * points keep the same image whether or not they are selected; only middle stations switch to
     * the highlighted image. The selected state also swaps the label background and text colour.
     */
    private View getBitmapView(Context context, TrackPointResp.LineBean.PointBean bean, boolean showTextView){
        View view = LayoutInflater.from(context).inflate(R.layout.map_info_window , null);

        TextView textView = (TextView) view.findViewById(R.id.tv_map_info_window_name);
        ImageView pointImage = (ImageView) view.findViewById(R.id.iv_point);

        // In the middle zoom band the station name is hidden and only the point image remains.
        if (!showTextView){
            textView.setVisibility(View.GONE);
        }
        textView.setText(bean.getStationName());

        if (bean.isSelect()){
            if (bean.getStartOrEnd() == 0){
                pointImage.setImageResource(R.mipmap.map_start_point);
            }else if (bean.getStartOrEnd() == 1) {
                pointImage.setImageResource(R.mipmap.map_end_point);
            }else {
                pointImage.setImageResource(R.mipmap.map_site_light_ic);
            }
            textView.setBackground(getResources().getDrawable(R.drawable.station_name_bg_select));
            textView.setTextColor(getResources().getColor(R.color.white));
        }else {
            if (bean.getStartOrEnd() == 0){
                pointImage.setImageResource(R.mipmap.map_start_point);
            }else if (bean.getStartOrEnd() == 1) {
                pointImage.setImageResource(R.mipmap.map_end_point);
            }else {
                pointImage.setImageResource(R.mipmap.map_site_ic);
            }
            textView.setBackground(getResources().getDrawable(R.drawable.station_name_bg_unselect));
            textView.setTextColor(getResources().getColor(R.color.sobot_goods_info_btn_bgcolor));
        }
        return view;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        //运行中公交的覆盖物不带站点对象
        if (!(marker.getObject() instanceof TrackPointResp.LineBean.PointBean)){
            return false;
        }
        // Tapping the already selected marker changes nothing.
        if (lastSelectMarker == null || !lastSelectMarker.getId().equals(marker.getId())){
            if (lastSelectMarker != null){
                // A marker icon is a fixed bitmap, so the previous selection is removed and added
                // again as unselected. This gives it a new marker id.
                TrackPointResp.LineBean.PointBean lastMarkerBean = (TrackPointResp.LineBean.PointBean) lastSelectMarker.getObject();
                lastMarkerBean.setSelect(false);
                lastSelectMarker.remove();
                lastSelectMarker.destroy();
                mPointMarkers.remove(lastSelectMarker);
                addMarkerOnMap(lastMarkerBean ,true);
            }

            TrackPointResp.LineBean.PointBean markerBean = (TrackPointResp.LineBean.PointBean) marker.getObject();
            markerBean.setSelect(true);
            // Saving the tapped id lets a direction reload keep this station selected.
            unifiedId = markerBean.getUnifiedId();
            marker.remove();
            marker.destroy();
            mPointMarkers.remove(marker);
            // The re-added marker is built with the highlighted style, and addMarkerOnMap records
            // it as lastSelectMarker.
            addMarkerOnMap(markerBean ,true);
            aMap.reloadMap();
            // Centres on the tapped station at zoom 15 with no tilt and no bearing.
            CameraPosition position = new CameraPosition(new LatLng(Double.valueOf(markerBean.getLatitude()),Double.valueOf(markerBean.getLongitude())),15  ,0,0);
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
        }
        // Returning false means the event is not consumed by this listener.
        return false;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * 相机角度变化改变站点样式
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (cameraPosition.zoom >= 14 && !hasEnlarge){
            for (Marker marker : mPointMarkers){
                marker.setIcon(BitmapDescriptorFactory.fromView(getBitmapView(this , (TrackPointResp.LineBean.PointBean) marker.getObject() ,true)));
                marker.setVisible(true);
            }
            for (Marker marker : mBusMarkers){
                marker.setVisible(true);
            }
            hasEnlarge = true;
            hasShrink  = false;
            hideStation = false;

        }else if (cameraPosition.zoom < 14 && cameraPosition.zoom >= 11 && !hasShrink){
            // Icons must be regenerated rather than restyled, because the label is baked into the
            // bitmap.
            for (Marker marker : mPointMarkers){
                marker.setIcon(BitmapDescriptorFactory.fromView(getBitmapView(this , (TrackPointResp.LineBean.PointBean) marker.getObject() ,false)));
                marker.setVisible(true);
            }
            for (Marker marker : mBusMarkers){
                marker.setVisible(true);
            }
            hasEnlarge = false;
            hasShrink  = true;
            hideStation = false;
        }else if (cameraPosition.zoom < 11 && !hideStation){
            // Bus markers are hidden along with the stations below zoom 11.
            for (Marker marker : mPointMarkers){
                marker.setVisible(false);
            }
            for (Marker marker : mBusMarkers){
                marker.setVisible(false);
            }
            hasEnlarge = false;
            hasShrink  = false;
            hideStation = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_title_back: finish(); break;
            case R.id.tv_my_location: //定位
                // Before the first location fix this centres on 0,0.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(nowLocationLat ,nowLocationLng))); break;
            case R.id.btn_station_map_mistake: //纠错
                Intent intent = new Intent();
                // The correction page receives a query-style string carrying the segment id under
                // the key GOTO_URL.
                intent.putExtra("GOTO_URL" , "module=bus-app&page=correction&SEGMENT_ID=" + SEGMENT_ID+"&_tv=true");
                intent.setClass(MapActivity.this , AppBrowserActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_station_map_change_direction: //反向
                // Any direction other than 1 becomes 1, so the value alternates between 1 and 2.
                if (direction == 1){
                    direction = 2;
                }else {
                    direction = 1;
                }
                // The button stays disabled until the track response or its failure re-enables it.
                mChangeDirection.setEnabled(false);
                // getTrackPoint clears the map and replaces mBusMarkers before either request is
                // sent, so the bus markers from the new request land on the emptied map.
                getTrackPoint();
                getNowBusStation();
                break;
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (location != null){
            // The fields are updated only for a non-null fix, so the last known position is kept
            // otherwise.
            nowLocationLat = location.getLatitude();
            nowLocationLng = location.getLongitude();
        }
    }

    /**
     * 线路名称处理
     */

    private String getLineName(String lineName){
        // The pattern matches only strings made of digits, the empty string included. For example,
        // "12" becomes "12路" while "K1" is returned unchanged.
        String reg = "^[0-9]*$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(lineName);
        if (m.matches()) {
            return lineName+"路";
        } else {
            return lineName;
        }
    }

    /**
     * 价格转换
     */
    public String changeF2Y(String amount)  throws Exception{

        // Accepts an optional minus sign followed by digits. Input such as "1.5" throws, and that
        // exception ends the track handling in its error consumer.
        String CURRENCY_FEN_REGEX = "\\-?[0-9]+";

        if(!amount.matches(CURRENCY_FEN_REGEX)) {

            throw new Exception("金额格式有误");

        }
        // Divides by 100 exactly and then fixes two decimals. For example, "-250" becomes "-2.50"
        // and "5" becomes "0.05".
        return BigDecimal.valueOf(Long.valueOf(amount)).divide(new BigDecimal(100)).setScale(2).toString();

    }

    /**
     * Turns "HH:mm:ss" into "HH:mm", for example "06:30:00" becomes "06:30". A value that cannot
     * be parsed, such as "06:30", is returned as it was.
     */
    private String getTime(String time){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            Date date = simpleDateFormat.parse(time);
            time = format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
}
