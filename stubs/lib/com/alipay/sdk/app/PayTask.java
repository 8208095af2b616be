// Stand-in for the Alipay SDK payment (billing, not available here): payV2 never pays; it answers as the cashier does when the user backs out (6001), or 4000 for an empty order.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * No payment can be made here: every order stays unpaid. A test that needs the paid answer ("9000") replaces
 * payV2 with a Robolectric shadow of its own in src/test (with this package in @Config instrumentedPackages).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** The answer map has the keys resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = new HashMap<>();
        if (TextUtils.isEmpty(orderInfo)) {
            answer.put("resultStatus", "4000");
            answer.put("memo", "订单支付失败");
        } else {
            answer.put("resultStatus", "6001");
            answer.put("memo", "用户中途取消");
        }
        answer.put("result", "");
        return answer;
    }
}
