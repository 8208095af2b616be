/*
 * Holds one travel event entry, a display name and an int drawable resource id, built by
 * TravelActivity and handed to its event grid adapter.
 */
package com.syvolor.consumer.travel.model;

public class TravelEventModel {

    private String travelName;
    private int imgDrawable;

    public String getTravelName() {
        return travelName;
    }

    public void setTravelName(String travelName) {
        this.travelName = travelName;
    }

    public int getImgDrawable() {
        return imgDrawable;
    }

    public void setImgDrawable(int imgDrawable) {
        this.imgDrawable = imgDrawable;
    }
}
