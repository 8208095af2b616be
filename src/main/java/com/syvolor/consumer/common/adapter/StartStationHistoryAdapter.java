/*
 * Lists previously used start stations with BaseQuickAdapter, writing each entry's station name
 * into the history item layout.
 */
package com.syvolor.consumer.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.bean.StartStationBean;

import java.util.List;

/**
 * 出发站历史记录（网格）
 */
public class StartStationHistoryAdapter extends BaseQuickAdapter<StartStationBean, BaseViewHolder> {

    public StartStationHistoryAdapter(List<StartStationBean> data) {
        // Uses the same item layout as StationHistoryAdapter, so start and end station history
        // look alike.
        super(R.layout.bus_sell_item_station_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StartStationBean item) {
        helper.setText(R.id.tv_item_station_history, item.getStationName());
    }
}
