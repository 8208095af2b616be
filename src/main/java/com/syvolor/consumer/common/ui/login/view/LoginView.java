/*
 * Callbacks driven by LoginPresenter: saveLoginBean and then onLoginSuccess after a successful
 * login, or onLoginFailed on any error.
 */
package com.syvolor.consumer.common.ui.login.view;

import com.syvolor.consumer.common.bean.LoginBean;

/**
 * 模块登录页
 */
public interface LoginView {

    void saveLoginBean(LoginBean loginBean);

    void onLoginSuccess();

    void onLoginFailed();
}
