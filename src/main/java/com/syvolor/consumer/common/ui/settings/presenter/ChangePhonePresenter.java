/*
 * Changes the account's mobile in two steps: sendCode has a verification code texted to the new
 * number, then changePhone submits that number with the login password and the code. On success
 * the cached LoginBean in Hawk is rewritten with the new number before the view is told, so later
 * reads of the login record, such as ChangePasswordPresenter's, see it. Failures reach the view
 * wrapped in an Exception.
 */
package com.syvolor.consumer.common.ui.settings.presenter;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.LoginBean;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.common.ui.settings.view.ChangePhoneView;

/**
 * 修改手机号：向新号码发送验证码，凭登录密码和验证码换绑，成功后更新本地登录信息
 */
public class ChangePhonePresenter {

    private Context context;
    private ChangePhoneView<String> view;

    public ChangePhonePresenter(Context context, ChangePhoneView<String> view) {
        this.context = context;
        this.view = view;
    }

    public void sendCode(String phone) {
        HttpRequestManager.getInstance().request(ApiClient.getInstance().sendSmsCode(phone), new HttpSubscriber<String>(context) {
            @Override
            protected void _onNext(String message) {
                view.onCodeSent(message);
            }

            @Override
            protected void _onError(String message) {
                view.onCodeFailed(new Exception(message));
            }
        }, "sendSmsCode", ((BaseActivity) context).bindToLifecycle(), true);
    }

    public void changePhone(final String phone, String password, String code) {
        HttpRequestManager.getInstance().request(ApiClient.getInstance().changePhone(phone, password, code), new HttpSubscriber<String>(context) {
            @Override
            protected void _onNext(String message) {
                // Without a cached login record the local update is skipped, but the view is still
                // notified of success.
                LoginBean loginBean = Hawk.get("com.syvolor.consumer.login");
                if (loginBean != null) {
                    loginBean.setMobile(phone);
                    // The record is written back with put so that the stored copy holds the new
                    // mobile.
                    Hawk.put("com.syvolor.consumer.login", loginBean);
                }
                view.onPhoneChanged(message);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs only when the stream completes without error, after onPhoneChanged.
                view.onChangeFinished();
            }

            @Override
            protected void _onError(String message) {
                view.onPhoneChangeFailed(new Exception(message));
            }
        }, "changePhone", ((BaseActivity) context).bindToLifecycle(), true);
    }
}
