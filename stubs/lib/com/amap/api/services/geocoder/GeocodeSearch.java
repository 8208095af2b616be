// Stand-in for AMap search SDK geocoder (not available here): geocoding and reverse geocoding answered by the map server stand-in (see MapServer).
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.MapServer;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Reverse geocoding: the area the point lies in and the places within the query's radius. */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        Map<String, String> q = new LinkedHashMap<>();
        q.put("location", MapServer.lngLat(query.getPoint()));
        q.put("radius", String.valueOf((int) query.getRadius()));
        MapServer.ask(context, "regeo", q, (json, code) -> {
            RegeocodeResult result = null;
            if (json != null) {
                JsonObject a = json.getAsJsonObject("address");
                List<PoiItem> pois = new ArrayList<>();
                for (JsonElement e : json.getAsJsonArray("pois")) {
                    pois.add(MapServer.poi(e.getAsJsonObject()));
                }
                result = new RegeocodeResult(query, new RegeocodeAddress(MapServer.text(a, "formatted"),
                        MapServer.text(a, "province"), MapServer.text(a, "city"), MapServer.text(a, "district"),
                        MapServer.text(a, "township"), MapServer.text(a, "adcode"), pois));
            }
            if (listener != null) {
                listener.onRegeocodeSearched(result, code);
            }
        });
    }

    /** Geocoding: the places whose name or address holds the query's text, within its city if one is given. */
    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        Map<String, String> q = new LinkedHashMap<>();
        q.put("keywords", query.getLocationName());
        q.put("city", query.getCity());
        q.put("citylimit", "true");
        MapServer.ask(context, "places", q, (json, code) -> {
            GeocodeResult result = null;
            if (json != null) {
                List<GeocodeAddress> list = new ArrayList<>();
                for (JsonElement e : json.getAsJsonArray("places")) {
                    JsonObject p = e.getAsJsonObject();
                    // The full address is built by joining the province, the city and the place's
                    // address field, leaving out the district, which AMap's formatted address
                    // includes.
                    list.add(new GeocodeAddress(MapServer.text(p, "province") + MapServer.text(p, "city") + MapServer.text(p, "address"),
                            MapServer.text(p, "city"), MapServer.text(p, "district"), MapServer.text(p, "adcode"),
                            new LatLonPoint(p.get("lat").getAsDouble(), p.get("lng").getAsDouble())));
                }
                result = new GeocodeResult(query, list);
            }
            if (listener != null) {
                listener.onGeocodeSearched(result, code);
            }
        });
    }
}
