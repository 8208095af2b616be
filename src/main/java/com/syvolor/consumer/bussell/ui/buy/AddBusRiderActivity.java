/*
 * Lets the rider pick which saved passengers go on a bus order. The passenger list is fetched from
 * the server when data is first loaded and again on every resume, so edits made in
 * ChangePassActivity show up on return. Each fetch rebuilds selectedMap, marking rows whose id
 * matches a passenger already held in PassengerHolder, and hands that map to PassengerAdapter.
 * Tapping the toolbar text reads the map back, writes the chosen passengers into PassengerHolder
 * and closes the screen, which is how the selection reaches the order screen. The bus passed in
 * the intent supplies the full fare used when converting held passengers.
 */
package com.syvolor.consumer.bussell.ui.buy;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.BusBean;
import com.syvolor.consumer.bussell.bean.OrderPassengerBean;
import com.syvolor.consumer.bussell.ui.buy.adapter.PassengerAdapter;
import com.syvolor.consumer.bussell.ui.buy.presenter.AddBusRiderPresenter;
import com.syvolor.consumer.bussell.ui.buy.view.BusBuyView;
import com.syvolor.consumer.common.PassengerHolder;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.HttpResult;
import com.syvolor.consumer.common.bean.PassengerBean;
import com.syvolor.consumer.common.bean.StartStationBean;
import com.syvolor.consumer.common.ui.passenger.ChangePassActivity;
import com.syvolor.consumer.common.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 点车购票时选择或添加乘车人
 */
public class AddBusRiderActivity extends BaseActivity implements BusBuyView {

    @BindView(R.id.toolbar_back)
    ImageView ivBack;
    @BindView(R.id.rv_add_passenger)
    RecyclerView rcAddPassenger;
    @BindView(R.id.rl_add_passenger)
    RelativeLayout relativeLayout;

    /**
     * Rebuilt from PassengerHolder on each fetch and used here only to find which ids are already
     * selected.
     */
    private List<OrderPassengerBean> orderPassengers = new ArrayList<>();
    /**
     * Server list in display order; index i here is key i in selectedMap.
     */
    private List<PassengerBean> passengers = new ArrayList<>();
    private BusBean bus;
    private PassengerAdapter adapter;
    /**
     * Null until the first fetch completes, so the toolbar action does nothing before any list is
     * shown.
     */
    private SparseBooleanArray selectedMap;

    @OnClick(R.id.toolbar_back)
    void onBackClick() {
        finish();
    }

    @OnClick(R.id.toolbar_right_text)
    void onToolbarRightClick() {
        if (selectedMap == null) {
            return;
        }
        List<PassengerBean> list = new ArrayList<>();
        // Keys run 0..n-1 as built in showPassengers, so the loop index serves both as the map key
        // and as the index into passengers.
        for (int i = 0; i < selectedMap.size(); i++) {
            if (selectedMap.get(i)) {
                list.add(passengers.get(i));
            }

        }
        // Exactly five is accepted; with six selected the toast shows, PassengerHolder is left
        // unchanged and the screen stays open.
        if (list.size() > 5) {
            ToastUtils.showShortToast("每单限购五张哦！");
        } else {
            // Replaces the whole held selection, so passengers unselected here are dropped from
            // the order.
            PassengerHolder.setPassengers(list);
            finish();
        }

    }

    @OnClick(R.id.rl_add_passenger)
    void onAddPassengerClick() {
        ChangePassActivity.start(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadPassengers();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_bus_rider;
    }

    @Override
    protected void initViews() {
        new AddBusRiderPresenter(this, this).loadPassengers();
    }

    public static void start(Activity activity, StartStationBean info, BusBean busBean) {
        Intent intent = new Intent(activity, AddBusRiderActivity.class);
        intent.putExtra("ORDER_START_INFO", info);
        intent.putExtra("ORDER_BUS_BEAN", busBean);
        activity.startActivity(intent);
    }

    @Override
    protected void getData() {
        StartStationBean info = (StartStationBean) getIntent().getSerializableExtra("ORDER_START_INFO");
        // Read before the fetch result arrives, because toOrderPassenger takes the full fare from
        // it.
        bus = getIntent().getParcelableExtra("ORDER_BUS_BEAN");

        loadPassengers();
    }

    private void loadPassengers() {
        Observable<HttpResult<List<PassengerBean>>> observable = ApiClient.getInstance().getPassengers();
        // The result is bound to this activity's lifecycle and delivered as an untyped object,
        // which _onNext casts back to the passenger list.
        HttpRequestManager.getInstance().request(observable, new HttpSubscriber(AddBusRiderActivity.this) {
            @Override
            protected void _onNext(Object o) {
                onPassengers((List<PassengerBean>) o);
            }

            protected void onPassengers(List<PassengerBean> list) {
                showPassengers(list);
            }
            @Override
            protected void _onError(String message) {

            }
        }, "List<PassengerBean>", bindToLifecycle(), true);
    }

    private void showPassengers(List<PassengerBean> list) {
        passengers.clear();
        passengers.addAll(list);
        orderPassengers.clear();

        //如果来自订单，配置selected数据
        for (PassengerBean b : PassengerHolder.getPassengers()) {
            // Held passengers are converted only so their ids can be matched below; the price
            // fields set on the way are not used on this screen.
            OrderPassengerBean pb = toOrderPassenger(b);
            orderPassengers.add(pb);
        }

        selectedMap = new SparseBooleanArray();
        // Every row starts unselected and turns true when any held passenger has the same id; for
        // example held id A with server list [B, A] gives {0:false, 1:true}.
        for (int i = 0; i < list.size(); i++) {
            selectedMap.put(i, false);
            for (OrderPassengerBean o : orderPassengers) {
                if (o.getId().equals(list.get(i).getId()))
                    selectedMap.put(i, true);//已经选择的乘车人
            }

        }

        // The adapter receives selectedMap itself, so onToolbarRightClick reads whatever selection
        // state the adapter holds at that moment.
        adapter = new PassengerAdapter(list, selectedMap);
        adapter.setNewData(list);
        //点击编辑信息
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions outside the list captured for this fetch.
                if (list.size() > 0 && position < list.size()) {
                    ChangePassActivity.startEdit(AddBusRiderActivity.this, list.get(position));
                }
            }
        });
        //点击切换选中状态
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (list.size() > 0 && position < list.size()) {
                    AddBusRiderActivity.this.adapter.toggleSelected(position);
                }

            }
        });
        rcAddPassenger.setAdapter(adapter);
        rcAddPassenger.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Builds an order row with fixed defaults: full ticket type, no insurance, and the bus's full
     * fare as the price; the id is copied so selection matching by id works.
     */
    private OrderPassengerBean toOrderPassenger(PassengerBean b) {
        OrderPassengerBean bean = new OrderPassengerBean();
        bean.setLinkmanId(b.getLinkmanId());
        bean.setPassengerName(b.getPassengerName());
        bean.setPassengerIDCard(b.getIdCard());
        bean.setPassengerPhone(b.getMobile());
        bean.setId(b.getId());
        bean.setPassengerSex("男");
        bean.setPassengerCardType(getString(R.string.idcard));
        //默认首次添加乘车人为全票
        bean.setTicketType("1");
        bean.setTicketPrice(String.valueOf(bus.getFullPrice()));
        bean.setNeedInsurance("0");
        bean.setInsurancePrice("3");
        bean.setPassengerType(b.getPassengerType());
        return bean;
    }

    @Override
    public void onPassengersSelected(List<PassengerBean> list) {
        // Only sets the result code 10006; the list is not passed back and the screen is not
        // closed here.
        setResult(10006);
    }


    @Override
    public void onOrderCommitted(String orderNo) {

    }

}
