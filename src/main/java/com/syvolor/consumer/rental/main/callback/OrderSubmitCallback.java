package com.syvolor.consumer.rental.main.callback;

import com.syvolor.consumer.bussell.bean.OrderIdBean;

/**
 * Receives the id of a submitted order (saveOrderId, then navigateAfterSubmit) or the error.
 */
public interface OrderSubmitCallback {
    void saveOrderId(OrderIdBean orderIdBean);

    void navigateAfterSubmit();

    void showError(Exception error);
}
