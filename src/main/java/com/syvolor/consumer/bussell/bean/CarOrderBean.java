/*
 * Mutable holder for one car-type line of an order, pairing an organization id and a seat count
 * with the chosen type's id, name, count and price through plain getters and setters.
 */
package com.syvolor.consumer.bussell.bean;

public class CarOrderBean {
    private String orgId; //企业/个人id
    /**
     * seatNum is text while carTypeCount and carTypePrice are ints, so arithmetic that mixes them
     * needs a parse first; unset ints read as 0.
     */
    private String seatNum;//座位数
    private String carTypeId; //车型id

    private int carTypeCount; //车型数目
    private int carTypePrice;//车型价格
    private String carTypeName; //车型名称

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public int getCarTypeCount() {
        return carTypeCount;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public int getCarTypePrice() {
        return carTypePrice;
    }

    public void setCarTypeCount(int carTypeCount) {
        this.carTypeCount = carTypeCount;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setCarTypePrice(int carTypePrice) {
        this.carTypePrice = carTypePrice;
    }
}
