/*
 * Binds start stations to rows of the shared city item layout, showing only the station name. The
 * adapter displays the list that is passed in.
 */
package com.syvolor.consumer.bussell.ui.station.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.bean.StartStationBean;

import java.util.List;

/**
 * 出发站列表：每行一个站名
 */
public class CityAdapter extends BaseQuickAdapter<StartStationBean, BaseViewHolder> {

    public CityAdapter(List<StartStationBean> data) {
        super(R.layout.bus_sell_item_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StartStationBean item) {
        // A null station name shows an empty row.
        helper.setText(R.id.tv_item_city_name, item.getStationName());
    }
}
