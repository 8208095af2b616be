/*
 * Holds one product entry with the same server fields as the serializable additional-product bean,
 * minus the organisation name and the selection and location state. The class does not implement
 * Serializable, so an instance cannot be put into a Bundle as a Serializable extra the way the
 * other bean can. Every method is a plain accessor; nothing is validated, converted or derived.
 */
package com.syvolor.consumer.fix.bean;

public class InnerInfoListBean {

    /**
     * Kept as a raw int, like isDeleted and isAdditional below, with no meaning decoded here.
     */
    private int isEstimated;
    private String productDetail;
    /**
     * Paired with storeYAxial as doubles. Neither is range-checked, so zero is stored like any
     * other value.
     */
    private double storeXAxial;
    private String orgId;
    private String productName;
    private String productFeature;
    private double storeYAxial;
    private String productIconUrl;
    private int isDeleted;
    private String storeAddress;
    private String productTypeName;
    private String storeName;
    private int isAdditional;
    private String exceptMainType;
    /**
     * A String identifier. With no equals or hashCode, two instances sharing an id still count as
     * different objects.
     */
    private String id;
    private String productType;
    /**
     * An int price, so any fraction is lost before it reaches this field.
     */
    private int productPrice;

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

    public int getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }
}
