/*
 * Shows a repair order's price, date and licence plate and lets the user pay it with WeChat Pay or
 * Alipay while a 30-minute countdown runs. Pressing pay sends the order id to PayPresenter for the
 * checked method; startAliPay and startWxPay are the PayCallback methods that receive the payment
 * data. Alipay runs on a worker thread and posts its result map to AliPayHandler. The WeChat
 * result arrives as a broadcast that WXReceiverBroadCast turns into a message for WxPayHandler.
 * Both handlers end in handlePayResult, and the receiver registered in initViews is unregistered
 * in onDestroy.
 */
package com.syvolor.consumer.fix.detail;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.apkfuns.logutils.LogUtils;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.WXPayBuilder;
import com.syvolor.consumer.common.bean.pay.AuthResult;
import com.syvolor.consumer.common.bean.pay.PayResult;
import com.syvolor.consumer.common.utils.GsonUtil;
import com.syvolor.consumer.common.utils.StringUtils;
import com.syvolor.consumer.common.utils.TimeUtils;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.rental.main.presenter.PayPresenter;
import com.syvolor.consumer.rental.main.view.PayCallback;
import com.syvolor.consumer.wxapi.WxUtil;

import java.lang.ref.WeakReference;
import java.util.Map;

public class FixPaymentActivity extends BaseActivity implements PayCallback {

    @BindView(R.id.fix_wechatpay)
    RadioButton fixWechatpayRadio;
    @BindView(R.id.fix_alipay)
    RadioButton fixAlipayRadio;
    @BindView(R.id.WEChatPayLineContainer)
    LinearLayout WEChatPayLineContainer;
    @BindView(R.id.AliPayLineContainer)
    LinearLayout AliPayLineContainer;
    @BindView(R.id.fix_pay_time)
    TextView fix_pay_time;

    @BindView(R.id.tvFixPaymentCarNum)
    TextView tvFixPaymentCarNum;
    @BindView(R.id.tvFixPaymentDate)
    TextView tvFixPaymentDate;
    @BindView(R.id.tvFixPaymentPrice)
    TextView tvFixPaymentPrice;

    /**
     * Seconds, not milliseconds: 60 × 30 = 1800, which the countdown shows as thirty minutes.
     */
    private final int paymentTimeoutSeconds = 60 * 30;
    /**
     * Static, so every FixPaymentActivity instance shares this id; initViews overwrites it each
     * time the screen starts.
     */
    private static String orderId = "";
    private Intent resultIntent = new Intent();
    private AliPayHandler aliPayHandler;
    private PayPresenter payPresenter;
    /**
     * Set by startAliPay just before payRunnable starts, because the Runnable takes no parameters
     * and reads it from here.
     */
    private String orderInfo;
    private CountDownTimer countDownTimer;
    private WxPayHandler wxPayHandler;
    /**
     * Read from the launching intent; when true, handlePayResult also sets RESULT_OK.
     */
    private boolean isDetail = false;
    private String createDate = "";
    private String licenseNum = "";
    private String orderPrice = "";
    private WXReceiverBroadCast wxReceiver;


    /**
     * Tapping anywhere on the row clicks its radio button, so the row and the button act as one
     * control.
     */
    @OnClick(R.id.AliPayLineContainer)
    void setAliPayCheck() {
        fixAlipayRadio.performClick();
    }

    @OnClick(R.id.WEChatPayLineContainer)
    void setWeChatPayCheck() {
        fixWechatpayRadio.performClick();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_fix_payment;
    }

    @Override
    protected void initViews() {

        // getStringExtra returns null for a missing extra, so each label is written only when its
        // extra exists and keeps its layout text otherwise.
        orderPrice = getIntent().getStringExtra("fixDetailOrderPrice");
        if (orderPrice != null) tvFixPaymentPrice.setText("¥ " + orderPrice);

        createDate = getIntent().getStringExtra("com.syvolor.consumer.fix.order.createdate");
        licenseNum = getIntent().getStringExtra("com.syvolor.consumer.fix.order.licenseNum");
        if (createDate != null) {
            tvFixPaymentDate.setText(createDate);
        }
        if (licenseNum != null) {
            tvFixPaymentCarNum.setText(licenseNum);
        }


        // toolbar is inherited from the base activity, and the title is set only when this layout
        // provides one.
        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            setTitleString("待支付");
        }
        isDetail = getIntent().getBooleanExtra("com.syvolor.consumer.fix.isDetail", false);
        aliPayHandler = new AliPayHandler(this);
        wxPayHandler = new WxPayHandler(this);
        orderId = getIntent().getStringExtra("fixDetailOrderId");
        payPresenter = new PayPresenter(this, this);
        // WxUtil broadcasts the WeChat pay result; the receiver hands it to wxPayHandler.
        wxReceiver = new WXReceiverBroadCast();
        wxReceiver.activity = this;
        registerReceiver(wxReceiver, new IntentFilter("com.syvolor.consumer.aciton.wx_pay_action"));

        // Clicking the WeChat radio in code makes WeChat Pay the default method before the user
        // chooses.
        fixWechatpayRadio.performClick();
        // The count travels as a string and is parsed back in startCountdown: 1800 becomes "1800"
        // and then 1800 again.
        String countdown = String.valueOf(paymentTimeoutSeconds);
        startCountdown(countdown);
    }

    private void startCountdown(String countdown) {
        int sendDown = Integer.parseInt(countdown);
        // A zero or negative count starts no timer and leaves countDownTimer null, which onDestroy
        // checks for.
        if (sendDown > 0) {
            // Shows the full remaining time straight away, before the timer is started.
            fix_pay_time.setText(getString(R.string.order_pay_lefttime, TimeUtils.secToTime(sendDown)));
            // Ticks once a second for sendDown × 1000 ms. For example, 1800 gives 1,800,000 ms.
            countDownTimer = new CountDownTimer(sendDown * 1000,
                    1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // No text is written once the activity is finishing.
                    if (!isFinishing()) {
                        // Integer division truncates: 1,799,400 ms left shows as 1799 seconds.
                        fix_pay_time
                                .setText(getString(R.string.order_pay_lefttime,
                                        TimeUtils.secToTime(
                                                (int) (millisUntilFinished / 1000))));
                    }
                }

                @Override
                public void onFinish() {
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from reaching a destroyed activity; the receiver is unregistered
        // to match the registration in initViews.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        unregisterReceiver(wxReceiver);
    }

    @OnClick(R.id.pay_fix_order)
    void nextClick() {
        // Only the checked radio button chooses the method. If neither is checked or orderId is
        // empty, no request is sent.
        if (fixAlipayRadio.isChecked()) {
            if (!StringUtils.isEmpty(orderId))
                payPresenter.requestAliPay(orderId);
        } else if (fixWechatpayRadio.isChecked()) {
            if (!StringUtils.isEmpty(orderId))
                payPresenter.requestWxPay(orderId);
        }
    }


    @Override
    public void startAliPay(String orderInfo) {
        this.orderInfo = orderInfo;
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread rather than the
        // main thread.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void startWxPay(String response) {
        // The response is JSON, which is parsed into a WXPayBuilder and handed to WxUtil to start
        // the WeChat payment.
        WXPayBuilder wxPayBuilder = GsonUtil.getInstance().fromJson(response, WXPayBuilder.class);
        WxUtil.getInstance().toWXPayAndSign(FixPaymentActivity.this, wxPayBuilder);
    }

    Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(FixPaymentActivity.this);
            // Blocks until the user completes or leaves Alipay, then returns the outcome as a
            // string map.
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            // what = 1 selects the payment branch of AliPayHandler; 2 selects the authorisation
            // branch.
            msg.what = 1;
            msg.obj = result;
            Log.e("result", "" + result);
            // The handler was created in initViews on the main thread, so the result is handled
            // there, where toasts and finish may run.
            aliPayHandler.sendMessage(msg);
        }
    };

    /**
     * Static and holding only a WeakReference, so a queued message does not keep a destroyed
     * activity in memory.
     */
    private static class AliPayHandler extends Handler {

        WeakReference<FixPaymentActivity> activityRef;

        AliPayHandler(FixPaymentActivity activity) {

            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            FixPaymentActivity activity = activityRef.get();
            if (msg.what == 1) {
                // The result map is wrapped to read its status. Any status other than "9000",
                // including a missing one, counts as failure.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.handlePayResult(true);
                } else {
                    activity.handlePayResult(false);
                }
            } else if (msg.what == 2) {
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
                        authResult.getResultCode(), "200")) {
                    ToastUtils.showShortToast(
                            "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                } else {
                    // 其他状态值则为授权失败
                    ToastUtils.showShortToast(
                            "授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                }
            }
        }
    }

    /**
     * The WeChat error code arrives as msg.what. 0 reports success and -2 reports failure. -1 is
     * only logged, so no toast appears and the screen stays open; any other code is ignored.
     */
    private static class WxPayHandler extends Handler {

        WeakReference<FixPaymentActivity> activityRef;

        WxPayHandler(FixPaymentActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FixPaymentActivity activity = activityRef.get();

            if (msg.what == 0) {
                activity.handlePayResult(true);

            } else if (msg.what == -1) {
                LogUtils.e("错误,可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。");
            } else if (msg.what == -2) {
                activity.handlePayResult(false);

            }
        }
    }

    /**
     * With isDetail true and a successful payment, RESULT_OK is set and then replaced by 60005, so
     * the caller receives 60005. On failure only a toast appears and the user can try again, with
     * RESULT_OK still set if isDetail is true.
     */
    private void handlePayResult(boolean isSuccess) {
        if (isDetail) {
            setResult(Activity.RESULT_OK);

        }
        if (isSuccess) {
            setResult(60005);
            ToastUtils.showLongToast("支付成功");
            finish();

        } else {
            ToastUtils.showLongToast("支付失败");
        }
    }

    /**
     * The activity field must be set before registration, as initViews does, because onReceive
     * uses it to reach wxPayHandler.
     */
    public class WXReceiverBroadCast extends BroadcastReceiver {

        FixPaymentActivity activity;

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without this extra yields 0, which WxPayHandler treats as success.
            int errCode = intent.getIntExtra("com.syvolor.consumer.wxpay", 0);
            Message msg = new Message();
            msg.what = errCode;
            activity.wxPayHandler.sendMessage(msg);
        }
    }
}
