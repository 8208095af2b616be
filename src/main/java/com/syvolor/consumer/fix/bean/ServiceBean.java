/*
 * Describes one repair service product offered by a store, with its price, flags and the optional
 * add-on items in additionalList. AppointInfoActivity reads an instance from Hawk storage, shows
 * its name, feature and price, turns each additional item into a list row and sends its id with
 * the appointment request. It implements Serializable so an instance can be stored and passed
 * whole, and it adds nothing beyond getters and setters.
 */
package com.syvolor.consumer.fix.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Fix Service Bean
 *
 */
public class ServiceBean implements Serializable {
    //是否报价0-不报价1-报价
    private int isEstimated;

    /**
     * Long description text, kept apart from the short productFeature.
     */
    private String productDetail;

    /**
     * Store position, one half of a pair with storeYAxial; it reads as 0.0 when not set.
     */
    private double storeXAxial;

    private String telephone;

    //服务项目
    private List<AdditionalListBean> additionalList;

    /**
     * Opaque identifier, stored as a String.
     */
    private String orgId;
    //商品名字
    private String productName;
    //商品简介
    private String productFeature;
    //商家名称
    private String organName;

    private double storeYAxial;
    //品牌头像
    private String productIconUrl;
    //1-删除 0-否,
    private int isDeleted;
    //门店地址
    private String storeAddress;

    /**
     * Display name that goes with the productType code.
     */
    private String productTypeName;
    //门店名称
    private String storeName;

    // 0-是只在此service下的附加项，1-可以在多个类型service下
    private int isAdditional;
    //排除类型（如果商家要做排除，传过来的是排除的大类型（非枚举码），没排除传空串）
    private String exceptMainType;
    //商品所属品牌ID
    private String id;
    //商品类型
    private String productType;
    //商品价格
    private int productPrice;

    /**
     * AppointInfoActivity compares this with 1: a value of 1 makes a changed total show with the
     * 元起 suffix, and any other value, 0 included, gives the plain 元 form.
     */
    public int getIsEstimated() {
        return isEstimated;
    }

    public void setIsEstimated(int isEstimated) {
        this.isEstimated = isEstimated;
    }

    public String getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(String productDetail) {
        this.productDetail = productDetail;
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductFeature() {
        return productFeature;
    }

    public void setProductFeature(String productFeature) {
        this.productFeature = productFeature;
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

    public String getProductIconUrl() {
        return productIconUrl;
    }

    public void setProductIconUrl(String productIconUrl) {
        this.productIconUrl = productIconUrl;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getIsAdditional() {
        return isAdditional;
    }

    public void setIsAdditional(int isAdditional) {
        this.isAdditional = isAdditional;
    }

    public String getExceptMainType() {
        return exceptMainType;
    }

    public void setExceptMainType(String exceptMainType) {
        this.exceptMainType = exceptMainType;
    }

    /**
     * AppointInfoActivity passes this same value twice in one makeAppointOrder call.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * AppointInfoActivity uses this as the starting total before add-ons; for a price of 100 the
     * page first shows ￥100元起 and 100元起/份.
     */
    public int getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * AppointInfoActivity loops over this list in loadData and again in commit with no null check,
     * so it must be set, though it may be empty, before the bean reaches that screen.
     */
    public List<AdditionalListBean> getAdditionalList() {
        return additionalList;
    }

    /**
     * Stores the reference as given; the items carry their own selection state, which commit later
     * reads through isSelect.
     */
    public void setAdditionalList(List<AdditionalListBean> additionalList) {
        this.additionalList = additionalList;
    }
}
