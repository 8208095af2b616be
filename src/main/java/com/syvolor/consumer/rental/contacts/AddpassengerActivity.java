/*
 * Collects a passenger's name, phone and ID card and hands them to AddPassengerPresenter, either
 * to create a new passenger or to update an existing one. The mode comes from the "contacts_state"
 * intent extra. The value "modify" means edit, with the fields prefilled from the passenger stored
 * in Hawk under the listData key; any other value, or no extra, means add. The save menu item runs
 * the matching validation and presenter call. The presenter reports back through the
 * AddPassengerView callbacks, where either success closes the screen.
 */
package com.syvolor.consumer.rental.contacts;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.SelectPassengerListBean;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.utils.StringUtils;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.rental.contacts.view.AddPassengerView;
import com.syvolor.consumer.rental.contacts.presenter.AddPassengerPresenter;

public class AddpassengerActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener,AddPassengerView {

    @BindView(R.id.name_edt)
    EditText name_Edt;
    @BindView(R.id.phone_edt)
    EditText phone_Edt;
    @BindView(R.id.id_card_edt)
    EditText idCard_Edt;

    private AddPassengerPresenter presenter;
    /**
     * linkmanId is set only in edit mode, from the stored passenger, and identifies the record
     * that modifyPassenger updates; otherwise it stays null.
     */
    private String name, phone, idCard,linkmanId;

    /**
     * Sent as the linkman id for every new passenger, so additions always go out with an empty id.
     */
    private String defaultLinkmanId="";

    private Intent intent;
    private SelectPassengerListBean passenger;

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_rental_activity_edit_passenger;
    }

    @Override
    protected void initViews() {
        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            toolbar.setOnMenuItemClickListener(this);
        }
        // Read before the mode check, so in add mode the stored passenger is loaded but not used.
        passenger = Hawk.get("com.syvolor.consumer.listData");
        intent = getIntent();
        // Testing for null first avoids calling equals on a missing extra; only the exact string
        // "modify" selects edit mode.
        if (intent.getStringExtra("com.syvolor.consumer.contacts_state") != null && intent.getStringExtra("com.syvolor.consumer.contacts_state").equals("modify")){
            setTitleString(getString(R.string.edit_passenger));
            // 填充默认的通讯录数据

            if (passenger != null) {
                name_Edt.setText(passenger.getName());
                phone_Edt.setText(passenger.getMobile());
                idCard_Edt.setText(passenger.getIdCard());
                linkmanId = passenger.getLinkmanId();
            }
        }else {
            setTitleString(getString(R.string.add_passengers));
        }

        toolbar.setOnMenuItemClickListener(this);
        // The presenter is created at the end of initViews, and addPassenger and modifyPassenger
        // both depend on it existing.
        presenter=new AddPassengerPresenter(this,this);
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
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId()==R.id.bus_setting_menu_save){
            // The mode is read again from the intent on every click, using the same test as
            // initViews, so the save action matches the title shown.
            if (intent.getStringExtra("com.syvolor.consumer.contacts_state") != null && intent.getStringExtra("com.syvolor.consumer.contacts_state").equals("modify")){
                modifyPassenger();
            }else {
                addPassenger();
            }

        }
        // Returns true for every item, so a click counts as handled even when it is not the save
        // item.
        return true;
    }

    private void addPassenger(){
        name = name_Edt.getText().toString();
        phone = phone_Edt.getText().toString();
        idCard = idCard_Edt.getText().toString();
        // All three fields must be non-empty; if any is blank a toast is shown and nothing is
        // sent.
        if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(phone) && !StringUtils.isEmpty(idCard)){
            presenter.addPassenger(name, phone, idCard,defaultLinkmanId);
        }else {
            ToastUtils.showShortToast("参数不能为空");
        }

    }

    private void modifyPassenger(){
        name = name_Edt.getText().toString();
        phone = phone_Edt.getText().toString();
        idCard = idCard_Edt.getText().toString();
        if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(phone) && !StringUtils.isEmpty(idCard)){
            // Uses the id captured in initViews, so the update targets the passenger that was
            // prefilled.
            presenter.modifyPassenger(name, phone, idCard,linkmanId);
        }else {
            ToastUtils.showShortToast("参数不能为空");
        }
    }

    @Override
    public void showToast(String s) {
        ToastUtils.showShortToast(s);
    }

    @Override
    public void onAddSuccess() {
        finish();
    }

    @Override
    public void showError(Exception mExcepiton) {
        ToastUtils.showShortToast(mExcepiton.getMessage());
    }


    @Override
    public void showModifyResult(String s) {
        // The presenter's message is shown with the word for "modify" in front of it.
        ToastUtils.showShortToast("修改"+s);
    }

    @Override
    public void onModifySuccess() {
        finish();
    }

    @Override
    public void showModifyError(Exception mExcepiton) {
        ToastUtils.showShortToast(mExcepiton.getMessage());
    }
}
