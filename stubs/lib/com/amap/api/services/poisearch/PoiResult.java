// Stand-in for AMap search SDK POI result (not available here): one page of the places found.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiResult {

    private final PoiSearch.Query query;
    private final ArrayList<PoiItem> pois;
    private final int count;

    PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois, int count) {
        this.query = query;
        this.pois = pois;
        this.count = count;
    }

    public PoiSearch.Query getQuery() {
        return query;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    /** How many pages the whole answer has at the query's page size. */
    public int getPageCount() {
        return (count + query.getPageSize() - 1) / query.getPageSize();
    }
}
