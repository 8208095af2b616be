/*
 * Applies the same binding as CityAdapter to end stations, reusing the bus_sell_item_city layout
 * and its name view.
 */
package com.syvolor.consumer.bussell.ui.station.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.bean.EndStationBean;

import java.util.List;

/**
 * 到达站列表：每行一个站名
 */
public class EndCityAdapter extends BaseQuickAdapter<EndStationBean, BaseViewHolder> {

    public EndCityAdapter(List<EndStationBean> data) {
        super(R.layout.bus_sell_item_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EndStationBean item) {
        // Shows only the station name and wires no click on the row here.
        helper.setText(R.id.tv_item_city_name, item.getStationName());
    }
}
