/*
 * Binds each bus ticket OrderInfoBean to the commonui_item_order row. The route shows as "start →
 * end", alongside the status name, the date and start time joined by a space, and the trade price
 * prefixed with "￥".
 */
package com.syvolor.consumer.common.ui.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.OrderInfoBean;

import java.util.List;

/**
 * 汽车票订单列表：线路、发车时间、状态和金额
 */
public class OrderAdapter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> {

    public OrderAdapter(List<OrderInfoBean> data) {
        super(R.layout.commonui_item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean item) {
        // Plain concatenation is used, so stations "A" and "B" give "A → B" and a missing value
        // appears as "null".
        helper.setText(R.id.tv_order_item_route, item.getSellStationName() + " → " + item.getEndStationName())
                .setText(R.id.tv_order_item_status, item.getBusStatusName())
                .setText(R.id.tv_order_item_time, item.getBusDate() + " " + item.getBusStartTime())
                .setText(R.id.tv_order_item_price, "￥" + item.getTradePrice());
    }
}
