/*
 * Tests the rental payment screen for a shuttle order that setUp creates on the stub server for
 * the logged-in user. The pay helper opens PayMentActivity with the order id, state and detail
 * flag, and waits until the trip type is shown. serverStatus reads the order's status back from
 * the server. One test pays by Alipay and the other by WeChat without the app installed; both
 * expect a failure toast, a finishing screen and an order still at status 1.
 */
package com.syvolor.consumer.rental.main;

import static com.syvolor.consumer.rental.RentalTesting.click;
import static com.syvolor.consumer.rental.RentalTesting.idle;
import static com.syvolor.consumer.rental.RentalTesting.login;
import static com.syvolor.consumer.rental.RentalTesting.root;
import static com.syvolor.consumer.rental.RentalTesting.shuttleOrder;
import static com.syvolor.consumer.rental.RentalTesting.waitFor;
import static com.torvivo.bus.ykt.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.http.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PayMentActivityTest {
    /**
     * Each test gets its own order, created in setUp.
     */
    private String orderId;

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() throws Exception {
        StubServer.startFor(RuntimeEnvironment.getApplication());
        login();
        // The order is made after login because it belongs to the logged-in user.
        orderId = shuttleOrder();
    }

    /** The pay screen as the order form opens it after a shuttle order. */
    private PayMentActivity pay() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayMentActivity.class)
                .putExtra("com.syvolor.consumer.orderId", orderId).putExtra("com.syvolor.consumer.state", "2")
                .putExtra("com.syvolor.consumer.isDeatil", true);
        final PayMentActivity pay = Robolectric.buildActivity(PayMentActivity.class, intent).setup().get();
        // The trip type text marks that the order details have been loaded and shown.
        waitFor(() -> texts(root(pay)).contains("单程"));
        return pay;
    }

    private String serverStatus() {
        // Reads the status of the first entry in the order info list.
        return ApiClient.getInstance().getRentalOrderInfo(orderId).blockingFirst().getData().get(0).getBcStatus();
    }

    @Test
    public void alipayLeavesTheOrderUnpaid() throws Exception {
        final PayMentActivity pay = pay();
        List<String> shown = texts(root(pay));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("杭州萧山国际机场", "萧山区政府", "￥210.00")));
        // The countdown may tick before it is read, so any value from 29:00 to 30:00 passes: 29:59
        // matches, 28:59 does not.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("剩余支付时间：(29:[0-5]\\d|30:00)")));

        click(pay, R.id.Rel_alipay_pay);
        // Tapping the Alipay row must clear the preselected WeChat button.
        assertFalse(((RadioButton) pay.findViewById(R.id.wechat_pay)).isChecked());
        click(pay, R.id.pay_order);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed payment closes the screen, yet the server status stays 1, so the order was
        // not marked paid.
        assertTrue(pay.isFinishing());
        assertEquals("1", serverStatus());
    }

    @Test
    public void wechatNeedsTheAppAndItsAnswerArrives() throws Exception {
        PayMentActivity pay = pay();
        click(pay, R.id.pay_order); // WeChat is chosen at first
        // Robolectric has no WeChat app, so pressing pay ends with the not-installed toast.
        waitFor(() -> "您还未安装微信客户端!".equals(ShadowToast.getTextOfLatestToast()));
        // the WeChat answer comes as a broadcast: cancelled
        pay.sendBroadcast(new Intent("com.syvolor.consumer.aciton.wx_pay_action").putExtra("com.syvolor.consumer.wxpay", -2));
        idle();
        // The broadcast's -2 code gives 支付失败 and finishes the screen, with the server status
        // unchanged.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        assertEquals("1", serverStatus());
    }
}
