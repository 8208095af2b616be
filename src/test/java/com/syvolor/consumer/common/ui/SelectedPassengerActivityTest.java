/*
 * Opens the passenger picker for a logged-in user with "order" set to "bussell", waits for the
 * user's two stored contacts to load, and taps the second row. The tap finishes the activity at
 * once. It returns result code 60002 with the row's name, phone and ID number in the result
 * extras.
 */
package com.syvolor.consumer.common.ui;

import static com.syvolor.consumer.common.ui.UiTestSupport.login;
import static com.syvolor.consumer.common.ui.UiTestSupport.rowText;
import static stubserver.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.syvolor.consumer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SelectedPassengerActivityTest {

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
        // Logs in before the activity is built, since the test expects that user's stored contacts
        // in the list.
        login();
    }

    @Test
    public void tappedLinkmanIsReturned() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectedPassengerActivity.class).putExtra("order", "bussell");
        SelectedPassengerActivity activity = Robolectric.buildActivity(SelectedPassengerActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rcl_selected_passenger);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Position 1 is the second row; rowText reads the phone view inside it.
        assertEquals("13700137003", rowText(rv, 1, R.id.tv_selected_passenger_phone));

        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // count wait above comes first.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // No wait is needed here: the click itself finishes the activity before returning.
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(60002, shadow.getResultCode());
        assertEquals("王芳", shadow.getResultIntent().getStringExtra("com.syvolor.consumer.contacts_name"));
        assertEquals("13700137003", shadow.getResultIntent().getStringExtra("com.syvolor.consumer.contacts_phone"));
        assertEquals("110105198507152029", shadow.getResultIntent().getStringExtra("com.syvolor.consumer.IdCard"));
    }
}
