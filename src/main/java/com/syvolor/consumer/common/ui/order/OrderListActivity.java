/*
 * Shows the signed-in user's orders in a pull-to-refresh list that can be sorted by departure time
 * or by when the order was made, and filtered by status. Two lists are kept. allOrders holds the
 * last non-empty server result, and orders is the filtered, sorted view of it that the adapter
 * displays. Each load ends in checkReturnTicket, which rebuilds orders from allOrders and re-sorts
 * them by whichever radio is checked. Tapping a row opens OrderDetailActivity for that order.
 */
package com.syvolor.consumer.common.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.OrderInfoBean;
import com.syvolor.consumer.bussell.ui.station.decoration.ItemDecoration;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.HttpResult;
import com.syvolor.consumer.common.bean.LoginBean;
import com.syvolor.consumer.common.ui.order.adapter.OrderAdapter;
import com.syvolor.consumer.common.utils.ConvertUtils;
import com.syvolor.consumer.common.utils.TimeUtils;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 订单列表
 * 订单状态显示
 */
public class OrderListActivity extends BaseActivity {

    @BindView(R.id.rv_order_list)
    RecyclerView mRv;
    @BindView(R.id.smart_layout_order_list)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.radio_start_time_sort)
    RadioButton startTimeRadio;
    @BindView(R.id.radio_order_time_sort)
    RadioButton orderTimeRadio;

    /**
     * This is the same list instance the adapter shows, so item positions map straight into it; it
     * is cleared and refilled in place, never replaced.
     */
    private List<OrderInfoBean> orders;
    /**
     * Unfiltered copy of the latest non-empty load; each filter pass starts again from this list.
     */
    private List<OrderInfoBean> allOrders;
    private OrderAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_sell_activity_order_list;
    }

    @Override
    protected void initViews() {
        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            setTitleString(getString(R.string.orderListTitle));
        }

        orders = new ArrayList<>();
        allOrders = new ArrayList<>();
        adapter = new OrderAdapter(orders);
        mRv.setLayoutManager(new LinearLayoutManager(OrderListActivity.this));
        mRv.addItemDecoration(new ItemDecoration(OrderListActivity.this, LinearLayoutManager.VERTICAL));
        adapter.bindToRecyclerView(mRv);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes orders because the adapter was given that list, so every change
                // to orders must be followed by an adapter update or positions go stale.
                OrderDetailActivity.start(OrderListActivity.this, orders.get(position).getOrderId());
            }
        });

        mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every row except the first gets 10 dp of space above it, so the gap appears only
                // between rows.
                if (parent.getChildAdapterPosition(view) != 0)
                    outRect.top = ConvertUtils.dp2px(10);
            }
        });

        // Pulling down reloads the whole list; finishRefresh is called in both the success and
        // error callbacks, so the spinner stops either way.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });

        // 按出发时间排序
        startTimeRadio.performClick();
    }

    @Override
    protected void getData() {
        // Reads the stored login and sends its token; the full order list is fetched each time.
        LoginBean loginBean = Hawk.get("com.syvolor.consumer.login");
        String token = loginBean.getToken();

        Observable<HttpResult<List<OrderInfoBean>>> observable = ApiClient.getInstance().getOrderList(token);
        HttpRequestManager.getInstance().request(observable, new HttpSubscriber(this) {
            @Override
            protected void _onNext(Object data) {
                handleOrders((List<OrderInfoBean>) data);
            }

            protected void handleOrders(List<OrderInfoBean> data) {
                // An empty response only shows the 无订单 toast and leaves both lists as they were,
                // so the previously loaded orders remain.
                if (data.size() > 0) {
                    orders.clear();
                    allOrders.clear();
                    orders.addAll(data);
                    allOrders.addAll(data);
                    adapter.setNewData(orders);
                } else {
                    ToastUtils.showShortToast("无订单");
                }

                // The status filter is reapplied with the checkbox's current state, which also
                // re-sorts the list; this happens for empty responses too.
                checkReturnTicket(((CompoundButton) findViewById(R.id.checkbox_ticket_)).isChecked());

                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            protected void _onError(String message) {
                LogUtils.e(message);
                mSmartRefreshLayout.finishRefresh();
            }
        }, "List<OrderInfoBean>", bindToLifecycle(), true);
    }


    @OnCheckedChanged(R.id.radio_start_time_sort)
    void checkChangeStartTime(boolean isChecked) {
        // Only the radio that becomes checked does any work; the callback with false for the other
        // radio is ignored.
        if (isChecked) {
            Collections.sort(orders, new Comparator<OrderInfoBean>() {
                @Override
                public int compare(OrderInfoBean o1, OrderInfoBean o2) {
                    return compareByStartTime(o1, o2);
                }

                // Newest departure first: for departures at 08:30 and 14:00 on the same day,
                // Long.compare(start2, start1) puts 14:00 ahead of 08:30.
                public int compareByStartTime(OrderInfoBean o1, OrderInfoBean o2) {
                    // Date and start time are joined with a space and parsed together, so orders
                    // compare on the full departure moment.
                    Date start1 = TimeUtils.string2Date(o1.getBusDate() + " " + o1.getBusStartTime(), "yyyy-MM-dd HH:mm");
                    Date start2 = TimeUtils.string2Date(o2.getBusDate() + " " + o2.getBusStartTime(), "yyyy-MM-dd HH:mm");
                    // 降序
                    return Long.compare(start2.getTime(), start1.getTime());
                }
            });

            // The sort reorders the adapter's own list in place, so a full change notification is
            // enough.
            adapter.notifyDataSetChanged();
        }
    }


    @OnCheckedChanged(R.id.radio_order_time_sort)
    void checkChangeOrderTime(boolean isChecked) {
        if (isChecked) {
            Collections.sort(orders, new Comparator<OrderInfoBean>() {
                @Override
                public int compare(OrderInfoBean o1, OrderInfoBean o2) {
                    return compareByOrderTime(o1, o2);
                }
                public int compareByOrderTime(OrderInfoBean o1, OrderInfoBean o2) {
                    // String.valueOf compares the text form of makeTime whatever its type, and
                    // comparing o2 to o1 puts the greater text first.
                    return String.valueOf(o2.getMakeTime()).compareTo(String.valueOf(o1.getMakeTime())); //降序
                }
            });

            adapter.notifyDataSetChanged();
        }
    }

    @OnCheckedChanged(R.id.checkbox_ticket_)
    void checkReturnTicket(boolean isChecked) {
        // orders is emptied and rebuilt from allOrders on each call, so unchecking the box brings
        // back orders an earlier pass filtered out.
        orders.clear();
        if (isChecked) {
            for (OrderInfoBean info : allOrders) {
                // When checked, only statuses 0, 1, 3 and 4 are kept; any other status is left
                // out.
                if (info.getStatus() == 0 || info.getStatus() == 1 || info.getStatus() == 3 || info.getStatus() == 4) {
                    orders.add(info);
                }
            }
            adapter.setNewData(orders);
        } else {
            orders.addAll(allOrders);
            adapter.setNewData(orders);
        }
        // The rebuilt list is sorted again as the checked radio says.
        if (startTimeRadio.isChecked()) checkChangeStartTime(true);
        else checkChangeOrderTime(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with RESULT_OK triggers a full reload; other results are ignored.
        if(requestCode == 1001 && resultCode == Activity.RESULT_OK){
            getData();
        }
    }
}
