/*
 * Abstract base for indexable station entries that adds a pinyin string to the tag bean it
 * extends, while subclasses supply the target text.
 */
package com.syvolor.consumer.bussell.ui.station.entity;

import com.syvolor.consumer.bussell.ui.station.index.IndexTarget;

public abstract class BaseIndexPinyinBean extends BaseIndexTagBean implements IndexTarget {
    private String pyCity;//目标名称的拼音

    public String getPyCity() {
        return pyCity;
    }

    public void setPyCity(String pyCity) {
        this.pyCity = pyCity;
    }
}
