/*
 * Shows the user's trips as one list split into a pending section and a finished section, with
 * pull-to-refresh. The presenter fetches orders and calls back onOrdersLoaded or onLoadFailed.
 * rebuildItems sorts the beans by their finish flag into flat OrderListItem rows of type 0
 * (section header) and type 1 (order) and hands them to the adapter. Tapping an order stores it
 * and related state in Hawk and opens the detail screen matching its type name. getData runs on
 * pull-to-refresh and on onRestart, for example after coming back from a detail screen.
 */
package com.syvolor.consumer.rental.trip;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.OrderListBean;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.rental.trip.adapter.OrderAdapter;
import com.syvolor.consumer.rental.trip.view.OrderListView;
import com.syvolor.consumer.rental.trip.presenter.OrderListPresenter;
import com.syvolor.consumer.rental.trip.model.OrderListItem;
import com.syvolor.consumer.rental.trip.model.OrderSectionHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity implements OrderListView<List<OrderListBean>> {
    private final String tag = getClass().getSimpleName();
    @BindView(R.id.order_recyclerview)
    RecyclerView mRcv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Built in initViews around the items list, which rebuildItems then refills in place.
     */
    private OrderAdapter adapter;
    private OrderListPresenter presenter;
    //分组数据
    private List<OrderListItem> items;
    private List<OrderListBean> pendingOrders = new ArrayList<OrderListBean>(); //代处理的订单
    private List<OrderListBean> finishedOrders = new ArrayList<OrderListBean>(); //已完成的订单
    /**
     * One Intent is reused for every tap, so extras put on it persist across launches; pageType is
     * set to "0" before each detail launch.
     */
    private Intent intent = new Intent();

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_rental_activity_order_list;
    }



    @Override
    protected void initViews() {
        presenter = new OrderListPresenter(this, this);
        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            setTitleString(getString(R.string.my_trip));
        }
        items = new ArrayList<>();

        adapter = new OrderAdapter(items);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        mRcv.setLayoutManager(manager);
        mRcv.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });

    }

    @Override
    protected void getData() {
        presenter.loadOrders();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getData();
    }

    @Override
    public void onOrdersLoaded(List<OrderListBean> listBeans) {
        // An empty result skips the rebuild and leaves the previous rows on screen; the refresh
        // spinner is still stopped and the adapter still notified.
        if (listBeans.size() > 0) {
            rebuildItems(listBeans);
        }
        smartRefreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();

    }

    /**
     * For example, beans with isFinish "1", "0", "1" give five rows: header (0), one pending order
     * (1), header (0), two finished orders (1). Both headers are added even when a section is
     * empty.
     */
    private void rebuildItems(List<OrderListBean> listBeans) {
        items.clear();
        pendingOrders.clear();
        finishedOrders.clear();
        adapter.clearData();
        for (int i = 0; i < listBeans.size(); i++) {
            // getIsFinish must be non-null. Only exactly "1" counts as finished, and any other
            // value goes to pending.
            if (listBeans.get(i).getIsFinish().equals("1")) {
                finishedOrders.add(listBeans.get(i));
            } else {
                pendingOrders.add(listBeans.get(i));
            }
        }

        items.add(new OrderListItem(new OrderSectionHeader("待处理"), 0));
        for (int i = 0; i < pendingOrders.size(); i++) {
            items.add(new OrderListItem(pendingOrders.get(i), 1));
        }
        items.add(new OrderListItem(new OrderSectionHeader("已完成"), 0));
        for (int i = 0; i < finishedOrders.size(); i++) {
            items.add(new OrderListItem(finishedOrders.get(i), 1));
        }
        adapter.setData(items);
        adapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, OrderListBean orderListBean) {

                // Stored before the type check, so every tapped order is saved, even one whose
                // type name matches no branch and opens nothing.
                Hawk.put("com.syvolor.consumer_order", orderListBean);
                if (orderListBean.getOrderTypeName().equals("业务包车")) {
                    // busType 0 or 1 tells the shared detail screen which kind of order it shows;
                    // RetrunOrderActivity reads this key back.
                    Hawk.put("com.syvolor.consumer.cur.busType", 0);
                    intent.putExtra("pageType", "0");
                    startActivity(intent.setClass(OrderListActivity.this, OrderDetailActivity.class));
                } else if (orderListBean.getOrderTypeName().equals("汽车票")) {
                    // Bus-ticket orders use a different detail activity, opened by id, and leave
                    // busType unchanged.
                    com.syvolor.consumer.common.ui.order.OrderDetailActivity.start(OrderListActivity.this, orderListBean.getId());

                } else if (orderListBean.getOrderTypeName().equals("专车")) {
                    Hawk.put("com.syvolor.consumer.cur.busType", 1);
                    intent.putExtra("pageType", "0");
                    startActivity(intent.setClass(OrderListActivity.this, OrderDetailActivity.class));

                }

                Hawk.put("com.syvolor.consumer.bus.status", orderListBean.getBcStatus());

            }
        });
    }

    @Override
    public void onLoadFailed(Exception e) {
        // A failure only shows the message and stops the spinner; the list keeps its previous
        // rows.
        ToastUtils.showLongToast(e.getMessage());
        smartRefreshLayout.finishRefresh();
    }
}
