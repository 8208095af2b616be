/*
 * Shows the user's orders in a list fetched from HttpApi.getOrderList and lets the user filter and
 * sort them on the device. The data lives in two lists: fullOrderList holds the last non-empty
 * server result, and orderList is the displayed subset and order that the adapter draws. On each
 * successful load, both lists are replaced and checkReturnTicket then rebuilds orderList from
 * fullOrderList. That rebuild filters by status when the checkbox is checked and re-sorts by
 * whichever radio button is checked. Pull-to-refresh and a result of request 1001 with RESULT_OK
 * both reload through initData.
 */
package com.syvolor.consumer.bussell.ui.order;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.HttpResult;
import com.syvolor.consumer.bussell.common.base.BaseActivity;
import com.syvolor.consumer.bussell.common.utils.http.HttpApi;
import com.syvolor.consumer.bussell.common.utils.http.HttpObserver;
import com.syvolor.consumer.bussell.common.utils.http.RequestManager;
import com.syvolor.consumer.bussell.common.utils.utils.ConvertUtils;
import com.syvolor.consumer.bussell.common.utils.utils.LogUtils;
import com.syvolor.consumer.bussell.common.utils.utils.TimeUtils;
import com.syvolor.consumer.bussell.common.utils.utils.ToastUtils;
import com.syvolor.consumer.bussell.ui.buy.entity.OrderInfoModel;
import com.syvolor.consumer.bussell.ui.order.adapter.OrderAdapter;
import com.syvolor.consumer.bussell.ui.station.decoration.ListDividerDecoration;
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
 */
public class OrderListActivity extends BaseActivity {


    @BindView(R.id.toolbar_order_list)
    Toolbar toolbar;
    @BindView(R.id.smart_layout_order_list)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_order_list)
    RecyclerView mRv;
    @BindView(R.id.radio_start_time_sort)
    RadioButton startTimeRadio;
    @BindView(R.id.radio_order_time_sort)
    RadioButton orderTimeRadio;
    /**
     * Draws orderList, and list positions map one-to-one onto orderList indexes.
     */
    private OrderAdapter adapter;
    /**
     * Displayed list, and the same instance the adapter holds; the sort handlers reorder it in
     * place and checkReturnTicket clears and refills it.
     */
    private List<OrderInfoModel> orderList;
    /**
     * Unfiltered copy of the last non-empty load, the only source checkReturnTicket rebuilds
     * orderList from.
     */
    private List<OrderInfoModel> fullOrderList;

    @Override
    protected int getLayoutId() {
        return R.layout.bus_sell_activity_order_list;
    }

    @Override
    protected void initViews() {
        setupToolbar(toolbar, true,"");
        orderList = new ArrayList<>();
        fullOrderList = new ArrayList<>();


        // The adapter gets the same list instance that later setNewData calls pass in, so in-place
        // changes to orderList followed by notifyDataSetChanged are enough to redraw.
        adapter = new OrderAdapter(orderList);

        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        adapter.bindToRecyclerView(mRv);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes orderList directly, which holds because the adapter's data is
                // the orderList instance itself.
                OrderDetailActivity.start(OrderListActivity.this,orderList.get(position).getOrderId());
            }
        });

        // Adds a 10 dp gap above every row except the first, on top of the divider decoration
        // added above.
        mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = ConvertUtils.dp2px(10.0F);
                }
            }
        });

        // finishRefresh is called in both onSuccess and onError, so the refresh indicator stops
        // whether the reload works or fails.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });

        // Checks the start-time radio, which fires checkChangeStartTime through the bound
        // listener, so start-time order is the default that checkReturnTicket re-applies after
        // each load.
        startTimeRadio.performClick();
    }

    @Override
    protected void initData() {
        Observable<HttpResult<List<OrderInfoModel>>> observable = HttpApi.getInstance().getOrderList("");
        RequestManager.getInstance().request(observable, new HttpObserver<List<OrderInfoModel>>(this) {
            @Override
            protected void onSuccess(List<OrderInfoModel> list) {

                // An empty result keeps the previous lists untouched and only shows a toast; the
                // filter and sort below still run on the old data.
                if(list.size()>0) {
                    orderList.clear();
                    fullOrderList.clear();
                    orderList.addAll(list);
                    fullOrderList.addAll(list);
                    adapter.setNewData(orderList);
                }else{

                    ToastUtils.showShortToast("无订单");
                }
                // The checkbox has no bound field, so its current state is read by id to reapply
                // the filter to the new data.
                checkReturnTicket(((CompoundButton) findViewById(R.id.checkbox_ticket_)).isChecked());

                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            protected void onError(String msg) {
                LogUtils.e(msg);
                mSmartRefreshLayout.finishRefresh();
            }
        }, "List<OrderInfoModel>", bindToLifecycle(), true);
    }

    @OnCheckedChanged(R.id.radio_start_time_sort)
    void checkChangeStartTime(boolean isChecked) {
        if (isChecked) {
            // Sorts orderList in place; only a checked event sorts, since unchecking a radio does
            // nothing.
            Collections.sort(orderList, new Comparator<OrderInfoModel>() {
                @Override
                public int compare(OrderInfoModel o1, OrderInfoModel o2) {
                   return compareByStartTime(o1,o2);

                }
                public int compareByStartTime(OrderInfoModel o1, OrderInfoModel o2) {

                    // Each order's date and start time are joined with a space and parsed with the
                    // pattern yyyy-MM-dd HH:mm, so both getters must yield text in those parts.
                    Date  date1=TimeUtils.string2Date(o1.getBusDate()+" "+o1.getBusStartTime(),"yyyy-MM-dd HH:mm");
                    Date  date2=TimeUtils.string2Date(o2.getBusDate()+" "+o2.getBusStartTime(),"yyyy-MM-dd HH:mm");
                    // latest departure first
                    return Long.compare(date2.getTime(), date1.getTime());
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    @OnCheckedChanged(R.id.radio_order_time_sort)
    void checkChangeOrderTime(boolean isChecked) {
        if (isChecked) {
            Collections.sort(orderList, new Comparator<OrderInfoModel>() {
                @Override
                public int compare(OrderInfoModel o1, OrderInfoModel o2) {
                    return compareByMakeTime(o1,o2);

                }
                public int compareByMakeTime(OrderInfoModel o1, OrderInfoModel o2) {
                  // Compares the text forms of makeTime, with o2 first, so larger text comes
                  // first; for example, "0900" sorts ahead of "0830".
                  return String.valueOf(o2.getMakeTime()).compareTo(String.valueOf(o1.getMakeTime()));
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    @OnCheckedChanged(R.id.checkbox_ticket_)
    void checkReturnTicket(boolean isChecked) {
        // Clearing first means orderList never holds anything that is not in fullOrderList,
        // whatever it held before.
        orderList.clear();
        if (isChecked) {

            for (OrderInfoModel item:fullOrderList){
                // Keeps only orders whose status is 0, 1, 3 or 4; any other status, such as 2, is
                // left out.
                if(item.getStatus()==0 || item.getStatus()==1 || item.getStatus()==3 ||item.getStatus()==4)
                    orderList.add(item);
            }
            adapter.setNewData(orderList);
        } else {
            orderList.addAll(fullOrderList);
            adapter.setNewData(orderList);
        }
        // The rebuilt list is sorted again as the checked radio says.
        if (startTimeRadio.isChecked()) checkChangeStartTime(true);
        else checkChangeOrderTime(true);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with RESULT_OK reloads; any other result leaves the list as it
        // is.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            initData();
        }
    }
}
