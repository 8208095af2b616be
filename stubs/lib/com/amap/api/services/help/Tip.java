// Stand-in for AMap search SDK input tip (not available here): a place suggested for the text typed so far.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {

    private final String poiId;
    private final String name;
    private final String address;
    private final String district;
    private final String adcode;
    private final LatLonPoint point;

    Tip(String poiId, String name, String address, String district, String adcode, LatLonPoint point) {
        this.poiId = poiId;
        this.name = name;
        this.address = address;
        this.district = district;
        this.adcode = adcode;
        this.point = point;
    }

    public String getPoiID() {
        return poiId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /** Province, city and district, e.g. "浙江省金华市婺城区". */
    public String getDistrict() {
        return district;
    }

    public String getAdcode() {
        return adcode;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    @Override
    public String toString() {
        return name;
    }
}
