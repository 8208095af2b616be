/*
 * Tests the order form for charter orders, from car choice and price through to the order stored
 * by StubServer. `charter()` builds one fixed round-trip order and also writes bus type 0 to Hawk.
 * `form()` opens the form with that order and waits for the car pager to be filled. The first test
 * submits a priced order with remarks and reads it back from the server. The second test checks
 * the form's refusals: the zero fare, the missing contact, the missing car and cars from two
 * companies.
 */
package com.syvolor.consumer.rental.main;

import static com.syvolor.consumer.rental.RentalTesting.click;
import static com.syvolor.consumer.rental.RentalTesting.login;
import static com.syvolor.consumer.rental.RentalTesting.next;
import static com.syvolor.consumer.rental.RentalTesting.root;
import static com.syvolor.consumer.rental.RentalTesting.waitFor;
import static com.torvivo.bus.ykt.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.WriteOrderBean;
import com.syvolor.consumer.common.bean.RentalOrderInfoBean;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.rental.trip.CharterDetalisActivity;
import com.syvolor.consumer.rental.trip.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WriteOrderActivityTest {

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
    }

    /** A charter (业务包车, "23") round trip in 绍兴 tomorrow. */
    static WriteOrderBean charter() {
        WriteOrderBean order = new WriteOrderBean();
        order.setStartPointName("绍兴北站");
        order.setStartXAxial("120.5840");
        order.setStartYAxial("30.0480");
        order.setEndPointName("鲁迅故里");
        order.setEndXAxial("120.5838");
        order.setEndYAxial("29.9957");
        order.setOrderType("23");
        order.setJourneyType("2");
        order.setJourneyStartTime("2030-05-01 08:00:00");
        order.setJourneyEndTime("2030-05-02 18:00:00");
        // This Hawk write is a side effect of building the order. Any test that wants another bus
        // type must put it after calling `charter()`.
        Hawk.put("com.syvolor.consumer.order.busType", 0);
        return order;
    }

    /**
     * The form is only returned once `carVp` has an adapter, so callers can click `add` at once.
     */
    static WriteOrderActivity form(WriteOrderBean order) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteOrderActivity.class).putExtra("WriteOrderBean", order);
        final WriteOrderActivity form = Robolectric.buildActivity(WriteOrderActivity.class, intent).setup().get();
        waitFor(() -> form.carVp.getAdapter() != null);
        return form;
    }

    @Test
    public void chosenCarsAreOrderedOnTheServer() throws Exception {
        // The user logs in first. `formChecks` shows that submitting without a login is refused
        // with "请选联系人".
        login();
        final WriteOrderActivity form = form(charter());
        // 5.8 km there and back: 200 + 3 x 5.8 x 2 + one more day 400 = 635 a 7-seater
        click(form, R.id.add);
        // The estimate carries the "估" prefix. With no fares at all, `formChecks` sees a bare "0".
        assertEquals("估635", ((TextView) form.findViewById(R.id.total_price)).getText().toString());
        assertEquals("7座商务车1辆", ((TextView) form.findViewById(R.id.car_order_info)).getText().toString());

        click(form, R.id.hartered_bus_explain_btn);
        // The charter explanation button opens `CharterDetalisActivity`, and the test looks for
        // its heading text.
        assertTrue(texts(root(next(form, CharterDetalisActivity.class))).contains("包车说明"));
        click(form, R.id.travel_notes_btn);
        Dialog remarks = ShadowDialog.getLatestDialog();
        ((EditText) remarks.findViewById(R.id.remarks_edit)).setText("两件大行李");
        remarks.findViewById(R.id.remarks_ok).performClick();

        click(form, R.id.submit_btn);
        // `peekNextStartedActivity` polls without taking the intent off the queue, so
        // `getNextStartedActivity` can still read it on the next line.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent detail = shadowOf(form).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The order id from the detail intent is looked up through `ApiClient`, and the first data
        // entry is read.
        RentalOrderInfoBean order = ApiClient.getInstance()
                .getRentalOrderInfo(detail.getStringExtra("com.syvolor.consumer.orderId")).blockingFirst().getData().get(0);
        // The server holds status 0, the 635 estimate, the contact filled in after login and the
        // remark.
        assertEquals("0 635 张伟 两件大行李", order.getBcStatus() + " " + order.getTotalPrice() + " " + order.getOrderPerson()
                + " " + order.getOrderAnnotation());
    }

    @Test
    public void formChecks() throws Exception {
        // `charter()` runs while this intent is built, so its bus type 0 is overwritten by the 1
        // put on the next line. The later `form(charter())` writes 0 again.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteOrderActivity.class).putExtra("WriteOrderBean", charter());
        Hawk.put("com.syvolor.consumer.order.busType", 1);
        Hawk.put("com.syvolor.consumer.airport.icao", "ZSPD"); // an airport no car serves: no fares
        // This first form is opened without `form()`, so nothing waits for the car pager.
        WriteOrderActivity form = Robolectric.buildActivity(WriteOrderActivity.class, intent).setup().get();
        click(form, R.id.add);
        // With no fares the total is a plain "0", without the "估" prefix.
        assertEquals("0", ((TextView) form.findViewById(R.id.total_price)).getText().toString());
        click(form, R.id.submit_btn);
        // Submitting without a login is refused first, with the contact toast.
        assertEquals("请选联系人", ShadowToast.getTextOfLatestToast());

        login();
        form = form(charter());
        click(form, R.id.submit_btn);
        // Once logged in, submitting with no car added is refused.
        assertEquals("请选择需要的车辆", ShadowToast.getTextOfLatestToast());
        click(form, R.id.add);
        form.carVp.setCurrentItem(2); // 45座大巴 of another company
        click(form, R.id.add);
        // Adding a car from a second company is refused with a toast.
        assertEquals("请选择同一个机构的车辆", ShadowToast.getTextOfLatestToast());
        final WriteOrderActivity oneCompany = form; // the refused car is not in the order, which still goes through
        click(oneCompany, R.id.submit_btn);
        waitFor(() -> shadowOf(oneCompany).peekNextStartedActivity() != null);
        assertEquals(2, ApiClient.getInstance().getRentalOrders().blockingFirst().getData().size()); // with the seeded bus ticket
    }
}
