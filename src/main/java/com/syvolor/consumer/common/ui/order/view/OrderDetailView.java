package com.syvolor.consumer.common.ui.order.view;

import com.syvolor.consumer.bussell.bean.OrderInfoBean;
import com.syvolor.consumer.bussell.bean.SeatInfoBean;

import java.util.List;

/**
 * Callbacks of the bus order presenters. OrderDetailActivity takes the show* set from
 * OrderDetailPresenter, RefundTicketActivity the on* set from OrderPresenter; each screen
 * overrides only its own set.
 */
public interface OrderDetailView {

    default void showOrderInfo(OrderInfoBean orderInfo) {
    }

    default void showSeats(List<SeatInfoBean> list) {
    }

    default void openRefund(String totalCharge) {
    }

    default void showReturnResult(String result) {
    }

    default void showError(String message) {
    }

    default void onOrderInfoLoaded(OrderInfoBean bean) {
    }

    default void onSeatInfoLoaded(List<SeatInfoBean> list) {
    }

    default void onOrderError(String s) {
    }

    default void onCancelResult(String s) {
    }

    default void onChangeResult(String s) {
    }
}
