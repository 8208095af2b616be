/*
 * Binds each remembered route to one text line in the history item layout.
 */
package com.syvolor.consumer.bussell.ui.station.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.HisStationBean;

import java.util.List;

/**
 * 最近查询过的线路：出发站 - 到达站
 */
public class HisStationAdapter extends BaseQuickAdapter<HisStationBean, BaseViewHolder> {

    public HisStationAdapter(List<HisStationBean> data) {
        super(R.layout.bus_sell_item_his_station, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HisStationBean item) {
        // Joins the start and then the end, as in "A - B". A null name prints as "null" through
        // string concatenation.
        helper.setText(R.id.tv_item_his_station, item.getStartStationName() + " - " + item.getStationName());
    }
}
