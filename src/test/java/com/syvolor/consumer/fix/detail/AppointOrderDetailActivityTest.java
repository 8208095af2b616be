/*
 * Drives the appointment detail screen under Robolectric against a stub server that every test
 * starts and logs into first and settles afterwards. The first test makes an appointment through
 * the appointment form and follows the started intent into AppointOrderDetailActivity. It checks
 * the rendered texts, opens the service point on the map screen, cancels through a confirm dialog,
 * and then asks the server for the new status. The second test cancels order Y1 on the server
 * before opening it, and expects the cancel button to be gone.
 */
package com.syvolor.consumer.fix.detail;

import static com.syvolor.consumer.fix.FixTestSupport.login;
import static com.syvolor.consumer.fix.FixTestSupport.texts;
import static stubserver.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.http.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppointOrderDetailActivityTest {

    @After

    public void settle() throws InterruptedException {

        // Runs after every test on the same server instance that setUp started for the
        // application.
        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
        login();
    }

    @Test
    public void madeAppointmentShowsItsServicePointAndIsCancelled() throws Exception {
        // Reuses AppointInfoActivityTest's helpers to reach a filled form, so changes to how that
        // class builds the form affect this test too.
        AppointInfoActivity made = AppointInfoActivityTest.appointmentFor(0, "常规保养\n199元起");
        AppointInfoActivityTest.choosePlate(made);
        ((TextView) made.findViewById(R.id.tvcontacts)).setText("张伟");
        ((TextView) made.findViewById(R.id.tvPhoneNum)).setText("13800138001");
        // Submitting finishes the form and starts the detail screen. The order id in that intent
        // is kept so the server can be queried at the end.
        made.btnAppointInfoCommit.performClick();
        waitFor(made::isFinishing);
        Intent start = shadowOf(made).getNextStartedActivity();
        String id = start.getStringExtra("AppointOrderId");
        final AppointOrderDetailActivity activity = Robolectric.buildActivity(AppointOrderDetailActivity.class, start)
                .setup().get();
        // The detail arrives asynchronously, and a non-empty status name is the sign that the
        // answer has been bound to the views.
        waitFor(() -> activity.statusName.getText().length() > 0);
        String shown = texts(activity);
        // The expected strings are newline-joined runs of texts, so they pin the order in which
        // the views appear as well as their content.
        assertTrue(shown, shown.contains("预约订单详情\n待确认\n¥ 199起\n浙G12345\n"));
        assertTrue(shown, shown.contains("\n张伟\n13800138001\n"));
        assertTrue(shown, shown.contains("服务项目\n常规保养\n¥199起\n机油机滤更换"));
        assertTrue(shown, shown.contains("越城服务站\n绍兴市越城区解放北路100号\n0575-88001234\n取消预约"));

        // Building the map screen from the intent that the location tap started checks that this
        // intent carries everything the map needs.
        activity.findViewById(R.id.repairLocation).performClick();
        Intent dot = shadowOf(activity).getNextStartedActivity();
        ServiceDotActivity map = Robolectric.buildActivity(ServiceDotActivity.class, dot).setup().get();
        // The first marker must carry the service point's title and coordinates, matched to a 1e-9
        // delta, and its info window must already be open.
        Marker marker = map.mapView.getMap().getMapScreenMarkers().get(0);
        assertEquals("越城服务站", marker.getTitle());
        assertEquals(30.030, marker.getPosition().latitude, 1e-9);
        assertEquals(120.582, marker.getPosition().longitude, 1e-9);
        assertTrue(marker.isInfoWindowShown());

        // Only the confirm dialog's positive button cancels. The status is then read from the
        // server, not from the screen that is closing.
        activity.btn_cancel.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已取消", ApiClient.getInstance().getAppointOrderDetail(id).blockingFirst().getData().getStatusName());
    }

    @Test
    public void cancelledAppointmentCannotBeCancelledAgain() throws Exception {
        // Cancels Y1 directly through ApiClient, so the screen opens on an order that is already
        // cancelled.
        ApiClient.getInstance().cancelAppointOrder("Y1").blockingFirst();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AppointOrderDetailActivity.class)
                .putExtra("AppointOrderId", "Y1");
        final AppointOrderDetailActivity activity = Robolectric.buildActivity(AppointOrderDetailActivity.class, start)
                .setup().get();
        waitFor(() -> activity.statusName.getText().length() > 0);
        assertEquals("已取消", activity.statusName.getText().toString());
        // GONE rather than INVISIBLE, so the button takes no space either.
        assertEquals(View.GONE, activity.btn_cancel.getVisibility());
    }
}
