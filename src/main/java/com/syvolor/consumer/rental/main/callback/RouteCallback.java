package com.syvolor.consumer.rental.main.callback;

import com.amap.api.services.route.DriveRouteResult;

/**
 * Receives the driving route MapController planned for the order.
 */
public interface RouteCallback {
    void onRouteResult(DriveRouteResult result);
}
