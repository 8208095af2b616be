// Stand-in for AMap search SDK reverse-geocoded address (not available here): the area a point lies in and the places near it.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {

    private final String formatAddress;
    private final String province;
    private final String city;
    private final String district;
    private final String township;
    private final String adCode;
    private final List<PoiItem> pois;

    RegeocodeAddress(String formatAddress, String province, String city, String district, String township,
                     String adCode, List<PoiItem> pois) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.district = district;
        this.township = township;
        this.adCode = adCode;
        this.pois = pois;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /** The township (street office) the point lies in, or "" when unknown. */
    public String getTownship() {
        return township;
    }

    public String getAdCode() {
        return adCode;
    }

    /** The places within the query's radius, nearest first. */
    public List<PoiItem> getPois() {
        return pois;
    }
}
