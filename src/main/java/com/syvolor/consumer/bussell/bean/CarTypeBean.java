/*
 * Describes one rental vehicle type as a mutable holder with plain getters and setters and no
 * conversion or validation; the flags and price are Strings and the counts are Numbers.
 */
package com.syvolor.consumer.bussell.bean;

public class CarTypeBean {
    private String adcode;//地区编码
    private String icao;//电子通行证模块是否可用
    private String id;//车型id
    /**
     * The three availability flags are stored as raw text, and nothing here defines which values
     * mean usable, so any test of them must compare the text itself.
     */
    private String isBcUsed;//班次是否可用
    private String isPcUsed;//配车是否可用
    private String isZcUsed;//租车是否可用
    /**
     * Declared as Number, so the stored object may be an Integer, a Double or any other subclass;
     * read it through intValue() or doubleValue() and expect null when unset.
     */
    private Number largeBaggageCount;//大型行李箱数量



    private String orgId;//车型所属机构
    /**
     * Kept as a String; computing a fare from it needs a parse that fails on empty or malformed
     * text.
     */
    private String price;//车型定价-千米单价    /km
    private String rentVehicleTypeName;//车型名称
    private Number seatNum;//座位数

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getIcao() {
        return icao;
    }

    public void setIcao(String icao) {
        this.icao = icao;
    }

    public String getIsBcUsed() {
        return isBcUsed;
    }

    public void setIsBcUsed(String isBcUsed) {
        this.isBcUsed = isBcUsed;
    }

    public String getIsPcUsed() {
        return isPcUsed;
    }

    public void setIsPcUsed(String isPcUsed) {
        this.isPcUsed = isPcUsed;
    }

    public String getIsZcUsed() {
        return isZcUsed;
    }

    public void setIsZcUsed(String isZcUsed) {
        this.isZcUsed = isZcUsed;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Number getLargeBaggageCount() {
        return largeBaggageCount;
    }

    public String getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRentVehicleTypeName() {
        return rentVehicleTypeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLargeBaggageCount(Number largeBaggageCount) {
        this.largeBaggageCount = largeBaggageCount;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRentVehicleTypeName(String rentVehicleTypeName) {
        this.rentVehicleTypeName = rentVehicleTypeName;
    }

    public void setSeatNum(Number seatNum) {
        this.seatNum = seatNum;
    }

    /**
     * Declared below the accessors; field placement has no effect in Java, so getPicUrl and
     * setPicUrl above already use it.
     */
    private String picUrl;//车型图片路径

    public Number getSeatNum() {
        return seatNum;
    }

}
