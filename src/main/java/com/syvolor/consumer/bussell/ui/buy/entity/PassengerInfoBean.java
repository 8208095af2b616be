/*
 * Carries one passenger's seat, ticket type, price, name, ID card number, mobile number and order
 * references, and flattens them to and from a Parcel so they can travel inside OrderInfoModel's
 * passenger list. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them, and CREATOR is what OrderInfoModel passes to createTypedArrayList.
 */
package com.syvolor.consumer.bussell.ui.buy.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PassengerInfoBean implements Parcelable {

    private String seatNo;
    private int ticketType;
    private String passengerName;
    private int ticketPrice;
    private String orderSeatId;
    private String passengerIdCard;
    private String passengerMobile;
    private String orderId;

    /**
     * Must stay public static final under this exact name, because Parcel looks it up to rebuild
     * instances and OrderInfoModel refers to it directly.
     */
    public static final Creator<PassengerInfoBean> CREATOR = new Creator<PassengerInfoBean>() {
        @Override
        public PassengerInfoBean createFromParcel(Parcel in) {
            return new PassengerInfoBean(in);
        }

        @Override
        public PassengerInfoBean[] newArray(int size) {
            return new PassengerInfoBean[size];
        }
    };

    public String getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }

    public int getTicketType() {
        return ticketType;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public int getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(int ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public String getOrderSeatId() {
        return orderSeatId;
    }

    public void setOrderSeatId(String orderSeatId) {
        this.orderSeatId = orderSeatId;
    }

    public String getPassengerIdCard() {
        return passengerIdCard;
    }

    public void setPassengerIdCard(String passengerIdCard) {
        this.passengerIdCard = passengerIdCard;
    }

    public String getPassengerMobile() {
        return passengerMobile;
    }

    public void setPassengerMobile(String passengerMobile) {
        this.passengerMobile = passengerMobile;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Protected and the only constructor, so no no-argument constructor exists. It reads two ints
     * (ticketType second, ticketPrice fourth) among six Strings, and any change to this sequence
     * must be mirrored in writeToParcel.
     */
    protected PassengerInfoBean(Parcel in) {
        seatNo = in.readString();
        ticketType = in.readInt();
        passengerName = in.readString();
        ticketPrice = in.readInt();
        orderSeatId = in.readString();
        passengerIdCard = in.readString();
        passengerMobile = in.readString();
        orderId = in.readString();
    }

    /**
     * flags is ignored; nothing is written conditionally, so every instance writes the same eight
     * values in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(seatNo);
        dest.writeInt(ticketType);
        dest.writeString(passengerName);
        dest.writeInt(ticketPrice);
        dest.writeString(orderSeatId);
        dest.writeString(passengerIdCard);
        dest.writeString(passengerMobile);
        dest.writeString(orderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
