/*
 * Holds one order record as flat fields: identifiers, status codes and their names, person and
 * operator references, start and end points with coordinates, prices, mileage, counts and several
 * timestamps. Each field has a getter and a setter, and toString prints most of them. Nothing is
 * computed, validated or cross-checked; each getter returns exactly what its setter stored. Times,
 * codes and returnFee are Strings, so parsing and formatting are the caller's job. Numeric fields
 * are primitives, so an unset one reads as 0 or 0.0 rather than null, and callers cannot tell that
 * from a real zero.
 */
package com.syvolor.consumer.bussell.bean;

/**
 * Desc 订单信息
 *
 */

public class OrderDetailsBean {

    /**
     * Stored as a String alongside tradeTime, makeTime, closeTime, operatorTime,
     * cancelOperatorTime and returnTradeTime; no format is imposed on any of them.
     */
    private String tradeSuccessTime;
    private String                    orderType;
    private String                    startPointCity;
    /**
     * Kept separately from tradePrice; no code here derives one from the other or keeps them in
     * step.
     */
    private double                    totalPrice;
    private String                    orderId;
    /**
     * Paired with endYAxial, and startXAxial with startYAxial; each coordinate has its own setter,
     * so updating a point takes two calls.
     */
    private double                    endXAxial;
    /**
     * Primitive int, so an order with this count unset reads as 0 baggage.
     */
    private int                       largeBaggageCount;
    /**
     * Renaming this field or its accessors changes the getPessangerCount and setPessangerCount
     * names that every caller uses.
     */
    private int                       pessangerCount;
    private String                    startPointCityCode;
    private String                    cancelOperatorTime;
    private String                    orgId;
    private String                    payType;
    private String                    cancelOperatorId;
    /**
     * A double with no unit enforced here; unset reads as 0.0.
     */
    private double                    valuationMileage;
    private String                    operatorTime;
    private String                    outTradeNo;
    private String                    closeTime;
    private String                    statusName;
    private String                    id;
    private String                    endPointName;
    private String                    operatorId;
    private String                    memberId;
    private String                    annotation;
    private double                    endYAxial;
    private String                    journeyTypeName;
    private String                    startPointName;
    private double                    startXAxial;
    private String                    payPlatform;
    private String                    endPointCityCode;
    private String                    orderTypeName;
    private String                    tradeTime;
    private String                    makeTime;
    private double                    startYAxial;
    private String                    returnOperatorId;
    private String                    journeyType;
    /**
     * Held as a String, unlike the double price fields, so any arithmetic on it needs parsing by
     * the caller.
     */
    private String                    returnFee;
    private String                    endPointCity;
    private String                    orderAnnotation;
    private String                    orderCode;
    private String                    buyType;
    private String                    returnTradeId;
    private String                    payId;
    private String                    orderPersonPhone;
    private double                    tradePrice;
    private String                    orderPerson;
    private String                    bcStatus;
    private String                    returnTradeTime;
    /**
     * Separate from statusName and bcStatus; nothing here keeps the three consistent.
     */
    private String                    status;
    /**
     * Primitive int, so it reads as 0 when the source never set it. It is the only field that
     * toString leaves out.
     */
    private int                       leftTime;

    /**
     * Stores the value unchanged; negative numbers are accepted as given.
     */
    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public String getTradeSuccessTime() {
        return tradeSuccessTime;
    }

    public void setTradeSuccessTime(String tradeSuccessTime) {
        this.tradeSuccessTime = tradeSuccessTime;
    }

    /**
     * Returns the stored code only; the readable label lives separately in orderTypeName.
     */
    public String getOrderType() {
        return orderType;
    }

    /**
     * Does not touch orderTypeName, so a caller changing the code must set the label too.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getStartPointCity() {
        return startPointCity;
    }

    public void setStartPointCity(String startPointCity) {
        this.startPointCity = startPointCity;
    }

    /**
     * Returns the raw double with no rounding, so values with binary fraction error, such as 0.1 +
     * 0.2 giving 0.30000000000000004, should be formatted before display.
     */
    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * One of three independent identifiers, with id and orderCode; setting one leaves the others
     * unchanged.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getEndXAxial() {
        return endXAxial;
    }

    /**
     * Only the X part of the end point; endYAxial must be set with its own setter.
     */
    public void setEndXAxial(double endXAxial) {
        this.endXAxial = endXAxial;
    }

    public int getLargeBaggageCount() {
        return largeBaggageCount;
    }

    public void setLargeBaggageCount(int largeBaggageCount) {
        this.largeBaggageCount = largeBaggageCount;
    }

    public int getPessangerCount() {
        return pessangerCount;
    }

    public void setPessangerCount(int pessangerCount) {
        this.pessangerCount = pessangerCount;
    }

    public String getStartPointCityCode() {
        return startPointCityCode;
    }

    /**
     * Independent of startPointCity; the code and the city name are not checked against each
     * other.
     */
    public void setStartPointCityCode(String startPointCityCode) {
        this.startPointCityCode = startPointCityCode;
    }

    public String getCancelOperatorTime() {
        return cancelOperatorTime;
    }

    public void setCancelOperatorTime(String cancelOperatorTime) {
        this.cancelOperatorTime = cancelOperatorTime;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCancelOperatorId() {
        return cancelOperatorId;
    }

    public void setCancelOperatorId(String cancelOperatorId) {
        this.cancelOperatorId = cancelOperatorId;
    }

    public double getValuationMileage() {
        return valuationMileage;
    }

    public void setValuationMileage(double valuationMileage) {
        this.valuationMileage = valuationMileage;
    }

    public String getOperatorTime() {
        return operatorTime;
    }

    public void setOperatorTime(String operatorTime) {
        this.operatorTime = operatorTime;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getStatusName() {
        return statusName;
    }

    /**
     * Changing the displayed name does not change status, and the reverse holds for setStatus.
     */
    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getId() {
        return id;
    }

    /**
     * Independent of orderId and orderCode.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getEndPointName() {
        return endPointName;
    }

    public void setEndPointName(String endPointName) {
        this.endPointName = endPointName;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getAnnotation() {
        return annotation;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public double getEndYAxial() {
        return endYAxial;
    }

    public void setEndYAxial(double endYAxial) {
        this.endYAxial = endYAxial;
    }

    public String getJourneyTypeName() {
        return journeyTypeName;
    }

    public void setJourneyTypeName(String journeyTypeName) {
        this.journeyTypeName = journeyTypeName;
    }

    public String getStartPointName() {
        return startPointName;
    }

    public void setStartPointName(String startPointName) {
        this.startPointName = startPointName;
    }

    public double getStartXAxial() {
        return startXAxial;
    }

    public void setStartXAxial(double startXAxial) {
        this.startXAxial = startXAxial;
    }

    public String getPayPlatform() {
        return payPlatform;
    }

    public void setPayPlatform(String payPlatform) {
        this.payPlatform = payPlatform;
    }

    public String getEndPointCityCode() {
        return endPointCityCode;
    }

    /**
     * Independent of endPointCity, like the start-point pair.
     */
    public void setEndPointCityCode(String endPointCityCode) {
        this.endPointCityCode = endPointCityCode;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getMakeTime() {
        return makeTime;
    }

    public void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }

    public double getStartYAxial() {
        return startYAxial;
    }

    public void setStartYAxial(double startYAxial) {
        this.startYAxial = startYAxial;
    }

    public String getReturnOperatorId() {
        return returnOperatorId;
    }

    public void setReturnOperatorId(String returnOperatorId) {
        this.returnOperatorId = returnOperatorId;
    }

    public String getJourneyType() {
        return journeyType;
    }

    /**
     * Does not update journeyTypeName, which keeps whatever label was set before.
     */
    public void setJourneyType(String journeyType) {
        this.journeyType = journeyType;
    }

    public String getReturnFee() {
        return returnFee;
    }

    /**
     * Accepts any String, including null, since no parsing happens here.
     */
    public void setReturnFee(String returnFee) {
        this.returnFee = returnFee;
    }

    public String getEndPointCity() {
        return endPointCity;
    }

    public void setEndPointCity(String endPointCity) {
        this.endPointCity = endPointCity;
    }

    public String getOrderAnnotation() {
        return orderAnnotation;
    }

    public void setOrderAnnotation(String orderAnnotation) {
        this.orderAnnotation = orderAnnotation;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getReturnTradeId() {
        return returnTradeId;
    }

    public void setReturnTradeId(String returnTradeId) {
        this.returnTradeId = returnTradeId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getOrderPersonPhone() {
        return orderPersonPhone;
    }

    public void setOrderPersonPhone(String orderPersonPhone) {
        this.orderPersonPhone = orderPersonPhone;
    }

    public double getTradePrice() {
        return tradePrice;
    }

    /**
     * Independent of totalPrice; setting one does not recompute the other.
     */
    public void setTradePrice(double tradePrice) {
        this.tradePrice = tradePrice;
    }

    public String getOrderPerson() {
        return orderPerson;
    }

    public void setOrderPerson(String orderPerson) {
        this.orderPerson = orderPerson;
    }

    public String getBcStatus() {
        return bcStatus;
    }

    public void setBcStatus(String bcStatus) {
        this.bcStatus = bcStatus;
    }

    public String getReturnTradeTime() {
        return returnTradeTime;
    }

    public void setReturnTradeTime(String returnTradeTime) {
        this.returnTradeTime = returnTradeTime;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Leaves statusName and bcStatus untouched.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Quotes String fields and prints numbers bare, so an unset orderId shows as
        // orderId='null' and an unset totalPrice as totalPrice=0.0. leftTime is not included.
        return "OrderDetailsBean{" +
                "tradeSuccessTime='" + tradeSuccessTime + '\'' +
                ", orderType='" + orderType + '\'' +
                ", startPointCity='" + startPointCity + '\'' +
                ", totalPrice=" + totalPrice +
                ", orderId='" + orderId + '\'' +
                ", endXAxial=" + endXAxial +
                ", largeBaggageCount=" + largeBaggageCount +
                ", pessangerCount=" + pessangerCount +
                ", startPointCityCode='" + startPointCityCode + '\'' +
                ", cancelOperatorTime='" + cancelOperatorTime + '\'' +
                ", orgId='" + orgId + '\'' +
                ", payType='" + payType + '\'' +
                ", cancelOperatorId='" + cancelOperatorId + '\'' +
                ", valuationMileage=" + valuationMileage +
                ", operatorTime='" + operatorTime + '\'' +
                ", outTradeNo='" + outTradeNo + '\'' +
                ", closeTime='" + closeTime + '\'' +
                ", statusName='" + statusName + '\'' +
                ", id='" + id + '\'' +
                ", endPointName='" + endPointName + '\'' +
                ", operatorId='" + operatorId + '\'' +
                ", memberId='" + memberId + '\'' +
                ", annotation='" + annotation + '\'' +
                ", endYAxial=" + endYAxial +
                ", journeyTypeName='" + journeyTypeName + '\'' +
                ", startPointName='" + startPointName + '\'' +
                ", startXAxial=" + startXAxial +
                ", payPlatform='" + payPlatform + '\'' +
                ", endPointCityCode='" + endPointCityCode + '\'' +
                ", orderTypeName='" + orderTypeName + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                ", makeTime='" + makeTime + '\'' +
                ", startYAxial=" + startYAxial +
                ", returnOperatorId='" + returnOperatorId + '\'' +
                ", journeyType='" + journeyType + '\'' +
                ", returnFee='" + returnFee + '\'' +
                ", endPointCity='" + endPointCity + '\'' +
                ", orderAnnotation='" + orderAnnotation + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", buyType='" + buyType + '\'' +
                ", returnTradeId='" + returnTradeId + '\'' +
                ", payId='" + payId + '\'' +
                ", orderPersonPhone='" + orderPersonPhone + '\'' +
                ", tradePrice=" + tradePrice +
                ", orderPerson='" + orderPerson + '\'' +
                ", bcStatus='" + bcStatus + '\'' +
                ", returnTradeTime='" + returnTradeTime + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
