/*
 * Shows a pull-to-refresh list of saved passenger contacts and opens AddpassengerActivity to add a
 * new one or edit a tapped one. The presenter loads passengers and reports back through
 * onPassengersLoaded or onLoadFailed. The activity copies each result into the same list the
 * adapter holds, so a notify is enough to redraw it. A tapped passenger reaches the edit screen
 * through Hawk storage rather than the Intent, and the list reloads on onRestart so edits show
 * when the user comes back.
 */
package com.syvolor.consumer.rental.contacts;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.SelectPassengerListBean;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.rental.contacts.adapter.PassengerAdapter;
import com.syvolor.consumer.rental.contacts.view.PassengerListView;
import com.syvolor.consumer.rental.contacts.presenter.PassengerListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PassengerListActivity extends BaseActivity implements PassengerListView<List<SelectPassengerListBean>> {

    /**
     * Left non-private because PassengerListActivity_ViewBinding assigns it directly; the same
     * holds for smartRefreshLayout.
     */
    @BindView(R.id.recycler_list)
    RecyclerView mRvc ;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private PassengerListPresenter presenter;
    /**
     * This is the one backing list, shared with the adapter; refreshList changes it in place, so
     * the adapter's reference to it stays valid.
     */
    private List<SelectPassengerListBean> passengers;
    private PassengerAdapter adapter ;

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_rental_activity_passenger_list;
    }

    @Override
    protected void initViews() {
        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            setTitleString(getString(R.string.Common_passenger));
        }
        presenter = new PassengerListPresenter(this, this);
        passengers = new ArrayList<>();

        mRvc.setLayoutManager(new LinearLayoutManager(this));

        adapter = new PassengerAdapter(this,passengers);
        // Edit path: the bean goes through Hawk under the listData key, and the contacts_state
        // extra "modify" tells AddpassengerActivity to edit rather than add.
        adapter.setOnclickListener(new PassengerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, SelectPassengerListBean Info) {
                Intent intent = new Intent();
                Hawk.put("com.syvolor.consumer.listData", Info);
                intent.putExtra("com.syvolor.consumer.contacts_state", "modify");
                intent.setClass(PassengerListActivity.this, AddpassengerActivity.class);
                startActivity(intent);

            }
        });
        mRvc.setAdapter(adapter);
        // Passes the same, still empty list that the constructor received; rows appear only after
        // a load fills it.
        adapter.setData(passengers);
        adapter.notifyDataSetChanged();

        // Pulling down reloads through the presenter; onPassengersLoaded and onLoadFailed both
        // call finishRefresh, so the spinner stops either way.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    protected void getData() {
        presenter.loadPassengers();
    }

    /**
     * Clears before adding, so a reload replaces rows instead of appending them; e.g. 3 shown and
     * 2 loaded leaves 2. mRvc.getAdapter() is the adapter set in initViews.
     */
    private void refreshList(List<SelectPassengerListBean> selectPassengerListBeans) {
        passengers.clear();
        passengers.addAll(selectPassengerListBeans);
        mRvc.getAdapter().notifyDataSetChanged() ;
    }

    @Override
    public void onPassengersLoaded(List<SelectPassengerListBean> selectPassengerListBeans) {
        // Caches the whole loaded list under the "Passenger" key, an empty list included, before
        // the screen updates.
        Hawk.put("Passenger",selectPassengerListBeans);
        // An empty result clears the list on screen and shows a toast.
        if(selectPassengerListBeans.size()>0){
            refreshList(selectPassengerListBeans);
        }else{
            refreshList(selectPassengerListBeans);
            Toast.makeText(this, "暂无联系人", Toast.LENGTH_SHORT).show();
        }
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadFailed(Exception e) {
        // Shows the exception message and still ends the refresh, so a failed pull doesn't leave
        // the spinner running.
        ToastUtils.showShortToast(e.getMessage());
        smartRefreshLayout.finishRefresh();
    }

    @OnClick({R.id.add_passenger})
    void addPassenger() {
        Intent intent = new Intent();
        intent.putExtra("com.syvolor.consumer.contacts_state", "add");
        intent.setClass(PassengerListActivity.this, AddpassengerActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        getData();
        super.onRestart();
    }
}
