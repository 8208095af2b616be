/*
 * Order entry screen for one bus trip. initViews reads the station and bus from the intent, fills
 * the trip header and builds the passenger list, and each onResume rebuilds orderPassengers from
 * PassengerHolder, the selection shared with AddBusRiderActivity. Every change to the passengers,
 * whether a swipe delete, an adapter data change or a reload, goes through refreshPrices, which
 * redraws the collector radio buttons, picks a default collector and sums the fares. Submitting
 * checks the passengers and collector details, then the presenter commits the order; on success
 * the held selection is cleared and the payment screen opens.
 */
package com.syvolor.consumer.bussell.ui.buy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.BusBean;
import com.syvolor.consumer.bussell.bean.OrderBusBean;
import com.syvolor.consumer.bussell.bean.OrderPassengerBean;
import com.syvolor.consumer.bussell.ui.buy.adapter.OrderAdapter;
import com.syvolor.consumer.bussell.ui.buy.presenter.OrderInputPresenter;
import com.syvolor.consumer.bussell.ui.buy.view.BusBuyView;
import com.syvolor.consumer.bussell.ui.buy.widget.OrderDetailDialog;
import com.syvolor.consumer.bussell.ui.buy.widget.PassengerDialog;
import com.syvolor.consumer.bussell.ui.buy.widget.WaitDialog;
import com.syvolor.consumer.bussell.ui.station.decoration.ItemDecoration;
import com.syvolor.consumer.common.PassengerHolder;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.PassengerBean;
import com.syvolor.consumer.common.bean.StartStationBean;
import com.syvolor.consumer.common.ui.ExplainActivity;
import com.syvolor.consumer.common.ui.SelectedPassengerActivity;
import com.syvolor.consumer.common.utils.RegexUtils;
import com.syvolor.consumer.common.utils.SizeUtils;
import com.syvolor.consumer.common.utils.StringUtils;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 点车购票订单输入界面
 */
public class OrderInputActivity extends BaseActivity implements BusBuyView {


    @BindView(R.id.order_start_station)
    TextView startNameTv;//起点名称
    @BindView(R.id.order_end_station)
    TextView endNameTv;//终点名称
    @BindView(R.id.order_bus_id)
    TextView budIdTv;//班车ID
    @BindView(R.id.order_bus_date)
    TextView busDateTv;//班车发车日期
    @BindView(R.id.order_bus_time)
    TextView busTimeTv;//班车发车时间
    @BindView(R.id.order_gate)
    TextView gateNameTv;//发车检票口
    @BindView(R.id.order_full_price)
    TextView fullPriceTv;//全票单价
    /**
     * Created in initViews; commitOrder sends the order through it.
     */
    private OrderInputPresenter presenter;

    @BindView(R.id.activity_order_commit_people_count)
    TextView passengerNumberTv;//乘客人数
    @BindView(R.id.activity_order_commit_sum_price)
    TextView totalPriceTv; //总票价
    @BindView(R.id.activity_order_commit_max_people)
    TextView seatMaxOrderTv; //最大可购票数  点车每次最多购买多少张。
    @BindView(R.id.activity_order_commit_rv_people)
    SwipeMenuRecyclerView mRv; //添加的乘车人列表
    @BindView(R.id.order_collector_layout)
    LinearLayout collectorLayout; //取票人信息布局

    @BindView(R.id.et_receive_name)
    RadioGroup collectorNameTv;//取票人姓名
    @BindView(R.id.et_receive_phone)
    EditText collectorMobileTv;//取票人电话

    @BindView(R.id.tv_collector)
    TextView tvLinkName;//取票人姓名展示

    /**
     * Shared by the adapter, the detail dialog and the price total; created once in initList and
     * afterwards cleared and refilled in place rather than replaced.
     */
    private List<OrderPassengerBean> orderPassengers;
    private OrderAdapter orderAdapter;
    /**
     * Built once from busBean in initViews and sent unchanged with every commit.
     */
    private OrderBusBean orderBus;
    private PassengerDialog passengerDialog;
    private WaitDialog loadingDialog;
    private StartStationBean startStation;
    private BusBean busBean;
    /**
     * While true, refreshPrices makes the first passenger the collector every time it runs; it
     * turns false when a contact is chosen on the contact screen so that choice is not
     * overwritten, and back to true when a passenger radio is tapped.
     */
    private boolean autoFillCollector = true;

    //取票人姓名
    private String collectorName = "";
    //详情弹出
    @OnClick(R.id.activity_order_detail_content_open)
    void openDetail() {
        // The dialog receives the live orderPassengers list with the prices last set by
        // refreshPrices.
        OrderDetailDialog orderDetailDialog = new OrderDetailDialog(this, busBean, orderPassengers);
        orderDetailDialog.show();
    }

    /**
     * 添加乘车人
     */
    @OnClick(R.id.activity_order_commit_people_find)
    void findLinkman() {
        // The rider screen writes its choice into PassengerHolder, and this screen picks it up in
        // onResume.
        AddBusRiderActivity.start(this, startStation, busBean);
    }

    /**
     * 选择取票人
     */
    @OnClick(R.id.activity_order_commit_add_people)
    void onLookPassengerClick() {

        Intent intent = new Intent(this, SelectedPassengerActivity.class);
        intent.putExtra("order", "bussell");
        // A result with code 60002 is handled in onActivityResult, which fills the collector from
        // the chosen contact.
        startActivityForResult(intent, 60003);
    }

    private SwipeMenuItemClickListener swipeItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            // Only right-side menus are created by swipeMenuCreator, so only that direction is
            // handled.
            switch (menuBridge.getDirection()) {
                case SwipeMenuRecyclerView.RIGHT_DIRECTION: //右侧按钮，删除
                    int adapterPosition = menuBridge.getAdapterPosition();
                    LogUtils.d(adapterPosition);
                    // Removes the row through the adapter and the same index from PassengerHolder;
                    // the two stay in the same order because reloadFromCache builds one from the
                    // other, and without the second removal the passenger would return on the next
                    // resume.
                    orderAdapter.remove(adapterPosition);
                    PassengerHolder.getPassengers().remove(adapterPosition);
                    refreshPrices();
                    break;
            }
        }
    };

    public static void start(Activity activity, StartStationBean info, BusBean busBean) {
        Intent intent = new Intent(activity, OrderInputActivity.class);
        intent.putExtra("ORDER_START_INFO", info);
        intent.putExtra("ORDER_BUS_BEAN", busBean);
        // Started for a result with request code 1080.
        activity.startActivityForResult(intent, 1080);
    }

    //菜单创建者，这里适用于右侧菜单创建。
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
            //设置菜单item的宽度
            int width = getResources().getDimensionPixelSize(R.dimen.dp_72);

            // Each row gets one red delete button, 72dp wide and as tall as the row.
            SwipeMenuItem deleteItem = new SwipeMenuItem(OrderInputActivity.this);
            deleteItem.setBackground(R.color.colorRed)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            // 在Item右侧添加一个菜单。
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_sell_activity_order_input;
    }

    @Override
    protected void initViews() {
        presenter = new OrderInputPresenter(this, this);
        // The toolbar comes from BaseActivity and may be absent, hence the check.
        if (toolbar != null) {
            super.initToolBar(toolbar, true, "");
            setTitleString(getString(R.string.orderInput));
        }

        startStation = (StartStationBean) getIntent().getSerializableExtra("ORDER_START_INFO");
        busBean = getIntent().getParcelableExtra("ORDER_BUS_BEAN");
        // busBean must be read before initList and refreshPrices, which both read its fields and
        // fares.
        orderBus = toOrderBus(busBean);

        loadingDialog = new WaitDialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        initList();
        // Draws the empty state at once: orderPassengers is still empty here, so the collector
        // section is hidden and the total reads 0.
        refreshPrices();
    }

    /**
     * 每次乘车人个数或者票价发生改变时候，都会刷新价格。
     **/
    private void refreshPrices() {
        // The count is shown first, then the radios are rebuilt from scratch, which drops any
        // earlier check; a chosen contact survives only in collectorName and tvLinkName.
        passengerNumberTv.setText(getString(R.string.orderPeople, String.valueOf(orderPassengers.size())));

        //填充select
        fillCollectorRadios(collectorNameTv);

        //如果乘车人是0个 总金额为0，并且隐藏领票人信息。
        if (orderPassengers.size() == 0) {
            collectorLayout.setVisibility(View.GONE);
            totalPriceTv.setText(getString(R.string.ticket_money, "0"));
        } else {
            //默认选中当前集合中第一个
            if (autoFillCollector) {
                ((RadioButton) collectorNameTv.getChildAt(0)).setChecked(true);
                // The group holds at least one radio here because orderPassengers is not empty;
                // the first passenger's phone then replaces whatever the phone field held.
                collectorName = ((RadioButton) collectorNameTv.getChildAt(0)).getText().toString();
                collectorMobileTv.setText(orderPassengers.get(0).getPassengerPhone());
            }


            collectorLayout.setVisibility(View.VISIBLE);
            Double sum = 0.0;

            for (OrderPassengerBean bean : orderPassengers) {
                // Each run resets prices from the bus fares: types 1 and 3 take the full fare,
                // type 2 the half fare, and any other type keeps its stored price. For example
                // with a full fare of 30 and half fare of 15, one type 1 and one type 2 passenger
                // give 45.0.
                switch (bean.getTicketType()) {
                    case "1":
                        bean.setTicketPrice(String.valueOf(busBean.getFullPrice()));
                        break;
                    case "2":
                        bean.setTicketPrice(String.valueOf(busBean.getHalfPrice()));
                        break;
                    case "3":
                        bean.setTicketPrice(String.valueOf(busBean.getFullPrice()));
                        break;
                }

                sum += Double.valueOf(bean.getTicketPrice());
            }

            // The sum goes through String.valueOf, so a whole amount is shown with a decimal, such
            // as 45.0.
            totalPriceTv.setText(getString(R.string.ticket_money, String.valueOf(sum)));
        }
    }

    //乘车人名称列表
    public List<String> getPassengerNames() {
        List<String> passengerNames = new ArrayList<>();
        for (OrderPassengerBean orderPassenger : orderPassengers) {
            // At most five names are returned and each further passenger shows a toast instead;
            // seven passengers give five names and two toasts, so at most five radios appear.
            if (passengerNames.size()<5) {
                passengerNames.add(orderPassenger.getPassengerName());
            }else {
                Toast.makeText(this,"人数超出",Toast.LENGTH_SHORT).show();
            }

        }

        return passengerNames;
    }

    //选择填充单选按钮,来决定领票人取票
    public void fillCollectorRadios(RadioGroup container) {
        collectorNameTv.removeAllViews();
        collectorNameTv.clearCheck();
        int id = 0;
        for (String collector : getPassengerNames()) {
            RadioButton collectorButton = new RadioButton(this);
            styleCollectorButton(collectorButton, collector, id);
            container.addView(collectorButton);
            //设置右边距 上下0
            LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) collectorButton.getLayoutParams();
            // The params were set as LinearLayout params in styleCollectorButton, so the cast
            // holds; only a 10dp right margin is added. Radio ids run 0..n-1 in list order.
            layout.setMargins(0, 0, SizeUtils.dp2px(10), 0);
            collectorButton.setLayoutParams(layout);
            id++;
        }
    }

    //setting单选按钮
    @SuppressLint("ResourceType")
    private void styleCollectorButton(RadioButton radioButton, String text, int i) {
        if (radioButton != null) {
            radioButton.setBackgroundResource(R.drawable.selector_radio_group);
            radioButton.setTextColor(getResources().getColorStateList(R.drawable.color_radio_button));
            // A transparent drawable hides the radio circle so only the background selector shows
            // the checked state.
            radioButton.setButtonDrawable(new ColorDrawable(0));

            radioButton.setId(i);
            radioButton.setText(text);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //手动选择默认取票人
                    for (OrderPassengerBean orderPassenger : orderPassengers) {
                        // Matches by name; if two passengers share a name, the last match supplies
                        // the phone.
                        if(orderPassenger.getPassengerName().equals(radioButton.getText().toString())){
                            tvLinkName.setVisibility(View.GONE);
                            autoFillCollector = true;
                            collectorName = orderPassenger.getPassengerName();
                            collectorMobileTv.setText(orderPassenger.getPassengerPhone());
                        }
                    }
                }
            });
            // Each radio gets a fixed 50x25dp size before it is added to the group.
            radioButton.setLayoutParams(new LinearLayout.LayoutParams(SizeUtils.dp2px(50), SizeUtils.dp2px(25)));
        }
    }

    //初始化乘车人列表
    private void initList() {
        //设置购票信息内容
        startNameTv.setText(busBean.getSellStationName());
        endNameTv.setText(busBean.getStationName());
        budIdTv.setText(getString(R.string.orderInputBusId, busBean.getBusId()));
        busDateTv.setText(busBean.getBusDate());
        busTimeTv.setText(busBean.getBusStartTime());
        gateNameTv.setText(busBean.getCheckGateName());
        fullPriceTv.setText(getString(R.string.ticket_money, String.valueOf(busBean.getFullPrice())));
        // Shows the bus's saleable seat count next to the fixed per-order limit of five, the same
        // limit enforced on the rider screen.
        seatMaxOrderTv.setText(getString(R.string.orderSeatMaxHintMeg, String.valueOf(busBean.getSaleSeatQuantity()),String.valueOf(5)));


        orderPassengers = new ArrayList<>();
        // The adapter gets the same list object that reloadFromCache and reloadPassengers later
        // refill.
        orderAdapter = new OrderAdapter(orderPassengers, startStation);
        mRv.setSwipeMenuCreator(swipeMenuCreator);
        mRv.setSwipeMenuItemClickListener(swipeItemClickListener);
        mRv.addItemDecoration(new ItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(orderAdapter);

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The delete icon only opens the swipe menu, so removal always goes through
                // swipeItemClickListener.
                if (view.getId() == R.id.img_item_order_passenger_delete && orderPassengers.size() > 0 && position < orderPassengers.size()) {
                    mRv.smoothOpenRightMenu(position);
                }

            }
        });
        //数据变化时刷新价格
        orderAdapter.setOnDataChangeListener(new OrderAdapter.OnDataChangeListener() {
            // The adapter reports edits such as a changed ticket type, and the total is recomputed
            // from them.
            @Override
            public void onDataChanged(int position) {
                refreshPrices();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initViews, so the list and adapter exist; any passengers held only on this
        // screen are replaced with PassengerHolder's contents.
        reloadFromCache();
    }

    //更新乘车人
    private void reloadFromCache() {
        orderPassengers.clear();
        for (PassengerBean bean : PassengerHolder.getPassengers()) {
            // Converted rows get the default type and full fare, so ticket types chosen earlier
            // are reset on each resume.
            OrderPassengerBean order = toOrderPassenger(bean);
            orderPassengers.add(order);
        }
        orderAdapter.setNewData(orderPassengers);
        refreshPrices();
    }

    //重新显示乘车人,选择好乘车人，显示弹出框，
    @Override
    public void onPassengersSelected(List<PassengerBean> list) {
        // The dialog is built once with the first list; later calls reuse it and pass the new list
        // through setPassengers after show.
        if (passengerDialog == null) {
            passengerDialog = new PassengerDialog(this, list, orderPassengers,
                    new PassengerDialog.OnPassengersSelectedListener() {
                        @Override
                        public void onSelected(List<PassengerBean> passengers) {
                            reloadPassengers(passengers);
                        }
                    });
        }

        passengerDialog.show();
        passengerDialog.setPassengers(list);
    }
    //排除之前的list,处理重新的乘车人
    private void reloadPassengers(List<PassengerBean> passengers) {
        // Rebuilds from the dialog's choice without writing it to PassengerHolder, so the next
        // onResume restores the held list.
        orderPassengers.clear();
        for (PassengerBean b : passengers) {
            OrderPassengerBean pb = toOrderPassenger(b);
            orderPassengers.add(pb);
        }

        orderAdapter.setNewData(orderPassengers);
        refreshPrices();
    }


    @OnClick(R.id.order_commit)
    void commitOrder() {
        if (validateOrder()) {
            // The collector name comes from collectorName rather than from the radios, and the
            // phone from the edit text.
            presenter.commitOrder(orderBus, collectorName, collectorMobileTv.getText().toString(), orderPassengers);
        }
    }

    /**
     * 订单提交成功
     */
    @Override
    public void onOrderCommitted(String orderNo) {
        //提交后 清空乘车人
        PassengerHolder.clear();
        //跳转支付页面
        OrderPayActivity.start(this, orderNo);
        // PassengerHolder was cleared just before, so the next order starts with no passengers
        // held.
        finish();
    }

    //非空验证
    private boolean validateOrder() {
        //必须至少添加一个乘车人
        if (orderPassengers.size() <= 0) {
            ToastUtils.showShortToast("请添加乘客");
            // Past this point at least one passenger exists, so the group holds a first radio; its
            // text is checked along with the phone field, which must then also pass the simple
            // mobile format check.
            return false;
        }

        //取票人姓名和电话必须填入
        if (StringUtils.isEmpty(((TextView) collectorNameTv.getChildAt(0)).getText().toString())
                || StringUtils.isEmpty(collectorMobileTv.getText().toString())) {
            ToastUtils.showShortToast("请输入取票人信息");
            return false;
        } else if (!RegexUtils.isMobileSimple(collectorMobileTv.getText().toString())) {
            ToastUtils.showShortToast("请输入正确的取票手机号");
            return false;
        }


        return true;
    }

    //打开说明页面
    @OnClick(2131493656)
    void openWebDialog() {
        startActivity(new Intent(this, ExplainActivity.class));
    }

    @Override
    protected void getData() {

    }

    /**
     * 格式转换
     */
    private OrderBusBean toOrderBus(BusBean b) {
        OrderBusBean bean = new OrderBusBean();
        bean.setStartStationName(b.getSellStationName());
        bean.setStartStationId(b.getSellStationId());
        bean.setEndStationName(b.getStationName());
        bean.setEndStationId(b.getStationId());
        bean.setBusId(b.getBusId());
        bean.setBusDate(b.getBusDate());
        bean.setHalfTicketPrice(b.getHalfPrice());
        bean.setFullTicketPrice(b.getFullPrice());
        bean.setBusKind(b.getBusKind());
        bean.setRouteName(b.getRouteName());
        bean.setBusStartTime(b.getBusStartTime());
        bean.setVehicleTypeName(b.getVehicleTypeName());
        bean.setCheckGate(b.getCheckGateName());
        // Buy type is fixed to "2" for orders built on this screen.
        bean.setBuyType("2");
        return bean;
    }

    /**
     * Builds an order row with full ticket type, no insurance and the bus's full fare;
     * refreshPrices later resets the price from the ticket type.
     */
    private OrderPassengerBean toOrderPassenger(PassengerBean b) {
        OrderPassengerBean bean = new OrderPassengerBean();
        bean.setLinkmanId(b.getLinkmanId());
        bean.setPassengerName(b.getPassengerName());
        bean.setPassengerIDCard(b.getIdCard());
        bean.setPassengerPhone(b.getMobile());
        bean.setPassengerSex("男");
        bean.setPassengerCardType(getString(R.string.idcard));
        //默认首次添加乘车人为全票
        bean.setTicketType("1");
        bean.setTicketPrice(String.valueOf(busBean.getFullPrice()));
        bean.setNeedInsurance("0");
        bean.setInsurancePrice("3");
        bean.setPassengerType(b.getPassengerType());
        return bean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10005) {
            // Reloads from PassengerHolder when request 10005 returns result 1006.
            if (resultCode == 1006) {
                reloadFromCache();
            }
        }else if(requestCode == 60003){
            if(resultCode == 60002){
                // Shows the contact name, stops refreshPrices from replacing it, and unchecks
                // every radio, since the chosen collector is not one of the listed passengers.
                tvLinkName.setVisibility(View.VISIBLE);
                autoFillCollector = false;
                collectorName = data.getStringExtra("com.syvolor.consumer.contacts_name");
                tvLinkName.setText(data.getStringExtra("com.syvolor.consumer.contacts_name"));
                collectorMobileTv.setText(data.getStringExtra("com.syvolor.consumer.contacts_phone"));
                collectorNameTv.clearCheck();

            }
        }
    }
}
