/*
 * Travel organisation with id, name and phone, read through getters only.
 */
package com.syvolor.consumer.travel.model;

import com.syvolor.consumer.bussell.bean.BaseIndexPinyinBean;

/**
 * 旅游机构（供应商）。IndexBar 按机构名称的拼音首字母分组。
 */
public class OrganSelectModel extends BaseIndexPinyinBean {

    private String id;
    private String supplierName;
    private String supplierPhone;

    public String getId() {
        return id;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierPhone() {
        return supplierPhone;
    }

    /**
     * The supplier name is returned as the target text for the base class; a null name gives a
     * null target.
     */
    @Override
    public String getTarget() {
        return supplierName;
    }
}
