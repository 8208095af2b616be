/*
 * Lists saved passengers for selection and hands a choice back to the calling screen.
 * PassengerListPresenter2 loads the list and reports to onPassengersLoaded or onLoadFailed, which
 * fill the list that SelectPassengerAdapter shows. Tapping a row opens AddpassengerActivity to
 * edit that passenger. The toolbar confirm item returns whatever the adapter holds in its name,
 * phone and idCard fields as result extras. The list reloads on onRestart, so changes made on the
 * edit screen show up.
 */
package com.syvolor.consumer.rental.contacts;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.SelectPassengerListBean;
import com.syvolor.consumer.bussell.ui.station.decoration.ItemDecoration;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.rental.contacts.adapter.SelectPassengerAdapter;
import com.syvolor.consumer.rental.contacts.view.PassengerListView2;
import com.syvolor.consumer.rental.contacts.presenter.PassengerListPresenter2;

import java.util.ArrayList;
import java.util.List;

public class SelectPassengerListActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener, PassengerListView2 {

    /**
     * Left non-private because SelectPassengerListActivity_ViewBinding assigns it directly.
     */
    @BindView(R.id.recycler_list)
    RecyclerView recycler;

    private PassengerListPresenter2 presenter;
    /**
     * Backing list for the adapter, cleared and refilled in place on each non-empty load.
     */
    private List<SelectPassengerListBean> passengers;
    private SelectPassengerAdapter adapter;


    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_rental_activity_select_passenger;
    }

    @Override
    protected void initViews() {
        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            toolbar.setOnMenuItemClickListener(this);
            setTitleString("选择乘车人");
        }
        presenter = new PassengerListPresenter2(this, this);
        presenter.loadPassengers();

        passengers = new ArrayList<>();
        adapter = new SelectPassengerAdapter(passengers);

        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new ItemDecoration(this, 1));


        // bindToRecyclerView gives BaseQuickAdapter its RecyclerView; setAdapter below attaches
        // the same adapter again.
        adapter.bindToRecyclerView(recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes passengers, the list the adapter displays, so this is the
                // tapped bean; it reaches the edit screen through Hawk, with state "modify".
                Hawk.put("com.syvolor.consumer.listData", passengers.get(position));
                Intent intent = new Intent();
                intent.putExtra("com.syvolor.consumer.contacts_state", "modify");
                intent.setClass(SelectPassengerListActivity.this, AddpassengerActivity.class);
                startActivity(intent);
            }
        });


        recycler.setAdapter(adapter);

    }

    @Override
    protected void getData() {
        presenter.loadPassengers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the confirm menu; its clicks arrive through the toolbar listener set in
        // initViews, which routes them to onMenuItemClick.
        getMenuInflater().inflate(R.menu.bus_sell_menu_commit, menu);

        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Confirm puts the adapter's name, phone and idCard fields into the result with result
            // code 0 and closes. Every item returns true, so each click counts as handled.
            case R.id.bus_sell_menu_comfir:
                Intent intent = new Intent();
                intent.putExtra("com.syvolor.consumer.contacts_name", adapter.name);
                intent.putExtra("com.syvolor.consumer.contacts_phone", adapter.phone);
                intent.putExtra("com.syvolor.consumer.IdCard", adapter.idCard);
                setResult(0, intent);
                finish();
                break;
            default:
                break;
        }

        return true;
    }

    @OnClick(R.id.add_passenger)
    void addPassenger() {
        Intent intent = new Intent();
        intent.putExtra("com.syvolor.consumer.contacts_state", "add");
        intent.setClass(SelectPassengerListActivity.this, AddpassengerActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        // Reloads after returning from a stopped state, e.g. from AddpassengerActivity, so new or
        // edited passengers are listed.
        getData();
        super.onRestart();
    }

    @Override
    public void onPassengersLoaded(List<SelectPassengerListBean> selectPassengerListBeans) {
        // Unlike PassengerListActivity, an empty result only shows a toast and leaves the previous
        // rows on screen.
        if(selectPassengerListBeans.size()>0){
            passengers.clear();
            passengers.addAll(selectPassengerListBeans);
            // Hands the adapter the same passengers list it was built with, so this redraws the
            // refilled rows.
            adapter.setNewData(passengers);
        }else{
            ToastUtils.showShortToast("暂无联系人");
        }
    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onLoadFailed(Exception e) {
        // Only a toast is shown; the rows on screen stay as they were.
        ToastUtils.showShortToast(e.getMessage());
    }
}
