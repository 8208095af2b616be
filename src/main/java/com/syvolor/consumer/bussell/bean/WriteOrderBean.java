/*
 * Collects the inputs for one order draft: contact and order person details, start and end points
 * with their names, cities, city codes and x/y coordinates, journey times and type, mileage and a
 * multi-endpoint flag. Every value is a plain field with a getter and setter and no validation, so
 * values pass through unchanged. All fields are non-transient Strings or primitives, so default
 * Java serialization writes the whole object.
 */
package com.syvolor.consumer.bussell.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or renaming a field changes it, and copies serialized with the older shape then fail to read
 * back.
 */
public class WriteOrderBean implements Serializable {
    private String YAxial; // y轴坐标
    private String orderAnnotation; //单据备注
    private String idcard; //身份证
    private String orderPerson; //发货人
    private String contactsName; //订货人
    private String valuationMileage; //运距
    private String journeyType; //行程类型
    private String location_position;//所在城市
    /**
     * The accessors for this boolean are isFristInstall and setFristInstall, so bean-style tools
     * see the property as fristInstall, not isFristInstall.
     */
    private boolean isFristInstall;//是不是首安装

    private String city;//城市
    /**
     * Holds a combined position in one string; nothing here splits it or keeps it in step with the
     * separate axial fields.
     */
    private String latlng;
    private String orderPersonPhone;//电话
    private String startXAxial;//开始x轴坐标
    private String startYAxial;//出发地y轴坐标
    private String endXAxial;//终点x轴坐标
    private String endYAxial;//终点y轴坐标
    private String journeyStartTime;
    private String journeyEndTime;
    private String startPointName;
    private String endPointCityCode;
    private String endPointName;

    private String startPointCity;
    private String endPointCity;
    private String startPointCityCode;
    /**
     * A plain int, so a bean whose flag was never set reads 0, the single-endpoint value.
     */
    private int isMultiEndPoint;//0不是多点 1是多点

    public int getIsMultiEndPoint() {
        return isMultiEndPoint;
    }

    public void setIsMultiEndPoint(int isMultiEndPoint) {
        this.isMultiEndPoint = isMultiEndPoint;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Declared after its accessors; field position has no effect in Java, and it serializes like
     * the other fields.
     */
    private String orderType;

    public String getLatlng() {
        return latlng;
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLocation_position(String location_position) {
        this.location_position = location_position;
    }

    public String getLocation_position() {
        return location_position;
    }

    /**
     * The coordinates are strings; converting them to numbers is left to the reader, and null
     * means never set.
     */
    public String getStartXAxial() {
        return startXAxial;
    }

    public void setStartXAxial(String startXAxial) {
        this.startXAxial = startXAxial;
    }

    public String getStartYAxial() {
        return startYAxial;
    }

    public void setStartYAxial(String startYAxial) {
        this.startYAxial = startYAxial;
    }

    public String getEndXAxial() {
        return endXAxial;
    }

    public void setEndXAxial(String endXAxial) {
        this.endXAxial = endXAxial;
    }

    public String getEndYAxial() {
        return endYAxial;
    }

    public void setEndYAxial(String endYAxial) {
        this.endYAxial = endYAxial;
    }

    public String getYAxial() {
        return YAxial;
    }

    /**
     * The parameter yAxial differs from the field YAxial only by case, so the plain assignment
     * targets the field without needing this.
     */
    public void setYAxial(String yAxial) {
        YAxial = yAxial;
    }

    public String getOrderAnnotation() {
        return orderAnnotation;
    }

    public void setOrderAnnotation(String orderAnnotation) {
        this.orderAnnotation = orderAnnotation;
    }

    public String getOrderPersonPhone() {
        return orderPersonPhone;
    }

    public void setOrderPersonPhone(String orderPersonPhone) {
        this.orderPersonPhone = orderPersonPhone;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getOrderPerson() {
        return orderPerson;
    }

    public void setOrderPerson(String orderPerson) {
        this.orderPerson = orderPerson;
    }



    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getValuationMileage() {
        return valuationMileage;
    }

    /**
     * The distance is stored as text; any arithmetic on it must parse it first.
     */
    public void setValuationMileage(String valuationMileage) {
        this.valuationMileage = valuationMileage;
    }

    public boolean isFristInstall() {
        return isFristInstall;
    }

    public void setFristInstall(boolean fristInstall) {
        isFristInstall = fristInstall;
    }

    public void setEndPointName(String endPointName) {
        this.endPointName = endPointName;
    }

    public String getEndPointName() {
        return endPointName;
    }

    /**
     * The start and end times are independent strings; nothing checks that the end follows the
     * start.
     */
    public String getJourneyStartTime() {
        return journeyStartTime;
    }

    public void setJourneyStartTime(String journeyStartTime) {
        this.journeyStartTime = journeyStartTime;
    }

    public String getJourneyEndTime() {
        return journeyEndTime;
    }

    public void setJourneyEndTime(String journeyEndTime) {
        this.journeyEndTime = journeyEndTime;
    }

    public void setStartPointName(String startPointName) {
        this.startPointName = startPointName;
    }

    public String getStartPointName() {
        return startPointName;
    }

    public String getStartPointCityCode() {
        return startPointCityCode;
    }

    public void setStartPointCityCode(String startPointCityCode) {
        this.startPointCityCode = startPointCityCode;
    }

    public String getStartPointCity() {
        return startPointCity;
    }

    public void setStartPointCity(String startPointCity) {
        this.startPointCity = startPointCity;
    }

    public void setEndPointCity(String endPointCity) {
        this.endPointCity = endPointCity;
    }

    public String getEndPointCity() {
        return endPointCity;
    }

    public String getEndPointCityCode() {
        return endPointCityCode;
    }

    public void setEndPointCityCode(String endPointCityCode) {
        this.endPointCityCode = endPointCityCode;
    }

    /**
     * Returned as stored; no set of allowed journey types is enforced here.
     */
    public String getJourneyType() {
        return journeyType;
    }

    public void setJourneyType(String journeyType) {
        this.journeyType = journeyType;
    }
}
