/*
 * Lets the user set the order contact (name, phone, ID card) for a WriteOrderBean passed in the
 * intent, then returns those values to the caller and records them in a local history. The fields
 * start from the logged-in user and getData overwrites them with the order's existing contact.
 * They can also be filled from the history list or from SelectedPassengerActivity. Confirming
 * loads the saved passenger list: checkExistingPassengers sets passengerMatched, and
 * onPassengerChecked then either saves at once or first adds the contact through ContactPresenter,
 * whose success callback saves. saveContact writes the order, the history and the result, then
 * finishes.
 */
package com.syvolor.consumer.rental.contacts;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.EditContactHistoryBean;
import com.syvolor.consumer.bussell.bean.SelectPassengerListBean;
import com.syvolor.consumer.bussell.bean.WriteOrderBean;
import com.syvolor.consumer.bussell.ui.station.decoration.ItemDecoration;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.LoginBean;
import com.syvolor.consumer.common.ui.SelectedPassengerActivity;
import com.syvolor.consumer.common.utils.StringUtils;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.rental.contacts.view.ContactSaveView;
import com.syvolor.consumer.rental.contacts.view.PassengerListView2;
import com.syvolor.consumer.rental.contacts.presenter.ContactPresenter;
import com.syvolor.consumer.rental.contacts.presenter.PassengerListPresenter2;
import com.syvolor.consumer.rental.main.adapter.ContactHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditContactActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener, ContactSaveView,PassengerListView2 {

    @BindView(R.id.edit_contact_name)
    EditText name_Edt;
    @BindView(R.id.edit_contact_phone)
    EditText phone_Edt;
    @BindView(R.id.edit_contact_idCard)
    EditText idCard_Edt;
    @BindView(R.id.rv)
    RecyclerView mRcv;

    /**
     * Read once when the field is initialised; when it is null the fields start empty.
     */
    private LoginBean login = Hawk.get("com.syvolor.consumer.login");

    /**
     * Taken from the intent extra "WriteOrderBean"; saveContact writes the chosen contact into
     * this same object.
     */
    private WriteOrderBean orderBean;
    private ContactHistoryAdapter adapter;
    private List<EditContactHistoryBean> historyList;
    private ContactPresenter contactPresenter;
    private PassengerListPresenter2 passengerPresenter;
    /**
     * Carries the outcome of checkExistingPassengers over to onPassengerChecked and is reset at
     * the start of each check.
     */
    private boolean passengerMatched = false;
    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_rental_activity_edit_contact;
    }

    @Override
    protected void initViews() {
        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            toolbar.setOnMenuItemClickListener(this);
            setTitleString(getString(R.string.add_passengers));
        }
        // 填充默认联系人信息
        if (login != null){
        name_Edt.setText(login.getName());
        phone_Edt.setText(login.getMobile());
        idCard_Edt.setText(login.getIdCard());}
        orderBean = (WriteOrderBean) getIntent().getSerializableExtra("WriteOrderBean");
        passengerPresenter = new PassengerListPresenter2(this,this);
        contactPresenter = new ContactPresenter(this, this);
        // Same Hawk key that saveContact writes, so the list shows up to three recent contacts,
        // newest first.
        historyList = Hawk.get("com.syvolor.consumer.contacts_history");
        adapter = new ContactHistoryAdapter(historyList);
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        mRcv.addItemDecoration(new ItemDecoration(this, 1));
        adapter.bindToRecyclerView(mRcv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a history entry fills the fields and saves at once, skipping the
                // passenger lookup and the server add that the confirm button goes through.
                name_Edt.setText(historyList.get(position).getName());
                phone_Edt.setText(historyList.get(position).getPhone());
                idCard_Edt.setText(historyList.get(position).getIdCard());
                saveContact();
            }
        });

    }

    @Override
    protected void getData() {
        // When the order already has a contact person, that person replaces the login defaults
        // filled in initViews.
        if (orderBean.getOrderPerson() != null) {
            name_Edt.setText(orderBean.getOrderPerson());
            phone_Edt.setText(orderBean.getOrderPersonPhone());
            idCard_Edt.setText(orderBean.getIdcard());
        }
    }

    @OnClick(R.id.edit_contact_common)
    void startAddressBook() {
        Intent intent = new Intent(this, SelectedPassengerActivity.class);
        // onActivityResult does not check request code 1, so any returned data fills the fields.
        startActivityForResult(intent, 1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bus_sell_menu_commit, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.bus_sell_menu_comfir) {
            if (!StringUtils.isEmpty(name_Edt.getText().toString())
                    && !StringUtils.isEmpty(phone_Edt.getText().toString())
                    && !StringUtils.isEmpty(idCard_Edt.getText().toString())) {
                // Only starts the lookup; the choice between saving directly and adding first is
                // made later in onPassengerChecked.
                passengerPresenter.loadPassengers();
            } else ToastUtils.showShortToast("姓名、手机号与身份证不能为空");

        }
        return true;
    }

    /**
     * 保存联系人
     */
    private void saveContact() {
        // Only name and phone are required here, so an empty ID card is still saved.
        if (name_Edt.getText().toString().equals("")) {
            ToastUtils.showShortToast("请输入联系人姓名!");
        } else if (phone_Edt.getText().toString().equals("")) {
            ToastUtils.showShortToast("请输入联系人手机号!");
        } else {
            orderBean.setOrderPerson(name_Edt.getText().toString());
            orderBean.setOrderPersonPhone(phone_Edt.getText().toString());
            orderBean.setIdcard(idCard_Edt.getText().toString());
            // 本地保存联系人历史
            EditContactHistoryBean edData = new EditContactHistoryBean();
            edData.setName(name_Edt.getText().toString());
            edData.setPhone(phone_Edt.getText().toString());
            edData.setIdCard(idCard_Edt.getText().toString());
            List<EditContactHistoryBean> list = Hawk.get("com.syvolor.consumer.contacts_history");
            if (list == null) {
                list = new ArrayList<>();
            }

            Intent intent = new Intent();
            intent.putExtra("com.syvolor.consumer.contacts.phone", phone_Edt.getText().toString());
            intent.putExtra("com.syvolor.consumer.contactsName", name_Edt.getText().toString());
            intent.putExtra("com.syvolor.consumer.contacts.IdCard", idCard_Edt.getText().toString());

            // The returned contact travels with result code 0.
            setResult(0, intent);

            // A name, phone and ID card triple already in the history keeps its position and is
            // not moved to the front; a new one is inserted at index 0.
            if(list.size()>0 && list!=null){
                boolean flag = false;
                for(int i=0;i<list.size();i++){
                    if((list.get(i).getName().equals(name_Edt.getText().toString()))&&
                            (list.get(i).getPhone().equals(phone_Edt.getText().toString()))&&
                            (list.get(i).getIdCard().equals(idCard_Edt.getText().toString()))){
                        flag = true;
                        break;
                    }

                }
                if(!flag){
                    //本地最多保存三条联系人历史记录，可以修改
                    list.add(0,edData);
                }

            }else {
                list.add(0,edData);
            }
            // Example: history [A, B, C] plus a new D gives [D, A, B, C], then index 3 is dropped
            // to leave [D, A, B]. Each call adds at most one entry, so the list never grows past
            // three.
            if(list.size()==4){
                list.remove(3);
            }

            Hawk.put("com.syvolor.consumer.contacts_history", list);

            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Fills the fields from the extras of any result that carries data, whatever its
            // result code.
            name_Edt.setText(data.getExtras().getString("com.syvolor.consumer.contacts_name"));
            phone_Edt.setText(data.getExtras().getString("com.syvolor.consumer.contacts_phone"));
            idCard_Edt.setText(data.getExtras().getString("com.syvolor.consumer.IdCard"));
        }
    }

    @Override
    public void onSaveResult(String s) {
        // Only this exact success message triggers saveContact; any other message leaves the
        // screen open without a toast.
        if (s.equals("保存成功")) {
            saveContact();
        }
        LogUtils.e("success");
    }

    @Override
    public void showError(Exception mExcepiton) {
        ToastUtils.showShortToast(mExcepiton.getMessage());
    }

    @Override
    public void checkExistingPassengers(List<SelectPassengerListBean> passengers) {
        // A match needs id card, name and phone all equal; each confirm checks afresh.
        passengerMatched = false;
        for (int i = 0;i<passengers.size();i++){
            // The loop continues after a match, and later entries cannot reset the flag once it is
            // true.
            if (passengers.get(i).getIdCard().equals(idCard_Edt.getText().toString())&&passengers.get(i).getPassengerName().equals(name_Edt.getText().toString())&&passengers.get(i).getMobile().equals(phone_Edt.getText().toString())){
                 passengerMatched = true;
            }
        }
    }

    @Override
    public void onPassengerChecked() {
        // Relies on checkExistingPassengers having run first for this confirm. A known passenger
        // is saved directly; a new one is first added through the presenter with an empty linkman
        // id and saved from onSaveResult.
        if (passengerMatched){
            saveContact();
        }else {
            contactPresenter.addContact(name_Edt.getText().toString(), phone_Edt.getText().toString(), idCard_Edt.getText().toString(),"");
        }
        LogUtils.e(passengerMatched);

    }

    @Override
    public void showSaveError(Exception mExcepiton) {
        ToastUtils.showShortToast(mExcepiton.getMessage());
    }
}
