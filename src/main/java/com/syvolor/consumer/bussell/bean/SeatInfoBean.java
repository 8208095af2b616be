/*
 * Flat holder for one seat on an order, grouping passenger details, a linkman's name, ID and
 * phone, and insurance record values in one object with a getter and setter for each field. It
 * adds no logic, so values set are returned as they are. Its seatNo, ticketType, passengerName,
 * ticketPrice, orderSeatId, passengerIdCard, passengerMobile and orderId fields match
 * PassengerInfoBean in name and type, so data can be copied field by field between the two. This
 * class implements neither Parcelable nor Serializable.
 */
package com.syvolor.consumer.bussell.bean;

public class SeatInfoBean {

    private int ticketType;//票种
    private String passengerName;//乘客姓名
    /**
     * The price is an int while insurancePrice below is a String, so adding the two needs a parse
     * first.
     */
    private int ticketPrice;//票价
    private String orderSeatId;//座位号id
    private String passengerIdCard;//乘客身份证号
    private String passengerMobile;//乘客电话
    private String orderId;//班次id
    private String seatNo;//座位号
    private String linkmanName;//联系人姓名
    private String linkmanCredit;//联系人身份证号
    private String linkmanPhone;//联系人手机号
    private String insuranceCancelTime;//撤销时间
    private String insuranceSettleResult;//出险描述
    /**
     * An int that reads 0 when never set, so 0 and missing look the same; the same holds for
     * isChildren and needInsurance.
     */
    private int insuranceStatus;//是否出险
    private String insuranceCreateTime;//保险有效日期 出行日
    private String insurancePrice;//保险费用
    private String insuranceId;//保险id
    private int isChildren; // 是否是儿童
    private int needInsurance; // 是否需要保险

    public int getIsChildren() {
        return isChildren;
    }

    public void setIsChildren(int isChildren) {
        this.isChildren = isChildren;
    }

    public String getLinkmanName() {
        return linkmanName;
    }

    public void setLinkmanName(String linkmanName) {
        this.linkmanName = linkmanName;
    }

    public String getLinkmanCredit() {
        return linkmanCredit;
    }

    public void setLinkmanCredit(String linkmanCredit) {
        this.linkmanCredit = linkmanCredit;
    }

    public String getLinkmanPhone() {
        return linkmanPhone;
    }

    public void setLinkmanPhone(String linkmanPhone) {
        this.linkmanPhone = linkmanPhone;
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

    /**
     * No range check is made: a zero or negative price is stored as given.
     */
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

    /**
     * The same value also lives on PassengerInfoBean; no link between the two objects is kept, so
     * changing one does not update the other.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The times here are strings with no parsing, so their format is set by whoever fills the
     * bean.
     */
    public String getInsuranceCancelTime() {
        return insuranceCancelTime;
    }

    public void setInsuranceCancelTime(String insuranceCancelTime) {
        this.insuranceCancelTime = insuranceCancelTime;
    }

    public String getInsuranceSettleResult() {
        return insuranceSettleResult;
    }

    public void setInsuranceSettleResult(String insuranceSettleResult) {
        this.insuranceSettleResult = insuranceSettleResult;
    }

    public int getInsuranceStatus() {
        return insuranceStatus;
    }

    public void setInsuranceStatus(int insuranceStatus) {
        this.insuranceStatus = insuranceStatus;
    }

    public String getInsuranceCreateTime() {
        return insuranceCreateTime;
    }

    public void setInsuranceCreateTime(String insuranceCreateTime) {
        this.insuranceCreateTime = insuranceCreateTime;
    }

    public String getInsurancePrice() {
        return insurancePrice;
    }

    public void setInsurancePrice(String insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    /**
     * Here the insurance flag is an int, while OrderPassengerBean stores the same-named value as a
     * String, so moving it between the two needs a conversion.
     */
    public int getNeedInsurance() {
        return needInsurance;
    }

    public void setNeedInsurance(int needInsurance) {
        this.needInsurance = needInsurance;
    }
}
