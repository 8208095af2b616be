/*
 * Tests the trip list and the two order detail screens, and the cancel and refund flows. Before
 * each test the user logs in and a shuttle order is created, and its id is kept in `orderId`.
 * `detail()` opens the trip list, checks that both sections are shown, taps the shuttle row and
 * waits for the given status. `serverStatus()` reads the order's status back from the server after
 * each action. The refund test pays through `ApiClient` and calls the payment notify URL, so the
 * order reaches the booked state before it is returned.
 */
package com.syvolor.consumer.rental.trip;

import static com.syvolor.consumer.rental.RentalTesting.click;
import static com.syvolor.consumer.rental.RentalTesting.login;
import static com.syvolor.consumer.rental.RentalTesting.next;
import static com.syvolor.consumer.rental.RentalTesting.root;
import static com.syvolor.consumer.rental.RentalTesting.shuttleOrder;
import static com.syvolor.consumer.rental.RentalTesting.waitFor;
import static com.torvivo.bus.ykt.Screen.tap;
import static com.torvivo.bus.ykt.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.http.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // both sections on screen
public class OrderListActivityTest {
    /**
     * The id of the shuttle order created in `setUp`, shared by `serverStatus()` and the payment
     * calls.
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
        // `shuttleOrder()` runs after `login()` and returns the new order's id.
        orderId = shuttleOrder();
    }

    private String serverStatus() {
        // The status comes from the server, not from the screen, so it confirms what each flow
        // actually stored.
        return ApiClient.getInstance().getRentalOrderInfo(orderId).blockingFirst().getData().get(0).getBcStatus();
    }

    /** My trips, then the order's detail. */
    private OrderDetailActivity detail(String status) throws Exception {
        final OrderListActivity trips = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitFor(() -> texts(root(trips)).contains(status));
        // The list must show both the 待处理 and the 已完成 sections together. The h800dp screen height
        // is what fits both.
        assertTrue(texts(root(trips)).containsAll(Arrays.asList("待处理", "专车", "杭州萧山国际机场 → 萧山区政府", "已完成")));
        tap(root(trips), "专车");
        final OrderDetailActivity detail = next(trips, OrderDetailActivity.class);
        waitFor(() -> texts(root(detail)).contains(status));
        return detail;
    }

    @Test
    public void busTicketIsAPendingTripThatOpensItsOrder() throws Exception {
        final OrderListActivity trips = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitFor(() -> texts(root(trips)).contains("汽车票"));
        List<String> shown = texts(root(trips));
        // The pending bus ticket is listed above the 已完成 section, and the list is the failure
        // message.
        assertTrue(shown.toString(), shown.indexOf("昆明西部客运站 → 大理") < shown.indexOf("已完成"));
        tap(root(trips), "汽车票");
        // The fully qualified name is needed because this package has its own
        // `OrderDetailActivity`, which the shuttle rows open.
        final com.syvolor.consumer.common.ui.order.OrderDetailActivity bus = next(trips, com.syvolor.consumer.common.ui.order.OrderDetailActivity.class);
        RecyclerView seats = bus.findViewById(R.id.rv_order_detail_passenegr);
        // The seat list is filled asynchronously, so the test waits until it holds one passenger.
        waitFor(() -> seats.getAdapter().getItemCount() == 1);
    }

    @Test
    public void unpaidOrderIsCancelled() throws Exception {
        OrderDetailActivity detail = detail("待支付");
        click(detail, R.id.btn_cancel);
        final RetrunOrderActivity cancel = next(detail, RetrunOrderActivity.class);
        // An unpaid order shows a charge of ￥0.00 on the cancel screen.
        waitFor(() -> texts(root(cancel)).contains("￥0.00元"));
        click(cancel, R.id.btn_cancle);
        // `cancel::isFinishing` is polled until the cancel screen closes itself after the server
        // answers.
        waitFor(cancel::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // After the cancel the server reports status "-1".
        assertEquals("-1", serverStatus());
    }

    @Test
    public void paidOrderIsReturnedWithItsCharge() throws Exception {
        // The payment request comes first and the notify call after it. This order brings the
        // order to the "预约" status that `detail` waits for.
        ApiClient.getInstance().getRentalAliPay(orderId).blockingFirst();
        new OkHttpClient().newCall(new Request.Builder()
                .url(StubServer.get().url() + "module/rental/pay/notify?orderId=" + orderId).build()).execute().close();

        OrderDetailActivity detail = detail("预约");
        click(detail, R.id.btn_return_order);
        final RetrunOrderActivity back = next(detail, RetrunOrderActivity.class);
        waitFor(() -> texts(root(back)).contains("￥21.00元")); // 10% more than a day before the start
        click(back, R.id.btn_return_order);
        waitFor(back::isFinishing);
        // After the return the server reports status "9", and the list then shows "已退款".
        assertEquals("9", serverStatus());

        detail = detail("已退款");
        click(detail, R.id.details);
        final LookDetailsActivity fees = next(detail, LookDetailsActivity.class);
        // The fee breakdown is the 210.0 paid, the 21.00 charge and 21.00 − 210.0 = −189.00 as the
        // refund line.
        waitFor(() -> texts(root(fees)).containsAll(Arrays.asList("￥210.0", "￥21.00", "￥-189.00")));
    }
}
