/*
 * Fetches one appointment's detail and cancels an appointment by id, passing each answer to an
 * AppointOrderDetailView. Both requests go through HttpRequestManager with a subscriber that
 * reports to the view. Each request is tied to the screen's lifecycle only when the context is a
 * LifecycleProvider; otherwise null is passed in place of the transformer.
 */
package com.syvolor.consumer.fix.presenter;

import android.content.Context;

import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.fix.bean.RepairOrderDetailBean;
import com.syvolor.consumer.fix.view.AppointOrderDetailView;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Loads one appointment (then has the view fill its product rows) and cancels it.
 */
public class AppointOrderDetailPresenter {

    private final Context context;
    private final AppointOrderDetailView view;

    public AppointOrderDetailPresenter(Context context, AppointOrderDetailView view) {
        this.context = context;
        this.view = view;
    }

    public void loadOrderDetail(String orderId) {
        HttpRequestManager.getInstance().request(ApiClient.getInstance().getAppointOrderDetail(orderId), new HttpSubscriber<RepairOrderDetailBean>(context) {
            @Override
            protected void _onNext(RepairOrderDetailBean detail) {
                // onDetailLoaded must run before fillServiceProducts, because the view rebuilds
                // the product rows from the detail it was last given; in the other order the rows
                // would come from the previous detail, or from none.
                view.onDetailLoaded(detail);
                view.fillServiceProducts();
            }

            @Override
            protected void _onError(String message) {
                view.onError(new Exception(message));
            }
        }, "RepairOrderDetailBean", context instanceof LifecycleProvider ? ((LifecycleProvider<?>) context).bindToLifecycle() : null, true);
    }

    public void cancelOrder(String orderId) {
        HttpRequestManager.getInstance().request(ApiClient.getInstance().cancelAppointOrder(orderId), new HttpSubscriber<Object>(context) {
            @Override
            protected void _onNext(Object data) {
                view.onCancelSuccess();
            }

            @Override
            protected void _onError(String message) {
                view.onCancelFailed(message);
            }
        }, "cancelAppointOrder", context instanceof LifecycleProvider ? ((LifecycleProvider<?>) context).bindToLifecycle() : null, true);
    }
}
