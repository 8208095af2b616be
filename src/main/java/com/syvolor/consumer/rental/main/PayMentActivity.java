/*
 * Shows an unpaid rental order's route, price and remaining payment time, lets the user pay with
 * WeChat or Alipay, and reacts to the payment outcome. launch passes the order id, state and a
 * detail flag as extras and stores the calling page in a static field. initViews reads these, and
 * getData asks OrderPresenter for the order and its cars; the callbacks fill the labels and start
 * the countdown. Pressing pay asks PayPresenter for a payment order, which comes back through
 * startAlipay or startWechatPay. Both paths end in onPayFinished on the handler thread: Alipay's
 * result comes from a worker thread through ResultHandler, and WeChat's comes as a broadcast
 * passed on to WxPayHandler.
 */
package com.syvolor.consumer.rental.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.apkfuns.logutils.LogUtils;
import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.CarBean;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.RentalOrderInfoBean;
import com.syvolor.consumer.common.bean.WXPayBuilder;
import com.syvolor.consumer.common.bean.pay.AuthResult;
import com.syvolor.consumer.common.bean.pay.PayResult;
import com.syvolor.consumer.common.utils.GsonUtil;
import com.syvolor.consumer.common.utils.TimeUtils;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.rental.main.presenter.PayPresenter;
import com.syvolor.consumer.rental.main.view.PayView;
import com.syvolor.consumer.rental.trip.LookDetailsActivity;
import com.syvolor.consumer.rental.trip.OrderDetailActivity;
import com.syvolor.consumer.rental.trip.OrderListActivity;
import com.syvolor.consumer.rental.trip.presenter.OrderPresenter;
import com.syvolor.consumer.rental.trip.view.OrderLoadView;
import com.syvolor.consumer.wxapi.WxUtil;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the payment view and the order-loading view, so both presenters call back into this
 * one instance.
 */
public class PayMentActivity extends BaseActivity implements PayView, OrderLoadView<List<RentalOrderInfoBean>>{

    @BindView(R.id.wechat_pay)
    RadioButton wechatRadio;
    @BindView(R.id.alipay_pay)
    RadioButton aliPayRadio;
    @BindView(R.id.bank_cnrd_pay)
    RadioButton carPayRadio;
    @BindView(R.id.tv_time)
    TextView startTime_TV;
    @BindView(R.id.start_point)
    TextView startPoint_Tv;
    @BindView(R.id.end_point)
    TextView endPoint_Tv;
    @BindView(R.id.total_price)
    TextView totalPrice_Tv;
    @BindView(R.id.pay_time)
    TextView leftTime_Tv;
    @BindView(R.id.trip_state)
    TextView tripState_Tv;//往返/单程

    /**
     * Pattern "0.00" always prints exactly two decimals, so 12.5 is shown as "12.50" in the total
     * price.
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");

    private WxPayHandler wxHandler;
    private ResultHandler resultHandler;
    private PayPresenter payPresenter;
    private OrderPresenter orderPresenter;
    /**
     * Result code passed to setResult when payment times out, apart from the RESULT_OK that
     * onPayFinished sets in detail mode.
     */
    public static int resultCode = 10;//返回参数

    private String orderId;
    private String payOrderString;
    private CountDownTimer countDownTimer;
    private String orderState;
    /**
     * Static, so the value set by launch is seen by whichever instance is created next;
     * onCarsLoaded compares it with "orderDetail".
     */
    private static String fromPage = "";

    /**
     * Starts this screen for a result with request code 2009, and this path always sets the detail
     * flag to true. from must not be null, because onCarsLoaded calls equals on it.
     */
    public static void launch(Activity activity, String orderId, String state,String from) {
        Intent intent = new Intent(activity, PayMentActivity.class);
        intent.putExtra("com.syvolor.consumer.orderId", orderId);
        intent.putExtra("com.syvolor.consumer.isDeatil", true);
        intent.putExtra("com.syvolor.consumer.state", state);
        fromPage = from;
        activity.startActivityForResult(intent,2009);
    }

    private WXReceiverBroadCast wxReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxReceiver = new WXReceiverBroadCast();
        // Set before the receiver is registered, so a broadcast never finds activity null when it
        // reaches for wxHandler.
        wxReceiver.activity = this;
        registerReceiver(wxReceiver, new IntentFilter("com.syvolor.consumer.aciton.wx_pay_action"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from raising the timeout dialog after the screen is gone. The
        // unregister below pairs with the registration in onCreate.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        unregisterReceiver(wxReceiver);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_rental_activity_payment;
    }

    @OnClick(R.id.Rel_wechat_pay)
    void setWechatCheck() {
        wechatRadio.performClick();
    }

    @OnClick(R.id.Rel_alipay_pay)
    void setAliCheck() {
        aliPayRadio.performClick();
    }

    /**
     * Bound to the radio button itself rather than to a surrounding row, unlike the other two
     * selectors.
     */
    @OnClick(R.id.bank_cnrd_pay)
    void setCardCheck() {
        carPayRadio.performClick();

    }

    @Override
    protected void initViews() {
        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            setTitleString(getString(R.string.no_pay));
        }
        // ResultHandler binds to the looper of the thread that runs initViews, and that is where
        // Alipay results from the worker thread are delivered.
        resultHandler = new ResultHandler(this);
        orderPresenter = new OrderPresenter(this, this);
        wechatRadio.performClick();//默认选择微信支付
        payPresenter = new PayPresenter(this, this);
        orderId = getIntent().getStringExtra("com.syvolor.consumer.orderId");
        orderState = getIntent().getStringExtra("com.syvolor.consumer.state");
        // isDetail decides, in onPayFinished, whether RESULT_OK is returned to the caller.
        isDetail = getIntent().getBooleanExtra("com.syvolor.consumer.isDeatil",false);
        wxHandler = new WxPayHandler(this);
    }

    @Override
    protected void getData() {
        // With no order id nothing loads, so no countdown starts and the labels stay empty.
        if (orderId != null) {
            orderPresenter.loadOrder(orderId);
            orderPresenter.loadCars(orderId);
        }
    }

    @SuppressLint("SetTextI18n")
    private void showOrderInfo(List<RentalOrderInfoBean> list) {
        // Only the first order in the list is used, and it is also saved through Hawk under the
        // pay-state key.
        Hawk.put("com.syvolor.consumer.PayState",list.get(0));
        startPoint_Tv.setText(list.get(0).getStartPointName());
        endPoint_Tv.setText(list.get(0).getEndPointName());
        //订单剩余支付时间
        String leftTime = list.get(0).getLeftTime();
        startCountDown(leftTime);
        totalPrice_Tv.setText("￥" + priceFormat.format(list.get(0).getTradePrice()));
        // getData already asked for the cars once, so onCarsLoaded can run both before and after
        // orderType is set.
        orderPresenter.loadCars(orderId);
    }

    /**
     * 开启倒计时
     *
     * @param leftTime 剩余时间
     */
    private void startCountDown(String leftTime) {
        // leftTime must be a decimal count of seconds, since parseInt throws on anything else. For
        // example, "90" gives a 90000 ms timer that ticks each second, while "0" or a negative
        // value shows the timeout dialog at once.
        int tick = Integer.parseInt(leftTime);
        if (tick > 0) {
            leftTime_Tv.setText(getString(R.string.order_pay_lefttime, TimeUtils.secToTime(tick)));
            countDownTimer = new CountDownTimer(tick * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!isFinishing()) {
                        // millisUntilFinished is cut down to whole seconds, so 89400 ms is shown
                        // as 89.
                        leftTime_Tv.setText(getString(R.string.order_pay_lefttime, TimeUtils.secToTime((int) (millisUntilFinished / 1000))));
                    }
                }

                @Override
                public void onFinish() {
                    showTimeoutDialog();
                }
            }.start();
        } else {
            showTimeoutDialog();
        }
    }

    private void showTimeoutDialog() {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Not cancelable, so the only way out is the button, which returns resultCode and
            // closes the screen.
            builder.setCancelable(false);
            builder.setTitle("提示");
            builder.setMessage("订单支付已超时,请重新下单");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    setResult(resultCode);
                    finish();
                }
            });
            builder.create().show();
        }
    }

    private boolean isDetail = false;

    @OnClick(R.id.details)
    void lookDetails() {
        // jumpIntent is shared with onPayFinished, so this orderId extra stays on it for the later
        // order-list start.
        jumpIntent.putExtra("com.syvolor.consumer.orderId",orderId);
        startActivity(jumpIntent.setClass(this,LookDetailsActivity.class));

    }

    @OnClick(R.id.pay_order)
    void nextClick() {
        // Checked in the order WeChat, Alipay, card; if none is checked, a toast asks the user to
        // pick a method.
        if (wechatRadio.isChecked()) {
            payPresenter.payWithWechat(orderId);
            Log.e("postWxpay",orderId);
        } else if (aliPayRadio.isChecked()) {
            payPresenter.payWithAlipay(orderId);
            Log.e("postAlipay",orderId);
        } else if (carPayRadio.isChecked()) {//添加银联逻辑
            //TODO: 银联逻辑
        } else {
            ToastUtils.showShortToast("请选择支付方式");
        }
    }

    @Override
    public void startAlipay(String payOrder) {
        // Kept in a field because payRunnable reads it on its own thread.
        payOrderString = payOrder;

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        Log.d("payResult", payOrderString);
    }

    @Override
    public void startWechatPay(String payBuilderJson) {
        // The presenter's JSON is parsed into the WeChat request and handed to WxUtil; the outcome
        // comes back later as a broadcast to WXReceiverBroadCast.
        WXPayBuilder payBuilder = GsonUtil.getInstance().fromJson(payBuilderJson, WXPayBuilder.class);
        WxUtil.getInstance().toWXPayAndSign(this, payBuilder);
    }

    /**
     * Message codes for ResultHandler: payRunnable sends SDK_PAY_FLAG, and the handler also has a
     * branch for SDK_AUTH_FLAG messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Holds the activity only through a weak reference, so a message still in the queue does not
     * keep a destroyed screen alive.
     */
    private static class ResultHandler extends Handler {
        WeakReference<PayMentActivity> activityRef;

        ResultHandler(PayMentActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PayMentActivity activity = activityRef.get();
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.onPayFinished(true);
                } else {
                    // Every status other than "9000", including a cancel, goes down the failure
                    // path.
                    activity.onPayFinished(false);
                }
            } else if (msg.what == SDK_AUTH_FLAG) {
                @SuppressWarnings("unchecked")
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    ToastUtils.showShortToast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                } else {
                    // 其他状态值则为授权失败
                    ToastUtils.showShortToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                }
            }
        }
    }

    Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
            // payV2 blocks until the Alipay flow returns, so its result map is sent back through
            // resultHandler rather than touching views from this thread.
            PayTask alipay = new PayTask(PayMentActivity.this);
            Map<String, String> result = alipay.payV2(payOrderString, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            Log.e("result", result + "");

            resultHandler.sendMessage(msg);
        }
    };

    /**
     * Receives the code sent on from the WeChat broadcast: 0 ends as success, -2 as failure, and
     * -1 only logs, leaving the screen open. Any other value is ignored.
     */
    private static class WxPayHandler extends Handler {
        WeakReference<PayMentActivity> activityRef;

        WxPayHandler(PayMentActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayMentActivity activity = activityRef.get();
            if (msg.what == 0) {
                activity.onPayFinished(true);
            } else if (msg.what == -1) {
                LogUtils.e("错误,可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。");

            } else if (msg.what == -2) {
                activity.onPayFinished(false);
            }
        }
    }

    /**
     * One Intent is reused for every screen opened from here, so extras added on one use carry
     * over to the next.
     */
    private Intent jumpIntent = new Intent();

    /**
     * In detail mode this returns RESULT_OK even when payment failed; otherwise state "1" also
     * opens the order detail. After that, success opens the order list and finishes, and failure
     * only finishes, whatever the state.
     */
    private void onPayFinished(boolean paySuccessed) {
        if (isDetail){
            setResult(RESULT_OK);
        }else{
            if (orderState.equals("1")) {
                OrderDetailActivity.start(this,orderId);
            }
        }
        if (paySuccessed) {
            ToastUtils.showLongToast("支付成功");
            if (orderState.equals("2")) {
                startActivity(jumpIntent.setClass(this, OrderListActivity.class));
                finish();
            }else {
                startActivity(jumpIntent.setClass(this, OrderListActivity.class));
                finish();
            }
        } else {
            ToastUtils.showLongToast("支付失败");
            if (orderState.equals("2")) {
                finish();
            }else{
                finish();
            }
        }
        Log.e("state",orderState);
    }


    /**
     * Non-static inner class; its activity field is set in onCreate before registration.
     */
    public class WXReceiverBroadCast extends BroadcastReceiver{
        PayMentActivity activity;

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without this extra yields 0, which WxPayHandler treats as success.
            int flag = intent.getIntExtra("com.syvolor.consumer.wxpay",0);
            Message msg = new Message();
            msg.what = flag;
            activity.wxHandler.sendMessage(msg);
        }
    }

    @Override
    public void onOrderLoaded(List<RentalOrderInfoBean> list) {
        Log.d("订单信息", "_JourneyStyleOnNext: ");
        // An empty list leaves the screen unfilled and orderType null. Type "23" is labelled as a
        // round trip in onCarsLoaded, and any other type becomes "26", shown as one way.
        if (list.size() > 0) {
            showOrderInfo(list);
            if(list.get(0).getOrderType().equals("23")){
                orderType = "23";
            }else{
                orderType = "26";
            }
        }

    }

    private String orderType = null;//用于判断是否单程往返

    @Override
    public void onError(Exception e) {
        ToastUtils.showShortToast(e.getMessage());
    }

    @Override
    public void onLoadFailed(Exception e) {
    }

    @Override
    public void onCarsLoaded(List<CarBean> carBeans) {
        // The date label is read from Hawk storage under the airport-date key.
        String strDate = (String) Hawk.get("com.syvolor.consumer.airport.date");
        // When opened from the order detail page, the stored bus type sets the label first, with 0
        // meaning round trip. A known orderType then overrides it.
        if (fromPage.equals("orderDetail")){
            if ((int)Hawk.get("com.syvolor.consumer.cur.busType") == 0){
                tripState_Tv.setText("往返");
            }else{
                tripState_Tv.setText("单程");
            }
        }
        if (orderType != null){
            if (orderType.equals("23")){
                tripState_Tv.setText("往返");
            }else{
                tripState_Tv.setText("单程");
            }
        }

        startTime_TV.setText(strDate);
    }
}
