/*
 * Binds each order passenger row: the name, the card type and number, a delete button reported as
 * a child click, and a radio group for the ticket type. The chosen ticket type is written straight
 * into the OrderPassengerBean, then reported through OnDataChangeListener with the row position.
 */
package com.syvolor.consumer.bussell.ui.buy.adapter;

import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.OrderPassengerBean;
import com.syvolor.consumer.common.bean.StartStationBean;

import java.util.List;

/**
 * 订单中的乘车人：选择票种（全票 "1"、半票 "2"、儿童票 "3"），半票与儿童票只在出发站出售时可选
 */
public class OrderAdapter extends BaseQuickAdapter<OrderPassengerBean, BaseViewHolder> {

    private StartStationBean startStation;
    private OnDataChangeListener onDataChangeListener;

    public OrderAdapter(List<OrderPassengerBean> data, StartStationBean startStation) {
        super(R.layout.bus_sell_item_order_passenger, data);
        this.startStation = startStation;
    }

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        this.onDataChangeListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderPassengerBean item) {
        helper.setText(R.id.tv_item_order_passenger_name, item.getPassengerName())
                .setText(R.id.tv_item_order_passenger_idcard, item.getPassengerCardType() + " " + item.getPassengerIDCard())
                .addOnClickListener(R.id.img_item_order_passenger_delete);
        // A null start station, or a flag other than 1, disables that option.
        helper.getView(R.id.rb_item_order_half).setEnabled(startStation != null && startStation.getIsHalf() == 1);
        helper.getView(R.id.rb_item_order_child).setEnabled(startStation != null && startStation.getIsChildren() == 1);
        RadioGroup group = helper.getView(R.id.rg_item_order_ticket_type);
        // Detaches the listener first, so the check below, or a recycled row's old listener,
        // cannot rewrite a ticket type or fire onDataChanged.
        group.setOnCheckedChangeListener(null);
        // "2" checks half, "3" checks child, and anything else, null included, checks full.
        group.check("2".equals(item.getTicketType()) ? R.id.rb_item_order_half
                : "3".equals(item.getTicketType()) ? R.id.rb_item_order_child : R.id.rb_item_order_full);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps back the same way, so any other checked id stores "1".
                item.setTicketType(checkedId == R.id.rb_item_order_half ? "2" : checkedId == R.id.rb_item_order_child ? "3" : "1");
                if (onDataChangeListener != null) {
                    onDataChangeListener.onDataChanged(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * 票种改变后通知页面重算票价
     */
    public interface OnDataChangeListener {
        void onDataChanged(int position);
    }
}
