/*
 * Holds one summary row of a repair order: licence, order time, status code and name, content and
 * several payment amounts. Payments are typed unevenly. Discount, real service and real part pay
 * are doubles, while receivable pay is a String, so no arithmetic between them is possible without
 * converting first. All methods are plain accessors with no checks or derived values.
 */
package com.syvolor.consumer.fix.bean;

public class FixOrderBean {

    private String license;
    private double discountPay;
    /**
     * Stored as text, unlike the neighbouring double amounts. A caller adding it to discountPay
     * must parse it first and handle null or non-numeric text.
     */
    private String receivablePay;
    private String orderTime;
    private double realServicePay;
    private String srvProjectId;
    /**
     * Kept beside status as a separate string; setting one never updates the other.
     */
    private String statusName;
    private double realpartPay;
    private String content;
    private String status;

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public double getDiscountPay() {
        return discountPay;
    }

    public void setDiscountPay(double discountPay) {
        this.discountPay = discountPay;
    }

    public String getReceivablePay() {
        return receivablePay;
    }

    public void setReceivablePay(String receivablePay) {
        this.receivablePay = receivablePay;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public double getRealServicePay() {
        return realServicePay;
    }

    public void setRealServicePay(double realServicePay) {
        this.realServicePay = realServicePay;
    }

    public String getSrvProjectId() {
        return srvProjectId;
    }

    public void setSrvProjectId(String srvProjectId) {
        this.srvProjectId = srvProjectId;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public double getRealpartPay() {
        return realpartPay;
    }

    public void setRealpartPay(double realpartPay) {
        this.realpartPay = realpartPay;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
