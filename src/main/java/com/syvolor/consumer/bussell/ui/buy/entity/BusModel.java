/*
 * Holds one bus departure's data, such as seat counts, prices, route, station, check gate and
 * start time, as a mutable object that can be passed between Android components inside a Parcel.
 * Unparcelling goes through CREATOR, which calls the Parcel constructor. That constructor and
 * writeToParcel must agree on the same field order and types. Getters and setters read and write
 * each field directly, with no validation and no derived values.
 */
package com.syvolor.consumer.bussell.ui.buy.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only constructor is the protected Parcel one, so this class itself creates instances only
 * from a Parcel via CREATOR; there is no no-arg constructor for filling fields through the
 * setters.
 */
public class BusModel implements Parcelable {
    private int TotalSeat;    //             总座位
    private String BusId;  //    车次Id
    private String SellStationName;   //          售票企业名称
    private int Mileage;   //        里程
    private String BusTypeName;   // 巴士类型名称
    private String RouteEndStationName;   // 线路结束站点
    private int SaleSeatQuantity;   //     可售座位数
    private int HalfPrice;   //      半票价格
    private String RouteId;   // 线路Id
    private String StationId;   //                   站点Id
    private int BusKind;   //                      运营线路定义
    private String StationName;   //                        站点名称
    private int FullPrice;   //                       全票价格
    private String VehicleTypeName;   //                车辆类型
    private String SellStationId;   // 售票企业Id
    private String BusStartTime;   //                   发车时间
    private String BusDate;   //                   发车日期
    private String RouteName;   //                       线路名称
    private String CheckGateName;   //                   检票口
    /**
     * Carried as a plain int through the Parcel, so any value, not just 0 or 1, survives a round
     * trip unchanged.
     */
    private int IsCard;   //     是否班次包含通票

    /**
     * Reads 20 values, 7 ints and 13 strings, in exactly the order writeToParcel writes them.
     * Swapping two lines in only one of the two methods shifts every later field into the wrong
     * member. Strings written as null come back as null.
     */
    protected BusModel(Parcel in) {
        TotalSeat = in.readInt();
        BusId = in.readString();
        SellStationName = in.readString();
        Mileage = in.readInt();
        BusTypeName = in.readString();
        RouteEndStationName = in.readString();
        SaleSeatQuantity = in.readInt();
        HalfPrice = in.readInt();
        RouteId = in.readString();
        StationId = in.readString();
        BusKind = in.readInt();
        StationName = in.readString();
        FullPrice = in.readInt();
        VehicleTypeName = in.readString();
        SellStationId = in.readString();
        BusStartTime = in.readString();
        BusDate = in.readString();
        RouteName = in.readString();
        CheckGateName = in.readString();
        IsCard = in.readInt();
    }

    /**
     * Android finds this field by the exact name CREATOR when unparcelling a BusModel, so it must
     * stay public static and keep that name.
     */
    public static final Creator<BusModel> CREATOR = new Creator<BusModel>() {
        @Override
        public BusModel createFromParcel(Parcel in) {
            return new BusModel(in);
        }

        @Override
        public BusModel[] newArray(int size) {
            // Returns an array of the requested length with every slot still null.
            return new BusModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the object holds only ints and strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(TotalSeat);
        dest.writeString(BusId);
        dest.writeString(SellStationName);
        dest.writeInt(Mileage);
        dest.writeString(BusTypeName);
        dest.writeString(RouteEndStationName);
        dest.writeInt(SaleSeatQuantity);
        dest.writeInt(HalfPrice);
        dest.writeString(RouteId);
        dest.writeString(StationId);
        dest.writeInt(BusKind);
        dest.writeString(StationName);
        dest.writeInt(FullPrice);
        dest.writeString(VehicleTypeName);
        dest.writeString(SellStationId);
        dest.writeString(BusStartTime);
        dest.writeString(BusDate);
        dest.writeString(RouteName);
        dest.writeString(CheckGateName);
        dest.writeInt(IsCard);
    }

    public int getTotalSeat() {
        return TotalSeat;
    }

    public void setTotalSeat(int totalSeat) {
        TotalSeat = totalSeat;
    }

    public String getBusId() {
        return BusId;
    }

    public void setBusId(String busId) {
        BusId = busId;
    }

    public String getSellStationName() {
        return SellStationName;
    }

    public void setSellStationName(String sellStationName) {
        SellStationName = sellStationName;
    }

    public int getMileage() {
        return Mileage;
    }

    public void setMileage(int mileage) {
        Mileage = mileage;
    }

    public String getBusTypeName() {
        return BusTypeName;
    }

    public void setBusTypeName(String busTypeName) {
        BusTypeName = busTypeName;
    }

    public String getRouteEndStationName() {
        return RouteEndStationName;
    }

    public void setRouteEndStationName(String routeEndStationName) {
        RouteEndStationName = routeEndStationName;
    }

    public int getSaleSeatQuantity() {
        return SaleSeatQuantity;
    }

    /**
     * No check ties this to TotalSeat, so any int is stored as given, including negatives or a
     * count above the total.
     */
    public void setSaleSeatQuantity(int saleSeatQuantity) {
        SaleSeatQuantity = saleSeatQuantity;
    }

    public int getHalfPrice() {
        return HalfPrice;
    }

    public void setHalfPrice(int halfPrice) {
        HalfPrice = halfPrice;
    }

    public String getRouteId() {
        return RouteId;
    }

    public void setRouteId(String routeId) {
        RouteId = routeId;
    }

    public String getStationId() {
        return StationId;
    }

    public void setStationId(String stationId) {
        StationId = stationId;
    }

    public int getBusKind() {
        return BusKind;
    }

    public void setBusKind(int busKind) {
        BusKind = busKind;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public int getFullPrice() {
        return FullPrice;
    }

    /**
     * Stored as given; nothing here derives HalfPrice from it, so the two prices are set
     * independently.
     */
    public void setFullPrice(int fullPrice) {
        FullPrice = fullPrice;
    }

    public String getVehicleTypeName() {
        return VehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        VehicleTypeName = vehicleTypeName;
    }

    public String getSellStationId() {
        return SellStationId;
    }

    public void setSellStationId(String sellStationId) {
        SellStationId = sellStationId;
    }

    public String getBusStartTime() {
        return BusStartTime;
    }

    public void setBusStartTime(String busStartTime) {
        BusStartTime = busStartTime;
    }

    public String getBusDate() {
        return BusDate;
    }

    public void setBusDate(String busDate) {
        BusDate = busDate;
    }

    public String getRouteName() {
        return RouteName;
    }

    public void setRouteName(String routeName) {
        RouteName = routeName;
    }

    public String getCheckGateName() {
        return CheckGateName;
    }

    public void setCheckGateName(String checkGateName) {
        CheckGateName = checkGateName;
    }

    public int getIsCard() {
        return IsCard;
    }

    public void setIsCard(int isCard) {
        IsCard = isCard;
    }
}
