/*
 * Sends one order-submission request built from the submit arguments and reports back through
 * OrderSubmitCallback. On success the callback first stores the returned OrderIdBean and then
 * navigates. On failure it receives the error text as an Exception, and neither of those two steps
 * runs.
 */
package com.syvolor.consumer.rental.main.presenter;

import android.content.Context;

import com.syvolor.consumer.bussell.bean.OrderIdBean;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.rental.BasePresenter;
import com.syvolor.consumer.rental.main.callback.OrderSubmitCallback;

/**
 * Submits a charter or shuttle order; the new order's id goes to saveOrderId, then
 * navigateAfterSubmit.
 */
public class OrderSubmitPresenter extends BasePresenter {
    private final OrderSubmitCallback view;

    public OrderSubmitPresenter(Context context, OrderSubmitCallback view) {
        super(context);
        this.view = view;
    }

    /**
     * Every argument is forwarded unchanged, in the same position, to submitRentalOrder. Most are
     * plain Strings, so reordering either list sends values under the wrong field names without
     * any compile error; isMultiEndPoint is the only int.
     */
    public void submit(String endPointCity, String endPointCityCode, String endPointName, String endXAxial, String endYAxial,
                       String journeyType, String orderType, String orderAnnotation, String orderPerson, String orderPersonPhone,
                       String startPointCity, String startPointCityCode, String startPointName, String startXAxial,
                       String startYAxial, String totalPrice, String valuationMileage, String orderPostList,
                       String pessangerCount, int isMultiEndPoint, String buyType, String largeBaggageCount) {
        HttpRequestManager.getInstance().request(ApiClient.getInstance().submitRentalOrder(endPointCity, endPointCityCode,
                endPointName, endXAxial, endYAxial, journeyType, orderType, orderAnnotation, orderPerson, orderPersonPhone,
                startPointCity, startPointCityCode, startPointName, startXAxial, startYAxial, totalPrice, valuationMileage,
                orderPostList, pessangerCount, isMultiEndPoint, buyType, largeBaggageCount),
                new HttpSubscriber<OrderIdBean>(context) {
                    @Override
                    protected void _onNext(OrderIdBean orderIdBean) {
                        // saveOrderId runs before navigateAfterSubmit, so the id is already stored
                        // when navigation starts.
                        view.saveOrderId(orderIdBean);
                        view.navigateAfterSubmit();
                    }

                    @Override
                    protected void _onError(String message) {
                        view.showError(new Exception(message));
                    }
                }, "submitOrder", lifecycle(), false);
    }
}
