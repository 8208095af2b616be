/*
 * Holds the details of one bus-ticket order and carries them between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel form a matched pair. writeToParcel emits
 * every declared field in a fixed sequence, and the constructor reads them back in that same
 * sequence, so the two must always change together. Each of the three nullable Double prices
 * travels as a presence byte, followed by the value only when it is present, and the passenger
 * list is nested through PassengerInfoBean's CREATOR. The remaining members are plain getters and
 * setters that store and return values without checks.
 */
package com.syvolor.consumer.bussell.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Field declaration order does not match parcel order, and only writeToParcel decides the layout.
 * Reordering the declarations here changes nothing on the wire, but reordering the parcel calls
 * breaks every reader.
 */
public class OrderInfoBean implements Parcelable {

    //车票款
    private String ticketMoney;
    //退款手续费
    private String refundFee;
    //车次id
    private String busId;
    //客车出发时间
    private String busStartTime;
    //第三方支付平台订单号
    private String outTradeNo;
    //支付时间
    private String payTime;
    //退款时间
    private String refundTime;
    //车次日期
    private String busDate;
    //到达站
    private String endStationName;
    //半票原基价
    private Double halfTicketPrice;
    //出发站
    private String startStationName;
    //订单号
    private String orderId;
    //退款金额
    private String refundMoney;
    //到达点id
    private String endStationId;
    //订单状态 1 未出行 2已退款 3 已改签 4 待支付 5取消出行 6 退款中 7 已完成 8 超时取消 9 已过期
    private int status;
    //车辆型号名称
    private String vehicleTypeName;
    //实际开车时间
    private long makeTime;
    //出发点id
    private String startStationId;
    //实付款
    private Double payMoney;
    //检票口
    private String checkGate;
    //全票原基价
    private Double fullTicketPrice;
    //会员id
    private String memberId;
    //线路名称
    private String routeName;
    //乘客信息
    private List<PassengerInfoBean> passengerInfo;
    /**
     * Written as a nullable string directly after the passenger list and just before cancelTime.
     */
    private String cancelType;
    //取消退票时间
    private String cancelTime;
    //售票点名称
    private String sellStationName;
    /**
     * Parcelled between gettkPhone and cancelOperatorTime; a null value survives the round trip
     * because readString returns null for a string written as null.
     */
    private String id;
    /**
     * gettkMan and gettkPhone are parcelled back to back, right after billGetId.
     */
    private String gettkMan;
    private String gettkPhone;
    /**
     * Second-to-last entry in the parcel, immediately before tradePrice.
     */
    private String sellStationId;
    //取消退票操作时间
    private String cancelOperatorTime;
    //网络服务器当前时间
    private String curTime;
    //购票操作时间
    private String operatorTime;
    //车票有效期
    private int sellDay;
    //返现状态
    private int returnStatus;
    //密码
    private String password;
    //剩余支付时间
    private String leftTime;
    //支付类型 1 现金支付 2 保险赠送 3赠送 4 坏票抵现
    private String payType;
    //取票号
    private String billGetId;
    //出票时间
    private String busTime;
    //车次类型 1:城际;2:快客;3:专线;4:地铁;5公交；6、7通勤
    private String busKind;
    //车票价格
    private double tradePrice;
    //总价(含乘客数量)
    private double totalPrice;
    /**
     * 订单状态（1:已成功;2:未成功,退款;3:已成功,改签;4:未支付;5:取消出行;6:退票处理中;7:已完成;8:已取消;9:超时取消;10:已预订待确认;）
     */
    private String orderType;
    /**
     * 订单状态名称（1:已成功;2:未成功,退款;3:已成功,改签;4:未支付;5:取消出行;6:退票处理中;7:已完成;8:已取消;9:超时取消;10:已预订待确认;）
     */
    private String orderTypeName;
    /**
     * 改签状态（0:未改签;1:已改签（隐藏改签按钮）;2:不能改签,时间超过48小时;3:不能改签,时间超过1小时;4:改签异常，联系售票员;5:改签失败;6:不能改签,包含已退乘客）
     */
    private int changeStatus;
    /**
     * 是否退票（1是 0否）
     */
    private int isReturn;

    /**
     * Parcelled right after isReturn; as a primitive it reads 0 when never set, never null.
     */
    private int isCharge;
    /**
     * 车次状态（1:正常-黑色字体（可检票）;2:改签-橘黄色;-3:停运（时间）-灰色;4:过期-红色;5:正点-蓝色;6:晚点-红色;7:已到达-灰色）
     */
    private String busStatus;
    /**
     * These four strings sit at scattered positions in writeToParcel, not next to each other, so
     * find each one there before moving or removing it.
     */
    private String busStatusName;
    private String statusName;
    private String returnFee;
    private String returnTradeTime;

    /**
     * Reads values in exactly the order writeToParcel writes them. A Parcel stores no field names,
     * so one missing, extra or swapped read misaligns every later value and yields wrong data or
     * an exception. Reached through CREATOR rather than called directly.
     */
    protected OrderInfoBean(Parcel in) {
        ticketMoney = in.readString();
        refundFee = in.readString();
        busId = in.readString();
        busStartTime = in.readString();
        outTradeNo = in.readString();
        payTime = in.readString();
        refundTime = in.readString();
        busDate = in.readString();
        endStationName = in.readString();
        // A presence byte precedes each nullable Double: 0 means null and no double follows, and
        // any other value means a double follows. For example, halfTicketPrice = 12.5 is written
        // as byte 1 then 12.5, so this reads 1 and then readDouble returns 12.5.
        if (in.readByte() == 0) {
            halfTicketPrice = null;
        } else {
            halfTicketPrice = in.readDouble();
        }
        startStationName = in.readString();
        orderId = in.readString();
        refundMoney = in.readString();
        endStationId = in.readString();
        // status is a primitive int, so it is read directly with no presence byte and arrives as 0
        // if it was 0 when written.
        status = in.readInt();
        vehicleTypeName = in.readString();
        // Must stay readLong to match writeLong; reading it as an int would consume only part of
        // the value and shift everything after it.
        makeTime = in.readLong();
        startStationId = in.readString();
        if (in.readByte() == 0) {
            payMoney = null;
        } else {
            payMoney = in.readDouble();
        }
        checkGate = in.readString();
        if (in.readByte() == 0) {
            fullTicketPrice = null;
        } else {
            fullTicketPrice = in.readDouble();
        }
        memberId = in.readString();
        routeName = in.readString();
        // Rebuilds the passengers with PassengerInfoBean.CREATOR. A list written as null comes
        // back as null, and an empty list comes back as an empty ArrayList.
        passengerInfo = in.createTypedArrayList(PassengerInfoBean.CREATOR);
        cancelType = in.readString();
        cancelTime = in.readString();
        // sellDay and returnStatus are read here, after cancelTime, although they are declared
        // much later; the parcel sequence, not the declaration order, is what counts.
        sellDay = in.readInt();
        returnStatus = in.readInt();
        password = in.readString();
        leftTime = in.readString();
        curTime = in.readString();
        busKind = in.readString();
        changeStatus = in.readInt();
        // totalPrice is a primitive double, so it needs no presence byte and is 0.0 when the
        // sender never set it.
        totalPrice = in.readDouble();
        orderType = in.readString();
        isReturn = in.readInt();
        isCharge = in.readInt();
        operatorTime = in.readString();
        busStatusName = in.readString();
        billGetId = in.readString();
        gettkMan = in.readString();
        gettkPhone = in.readString();
        id = in.readString();
        cancelOperatorTime = in.readString();
        payType = in.readString();
        statusName = in.readString();
        busTime = in.readString();
        busStatus = in.readString();
        orderTypeName = in.readString();
        returnFee = in.readString();
        returnTradeTime = in.readString();
        sellStationName = in.readString();
        sellStationId = in.readString();
        // tradePrice is the last value in the parcel, so a new field appended after it must also
        // be written last in writeToParcel.
        tradePrice = in.readDouble();
    }

    /**
     * The platform looks up this public static field named CREATOR whenever it unparcels an
     * OrderInfoBean, for example from an Intent extra or inside a typed list, so it must keep this
     * name and modifiers.
     */
    public static final Creator<OrderInfoBean> CREATOR = new Creator<OrderInfoBean>() {
        @Override
        public OrderInfoBean createFromParcel(Parcel in) {
            return new OrderInfoBean(in);
        }

        // Only allocates the array; every slot is null until the caller fills it.
        @Override
        public OrderInfoBean[] newArray(int size) {
            return new OrderInfoBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the layout that the Parcel constructor mirrors. flags is ignored, so the output is
     * identical whatever flags the caller passes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ticketMoney);
        dest.writeString(refundFee);
        dest.writeString(busId);
        dest.writeString(busStartTime);
        dest.writeString(outTradeNo);
        dest.writeString(payTime);
        dest.writeString(refundTime);
        dest.writeString(busDate);
        dest.writeString(endStationName);
        // The null check must come first. writeDouble(halfTicketPrice) auto-unboxes and would
        // throw NullPointerException on null, and the flag byte tells the reader whether a double
        // follows.
        if (halfTicketPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(halfTicketPrice);
        }
        dest.writeString(startStationName);
        dest.writeString(orderId);
        dest.writeString(refundMoney);
        dest.writeString(endStationId);
        dest.writeInt(status);
        dest.writeString(vehicleTypeName);
        dest.writeLong(makeTime);
        dest.writeString(startStationId);
        if (payMoney == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(payMoney);
        }
        dest.writeString(checkGate);
        if (fullTicketPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(fullTicketPrice);
        }
        dest.writeString(memberId);
        dest.writeString(routeName);
        // writeTypedList writes a count followed by each passenger through its own writeToParcel,
        // or -1 for a null list, which createTypedArrayList turns back into null.
        dest.writeTypedList(passengerInfo);
        dest.writeString(cancelType);
        dest.writeString(cancelTime);
        dest.writeInt(sellDay);
        dest.writeInt(returnStatus);
        dest.writeString(password);
        dest.writeString(leftTime);
        dest.writeString(curTime);
        dest.writeString(busKind);
        dest.writeInt(changeStatus);
        dest.writeDouble(totalPrice);
        dest.writeString(orderType);
        dest.writeInt(isReturn);
        dest.writeInt(isCharge);
        dest.writeString(operatorTime);
        dest.writeString(busStatusName);
        dest.writeString(billGetId);
        dest.writeString(gettkMan);
        dest.writeString(gettkPhone);
        dest.writeString(id);
        dest.writeString(cancelOperatorTime);
        dest.writeString(payType);
        dest.writeString(statusName);
        dest.writeString(busTime);
        dest.writeString(busStatus);
        dest.writeString(orderTypeName);
        dest.writeString(returnFee);
        dest.writeString(returnTradeTime);
        dest.writeString(sellStationName);
        dest.writeString(sellStationId);
        dest.writeDouble(tradePrice);
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getTicketMoney() {
        return ticketMoney;
    }

    public void setTicketMoney(String ticketMoney) {
        this.ticketMoney = ticketMoney;
    }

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

    /**
     * Returns null when no half price was set or the parcel marked it absent, so unboxing the
     * result into a double throws NullPointerException.
     */
    public Double getHalfTicketPrice() {
        return halfTicketPrice;
    }

    public void setHalfTicketPrice(Double halfTicketPrice) {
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

    /**
     * Returns 0 when never set, a value outside the codes listed on the field.
     */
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

    /**
     * Returns 0 when never set, because makeTime is a primitive long.
     */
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

    /**
     * May return null, like getHalfTicketPrice and getFullTicketPrice, so check before unboxing.
     */
    public Double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(Double payMoney) {
        this.payMoney = payMoney;
    }

    public String getCheckGate() {
        return checkGate;
    }

    public void setCheckGate(String checkGate) {
        this.checkGate = checkGate;
    }

    public Double getFullTicketPrice() {
        return fullTicketPrice;
    }

    public void setFullTicketPrice(Double fullTicketPrice) {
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
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by this
     * bean and by the next writeToParcel; the result may be null.
     */
    public List<PassengerInfoBean> getPassengerInfo() {
        return passengerInfo;
    }

    /**
     * Keeps the caller's list reference; null is accepted and is parcelled as a null list.
     */
    public void setPassengerInfo(List<PassengerInfoBean> passengerInfo) {
        this.passengerInfo = passengerInfo;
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

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public String getSellStationName() {
        return sellStationName;
    }

    public void setSellStationName(String sellStationName) {
        this.sellStationName = sellStationName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGettkMan() {
        return gettkMan;
    }

    public void setGettkMan(String gettkMan) {
        this.gettkMan = gettkMan;
    }

    public String getGettkPhone() {
        return gettkPhone;
    }

    public void setGettkPhone(String gettkPhone) {
        this.gettkPhone = gettkPhone;
    }

    public String getSellStationId() {
        return sellStationId;
    }

    public void setSellStationId(String sellStationId) {
        this.sellStationId = sellStationId;
    }

    public String getOperatorTime() {
        return operatorTime;
    }

    public void setOperatorTime(String operatorTime) {
        this.operatorTime = operatorTime;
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

    public String getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(String leftTime) {
        this.leftTime = leftTime;
    }

    public String getBusKind() {
        return busKind;
    }

    public void setBusKind(String busKind) {
        this.busKind = busKind;
    }

    public int getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(int changeStatus) {
        this.changeStatus = changeStatus;
    }

    public String getBillGetId() {
        return billGetId;
    }

    public void setBillGetId(String billGetId) {
        this.billGetId = billGetId;
    }

    public String getBusTime() {
        return busTime;
    }

    public void setBusTime(String busTime) {
        this.busTime = busTime;
    }

    /**
     * Primitive double, so it returns 0.0 when never set rather than null, unlike the Double price
     * getters.
     */
    public double getTradePrice() {
        return tradePrice;
    }

    public void setTradePrice(double tradePrice) {
        this.tradePrice = tradePrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getBusStatus() {
        return busStatus;
    }

    public void setBusStatus(String busStatus) {
        this.busStatus = busStatus;
    }

    public String getCancelOperatorTime() {
        return cancelOperatorTime;
    }

    public void setCancelOperatorTime(String cancelOperatorTime) {
        this.cancelOperatorTime = cancelOperatorTime;
    }

    public int getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(int isReturn) {
        this.isReturn = isReturn;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }

    public String getBusStatusName() {
        return busStatusName;
    }

    public void setBusStatusName(String busStatusName) {
        this.busStatusName = busStatusName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public String getReturnFee() {
        return returnFee;
    }

    public void setReturnFee(String returnFee) {
        this.returnFee = returnFee;
    }

    public String getReturnTradeTime() {
        return returnTradeTime;
    }

    public void setReturnTradeTime(String returnTradeTime) {
        this.returnTradeTime = returnTradeTime;
    }

    /**
     * Returns the same CREATOR instance as the static field and adds no behaviour of its own.
     */
    public static Creator<OrderInfoBean> getCREATOR() {
        return CREATOR;
    }
}
