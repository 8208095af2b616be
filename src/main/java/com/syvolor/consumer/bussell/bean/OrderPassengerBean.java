/*
 * Plain mutable holder for one passenger on an order. Each private field is reached only through
 * its own getter and setter pair, with no validation, conversion or derived values, so whatever a
 * caller sets is returned unchanged. Every value except the passenger type is kept as a string,
 * including prices and the insurance choice, so any numeric or yes/no meaning must be parsed by
 * the code that reads it.
 */
package com.syvolor.consumer.bussell.bean;

/**
 * No constructor is declared, so the implicit no-argument one leaves every String field null and
 * passengerType at 0 until the setters run.
 */
public class OrderPassengerBean {

    /**
     * 乘车人id
     */
    private String id;
    /**
     * 乘车人类型
     */

    private int passengerType;
    /**
     * 乘车人姓名
     */
    private String passengerName;
    /**
     * 乘车人身份证号
     */
    private String passengerIDCard;
    /**
     * 乘车人电话
     */
    private String passengerPhone;
    /**
     * 乘车人证件类型
     */
    private String passengerCardType;

    /**
     * 乘车人性别
     */
    private String passengerSex;

    /**
     * 票种
     */
    private String ticketType;

    /**
     * 票价
     */
    private String ticketPrice;

    /**
     * 保险费
     */
    private String insurancePrice;

    /**
     * 是否需要保险
     */
    private String needInsurance;

    /**
     * 联系人id
     */
    private String linkmanId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns 0 when setPassengerType was never called, since an int field cannot hold null; a
     * caller cannot tell an unset type from an explicit 0.
     */
    public int getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(int passengerType) {
        this.passengerType = passengerType;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getPassengerIDCard() {
        return passengerIDCard;
    }

    public void setPassengerIDCard(String passengerIDCard) {
        this.passengerIDCard = passengerIDCard;
    }

    public String getPassengerPhone() {
        return passengerPhone;
    }

    public void setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
    }

    public String getPassengerCardType() {
        return passengerCardType;
    }

    public void setPassengerCardType(String passengerCardType) {
        this.passengerCardType = passengerCardType;
    }

    public String getPassengerSex() {
        return passengerSex;
    }

    public void setPassengerSex(String passengerSex) {
        this.passengerSex = passengerSex;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    /**
     * The price is stored as text exactly as given; nothing here checks that it parses as a number
     * or agrees with insurancePrice.
     */
    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public String getInsurancePrice() {
        return insurancePrice;
    }

    public void setInsurancePrice(String insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    public String getNeedInsurance() {
        return needInsurance;
    }

    /**
     * The flag is a String rather than a boolean, so its meaning depends on what the setting and
     * reading code agree on; no check is made here.
     */
    public void setNeedInsurance(String needInsurance) {
        this.needInsurance = needInsurance;
    }

    public String getLinkmanId() {
        return linkmanId;
    }

    public void setLinkmanId(String linkmanId) {
        this.linkmanId = linkmanId;
    }
}
