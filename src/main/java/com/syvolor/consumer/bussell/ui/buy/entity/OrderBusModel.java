/*
 * Holds the bus trip chosen for an order: start and end station names and ids, the departure's id,
 * date and time, both ticket prices, route, vehicle type, check gate and buy type. Callers build
 * it with the no-arg constructor and setters, then pass it between Android components as a
 * Parcelable. CREATOR rebuilds it through the Parcel constructor, which must read fields in the
 * order writeToParcel writes them. No field is validated or computed from another.
 */
package com.syvolor.consumer.bussell.ui.buy.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderBusModel implements Parcelable {

    private String startStationName;//起始站点名称
    private String endStationName;//终点站点名称
    private String startStationId;//起始站点Id
    private String endStationId;//终点站点Id
    private String busId; //车次id
    private String busDate;//发车日期
    private int halfTicketPrice;//半价价格
    private int fullTicketPrice;//全价价格
    private int busKind; //班次种类
    private String routeName;//线路名称
    private String busStartTime;//发车时间
    private String vehicleTypeName; //车辆类型名称
    private String checkGate;//检票口名称
    private String buyType;//订单类型

    /**
     * Leaves every string null and every int 0 until the setters are called.
     */
    public OrderBusModel() {
    }

    /**
     * Reads 14 values in the same order writeToParcel writes them. Changing the order or a type in
     * only one of the two methods shifts every later field.
     */
    protected OrderBusModel(Parcel in) {
        startStationName = in.readString();
        endStationName = in.readString();
        startStationId = in.readString();
        endStationId = in.readString();
        busId = in.readString();
        busDate = in.readString();
        halfTicketPrice = in.readInt();
        fullTicketPrice = in.readInt();
        busKind = in.readInt();
        routeName = in.readString();
        busStartTime = in.readString();
        vehicleTypeName = in.readString();
        checkGate = in.readString();
        buyType = in.readString();
    }

    /**
     * Android looks this field up by name when unparcelling; getCREATOR below returns this same
     * instance.
     */
    public static final Creator<OrderBusModel> CREATOR = new Creator<OrderBusModel>() {
        @Override
        public OrderBusModel createFromParcel(Parcel in) {
            return new OrderBusModel(in);
        }

        @Override
        public OrderBusModel[] newArray(int size) {
            // Every slot of the returned array starts null.
            return new OrderBusModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startStationName);
        dest.writeString(endStationName);
        dest.writeString(startStationId);
        dest.writeString(endStationId);
        dest.writeString(busId);
        dest.writeString(busDate);
        // The three ints go in the order half price, full price, busKind. Swapping half and full
        // on only one side would still parse, since both are ints, but would silently exchange the
        // two prices.
        dest.writeInt(halfTicketPrice);
        dest.writeInt(fullTicketPrice);
        dest.writeInt(busKind);
        dest.writeString(routeName);
        dest.writeString(busStartTime);
        dest.writeString(vehicleTypeName);
        dest.writeString(checkGate);
        dest.writeString(buyType);
    }

    public String getStartStationName() {
        return startStationName;
    }

    public void setStartStationName(String startStationName) {
        this.startStationName = startStationName;
    }

    public String getEndStationName() {
        return endStationName;
    }

    public void setEndStationName(String endStationName) {
        this.endStationName = endStationName;
    }

    public String getStartStationId() {
        return startStationId;
    }

    public void setStartStationId(String startStationId) {
        this.startStationId = startStationId;
    }

    public String getEndStationId() {
        return endStationId;
    }

    public void setEndStationId(String endStationId) {
        this.endStationId = endStationId;
    }

    public String getBusId() {
        return busId;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public String getBusDate() {
        return busDate;
    }

    public void setBusDate(String busDate) {
        this.busDate = busDate;
    }

    public int getHalfTicketPrice() {
        return halfTicketPrice;
    }

    public void setHalfTicketPrice(int halfTicketPrice) {
        this.halfTicketPrice = halfTicketPrice;
    }

    public int getFullTicketPrice() {
        return fullTicketPrice;
    }

    /**
     * No relation to halfTicketPrice is enforced; each price is stored as given.
     */
    public void setFullTicketPrice(int fullTicketPrice) {
        this.fullTicketPrice = fullTicketPrice;
    }

    public int getBusKind() {
        return busKind;
    }

    public void setBusKind(int busKind) {
        this.busKind = busKind;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getBusStartTime() {
        return busStartTime;
    }

    public void setBusStartTime(String busStartTime) {
        this.busStartTime = busStartTime;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getCheckGate() {
        return checkGate;
    }

    public void setCheckGate(String checkGate) {
        this.checkGate = checkGate;
    }

    public String getBuyType() {
        return buyType;
    }

    /**
     * Any string is accepted, including null; nothing here limits buyType to a fixed set of
     * values.
     */
    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    /**
     * Static accessor that returns the same object the CREATOR field holds, without creating a new
     * one.
     */
    public static Creator<OrderBusModel> getCREATOR() {
        return CREATOR;
    }

}
