/*
 * Holds a station record of int settings plus String names and ids, and lets Android pass it
 * between components as a Parcelable. writeToParcel writes the fields in one fixed order, and the
 * Parcel constructor, called through CREATOR, reads them back in that same order. Unlike BusBean
 * there are no boxed values, so no presence bytes are needed. A public no-argument constructor
 * also allows building an empty instance and filling it through the setters.
 */
package com.syvolor.consumer.bussell.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HisStationBean implements Parcelable{
    /**
     * Android looks this field up by the name CREATOR; createFromParcel delegates to the protected
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<HisStationBean>
            CREATOR = new Parcelable.Creator<HisStationBean>() {
        @Override
        public HisStationBean createFromParcel(Parcel source) {return new HisStationBean(source);}

        @Override
        public HisStationBean[] newArray(int size) {return new HisStationBean[size];}
    };

    /**
     * The int fields read 0 when never set, and that 0 survives a round trip through a Parcel
     * unchanged.
     */
    private int sellDay;
    private int ifInsurance;
    private int sellStatus;
    private String allowPayTime;
    private int sellChildren;
    private int returnStatus;
    private int sellHalf;
    private int changeStatus;
    /**
     * startStationId and startStationName are stored apart from StationId and StationName, so
     * setting one pair does not affect the other.
     */
    private String startStationId;
    private int sellTime;
    private String startStationName;
    private String AreaName;
    private String ProvinceName;
    private String StationName;
    private String CityName;
    private String StationId;
    private String StationInputCode;
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Leaves every int at 0 and every String null until setters are called.
     */
    public HisStationBean() {}

    /**
     * Parcel values carry no names or types, so each read must match writeToParcel at the same
     * position. Because ints and Strings are interleaved, moving one line on only one side, such
     * as sellTime, makes later reads take an int as a String or the reverse.
     */
    protected HisStationBean(Parcel in) {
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
        // Read last, matching its final place in writeToParcel.
        id = in.readString();
    }

    /**
     * Writes each field in the constructor's read order; a null String passes through writeString
     * and comes back as null from readString. flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sellDay);
        dest.writeInt(ifInsurance);
        dest.writeInt(sellStatus);
        dest.writeString(allowPayTime);
        dest.writeInt(sellChildren);
        dest.writeInt(returnStatus);
        dest.writeInt(sellHalf);
        dest.writeInt(changeStatus);
        dest.writeString(startStationId);
        // sellTime is written between two Strings, and the constructor expects it in exactly that
        // position.
        dest.writeInt(sellTime);
        dest.writeString(startStationName);
        dest.writeString(AreaName);
        dest.writeString(ProvinceName);
        dest.writeString(StationName);
        dest.writeString(CityName);
        dest.writeString(StationId);
        dest.writeString(StationInputCode);
        dest.writeString(id);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {return 0;}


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

    /**
     * Returns StationId as set, independent of getStartStationId.
     */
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
}
