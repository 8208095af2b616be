/*
 * Carries the detail of one repair appointment order as plain mutable properties, each with a
 * matching getter and setter and no validation, conversion or logic. Unset String and List fields
 * stay null, and the double coordinates and orderPrice stay 0 until a setter fills them. The
 * order's service items are held as a list of InnerInfoListBean objects. Unlike ServiceBean, this
 * class does not implement Serializable.
 */
package com.syvolor.consumer.fix.bean;

import java.util.List;

public class RepairOrderDetailBean {
    /**
     * Free-form address text; nothing here checks or formats it.
     */
    private String orderPersonAddress;
    /**
     * Held as a String here, whereas ServiceBean keeps its own isEstimated as an int, so code
     * moving the flag between the two types has to convert it.
     */
    private String isEstimated;
    /**
     * 订单ID
     */
    private String orderId;
    /**
     * Paired with addressYAxial as the two coordinates of the address; both are primitive doubles,
     * so an unset value reads as 0.0 rather than null.
     */
    private double addressXAxial;
    /**
     * Paired with storeYAxial for the store's position; as a primitive double it reads as 0.0 when
     * never set.
     */
    private double storeXAxial;
    private String telephone;
    private double addressYAxial;
    /**
     * Kept as an opaque String identifier; no format is enforced.
     */
    private String orgId;
    /**
     * 车牌号
     */
    private String license;

    /**
     * Stored as received, as a String; no date parsing happens in this class.
     */
    private String makeTime;
    /**
     * 所选保养中心
     */
    private String organName;

    /**
     * Counterpart of storeXAxial, with the same 0.0 default.
     */
    private double storeYAxial;
    /**
     * 门店地址
     */
    private String storeAddress;
    /**
     * 预约备注
     */
    private String orderAnnotation;
    /**
     * 状态
     */
    private String statusName;
    /**
     * 预估维修费
     */
    private int orderPrice;
    /**
     * 门店名称
     */
    private String storeName;
    /**
     * 出车人联系电话
     */
    private String orderPersonPhone;
    /**
     * 出车人
     */
    private String orderPerson;
    //状态码
    private String status;
    //服务项目
    private List<InnerInfoListBean> innerInfoList;
    public String getOrderPersonAddress() {
        return orderPersonAddress;
    }

    public void setOrderPersonAddress(String orderPersonAddress) {
        this.orderPersonAddress = orderPersonAddress;
    }

    public String getIsEstimated() {
        return isEstimated;
    }

    public void setIsEstimated(String isEstimated) {
        this.isEstimated = isEstimated;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getAddressXAxial() {
        return addressXAxial;
    }

    public void setAddressXAxial(double addressXAxial) {
        this.addressXAxial = addressXAxial;
    }

    public double getStoreXAxial() {
        return storeXAxial;
    }

    public void setStoreXAxial(double storeXAxial) {
        this.storeXAxial = storeXAxial;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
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

    public double getStoreYAxial() {
        return storeYAxial;
    }

    public void setStoreYAxial(double storeYAxial) {
        this.storeYAxial = storeYAxial;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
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

    /**
     * A whole-number amount, since the field is an int; a fractional price cannot be held here.
     */
    public int getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(int orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * bean; it is null until setInnerInfoList is called.
     */
    public List<InnerInfoListBean> getInnerInfoList() {
        return innerInfoList;
    }

    /**
     * Stores the given reference as is, with no copy and no null check.
     */
    public void setInnerInfoList(List<InnerInfoListBean> innerInfoList) {
        this.innerInfoList = innerInfoList;
    }
}
