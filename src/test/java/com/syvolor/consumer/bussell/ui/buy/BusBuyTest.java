/*
 * Walks the bus-ticket purchase through its screens against StubServer, with the seed user logged
 * in. The path runs from OrderInputActivity through AddBusRiderActivity to OrderPayActivity, then
 * to OrderDetailActivity or RefundTicketActivity. A plain host activity launches each screen
 * through its static start method, and the recorded Intent is then built into the real screen.
 * Because PassengerHolder keeps the chosen passengers between screens, it is cleared before every
 * test. BusApi is used to read the server's stored orders and to change them, as with the pay
 * deadline.
 */
package com.syvolor.consumer.bussell.ui.buy;

import static com.syvolor.consumer.bussell.BusTests.bus;
import static com.syvolor.consumer.bussell.BusTests.click;
import static com.syvolor.consumer.bussell.BusTests.day;
import static com.syvolor.consumer.bussell.BusTests.login;
import static com.syvolor.consumer.bussell.BusTests.rows;
import static com.syvolor.consumer.bussell.BusTests.start;
import static com.syvolor.consumer.bussell.BusTests.tap;
import static stubserver.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.PassengerHolder;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.ui.RefundTicketActivity;
import com.syvolor.consumer.common.ui.order.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import stubserver.BusApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BusBuyTest {

    /**
     * A bare Activity whose shadow records what the static start methods launch.
     */
    private Activity host;

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    /**
     * The order matters here. login fetches its data from the server just started, and
     * PassengerHolder must be empty so earlier picks don't leak into this test.
     */
    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
        PassengerHolder.clear();
        login();
        host = Robolectric.setupActivity(Activity.class);
    }

    /**
     * Reads the current text of the TextView with that id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Uses start station S01 and the named bus two days ahead. The controller is returned so a
     * test can pause and resume the screen.
     */
    private ActivityController<OrderInputActivity> orderInput(String busId) {
        OrderInputActivity.start(host, start("S01"), bus(busId, day(2)));
        return Robolectric.buildActivity(OrderInputActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    /** Picks the first count saved passengers in AddBusRiderActivity and confirms. */
    private static AddBusRiderActivity pickPassengers(OrderInputActivity input, int count) throws Exception {
        // The add button records the start of the rider screen, which is then built from that
        // Intent.
        click(input.findViewById(R.id.btn_order_in_add));
        AddBusRiderActivity riders = Robolectric.buildActivity(AddBusRiderActivity.class, shadowOf(input).getNextStartedActivity()).setup().get();
        RecyclerView list = riders.findViewById(R.id.rv_add_passenger);
        // Waits until at least count rows exist. If fewer are saved, waitFor's limit decides the
        // outcome.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        // the screen loads the list twice (getData and onResume): let the second answer in too
        Thread.sleep(200);
        // Runs the looper once more after the pause, so the second list answer is applied before
        // rows are tapped.
        waitFor(() -> true);
        // Rows are tapped by position from the top, and the toolbar's right text then confirms the
        // choice.
        for (int i = 0; i < count; i++) tap(list, i, 0);
        click(riders.findViewById(R.id.toolbar_right_text));
        return riders;
    }

    /**
     * Creates an order for one passenger on K804 two days ahead, through ApiClient rather than the
     * screens, and returns the server's order id.
     */
    private static String unpaidOrder() {
        Map<String, Object> bus = new HashMap<>();
        bus.put("startStationId", "S01");
        bus.put("endStationId", "E11");
        bus.put("busId", "K804");
        bus.put("busDate", day(2));
        Map<String, Object> p = new HashMap<>();
        p.put("passengerName", "王芳");
        p.put("passengerIDCard", "110105198507152029");
        p.put("ticketType", "1");
        Map<String, Object> order = new HashMap<>();
        order.put("bus", bus);
        order.put("gettkMan", "王芳");
        order.put("gettkPhone", "13700137003");
        order.put("passengers", Collections.singletonList(p));
        return ApiClient.getInstance().createBusOrder(order).blockingFirst().getData().getOrderId();
    }

    @Test
    public void fillInTheOrderAndCommitIt() throws Exception {
        ActivityController<OrderInputActivity> controller = orderInput("K804");
        OrderInputActivity activity = controller.get();
        assertEquals("K804次", text(activity, R.id.tv_order_in_bus_id));
        // Expects the K804 seat line "余票36张，每单限购5张" on the input screen.
        assertEquals("余票36张，每单限购5张", text(activity, R.id.tv_order_in_seat_max));

        // pause then resume runs onResume, which is when the input screen is expected to show the
        // picked passengers.
        assertTrue(pickPassengers(activity, 2).isFinishing());
        controller.pause().resume();
        RecyclerView passengers = activity.findViewById(R.id.rv_order_in);
        assertEquals(2, rows(passengers).size());
        // Two full tickets cost ¥300.0, that is 150 each. The collector mobile is prefilled with
        // the logged-in phone.
        assertEquals("¥300.0", text(activity, R.id.tv_total_price));
        assertEquals("13800138001", text(activity, R.id.edt_order_in_collector_mobile));

        // Making the second row half price gives 150 + 75 = ¥225.0. The detail dialog shows one
        // half ticket at ¥75.0 and hides the child row.
        tap(passengers, 1, R.id.rb_item_order_half);
        assertEquals("¥225.0", text(activity, R.id.tv_total_price));
        click(activity.findViewById(R.id.tv_order_in_price_detail));
        android.app.Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("x1", ((TextView) detail.findViewById(R.id.tv_dialog_half_number)).getText().toString());
        assertEquals("¥75.0", ((TextView) detail.findViewById(R.id.tv_dialog_half_price)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_dialog_child_layout).getVisibility());
        detail.dismiss();

        // Committing finishes the input screen and opens the pay screen. Its "ORDER_PAY_DATA_TIME"
        // extra holds the key for BusApi.order.
        click(activity.findViewById(R.id.tv_order_in_commit));
        waitFor(activity::isFinishing);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = BusApi.order(pay.getStringExtra("ORDER_PAY_DATA_TIME"));
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(225.0, order.get("tradePrice").getAsDouble(), 0);
        assertEquals(2, order.getAsJsonArray("passengerInfo").size());
        assertEquals("张伟", order.get("gettkMan").getAsString());
        assertEquals("10001", order.get("member").getAsString());
        // Committing empties PassengerHolder.
        assertTrue(PassengerHolder.getPassengers().isEmpty());
    }

    @Test
    public void orderInputChecksAndLimits() throws Exception {
        ActivityController<OrderInputActivity> controller = orderInput("K803");
        OrderInputActivity activity = controller.get();
        // With no passengers picked, commit stops at a toast.
        click(activity.findViewById(R.id.tv_order_in_commit));
        assertEquals("请添加乘客", ShadowToast.getTextOfLatestToast());

        // at most five passengers an order
        for (int i = 0; i < 4; i++) {
            // Saves four extra contacts with ids and phones ending 0 to 3, so six rows can be
            // picked.
            ApiClient.getInstance().saveLinkman("11010519900101100" + i, "1370013700" + i, "乘客" + i, 1, 0).blockingFirst();
        }
        AddBusRiderActivity riders = pickPassengers(activity, 6);
        // Six exceeds the limit of five, so the rider screen shows a toast and stays open.
        assertEquals("每单限购五张哦！", ShadowToast.getTextOfLatestToast());
        assertFalse(riders.isFinishing());

        assertTrue(pickPassengers(activity, 1).isFinishing());
        controller.pause().resume();
        EditText mobile = activity.findViewById(R.id.edt_order_in_collector_mobile);
        // An empty mobile number and a 10-digit one each fail with their own toast before any
        // request is sent.
        mobile.setText("");
        click(activity.findViewById(R.id.tv_order_in_commit));
        assertEquals("请输入取票人信息", ShadowToast.getTextOfLatestToast());
        mobile.setText("1380013800");
        click(activity.findViewById(R.id.tv_order_in_commit));
        assertEquals("请输入正确的取票手机号", ShadowToast.getTextOfLatestToast());

        // K803 is sold out: the server refuses the order
        mobile.setText("13800138001");
        // With valid input, the sold-out K803 is refused by the server with "余票不足", and the input
        // screen stays open.
        click(activity.findViewById(R.id.tv_order_in_commit));
        waitFor(() -> "余票不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("余票不足", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /**
     * Waits until the start station text is filled, meaning the order details have loaded.
     */
    private OrderPayActivity payScreen(String orderId) throws Exception {
        OrderPayActivity.start(host, orderId);
        OrderPayActivity activity = Robolectric.buildActivity(OrderPayActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> text(activity, R.id.tv_order_pay_start_station).length() > 0);
        return activity;
    }

    @Test
    public void payGoesThroughTheStandInsAndTheOrderStaysUnpaid() throws Exception {
        String orderId = unpaidOrder();
        OrderPayActivity activity = payScreen(orderId);
        assertEquals("昆明西部客运站", text(activity, R.id.tv_order_pay_start_station));
        assertEquals("大理", text(activity, R.id.tv_order_pay_end_station));
        // One full ticket costs ¥150.0. The pattern accepts 14 or 15 minutes left, since the
        // countdown may already have ticked.
        assertEquals(day(2) + " 23:50", text(activity, R.id.tv_order_pay_time));
        assertEquals("¥150.0", text(activity, R.id.tv_order_pay_total_price));
        assertTrue(text(activity, R.id.tv_order_pay_left_time).matches("剩余支付时间：1[45]:\\d\\d"));
        // Alipay is checked by default.
        assertTrue(((RadioButton) activity.findViewById(R.id.radio_alipay_pay)).isChecked());

        // WeChat: the stand-in phone has no WeChat
        click(activity.findViewById(R.id.rl_order_pay_wechat_layout));
        // Choosing WeChat unchecks Alipay. Without WeChat installed, the next step ends at the
        // "您还未安装微信客户端!" toast.
        assertFalse(((RadioButton) activity.findViewById(R.id.radio_alipay_pay)).isChecked());
        click(activity.findViewById(R.id.btn_order_pay_next));
        waitFor(() -> "您还未安装微信客户端!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您还未安装微信客户端!", ShadowToast.getTextOfLatestToast());

        // Alipay: the cashier comes back unpaid, the order detail opens
        click(activity.findViewById(R.id.rl_order_pay_alipay_layout));
        // The Alipay path finishes the pay screen with "支付失败" and opens the order detail for the
        // same id, while the server still holds status 0.
        click(activity.findViewById(R.id.btn_order_pay_next));
        waitFor(activity::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderId, detail.getStringExtra("ORDER_DETAIL_ID"));
        assertEquals(0, BusApi.order(orderId).get("status").getAsInt());

        // cancel through RefundTicketActivity, whose "cancelled" result closes the pay screen
        OrderPayActivity again = payScreen(orderId);
        // Cancelling starts RefundTicketActivity with operation 1. The default given in
        // getIntExtra is 0, so 1 shows the extra was set.
        click(again.findViewById(R.id.btn_order_pay_cancel));
        Intent cancel = shadowOf(again).getNextStartedActivity();
        assertEquals(1, cancel.getIntExtra("operation", 0));
        RefundTicketActivity refund = Robolectric.buildActivity(RefundTicketActivity.class, cancel).setup().get();
        // Continuing finishes the refund screen after the server marks the order "已取消".
        click(refund.findViewById(R.id.btn_continue_operation));
        waitFor(refund::isFinishing);
        assertEquals("已取消", BusApi.order(orderId).get("busStatusName").getAsString());
        // The refund result is handed back by hand, since the two screens were built separately.
        // The pay screen then finishes with result code 10.
        shadowOf(again).receiveResult(cancel, shadowOf(refund).getResultCode(), null);
        assertTrue(again.isFinishing());
        assertEquals(10, shadowOf(again).getResultCode());
    }

    @Test
    public void anOrderPastItsPayTimeCannotBePaid() throws Exception {
        String orderId = unpaidOrder();
        // Moves the stored order's deadline one second into the past, so the pay screen opens
        // directly on the timeout alert.
        BusApi.order(orderId).addProperty("payDeadline", System.currentTimeMillis() - 1000);
        OrderPayActivity activity = payScreen(orderId);
        android.app.AlertDialog timeout = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("订单支付已超时,请重新下单", shadowOf(timeout).getMessage().toString());
        // The positive button closes the pay screen with the same result code 10 that a cancel
        // gives.
        click(timeout.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        assertEquals(10, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
