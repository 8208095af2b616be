/*
 * Edits the user's personal details. The name is filled in from the saved login record, an id
 * number is typed in, and the gender comes from a radio group. The toolbar's save item reads the
 * fields and calls the presenter only when every value is non-empty. The presenter reports back
 * through onSaved and onSaveFailed, and onSaveFinished closes the screen.
 */
package com.syvolor.consumer.common.ui.settings;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.LoginBean;
import com.syvolor.consumer.common.ui.settings.view.PersonalDataView;
import com.syvolor.consumer.common.ui.settings.presenter.PersonalDataPresenter;
import com.syvolor.consumer.common.utils.StringUtils;
import com.syvolor.consumer.common.utils.ToastUtils;

public class PersonalDataActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener,PersonalDataView {
    @BindView(R.id.name_edt)
    EditText name_Edt;  //姓名
    @BindView(R.id.userid_edt)
    EditText userId_Edt;    //身份证号
    @BindView(R.id.rap_sex)
    RadioGroup radioGroup;
    @BindView(R.id.male)
    RadioButton maleRadioButton;    //男
    @BindView(R.id.female)
    RadioButton female_RadioButton; //女

    /**
     * Set only by the radio group listener to the chosen button's visible text. It stays null
     * until the checked button changes, and until then save is refused.
     */
    private String gender = null;

    private String certificateNo;
    private String userId;
    private String name;
    private String mobile;

    private PersonalDataPresenter presenter;

    private LoginBean loginBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_rental_activity_change_personal_message;
    }

    @Override
    protected void initViews() {
        // Loaded before the views are filled; without a record the name field keeps its layout
        // text.
        loginBean = (LoginBean) Hawk.get("com.syvolor.consumer.login");
        if (toolbar != null) {
            initToolBar(toolbar,true,"");
            // Makes this activity the handler for the menu that onCreateOptionsMenu inflates.
            toolbar.setOnMenuItemClickListener(this);
            setTitleString(getString(R.string.personal_message));
        }
        if (loginBean != null){
            name_Edt.setText(loginBean.getName());
        }

        presenter = new PersonalDataPresenter(this,this);

        // Fires only when the checked button changes; an id matching neither button leaves gender
        // as it was.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                 if (checkedId == maleRadioButton.getId()) {
                     gender = maleRadioButton.getText().toString();
                } else if (checkedId == female_RadioButton.getId()) {
                     gender = female_RadioButton.getText().toString();
                }
            }
        });
    }

    @Override
    protected void getData() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bus_rental_menu_setting_save,menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Every other menu item falls through to the same false return and does nothing here.
        if (menuItem.getItemId() == R.id.bus_setting_menu_save){
            certificateNo = "312351231311133366";
            userId = userId_Edt.getText().toString();
            mobile = loginBean != null ? loginBean.getMobile() : null;
            name = name_Edt.getText().toString();

            // Any empty value, such as an unchecked gender, stops the save and shows one shared
            // toast.
            if (!StringUtils.isEmpty(certificateNo)
                    && !StringUtils.isEmpty(userId)
                    && !StringUtils.isEmpty(name) && !StringUtils.isEmpty(gender)){
                // Argument order: certificate number, id field text, name, gender.
                presenter.savePersonalData(certificateNo,userId,name,gender);
            }else {
                ToastUtils.showShortToast("参数不能为空");
            }
        }
        // Returns false for every item, including save, so no click is reported as consumed.
        return false;
    }

    @Override
    public void onSaved(String password) {
        ToastUtils.showShortToast("修改" + password);
    }

    @Override
    public void onSaveFinished() {
        finish();
    }

    @Override
    public void onSaveFailed(Exception e) {
        ToastUtils.showShortToast(e.getMessage());
    }
}
