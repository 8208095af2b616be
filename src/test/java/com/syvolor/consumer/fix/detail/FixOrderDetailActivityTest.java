/*
 * Tests the repair order detail screen and the payment screen it leads to, under Robolectric
 * against the stub server. The detail helper opens FixOrderDetailActivity with the project id,
 * creation time and plate as extras, and waits until the receivable amount is shown. The pay test
 * follows the started-for-result intent to FixPaymentActivity, switches to Alipay, sees the
 * payment fail, and reopens the detail to find the order still awaiting payment. The other tests
 * check that a finished repair has no pay bar and that WeChat results reach the payment screen as
 * broadcasts.
 */
package com.syvolor.consumer.fix.detail;

import static com.syvolor.consumer.fix.FixTestSupport.login;
import static com.syvolor.consumer.fix.FixTestSupport.texts;
import static stubserver.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.syvolor.consumer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FixOrderDetailActivityTest {

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
        login();
    }

    private static FixOrderDetailActivity detail(String srvProjectId) throws Exception {
        // The creation time and plate are supplied only through these extras, and the payment
        // screen later shows the same two values, so the detail screen must pass them on.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FixOrderDetailActivity.class)
                .putExtra("fixSrvProjectId", srvProjectId)
                .putExtra("com.syvolor.consumer.fix.order.createdate", "2026-12-10 14:00:00")
                .putExtra("com.syvolor.consumer.fix.order.licenseNum", "浙G12345");
        final FixOrderDetailActivity activity = Robolectric.buildActivity(FixOrderDetailActivity.class, start).setup().get();
        // An empty receivable amount means the server answer is not bound yet, so every caller
        // gets a loaded screen.
        waitFor(() -> activity.receivablePay.getText().length() > 0);
        return activity;
    }

    @Test
    public void repairAwaitingPaymentShowsItsCostsAndPlacesThePayOrder() throws Exception {
        final FixOrderDetailActivity activity = detail("R2");
        String shown = texts(activity);
        assertTrue(shown, shown.contains("待付款\n¥ 460元起\n0575-88001234\n维修项目\n刹车检查\n前刹车片磨损到限  2026-12-10 14:00:00"));
        // The figures add up: 120 labour plus 360 material is the 480 total, and 480 + 30
        // auxiliary − 50 discount gives the 460 shown at the top.
        assertTrue(shown, shown.contains("工时费\n刹车片更换工时\n¥120\n工时 × 2\n材料费\n前刹车片\n¥360\n原厂  1套 × ¥360"));
        assertTrue(shown, shown.contains("其他费用\n工料费\n¥480\n辅料费：¥30\n会员优惠：-¥50\n去支付"));

        activity.fix_order_detail_fix_btn_pay.performClick();
        // The pay order is placed on the server before the payment screen starts, so the test
        // waits for a started activity. FP1 comes from the server's answer.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FixPaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("FP1", pay.getStringExtra("fixDetailOrderId"));

        FixPaymentActivity payment = Robolectric.buildActivity(FixPaymentActivity.class, pay).setup().get();
        assertTrue(texts(payment), texts(payment).contains("待支付\n¥ 460\n浙G12345\n2026-12-10 14:00:00\n剩余支付时间："));
        // WeChat is the preselected method.
        assertTrue(payment.fixWechatpayRadio.isChecked());

        payment.AliPayLineContainer.performClick();
        // Idling lets the radio group's change apply before the check.
        ShadowLooper.idleMainLooper();
        assertFalse(payment.fixWechatpayRadio.isChecked());
        // Reset so that the wait below is met only by this payment attempt's toast, not by the
        // earlier order toast.
        ShadowToast.reset();
        payment.findViewById(R.id.pay_fix_order).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(payment.isFinishing());
        // A fresh detail screen reloads from the server, so this shows that the failed payment
        // left the order unpaid.
        assertEquals("待付款", detail("R2").statusName.getText().toString());
    }

    @Test
    public void finishedRepairHasNoPayButton() throws Exception {
        assertEquals(View.GONE, detail("R1").findViewById(R.id.btnpay_container).getVisibility());
    }

    @Test
    public void weChatPayResultArrivesByBroadcast() {
        // Only the order id is given, since the broadcast path reads nothing else from the intent.
        FixPaymentActivity payment = Robolectric.buildActivity(FixPaymentActivity.class,
                new Intent().putExtra("fixDetailOrderId", "FP1")).setup().get();
        // The action string must match the one the screen listens for character for character,
        // spelling included.
        Intent wxResult = new Intent("com.syvolor.consumer.aciton.wx_pay_action");
        // A code of -2 leads to the failure toast, and 0 leads to the success toast.
        payment.sendBroadcast(wxResult.putExtra("com.syvolor.consumer.wxpay", -2));
        ShadowLooper.idleMainLooper();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        payment.sendBroadcast(wxResult.putExtra("com.syvolor.consumer.wxpay", 0));
        ShadowLooper.idleMainLooper();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // On success the screen sets 60005 as its result and finishes.
        assertEquals(60005, shadowOf(payment).getResultCode());
        assertTrue(payment.isFinishing());
    }
}
