package com.syvolor.consumer.common.ui.settings.view;

/**
 * Callbacks of ChangePasswordPresenter: the SMS code request and the password change.
 */
public interface ChangePasswordView<T> {

    void onCodeSent(T t);

    void onCodeFailed(Exception e);

    void onPasswordChanged(T t);

    void onChangeFinished();

    void onPasswordChangeFailed(Exception e);
}
