// Stand-in for AMap search SDK geocoded address (not available here): a place that matches the query and where it is.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {

    private final String formatAddress;
    private final String city;
    private final String district;
    private final String adcode;
    private final LatLonPoint point;

    GeocodeAddress(String formatAddress, String city, String district, String adcode, LatLonPoint point) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.district = district;
        this.adcode = adcode;
        this.point = point;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdcode() {
        return adcode;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
