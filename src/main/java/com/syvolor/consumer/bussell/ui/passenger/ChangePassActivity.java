/*
 * Lets the user add a new passenger or edit an existing one, then reports back to the screen that
 * opened it. Callers open it through start or startWithPassenger, and both use request code 1001.
 * If a PassengerBean arrives under the "data" extra, initViews fills the fields and sets editMode,
 * so the commit button sends an update keyed by that passenger's linkman id; otherwise it sends an
 * add request. Both paths first run the same input checks in setupStatusBarWhenIdle. On completion
 * they set RESULT_OK and finish.
 */
package com.syvolor.consumer.bussell.ui.passenger;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.HttpResult;
import com.syvolor.consumer.bussell.common.base.BaseActivity;
import com.syvolor.consumer.bussell.common.utils.http.HttpApi;
import com.syvolor.consumer.bussell.common.utils.http.HttpObserver;
import com.syvolor.consumer.bussell.common.utils.http.RequestManager;
import com.syvolor.consumer.bussell.common.utils.utils.RegexUtils;
import com.syvolor.consumer.bussell.common.utils.utils.StringUtils;
import com.syvolor.consumer.bussell.common.utils.utils.ToastUtils;
import com.syvolor.consumer.bussell.ui.passenger.entity.PassengerBean;

import io.reactivex.Observable;

public class ChangePassActivity extends BaseActivity {
    /**
     * Picks which request commitMethod sends; only initViews sets it, from whether a passenger was
     * passed in.
     */
    private Boolean editMode = false;
    /**
     * In edit mode this holds the passed-in bean whose linkman id goes into the update request; in
     * add mode it is an empty bean that the add path never reads.
     */
    private PassengerBean passenger;

    /**
     * A null data skips the extra, so the screen opens in add mode just as with start. Request
     * code 1001 is the value PassengerActivity.onActivityResult checks before reloading.
     */
    public static void startWithPassenger(Activity context, PassengerBean data) {
        Intent intent = new Intent(context, ChangePassActivity.class);
        if (data != null) {
            intent.putExtra("data", data);
        }
        context.startActivityForResult(intent, 1001);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChangePassActivity.class);
        activity.startActivityForResult(intent, 1001);
    }

    @BindView(R.id.toolbar_passenger)
    Toolbar toolbar;
    @BindView(R.id.toolbar_passenger_title)
    TextView titleTv;
    @BindView(R.id.edt_passenger_name)
    EditText nameEdt;
    @BindView(R.id.edt_passenger_idcard)
    EditText idCardEdt;
    @BindView(R.id.edt_passenger_mobile)
    EditText mobileEdt;
    @BindView(R.id.btn_passenger_commit)
    Button commitBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.bus_sell_activity_change;
    }

    @Override
    protected void initViews() {
        setupToolbar(toolbar, true, "");
        // The extra is checked for null before it is read, so a launch without it falls through to
        // add mode.
        if (getIntent() != null && getIntent().getParcelableExtra("data") != null) {
            passenger = getIntent().getParcelableExtra("data");
            editMode = true;
            nameEdt.setText(passenger.getName());
            idCardEdt.setText(passenger.getIdCard());
            mobileEdt.setText(passenger.getMobile());
            titleTv.setText(getString(R.string.passengerEdit));
        } else {
            // Add mode resets all three fields to empty text and shows the add title.
            editMode = false;
            passenger = new PassengerBean();
            titleTv.setText(getString(R.string.passengerAdd));
            nameEdt.setText("");
            idCardEdt.setText("");
            mobileEdt.setText("");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The generated binding calls this through a debouncing click listener on the commit button.
     */
    @OnClick(R.id.btn_passenger_commit)
    void commitMethod() {
        if (editMode) {
            updatePassenger();
        } else {
            updateStatusBarBackground();
        }
    }

    /**
     * Checks run in a fixed order: the name, id card and mobile fields must be non-empty, then the
     * id card and mobile formats are checked. The first failure shows one toast and returns false.
     * For example, an empty name together with a bad mobile shows only the name prompt.
     */
    private boolean setupStatusBarWhenIdle() {
        String name = nameEdt.getText().toString();
        String mobile = mobileEdt.getText().toString();
        String idCard = idCardEdt.getText().toString();

        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShortToast("请输入乘客姓名");
            return false;
        }

        if (StringUtils.isEmpty(idCard)) {
            ToastUtils.showShortToast("请输入证件号码");
            return false;
        }

        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.showShortToast("请输入乘客手机号码");
            return false;
        }

        if (!RegexUtils.isIDCard18(idCardEdt.getText().toString())) {
            ToastUtils.showShortToast("请输入正确的身份证号码");
            return false;
        }

        if (!RegexUtils.isMobileSimple(mobileEdt.getText().toString())) {
            ToastUtils.showShortToast("请输入正确的手机号码");
            return false;
        }

        return true;
    }

    /**
     * 新增乘客。
     */
    private void updateStatusBarBackground() {
        if (setupStatusBarWhenIdle()) {
            String name = nameEdt.getText().toString();
            String mobile = mobileEdt.getText().toString();
            String idCard = idCardEdt.getText().toString();
            // The add request takes its arguments in the order id card, mobile, name.
            Observable<HttpResult<String>> observable = HttpApi.getInstance().addLinkman(idCard, mobile, name);

            // The request is tagged "saveLinkman" and tied to this activity's lifecycle through
            // bindToLifecycle.
            RequestManager.getInstance().execute(observable, new HttpObserver<String>(this) {
                @Override
                protected void onSuccess(String result) {
                    showSaveSuccess(result);
                }

                @Override
                protected void onError(String error) {

                }

                // Setting RESULT_OK before finishing is what makes PassengerActivity reload its
                // list for request 1001.
                @Override
                public void onComplete() {
                    super.onComplete();
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }, "saveLinkman", bindToLifecycle(), true);
        }
    }

    private void updatePassenger() {
        if (setupStatusBarWhenIdle()) {
            String name = nameEdt.getText().toString();
            String mobile = mobileEdt.getText().toString();
            String idCard = idCardEdt.getText().toString();
            // The update sends the linkman id of the bean received at launch, placed between the
            // id card and the mobile.
            Observable<HttpResult<String>> observable = HttpApi.getInstance().updateLinkman(idCard, passenger.getLinkmanId(), mobile, name);

            RequestManager.getInstance().execute(observable, new HttpObserver<String>(this) {
                @Override
                protected void onSuccess(String result) {
                    showSaveSuccess(result);
                }

                @Override
                protected void onError(String error) {

                }

                // Same completion handling as the add path: RESULT_OK, then finish, so the list
                // screen refreshes.
                @Override
                public void onComplete() {
                    super.onComplete();
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }, "saveLinkman", bindToLifecycle(), true);
        }
    }

    /**
     * The server result is ignored and a fixed save message is shown; the method is protected, so
     * a subclass can override it.
     */
    protected void showSaveSuccess(String result) {
        ToastUtils.showShortToast("保存成功");
    }
}
