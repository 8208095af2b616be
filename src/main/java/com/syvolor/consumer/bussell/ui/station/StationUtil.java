/*
 * Converts between the history record and the start and end station beans, and from an order to
 * start and end beans. A HisStationBean flattens one start and one end into a single object.
 * parseHistoryData builds it, and parseStartData and parseEndData split it back field for field,
 * so a saved pair comes back with the values it was saved with. The order converters fill only IDs
 * and names.
 */
package com.syvolor.consumer.bussell.ui.station;

import com.syvolor.consumer.bussell.bean.HisStationBean;
import com.syvolor.consumer.bussell.bean.OrderInfoBean;
import com.syvolor.consumer.common.bean.EndStationBean;
import com.syvolor.consumer.common.bean.StartStationBean;

/**
 * 地点转换工具类
 */
public class StationUtil {

    /**
     * Start fields supply the sell and ticketing settings plus the start station's IDs and name,
     * and end fields supply the plain station fields; both arguments must be non-null.
     */
    public static HisStationBean parseHistoryData(StartStationBean start, EndStationBean end) {

        HisStationBean hisBean = new HisStationBean();
        hisBean.setSellDay(start.getSellDay());
        hisBean.setIfInsurance(start.getIfInsurance());
        hisBean.setSellStatus(start.getIsSell());
        hisBean.setAllowPayTime(start.getAllowPayTime());
        hisBean.setSellChildren(start.getIsChildren());
        hisBean.setReturnStatus(start.getIsReturn());
        hisBean.setSellHalf(start.getIsHalf());
        // Field names differ between the beans, for example IsCharge becomes ChangeStatus and
        // StopSellTime becomes SellTime, and parseStartData must map them back the same way.
        hisBean.setChangeStatus(start.getIsCharge());
        hisBean.setStartStationId(start.getStationId());
        hisBean.setSellTime(start.getStopSellTime());
        hisBean.setStartStationName(start.getStationName());
        // Id is kept apart from the station ID because it is the value endLunch sends to the end
        // picker.
        hisBean.setId(start.getId());

        hisBean.setAreaName(end.getAreaName());
        hisBean.setProvinceName(end.getProvinceName());
        hisBean.setStationName(end.getStationName());
        hisBean.setCityName(end.getCityName());
        hisBean.setStationId(end.getStationId());
        hisBean.setStationInputCode(end.getStationInputCode());

        return hisBean;
    }

    /**
     * Reverses the start half of parseHistoryData, so any field added there needs a matching line
     * here.
     */
    public static StartStationBean parseStartData(HisStationBean his) {
        StartStationBean start = new StartStationBean();
        start.setSellDay(his.getSellDay());
        start.setIfInsurance(his.getIfInsurance());
        start.setIsSell(his.getSellStatus());
        start.setAllowPayTime(his.getAllowPayTime());
        start.setIsChildren(his.getSellChildren());
        start.setIsReturn(his.getReturnStatus());
        start.setIsHalf(his.getSellHalf());
        start.setIsCharge(his.getChangeStatus());
        start.setStationId(his.getStartStationId());
        start.setStopSellTime(his.getSellTime());
        start.setStationName(his.getStartStationName());
        start.setId(his.getId());
        return start;
    }

    public static EndStationBean parseEndData(HisStationBean his) {
        EndStationBean end = new EndStationBean();
        end.setAreaName(his.getAreaName());
        end.setProvinceName(his.getProvinceName());
        end.setStationName(his.getStationName());
        end.setCityName(his.getCityName());
        end.setStationId(his.getStationId());
        end.setStationInputCode(his.getStationInputCode());

        return end;
    }

    /**
     * Both the station ID and Id take the order's sell-station ID; sell day and the other start
     * settings are not set.
     */
    public static StartStationBean parseOrderToStart(OrderInfoBean order) {
        StartStationBean start = new StartStationBean();
        start.setStationId(order.getSellStationId());
        start.setId(order.getSellStationId());
        start.setStationName(order.getSellStationName());
        return start;
    }

    /**
     * Only the ID and name are set.
     */
    public static EndStationBean parseOrderToEnd(OrderInfoBean order) {
        EndStationBean end = new EndStationBean();
        end.setStationId(order.getEndStationId());
        end.setStationName(order.getEndStationName());
        return end;
    }
}
