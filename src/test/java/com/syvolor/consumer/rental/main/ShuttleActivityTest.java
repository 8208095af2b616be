/*
 * Walks the airport shuttle screen from the airport choice, through a start time and a
 * destination, to the order form. Each pick opens a picker activity that the test answers back to
 * the shuttle screen. The final check reads the order handed to the form, with order type 26 and
 * journey type 1, and checks that bus type 1 was stored in Hawk.
 */
package com.syvolor.consumer.rental.main;

import static com.syvolor.consumer.rental.RentalTesting.answer;
import static com.syvolor.consumer.rental.RentalTesting.click;
import static com.syvolor.consumer.rental.RentalTesting.idle;
import static com.syvolor.consumer.rental.RentalTesting.next;
import static com.syvolor.consumer.rental.RentalTesting.root;
import static com.syvolor.consumer.rental.RentalTesting.pickTomorrow;
import static com.syvolor.consumer.rental.RentalTesting.waitFor;
import static com.torvivo.bus.ykt.Screen.tap;
import static com.torvivo.bus.ykt.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.WriteOrderBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShuttleActivityTest {

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pickAirportTimeAndPlaceOpensOrderForm() throws Exception {
        ShuttleActivity home = Robolectric.buildActivity(ShuttleActivity.class).setup().get();
        idle();

        click(home, R.id.recommending_the_boarding_point);
        // Clicking the boarding-point field opens the airport picker, and `next` returns that
        // started activity.
        final AirportSelectionActivity airports = next(home, AirportSelectionActivity.class);
        waitFor(() -> texts(root(airports)).contains("杭州萧山国际机场"));
        tap(root(airports), "杭州萧山国际机场");
        answer(home, airports);
        // Once the answer is passed back, the airport name fills the start label.
        assertEquals("杭州萧山国际机场", home.startName_TV.getText().toString());

        click(home, R.id.shuttle_check_start_time);
        pickTomorrow(9);

        click(home, R.id.shuttle_destination);
        final ShuttleAirportLocationSelectionActivity places = next(home, ShuttleAirportLocationSelectionActivity.class);
        ((EditText) places.findViewById(R.id.location_et)).setText("绍兴");
        waitFor(() -> texts(root(places)).contains("绍兴北站"));
        tap(root(places), "绍兴北站");
        answer(home, places);

        // No Next button is clicked: answering the destination picker is enough to start the order
        // form.
        WriteOrderBean order = (WriteOrderBean) shadowOf(home).getNextStartedActivity().getSerializableExtra("WriteOrderBean");
        assertEquals("杭州萧山国际机场 绍兴北站 26 1", order.getStartPointName() + " " + order.getEndPointName() + " "
                + order.getOrderType() + " " + order.getJourneyType());
        // `ShuttleActivity` leaves bus type 1 in Hawk. The charter fixture in
        // `WriteOrderActivityTest` stores 0 instead.
        assertEquals(Integer.valueOf(1), Hawk.get("com.syvolor.consumer.order.busType"));
    }
}
