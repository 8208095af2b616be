package com.syvolor.consumer.bussell.bean;

/**
 * A place found by the place search (or kept in the pick history): name, district, adcode and
 * location as "lng,lat".
 */
public class PoiBean {
    private String name;
    private String district;
    private String adcode;
    private String location;
    private boolean isHistory;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public void setIsHistory(boolean isHistory) {
        this.isHistory = isHistory;
    }
}
