/*
 * Login screen that sends the login button's click to a LoginPresenter and implements LoginView
 * for its results: saveLoginModel stores the model in Hawk under a fixed key,
 * setupStatusBarWhenIdle finishes the screen with RESULT_OK, and updateStatusBarBackground shows a
 * failure toast. doLogin depends on initViews having created the presenter first.
 */
package com.syvolor.consumer.bussell.ui.login;

import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.common.base.BaseActivity;
import com.syvolor.consumer.bussell.common.utils.utils.ToastUtils;
import com.syvolor.consumer.bussell.ui.login.entity.LoginModel;
import com.syvolor.consumer.bussell.ui.login.presenter.LoginPresenter;
import com.syvolor.consumer.bussell.ui.login.view.LoginView;

public class LoginActivity extends BaseActivity implements LoginView {

    private LoginPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.bus_sell_activity_login;
    }

    @OnClick(R.id.btn_login)
    void doLogin() {
        presenter.login("", "");
    }

    @Override
    protected void initViews() {
        presenter = new LoginPresenter(this, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void saveLoginModel(LoginModel loginModel) {
        // Code elsewhere must read with this same key string to get the saved model back.
        Hawk.put("com.syvolor.consumer.login", loginModel);
    }

    @Override
    public void setupStatusBarWhenIdle() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void updateStatusBarBackground() {
        ToastUtils.showShortToast("登录失败");
    }
}
