/*
 * Holds one line of a service purchase, made up of the item name, its unit price and the wanted
 * quantity, with plain getters and setters and no total computed here.
 */
package com.syvolor.consumer.fix.bean;

public class ServiceItemPeopleLstsBean {
    //服务项目价格
    private int ServicePay;
    //欲购买服务数量
    private int ServiceNum;
    //服务项目名称
    private String ItemName;

    public int getServicePay() {
        return ServicePay;
    }

    /**
     * The fields start with capital letters, so each setter assigns without this and the parameter
     * differs from the field only by case.
     */
    public void setServicePay(int servicePay) {
        ServicePay = servicePay;
    }

    public int getServiceNum() {
        return ServiceNum;
    }

    public void setServiceNum(int serviceNum) {
        ServiceNum = serviceNum;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }
}
