/*
 * Holds the extra charges and discounts of an order, each as a String, so amounts are shown as
 * received and must be parsed before any sum. A discount amount is paired with its display name,
 * and part and service discounts are kept separately. The accessors store and return values
 * unchanged, null included.
 */
package com.syvolor.consumer.fix.bean;

public class OtherListBean {

    /**
     * Stored apart from discountMoneyName; nothing here keeps the amount and its name in step.
     */
    private String discountMoney;
    private String discountMoneyName;
    private String PartManPay;
    private String OutService;
    private String AccessoriesPay;
    private String PartPayDiscountMoney;
    /**
     * Independent of PartPayDiscountMoney and discountMoney, since no total is derived from them.
     */
    private String ServicePayDiscountMoney;

    public String getDiscountMoneyName() {
        return discountMoneyName;
    }

    public void setDiscountMoneyName(String discountMoneyName) {
        this.discountMoneyName = discountMoneyName;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getPartManPay() {
        return PartManPay;
    }

    public void setPartManPay(String PartManPay) {
        this.PartManPay = PartManPay;
    }

    public String getOutService() {
        return OutService;
    }

    public void setOutService(String OutService) {
        this.OutService = OutService;
    }

    public String getAccessoriesPay() {
        return AccessoriesPay;
    }

    public void setAccessoriesPay(String AccessoriesPay) {
        this.AccessoriesPay = AccessoriesPay;
    }

    public String getPartPayDiscountMoney() {
        return PartPayDiscountMoney;
    }

    public void setPartPayDiscountMoney(String PartPayDiscountMoney) {
        this.PartPayDiscountMoney = PartPayDiscountMoney;
    }

    public String getServicePayDiscountMoney() {
        return ServicePayDiscountMoney;
    }

    public void setServicePayDiscountMoney(String ServicePayDiscountMoney) {
        this.ServicePayDiscountMoney = ServicePayDiscountMoney;
    }
}
