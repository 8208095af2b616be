/*
 * Abstract base that extends BaseIndexTagBean and implements IIndexTargetInterface, adding one
 * plain settable string, pyCity, with no validation.
 */
package com.syvolor.consumer.bussell.bean;

import com.syvolor.consumer.bussell.ui.station.interfaces.IIndexTargetInterface;

public abstract class BaseIndexPinyinBean extends BaseIndexTagBean implements IIndexTargetInterface {

    /**
     * 城市名对应的拼音
     */
    private String pyCity;

    public String getPyCity() {
        return pyCity;
    }

    public void setPyCity(String pyCity) {
        this.pyCity = pyCity;
    }

}
