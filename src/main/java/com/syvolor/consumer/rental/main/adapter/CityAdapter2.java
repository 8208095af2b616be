/*
 * Binds a list of CityBean to the shared place row, showing only the city name.
 */
package com.syvolor.consumer.rental.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.CityBean;

import java.util.List;

/**
 * Rows of cities (also ShuttleCityAdapter).
 */
public class CityAdapter2 extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    public CityAdapter2(List<CityBean> data) {
        super(R.layout.bus_rental_item_place, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        // Cities have no detail text, so setGone is given false for the detail line instead of
        // filling it.
        helper.setText(R.id.item_place_name, item.getName())
                .setGone(R.id.item_place_detail, false);
    }
}
