/*
 * Books repair services through AppointInfoActivity, walking there from the repair home and a
 * service detail screen, with the seed user logged in before each test. Each step's intent is read
 * from the previous activity's shadow and built by hand. Screen contents are compared as the
 * joined texts of the visible views. The tests cover an on-site booking with a place picked on the
 * map, the order as read back through ApiClient, the toast each missing or wrong field gives on
 * commit, and a map pick that returns no place.
 */
package com.syvolor.consumer.fix.detail;

import static com.syvolor.consumer.fix.FixTestSupport.login;
import static com.syvolor.consumer.fix.FixTestSupport.texts;
import static stubserver.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.fix.bean.RepairOrderDetailBean;
import com.syvolor.consumer.fix.main.FixActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppointInfoActivityTest {

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
        // Logs in before each test so the home can show the user's bound plate.
        login();
    }

    /** From the repair home, as a user does: the service of grid cell `cell`, then its appointment screen. */
    static AppointInfoActivity appointmentFor(int cell, String serviceTexts) throws Exception {
        final FixActivity home = Robolectric.buildActivity(FixActivity.class).setup().get();
        // Waits until the home lists the on-site wash service and the bound plate with its unbind
        // button, before the grid cell is tapped.
        waitFor(() -> texts(home).contains("上门洗车") && texts(home).contains("浙G12345\n解绑"));
        ((RecyclerView) home.findViewById(R.id.recyclerFixService)).getChildAt(cell).performClick();
        ServiceDetailActivity service = Robolectric.buildActivity(ServiceDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The service screen must show these texts; on failure, the message is the whole screen's
        // text.
        assertTrue(texts(service), texts(service).contains(serviceTexts));
        service.findViewById(R.id.appointServiceBtn).performClick();
        // The appointment button's intent builds the appointment screen.
        return Robolectric.buildActivity(AppointInfoActivity.class, shadowOf(service).getNextStartedActivity()).setup().get();
    }

    /**
     * Opens the plate dialog and confirms its current choice, then idles the looper so the choice
     * reaches the screen.
     */
    static void choosePlate(AppointInfoActivity activity) {
        activity.findViewById(R.id.carNoChoose).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.carNoBtnConfirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void onSiteServiceIsBookedWithThePlaceFromTheMap() throws Exception {
        final AppointInfoActivity activity = appointmentFor(1, "上门洗车\n50元起\n到家清洗\n服务说明\n技师上门，外观清洗\n柯桥服务站");
        // Before any place is picked, the on-site fee is listed as 20 on top of the 50 base.
        assertTrue(texts(activity), texts(activity).contains("上门洗车\n到家清洗\n50元起/份\n附加项目\n上门服务费\n+¥20"));
        choosePlate(activity);
        assertEquals("浙G12345", activity.carNoTxt.getText().toString());

        // The first extra item asks the map screen for a place, for a result.
        activity.vAServiceRecycler.getChildAt(0).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        final AppointLocationMapActivity map = Robolectric.buildActivity(AppointLocationMapActivity.class, pick).setup().get();
        // locationName starts empty and is filled once the map has a place.
        waitFor(() -> !"".equals(ReflectionHelpers.getField(map, "locationName")));
        map.findViewById(R.id.btnConfirmLocation).performClick();
        // Hands the map's result code and intent back to the appointment screen, as the system
        // would after the map finishes.
        shadowOf(activity).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        final String place = ReflectionHelpers.getField(map, "locationName");
        waitFor(() -> texts(activity).contains(place));
        assertTrue(texts(activity).contains("上门服务费\n" + place + "\n+¥20"));
        // The 50 base plus the 20 on-site fee gives 70.
        assertEquals("￥70元", activity.appointPrice.getText().toString());

        ((TextView) activity.findViewById(R.id.tvcontacts)).setText("张伟");
        ((TextView) activity.findViewById(R.id.tvPhoneNum)).setText("13800138001");
        activity.btnAppointInfoCommit.performClick();
        // Polls until the screen finishes; the activity it started is the order detail, which
        // carries the order id.
        waitFor(activity::isFinishing);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppointOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        RepairOrderDetailBean order = ApiClient.getInstance()
                .getAppointOrderDetail(detail.getStringExtra("AppointOrderId")).blockingFirst().getData();
        assertEquals(70, order.getOrderPrice());
        assertEquals(place, order.getOrderPersonAddress());
        // The order holds two inner items.
        assertEquals(2, order.getInnerInfoList().size());
        assertEquals("张伟", order.getOrderPerson());
    }

    @Test
    public void plateContactAndPhoneAreCheckedInTurn() throws Exception {
        AppointInfoActivity activity = appointmentFor(0, "常规保养\n199元起");
        TextView contact = activity.findViewById(R.id.tvcontacts);
        TextView phone = activity.findViewById(R.id.tvPhoneNum);
        // Each case gives the contact, the phone and the toast the commit must show. "plate" means
        // choose the plate first and then leave the contact empty. The chosen plate stays for the
        // later cases, so the order matters. Both an 11-digit number and a number with a dash are
        // rejected.
        String[][] cases = {
                {"", "", "请选择车牌号"}, {"plate", "", "请输入联系人"}, {"张伟", "", "请输入联系电话"},
                {"张伟", "12345678901", "请输入正确的手机号"}, {"张伟", "0575-880012", "请输入正确的手机号"}};
        for (String[] c : cases) {
            if (c[0].equals("plate")) {
                choosePlate(activity);
                c[0] = "";
            }
            contact.setText(c[0]);
            phone.setText(c[1]);
            ShadowToast.reset();
            activity.btnAppointInfoCommit.performClick();
            // Runs what the click posted before the toast is read.
            ShadowLooper.idleMainLooper();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the failing commits started an activity.
        assertEquals(null, shadowOf((Activity) activity).getNextStartedActivity());
    }

    @Test
    public void mapClosedWithoutAPlaceChangesNothing() throws Exception {
        AppointInfoActivity activity = appointmentFor(1, "上门洗车");
        activity.vAServiceRecycler.getChildAt(0).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // With a result code of 60006 and an empty intent, the price keeps its starting text and
        // the extra stays unchecked.
        shadowOf(activity).receiveResult(pick, 60006, new Intent());
        assertEquals("￥50元起", activity.appointPrice.getText().toString());
        assertFalse(((CheckBox) activity.findViewById(R.id.fixAppointServiceCheck)).isChecked());
    }
}
