/*
 * Carries one group tag string through plain accessors, and subclasses inherit Serializable from
 * it.
 */
package com.syvolor.consumer.bussell.bean;

import java.io.Serializable;

/**
 * 索引条目：IndexBar 按拼音首字母给出的分组标签（A-Z 或 #）
 */
public abstract class BaseIndexTagBean implements Serializable {

    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
