/*
 * Holds one repair booking: the ordering person's name, phone and address with a double position
 * pair, plus organisation, licence, make time, annotation, status, price and two estimate flags.
 * All methods are plain accessors, and the getters and setters are not in field order.
 */
package com.syvolor.consumer.fix.bean;

public class RepairOrderBean {

    private String orgId;
    private double addressXAxial;
    private String license;
    private double addressYAxial;
    /**
     * A second estimate flag kept apart from isEstimated. The two are set and read independently,
     * and nothing keeps them in step.
     */
    private int isEstimated2;
    private String orderId;
    private String makeTime;
    private String organName;
    private String orderAnnotation;
    private String statusName;
    private int isEstimated;
    /**
     * An int price, so any fraction is dropped before it is stored, unlike the double coordinates.
     */
    private int orderPrice;
    private String orderPersonPhone;
    private String orderPersonAddress;
    private String orderPerson;
    /**
     * A status code kept beside statusName; a screen showing the name does not see code changes
     * unless both are set.
     */
    private String status;

    public String getOrderPersonAddress() {
        return orderPersonAddress;
    }

    public void setOrderPersonAddress(String orderPersonAddress) {
        this.orderPersonAddress = orderPersonAddress;
    }

    public int getIsEstimated() {
        return isEstimated;
    }

    public void setIsEstimated(int isEstimated) {
        this.isEstimated = isEstimated;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getIsEstimated2() {
        return isEstimated2;
    }

    public void setIsEstimated2(int isEstimated2) {
        this.isEstimated2 = isEstimated2;
    }

    public double getAddressXAxial() {
        return addressXAxial;
    }

    public void setAddressXAxial(double addressXAxial) {
        this.addressXAxial = addressXAxial;
    }

    public double getAddressYAxial() {
        return addressYAxial;
    }

    public void setAddressYAxial(double addressYAxial) {
        this.addressYAxial = addressYAxial;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getMakeTime() {
        return makeTime;
    }

    public void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getOrderAnnotation() {
        return orderAnnotation;
    }

    public void setOrderAnnotation(String orderAnnotation) {
        this.orderAnnotation = orderAnnotation;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(int orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderPersonPhone() {
        return orderPersonPhone;
    }

    public void setOrderPersonPhone(String orderPersonPhone) {
        this.orderPersonPhone = orderPersonPhone;
    }

    public String getOrderPerson() {
        return orderPerson;
    }

    public void setOrderPerson(String orderPerson) {
        this.orderPerson = orderPerson;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
