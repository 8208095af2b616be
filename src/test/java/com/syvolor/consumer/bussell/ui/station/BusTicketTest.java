/*
 * Tests BusTicketActivity's list of buses for one start, end and date. The activity is launched
 * through its static lunch and lunchChange helpers from a bare host, so the real launch intent is
 * used. clickAndReload waits until the adapter holds a new data list, so later assertions read the
 * list for the new date. The first test walks the day buttons across the sell window. The second
 * opens a stored paid order in rebook mode and confirms a move to another bus, then checks the
 * result handed back and both orders on the stub server.
 */
package com.syvolor.consumer.bussell.ui.station;

import static com.syvolor.consumer.bussell.BusTests.click;
import static com.syvolor.consumer.bussell.BusTests.dali;
import static com.syvolor.consumer.bussell.BusTests.day;
import static com.syvolor.consumer.bussell.BusTests.rows;
import static com.syvolor.consumer.bussell.BusTests.start;
import static com.syvolor.consumer.bussell.BusTests.tap;
import static stubserver.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.OrderInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.BusApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BusTicketTest {

    /**
     * A plain Activity that only acts as the caller of lunch and lunchChange; its shadow records
     * the intents those helpers start.
     */
    private Activity host;

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
        host = Robolectric.setupActivity(Activity.class);
    }

    /**
     * Keeps the adapter's current data object and waits until a different object is in place. The
     * comparison is by identity (!=), so a reload counts even when its rows equal the old ones,
     * but a list changed in place would never end the wait.
     */
    private static void clickAndReload(BusTicketActivity activity, int button) throws Exception {
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) activity.findViewById(R.id.rv_ticket_list)).getAdapter();
        Object shown = adapter.getData();
        click(activity.findViewById(button));
        waitFor(() -> adapter.getData() != shown);
    }

    @Test
    public void listBusesOfTheDayWithinTheSellWindow() throws Exception {
        // lunch only starts an intent from the host; building the activity from that intent runs
        // it with exactly the extras lunch put in.
        BusTicketActivity.lunch(host, start("S01"), dali(), day(0));
        BusTicketActivity activity = Robolectric.buildActivity(BusTicketActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_ticket_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("昆明西部客运站-大理", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // On today's date the previous-day button is disabled.
        assertFalse(activity.findViewById(R.id.ticket_before_day_button).isEnabled());
        // the 00:05 bus has left today: it is not offered
        assertFalse(rows(list).toString().contains("K801"));

        clickAndReload(activity, R.id.ticket_next_day_button);
        clickAndReload(activity, R.id.ticket_next_day_button);
        // day(2) is a date string of the form YYYY-MM-DD. substring(5) keeps MM-DD and the dash
        // becomes 月, so the button reads MM月DD日.
        assertEquals(day(2).substring(5).replace("-", "月") + "日", ((Button) activity.findViewById(R.id.ticket_data_button)).getText().toString());
        List<String> buses = rows(list);
        // Two days ahead, all four buses are offered, including the 00:05 one hidden today. Each
        // row's fields are joined with "|".
        assertEquals(4, buses.size());
        assertEquals("00:05|K801次|昆明西部客运站 → 大理|大型高级  3号检票口|¥150.0|余票39张", buses.get(0));
        // A sold-out bus shows 已售完 in place of the number of seats left.
        assertTrue(buses.get(2).endsWith("K803次|昆明西部客运站 → 大理|中型高级  5号检票口|¥138.0|已售完"));

        // the last sell day (S01 sells 5 days) has no next day
        clickAndReload(activity, R.id.ticket_next_day_button);
        // Four next-day clicks from day 0 reach day 4, the last of a five-day window (days 0 to
        // 4). There, next is disabled and previous is enabled.
        clickAndReload(activity, R.id.ticket_next_day_button);
        assertFalse(activity.findViewById(R.id.ticket_next_day_button).isEnabled());
        assertTrue(activity.findViewById(R.id.ticket_before_day_button).isEnabled());
    }

    @Test
    public void rebookAPaidOrderOntoAnotherBus() throws Exception {
        // Reads order BS000001 from the stub data as JSON; StationUtil then derives the start and
        // end stations for the launch from that order.
        OrderInfoBean order = new Gson().fromJson(BusApi.order("BS000001"), OrderInfoBean.class);
        BusTicketActivity.lunchChange(host, StationUtil.parseOrderToStart(order), StationUtil.parseOrderToEnd(order), day(1), order.getId());
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // lunchChange starts the activity for a result with request code 2017.
        assertEquals(2017, started.requestCode);
        BusTicketActivity activity = Robolectric.buildActivity(BusTicketActivity.class, started.intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_ticket_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // In rebook mode the date button is disabled, so the new bus must run on the day passed in
        // (day 1).
        assertFalse(activity.findViewById(R.id.ticket_data_button).isEnabled());

        List<String> buses = rows(list);
        // K804 is expected as the last row, so its index comes from the list size and not a fixed
        // number.
        int k804 = buses.size() - 1;
        assertTrue(buses.get(k804).contains("K804次"));
        tap(list, k804, 0);
        TextView question = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sweet_content);
        // The confirmation text starts with the new bus, the route, and the date with the
        // departure time, each on its own line.
        assertTrue(question.getText().toString().startsWith("改签车次：K804次\n昆明西部客运站-大理\n" + day(1) + " 23:50"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sweet_confirm));
        // Confirming sends the rebooking, and the activity finishes only after that, so the test
        // waits on isFinishing.
        waitFor(activity::isFinishing);

        assertEquals("改签成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent carries the new order's id under "orderId", which is used to read that
        // order back from the stub.
        JsonObject rebooked = BusApi.order(shadowOf(activity).getResultIntent().getStringExtra("orderId"));
        assertEquals("K804", rebooked.get("busId").getAsString());
        assertEquals("改签票", rebooked.get("busStatusName").getAsString());
        assertEquals("张伟", rebooked.getAsJsonArray("passengerInfo").get(0).getAsJsonObject().get("passengerName").getAsString());
        // The old order now reads 被改签, while the new one reads 改签票 on K804 and keeps the same
        // passenger.
        assertEquals("被改签", BusApi.order("BS000001").get("busStatusName").getAsString());
    }
}
