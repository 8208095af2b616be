package com.syvolor.consumer.fix.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.fix.bean.AdditionalListBean;
import com.syvolor.consumer.rental.trip.model.OrderListItem;

import java.util.List;

/**
 * The extra items of an appointment (rows of type 0 holding an AdditionalListBean), each chosen or
 * not; choosing moves the total through the listener. An item that needs a place (isShowLocation)
 * is chosen by picking the place on the map, and shows it; it cannot be dropped again unless
 * isCanCancelLocation.
 */
public class AppointServiceAdapter extends BaseQuickAdapter<OrderListItem, BaseViewHolder> {

    private OnItemClickListener listener;

    public AppointServiceAdapter(List<OrderListItem> items, Context context) {
        super(R.layout.item_fix_appoint_service, items);
        mContext = context;
    }

    public void setItems(List<OrderListItem> items) {
        setNewData(items);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** The place picked for the item at position: the item is chosen (once) with that place. */
    public void updateItem(int position, AdditionalListBean picked) {
        AdditionalListBean item = (AdditionalListBean) getData().get(position).getData();
        boolean wasSelected = item.isSelect();
        item.setSelect(true);
        item.setLocationName(picked.getLocationName());
        if (!wasSelected && listener != null) {
            listener.increasePrice(item.getProductPrice());
        }
        notifyItemChanged(position);
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderListItem row) {
        final AdditionalListBean item = (AdditionalListBean) row.getData();
        helper.setText(R.id.fixAppointServiceName, item.getProductName())
                .setText(R.id.fixAppointServicePrice, "+¥" + item.getProductPrice())
                .setText(R.id.fixAppointServiceLocation, item.getLocationName())
                .setGone(R.id.fixAppointServiceLocation, item.isShowLocation())
                .setChecked(R.id.fixAppointServiceCheck, item.isSelect());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                int position = helper.getAdapterPosition();
                if (item.isShowLocation() && (!item.isSelect() || !item.isCanCancelLocation())) {
                    listener.openLocationPicker(position);
                } else if (item.isSelect()) {
                    item.setSelect(false);
                    listener.decreasePrice(item.getProductPrice());
                    notifyItemChanged(position);
                } else {
                    item.setSelect(true);
                    listener.increasePrice(item.getProductPrice());
                    notifyItemChanged(position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void increasePrice(int num);

        void decreasePrice(int num);

        void openLocationPicker(int position);
    }
}
