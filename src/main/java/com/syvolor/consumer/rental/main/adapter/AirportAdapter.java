/*
 * Binds a list of AirportBean to the shared place row, one airport per row, with the name in the
 * title line and the city in the detail line.
 */
package com.syvolor.consumer.rental.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.AirportBean;

import java.util.List;

/**
 * Rows of airports: name and city.
 */
public class AirportAdapter extends BaseQuickAdapter<AirportBean, BaseViewHolder> {

    public AirportAdapter(List<AirportBean> data) {
        // The place row layout is shared with the city and place adapters.
        super(R.layout.bus_rental_item_place, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AirportBean item) {
        helper.setText(R.id.item_place_name, item.getName())
                .setText(R.id.item_place_detail, item.getCity());
    }
}
