package com.syvolor.consumer.rental.trip.view;

import com.syvolor.consumer.bussell.bean.CarBean;

import java.util.List;

/**
 * Receives an order and its cars for the pay screen.
 */
public interface OrderLoadView<T> {
    void onOrderLoaded(T data);

    void onCarsLoaded(List<CarBean> cars);

    void onLoadFailed(Exception e);
}
