/*
 * Form screen that either creates a passenger or edits an existing one, depending on whether the
 * launching intent carries a PassengerBean under changeDataExtra. initViews sets the editing flag
 * and fills the form. The toolbar save menu then routes through onMenuItemClick to addPassenger or
 * updatePassenger, and both run validateInput before sending the form values to the server. When
 * the request completes, the screen sets RESULT_OK and finishes, so a caller that used request
 * code 1001 can reload its list.
 */
package com.syvolor.consumer.common.ui.passenger;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.HttpResult;
import com.syvolor.consumer.common.bean.PassengerBean;
import com.syvolor.consumer.common.utils.RegexUtils;
import com.syvolor.consumer.common.utils.StringUtils;
import com.syvolor.consumer.common.utils.ToastUtils;

import io.reactivex.Observable;

/**
 * 新增和编辑乘客
 */
public class ChangePassActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {

    /**
     * Intent extra key under which startEdit stores the passenger and initViews reads it back; its
     * presence is what switches the screen into edit mode.
     */
    public static String changeDataExtra = "CHANGE_DATA";

    @BindView(R.id.edt_passenger_name)
    EditText nameEdt;
    @BindView(R.id.edt_passenger_idcard)
    EditText idCardEdt;
    @BindView(R.id.edt_passenger_mobile)
    EditText mobileEdt;
    @BindView(R.id.btn_passenger_commit)
    Button commitBtn;
    @BindView(R.id.rg_passenger_type)
    RadioGroup rgPassengerType;
    @BindView(R.id.rb_passenger_type1)
    RadioButton rbPassengerType1;
    @BindView(R.id.rb_passenger_type2)
    RadioButton rbPassengerType2;
    @BindView(R.id.rb_passenger_type3)
    RadioButton rbPassengerType3;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;

    /**
     * In edit mode this is the passenger from the intent, and updatePassenger sends its id; in add
     * mode it is an empty placeholder.
     */
    private PassengerBean passenger;
    /**
     * Decides which server call the save menu makes; only initViews sets it.
     */
    private Boolean editing = false;

    /**
     * Starts the form for a result with request code 1001. A null originData adds no extra, so the
     * screen opens in add mode, the same as startAdd.
     */
    public static void startEdit(Activity activity, PassengerBean originData) {
        Intent i = new Intent(activity, ChangePassActivity.class);
        if (originData != null) {
            i.putExtra(changeDataExtra, originData);
        }
        activity.startActivityForResult(i, 1001);
    }

    /**
     * Behaves exactly like startAdd.
     */
    public static void start(Activity activity) {
        startAdd(activity);
    }

    public static void startAdd(Activity activity) {
        Intent i = new Intent(activity, ChangePassActivity.class);
        activity.startActivityForResult(i, 1001);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_sell_activity_change;
    }

    @Override
    protected void initViews() {
        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            toolbar.setOnMenuItemClickListener(this);
        }

        // Edit mode applies only when the extra is present and non-null.
        if (getIntent() != null && getIntent().getParcelableExtra(changeDataExtra) != null) {
            passenger = getIntent().getParcelableExtra(changeDataExtra);
            editing = true;
            // Checks the radio button at child index 3 minus the type, so type 3 picks child 0 and
            // type 1 picks child 2; types outside 1 to 3 leave the group unchanged.
            switch (passenger.getPassengerType()) {
                case 1:
                    ((RadioButton) rgPassengerType.getChildAt(3 - passenger.getPassengerType())).setChecked(true);
                    break;
                case 2:
                    ((RadioButton) rgPassengerType.getChildAt(3 - passenger.getPassengerType())).setChecked(true);
                    break;
                case 3:
                    ((RadioButton) rgPassengerType.getChildAt(3 - passenger.getPassengerType())).setChecked(true);
                    break;
                default:
                    break;
            }

            // Only the value 1 checks the default box; any other value clears it.
            if (passenger.getIsDefault() == 1) {
                cbDefault.setChecked(true);
            } else {
                cbDefault.setChecked(false);
            }

            nameEdt.setText(passenger.getPassengerName());
            idCardEdt.setText(passenger.getIdCard());
            mobileEdt.setText(passenger.getMobile());
            setTitleString(getString(R.string.passengerEdit));
        } else {
            // Add mode starts with empty fields and a fresh bean.
            editing = false;
            passenger = new PassengerBean();
            nameEdt.setText("");
            idCardEdt.setText("");
            mobileEdt.setText("");
            setTitleString(getString(R.string.passengerAdd));
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Nothing is loaded here; initViews fills the form from the intent.
     */
    @Override
    protected void getData() {
    }

    /**
     * The button itself saves nothing; it only shows a toast telling the user to use the save menu
     * item.
     */
    @OnClick(R.id.btn_passenger_commit)
    void commitMethod() {
        Toast.makeText(this, "请点击保存菜单", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bus_common_save_passenger, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the save item triggers a request, and the editing flag picks update or add.
        int menuId = item.getItemId();
        if (menuId == R.id.menu_save) {
            if (editing) {
                updatePassenger();
            } else {
                addPassenger();
            }
        }
        return false;
    }

    /**
     * Checks run in a fixed order: empty name, empty ID number, empty mobile, 18-digit ID format,
     * then mobile format. Only the first failure shows a toast, and the method returns true only
     * when every check passes.
     */
    private boolean validateInput() {
        boolean validate = false;
        String name = nameEdt.getText().toString();
        String mobile = mobileEdt.getText().toString();
        String idCard = idCardEdt.getText().toString();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShortToast("请输入乘客姓名");
        } else if (StringUtils.isEmpty(idCard)) {
            ToastUtils.showShortToast("请输入证件号码");
        } else if (StringUtils.isEmpty(mobile)) {
            ToastUtils.showShortToast("请输入乘客手机号码");
        } else if (!RegexUtils.isIDCard18(idCardEdt.getText().toString())) {
            ToastUtils.showShortToast("请输入正确的身份证号码");
        }  else if (!RegexUtils.isMobileSimple(mobileEdt.getText().toString())) {
            ToastUtils.showShortToast("请输入正确的手机号码");
        } else {
            validate = true;
        }
        return validate;
    }

    private void addPassenger() {
        if (validateInput()) {
            String name = nameEdt.getText().toString();
            String mobile = mobileEdt.getText().toString();
            String idCard = idCardEdt.getText().toString();
            // The first radio button maps to type 3, the second to 2 and the third to 1, mirroring
            // the 3-minus-type lookup in initViews; with nothing checked the type falls back to 1.
            int passengerType =rbPassengerType1.isChecked()?3:rbPassengerType2.isChecked()?2:rbPassengerType3.isChecked()?1:1;
            // The server flag is 1 when the default box is checked and 0 otherwise.
            int linkmanDefault = cbDefault.isChecked()?1:0;

            Observable<HttpResult<String>> observable = ApiClient.getInstance().saveLinkman(idCard, mobile, name, passengerType, linkmanDefault);
            // The toast is shown for each emitted value, while setting the result and closing the
            // screen happen only in onComplete.
            HttpRequestManager.getInstance().request(observable, new HttpSubscriber(ChangePassActivity.this) {

                @Override
                protected void _onNext(Object o) {
                    onSaveSuccess((String) o);
                }

                protected void onSaveSuccess(String message) {
                    ToastUtils.showShortToast("保存成功");
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // RESULT_OK is what makes the list screen reload on return.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                protected void _onError(String message) {
                }
            }, "saveLinkman", bindToLifecycle(), true);
        }
    }

    private void updatePassenger() {
        if (validateInput()) {
            String name = nameEdt.getText().toString();
            String mobile = mobileEdt.getText().toString();
            String idCard = idCardEdt.getText().toString();
            int passengerType =rbPassengerType1.isChecked()?3:rbPassengerType2.isChecked()?2:rbPassengerType3.isChecked()?1:1;
            int linkmanDefault = cbDefault.isChecked()?1:0;
            // Sends the same form values as addPassenger plus the id of the passenger received in
            // the intent, in the argument order updateLinkman takes.
            Observable<HttpResult<String>> observable = ApiClient.getInstance().updateLinkman(idCard, linkmanDefault, passenger.getId(), mobile, name, passengerType);
            HttpRequestManager.getInstance().request(observable, new HttpSubscriber(ChangePassActivity.this) {

                @Override
                protected void _onNext(Object o) {
                    onSaveSuccess((String) o);
                }

                protected void onSaveSuccess(String message) {
                    ToastUtils.showShortToast("保存成功");
                }

                @Override
                public void onComplete() {
                    // As in addPassenger, the caller is told to refresh only once the request
                    // completes.
                    super.onComplete();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                protected void _onError(String message) {
                }
            }, "saveLinkman", bindToLifecycle(), true);
        }
    }


}
