/*
 * Parcelable record of one station-query history entry that holds both start-station data and
 * end-station data in one object, so it can travel between Android components in an Intent or
 * Bundle. The fields from sellDay to startStationName repeat those of StartStationModel, and the
 * fields from AreaName to StationInputCode repeat those of EndStationBean. The Parcel constructor
 * and writeToParcel must handle exactly the same fields in exactly the same order, because a
 * Parcel has no field names and values are matched only by position. Callers build an instance
 * with the no-argument constructor and the setters.
 */
package com.syvolor.consumer.bussell.ui.station.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 查询历史记录
 */

public class HisStationModel implements Parcelable {

    /**
     * The int flags are kept exactly as received and are never interpreted here, so any meaning
     * their values carry belongs to the code that sets and reads them.
     */
    private int sellDay;
    private int ifInsurance;
    private int sellStatus;
    private String allowPayTime;
    private int sellChildren;
    private int returnStatus;
    private int sellHalf;
    private int changeStatus;
    private String startStationId;
    private int sellTime;
    private String startStationName;
    /**
     * The fields from here on use capitalised names, matching EndStationBean, and the getters and
     * setters map them to the usual camel-case accessors.
     */
    private String AreaName;
    private String ProvinceName;
    private String StationName;
    private String CityName;
    private String StationId;
    private String StationInputCode;

    /**
     * Empty instance for callers that fill it through the setters. Each int field starts at 0 and
     * each String field starts at null until it is set.
     */
    public HisStationModel() {

    }

    /**
     * Reads back the values that writeToParcel wrote, as ints and strings in the same 17-step
     * sequence. If a field is added to one method and not the other, every later read shifts by
     * one slot and picks up the wrong value or the wrong type. A null String written by
     * writeString comes back as null from readString.
     */
    protected HisStationModel(Parcel in) {
        sellDay = in.readInt();
        ifInsurance = in.readInt();
        sellStatus = in.readInt();
        allowPayTime = in.readString();
        sellChildren = in.readInt();
        returnStatus = in.readInt();
        sellHalf = in.readInt();
        changeStatus = in.readInt();
        startStationId = in.readString();
        sellTime = in.readInt();
        startStationName = in.readString();
        AreaName = in.readString();
        ProvinceName = in.readString();
        StationName = in.readString();
        CityName = in.readString();
        StationId = in.readString();
        StationInputCode = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild objects from a Parcel, so
     * its name and its static modifier must stay as they are.
     */
    public static final Creator<HisStationModel> CREATOR = new Creator<HisStationModel>() {
        @Override
        public HisStationModel createFromParcel(Parcel in) {
            return new HisStationModel(in);
        }

        @Override
        public HisStationModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null, which the platform then
            // fills when it unparcels an array of these records.
            return new HisStationModel[size];
        }
    };

    public int getSellDay() {
        return sellDay;
    }

    public void setSellDay(int sellDay) {
        this.sellDay = sellDay;
    }

    public int getIfInsurance() {
        return ifInsurance;
    }

    public void setIfInsurance(int ifInsurance) {
        this.ifInsurance = ifInsurance;
    }

    public int getSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(int sellStatus) {
        this.sellStatus = sellStatus;
    }

    public String getAllowPayTime() {
        return allowPayTime;
    }

    public void setAllowPayTime(String allowPayTime) {
        this.allowPayTime = allowPayTime;
    }

    public int getSellChildren() {
        return sellChildren;
    }

    public void setSellChildren(int sellChildren) {
        this.sellChildren = sellChildren;
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(int returnStatus) {
        this.returnStatus = returnStatus;
    }

    public int getSellHalf() {
        return sellHalf;
    }

    public void setSellHalf(int sellHalf) {
        this.sellHalf = sellHalf;
    }

    public int getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(int changeStatus) {
        this.changeStatus = changeStatus;
    }

    public String getStartStationId() {
        return startStationId;
    }

    public void setStartStationId(String startStationId) {
        this.startStationId = startStationId;
    }

    public int getSellTime() {
        return sellTime;
    }

    public void setSellTime(int sellTime) {
        this.sellTime = sellTime;
    }

    public String getStartStationName() {
        return startStationName;
    }

    public void setStartStationName(String startStationName) {
        this.startStationName = startStationName;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getStationId() {
        return StationId;
    }

    public void setStationId(String stationId) {
        StationId = stationId;
    }

    public String getStationInputCode() {
        return StationInputCode;
    }

    public void setStationInputCode(String stationInputCode) {
        StationInputCode = stationInputCode;
    }

    /**
     * Returns 0 because the object holds no file descriptors or other special Parcel content.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the contract that the Parcel constructor reads by. The flags
     * argument is not used, so the output is the same in every case.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(sellDay);
        parcel.writeInt(ifInsurance);
        parcel.writeInt(sellStatus);
        parcel.writeString(allowPayTime);
        parcel.writeInt(sellChildren);
        parcel.writeInt(returnStatus);
        parcel.writeInt(sellHalf);
        parcel.writeInt(changeStatus);
        parcel.writeString(startStationId);
        parcel.writeInt(sellTime);
        parcel.writeString(startStationName);
        parcel.writeString(AreaName);
        parcel.writeString(ProvinceName);
        parcel.writeString(StationName);
        parcel.writeString(CityName);
        parcel.writeString(StationId);
        parcel.writeString(StationInputCode);
    }


}
