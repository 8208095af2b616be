/*
 * Each constructor sets up one mode and leaves the other mode's fields null. The route constructor
 * parses the order's coordinates and starts an asynchronous drive search; onDriveRouteSearched
 * then draws the first path, marks its ends, fits the camera to it and passes the result on. The
 * picking constructor centres the map, listens to camera moves and reverse-geocodes the centre at
 * once and after every camera stop, with answers going to RegeocodeCallback. release() cuts off
 * the map and callbacks so late answers are ignored.
 */
package com.syvolor.consumer.rental.widget.map;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RouteSearch;
import com.syvolor.consumer.bussell.bean.WriteOrderBean;
import com.syvolor.consumer.fix.bean.AdditionalListBean;
import com.syvolor.consumer.rental.main.callback.RouteCallback;
import com.syvolor.consumer.rental.main.listener.CameraChangeCallback;
import com.syvolor.consumer.rental.main.view.RegeocodeCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives a map view in one of two ways:
 * - the order's route: plans the drive from the order's start to its end, draws it with both ends
 *   marked, and hands the route to the RouteCallback;
 * - picking a place: centres the map on the item's store (or 绍兴), reports each camera move, and
 *   reverse-geocodes the point under the map when the camera stops (and at the start).
 */
public class MapController implements RouteSearch.OnRouteSearchListener, AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener {
    private static final LatLng DEFAULT_CENTRE = new LatLng(30.029752, 120.580232);

    private AMap aMap;
    private RouteCallback routeCallback;
    private CameraChangeCallback cameraCallback;
    private RegeocodeCallback regeocodeCallback;
    private GeocodeSearch geocodeSearch;

    public MapController(MapView mapView, Context context, RouteCallback routeCallback, WriteOrderBean order) {
        this.aMap = mapView.getMap();
        this.routeCallback = routeCallback;
        // Y axial is taken as latitude and X as longitude; Double.parseDouble throws on a null or
        // non-numeric value, so the order must carry all four coordinates as numbers.
        LatLonPoint from = new LatLonPoint(Double.parseDouble(order.getStartYAxial()), Double.parseDouble(order.getStartXAxial()));
        LatLonPoint to = new LatLonPoint(Double.parseDouble(order.getEndYAxial()), Double.parseDouble(order.getEndXAxial()));
        RouteSearch routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener(this);
        // Asks for the default single driving route with no waypoints or avoid areas; the listener
        // is set just before so the asynchronous answer comes back to this object.
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(from, to),
                RouteSearch.DRIVING_SINGLE_DEFAULT, null, null, ""));
    }

    public MapController(MapView mapView, Context context, CameraChangeCallback cameraCallback,
                         RegeocodeCallback regeocodeCallback, AdditionalListBean item) {
        this.aMap = mapView.getMap();
        this.cameraCallback = cameraCallback;
        this.regeocodeCallback = regeocodeCallback;
        geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Store coordinates are used only if the item exists and both values are non-zero;
        // otherwise the map starts at DEFAULT_CENTRE.
        LatLng centre = item != null && item.getStoreXAxial() != 0 && item.getStoreYAxial() != 0
                ? new LatLng(item.getStoreYAxial(), item.getStoreXAxial()) : DEFAULT_CENTRE;
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centre, 16));
        aMap.setOnCameraChangeListener(this);
        // The first address is requested here, since no camera stop has happened yet.
        regeocode(centre);
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // aMap is null after release(), so a route arriving late draws nothing and reaches no
        // callback.
        if (aMap == null || rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getPaths().isEmpty()) {
            return;
        }
        DrivePath path = result.getPaths().get(0);
        List<LatLng> line = new ArrayList<>();
        // Every polyline point of every step goes into both the line and the bounds, so the camera
        // fit below covers the whole route.
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (DriveStep step : path.getSteps()) {
            for (LatLonPoint p : step.getPolyline()) {
                LatLng point = new LatLng(p.getLatitude(), p.getLongitude());
                line.add(point);
                bounds.include(point);
            }
        }
        aMap.addPolyline(new PolylineOptions().addAll(line).width(12).color(Color.parseColor("#1E88E5")));
        // Start and end markers sit on the first and last polyline points, not on the order's raw
        // coordinates.
        aMap.addMarker(new MarkerOptions().position(line.get(0)).title("起点"));
        aMap.addMarker(new MarkerOptions().position(line.get(line.size() - 1)).title("终点"));
        // Fits the route with 80 pixels of padding around its bounds.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 80));
        routeCallback.onRouteResult(result);
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        if (cameraCallback != null) {
            cameraCallback.onCameraChange(position);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Only the final camera position is reverse-geocoded, not every intermediate move.
        regeocode(position.target);
    }

    private void regeocode(LatLng target) {
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(target.latitude, target.longitude), 200,
                GeocodeSearch.AMAP));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (regeocodeCallback != null && rCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
            // Passes the queried point with the result so the callback gets the map centre the
            // address belongs to.
            regeocodeCallback.onRegeocodeSearched(result, result.getRegeocodeQuery().getPoint());
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Forwarded whatever rCode is, unlike reverse results; this class never issues a forward
        // search.
        if (regeocodeCallback != null) {
            regeocodeCallback.onGeocodeSearched(result, rCode);
        }
    }

    /** Drops the map and the callbacks: answers still on their way are ignored. */
    public void release() {
        if (aMap != null) {
            // The camera listener is removed while aMap is still set, so no more camera events
            // reach this object.
            aMap.setOnCameraChangeListener(null);
        }
        aMap = null;
        routeCallback = null;
        cameraCallback = null;
        regeocodeCallback = null;
    }
}
