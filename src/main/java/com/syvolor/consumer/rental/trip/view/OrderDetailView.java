package com.syvolor.consumer.rental.trip.view;

import com.syvolor.consumer.bussell.bean.CarBean;

import java.util.List;

/**
 * Receives an order and its cars for the order detail screen.
 */
public interface OrderDetailView<T> {
    void onOrderInfoSuccess(T data);

    void onOrderInfoError(Exception e);

    void onCarInfoSuccess(List<CarBean> cars);

    void onCarInfoError(Exception e);
}
