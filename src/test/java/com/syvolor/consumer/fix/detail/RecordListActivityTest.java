/*
 * Tests the record list screen, which shows a plate's repair and appointment records in two tabs
 * backed by a view pager. The screen starts with the plate and a login token as extras. The test
 * switches tabs by setting the pager item and by selecting a tab, and each time checks that the
 * other control follows. It then opens a repair twice to see the list reload when the detail
 * returns.
 */
package com.syvolor.consumer.fix.detail;

import static com.syvolor.consumer.fix.FixTestSupport.login;
import static com.syvolor.consumer.fix.FixTestSupport.texts;
import static stubserver.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syvolor.consumer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RecordListActivityTest {

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
    }

    @Test
    public void repairAndAppointmentTabsBySwipeAndTapAndReloadAfterEachDetail() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RecordListActivity.class)
                .putExtra("license", "浙G12345").putExtra("token", login().getToken());
        final RecordListActivity activity = Robolectric.buildActivity(RecordListActivity.class, start).setup().get();
        final TextView repairs = activity.findViewById(R.id.fixListSize);
        // The count reaching 2 marks that the repair list has loaded.
        waitFor(() -> "2".equals(repairs.getText().toString()));
        assertTrue(texts(activity).contains("维修记录\n预约记录\n共\n2\n条记录\n浙G12345\n待付款\n更换前刹车片"));

        activity.recordViewPager.setCurrentItem(1);
        final TextView appointments = activity.findViewById(R.id.repairListSize);
        waitFor(() -> "1".equals(appointments.getText().toString()));
        // Setting the pager item must also select the second tab.
        assertEquals(1, activity.recordTablayout.getSelectedTabPosition());
        assertTrue(texts(activity).contains("浙G12345\n待确认\n绍兴汽修中心\n2026-12-01 10:00:00\n¥259起"));

        activity.recordTablayout.getTabAt(0).select();
        waitFor(() -> "2".equals(repairs.getText().toString()));
        // Selecting the first tab must move the pager back.
        assertEquals(0, activity.recordViewPager.getCurrentItem());

        // a repair opened from the list reloads the list when it is left, each time
        for (int i = 0; i < 2; i++) {
            ((RecyclerView) activity.findViewById(R.id.fixRecordRecycler)).getChildAt(0).performClick();
            Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals("R2", detail.getStringExtra("fixSrvProjectId"));
            // Cleared first so the wait can only pass once the list has reloaded, not on the stale
            // count.
            repairs.setText("");
            // Hands back result code 60001 for the detail. The loop runs twice so that a reload
            // which works only once still fails.
            shadowOf(activity).receiveResult(detail, 60001, null);
            waitFor(() -> "2".equals(repairs.getText().toString()));
            assertEquals("2", repairs.getText().toString());
        }
    }
}
