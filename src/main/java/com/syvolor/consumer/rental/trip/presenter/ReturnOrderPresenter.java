/*
 * Handles giving an order back in two steps that the view drives. loadServiceCharge fetches the
 * charge as a string for showServiceCharge. cancelOrder sends the cancellation, shows the server's
 * reply and closes the page. Each request's failure goes to a different view method.
 */
package com.syvolor.consumer.rental.trip.presenter;

import android.content.Context;

import com.syvolor.consumer.bussell.bean.ReturnOrderBean;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.rental.BasePresenter;
import com.syvolor.consumer.rental.trip.view.ReturnOrderView;

import java.util.List;

/**
 * Asks the charge of giving an order back, and cancels (unpaid) or returns (paid) it.
 */
public class ReturnOrderPresenter extends BasePresenter {
    private final ReturnOrderView<List<ReturnOrderBean>> view;

    public ReturnOrderPresenter(Context context, ReturnOrderView<List<ReturnOrderBean>> view) {
        super(context);
        this.view = view;
    }

    public void loadServiceCharge(String orderId) {
        HttpRequestManager.getInstance().request(ApiClient.getInstance().getRentalServiceCharge(orderId),
                new HttpSubscriber<String>(context) {
                    @Override
                    protected void _onNext(String charge) {
                        view.showServiceCharge(charge);
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed charge lookup goes to showShortError, not onReturnError, so it
                        // stays apart from a failed cancellation.
                        view.showShortError(new Exception(message));
                    }
                }, "serviceCharge", lifecycle(), false);
    }

    /**
     * Sends the id unchanged to cancelRentalOrder; nothing here checks that the charge was loaded
     * first.
     */
    public void cancelOrder(String id) {
        HttpRequestManager.getInstance().request(ApiClient.getInstance().cancelRentalOrder(id),
                new HttpSubscriber<String>(context) {
                    @Override
                    protected void _onNext(String message) {
                        // The reply is shown first, then the page is closed.
                        view.showMessage(message);
                        view.closePage();
                    }

                    @Override
                    protected void _onError(String message) {
                        view.onReturnError(new Exception(message));
                    }
                }, "cancelOrder", lifecycle(), false);
    }
}
