/*
 * Binds each SeatInfoBean to the commonui_item_order_seat row. It shows passenger name, id card,
 * seat number with a "座位号：" prefix, a ticket type name and the price prefixed with "￥". Only the
 * ticket type needs conversion, from its int code to a label.
 */
package com.syvolor.consumer.common.ui.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.SeatInfoBean;

import java.util.List;

/**
 * 订单详情中的乘客座位：姓名、证件号、座位号、票种和票价
 */
public class OrderDetailAdapter extends BaseQuickAdapter<SeatInfoBean, BaseViewHolder> {

    public OrderDetailAdapter(List<SeatInfoBean> data) {
        super(R.layout.commonui_item_order_seat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeatInfoBean item) {
        helper.setText(R.id.tv_seat_passenger_name, item.getPassengerName())
                .setText(R.id.tv_seat_passenger_idcard, item.getPassengerIdCard())
                .setText(R.id.tv_seat_no, "座位号：" + item.getSeatNo())
                .setText(R.id.tv_seat_ticket_type, ticketTypeName(item.getTicketType()))
                .setText(R.id.tv_seat_ticket_price, "￥" + item.getTicketPrice());
    }

    // 票种 1 全票、2 半票、3 儿童票
    private String ticketTypeName(int ticketType) {
        // Any code other than 2 or 3, including 1 and unknown values such as 0, falls through to
        // "全票".
        switch (ticketType) {
            case 2:
                return "半票";
            case 3:
                return "儿童票";
            default:
                return "全票";
        }
    }
}
