/*
 * Lets the logged-in user set a new password after proving ownership of the phone number kept in
 * the saved login record. Tapping the code label asks the presenter to send a code. When the
 * presenter reports success, onCodeSent starts one background countdown thread, which relabels
 * that label once a second through the main-thread handler and makes it clickable again after
 * sixty ticks. Submitting checks the three inputs locally before passing them to the presenter.
 * The presenter answers through the view callbacks below, and onChangeFinished closes the screen.
 */
package com.syvolor.consumer.common.ui.settings;

import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.LoginBean;
import com.syvolor.consumer.common.ui.settings.view.ChangePasswordView;
import com.syvolor.consumer.common.ui.settings.presenter.ChangePasswordPresenter;
import com.syvolor.consumer.common.utils.StringUtils;
import com.syvolor.consumer.common.utils.ToastUtils;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView<String> {
    @BindView(R.id.new_password_edt)
    EditText newPassword_Edt;   //新的密码
    @BindView(R.id.confirm_password_edt)
    EditText confirmPassword_Edt;   //确认新密码
    @BindView(R.id.submit_btn)
    Button submit_Btn;  //提交密码
    @BindView(R.id.tv_show_phone)
    TextView showPhone_Tv; //显示手机号码
    @BindView(R.id.get_code)
    TextView code_Tv;   //获取验证码
    @BindView(R.id.code_edt)
    EditText code_Edt;  //验证码

    /**
     * Set only in initViews, and only when a login record with a non-empty mobile exists;
     * otherwise it stays null and getCode passes null to the presenter.
     */
    private String phoneNumber;
    private String newPassword;
    private String confirmPassword;
    private String code;

    private LoginBean loginBean;    //登录后Bean

    private ChangePasswordPresenter presenter;

    /**
     * Shared by the worker thread, which decrements it, and the runnables posted to the main
     * thread, which read it for the label; it is reset to 60 after each countdown so the next one
     * starts full.
     */
    private int countdownSeconds = 60; //倒计时秒数
    private Handler handler = new Handler();//主线程Handler
    /**
     * Guards the countdown so at most one worker thread runs at a time; only the worker clears it,
     * after its last step.
     */
    private final AtomicBoolean countdownRunning = new AtomicBoolean(false);

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_rental_activity_change_password;
    }

    @Override
    protected void initViews() {
        presenter = new ChangePasswordPresenter(this, this);

        // Returns null when no login record is stored, in which case the phone text is left as
        // laid out.
        loginBean = (LoginBean) Hawk.get("com.syvolor.consumer.login");
        if (loginBean != null){
            if (!StringUtils.isEmpty(loginBean.getMobile())){
                phoneNumber = loginBean.getMobile();
                showPhone_Tv.setText("设置密码需先验证您的手机号" + phoneNumber);
            }
        }
        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            setTitleString(getString(R.string.password_setting));
        }
    }

    @Override
    protected void getData() {

    }

    @OnClick(R.id.get_code)
    void getCode() {
        presenter.sendCode(phoneNumber);
    }

    @OnClick(R.id.submit_btn)
    void changePassword() {  //更改密码
        newPassword = newPassword_Edt.getText().toString();
        confirmPassword = confirmPassword_Edt.getText().toString();
        code = code_Edt.getText().toString();

        // The checks run in a fixed order, and that order picks the toast. Empty passwords are
        // reported first, then an empty code, then a mismatch. For example, "abc" typed twice with
        // no code gives the empty-code toast, not a call to the presenter.
        if (!StringUtils.isEmpty(newPassword)
                && !StringUtils.isEmpty(confirmPassword)) {
            if (!StringUtils.isEmpty(code)){
                if (newPassword.equals(confirmPassword)){
                    // Reached only when the two entries are equal, so both arguments carry the
                    // same text.
                    presenter.changePassword(newPassword,confirmPassword,code);
                }else {
                    ToastUtils.showShortToast("两次密码不一致");
                }
            }else {
                ToastUtils.showShortToast("验证码不能为空");
            }
        } else {
            ToastUtils.showShortToast("密码不能为空");
        }
    }

    /**
     * Runs on its own thread, so every view change is posted to the main-thread handler instead of
     * being made here.
     */
    class ChangePasswordCountdownTask implements Runnable {

        @Override
        public void run() {
            // Each pass posts a label update, sleeps one second and then decrements. Starting from
            // 60, the label shows 60 down to 1 over about sixty seconds. An interrupt is only
            // printed, and the loop carries on with that tick cut short.
            while (countdownSeconds > 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        code_Tv.setClickable(false);
                        code_Tv.setText(countdownSeconds + "");
                    }
                });

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                countdownSeconds = countdownSeconds - 1;
            }

            // Posted after the loop so the label becomes clickable and shows its prompt again once
            // the count reaches zero.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    code_Tv.setClickable(true);
                    code_Tv.setText("获取验证码");
                }
            });

            // Reset before the flag is cleared, so a countdown started right after the flag flips
            // begins at 60.
            countdownSeconds = 60;
            countdownRunning.set(false);
        }
    }

    @Override
    public void onCodeSent(String s) {
        // compareAndSet lets only the first success callback start a thread; a repeat success
        // while a countdown runs changes nothing.
        if (countdownRunning.compareAndSet(false, true)) {
            new Thread(new ChangePasswordCountdownTask()).start();  //这里调用倒计时
        }
    }

    @Override
    public void onCodeFailed(Exception e) {
        ToastUtils.showShortToast(e.getMessage());
    }

    @Override
    public void onPasswordChanged(String password) {
        ToastUtils.showLongToast(password);
        // Also writes the presenter's result text to the log at error level.
        Log.e("_ChangePasswordOnNext", password);
    }

    @Override
    public void onChangeFinished() {
        finish();
    }

    @Override
    public void onPasswordChangeFailed(Exception e) {
        ToastUtils.showShortToast(e.getMessage());
    }
}
