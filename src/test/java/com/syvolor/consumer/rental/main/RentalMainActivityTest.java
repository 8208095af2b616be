/*
 * Drives the charter home screen from place and time choices to the start of the order form.
 * `setUp` fixes the device position through a system property so the home screen resolves 绍兴市, and
 * `tearDown` removes it again. The `place` helper opens the place picker from a field, searches,
 * taps a result and hands it back to the home screen. The single test checks that Next is refused
 * until a return time is set, and that the form receives the chosen places with order type 23 and
 * journey type 2.
 */
package com.syvolor.consumer.rental.main;

import static com.syvolor.consumer.rental.RentalTesting.answer;
import static com.syvolor.consumer.rental.RentalTesting.click;
import static com.syvolor.consumer.rental.RentalTesting.next;
import static com.syvolor.consumer.rental.RentalTesting.pickTomorrow;
import static com.syvolor.consumer.rental.RentalTesting.root;
import static com.syvolor.consumer.rental.RentalTesting.waitFor;
import static com.torvivo.bus.ykt.Screen.tap;
import static com.torvivo.bus.ykt.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.WriteOrderBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RentalMainActivityTest {

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
        System.setProperty(AMapLocationClient.POSITION_PROPERTY, "30.0100,120.5800"); // in 绍兴
    }

    @After
    public void tearDown() {
        // Cleared after each test so the fixed position does not carry over into other tests run
        // in the same JVM.
        System.clearProperty(AMapLocationClient.POSITION_PROPERTY);
    }

    /**
     * `place` clicks `field` on the home screen, takes the picker it starts, searches for `typed`,
     * taps `name` once it appears and passes the picker's result back to `home`.
     */
    private static void place(RentalMainActivity home, int field, String typed, String name) throws Exception {
        click(home, field);
        final LocationSelectionActivity picker = next(home, LocationSelectionActivity.class);
        // The picker's city label must already read 绍兴市. That only holds once the home screen has
        // resolved the location, which is why the test waits on the toolbar first.
        assertEquals("绍兴市", ((TextView) picker.findViewById(R.id.check_city)).getText().toString());
        ((EditText) picker.findViewById(R.id.location_et)).setText(typed);
        waitFor(() -> texts(root(picker)).contains(name));
        tap(root(picker), name);
        answer(home, picker);
    }

    @Test
    public void placesAndTimesOpenTheCharterForm() throws Exception {
        final RentalMainActivity home = Robolectric.buildActivity(RentalMainActivity.class).setup().get();
        // `String.valueOf` turns a null subtitle into "null", so the wait only ends once 绍兴市 is
        // actually shown.
        waitFor(() -> "绍兴市".equals(String.valueOf(((Toolbar) home.findViewById(R.id.toolbar)).getSubtitle())));
        place(home, R.id.rental_start, "绍兴北", "绍兴北站");
        place(home, R.id.rental_end, "鲁迅", "鲁迅故里");
        click(home, R.id.rental_start_time);
        pickTomorrow(8);
        click(home, R.id.rental_next);
        // Next with a start time but no return time is refused with this toast, and no form is
        // started.
        assertEquals("请选择返回时间", ShadowToast.getTextOfLatestToast());
        click(home, R.id.rental_end_time);
        pickTomorrow(18);
        click(home, R.id.rental_next);

        // The next started activity is the order form, and it carries the order as a serializable
        // extra under the key "WriteOrderBean".
        WriteOrderBean order = (WriteOrderBean) shadowOf(home).getNextStartedActivity().getSerializableExtra("WriteOrderBean");
        assertEquals("绍兴北站 鲁迅故里 23 2", order.getStartPointName() + " " + order.getEndPointName() + " "
                + order.getOrderType() + " " + order.getJourneyType());
    }
}
