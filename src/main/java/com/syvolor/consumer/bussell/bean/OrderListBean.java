/*
 * Holds one row of an order list as plain mutable fields, each with a getter and a setter and no
 * other logic. It implements neither Parcelable nor Serializable, so it cannot be placed in an
 * Intent extra or a Bundle as it stands. Several values share names with OrderInfoBean but use
 * other types: status, changeStatus, makeTime, fullTicketPrice and halfTicketPrice are strings
 * here, leftTime is an int, and totalPrice and tradePrice are boxed Doubles. Codes held as strings
 * must be compared with equals, and numeric text must be parsed before any arithmetic.
 */
package com.syvolor.consumer.bussell.bean;

/**
 * Nothing here validates input. Each setter stores exactly what it receives, including null, and
 * each getter returns the stored value unchanged.
 */
public class OrderListBean {
    private String annotation;
    private String busStatusName;
    private String busTime;
    //线路编号
    private String busCode;
    //售票点名称
    private String sellStationName;
    /**
     * journeyStartTime and journeyEndTime are kept as raw strings; no parsing or ordering check
     * happens in this class.
     */
    private String journeyEndTime;
    private String journeyStartTime;

    private String returnFee;
    /**
     * orderType and orderTypeName are stored independently of status and statusName, and nothing
     * here keeps the two pairs consistent with each other.
     */
    private String orderType;
    //总价(含乘客数量)
    private Double totalPrice;
    //服务类型名称（通勤、通学、专车、汽车、陆客联运、专车）
    private String journeyTypeName;
    //发车站名称
    private String startPointName;

    //是否已经上车 1 是 0 否
    private String isFinish;

    private String orderTypeName;

    //运营商名称
    private String organName;
    //服务类型 1：通勤；2：通学；3：专车 4：汽车；5：陆客联运；6：公交；7：巴士；
    private String journeyType;
    //订单操作时间
    private String operatorTime;
    //车次状态名称
    private String bcStatusName;
    //订单状态名称
    private String statusName;
    /**
     * Held alongside orderId; this class treats the two as unrelated strings and never derives one
     * from the other.
     */
    private String id;
    //车程终点
    private String endPointName;
    //车票款
    private Double tradePrice;
    // N 车次状态（1:已发车;2:未发车;3:已到达）
    private String bcStatus;
    // N 订单状态（1:已成功;2:未成功,退款;3:已成功,改签;4:未支付;5:取消出行;6:退票出理中;7:已完成;8:已取消;9:超时取消;10:已预订待确认;）
    private String status;
    //有效期
    private String sellDay;
    //退款手续费
    private String refundFee;
    //订单号
    private String orderId;
    //支付时间
    private String payTime;
    //取消类型
    private String cancelType;
    //检票口
    private String checkGate;
    // 改签状态（0:未改签;1:已改签（隐藏改签按钮）;2:不能改签,时间超过48小时;3:不能改签,时间超过1小时;4:改签异常，联系售票员;5:改签失败;）
    private String returnStatus;
    //线路名称
    private String routeName;
    //密码
    private String password;
    //实付款
    private Double payMoney;
    //外部支付流水号
    private String outTradeNo;
    //剩余支付时间
    private int leftTime;
    //车票款
    private String ticketMoney;
    //车辆型号名称
    private String vehicleTypeName;
    //会员ID
    private String memberId;
    //出发站
    private String startStationName;
    //客车编号
    private String busId;
    //发车时刻
    private String busStartTime;
    //到达站
    private String endStationName;
    //退款时间
    private String refundTime;
    //退款金额
    private String refundMoney;
    //全票原基价
    private String fullTicketPrice;
    //车次日期（yyyyMMdd）
    private String busDate;
    //出票时间
    private String makeTime;
    //系统当前时间
    private String curTime;
    //半票原基价
    private String halfTicketPrice;
    //车次类型 1:城际;2:快客;3:专线;4:地铁;5公交；6、7通勤
    private String busKind;
    // 退票时间
    private String cancelTime;
    //到达点ID
    private String endStationId;
    // 是否变更
    private String changeStatus;
    // 出发点ID
    private String startStationId;


    public String getAnnotation() {
        return annotation;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public String getBusStatusName() {
        return busStatusName;
    }

    public void setBusStatusName(String busStatusName) {
        this.busStatusName = busStatusName;
    }

    public String getBusTime() {
        return busTime;
    }

    public void setBusTime(String busTime) {
        this.busTime = busTime;
    }

    public String getBusCode() {
        return busCode;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public String getSellStationName() {
        return sellStationName;
    }

    public void setSellStationName(String sellStationName) {
        this.sellStationName = sellStationName;
    }

    public String getJourneyEndTime() {
        return journeyEndTime;
    }

    public void setJourneyEndTime(String journeyEndTime) {
        this.journeyEndTime = journeyEndTime;
    }

    public String getJourneyStartTime() {
        return journeyStartTime;
    }

    public void setJourneyStartTime(String journeyStartTime) {
        this.journeyStartTime = journeyStartTime;
    }

    public String getReturnFee() {
        return returnFee;
    }

    public void setReturnFee(String returnFee) {
        this.returnFee = returnFee;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Boxed Double, so it returns null when never set, and unboxing that into a double throws
     * NullPointerException; getTradePrice and getPayMoney behave the same way.
     */
    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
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

    /**
     * Returns the flag as a string, so compare with "1".equals(getIsFinish()) rather than ==,
     * which tests reference identity and can fail for equal text.
     */
    public String getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(String isFinish) {
        this.isFinish = isFinish;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getJourneyType() {
        return journeyType;
    }

    public void setJourneyType(String journeyType) {
        this.journeyType = journeyType;
    }

    public String getOperatorTime() {
        return operatorTime;
    }

    public void setOperatorTime(String operatorTime) {
        this.operatorTime = operatorTime;
    }

    public String getBcStatusName() {
        return bcStatusName;
    }

    public void setBcStatusName(String bcStatusName) {
        this.bcStatusName = bcStatusName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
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

    /**
     * A Double here, whereas OrderInfoBean holds tradePrice as a primitive double that reads 0.0
     * when unset; copying this value into that one fails with NullPointerException when it is
     * null.
     */
    public Double getTradePrice() {
        return tradePrice;
    }

    public void setTradePrice(Double tradePrice) {
        this.tradePrice = tradePrice;
    }

    public String getBcStatus() {
        return bcStatus;
    }

    public void setBcStatus(String bcStatus) {
        this.bcStatus = bcStatus;
    }

    /**
     * A string code, unlike OrderInfoBean's int status. Converting it needs Integer.parseInt,
     * which throws NumberFormatException on null or non-numeric text; for example, "4" parses to
     * 4.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSellDay() {
        return sellDay;
    }

    public void setSellDay(String sellDay) {
        this.sellDay = sellDay;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getCancelType() {
        return cancelType;
    }

    public void setCancelType(String cancelType) {
        this.cancelType = cancelType;
    }

    public String getCheckGate() {
        return checkGate;
    }

    public void setCheckGate(String checkGate) {
        this.checkGate = checkGate;
    }

    /**
     * Stored as a string code, while OrderInfoBean keeps returnStatus as an int, so carrying the
     * value across requires parsing.
     */
    public String getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(Double payMoney) {
        this.payMoney = payMoney;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    /**
     * Primitive int, so it returns 0 both when the value is zero and when it was never set, and
     * the two cases cannot be told apart.
     */
    public int getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public String getTicketMoney() {
        return ticketMoney;
    }

    public void setTicketMoney(String ticketMoney) {
        this.ticketMoney = ticketMoney;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getStartStationName() {
        return startStationName;
    }

    public void setStartStationName(String startStationName) {
        this.startStationName = startStationName;
    }

    public String getBusId() {
        return busId;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public String getBusStartTime() {
        return busStartTime;
    }

    public void setBusStartTime(String busStartTime) {
        this.busStartTime = busStartTime;
    }

    public String getEndStationName() {
        return endStationName;
    }

    public void setEndStationName(String endStationName) {
        this.endStationName = endStationName;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    /**
     * Text rather than a number, so arithmetic needs parsing first. For example,
     * Double.parseDouble("12.50") gives 12.5, while a null value throws NullPointerException.
     */
    public String getFullTicketPrice() {
        return fullTicketPrice;
    }

    public void setFullTicketPrice(String fullTicketPrice) {
        this.fullTicketPrice = fullTicketPrice;
    }

    public String getBusDate() {
        return busDate;
    }

    public void setBusDate(String busDate) {
        this.busDate = busDate;
    }

    /**
     * A string here, whereas OrderInfoBean stores makeTime as a long, so moving the value between
     * the two classes needs Long.parseLong or String.valueOf.
     */
    public String getMakeTime() {
        return makeTime;
    }

    public void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    /**
     * Text, like getFullTicketPrice, so it needs the same parsing and null check before it is used
     * as an amount.
     */
    public String getHalfTicketPrice() {
        return halfTicketPrice;
    }

    public void setHalfTicketPrice(String halfTicketPrice) {
        this.halfTicketPrice = halfTicketPrice;
    }

    public String getBusKind() {
        return busKind;
    }

    public void setBusKind(String busKind) {
        this.busKind = busKind;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getEndStationId() {
        return endStationId;
    }

    public void setEndStationId(String endStationId) {
        this.endStationId = endStationId;
    }

    /**
     * A string here, while OrderInfoBean keeps changeStatus as an int; compare the code with
     * equals, not ==.
     */
    public String getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(String changeStatus) {
        this.changeStatus = changeStatus;
    }

    public String getStartStationId() {
        return startStationId;
    }

    /**
     * Like every setter in this class, it stores the value as given, null included, with no
     * trimming or format check.
     */
    public void setStartStationId(String startStationId) {
        this.startStationId = startStationId;
    }
}
