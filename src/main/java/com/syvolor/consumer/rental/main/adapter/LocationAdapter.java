/*
 * Binds a list of PoiBean to the shared place row, giving each place its name and district and
 * setting the history tag from the bean.
 */
package com.syvolor.consumer.rental.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.PoiBean;

import java.util.List;

/**
 * Rows of places: name and district, places picked before marked as history (also PoiListAdapter).
 */
public class LocationAdapter extends BaseQuickAdapter<PoiBean, BaseViewHolder> {

    public LocationAdapter(List<PoiBean> data) {
        super(R.layout.bus_rental_item_place, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiBean item) {
        // The tag's setGone flag is isHistory itself, so places picked before and other results
        // show the tag differently.
        helper.setText(R.id.item_place_name, item.getName())
                .setText(R.id.item_place_detail, item.getDistrict())
                .setGone(R.id.item_place_tag, item.isHistory());
    }
}
