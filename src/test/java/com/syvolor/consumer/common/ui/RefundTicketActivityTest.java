/*
 * Runs RefundTicketActivity against the stub server with a logged-in user, for operation 1 (cancel
 * an order) and operation 2 (return a paid ticket). refund builds the activity straight from an
 * intent with the operation, orderId and totalCharge extras. The paid-return test instead takes
 * its intent from the order detail screen, so the charge is the one that screen supplied. Each
 * test checks the screen, then reads the order's status back with BusApi.order. The refusal test
 * also checks that the activity stays open.
 */
package com.syvolor.consumer.common.ui;

import static com.syvolor.consumer.common.ui.UiTestSupport.busOrder;
import static com.syvolor.consumer.common.ui.UiTestSupport.login;
import static stubserver.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.ui.order.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.BusApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RefundTicketActivityTest {

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
        // Logs in after the server starts, before any test builds an activity.
        login();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * charge may be null when cancelling, since only a return shows a charge.
     */
    private static RefundTicketActivity refund(int operation, String orderId, String charge) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RefundTicketActivity.class)
                .putExtra("operation", operation).putExtra("orderId", orderId).putExtra("totalCharge", charge);
        return Robolectric.buildActivity(RefundTicketActivity.class, i).setup().get();
    }

    @Test
    public void cancelsAnUnpaidOrder() throws Exception {
        // busOrder creates a new order for end E11 and bus K804 and returns its id, which this
        // test then cancels.
        String id = busOrder("E11", "K804");
        RefundTicketActivity a = refund(1, id, null);
        assertEquals("取消订单", text(a, R.id.toolbar_title));
        assertEquals("您确定取消订单吗", text(a, R.id.tv_operation_message));
        a.findViewById(R.id.btn_continue_operation).performClick();
        waitFor(a::isFinishing);
        // A successful cancel finishes the activity with result code 60001.
        assertEquals(60001, shadowOf(a).getResultCode());
        assertEquals("已取消", BusApi.order(id).get("busStatusName").getAsString());
    }

    @Test
    public void returnsAPaidTicketForItsCharge() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("ORDER_DETAIL_ID", "BS000001");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, start).setup().get();
        // The detail loads asynchronously; the status text 已支付 signals that it has loaded.
        waitFor(() -> "已支付".equals(text(detail, R.id.tv_order_detail_type)));
        detail.findViewById(R.id.btn_order_detail_return).performClick();
        // The refund screen is launched after an asynchronous step, so the test polls with peek,
        // which does not consume the intent, before taking it.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        String charge = intent.getStringExtra("totalCharge");
        RefundTicketActivity a = Robolectric.buildActivity(RefundTicketActivity.class, intent).setup().get();
        assertEquals("退票", text(a, R.id.toolbar_title));
        assertEquals(charge, text(a, R.id.tv_order_price));
        a.findViewById(R.id.btn_continue_operation).performClick();
        waitFor(a::isFinishing);
        JsonObject order = BusApi.order("BS000001");
        assertEquals("已退款", order.get("busStatusName").getAsString());
        // The fee stored on the order equals the charge the refund screen showed.
        assertEquals(charge, order.get("returnFee").getAsString());
        // 10%, 20% or 50% of the 150.0 fare, by the time left before the bus leaves
        assertTrue(charge.equals("15.0") || charge.equals("30.0") || charge.equals("75.0"));
    }

    @Test
    public void refusedOperationsLeaveTheOrderAsItWas() throws Exception {
        // Cancelling a paid order is refused with a toast, and the activity stays open.
        RefundTicketActivity cancelPaid = refund(1, "BS000001", null);
        cancelPaid.findViewById(R.id.btn_continue_operation).performClick();
        waitFor(() -> "订单状态不可取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单状态不可取消", ShadowToast.getTextOfLatestToast());
        assertFalse(cancelPaid.isFinishing());

        // The charge "1.0" differs from the fee the server computes, so the return is rejected and
        // the order remains 已支付.
        RefundTicketActivity staleCharge = refund(2, "BS000001", "1.0");
        staleCharge.findViewById(R.id.btn_continue_operation).performClick();
        waitFor(() -> "退票手续费已变化，请重新查询".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("退票手续费已变化，请重新查询", ShadowToast.getTextOfLatestToast());
        assertEquals("已支付", BusApi.order("BS000001").get("busStatusName").getAsString());
    }
}
