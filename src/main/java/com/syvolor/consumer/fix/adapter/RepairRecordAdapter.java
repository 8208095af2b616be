/*
 * Binds each row's RepairOrderBean into the item_fix_record layout, showing the license, status
 * name, organ name, make time and price. A tap passes the bean to the optional click listener,
 * which is read when the tap happens.
 */
package com.syvolor.consumer.fix.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.fix.bean.RepairOrderBean;
import com.syvolor.consumer.rental.trip.model.OrderListItem;

import java.util.List;

/**
 * Appointments of a car (rows of type 1 holding a RepairOrderBean); a tap opens the appointment.
 */
public class RepairRecordAdapter extends BaseQuickAdapter<OrderListItem, BaseViewHolder> {

    private OnRepairClickListener listener;

    public RepairRecordAdapter(List<OrderListItem> items) {
        super(R.layout.item_fix_record, items);
    }

    public void setItems(List<OrderListItem> items) {
        setNewData(items);
    }

    public void setOnRepairClickListener(OnRepairClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListItem item) {
        // Each row's data must be a RepairOrderBean, or binding fails on this cast. Being final,
        // it is the bean captured by the click handler.
        final RepairOrderBean order = (RepairOrderBean) item.getData();
        helper.setText(R.id.fixRecordLicense, order.getLicense())
                .setText(R.id.fixRecordStatus, order.getStatusName())
                .setText(R.id.fixRecordContent, order.getOrganName())
                .setText(R.id.fixRecordTime, order.getMakeTime())
                .setText(R.id.fixRecordPrice, "¥" + order.getOrderPrice() + (order.getIsEstimated() == 1 ? "起" : ""));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps are ignored.
                if (listener != null) {
                    listener.onRepairClick(order);
                }
            }
        });
    }

    public interface OnRepairClickListener {
        void onRepairClick(RepairOrderBean dataBean);
    }
}
