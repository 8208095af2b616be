/*
 * Holds the details of one bus order as plain fields: stations, bus, date, two ticket prices, bus
 * kind, route, start time, vehicle type and check gate. Parcelable lets an instance be passed
 * between Android components and rebuilt on the other side. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, because a Parcel carries values
 * without field names. CREATOR is how the platform calls that constructor. The two prices are
 * nullable, so each is preceded by a presence byte. Callers build new instances with the
 * no-argument constructor and the setters.
 */
package com.syvolor.consumer.bussell.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 公交订单信息
 *
 */

public class OrderBusBean implements Parcelable {

    /**
     * With the no-argument constructor every String and both prices start as null and busKind as
     * 0; no setter checks its input.
     */
    private String buyType;
    private String startStationName;
    private String endStationName;
    private String startStationId;
    private String endStationId;
    private String busId;
    private String busDate;
    /**
     * Boxed Double so a price can stay null; the presence byte in the Parcel format lets that null
     * survive the round trip.
     */
    private Double halfTicketPrice;
    private Double fullTicketPrice;
    /**
     * Primitive int, so it is always written to the Parcel and reads as 0 when never set.
     */
    private int busKind;
    private String routeName;
    private String busStartTime;
    private String vehicleTypeName;
    private String checkGate;

    /**
     * Reads values in exactly the order writeToParcel wrote them; swapping, say, the busId and
     * busDate reads would silently exchange those two values, and moving a price read would
     * misalign every later value.
     */
    protected OrderBusBean(Parcel in) {
        buyType = in.readString();
        startStationName = in.readString();
        endStationName = in.readString();
        startStationId = in.readString();
        endStationId = in.readString();
        busId = in.readString();
        busDate = in.readString();
        // Byte 0 means the price was null and no double follows; byte 1 means a double follows.
        // The byte is consumed either way, so later reads stay aligned.
        if (in.readByte() == 0) {
            halfTicketPrice = null;
        } else {
            halfTicketPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            fullTicketPrice = null;
        } else {
            fullTicketPrice = in.readDouble();
        }
        // Read right after the two optional prices, matching the position of writeInt in
        // writeToParcel.
        busKind = in.readInt();
        routeName = in.readString();
        busStartTime = in.readString();
        vehicleTypeName = in.readString();
        checkGate = in.readString();
    }

    /**
     * The platform finds this field by its exact name and its public static final modifiers when
     * recreating an OrderBusBean from a Parcel.
     */
    public static final Creator<OrderBusBean> CREATOR = new Creator<OrderBusBean>() {
        @Override
        public OrderBusBean createFromParcel(Parcel in) {
            return new OrderBusBean(in);
        }

        @Override
        public OrderBusBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the platform fills it.
            return new OrderBusBean[size];
        }
    };

    /**
     * Needed alongside the protected Parcel constructor so callers can create an order and fill it
     * through the setters.
     */
    public OrderBusBean() {
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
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

    public Double getHalfTicketPrice() {
        return halfTicketPrice;
    }

    public void setHalfTicketPrice(Double halfTicketPrice) {
        this.halfTicketPrice = halfTicketPrice;
    }

    public Double getFullTicketPrice() {
        return fullTicketPrice;
    }

    public void setFullTicketPrice(Double fullTicketPrice) {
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

    @Override
    public int describeContents() {
        // 0 declares that the flattened form contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order of writes here defines the wire format: seven Strings, two optional prices,
        // busKind, then four Strings. The constructor above must mirror any change.
        parcel.writeString(buyType);
        parcel.writeString(startStationName);
        parcel.writeString(endStationName);
        parcel.writeString(startStationId);
        parcel.writeString(endStationId);
        parcel.writeString(busId);
        parcel.writeString(busDate);
        // A null price writes only byte 0; a price such as 12.5 writes byte 1 and then the double.
        // Without the null check, unboxing a null Double in writeDouble would throw
        // NullPointerException.
        if (halfTicketPrice == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(halfTicketPrice);
        }
        if (fullTicketPrice == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(fullTicketPrice);
        }
        // Written as a plain int with no presence byte, since a primitive cannot be null.
        parcel.writeInt(busKind);
        parcel.writeString(routeName);
        parcel.writeString(busStartTime);
        parcel.writeString(vehicleTypeName);
        parcel.writeString(checkGate);
    }
}
