package com.syvolor.consumer.common.ui.settings.view;

/**
 * Callbacks of ChangePhonePresenter: the SMS code request and the mobile change.
 */
public interface ChangePhoneView<T> {

    void onCodeSent(T t);

    void onCodeFailed(Exception e);

    void onPhoneChanged(T t);

    void onChangeFinished();

    void onPhoneChangeFailed(Exception e);
}
