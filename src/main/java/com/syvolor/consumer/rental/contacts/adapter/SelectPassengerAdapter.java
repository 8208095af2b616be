/*
 * Shows saved passengers through BaseQuickAdapter, with a visible check box on each row, and keeps
 * one picked passenger. Tapping a check box records that passenger and copies its name, mobile and
 * id card into the public fields. Every row is then redrawn so that only the picked one is
 * checked.
 */
package com.syvolor.consumer.rental.contacts.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.SelectPassengerListBean;

import java.util.List;

/**
 * Saved passengers with a check box; ticking one picks it (name, phone and idCard hold the pick).
 */
public class SelectPassengerAdapter extends BaseQuickAdapter<SelectPassengerListBean, BaseViewHolder> {
    public String name;
    public String phone;
    public String idCard;
    private SelectPassengerListBean picked;

    public SelectPassengerAdapter(List<SelectPassengerListBean> data) {
        super(R.layout.bus_rental_item_passenger, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SelectPassengerListBean item) {
        // The check box is ticked by object identity with picked, so an equal but different
        // instance from a reloaded list shows unticked.
        helper.setText(R.id.item_passenger_name, item.getName())
                .setText(R.id.item_passenger_phone, item.getMobile())
                .setText(R.id.item_passenger_id_card, item.getIdCard())
                .setGone(R.id.item_passenger_check, true)
                .setChecked(R.id.item_passenger_check, item == picked);
        helper.getView(R.id.item_passenger_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picked = item;
                name = item.getName();
                phone = item.getMobile();
                idCard = item.getIdCard();
                // Redraws all rows so the previous pick loses its tick.
                notifyDataSetChanged();
            }
        });
    }
}
