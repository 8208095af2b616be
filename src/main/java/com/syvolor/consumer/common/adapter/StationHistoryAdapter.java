/*
 * Lists previously used end stations with BaseQuickAdapter, showing each entry's station name.
 */
package com.syvolor.consumer.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.bean.EndStationBean;

import java.util.List;

/**
 * 到达站历史记录（网格）
 */
public class StationHistoryAdapter extends BaseQuickAdapter<EndStationBean, BaseViewHolder> {

    public StationHistoryAdapter(List<EndStationBean> data) {
        // Shares its item layout and text view id with StartStationHistoryAdapter; only the bean
        // type differs.
        super(R.layout.bus_sell_item_station_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EndStationBean item) {
        helper.setText(R.id.tv_item_station_history, item.getStationName());
    }
}
