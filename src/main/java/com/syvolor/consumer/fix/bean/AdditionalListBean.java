/*
 * Holds one additional product offered by a store, together with four list-screen state fields
 * that the server values do not carry. Implementing Serializable lets a whole instance be written
 * into a Bundle or Intent extra; the state fields are not transient, so they travel along with it.
 * There is no equals or hashCode, so two instances with the same id are still distinct objects in
 * collections.
 */
package com.syvolor.consumer.fix.bean;

import java.io.Serializable;

public class AdditionalListBean implements Serializable {

    /**
     * Integer flags like this one, isDeleted and isAdditional are kept exactly as received; no
     * value is interpreted anywhere in the class.
     */
    private int isEstimated;
    private String productDetail;
    /**
     * Kept as a double pair with storeYAxial. The two values are never combined or checked against
     * each other here.
     */
    private double storeXAxial;
    private String orgId;
    private String productName;
    private String productFeature;
    private String organName;
    private double storeYAxial;
    private String productIconUrl;
    private int isDeleted;
    private String storeAddress;
    private String productTypeName;
    private String storeName;
    private int isAdditional;
    private String exceptMainType;
    private String id;
    private String productType;
    /**
     * A whole-number int, so any fractional part must be handled before it is set.
     */
    private int productPrice;

    /**
     * Screen state that starts false. Because setters store the value unchecked, any number of
     * items in a list can be selected at the same time.
     */
    private boolean select = false;

    /**
     * The location fields default to hidden, no name and not cancellable. They change only through
     * their setters, never through the server fields.
     */
    private boolean isShowLocation = false;

    private String locationName;

    public boolean isCanCancelLocation() {
        return canCancelLocation;
    }

    /**
     * Declared after its getter, which Java allows; it starts false like the other state flags.
     */
    private boolean canCancelLocation = false;


    public void setCanCancelLocation(boolean canCancelLocation) {
        this.canCancelLocation = canCancelLocation;
    }

    public boolean isShowLocation() {
        return isShowLocation;
    }

    public void setShowLocation(boolean showLocation) {
        isShowLocation = showLocation;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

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
