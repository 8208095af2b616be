package com.syvolor.consumer.rental.main.adapter;

import com.syvolor.consumer.bussell.bean.CityBean;

import java.util.List;

/**
 * The city rows of CityAdapter2, for the meet-point city picker.
 */
public class ShuttleCityAdapter extends CityAdapter2 {

    public ShuttleCityAdapter(List<CityBean> data) {
        super(data);
    }
}
