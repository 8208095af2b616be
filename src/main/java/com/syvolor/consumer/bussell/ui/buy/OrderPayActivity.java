/*
 * Shows an unpaid order loaded by its id, counts down the time left to pay, and starts an Alipay
 * or WeChat payment through OrderPayPresenter depending on the checked radio button. The presenter
 * calls back startAlipay or startWechatPay. Alipay runs on a worker thread that posts its result
 * map to AlipayHandler. The WeChat result arrives as a broadcast, which WXReceiverBroadCast turns
 * into a message for WxPayHandler. Both handlers end in finishPayment, which either returns
 * RESULT_OK to a caller that used startForDetail or opens the order detail screen. When the
 * countdown ends, or a cancellation returns 60001, the screen closes with result code 10.
 */
package com.syvolor.consumer.bussell.ui.buy;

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
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.apkfuns.logutils.LogUtils;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.OrderInfoBean;
import com.syvolor.consumer.bussell.ui.buy.view.OrderPayView;
import com.syvolor.consumer.bussell.ui.buy.presenter.OrderPayPresenter;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.HttpResult;
import com.syvolor.consumer.common.bean.WXPayBuilder;
import com.syvolor.consumer.common.bean.pay.AuthResult;
import com.syvolor.consumer.common.bean.pay.PayResult;
import com.syvolor.consumer.common.ui.PriceDetailActivity;
import com.syvolor.consumer.common.ui.RefundTicketActivity;
import com.syvolor.consumer.common.ui.order.OrderDetailActivity;
import com.syvolor.consumer.common.utils.GsonUtil;
import com.syvolor.consumer.common.utils.TimeUtils;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.wxapi.WxUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class OrderPayActivity extends BaseActivity implements OrderPayView {

	@BindView(R.id.tv_order_pay_start_station) TextView startTv;
	@BindView(R.id.tv_order_pay_end_station) TextView endTv;
	@BindView(R.id.tv_order_pay_time) TextView timeTv;
	@BindView(R.id.tv_order_pay_total_price) TextView totalPriceTv;
	@BindView(R.id.scrollview_order_pay1) NestedScrollView mScrollView;
	@BindView(R.id.rl_order_pay_bottom) LinearLayout bottomLayout;
	@BindView(R.id.rl_order_pay_wechat_layout) RelativeLayout wechatLayout;
	@BindView(R.id.rl_order_pay_alipay_layout) RelativeLayout aliPayLayout;
	@BindView(R.id.radio_wehcat_pay) RadioButton wechatRadio;
	@BindView(R.id.radio_alipay_pay) RadioButton aliPayRadio;
	@BindView(R.id.tv_order_pay_left_time) TextView leftTimeTv;
	/**
	 * Set only when the order query returns exactly one record; otherwise it stays null.
	 */
	private OrderInfoBean orderInfo;
	private String orderId;
	/**
	 * Order string from the presenter. startAlipay writes it before starting the worker thread,
	 * and payRunnable reads it there.
	 */
	private String payInfo;
	/**
	 * Created only when the left time is positive, and cancelled in onDestroy.
	 */
	private CountDownTimer countDownTimer;
	/**
	 * True when launched through startForDetail. It decides whether finishPayment returns a result
	 * or opens the detail screen.
	 */
	private boolean detailMode = false;

	private WXReceiverBroadCast wxReceiver;
	private AlipayHandler aliPayHandler;
	private WxPayHandler wxPayHandler;

	private OrderPayPresenter presenter;

	/**
	 * Runs off the main thread because payV2 blocks until the Alipay flow returns. The result map
	 * goes to aliPayHandler as message 1 and is handled on the looper of the thread that created
	 * that handler in initViews.
	 */
	Runnable payRunnable = new Runnable() {

		@Override
		public void run() {
			PayTask alipay = new PayTask(OrderPayActivity.this);
			//调用支付接口，获取支付结果
			Map<String, String> result = alipay.payV2(payInfo, true);
			Log.i("msp", result.toString());

			Message msg = new Message();
			msg.what = 1;
			msg.obj = result;
			aliPayHandler.sendMessage(msg);
		}
	};

	@OnClick(R.id.tv_look_price_detail)
	void onLookPriceDetailClick() {
		Intent intent = new Intent(this, PriceDetailActivity.class);
		intent.putExtra("payStatus", orderInfo.getBusStatusName());
		intent.putExtra("payStatusNum", orderInfo.getStatus());
		// The total carries the trade price only for status 1; any other status sends 0.0.
		// busPrice always carries the trade price, so for status 2 and price 35.0 the extras are
		// allPrice 0.0 and busPrice 35.0.
		if (orderInfo.getStatus() == 1) {
			intent.putExtra("allPrice", orderInfo.getTradePrice());
		} else {
			intent.putExtra("allPrice", 0.0d);
		}
		intent.putExtra("busPrice", orderInfo.getTradePrice());
		startActivity(intent);
	}

	public static void start(Activity activity, String orderId) {
		Intent intent = new Intent(activity, OrderPayActivity.class);
		// The order id travels under the key ORDER_PAY_DATA_TIME; initViews reads it back under
		// the same key.
		intent.putExtra("ORDER_PAY_DATA_TIME", orderId);
		activity.startActivity(intent);
	}

	public static void startForDetail(Activity activity, String orderId) {
		Intent intent = new Intent(activity, OrderPayActivity.class);
		intent.putExtra("ORDER_PAY_DATA_TIME", orderId);
		// Request code 2009 lets the caller receive the RESULT_OK that finishPayment sets in
		// detail mode.
		intent.putExtra("ORDER_PAY_ID_DEATIL", true);
		activity.startActivityForResult(intent, 2009);
	}

	@Override
	protected int attachLayoutRes() {
		return R.layout.bus_sell_activity_order_pay;
	}

	@Override
	protected void initViews() {
		aliPayHandler = new AlipayHandler(this);
		wxPayHandler = new WxPayHandler(this);
		if (toolbar != null) {
			initToolBar(toolbar, true, "");
			setTitleString(getString(R.string.orderPayTitle));
		}
		orderId = getIntent().getStringExtra("ORDER_PAY_DATA_TIME");
		detailMode = getIntent().getBooleanExtra("ORDER_PAY_ID_DEATIL",false);
		// The content and pay bar stay hidden until showOrderInfo has an order to display.
		mScrollView.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);
		// Selects Alipay as the default method by simulating a tap, which also fires the button's
		// click listener.
		aliPayRadio.performClick();
		presenter = new OrderPayPresenter(this, this);
	}

	@Override
	protected void getData() {
		// Queries by the orderId read from the intent in initViews.
		Observable<HttpResult<List<OrderInfoBean>>> observable = ApiClient.getInstance().getOrderInfo(orderId);
		HttpRequestManager.getInstance().execute(observable, new HttpSubscriber(this) {
			@Override
			protected void _onNext(Object t) {
				onOrderListLoaded((List<OrderInfoBean>) t);
			}

			protected void onOrderListLoaded(List<OrderInfoBean> data) {
				// Only a list with exactly one order is shown. An empty list or several orders
				// leave the screen hidden.
				if (data.size() > 0) {
					if (data.size() == 1) {
						orderInfo = data.get(0);
						showOrderInfo();
					}
				}
			}

			// Errors do nothing here, so the content stays hidden.
			@Override
			protected void _onError(String message) {

			}
		}, "List<OrderInfoBean>", bindToLifecycle(), true);
	}

	private void showOrderInfo() {
		if (orderInfo != null) {
			startTv.setText(orderInfo.getSellStationName());
			endTv.setText(orderInfo.getEndStationName());
			timeTv.setText(TimeUtils.stringToDateString(orderInfo.getBusTime()));
			totalPriceTv.setText(getString(R.string.ticket_money, String.valueOf(orderInfo.getTradePrice())));
			mScrollView.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);
			leftTimeTv.setText("剩余时间：");
			// leftTime holds a count of seconds as a string. For "125", the timer runs 125000 ms,
			// ticking every 1000 ms, and each tick shows millisUntilFinished / 1000 seconds
			// through secToTime. Zero or a negative value shows the timeout dialog at once.
			int lefetTime = Integer.parseInt(orderInfo.getLeftTime());
			if (lefetTime > 0) {
				leftTimeTv.setText(getString(R.string.order_pay_lefttime, TimeUtils.secToTime(lefetTime)));
				countDownTimer = new CountDownTimer(lefetTime * 1000, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
						// Skips label updates once the activity is finishing.
						if (!OrderPayActivity.this.isFinishing()) {
							leftTimeTv.setText(getString(R.string.order_pay_lefttime, TimeUtils.secToTime((int) (millisUntilFinished / 1000))));
						}
					}

					@Override
					public void onFinish() {
						showTimeoutDialog();
					}
				};
				countDownTimer.start();
			} else {
				showTimeoutDialog();
			}
		}
	}

	private void showTimeoutDialog() {
		// Showing a dialog on a finishing activity's window is avoided by this check.
		if (!isFinishing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage("订单支付已超时,请重新下单");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Uses result code 10, the same code onActivityResult sets after a
					// cancellation, so the caller sees both cases alike.
					setResult(10);
					finish();
				}
			});
			builder.create().show();
		}
	}

	@OnClick(R.id.rl_order_pay_wechat_layout)
	void setWechatCheck() {
		// Tapping anywhere on the row selects its radio button.
		wechatRadio.performClick();
	}

	@OnClick(R.id.rl_order_pay_alipay_layout)
	void setAliCheck() {
		aliPayRadio.performClick();
	}

	@OnClick(R.id.btn_order_pay_cancel)
	void onPayCancelClick() {
		Intent intent = new Intent(this, RefundTicketActivity.class);
		// Operation 1 is passed to the refund screen. Its outcome returns under request code 10 to
		// onActivityResult.
		intent.putExtra("operation", 1);
		intent.putExtra("orderId", orderId);
		startActivityForResult(intent, 10);
	}

	@OnClick(R.id.btn_order_pay_next)
	void nextClick() {
		// WeChat is tested first. If neither button is checked, only a toast appears and no
		// request is sent.
		if (wechatRadio.isChecked()) {
			presenter.requestWechatPay(orderId);
		} else if (aliPayRadio.isChecked()) {
			presenter.requestAliPay(orderId);
		} else {
			ToastUtils.showShortToast("请选择支付方式");
		}
	}

	@Override
	public void startAlipay(String payInfo) {
		// The field is stored before the thread starts so payRunnable reads this value. Each call
		// starts a new thread.
		this.payInfo = payInfo;
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	@Override
	public void startWechatPay(String payJson) {
		// The server JSON is parsed into a WXPayBuilder, which WxUtil uses to launch the WeChat
		// payment.
		WXPayBuilder wxPayBuilder = GsonUtil.getInstance().fromJson(payJson, WXPayBuilder.class);
		WxUtil.getInstance().toWXPayAndSign(this, wxPayBuilder);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The receiver is registered here and unregistered in onDestroy, so it lives exactly as
		// long as the activity. The action string must match the one used by whoever broadcasts
		// the WeChat result.
		wxReceiver = new WXReceiverBroadCast();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.syvolor.consumer.aciton.wx_pay_action");
		registerReceiver(wxReceiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(wxReceiver);
		if (countDownTimer != null) {
			// Cancelling stops onTick and onFinish from running after the activity is destroyed.
			countDownTimer.cancel();
		}
		countDownTimer = null;
	}

	public class WXReceiverBroadCast extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The result code is forwarded unchanged as msg.what for WxPayHandler to interpret. It
			// is 0 when the extra is absent.
			int code = intent.getIntExtra("com.syvolor.consumer.wxpay", 0);
			Message msg = new Message();
			msg.what = code;
			wxPayHandler.sendMessage(msg);
		}
	}

	private void finishPayment(boolean succcess) {
		// In detail mode, RESULT_OK goes back to the caller of startForDetail. Otherwise the order
		// detail screen opens for the same order id. The toast then reports success or failure.
		if (detailMode) {
			setResult(Activity.RESULT_OK);
			finish();
		} else {
			OrderDetailActivity.start(this,orderId);
			finish();
		}
		if (succcess) {
			Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
			finish();
		}
		finish();
	}

	/**
	 * Static with a WeakReference, so queued messages do not keep a destroyed activity alive. Once
	 * the activity is collected, results are dropped.
	 */
	private static class WxPayHandler extends Handler {
		WeakReference<OrderPayActivity> activityRef;

		WxPayHandler(OrderPayActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			OrderPayActivity activity = activityRef.get();
			// Code 0 ends as success and -2 as failure. Code -1 is only logged and leaves the
			// screen open, and any other code is ignored.
			if (msg.what == 0) {
				if (activity != null) {
					activity.finishPayment(true);
				}
			} else if (msg.what == -1) {
				LogUtils.e("错误,可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。");
			} else if (msg.what == -2) {
				if (activity != null) {
					activity.finishPayment(false);
				}
			}
		}
	}

	/**
	 * Message 1 carries the payment result map from payRunnable. Message 2 expects an
	 * authorization result map.
	 */
	private static class AlipayHandler extends Handler {
		WeakReference<OrderPayActivity> activityRef;

		AlipayHandler(OrderPayActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			OrderPayActivity activity = activityRef.get();

			if (msg.what == 1) {
				@SuppressWarnings("unchecked")
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);
				LogUtils.d(payResult);
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				if (activity == null) {
					return;
				}
				if (TextUtils.equals(resultStatus, "9000")) {
					activity.finishPayment(true);
				} else {
					activity.finishPayment(false);
				}
			} else if (msg.what == 2) {
				@SuppressWarnings("unchecked")
				AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
				String resultStatus = authResult.getResultStatus();

				// 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
				if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
					ToastUtils.showShortToast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
				} else {
					// 其他状态值则为授权失败
					ToastUtils.showShortToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 10, the cancellation flow, is handled. A result of 60001 from
		// RefundTicketActivity closes this screen with result 10 as well.
		switch (requestCode) {
			case 10:
				if (resultCode == 60001) {
					setResult(10);
					finish();
				}
				break;
			default:
				break;
		}
	}
}
