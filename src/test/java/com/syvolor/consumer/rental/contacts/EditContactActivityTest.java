/*
 * Tests the contact editor used for rental orders. It is opened with an empty WriteOrderBean, a
 * different contact is typed over the prefilled one, and the edit is confirmed through the menu
 * item. The result intent must carry the typed name and phone, and the server's passenger list
 * must gain the contact. A second editor then lists the contact in its history, where a tap
 * returns it.
 */
package com.syvolor.consumer.rental.contacts;

import static com.syvolor.consumer.rental.RentalTesting.login;
import static com.syvolor.consumer.rental.RentalTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.WriteOrderBean;
import com.syvolor.consumer.common.http.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EditContactActivityTest {

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
        login();
    }

    private static EditContactActivity contact() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditContactActivity.class)
                .putExtra("WriteOrderBean", new WriteOrderBean());
        return Robolectric.buildActivity(EditContactActivity.class, intent).setup().get();
    }

    @Test
    public void newContactIsSavedAsPassengerAndKept() throws Exception {
        final EditContactActivity contact = contact(); // filled with the logged-in user; another contact is typed
        ((EditText) contact.findViewById(R.id.edit_contact_name)).setText("刘洋");
        ((EditText) contact.findViewById(R.id.edit_contact_phone)).setText("13600136005");
        ((EditText) contact.findViewById(R.id.edit_contact_idCard)).setText("330102199201011220");
        // Calls the screen's menu handler directly with a RoboMenuItem that carries the confirm
        // id.
        contact.onMenuItemClick(new RoboMenuItem(R.id.bus_sell_menu_comfir));
        // Saving goes through the server, so finishing is the sign that the answer has been
        // handled.
        waitFor(contact::isFinishing);
        assertEquals("刘洋 13600136005", shadowOf(contact).getResultIntent().getStringExtra("com.syvolor.consumer.contactsName")
                + " " + shadowOf(contact).getResultIntent().getStringExtra("com.syvolor.consumer.contacts.phone"));
        // Index 2 assumes the stub server already holds two passengers before this one is added.
        assertEquals("刘洋", ApiClient.getInstance().getRentalPassengers().blockingFirst().getData().get(2).getName());

        // the contact is kept: picking it from the history returns it at once
        final EditContactActivity again = contact();
        // The result is checked right after the tap with no wait, so picking from the history
        // needs no server round trip.
        again.mRcv.getChildAt(0).performClick();
        assertEquals("刘洋", shadowOf(again).getResultIntent().getStringExtra("com.syvolor.consumer.contactsName"));
    }
}
