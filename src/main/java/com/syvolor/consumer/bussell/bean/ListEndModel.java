/*
 * Wraps one list of end stations under data and returns it as stored, possibly null.
 */
package com.syvolor.consumer.bussell.bean;

import com.syvolor.consumer.common.bean.EndStationBean;

import java.util.List;

/**
 * 终点站查询结果的一组（getEndStations 返回若干组）
 */
public class ListEndModel {

    private List<EndStationBean> data;

    public List<EndStationBean> getData() {
        return data;
    }
}
