/*
 * Binds a list of earlier order contacts to the passenger row layout, one contact per row, filling
 * the name, phone and ID card from each EditContactHistoryBean.
 */
package com.syvolor.consumer.rental.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.EditContactHistoryBean;

import java.util.List;

/**
 * Rows of the order contacts used before.
 */
public class ContactHistoryAdapter extends BaseQuickAdapter<EditContactHistoryBean, BaseViewHolder> {

    public ContactHistoryAdapter(List<EditContactHistoryBean> data) {
        // Uses the passenger row, so these rows match the saved-passenger layout.
        super(R.layout.bus_rental_item_passenger, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditContactHistoryBean item) {
        helper.setText(R.id.item_passenger_name, item.getName())
                .setText(R.id.item_passenger_phone, item.getPhone())
                .setText(R.id.item_passenger_id_card, item.getIdCard());
    }
}
