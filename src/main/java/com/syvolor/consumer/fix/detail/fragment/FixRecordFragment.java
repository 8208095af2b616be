/*
 * Lists a vehicle's maintenance orders. It is set up like the appointment list, but it checks the
 * stored login for null and can reload. fetchData builds the list, the adapter and the presenter.
 * It reads the licence and token only when a login is stored; otherwise both stay null and
 * initData passes nulls to the presenter. Results arrive in showFixOrders, with each order wrapped
 * as an OrderListItem of type 0. A tap on an order opens its detail screen for a result, and a
 * returned result code of 60001 makes onActivityResult call initData to reload the list.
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
import com.syvolor.consumer.fix.adapter.FixRecordAdapter;
import com.syvolor.consumer.fix.view.FixRecordView;
import com.syvolor.consumer.fix.base.BaseFragment;
import com.syvolor.consumer.fix.bean.FixOrderBean;
import com.syvolor.consumer.fix.presenter.FixRecordPresenter;
import com.syvolor.consumer.fix.detail.FixOrderDetailActivity;
import com.syvolor.consumer.rental.trip.model.OrderListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 维修保养单的碎片
 **/
public class FixRecordFragment extends BaseFragment implements FixRecordView {

    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.fixRecordRecycler)
    RecyclerView fixRecordRecycler;
    @BindView(R.id.fixListSize)
    TextView fixListSize;

    private String license;
    private String token;
    private List<OrderListItem> items;
    private FixRecordAdapter adapter;
    private LoginBean loginBean;
    private FixRecordPresenter presenter;


    @Override
    protected int getLayoutId() {
        return R.layout.fix_fix_record;
    }

    @Override
    protected void fetchData() {

        items = new ArrayList<>();
        // The adapter holds the same list that showFixOrders later clears and refills.
        adapter = new FixRecordAdapter(items);
        loginBean = Hawk.get("com.syvolor.consumer.login");
        fixRecordRecycler.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        fixRecordRecycler.setAdapter(adapter);
        presenter = new FixRecordPresenter(this, this);

        if (loginBean != null) {
            // The licence is read only inside the login check, so without a login it stays null as
            // well.
            license = getArguments().getString("license");
            token = loginBean.getToken();
        }

        adapter.setOnFixItemClickListener(new FixRecordAdapter.OnFixItemClickListener() {
            @Override
            public void onFixItemClick(FixOrderBean dataBean) {


                Intent intent = new Intent(getHostActivity(), FixOrderDetailActivity.class);
                intent.putExtra("fixSrvProjectId",dataBean.getSrvProjectId());
                intent.putExtra("com.syvolor.consumer.fix.order.createdate",dataBean.getOrderTime());
                intent.putExtra("com.syvolor.consumer.fix.order.licenseNum",dataBean.getLicense());
                // The request code 10003 is not checked on return; only the result code decides
                // whether to reload.
                startActivityForResult(intent,10003);

            }
        });

    }


    @Override
    protected void initData() {
        presenter.loadOrders(license, token);
    }

    @Override
    public void showFixOrders(List<FixOrderBean> orders) {


        // An empty result clears the items and sets the count to 0.
        if (orders.size() != 0) {
            fixRecordRecycler.setVisibility(View.VISIBLE);
            items.clear();
            for (FixOrderBean fixOrderBean : orders) {
                // Each order is tagged with 0, while the appointment list uses 1.
                items.add(new OrderListItem(fixOrderBean, 0));
            }
            adapter.setItems(items);
            // The count is the number of orders: five orders show "5".
            fixListSize.setText(orders.size() + "");


        } else {
            // Clearing the shared list and passing it back removes rows from a previous load.
            // Visibility is not touched, so a list hidden by onInvisible stays hidden.
            items.clear();
            adapter.setItems(items);
            fixListSize.setText("0");
        }
    }

    /**
     * A failed load does nothing, so the list and count keep their previous content.
     */
    @Override
    public void showError(Exception e) {

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Hidden here, the list shows again only after a non-empty result.
        fixRecordRecycler.setVisibility(View.GONE);
        fixListSize.setText("0");
    }

    @Override
    public void onResume() {
        super.onResume();
        loginBean = Hawk.get("com.syvolor.consumer.login");
        // Without a stored login the previous token is kept.
        if (loginBean != null) {
            token = loginBean.getToken();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reloads with the licence read in fetchData and the token refreshed in onResume.
        if (resultCode == 60001) {
            initData();
        }
    }
}
