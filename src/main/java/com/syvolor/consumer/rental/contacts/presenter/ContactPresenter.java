/*
 * Sends one save-passenger request built from a contact's name, phone and ID card, and reports the
 * result to a ContactSaveView: the fixed success text on any reply, or the error message wrapped
 * as an exception.
 */
package com.syvolor.consumer.rental.contacts.presenter;

import android.content.Context;

import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.rental.BasePresenter;
import com.syvolor.consumer.rental.contacts.view.ContactSaveView;

/**
 * Saves an order contact as a passenger of the user; a saved contact answers "保存成功".
 */
public class ContactPresenter extends BasePresenter {
    private final ContactSaveView view;

    public ContactPresenter(Context context, ContactSaveView view) {
        super(context);
        this.view = view;
    }

    /**
     * The request passes the ID card, phone and name in that order, followed by two fixed numbers.
     */
    public void addContact(String name, String phone, String idCard, String linkmanId) {
        HttpRequestManager.getInstance().request(ApiClient.getInstance().saveLinkman(idCard, phone, name, 1, 0),
                new HttpSubscriber<String>(context) {
                    @Override
                    protected void _onNext(String message) {
                        // The server's reply text is not shown; every success gives the view the
                        // same fixed text.
                        view.onSaveResult("保存成功");
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error arrives only as message text, so it is wrapped in an Exception
                        // to fit showSaveError.
                        view.showSaveError(new Exception(message));
                    }
                }, "saveLinkman", lifecycle(), false);
    }
}
