/*
 * Holds one bus-ticket order (stations, times, prices, refund and cancellation details, status
 * codes and its passengers) as a bean that Android can carry between components in a Parcel.
 * Getters and setters only store and return fields, with no checks or conversions. writeToParcel
 * and the Parcel constructor form a matched pair: the constructor reads back exactly the values
 * writeToParcel wrote, in the same order and with the same types. CREATOR is how the framework
 * reaches that constructor, and passengers travel as nested PassengerInfoBean objects through that
 * class's own CREATOR.
 */
package com.syvolor.consumer.bussell.ui.buy.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only declared constructor takes a Parcel and is protected, so the compiler adds no
 * no-argument constructor; code outside this package and its subclasses gets instances through
 * CREATOR. Until set, String and list fields are null and number fields are 0.
 */
public class OrderInfoModel implements Parcelable {

    /**
     * Money is held two ways: ticketMoney, refundFee and refundMoney are Strings, while payMoney,
     * halfTicketPrice and fullTicketPrice are ints, so arithmetic mixing them needs the Strings
     * parsed first.
     */
    private String ticketMoney;
    private String cancelType;
    private String refundFee;
    private String busId;
    private String busStartTime;
    private String outTradeNo;
    private String payTime;
    private String refundTime;
    private String busDate;
    private String endStationName;
    private int halfTicketPrice;
    private String startStationName;
    private String orderId;
    private String refundMoney;
    private String endStationId;
    private String cancelTime;
    /**
     * status, returnStatus and changeStatus are plain int codes; nothing in this class limits or
     * names their values.
     */
    private int status;
    private String vehicleTypeName;
    /**
     * The only long field, so it is written with writeLong and read with readLong; changing its
     * type means changing both parcel methods together.
     */
    private long makeTime;
    private String startStationId;
    private int payMoney;
    private String checkGate;
    private int fullTicketPrice;
    private String memberId;
    private String routeName;
    private int sellDay;
    private int returnStatus;
    private String password;
    private int leftTime;
    private String curTime;
    private int busKind;
    private int changeStatus;
    /**
     * May be null; a null list survives parcelling as null, because writeTypedList writes a length
     * of -1 and createTypedArrayList turns -1 back into null.
     */
    private List<PassengerInfoBean> passengerInfo;

    public String getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    public String getBusId() {
        return busId;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public String getBusStartTime() {
        return busStartTime;
    }

    public void setBusStartTime(String busStartTime) {
        this.busStartTime = busStartTime;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getBusDate() {
        return busDate;
    }

    public void setBusDate(String busDate) {
        this.busDate = busDate;
    }

    public String getEndStationName() {
        return endStationName;
    }

    public void setEndStationName(String endStationName) {
        this.endStationName = endStationName;
    }

    public int getHalfTicketPrice() {
        return halfTicketPrice;
    }

    public void setHalfTicketPrice(int halfTicketPrice) {
        this.halfTicketPrice = halfTicketPrice;
    }

    public String getStartStationName() {
        return startStationName;
    }

    public void setStartStationName(String startStationName) {
        this.startStationName = startStationName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getEndStationId() {
        return endStationId;
    }

    public void setEndStationId(String endStationId) {
        this.endStationId = endStationId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public long getMakeTime() {
        return makeTime;
    }

    public void setMakeTime(long makeTime) {
        this.makeTime = makeTime;
    }

    public String getStartStationId() {
        return startStationId;
    }

    public void setStartStationId(String startStationId) {
        this.startStationId = startStationId;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    public String getCheckGate() {
        return checkGate;
    }

    public void setCheckGate(String checkGate) {
        this.checkGate = checkGate;
    }

    public int getFullTicketPrice() {
        return fullTicketPrice;
    }

    public void setFullTicketPrice(int fullTicketPrice) {
        this.fullTicketPrice = fullTicketPrice;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes passengers changes this
     * order's list.
     */
    public List<PassengerInfoBean> getPassengerInfo() {
        return passengerInfo;
    }

    /**
     * Keeps the caller's list reference as given, so later changes made by the caller show up here
     * too.
     */
    public void setPassengerInfo(List<PassengerInfoBean> passengerInfo) {
        this.passengerInfo = passengerInfo;
    }

    public int getSellDay() {
        return sellDay;
    }

    public void setSellDay(int sellDay) {
        this.sellDay = sellDay;
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(int returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public int getBusKind() {
        return busKind;
    }

    public void setBusKind(int busKind) {
        this.busKind = busKind;
    }

    public int getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(int changeStatus) {
        this.changeStatus = changeStatus;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only content flag this method
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getTicketMoney() {
        return ticketMoney;
    }

    public void setTicketMoney(String ticketMoney) {
        this.ticketMoney = ticketMoney;
    }

    public String getCancelType() {
        return cancelType;
    }

    public void setCancelType(String cancelType) {
        this.cancelType = cancelType;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    /**
     * The write order is the parcel format. For example, cancelTime is written sixteenth, after
     * endStationId and before status, and the constructor reads its sixteenth value into
     * cancelTime. A new field must be written and read at the same position, or every later field
     * is read from the wrong bytes. flags is ignored, since nothing is written conditionally.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ticketMoney);
        dest.writeString(this.cancelType);
        dest.writeString(this.refundFee);
        dest.writeString(this.busId);
        dest.writeString(this.busStartTime);
        dest.writeString(this.outTradeNo);
        dest.writeString(this.payTime);
        dest.writeString(this.refundTime);
        dest.writeString(this.busDate);
        dest.writeString(this.endStationName);
        // An int written between Strings; the constructor must call readInt at this same step, not
        // readString.
        dest.writeInt(this.halfTicketPrice);
        dest.writeString(this.startStationName);
        dest.writeString(this.orderId);
        dest.writeString(this.refundMoney);
        dest.writeString(this.endStationId);
        dest.writeString(this.cancelTime);
        dest.writeInt(this.status);
        dest.writeString(this.vehicleTypeName);
        dest.writeLong(this.makeTime);
        dest.writeString(this.startStationId);
        dest.writeInt(this.payMoney);
        dest.writeString(this.checkGate);
        dest.writeInt(this.fullTicketPrice);
        dest.writeString(this.memberId);
        dest.writeString(this.routeName);
        // Writes the element count and then each passenger through
        // PassengerInfoBean.writeToParcel, in the middle of this object's data, so the fields
        // after it depend on that class keeping its own reads and writes in step.
        dest.writeTypedList(this.passengerInfo);
        dest.writeInt(this.sellDay);
        dest.writeInt(this.returnStatus);
        dest.writeString(this.password);
        dest.writeInt(this.leftTime);
        dest.writeString(this.curTime);
        dest.writeInt(this.busKind);
        dest.writeInt(this.changeStatus);
    }

    /**
     * Mirrors writeToParcel value for value, for example the eleventh value is read with readInt
     * into halfTicketPrice just as it was written with writeInt.
     */
    protected OrderInfoModel(Parcel in) {
        this.ticketMoney = in.readString();
        this.cancelType = in.readString();
        this.refundFee = in.readString();
        this.busId = in.readString();
        this.busStartTime = in.readString();
        this.outTradeNo = in.readString();
        this.payTime = in.readString();
        this.refundTime = in.readString();
        this.busDate = in.readString();
        this.endStationName = in.readString();
        this.halfTicketPrice = in.readInt();
        this.startStationName = in.readString();
        this.orderId = in.readString();
        this.refundMoney = in.readString();
        this.endStationId = in.readString();
        this.cancelTime = in.readString();
        this.status = in.readInt();
        this.vehicleTypeName = in.readString();
        this.makeTime = in.readLong();
        this.startStationId = in.readString();
        this.payMoney = in.readInt();
        this.checkGate = in.readString();
        this.fullTicketPrice = in.readInt();
        this.memberId = in.readString();
        this.routeName = in.readString();
        // Uses PassengerInfoBean.CREATOR to rebuild each element into a new ArrayList, or yields
        // null when the written count was -1.
        this.passengerInfo = in.createTypedArrayList(PassengerInfoBean.CREATOR);
        this.sellDay = in.readInt();
        this.returnStatus = in.readInt();
        this.password = in.readString();
        this.leftTime = in.readInt();
        this.curTime = in.readString();
        this.busKind = in.readInt();
        this.changeStatus = in.readInt();
    }

    /**
     * Android finds this by looking for a public static field with exactly this name when reading
     * an OrderInfoModel from a Parcel, such as an Intent extra, so renaming or hiding it breaks
     * unparcelling; newArray serves typed array creation.
     */
    public static final Parcelable.Creator<OrderInfoModel> CREATOR = new Parcelable.Creator<OrderInfoModel>() {
        @Override
        public OrderInfoModel createFromParcel(Parcel source) {
            return new OrderInfoModel(source);
        }

        @Override
        public OrderInfoModel[] newArray(int size) {
            return new OrderInfoModel[size];
        }
    };
}
