/*
 * Binds each row's FixOrderBean into the item_fix_record layout, showing the license, status name,
 * content, order time and receivable amount. A tap passes the whole bean to the optional click
 * listener, which is looked up when the tap happens.
 */
package com.syvolor.consumer.fix.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.fix.bean.FixOrderBean;
import com.syvolor.consumer.rental.trip.model.OrderListItem;

import java.util.List;

/**
 * Repair records of a car (rows of type 0 holding a FixOrderBean); a tap opens the record.
 */
public class FixRecordAdapter extends BaseQuickAdapter<OrderListItem, BaseViewHolder> {

    private OnFixItemClickListener listener;

    public FixRecordAdapter(List<OrderListItem> items) {
        super(R.layout.item_fix_record, items);
    }

    public void setItems(List<OrderListItem> items) {
        setNewData(items);
    }

    public void setOnFixItemClickListener(OnFixItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListItem item) {
        // Each row's data must be a FixOrderBean, or binding fails on this cast. Being final, it
        // is the bean captured by the click handler below.
        final FixOrderBean order = (FixOrderBean) item.getData();
        helper.setText(R.id.fixRecordLicense, order.getLicense())
                .setText(R.id.fixRecordStatus, order.getStatusName())
                .setText(R.id.fixRecordContent, order.getContent())
                .setText(R.id.fixRecordTime, order.getOrderTime())
                .setText(R.id.fixRecordPrice, order.getReceivablePay() + "元");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored and the row still binds normally.
                if (listener != null) {
                    listener.onFixItemClick(order);
                }
            }
        });
    }

    public interface OnFixItemClickListener {
        void onFixItemClick(FixOrderBean dataBean);
    }
}
