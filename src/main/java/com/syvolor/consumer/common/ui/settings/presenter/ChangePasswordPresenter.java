/*
 * Drives a two-step password change: sendCode asks the server to text a code to the given number,
 * and changePassword submits the new password, its confirmation and that code for the mobile
 * stored in the cached login record. Each server failure is wrapped in an Exception for the view,
 * while success messages are passed through as strings. The context must be a BaseActivity,
 * because both calls cast it for lifecycle binding.
 */
package com.syvolor.consumer.common.ui.settings.presenter;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.LoginBean;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.common.ui.settings.view.ChangePasswordView;

/**
 * 修改密码：向登录手机号发送验证码，凭验证码设置新密码
 */
public class ChangePasswordPresenter {

    private Context context;
    private ChangePasswordView<String> view;

    public ChangePasswordPresenter(Context context, ChangePasswordView<String> view) {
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

    public void changePassword(String newPassword, String confirmPassword, String code) {
        // This key must match LoginUtil.LOGIN_KEY, the key the login record is saved under; after
        // loginOut deletes it, this lookup yields null.
        LoginBean loginBean = Hawk.get("com.syvolor.consumer.login");
        // With no cached login the mobile is null, and the request is still sent.
        String mobile = loginBean == null ? null : loginBean.getMobile();
        HttpRequestManager.getInstance().request(ApiClient.getInstance().changePassword(mobile, newPassword, confirmPassword, code),
                new HttpSubscriber<String>(context) {
                    @Override
                    protected void _onNext(String message) {
                        view.onPasswordChanged(message);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // RxJava does not call onComplete after onError, so onChangeFinished fires
                        // only when the request ends without an error, after onPasswordChanged.
                        view.onChangeFinished();
                    }

                    @Override
                    protected void _onError(String message) {
                        view.onPasswordChangeFailed(new Exception(message));
                    }
                }, "changePassword", ((BaseActivity) context).bindToLifecycle(), true);
    }
}
