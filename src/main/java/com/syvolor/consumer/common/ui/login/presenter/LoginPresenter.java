/*
 * login() branches on the host app's login state. When the host user is logged in, it posts that
 * user's id and phone to user/login. The view receives the resulting LoginBean through
 * saveLoginBean and then onLoginSuccess; any error goes to onLoginFailed. When the host user is
 * logged out, it only opens the host login page and reports nothing to the view.
 */
package com.syvolor.consumer.common.ui.login.presenter;

import android.content.Context;
import android.content.Intent;

import com.syvolor.consumer.common.bean.HttpResult;
import com.syvolor.consumer.common.bean.LoginBean;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.common.ui.login.view.LoginView;
import com.torvivo.bus.ykt.activity.AppBrowserActivity;
import com.torvivo.bus.ykt.utils.XBUserUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

/**
 * 模块登录：宿主已登录时用宿主用户（userId、手机号）换取模块登录；
 * 宿主未登录时在宿主浏览页 AppBrowserActivity 打开宿主登录页 city-app/login.html，
 * 返回后 LoginActivity 再次 onResume 时按宿主登录状态重试或关闭。
 */
public class LoginPresenter {

    private static final String HOST_LOGIN_PAGE = "xbapp://open/city-app/login.html";

    private final Context context;
    private final LoginView view;

    public LoginPresenter(Context context, LoginView view) {
        this.context = context;
        this.view = view;
    }

    public void login() {
        XBUserUtil user = XBUserUtil.getInstance();
        // This branch returns without calling the view, so the caller must invoke login() again
        // later to continue.
        if (!user.isLogin(context)) {
            Intent intent = new Intent(context, AppBrowserActivity.class);
            intent.putExtra(AppBrowserActivity.GOTO_URL, HOST_LOGIN_PAGE);
            context.startActivity(intent);
            return;
        }
        Observable<HttpResult<LoginBean>> observable =
                ApiClient.getInstance().login(user.getUserId(context), user.getPhone(context));
        // The request is bound to the lifecycle only when context is a LifecycleProvider.
        // Otherwise the transformer is null and the request runs unbound.
        LifecycleTransformer transformer = context instanceof LifecycleProvider
                ? ((LifecycleProvider) context).bindToLifecycle() : null;
        HttpRequestManager.getInstance().request(observable, new HttpSubscriber<LoginBean>(context) {
            @Override
            protected void _onNext(LoginBean loginBean) {
                // The bean is saved before onLoginSuccess, so success handling can already rely on
                // the stored login.
                view.saveLoginBean(loginBean);
                view.onLoginSuccess();
            }

            @Override
            protected void _onError(String message) {
                // The message is ignored because HttpSubscriber has already shown it as a toast.
                view.onLoginFailed();
            }
        }, "login", transformer, true);
    }
}
