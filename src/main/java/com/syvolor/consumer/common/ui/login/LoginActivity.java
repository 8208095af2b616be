/*
 * Drives sign-in through LoginPresenter with no form of its own. The first resume always starts a
 * login. Later resumes log in again only while XBUserUtil reports a session, and otherwise close
 * the screen. The presenter's callbacks store the LoginBean in Hawk and finish with RESULT_OK on
 * success, or show a toast on failure.
 */
package com.syvolor.consumer.common.ui.login;

import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.LoginBean;
import com.syvolor.consumer.common.ui.login.view.LoginView;
import com.syvolor.consumer.common.ui.login.presenter.LoginPresenter;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.torvivo.bus.ykt.utils.XBUserUtil;

public class LoginActivity extends BaseActivity implements LoginView {
    private LoginPresenter presenter = new LoginPresenter(this,this);
    /**
     * Counts started login calls; zero means the screen has not resumed yet, and that case forces
     * the first attempt.
     */
    private int loginAttempts = 0;

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_sell_activity_login;
    }

    @Override
    protected void initViews() {
        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            setTitleString(getString(R.string.login));
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void saveLoginBean(LoginBean loginBean) {
        // Stored under one fixed Hawk key, so each save replaces the bean saved before.
        Hawk.put("com.syvolor.consumer.login", loginBean);

    }

    @Override
    public void onLoginSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(loginAttempts==0){
            presenter.login();
            ++loginAttempts;
        }else{
            if(XBUserUtil.getInstance().isLogin(this)){
                presenter.login();
                ++loginAttempts;
            }else {
                setResult(RESULT_OK);
                finish();
            }
        }
        Log.d("tag","onResume: "+loginAttempts);

    }

    @Override
    public void onLoginFailed() {
        ToastUtils.showShortToast("登录失败");
    }
}
