/*
 * Drives the bus-ticket home screen under Robolectric, with the stub server started before each
 * test and settled after it. The first test stores one history pair in Hawk and then checks the
 * first screen: toolbar, date, stations, history rows, the search intent, the login gate on the
 * personal menu, and the drawer's navigation and logout. The second test starts with no history.
 * It repeats the start, end and search steps four times, checking the prompt shown when a step is
 * skipped and how the list of recent pairs changes. Picker results are fed back with
 * receiveResult, so the pickers themselves never run.
 */
package com.syvolor.consumer.bussell.ui.station;

import static com.syvolor.consumer.bussell.BusTests.click;
import static com.syvolor.consumer.bussell.BusTests.dali;
import static com.syvolor.consumer.bussell.BusTests.day;
import static com.syvolor.consumer.bussell.BusTests.login;
import static com.syvolor.consumer.bussell.BusTests.rows;
import static com.syvolor.consumer.bussell.BusTests.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.HisStationBean;
import com.syvolor.consumer.common.bean.EndStationBean;
import com.syvolor.consumer.common.ui.login.LoginActivity;
import com.syvolor.consumer.common.ui.passenger.PassengerActivity;
import com.syvolor.consumer.rental.trip.OrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BusStationTest {

    /**
     * Runs after every test and settles the stub server before the next setUp starts it again.
     */
    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        // Starts the stub server for the Robolectric application before each test, before any
        // activity is built.
        StubServer.startFor(RuntimeEnvironment.getApplication());
    }

    /**
     * Reads a view's text as a String. It throws ClassCastException if the id names a view that is
     * not a TextView, and NullPointerException if the id is not in the layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String started(Activity activity) {
        // Takes the next started intent off the shadow's queue, so each call uses up one launch
        // and must be paired with exactly one click that starts an activity.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsStationsDateRecentPairsAndTheDrawer() throws Exception {
        List<HisStationBean> history = new ArrayList<>();
        // The history must be stored before the activity is built, because the assertions below
        // expect it on the first screen. S01 gives the start 昆明西部客运站 and dali() the end 大理.
        history.add(StationUtil.parseHistoryData(start("S01"), dali()));
        Hawk.put("STATION", history);
        BusStationActivity activity = Robolectric.buildActivity(BusStationActivity.class).setup().get();
        assertEquals("汽车票", text(activity, R.id.toolbar_title));
        assertEquals(day(0), text(activity, R.id.tv_station_date));
        assertEquals("昆明西部客运站", text(activity, R.id.tv_station_start_city));
        assertEquals("大理", text(activity, R.id.tv_station_end_city));
        // A history row joins the start station name and the end city with " - ".
        assertEquals(Arrays.asList("昆明西部客运站 - 大理"), rows(activity.findViewById(R.id.rv_history_station)));

        // Search runs on the stations restored from history, so no picker is opened; the intent
        // carries today's date and the end id E11 that comes from dali().
        click(activity.findViewById(R.id.btn_station_search));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(BusTicketActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(day(0), search.getStringExtra(BusTicketActivity.BUS_TICKET_DATA));
        assertEquals("E11", ((EndStationBean) search.getSerializableExtra(BusTicketActivity.BUS_END_STAION)).getStationId());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // While logged out, the personal item launches LoginActivity instead of opening the
        // drawer; after login() the same item shows the user's name in the drawer header.
        toolbar.getMenu().performIdentifierAction(R.id.bus_sell_menu_personal, 0);
        assertEquals(LoginActivity.class.getName(), started(activity));
        login();
        toolbar.getMenu().performIdentifierAction(R.id.bus_sell_menu_personal, 0);
        assertEquals("张伟", text(activity, R.id.tv_user_name));
        // the drawer slides in as frames are drawn
        DrawerLayout drawer = activity.findViewById(R.id.bus_sell_main_content);
        // Each round advances the main looper by 20 ms and draws the root view. The loop stops
        // early once the drawer reports open, or after 50 rounds, one second of simulated time,
        // leaving the decision to the assertion.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50 && !drawer.isDrawerOpen(Gravity.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.getRootView().draw(canvas);
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // Each navigation click is checked right away through started(), which keeps each click
        // paired with the launch it caused.
        click(activity.findViewById(R.id.ll_nav_menu_trip));
        assertEquals(OrderListActivity.class.getName(), started(activity));
        click(activity.findViewById(R.id.ll_nav_menu_passenger));
        assertEquals(PassengerActivity.class.getName(), started(activity));
        click(activity.findViewById(R.id.btn_logout));
        // Logout is checked by the stored login key no longer being in Hawk.
        assertNull(Hawk.get("com.syvolor.consumer.login"));
    }

    @Test
    public void searchNeedsStationsAndKeepsThreeRecentPairs() throws Exception {
        BusStationActivity activity = Robolectric.buildActivity(BusStationActivity.class).setup().get();
        click(activity.findViewById(R.id.btn_station_search));
        // Without a start station, both search and the end-station tap are refused with the same
        // toast.
        assertEquals("请先选择出发城市", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.ll_station_end_touch));
        assertEquals("请先选择出发城市", ShadowToast.getTextOfLatestToast());

        // S01 comes back last, so the final pick repeats a pair that is already in the history.
        String[] starts = {"S01", "S02", "S03", "S01"};
        for (String id : starts) {
            click(activity.findViewById(R.id.ll_station_start_touch));
            Intent pick = new Intent().putExtra(StartStationActivity.START_STATION_INFO, start(id));
            // Hands the start picker's launch back as if it had returned RESULT_OK with the chosen
            // station.
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, pick);
            // Choosing a start clears the end city, so in every round the date tap is refused
            // until an end is chosen again.
            assertEquals("", text(activity, R.id.tv_station_end_city));
            click(activity.findViewById(R.id.ll_station_date_touch));
            assertEquals("请选择到达城市", ShadowToast.getTextOfLatestToast());
            click(activity.findViewById(R.id.ll_station_end_touch));
            Intent end = shadowOf(activity).getNextStartedActivity();
            // The end picker receives the chosen start id, so each round launches it for the
            // station just picked.
            assertEquals(id, end.getStringExtra(EndStationActivity.START_STATION_ID));
            shadowOf(activity).receiveResult(end, Activity.RESULT_OK, new Intent().putExtra(EndStationActivity.END_STATION_INFO, dali()));
            // The searches go S01, S02, S03, S01, so the final S01 moves to the front and the list
            // reads S01, S03, S02, which are 昆明西部客运站, 丽江客运站 and 大理客运站.
            click(activity.findViewById(R.id.btn_station_search));
        }
        // newest first, the repeated pair only once, at most three
        assertEquals(Arrays.asList("昆明西部客运站 - 大理", "丽江客运站 - 大理", "大理客运站 - 大理"),
                rows(activity.findViewById(R.id.rv_history_station)));
    }
}
