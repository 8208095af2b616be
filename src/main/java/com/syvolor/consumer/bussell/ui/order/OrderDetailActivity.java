/*
 * Shows one bus ticket order, fetched by the id passed in the launching intent, and offers pay,
 * cancel, refund, reschedule and QR-code actions on it. initViews reads the id, hides the root
 * layout and sets up the passenger list. initData requests the order, and when exactly one comes
 * back, updateStatusBarBackground fills every field, sets button states from the status and the
 * return/change flags, and starts a countdown for unpaid orders. It then shows the page and calls
 * setupStatusBarWhenIdle, which loads passenger seats into the shared passengers list. Cancelling,
 * refunding, countdown expiry and RESULT_OK results all call initData again to reload.
 */
package com.syvolor.consumer.bussell.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.HttpResult;
import com.syvolor.consumer.bussell.common.base.BaseActivity;
import com.syvolor.consumer.bussell.common.utils.DialogUtils;
import com.syvolor.consumer.bussell.common.utils.http.HttpApi;
import com.syvolor.consumer.bussell.common.utils.http.HttpObserver;
import com.syvolor.consumer.bussell.common.utils.http.RequestManager;
import com.syvolor.consumer.bussell.common.utils.utils.ConvertUtils;
import com.syvolor.consumer.bussell.common.utils.utils.TimeUtils;
import com.syvolor.consumer.bussell.ui.buy.OrderPayActivity;
import com.syvolor.consumer.bussell.ui.buy.entity.OrderInfoModel;
import com.syvolor.consumer.bussell.ui.order.adapter.PassengerSeatAdapter;
import com.syvolor.consumer.bussell.ui.order.entity.PassengerSeatModel;
import com.syvolor.consumer.bussell.ui.station.BusTicketActivity;
import com.syvolor.consumer.bussell.ui.station.StationHelper;
import com.syvolor.consumer.bussell.widget.dialog.QrCodeDialog;
import com.syvolor.consumer.bussell.widget.sweetalert.SweetAlertDialog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {



    @BindView(R.id.toolbar_order_detail)
    Toolbar toolbar;

    /**
     * startTv 顶部起始站点
     */
    @BindView(R.id.tv_order_details_start)
    TextView startTv;

    /**
     * endTv 顶部结束站点
     */
    @BindView(R.id.tv_order_detail_end)
    TextView endTv;

    /**
     * busDateTv 班车日期
     */
    @BindView(R.id.tv_order_detail_bus_date)
    TextView busDateTv;

    /**
     * busTimeTv 班车时间
     */
    @BindView(R.id.tv_order_detail_bus_time)
    TextView busTimeTv;

    /**
     * busGateTv 检票口
     */
    @BindView(R.id.tv_order_detail_bus_gate)
    TextView busGateTv;

    /**
     * busIdTv 班次号
     */
    @BindView(R.id.tv_order_detail_bus_id)
    TextView busIdTv;

    /**
     * onPayOrderIdTv 上方订单 提示未支付
     */
    @BindView(R.id.tv_order_detail_no_order_id)
    TextView onPayOrderIdTv;

    /**
     * leftTimeTv 取消倒计时
     */
    @BindView(R.id.tv_order_detail_no_left_time)
    TextView leftTimeTv;

    /**
     * noPayMesLayout 未支付提示布局
     */
    @BindView(R.id.orderDetailsNoPayMessageLl)
    LinearLayout noPayMesLayout;

    /**
     * outTradeNoTv 订单号
     */
    @BindView(R.id.tv_order_detail_order_nmber)
    TextView outTradeNoTv;

    /**
     * passwordTv 密码
     */
    @BindView(R.id.tv_order_detail_order_password)
    TextView passwordTv;

    /**
     *makeTimeTv 下单时间
     */
    @BindView(R.id.tv_order_detail_make_time)
    TextView makeTimeTv;

    /**
     * orderPriceTv 订单金额
     */
    @BindView(R.id.tv_order_detail_order_price)
    TextView orderPriceTv;

    /**
     * typeOrderTv 订单状态
     */
    @BindView(R.id.tv_order_detail_type)
    TextView typeOrderTv;

    /**
     * noPayBottomLayout 未支付的靠下方布局
     */
    @BindView(R.id.ll_order_detail_no_pay)
    LinearLayout noPayBottomLayout;

    /**
     * payBottomLayout 已支付
     */
    @BindView(R.id.ll_order_detail_pay)
    LinearLayout payBottomLayout;

    /**
     * rootLayout 最底部根布局
     */
    @BindView(R.id.rl_order_detail_root_layout)
    RelativeLayout rootLayout;

    /**
     * mRv RecyclerView
     */
    @BindView(R.id.rv_order_detail_passenegr)
    RecyclerView mRv;





    /**
     * changeBtn 改签
     */
    @BindView(R.id.btn_order_detail_change)
    Button changeBtn;

    /**
     * returnBtn 退票
     */
    @BindView(R.id.btn_order_detail_return)
    Button returnBtn;

    @BindView(R.id.btn_order_detail_ins)
    Button insBtn;


    /**
     * passwordLayout 密码布局
     */
    @BindView(R.id.orderDetailsOrderPasswordLl)
    LinearLayout passwordLayout;

    /**
     * qCodeLayout Q码布局
     */
    @BindView(R.id.rl_order_check_q_code)
    RelativeLayout qCodeLayout;

    /**
     * 订单详情
     */
    private OrderInfoModel orderInfo;


    /**
     * One list instance for the life of the screen: it is handed to the adapter once and then
     * cleared and refilled in place, so the adapter and this field always refer to the same list.
     */
    private List<PassengerSeatModel> passengers;

    private PassengerSeatAdapter passengerAdapter;

    /**
     * 订单id
     */
    private String orderId;

    /**
     * At most one timer is live: any previous one is cancelled before a new one is made, and the
     * timer is cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * Puts the order id under the extra "data", which initViews reads back, and uses request code
     * 2009, so the caller's onActivityResult receives the result under that code.
     */
    public static void start(Activity activity, String orderId) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("data", orderId);
        activity.startActivityForResult(intent, 2009);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bus_sell_activity_order_detail;
    }

    @Override
    protected void initViews() {
        setupToolbar(toolbar, true, "");
        // Every request on this screen uses this id; onActivityResult may replace it with a new
        // one before reloading.
        orderId = getIntent().getStringExtra("data");
        passwordTv.setText("");
        // The page stays hidden until updateStatusBarBackground has filled it, so a half-filled
        // screen is never shown; if the order never loads, it stays hidden.
        rootLayout.setVisibility(View.GONE);

        passengers = new ArrayList<>();

        passengerAdapter = new PassengerSeatAdapter(passengers);

        mRv.setLayoutManager(new LinearLayoutManager(this));

        mRv.setAdapter(passengerAdapter);

        mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a 10dp gap above every row except the first, e.g. rows at positions 1 and 2
                // get the gap and position 0 gets none, so spacing appears only between rows.
                int position = parent.getChildAdapterPosition(view); // item position

                if (position != 0) {
                    outRect.top = ConvertUtils.dp2px(10.0F);
                }

            }
        });

    }

    @Override
    protected void initData() {

        //订单号  密码显示
        Observable<HttpResult<List<OrderInfoModel>>> observable = HttpApi.getInstance().getOrderList(orderId,"","","");
        // Asks for the order list filtered by orderId only, with the other three filters left
        // empty.
        RequestManager.getInstance().request(observable, new HttpObserver<List<OrderInfoModel>>(OrderDetailActivity.this) {

            @Override
            protected void onSuccess(List<OrderInfoModel> list) {
                // The page is filled only when exactly one order comes back; zero or several
                // results leave orderInfo and the page as they were.
                if (list.size() > 0) {
                    if (list.size() == 1) {
                        orderInfo = list.get(0);
                        updateStatusBarBackground();
                    }
                }
            }

            @Override
            protected void onError(String msg) {

            }
        }, "List<OrderInfoModel>", bindToLifecycle(), true);
    }



    private void setupStatusBarWhenIdle() {
        //显示乘车人的座位号
        Observable<HttpResult<List<PassengerSeatModel>>> passObservable = HttpApi.getInstance().getPassengerSeats(orderId);
        RequestManager.getInstance().request(passObservable, new HttpObserver<List<PassengerSeatModel>>(OrderDetailActivity.this, false) {
            @Override
            protected void onSuccess(List<PassengerSeatModel> list) {
                // An empty result keeps the rows already shown; otherwise the shared list is
                // replaced in place and handed back to the adapter to redraw.
                if (list.size() > 0) {
                    passengers.clear();
                    passengers.addAll(list);
                    passengerAdapter.setNewData(passengers);
                }
            }

            @Override
            protected void onError(String msg) {

            }
        }, "List<OrderInfoModel>", bindToLifecycle(), true);
    }

    /**
     * Runs after every successful load of orderInfo: it writes the text fields, then the
     * return/change flags, then the unpaid or paid layout, then the status-specific overrides. The
     * order matters because the status chain can only narrow what the flags enabled. It ends by
     * revealing the page and loading passengers.
     */
    private void updateStatusBarBackground() {

        //起始站
        startTv.setText(orderInfo.getStartStationName());
        //班次
        busIdTv.setText(getString(R.string.orderDeatilsBusIDtxt, orderInfo.getBusId()));
        //结束站
        endTv.setText(orderInfo.getEndStationName());
        //班车日期
        busDateTv.setText(orderInfo.getBusDate());
        //班车时间
        busTimeTv.setText(orderInfo.getBusStartTime());
        //检票口
        busGateTv.setText(orderInfo.getCheckGate());

        //密码
        passwordLayout.setVisibility(View.GONE);
        // QR and password are reset to disabled and hidden on each fill and re-enabled only for
        // status 1 and 3, so a reload after a status change never keeps the old state.
        qCodeLayout.setEnabled(false);
        //订单号
        outTradeNoTv.setText(orderInfo.getOutTradeNo());
        //下单时间
        makeTimeTv.setText(TimeUtils.millis2String(orderInfo.getMakeTime()));
        //订单金额
        orderPriceTv.setText(getString(R.string.ticket_money, String.valueOf(orderInfo.getTicketMoney())));

        passwordTv.setText(orderInfo.getPassword());

        //是否可退票
        if (orderInfo.getReturnStatus()==1) {
            returnBtn.setEnabled(true);
        }else {
            returnBtn.setEnabled(false);
        }
        //是否可改签
        if (orderInfo.getChangeStatus()==1) {
            changeBtn.setEnabled(true);
        }else {
            changeBtn.setEnabled(false);
        }


        //显示剩余时间
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Status 0 shows the unpaid message and the pay/cancel bar; any other status shows the
        // paid bar instead.
        if (orderInfo.getStatus() == 0) {
            noPayMesLayout.setVisibility(View.VISIBLE);
            noPayBottomLayout.setVisibility(View.VISIBLE);
            payBottomLayout.setVisibility(View.GONE);

            onPayOrderIdTv.setText(getString(R.string.orderDeatilsNoPayMes, orderInfo.getOutTradeNo()));
            if (orderInfo.getLeftTime() > 0) {
                // leftTime is in seconds and is converted to milliseconds with one-second ticks,
                // e.g. 90 gives 90000 ms, and the first tick shows secToTime(90) or just under.
                countDownTimer = new CountDownTimer(orderInfo.getLeftTime() * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Skips UI updates once the activity is finishing, because ticks can still
                        // arrive before onDestroy cancels the timer.
                        if (!isFinishing()) {
                            leftTimeTv.setText(TimeUtils.secToTime((int) (millisUntilFinished / 1000)));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // When time runs out, the order is fetched again so the page shows
                        // whatever status the server now reports.
                        if (!isFinishing()) {
                            initData();
                        }
                    }
                };
                countDownTimer.start();
            }
        } else {//支付
            noPayMesLayout.setVisibility(View.GONE);
            noPayBottomLayout.setVisibility(View.GONE);
            payBottomLayout.setVisibility(View.VISIBLE);
        }


        // Each status sets the status text and may disable buttons; status 1 leaves the
        // flag-driven buttons alone and, like status 3, enables the QR code and shows the
        // password.
        if (orderInfo.getStatus() == -1) {
            //所有可点击按钮不可点击
            returnBtn.setEnabled(false);
            changeBtn.setEnabled(false);
            typeOrderTv.setText(getString(R.string.blank_out));
        } else if (orderInfo.getStatus() == 0) {
            typeOrderTv.setText(getString(R.string.paid));
            returnBtn.setEnabled(false);
            changeBtn.setEnabled(false);
        } else if (orderInfo.getStatus() == 1) {
            typeOrderTv.setText(getString(R.string.pay));
            qCodeLayout.setEnabled(true);
            passwordLayout.setVisibility(View.VISIBLE);
        } else if (orderInfo.getStatus() == 2) {
            typeOrderTv.setText(getString(R.string.refunded));
            returnBtn.setEnabled(false);
            changeBtn.setEnabled(false);
        } else if (orderInfo.getStatus() == 3) {
            typeOrderTv.setText(getString(R.string.rescheduled_ticket));
            qCodeLayout.setEnabled(true);

            returnBtn.setEnabled(false);
            changeBtn.setEnabled(false);
            passwordLayout.setVisibility(View.VISIBLE);
        } else if (orderInfo.getStatus() == 4) {
            typeOrderTv.setText(getString(R.string.change_ticket));

            returnBtn.setEnabled(false);
            changeBtn.setEnabled(false);
        }

        // Revealed only after every field and button state above is set.
        rootLayout.setVisibility(View.VISIBLE);

        // Passenger seats are fetched after each order fill, so they follow any change to orderId.
        setupStatusBarWhenIdle();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks and onFinish so they cannot call initData after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }


    /**
     * 确认支付 未支付 进入支付流程
     */
    @OnClick(R.id.tv_order_detail_pay_order)
    void payOrder() {
        OrderPayActivity.startWithOrderId(this, orderId);
    }

    /**
     * 取消订单 未支付
     */
    @OnClick(R.id.tv_order_detail_cancel_order)
    void cancelOrder() {

        // The cancel request is sent only after the user confirms; the dialog is dismissed first,
        // then the request starts.
        DialogUtils.showConfirmDialog(this, "是否需要取消订单", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                cancelOrderRemote();
            }
        });

    }

    private void cancelOrderRemote() {
        Observable<HttpResult<String>> observable = HttpApi.getInstance().cancelOrder(orderId);
        RequestManager.getInstance().requestAction(observable, new HttpObserver(OrderDetailActivity.this) {

            @Override
            protected void onSuccess(Object response) {
                // The String response is not used; afterCancel only reloads the order so the page
                // shows its new status.
                afterCancel((String) response);
            }

            @Override
            protected void onError(String msg) {
            }

            protected void afterCancel(String response) {
                //重新加载页面
                initData();
            }
        }, "cancelOrder", bindToLifecycle(), true);
    }


    /**
     * 出示Q码 已支付 进入Q码展示
     */
    @OnClick(R.id.rl_order_check_q_code)
    void openCode() {
        // The QR payload joins the trade number and password with "&", e.g. "A1" and "9" give
        // "A1&9". orderInfo is set by then because the root layout stays GONE until it loads, and
        // this layout is enabled only for status 1 and 3.
        String data=orderInfo.getOutTradeNo()+"&"+orderInfo.getPassword();
        new QrCodeDialog(OrderDetailActivity.this, data).show();
    }

    /**
     * 退票 弹出确认框 退票手续费
     */
    @OnClick(R.id.btn_order_detail_return)
    void getReturnOrderCharge() {
        // Refunding takes two requests: this one fetches the charge, the confirmation dialog shows
        // it, and returnOrder sends the same charge string back.
        Observable<HttpResult<String>> observable = HttpApi.getInstance().getReturnCharge(orderId);
        RequestManager.getInstance().requestValue(observable, new HttpObserver(OrderDetailActivity.this) {
            @Override
            protected void onSuccess(Object response) {
                showRefundConfirm((String) response);
            }

            @Override
            protected void onError(String msg) {

            }

            protected void showRefundConfirm(String response) {
                // The charge text is passed on unchanged, so the refund request carries exactly
                // the amount the user saw in the dialog.
                final String returnCharge=response;
                DialogUtils.showConfirmDialog(OrderDetailActivity.this, "退票需要收取手续费 " + response + " 元，是否确定退票？", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        returnOrder(returnCharge);
                        sweetAlertDialog.dismiss();
                    }
                });
            }
        }, "getReturnOrderCharge", bindToLifecycle(), true);

    }


    private void returnOrder(String returnCharge) {
        Observable<HttpResult<String>> observable = HttpApi.getInstance().returnOrder(orderId,returnCharge);
        RequestManager.getInstance().requestAction(observable, new HttpObserver(OrderDetailActivity.this) {

            @Override
            protected void onSuccess(Object response) {
                onReturnSuccess((String) response);
            }

            @Override
            protected void onError(String msg) {

            }

            protected void onReturnSuccess(String response) {

            }

            // The reload sits in onComplete, which RxJava calls only when the stream ends without
            // error, so a failed refund does not trigger it.
            @Override
            public void onComplete() {
                super.onComplete();
                initData();
            }
        }, "returnOrder", bindToLifecycle(), true);
    }

    @OnClick(R.id.btn_order_detail_change)
    void changeTicket() {
        // Rescheduling opens the ticket search with the stations StationHelper derives from
        // orderInfo, the same bus date and this order's id.
        BusTicketActivity.start(OrderDetailActivity.this,
                StationHelper.getStartStation(orderInfo),
                StationHelper.getEndStation(orderInfo),
                orderInfo.getBusDate()
                ,orderInfo.getOrderId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2009 with RESULT_OK just reloads. Request 2017 with RESULT_OK and result data
        // first replaces orderId with the returned "orderId" extra, so the page switches to that
        // order.
        if (requestCode == 2009 && resultCode == Activity.RESULT_OK) {
            initData();
        } else if (requestCode == 2017 && resultCode == Activity.RESULT_OK && data != null) {
            orderId = data.getStringExtra("orderId");
            initData();
        }
    }
}
