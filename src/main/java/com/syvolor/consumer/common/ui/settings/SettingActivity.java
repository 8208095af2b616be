/*
 * A settings menu: three rows open the personal data, password and phone screens, and the exit
 * button logs out through LoginUtil, then closes. One onClick handles all four views and
 * dispatches on the view id, so a new row needs both a listener in initViews and a branch there.
 */
package com.syvolor.consumer.common.ui.settings;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.LoginBean;
import com.syvolor.consumer.common.utils.LogUtils;
import com.syvolor.consumer.common.utils.LoginUtil;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.personal_data)
    RelativeLayout personalData_Layout;  //个人资料
    @BindView(R.id.password_setting)
    RelativeLayout passwordSetting_Layout;  //密码设置
    @BindView(R.id.change_phone)
    RelativeLayout changePhone_Layout;  //修改手机号码
    @BindView(R.id.exit_login)
    Button exitLogion_Btn;    //退出登录


    private LoginBean loginBean;
    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_rental_activity_setting;
    }

    @Override
    protected void initViews() {
        if (toolbar != null){
            initToolBar(toolbar,true,"");
            setTitleString(getString(R.string.setting));
        }
        loginBean = (LoginBean) Hawk.get("com.syvolor.consumer.login");

        // The activity itself listens on all four views; onClick tells them apart by id.
        personalData_Layout.setOnClickListener(this);
        passwordSetting_Layout.setOnClickListener(this);
        changePhone_Layout.setOnClickListener(this);
        exitLogion_Btn.setOnClickListener(this);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.personal_data){ //个人资料
            // Each row opens its screen with an explicit Intent and leaves this screen open
            // underneath.
            startActivity(new Intent().setClass(this,PersonalDataActivity.class));
        }else if (id == R.id.password_setting){  //密码设置
            startActivity(new Intent().setClass(this,ChangePasswordActivity.class));
        }else if (id == R.id.change_phone){     //电话修改
            startActivity(new Intent().setClass(this,ChangePhoneActivity.class));
        }else if(id == R.id.exit_login){ //退出登录
            // finish runs only when the logout callback fires; its isLogin value is only logged.
            LoginUtil.loginOut(new LoginUtil.LoginOutCallBack() {
                @Override
                public void onComplted(Boolean isLogin) {
                    LogUtils.d("isLogin : " + isLogin);
                    finish();
                }
            });

        }
    }
}
