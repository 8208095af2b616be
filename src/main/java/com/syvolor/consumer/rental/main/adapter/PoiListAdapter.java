package com.syvolor.consumer.rental.main.adapter;

import com.syvolor.consumer.bussell.bean.PoiBean;

import java.util.List;

/**
 * The place rows of LocationAdapter, for the meet-point picker.
 */
public class PoiListAdapter extends LocationAdapter {

    public PoiListAdapter(List<PoiBean> data) {
        super(data);
    }
}
