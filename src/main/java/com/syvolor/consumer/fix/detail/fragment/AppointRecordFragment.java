/*
 * Lists a vehicle's repair appointment orders. fetchData creates the presenter, the empty item
 * list and the adapter, then reads the stored login from Hawk and the licence from the fragment
 * arguments. initData uses the presenter created there, so fetchData must run first. It asks the
 * presenter for orders matching that licence and token, and the results come back through
 * showOrders. A tap on an order opens the appointment detail screen with that order's id.
 */
package com.syvolor.consumer.fix.detail.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.bean.LoginBean;
import com.syvolor.consumer.fix.adapter.RepairRecordAdapter;
import com.syvolor.consumer.fix.view.AppointRecordView;
import com.syvolor.consumer.fix.base.BaseFragment;
import com.syvolor.consumer.fix.bean.RepairOrderBean;
import com.syvolor.consumer.fix.presenter.AppointRecordPresenter;
import com.syvolor.consumer.fix.detail.AppointOrderDetailActivity;
import com.syvolor.consumer.rental.trip.model.OrderListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 维修预约单的Fragment
 **/
public class AppointRecordFragment extends BaseFragment implements AppointRecordView {

    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.fixRepairRecycler)
    RecyclerView fixRepairRecycler;
    @BindView(R.id.repairListSize)
    TextView repairListSize;

    private String license;
    private String token;
    /**
     * The same list instance goes to the adapter's constructor and to setItems, so the fragment
     * and the adapter share it.
     */
    private List<OrderListItem> items;
    private RepairRecordAdapter adapter;
    private LoginBean loginBean;
    private AppointRecordPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repair_record;
    }

    @Override
    protected void fetchData() {
        presenter = new AppointRecordPresenter(this, this);
        items = new ArrayList<>();
        // getToken is called without a null check, so a stored login must exist whenever this
        // runs.
        loginBean = Hawk.get("com.syvolor.consumer.login");
        adapter = new RepairRecordAdapter(items);
        fixRepairRecycler.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        fixRepairRecycler.setAdapter(adapter);
        // The arguments must be set and carry a "license" entry, or this line throws.
        license = getArguments().getString("license");
        token = loginBean.getToken();

        adapter.setOnRepairClickListener(new RepairRecordAdapter.OnRepairClickListener(){

            @Override
            public void onRepairClick(RepairOrderBean dataBean) {

                Intent intent = new Intent(getHostActivity(),AppointOrderDetailActivity.class);
                intent.putExtra("AppointOrderId",dataBean.getOrderId());
                startActivity(intent);

            }
        });
    }

    @Override
    protected void initData() {
        presenter.loadOrders(license, token);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the token so any later load uses the current login. This also needs a stored
        // login.
        loginBean = Hawk.get("com.syvolor.consumer.login");
        token = loginBean.getToken();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The list stays hidden until showOrders receives a non-empty result.
        fixRepairRecycler.setVisibility(View.GONE);
        repairListSize.setText("0");
    }

    @Override
    public void showOrders(List<RepairOrderBean> orders) {

        // An empty result only resets the count. The items and the list's visibility stay as they
        // were.
        if (orders.size() != 0) {
            fixRepairRecycler.setVisibility(View.VISIBLE);
            items.clear();
            for (RepairOrderBean repairOrderBean : orders) {
                // Each order is tagged with 1, while the maintenance list uses 0.
                items.add(new OrderListItem(repairOrderBean, 1));
            }
            adapter.setItems(items);
            // The count is the number of orders: three orders show "3".
            repairListSize.setText(orders.size() + "");
        } else {
            repairListSize.setText("0");
        }
    }
}
