/*
 * Serializable end-station entry that holds the area, province, city and station names along with
 * an id and an input code. It extends the pinyin index base that IndexBar.setData accepts, so a
 * list of these beans can be tagged, sorted and grouped by the first letter of the station name.
 * The serialVersionUID is fixed so that serialized copies stay readable.
 */
package com.syvolor.consumer.common.bean;

import com.syvolor.consumer.bussell.bean.BaseIndexPinyinBean;

import java.io.Serializable;

/**
 * 终点站
 */

public class EndStationBean extends BaseIndexPinyinBean implements Serializable {

    /**
     * 序列化
     */
    private static final long serialVersionUID = 8349303964591444083L;
    private String AreaName;
    private String ProvinceName;
    private String StationName;
    private String CityName;
    private String StationId;
    private String StationInputCode;

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String ProvinceName) {
        this.ProvinceName = ProvinceName;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String StationName) {
        this.StationName = StationName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getStationId() {
        return StationId;
    }

    public void setStationId(String StationId) {
        this.StationId = StationId;
    }

    public String getStationInputCode() {
        return StationInputCode;
    }

    public void setStationInputCode(String StationInputCode) {
        this.StationInputCode = StationInputCode;
    }

    /**
     * IndexBar reads this value character by character and then takes its first pinyin letter, so
     * StationName must be non-null and non-empty before the list is passed to setData.
     */
    @Override
    public String getTarget() {
        return StationName;
    }
}
