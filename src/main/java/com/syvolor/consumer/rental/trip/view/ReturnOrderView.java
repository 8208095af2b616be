package com.syvolor.consumer.rental.trip.view;

/**
 * Receives the service charge of giving an order back and the result of cancelling or returning it.
 */
public interface ReturnOrderView<T> {
    void onReturnError(Exception e);

    void showMessage(String msg);

    void closePage();

    void showShortError(Exception e);

    void showLongError(Exception e);

    void onReturnOrdersLoaded(T data);

    void showServiceCharge(String charge);
}
