/*
 * Binds each CarBean to one row of the car item layout.
 */
package com.syvolor.consumer.rental.trip.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.CarBean;

import java.util.List;

/**
 * Rows of an order's cars: type and plate.
 */
public class CarListAdapter extends BaseQuickAdapter<CarBean, BaseViewHolder> {

    public CarListAdapter(List<CarBean> data) {
        super(R.layout.bus_rental_item_car, data);
    }

    /**
     * Fills the type name and licence plate text views of the row being bound; both values are
     * shown exactly as the bean returns them.
     */
    @Override
    protected void convert(BaseViewHolder helper, CarBean item) {
        helper.setText(R.id.item_car_type, item.getRentVehicleTypeName())
                .setText(R.id.item_car_license, item.getLicense());
    }
}
