/*
 * Binds each bus to a ticket row: time, bus id, route, vehicle type with check gate, full price
 * and seats. Sold-out rows show the seat text in the disabled colour.
 */
package com.syvolor.consumer.bussell.ui.station.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.BusBean;

import java.util.List;

/**
 * 班次列表：发车时间、班次号、线路、车型与检票口、全票价、余票
 */
public class TickerAdapter extends BaseQuickAdapter<BusBean, BaseViewHolder> {

    public TickerAdapter(List<BusBean> data) {
        super(R.layout.bus_sell_item_ticket, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusBean item) {
        String time = item.getBusStartTime();
        // A seat count of zero or fewer counts as sold out, which switches both the seat text and
        // its colour.
        boolean soldOut = item.getSaleSeatQuantity() <= 0;
        // A time longer than five characters keeps only the first five, so "08:30:00" shows
        // "08:30". Shorter or null times pass through unchanged.
        helper.setText(R.id.tv_item_ticket_time, time != null && time.length() > 5 ? time.substring(0, 5) : time)
                .setText(R.id.tv_item_ticket_bus_id, mContext.getString(R.string.orderInputBusId, item.getBusId()))
                .setText(R.id.tv_item_ticket_route, item.getSellStationName() + " → " + item.getStationName())
                .setText(R.id.tv_item_ticket_type, item.getVehicleTypeName() + "  " + item.getCheckGateName())
                .setText(R.id.tv_item_ticket_price, mContext.getString(R.string.ticket_money, String.valueOf(item.getFullPrice())))
                .setText(R.id.tv_item_ticket_seat, soldOut ? "已售完" : "余票" + item.getSaleSeatQuantity() + "张")
                .setTextColor(R.id.tv_item_ticket_seat, ContextCompat.getColor(mContext, soldOut ? R.color.bus_sell_disabled : R.color.bus_sell_text));
    }
}
