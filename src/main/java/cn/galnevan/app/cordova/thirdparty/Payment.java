/*
 * Starts an Alipay or WeChat payment and reports the outcome to a PayStatusListener as success,
 * cancel or failure. Alipay runs synchronously on the calling thread. WeChat sends a request to
 * the WeChat app, and a one-shot receiver waits for the result broadcast. getPaymentSupportList
 * tells a page what it can offer, and doPayment dispatches on the same ALIPAY and WXPAY names.
 */
package cn.galnevan.app.cordova.thirdparty;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.galnevan.app.cordova.thirdparty.payment.PayStatusListener;
import cn.galnevan.utils.SystemUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 第三方支付：支付宝（payinfo 为订单串）、微信（payinfo 为预支付 JSON：appid, partnerid, prepayid, noncestr, timestamp, sign）
 */
public class Payment {

	public static final String ALIPAY = "alipay";
	public static final String WXPAY = "wxpay";

	private static final String WECHAT_PACKAGE = "com.tencent.mm";
	/** 微信支付结果广播（WXEntryActivity 经 WxUtil 发出） */
	private static final String WX_PAY_ACTION = "com.syvolor.consumer.aciton.wx_pay_action";
	private static final String WX_PAY_CODE = "com.syvolor.consumer.wxpay";

	/**
	 * 本机可用的支付方式：支付宝；装有微信时还有微信支付
	 */
	public static List<String> getPaymentSupportList(Activity activity) {
		List<String> list = new ArrayList<>();
		// Alipay is always listed; WeChat is listed only when its package is installed.
		list.add(ALIPAY);
		if (SystemUtil.isAppAvilible(activity, WECHAT_PACKAGE)) {
			list.add(WXPAY);
		}
		return list;
	}

	/**
	 * 支付，阻塞至支付宝返回；微信的结果在支付完成的广播中回调
	 */
	public static void doPayment(Activity activity, String payment, String payinfo, PayStatusListener listener) {
		if (ALIPAY.equals(payment)) {
			alipay(activity, payinfo, listener);
		} else if (WXPAY.equals(payment)) {
			wxpay(activity, payinfo, listener);
		} else {
			// Any other name, including null, fails without calling an SDK.
			listener.onFailure("PAYMENT_UNSUPPORTED", "不支持的支付方式：" + payment);
		}
	}

	private static void alipay(Activity activity, String payinfo, PayStatusListener listener) {
		// The calling thread blocks until Alipay returns, so this belongs off the UI thread.
		Map<String, String> result = new PayTask(activity).payV2(payinfo, true);
		String status = result.get("resultStatus");
		// Status 9000 passes the result string to onSucceed and 6001 maps to onCancel. Anything
		// else, including a missing status, goes to onFailure with the status and memo.
		if ("9000".equals(status)) {
			listener.onSucceed(result.get("result"));
		} else if ("6001".equals(status)) {
			listener.onCancel();
		} else {
			listener.onFailure(status, result.get("memo"));
		}
	}

	private static void wxpay(Activity activity, String payinfo, final PayStatusListener listener) {
		if (!SystemUtil.isAppAvilible(activity, WECHAT_PACKAGE)) {
			listener.onFailure("WX_NOT_INSTALLED", "未安装微信客户端");
			return;
		}
		// payinfo must be JSON with the documented keys; a missing key leaves its request field
		// null.
		JSONObject info = JSON.parseObject(payinfo);
		PayReq request = new PayReq();
		request.appId = info.getString("appid");
		request.partnerId = info.getString("partnerid");
		request.prepayId = info.getString("prepayid");
		request.packageValue = "Sign=WXPay";
		request.nonceStr = info.getString("noncestr");
		request.timeStamp = info.getString("timestamp");
		request.sign = info.getString("sign");

		// The application context is used so the receiver can outlive the activity while WeChat is
		// in front.
		final Context context = activity.getApplicationContext();
		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				// Unregistering on the first broadcast makes the receiver handle exactly one
				// result.
				context.unregisterReceiver(this);
				// A missing extra reads as -1 and is reported as a failure; 0 is success and -2 is
				// cancel.
				int code = intent.getIntExtra(WX_PAY_CODE, -1);
				if (code == 0) {
					listener.onSucceed(String.valueOf(code));
				} else if (code == -2) {
					listener.onCancel();
				} else {
					listener.onFailure(String.valueOf(code), "微信支付失败");
				}
			}
		};
		// The receiver is registered before sendReq so that a result cannot arrive with nothing
		// listening.
		context.registerReceiver(receiver, new IntentFilter(WX_PAY_ACTION));
		IWXAPI api = WXAPIFactory.createWXAPI(activity, request.appId);
		api.registerApp(request.appId);
		// If the request was not sent, no result broadcast will come, so the receiver is removed
		// at once.
		if (!api.sendReq(request)) {
			context.unregisterReceiver(receiver);
			listener.onFailure("WX_PAY_REQ_FAILURE", "微信支付请求失败");
		}
	}
}
