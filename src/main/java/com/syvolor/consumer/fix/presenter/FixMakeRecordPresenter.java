/*
 * Asks the server to create the payment order for a repair project and passes the result, or the
 * failure as an Exception, to a FixMakeRecordView.
 */
package com.syvolor.consumer.fix.presenter;

import android.content.Context;

import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.fix.bean.FixMakeRecordBean;
import com.syvolor.consumer.fix.view.FixMakeRecordView;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Places the payment order of a repair that awaits payment.
 */
public class FixMakeRecordPresenter {

    private final Context context;
    private final FixMakeRecordView view;

    public FixMakeRecordPresenter(Context context, FixMakeRecordView view) {
        this.context = context;
        this.view = view;
    }

    public void makeOrderRecord(String srvProjectId, String token) {
        // The subscriber is typed Object rather than FixMakeRecordBean, so the answer's data may
        // be of another type or absent.
        HttpRequestManager.getInstance().request(ApiClient.getInstance().makeFixPayOrder(srvProjectId, token), new HttpSubscriber<Object>(context) {
            @Override
            protected void _onNext(Object data) {
                // When the data is not a FixMakeRecordBean, for example when it is null, the view
                // receives null and must handle it.
                view.onRecordMade(data instanceof FixMakeRecordBean ? (FixMakeRecordBean) data : null);
            }

            @Override
            protected void _onError(String message) {
                view.onPaymentError(new Exception(message));
            }
        }, "FixMakeRecordBean", context instanceof LifecycleProvider ? ((LifecycleProvider<?>) context).bindToLifecycle() : null, true);
    }
}
