// Stand-in for AMap search SDK POI search (not available here): keyword and nearby searches answered by the map server stand-in (see MapServer).
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.MapServer;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        /**
         * Nothing in this stub ever calls this method, because it has no search by POI id; in the
         * SDK, a search by id gives its answer through this method.
         */
        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean cityLimit;

        /** A keyword, a category (may be empty) and a city name or adcode (may be empty). */
        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        public int getPageSize() {
            return pageSize;
        }

        /** Pages count from 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }
    }

    /** A circle to search in: the centre and its radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        /**
         * Only a circle can be set here; the SDK's SearchBound also takes a rectangle or a
         * polygon, and can be told whether to sort by distance.
         */
        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radius;
        }
    }

    private final Context context;
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Places whose name, address or type holds the keyword (and category), in the city or bound, nearest first when a bound is set. */
    public void searchPOIAsyn() {
        final Query q = query;
        Map<String, String> p = new LinkedHashMap<>();
        // The category is joined onto the keyword text here; the SDK sends it as a separate POI
        // type filter instead.
        p.put("keywords", (q.getQueryString() + " " + q.getCategory()).trim());
        p.put("city", q.getCity());
        p.put("citylimit", String.valueOf(q.getCityLimit()));
        if (bound != null) {
            p.put("location", MapServer.lngLat(bound.getCenter()));
            p.put("radius", String.valueOf(bound.getRange()));
        }
        p.put("page", String.valueOf(q.getPageNum()));
        p.put("offset", String.valueOf(q.getPageSize()));
        MapServer.ask(context, "places", p, (json, code) -> {
            PoiResult result = null;
            if (json != null) {
                ArrayList<PoiItem> pois = new ArrayList<>();
                for (JsonElement e : json.getAsJsonArray("places")) {
                    pois.add(MapServer.poi(e.getAsJsonObject()));
                }
                result = new PoiResult(q, pois, json.get("count").getAsInt());
            }
            if (listener != null) {
                listener.onPoiSearched(result, code);
            }
        });
    }
}
