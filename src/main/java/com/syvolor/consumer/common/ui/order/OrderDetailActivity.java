/*
 * Shows one bus-ticket order, picked by the id in the launching intent, and offers pay, cancel,
 * return, rebook and QR-code actions on it. OrderDetailPresenter loads the order and calls back
 * showOrderInfo, which stores it and runs fillOrderInfo; that method then requests seats, which
 * arrive in showSeats. Loading runs on every resume, on pull-to-refresh, when the payment
 * countdown ends, after a successful return and on some activity results. showError, showOrderInfo
 * and showReturnResult all stop the refresh spinner, whichever way a load ends.
 */
package com.syvolor.consumer.common.ui.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.OrderInfoBean;
import com.syvolor.consumer.bussell.bean.SeatInfoBean;
import com.syvolor.consumer.bussell.ui.buy.OrderPayActivity;
import com.syvolor.consumer.bussell.ui.station.BusTicketActivity;
import com.syvolor.consumer.bussell.ui.station.StationUtil;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.ui.ExplainActivity;
import com.syvolor.consumer.common.ui.PriceDetailActivity;
import com.syvolor.consumer.common.ui.RefundTicketActivity;
import com.syvolor.consumer.common.ui.order.adapter.OrderDetailAdapter;
import com.syvolor.consumer.common.ui.order.view.OrderDetailView;
import com.syvolor.consumer.common.ui.order.presenter.OrderDetailPresenter;
import com.syvolor.consumer.common.utils.ConvertUtils;
import com.syvolor.consumer.common.utils.TimeUtils;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity implements OrderDetailView {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_start)
    TextView startTv;
    @BindView(R.id.bus_detail_id_tv)
    TextView busIdTv;
    @BindView(R.id.bus_date_tv)
    TextView busDateTv;
    @BindView(R.id.bus_time_tv)
    TextView busTimeTv;
    @BindView(R.id.bus_gate_tv)
    TextView busGateTv;
    @BindView(R.id.password_layout)
    LinearLayout passwordLayout;
    @BindView(2131493638)
    TextView passwordTv;
    /**
     * Bound to passenger_layout, but fillOrderInfo toggles it together with the pay bar, so it is
     * shown only while payment is pending with time left.
     */
    @BindView(R.id.passenger_layout)
    LinearLayout noPayMesLayout;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.tv_order_bill_name)
    TextView tvOrderBillName;
    @BindView(R.id.tv_order_bill_phone)
    TextView tvOrderBillPhone;
    @BindView(R.id.out_trade_no_tv)
    TextView outTradeNoTv;
    @BindView(R.id.make_time_tv)
    TextView makeTimeTv;
    @BindView(R.id.left_time_tv)
    TextView leftTimeTv;
    @BindView(R.id.on_pay_rl_bottom)
    LinearLayout noPayBottomLayout;
    /**
     * Holds the order-number message that fillOrderInfo writes in the pending-payment case.
     */
    @BindView(R.id.nopay_order_bt)
    TextView onPayOrderIdTv;
    @BindView(R.id.blank_rl_bottom)
    LinearLayout payBottomLayout;
    /**
     * Tapping this layout opens the QR code; fillOrderInfo disables it and then re-enables it only
     * for status 1 or 6.
     */
    @BindView(R.id.order_passenger_info_layout)
    RelativeLayout qCodeLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_order_price)
    TextView orderPriceTv;
    @BindView(R.id.tv_end)
    TextView endTv;
    @BindView(R.id.order_detail_return_ticket_btn)
    Button returnBtn;
    @BindView(R.id.order_detail_change_ticket_btn)
    Button changeBtn;
    @BindView(R.id.ll_header)
    RelativeLayout rootLayout;
    @BindView(R.id.tv_type)
    TextView typeOrderTv;
    /**
     * Set from the intent in initViews, and replaced when a request-code-2017 result carries a new
     * order id.
     */
    private String orderId;
    private OrderDetailPresenter presenter;
    private OrderDetailAdapter adapter;
    /**
     * One list instance shared with the adapter; showSeats refills it in place rather than
     * replacing it.
     */
    private List<SeatInfoBean> seats;

    /**
     * Launches with request code 2009, so the calling activity gets this screen's result under
     * that code.
     */
    public static void start(Activity activity, String orderId) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("ORDER_DETAIL_ID", orderId);
        activity.startActivityForResult(intent, 2009);
    }


    /**
     * Payment countdown. fillOrderInfo cancels any old timer before it makes a new one, so one
     * timer at most drives leftTimeTv. onDestroy cancels it so that no tick runs after the screen
     * is gone.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_sell_activity_order_detail;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }


    /**
     * Sends the price figures to PriceDetailActivity. It reads orderInfo, so it expects an order
     * to have loaded.
     */
    @OnClick(R.id.icon_pay_help)
    void onOrderPriceDetailClick() {
        Intent intent = new Intent(this, PriceDetailActivity.class);
        intent.putExtra("payStatus", orderInfo.getBusStatusName());
        intent.putExtra("payStatusNum", orderInfo.getStatus());
        // The total is reported as zero for status 0 or for a "被改签" order; every other order sends
        // its trade price.
        if (orderInfo.getStatus() == 0 || orderInfo.getBusStatusName().equals("被改签")) {
            intent.putExtra("allPrice", 0.0);
        } else {
            intent.putExtra("allPrice", orderInfo.getTradePrice());
        }
        if (orderInfo.getReturnFee() != null) {
            // An empty fee string would make parseDouble throw, so both null and empty become 0.0.
            if (!orderInfo.getReturnFee().equals(""))
                intent.putExtra("returnFee", Double.parseDouble(orderInfo.getReturnFee()));
            else
                intent.putExtra("returnFee", 0.0);
        } else {
            intent.putExtra("returnFee", 0.0);
        }
        // busPrice always carries the trade price, even when allPrice was forced to zero above.
        intent.putExtra("busPrice", orderInfo.getTradePrice());
        startActivity(intent);
    }

    @OnClick(R.id.icon_rule)
    void onLookExplainClick() {
        Intent intent = new Intent(this, ExplainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initViews() {
        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            setTitleString(getString(R.string.orderDetailTitle));
        }

        orderId = getIntent().getStringExtra("ORDER_DETAIL_ID");

        // Cleared and hidden until fillOrderInfo fills in an order and makes the header visible.
        passwordTv.setText("");
        rootLayout.setVisibility(View.GONE);

        seats = new ArrayList<>();
        adapter = new OrderDetailAdapter(seats);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(adapter);
        mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a 10dp gap above every row except the first, so the rows are spaced without
                // a gap at the top of the list.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = ConvertUtils.dp2px(10.0F);
                }
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads the whole order. The spinner stops in whichever callback the load ends
                // in.
                getData();
            }
        });
        // getData, onResume and the click handlers all use presenter, so it must be set before any
        // of them run.
        presenter = new OrderDetailPresenter(this, this);
    }

    @Override
    protected void getData() {
        presenter.loadOrderDetail(orderId);
    }


    @OnClick(R.id.pay_order_bt)
    void payOrder() {
        OrderPayActivity.startForDetail(this, orderId);
    }

    @OnClick(R.id.cancel_order_bt)
    void cancelOrder() {
        Intent intent = new Intent(this, RefundTicketActivity.class);
        // Operation 1 marks this launch as a cancel. openRefund uses operation 2 and also sends
        // the charge.
        intent.putExtra("operation", 1);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }


    @OnClick(R.id.order_passenger_info_layout)
    void openCode(){
        // The QR payload joins the out trade number and the bill get id with '&'; for example "A1"
        // and "B2" give "A1&B2".
        String code=orderInfo.getOutTradeNo()+"&"+orderInfo.getBillGetId();
        Intent intent =new Intent(this, QCodeActivity.class);
        intent.putExtra("code", code);
        startActivity(intent);
    }


    @OnClick(R.id.order_detail_return_ticket_btn)
    void getReturnOrderCharge() {
        // This only asks for the charge; the refund screen opens later, from openRefund, once a
        // charge is passed back.
        presenter.getReturnCharge(orderId);
    }

    @OnClick(R.id.order_detail_change_ticket_btn)
    void changeTicket() {
        // Starts a rebooking search with the same start and end stations, the bus time turned into
        // a dashed date by formatBusDate, and the current order's id.
        BusTicketActivity.lunchChange(this, StationUtil.parseOrderToStart(orderInfo), StationUtil.parseOrderToEnd(orderInfo),
                formatBusDate(orderInfo.getBusTime()), orderInfo.getId());
    }

    /**
     * Puts dashes after the fourth and sixth characters and drops anything past the eighth; for
     * example "12345678" becomes "1234-56-78". The input must be at least eight characters long.
     */
    public String formatBusDate(String date) {
        return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
    }

    /**
     * Latest order from the presenter. It stays null until the first showOrderInfo, and the click
     * handlers read it.
     */
    private OrderInfoBean orderInfo;

    @Override
    public void showOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
        fillOrderInfo();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void showSeats(List<SeatInfoBean> list) {
        // Clearing and refilling keeps the same list object that the adapter was built with.
        seats.clear();
        seats.addAll(list);
        adapter.setNewData(seats);
    }

    @Override
    public void openRefund(String totalCharge) {
        Intent intent = new Intent(this, RefundTicketActivity.class);
        intent.putExtra("operation", 2);
        intent.putExtra("orderId", orderId);
        intent.putExtra("totalCharge", totalCharge);
        startActivity(intent);
    }

    @Override
    public void showReturnResult(String result) {
        ToastUtils.showShortToast(result);
        // Reloads only when the message equals the success string resource, so the order's new
        // state appears after a return; any other message is only shown.
        if (result.equals(getString(R.string.orderDetailReturnSuccess))) {
            getData();
        }
        mSmartRefreshLayout.finishRefresh();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the order is fetched again after the user comes back from any
        // screen opened here.
        getData();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShortToast(message);
        mSmartRefreshLayout.finishRefresh();
    }


    @SuppressLint("SetTextI18n")
    private void fillOrderInfo() {
        startTv.setText(orderInfo.getSellStationName());//起点站
        busIdTv.setText(getString(R.string.orderDeatilsBusIDtxt, orderInfo.getBusId()));//班次
        endTv.setText(orderInfo.getEndStationName());  //终点站
        busDateTv.setText(orderInfo.getBusDate());//出发日期
        busTimeTv.setText(TimeUtils.stringToDateString(orderInfo.getBusTime()));//出发时间
        busGateTv.setText(orderInfo.getCheckGate());//检票口
        // The password area starts hidden and the QR layout starts disabled. The status switch
        // below turns the QR layout back on for status 1 or 6, and shows the password area only
        // for status 1.
        passwordLayout.setVisibility(View.GONE);//密码
        qCodeLayout.setEnabled(false);
        tvPassword.setText(orderInfo.getBillGetId());
        tvOrderBillName.setText(orderInfo.getGettkMan());//姓名
        tvOrderBillPhone.setText(orderInfo.getGettkPhone());//手机号
        outTradeNoTv.setText(orderInfo.getOutTradeNo());//订单编号
        makeTimeTv.setText(orderInfo.getOperatorTime());//下单时间

        //金额
        switch (orderInfo.getBusStatusName()) {
            case "已退款":
                // For "已退款" the amount shown is the total price minus the return fee, with a null
                // or empty fee counted as zero; for example a total of 50.0 with fee "5" shows
                // ￥45.0.
                String returnFee = orderInfo.getReturnFee();
                Double price = orderInfo.getTotalPrice() - (returnFee == null || returnFee.equals("") ? 0.0 : Double.valueOf(returnFee));
                orderPriceTv.setText("￥" + price);
                break;
            case "改签票":
                orderPriceTv.setText("￥" + String.valueOf(orderInfo.getTradePrice()));
                break;
            // "已作废" and "被改签" show zero through the ticket_money format string; the other cases
            // build the "￥" text themselves.
            case "已作废":
                orderPriceTv.setText(getString(R.string.ticket_money, String.valueOf(0)));
                break;
            case "被改签":
                orderPriceTv.setText(getString(R.string.ticket_money, String.valueOf(0)));
                break;
            default:
                orderPriceTv.setText("￥" + String.valueOf(orderInfo.getTradePrice()));
                break;
        }

        passwordTv.setText(orderInfo.getPassword());//密码
        // The return and rebook buttons stay only when their flags equal 1. The later checks can
        // only hide or disable them further, never bring them back.
        if (orderInfo.getIsReturn() == 1) {
            returnBtn.setEnabled(true);
        } else {
            returnBtn.setEnabled(false);
            returnBtn.setVisibility(View.GONE);
        }
        if (orderInfo.getIsCharge() == 1) {
            changeBtn.setEnabled(true);
        } else {
            changeBtn.setEnabled(false);
            changeBtn.setVisibility(View.GONE);
        }

        // A "改签票" order never shows the rebook or return buttons, whatever its flags say.
        if(orderInfo.getBusStatusName().equals("改签票")){
            changeBtn.setVisibility(View.GONE);
            returnBtn.setVisibility(View.GONE);
        }

        int leftTime = Integer.parseInt(orderInfo.getLeftTime());
        // The pay bar and countdown appear only for status 0 with seconds left. Status 0 with
        // leftTime 0 falls to the last branch and hides all three areas.
        if (orderInfo.getStatus() == 0 && leftTime > 0) {
            noPayMesLayout.setVisibility(View.VISIBLE);
            noPayBottomLayout.setVisibility(View.VISIBLE);
            payBottomLayout.setVisibility(View.GONE);
            onPayOrderIdTv.setText(getString(R.string.orderDeatilsNoPayMes, orderInfo.getOutTradeNo())); //待付款设置订单号
            if (leftTime > 0) {
                //计时
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Counts down leftTime seconds in one-second ticks. onTick turns the remaining
                // milliseconds into whole seconds for secToTime; for example 61500 ms shows 61
                // seconds.
                countDownTimer = new CountDownTimer(leftTime * 1000, 1000) {
                    @Override
                    public void onTick(long l) {
                        if (!isFinishing()) {
                            leftTimeTv.setText(TimeUtils.secToTime((int) (l / 1000)));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // When time runs out, the order is loaded again so the screen shows its
                        // data after the payment window closes, unless the activity is finishing.
                        if (!isFinishing()) {
                            getData();
                        }
                    }
                };
                countDownTimer.start();
            }
        } else if (orderInfo.getStatus() == 1) {
            noPayMesLayout.setVisibility(View.GONE);
            noPayBottomLayout.setVisibility(View.GONE);
            payBottomLayout.setVisibility(View.VISIBLE);
        } else {
            //全部隐藏
            noPayMesLayout.setVisibility(View.GONE);
            noPayBottomLayout.setVisibility(View.GONE);
            payBottomLayout.setVisibility(View.GONE);
        }

        if (orderInfo.getBusStatusName().equals("被改签")) {
            typeOrderTv.setText("被改签");
        } else {
            typeOrderTv.setText(orderInfo.getBusStatusName());
        }
        // Status 1 turns on the QR layout and shows the password. Status 6 turns on the QR layout
        // but disables both buttons. Statuses 0, 2–5, 7 and 9 only disable the buttons, and any
        // other value keeps the state set by the flags.
        switch (orderInfo.getStatus()) {
            case 0:
                returnBtn.setEnabled(false);
                changeBtn.setEnabled(false);
                break;
            case 1:

                qCodeLayout.setEnabled(true);
                passwordLayout.setVisibility(View.VISIBLE);
                break;
            case 2:

                returnBtn.setEnabled(false);
                changeBtn.setEnabled(false);
                break;
            case 3:

                returnBtn.setEnabled(false);
                changeBtn.setEnabled(false);
                break;
            case 4:

                returnBtn.setEnabled(false);
                changeBtn.setEnabled(false);
                break;
            case 5:

                returnBtn.setEnabled(false);
                changeBtn.setEnabled(false);
                break;
            case 6:

                qCodeLayout.setEnabled(true);
                returnBtn.setEnabled(false);
                changeBtn.setEnabled(false);
                break;
            case 7:

                returnBtn.setEnabled(false);
                changeBtn.setEnabled(false);
                break;
            case 9:

                returnBtn.setEnabled(false);
                changeBtn.setEnabled(false);
                break;
        }
        // The header appears only after every field is filled, and seats are requested only once
        // the order itself has loaded.
        rootLayout.setVisibility(View.VISIBLE);
        presenter.loadSeats(orderId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2009 is the code that start uses; a RESULT_OK under it reloads the current order.
        if (requestCode == 2009) {
            if (resultCode == RESULT_OK) {
                getData();
            }
        } else if (requestCode == 2017) {
            // A 2017 result with data names an order whose id replaces orderId before the reload,
            // so the screen switches to that order.
            if (resultCode == RESULT_OK && data != null) {
                orderId = data.getStringExtra("orderId");
                getData();
            }
        }
    }
}
