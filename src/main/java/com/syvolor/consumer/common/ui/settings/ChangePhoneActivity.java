/*
 * Lets the logged-in user move the account to a new phone number, confirmed by password and by a
 * code sent to the number typed in. getCode reads the phone field at tap time and asks the
 * presenter to send a code. A successful send starts at most one countdown thread, which disables
 * the code label and shows the seconds left for sixty ticks. changePhone checks the inputs
 * locally, then hands them to the presenter, whose callbacks report the result; onChangeFinished
 * closes the screen.
 */
package com.syvolor.consumer.common.ui.settings;

import android.os.Handler;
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
import com.syvolor.consumer.common.ui.settings.view.ChangePhoneView;
import com.syvolor.consumer.common.ui.settings.presenter.ChangePhonePresenter;
import com.syvolor.consumer.common.utils.LogUtils;
import com.syvolor.consumer.common.utils.StringUtils;
import com.syvolor.consumer.common.utils.ToastUtils;

public class ChangePhoneActivity extends BaseActivity implements ChangePhoneView<String> {

    @BindView(R.id.input_password)
    EditText password_Edt;  //密码
    @BindView(R.id.phone_edt)
    EditText phone_Edt; //手机号码
    @BindView(R.id.phoneCode_edt)
    EditText code_Edt; //验证码
    @BindView(R.id.get_code)
    TextView code_Tv;  //获取验证码
    @BindView(R.id.submit_btn)
    Button submit_Btn;  //修改

    private String password;
    private String phone;
    private String code;

    /**
     * Decremented by the worker thread and read by the runnables it posts; it goes back to 60 once
     * a countdown ends.
     */
    private int countdownSeconds = 60; //倒计时秒数
    private Handler handler = new Handler();//主线程Handler
    /**
     * Ensures only one countdown thread runs at a time; only the worker clears it.
     */
    private final AtomicBoolean countdownRunning = new AtomicBoolean(false);

    private ChangePhonePresenter presenter;

    private LoginBean loginBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_rental_activity_change_phone;
    }

    @Override
    protected void initViews() {
        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            setTitleString(getString(R.string.change_Phone));
        }

        presenter = new ChangePhonePresenter(this, this);

        loginBean = (LoginBean) Hawk.get("com.syvolor.consumer.login");
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onCodeSent(String s) {
        // Only the callback that flips the flag from false to true starts a thread, so repeated
        // successes during a countdown add none.
        if (countdownRunning.compareAndSet(false, true)) {
            new Thread(new ChangePhoneCountdownTask()).start();  //倒计时
        }
        // Logs the presenter's text even when no new countdown was started.
        LogUtils.e(s);
    }

    @Override
    public void onCodeFailed(Exception e) {
        ToastUtils.showShortToast(e.getMessage());
    }

    @Override
    public void onPhoneChanged(String password) {
        ToastUtils.showShortToast(password);

    }

    @Override
    public void onChangeFinished() {
        finish();
    }

    @Override
    public void onPhoneChangeFailed(Exception e) {
        ToastUtils.showShortToast(e.getMessage());
    }

    @OnClick(R.id.submit_btn)
    void changePhone() { //改变手机号码
        password = password_Edt.getText().toString();
        phone = phone_Edt.getText().toString();
        code = code_Edt.getText().toString();
        // Password and phone are checked together and give one shared toast; only when both are
        // filled is the code checked. For example, a filled password and phone with an empty code
        // gives the empty-code toast.
        if (!StringUtils.isEmpty(password) && !StringUtils.isEmpty(phone)) {
            if (!StringUtils.isEmpty(code)) {
                // The presenter takes the phone first, then the password, then the code.
                presenter.changePhone(phone, password, code);
            } else {
                ToastUtils.showShortToast("验证码不能为空");
            }
        } else {
            ToastUtils.showShortToast("密码不能为空");
        }
    }

    @OnClick(R.id.get_code)
    void getCode() {   //获取验证码
        // The code goes to whatever number is in the field at tap time, which can be an empty
        // string.
        phone = phone_Edt.getText().toString();
        presenter.sendCode(phone);
    }

    class ChangePhoneCountdownTask implements Runnable {

        @Override
        public void run() {
            // Posts a label update, sleeps a second and decrements, so from 60 the label counts 60
            // down to 1; an interrupt only shortens that tick.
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

            // Posted after the loop so the label becomes clickable and shows its prompt again.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    code_Tv.setClickable(true);
                    code_Tv.setText("获取验证码");
                }
            });

            // Reset before the flag is cleared, so the next countdown starts at 60.
            countdownSeconds = 60;
            countdownRunning.set(false);
        }
    }

}
