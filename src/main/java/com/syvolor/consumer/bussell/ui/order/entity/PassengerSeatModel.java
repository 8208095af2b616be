/*
 * Holds one passenger's seat on an order, along with that seat's insurance details, as plain
 * fields with a getter and a setter each. There is no validation or logic, so any value, including
 * null for the String fields, is stored and returned as given.
 */
package com.syvolor.consumer.bussell.ui.order.entity;

public class PassengerSeatModel {
    /**
     * Seat number is held as text, so it is not checked or converted here.
     */
    private String          seatNo; //座位号
    /**
     * Ticket type is an int code whose meanings are not defined in this class; it reads 0 until
     * set.
     */
    private int             ticketType;             //票种
    private String          passengerName;          //乘客姓名
    /**
     * The ticket price is an int while insurancePrice is a String, so combining the two needs a
     * conversion by the caller.
     */
    private int             ticketPrice;            //票价
    private String          orderSeatId;            //订单座位ID
    private String          passengerIdCard;        //乘客身份证号
    private String          passengerMobile;        //乘车人手机号码
    private String          orderId;                //订单Id
    /**
     * Insurance times are kept as raw strings, and no date format is parsed or enforced here.
     */
    private String          insuranceCancelTime;    //退保时间
    private String          insuranceSettleResult;  //保险结算结果
    /**
     * Insurance status is an int code that defaults to 0 when never set.
     */
    private int             insuranceStatus;        //投保状态
    private String          insuranceCreateTime;    //投保时间
    private String          insurancePrice;         //保险费用
    private String          insuranceId;            //保险ID
    /**
     * Kept as an int rather than a boolean, so callers must compare it against whatever codes the
     * data uses.
     */
    private int             needInsurance;          //是否需要保险

    /**
     * Each getter returns the stored field unchanged, and each setter overwrites it without
     * checks.
     */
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

    public int getNeedInsurance() {
        return needInsurance;
    }

    public void setNeedInsurance(int needInsurance) {
        this.needInsurance = needInsurance;
    }
}
