/*
 * Sends a new passenger to the server with saveLinkman, or changes a saved one with updateLinkman,
 * and reports the outcome to an AddPassengerView. It extends BasePresenter to get the context and
 * lifecycle(). lifecycle() binds each request to the screen when the context is a
 * LifecycleProvider.
 */
package com.syvolor.consumer.rental.contacts.presenter;

import android.content.Context;

import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.rental.BasePresenter;
import com.syvolor.consumer.rental.contacts.view.AddPassengerView;

/**
 * Saves a new passenger or changes a saved one (an adult passenger, type 1).
 */
public class AddPassengerPresenter extends BasePresenter {
    private final AddPassengerView view;

    public AddPassengerPresenter(Context context, AddPassengerView view) {
        super(context);
        this.view = view;
    }

    public void addPassenger(String name, String phone, String idCard, String defaultLinkmanId) {
        // The 1 passed here is the passenger type for an adult.
        HttpRequestManager.getInstance().request(ApiClient.getInstance().saveLinkman(idCard, phone, name, 1, 0),
                new HttpSubscriber<String>(context) {
                    @Override
                    protected void _onNext(String message) {
                        // The server's message string is shown first, and then onAddSuccess lets
                        // the screen act on the save.
                        view.showToast(message);
                        view.onAddSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        view.showError(new Exception(message));
                    }
                }, "saveLinkman", lifecycle(), false);
    }

    public void modifyPassenger(String name, String phone, String idCard, String linkmanId) {
        // Sends the same passenger type 1 as addPassenger, with linkmanId naming the passenger to
        // change.
        HttpRequestManager.getInstance().request(ApiClient.getInstance().updateLinkman(idCard, 0, linkmanId, phone, name, 1),
                new HttpSubscriber<String>(context) {
                    @Override
                    protected void _onNext(String message) {
                        // Shows a fixed success text rather than the server's message, then calls
                        // onModifySuccess.
                        view.showModifyResult("成功");
                        view.onModifySuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        view.showModifyError(new Exception(message));
                    }
                }, "updateLinkman", lifecycle(), false);
    }
}
