/*
 * Holds one airport's name, coordinates, city, adcode and icao, all as strings that are filled
 * through setters. No accessor converts or checks any value.
 */
package com.syvolor.consumer.bussell.bean;

/**
 * An airport of the airport picker, indexed by the pinyin of its name. Latitude and longitude are
 * kept as the server's strings.
 */
public class AirportBean extends BaseIndexPinyinBean {
    private String name;
    private String latitude;
    private String longitude;
    private String city;
    private String adcode;
    private String icao;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getIcao() {
        return icao;
    }

    public void setIcao(String icao) {
        this.icao = icao;
    }

    /**
     * Hands the base class the name as the text to index; an unset name returns null.
     */
    @Override
    public String getTarget() {
        return name;
    }
}
