/*
 * Robolectric tests for the Cordova plugins that MainActivity exposes as PersonalPlugin and
 * ThirdPartyPlugin. Each test starts StubServer for the application, builds MainActivity, idles
 * the main looper and looks up both plugins, and exec then sends them actions with arguments.
 * After each test the server is settled. The tests check which activity each open action starts,
 * that busSellLogout removes the stored login from Hawk, and how an unknown action and a missing
 * argument are answered.
 */
package com.torvivo.app.plugin;

import static cn.galnevan.app.fragment.PluginCall.exec;
import static cn.galnevan.app.fragment.PluginCall.plugin;
import static com.torvivo.bus.ykt.Screen.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.bussell.ui.station.BusStationActivity;
import com.syvolor.consumer.common.bean.LoginBean;
import com.syvolor.consumer.common.utils.LoginUtil;
import com.syvolor.consumer.fix.main.FixActivity;
import com.syvolor.consumer.rental.main.RentalMainActivity;
import com.syvolor.consumer.rental.main.ShuttleActivity;
import com.syvolor.consumer.rental.trip.OrderListActivity;
import com.torvivo.bus.ykt.activity.MainActivity;

import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PersonalPluginImplTest {

    private CordovaPlugin personal;
    private CordovaPlugin thirdParty;

    @After

    public void settle() throws InterruptedException {

        // Called after every test, so the next setUp starts its StubServer from a settled state.
        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idle before the lookup so that work the activity posted during setup has run before the
        // plugins are fetched by name.
        idle();
        personal = plugin(activity, "PersonalPlugin");
        thirdParty = plugin(activity, "ThirdPartyPlugin");
    }

    private static String started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Each call takes one entry from Robolectric's started-activity queue, so every assertion
        // sees only the start caused by the exec just before it; null means nothing was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void openActionsStartTheModuleScreens() throws Exception {
        // Each row pairs an openYKTSDKView argument with the activity it must start; row order
        // does not matter because started() drains the queue after every call.
        Object[][] views = {{"busSell", BusStationActivity.class}, {"carRental", RentalMainActivity.class},
                {"airportChartered", ShuttleActivity.class}, {"orderList", OrderListActivity.class}, {"fix", FixActivity.class}};
        for (Object[] view : views) {
            exec(personal, "openYKTSDKView", view[0]);
            assertEquals(((Class<?>) view[1]).getName(), started());
        }
        // "travel" is not among the rows above and is expected to start no screen at all.
        exec(personal, "openYKTSDKView", "travel");
        assertNull(started());
        // The three direct open actions are checked on both plugins, since each is expected to
        // start the same screens.
        for (CordovaPlugin p : new CordovaPlugin[] {personal, thirdParty}) {
            exec(p, "openBusSell");
            assertEquals(BusStationActivity.class.getName(), started());
            exec(p, "openCarRental");
            assertEquals(RentalMainActivity.class.getName(), started());
            exec(p, "openAirportChartered");
            assertEquals(ShuttleActivity.class.getName(), started());
        }
    }

    @Test
    public void busSellLogoutLogsTheModuleUserOut() throws Exception {
        for (CordovaPlugin p : new CordovaPlugin[] {personal, thirdParty}) {
            // The login is stored again on every pass, so the second plugin's logout is tested
            // against a key that is present and not one the first pass already removed.
            Hawk.put(LoginUtil.LOGIN_KEY, new Gson().fromJson("{\"token\":\"t1\"}", LoginBean.class));
            exec(p, "busSellLogout");
            assertFalse(Hawk.contains(LoginUtil.LOGIN_KEY));
        }
    }

    @Test
    public void dispatchRules() throws Exception {
        // an action another plugin registers is unknown here; a missing name fails the call instead of crashing
        assertFalse(personal.execute("doPayment", new JSONArray(), null));
        // The answer is matched only by its ERROR prefix and exception name, so the message text
        // after them can change without breaking the test.
        assertTrue(exec(personal, "openYKTSDKView").answer().startsWith("ERROR java.lang.NullPointerException"));
        // The failed call must not have started any activity.
        assertNull(started());
    }
}
