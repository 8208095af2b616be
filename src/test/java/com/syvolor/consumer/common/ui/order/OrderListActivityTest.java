/*
 * Checks the order list of the logged-in user: how it sorts, how the status filter works, and
 * where tapping a row leads. setUp logs in through UiTestSupport, and the test books a second,
 * unpaid order so the list holds two. click taps a view and idles the looper. pullToRefresh sends
 * a raw down/up touch pair to make SmartRefreshLayout reload from the server. The steps depend on
 * each other: the sort chosen early must still apply after the filtered reload.
 */
package com.syvolor.consumer.common.ui.order;

import static com.syvolor.consumer.common.ui.UiTestSupport.busOrder;
import static com.syvolor.consumer.common.ui.UiTestSupport.login;
import static com.syvolor.consumer.common.ui.UiTestSupport.rowText;
import static stubserver.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.http.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
        login();
    }

    private static void click(OrderListActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a down at y 0 and an up at y 400 with the same timestamp and no moves between them.
     * The test relies on this 400 px drag being enough to start a refresh.
     */
    private static void pullToRefresh(SmartRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 400, 0));
    }

    @Test
    public void listsTheUsersOrdersSortedAndFilteredByStatus() throws Exception {
        // the seeded paid order leaves tomorrow at 09:30; this unpaid one, made later, at 08:00
        String made = busOrder("E21", "K821");
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_order_list);
        // Two rows means both the seeded paid order and the booked one have loaded.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Under the default sort the seeded paid order is on top, even though the new order leaves
        // earlier.
        assertEquals("已支付", rowText(rv, 0, R.id.tv_order_item_status));
        assertTrue(rowText(rv, 0, R.id.tv_order_item_time).endsWith("09:30"));

        // Sorting by order time puts the most recently made order first, which is the booked
        // unpaid one.
        click(list, R.id.radio_order_time_sort);
        assertEquals("待支付", rowText(rv, 0, R.id.tv_order_item_status));
        assertEquals("昆明西部客运站 → 丽江", rowText(rv, 0, R.id.tv_order_item_route));

        // cancelled elsewhere; with the filter on, the reload leaves it out and keeps the order-time sort
        ApiClient.getInstance().cancelOrder(made).blockingFirst();
        // Turning on the filter and then reloading drops the cancelled order, leaving only the
        // paid one.
        click(list, R.id.checkbox_ticket_);
        pullToRefresh(list.findViewById(R.id.smart_layout_order_list));
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("已支付", rowText(rv, 0, R.id.tv_order_item_status));
        // Turning the filter off again shows the cancelled order at once, without a reload, and
        // still first by order time.
        click(list, R.id.checkbox_ticket_);
        assertEquals("已取消", rowText(rv, 0, R.id.tv_order_item_status));

        // Position 1 is now the seeded paid order, and its id travels under the extra
        // "ORDER_DETAIL_ID".
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("BS000001", detail.getStringExtra("ORDER_DETAIL_ID"));
    }
}
