/*
 * Carries one passenger's seat, ticket and contact values across Android component boundaries by
 * implementing Parcelable. writeToParcel writes the eight fields in a fixed order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in exactly that order;
 * ticket type and price travel as ints, the rest as strings. Getters and setters give plain access
 * between those transfers.
 */
package com.syvolor.consumer.bussell.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PassengerInfoBean implements Parcelable {

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel; newArray returns an
     * array whose slots are all null.
     */
    public static final Creator<PassengerInfoBean> CREATOR = new Creator<PassengerInfoBean>() {
        @Override
        public PassengerInfoBean createFromParcel(Parcel parcel) {
            return new PassengerInfoBean(parcel);
        }

        @Override
        public PassengerInfoBean[] newArray(int i) {
            return new PassengerInfoBean[i];
        }
    };

    private String seatNo;
    private int ticketType;
    private String passengerName;
    private int ticketPrice;
    private String orderSeatId ;//座位号id
    private String passengerIdCard;
    private String passengerMobile;
    private String orderId;

    /**
     * This is the only constructor, so code outside the package or its subclasses gets instances
     * from CREATOR. The reads must mirror writeToParcel: swapping passengerName and ticketType on
     * one side only would read an int where a string was written and misalign every later field.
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
     * This order is the contract with the constructor above; a new field has to be added to both
     * at the same position.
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

    /**
     * Returning 0 tells Android the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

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

}
