/*
 * Carries one rental order's data as a mutable JavaBean. Each field has a plain getter and setter
 * that store and return the value unchanged, with no validation, defaults or derived values.
 * Status-like data comes in code and name pairs (status/statusName, bcStatus/bcStatusName,
 * journeyType/journeyTypeName, orderType/orderTypeName) that are set independently, so the class
 * never keeps them in step. Most values, including counts, fees and times, are held as text; the
 * two prices are ints, and mileage and coordinates are doubles.
 */
package com.syvolor.consumer.common.bean;

/**
 * The class declares no constructor, so only the implicit no-argument one exists; unset String
 * fields start as null and numeric ones as zero. It is not declared Serializable and does not
 * override equals or hashCode, so two instances holding the same values are still unequal under
 * equals.
 */
public class RentalOrderInfoBean {
    private String buyType;
    private String bcStatusName;
    private String id;
    private String operatorId;
    private String memberId;
    private String orderId;
    private String payType;
    private String payPlatform;
    private String makeTime;
    /**
     * Both counts are kept as strings, so any caller doing arithmetic must parse them and handle
     * null or non-numeric text itself.
     */
    private String largeBaggageCount;
    /**
     * The getter and setter names derive from this field name, so any name-based property mapping
     * sees the key pessangerCount; renaming the field or its accessors changes that key.
     */
    private String pessangerCount;
    private String journeyTypeName;
    private String journeyType;
    /**
     * Holds a code separately from bcStatusName; setting one never updates the other, so callers
     * must keep the pair consistent.
     */
    private String bcStatus;
    private String orderAnnotation;
    /**
     * Paired with statusName, whose field is declared further down next to its accessors; the two
     * are set independently.
     */
    private String status;
    private String annotation;
    private String operatorTime;
    private String orgId;
    private String returnOperatorId;//退款操作人
    /**
     * Held as text while totalPrice and tradePrice are ints, so comparing a refund against a price
     * needs a parse first.
     */
    private String returnFee;//退款金额
    private String orderCode;
    private String orderPerson;
    private String orderPersonPhone;


    /**
     * Primitive int, so an order whose price was never set reads as 0 and cannot be told apart
     * from a real zero price; values above Integer.MAX_VALUE cannot be stored.
     */
    private int totalPrice;//总价
    /**
     * Text rather than a number, so any countdown logic must parse it; the bean does not recompute
     * it as time passes.
     */
    private String leftTime;                //剩余时间
    private double valuationMileage;    //预计里程

    private String startPointCity;    //出发城市
    private String startPointName;    //出发地点
    /**
     * Coordinates default to 0.0 when unset, so a missing point is indistinguishable from one at
     * the 0,0 origin.
     */
    private double startXAxial;        //出发x轴
    private double startYAxial;        //出发y轴
    private String startPointCityCode;    //出发城市code

    private String endPointCity;    //终点城市
    private String endPointName;    //终点地点
    private String endPointCityCode;//终点城市code
    /**
     * The same 0.0 default applies to the end coordinates; nothing checks that start and end
     * differ or lie in any range.
     */
    private double endXAxial;        //终点x轴
    private double endYAxial;        //终点y轴

    private String cancelOperatorTime;//取消订单时间
    private String cancelOperatorId;//取消订单操作人ID

    private String returnTradeTime;//退款订单时间
    private String returnTradeId;//退款交易ID

    /**
     * outTradeNo and payId are separate identifiers; the bean stores whatever values the caller
     * supplies and does not relate them to orderId or orderCode.
     */
    private String outTradeNo;//商户订单号
    private String payId;//支付订单号
    /**
     * Like totalPrice, an unset value reads as 0; the two prices are independent and nothing
     * requires them to match.
     */
    private int tradePrice;//商品价格
    /**
     * All payment and close times are plain strings in whatever format the producer used; no
     * parsing or ordering between them is enforced.
     */
    private String tradeTime;//支付时间
    private String tradeSuccessTime;//支付成功时间
    private String closeTime;//关闭时间
    private String orderTypeName;
    /**
     * Paired with orderTypeName; as with the other code and name pairs, changing one leaves the
     * other untouched.
     */
    private String orderType;

    public String getTradeSuccessTime() {
        return tradeSuccessTime;
    }

    public void setTradeSuccessTime(String tradeSuccessTime) {
        this.tradeSuccessTime = tradeSuccessTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStartPointCityCode() {
        return startPointCityCode;
    }

    public void setStartPointCityCode(String startPointCityCode) {
        this.startPointCityCode = startPointCityCode;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getOperatorTime() {
        return operatorTime;
    }

    public void setOperatorTime(String operatorTime) {
        this.operatorTime = operatorTime;
    }

    public String getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(String leftTime) {
        this.leftTime = leftTime;
    }

    public String getId() {
        return id;
    }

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

    public double getEndYAxial() {
        return endYAxial;
    }

    public void setEndYAxial(double endYAxial) {
        this.endYAxial = endYAxial;
    }

    public double getStartXAxial() {
        return startXAxial;
    }

    public void setStartXAxial(double startXAxial) {
        this.startXAxial = startXAxial;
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

    public String getJourneyType() {
        return journeyType;
    }

    public void setJourneyType(String journeyType) {
        this.journeyType = journeyType;
    }

    public String getEndPointCity() {
        return endPointCity;
    }

    public void setEndPointCity(String endPointCity) {
        this.endPointCity = endPointCity;
    }

    public String getBcStatusName() {
        return bcStatusName;
    }

    public void setBcStatusName(String bcStatusName) {
        this.bcStatusName = bcStatusName;
    }

    public String getOrderAnnotation() {
        return orderAnnotation;
    }

    public void setOrderAnnotation(String orderAnnotation) {
        this.orderAnnotation = orderAnnotation;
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

    public int getTradePrice() {
        return tradePrice;
    }

    public void setTradePrice(int tradePrice) {
        this.tradePrice = tradePrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStartPointCity() {
        return startPointCity;
    }

    public void setStartPointCity(String startPointCity) {
        this.startPointCity = startPointCity;
    }

    /**
     * An unset price returns 0, so a zero here does not prove the order was free.
     */
    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getEndXAxial() {
        return endXAxial;
    }

    public void setEndXAxial(double endXAxial) {
        this.endXAxial = endXAxial;
    }

    public String getLargeBaggageCount() {
        return largeBaggageCount;
    }

    public void setLargeBaggageCount(String largeBaggageCount) {
        this.largeBaggageCount = largeBaggageCount;
    }

    public String getPessangerCount() {
        return pessangerCount;
    }

    public void setPessangerCount(String pessangerCount) {
        this.pessangerCount = pessangerCount;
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

    public String getCancelOperatorId() {
        return cancelOperatorId;
    }

    public void setCancelOperatorId(String cancelOperatorId) {
        this.cancelOperatorId = cancelOperatorId;
    }

    /**
     * Returns 0.0 when no estimate was stored; the bean never computes mileage from the start and
     * end coordinates.
     */
    public double getValuationMileage() {
        return valuationMileage;
    }

    public void setValuationMileage(double valuationMileage) {
        this.valuationMileage = valuationMileage;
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

    /**
     * The getter and setter work on statusName even though its declaration follows them; Java
     * resolves fields across the whole class body, so the position has no effect.
     */
    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * Starts as null and stays null unless setStatusName is called; setStatus does not fill it in.
     */
    private String statusName;

    public String getAnnotation() {
        return annotation;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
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

    public String getPayPlatform() {
        return payPlatform;
    }

    public void setPayPlatform(String payPlatform) {
        this.payPlatform = payPlatform;
    }

    public String getEndPointCityCode() {
        return endPointCityCode;
    }

    public void setEndPointCityCode(String endPointCityCode) {
        this.endPointCityCode = endPointCityCode;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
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

    /**
     * Returns the stored text unchanged, possibly null; no formatting or rounding is applied.
     */
    public String getReturnFee() {
        return returnFee;
    }

    public void setReturnFee(String returnFee) {
        this.returnFee = returnFee;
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

    public String getBcStatus() {
        return bcStatus;
    }

    public void setBcStatus(String bcStatus) {
        this.bcStatus = bcStatus;
    }

    public String getReturnTradeTime() {
        return returnTradeTime;
    }

    /**
     * Like the other setters, it overwrites the previous value with no check that a refund trade
     * id or fee was also set.
     */
    public void setReturnTradeTime(String returnTradeTime) {
        this.returnTradeTime = returnTradeTime;
    }
}
