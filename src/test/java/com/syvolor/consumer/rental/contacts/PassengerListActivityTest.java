/*
 * Tests the passenger screens. The list loads passengers from the stub server, an add screen saves
 * a new one, and tapping a name opens the same AddpassengerActivity to edit that passenger. The
 * select list then returns the checked passenger's name and phone. The fill and save helpers type
 * the three fields and fire the save menu item, and the last test checks that a blank field stops
 * the save with a toast.
 */
package com.syvolor.consumer.rental.contacts;

import static com.syvolor.consumer.rental.RentalTesting.click;
import static com.syvolor.consumer.rental.RentalTesting.idle;
import static com.syvolor.consumer.rental.RentalTesting.login;
import static com.syvolor.consumer.rental.RentalTesting.next;
import static com.syvolor.consumer.rental.RentalTesting.root;
import static com.syvolor.consumer.rental.RentalTesting.waitFor;
import static com.torvivo.bus.ykt.Screen.tap;
import static com.torvivo.bus.ykt.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.syvolor.consumer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PassengerListActivityTest {

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
        login();
    }

    private static void fill(Activity screen, String name, String phone, String idCard) {
        ((EditText) screen.findViewById(R.id.name_edt)).setText(name);
        ((EditText) screen.findViewById(R.id.phone_edt)).setText(phone);
        ((EditText) screen.findViewById(R.id.id_card_edt)).setText(idCard);
    }

    private static void save(AddpassengerActivity screen) {
        // Fires the save menu item directly and idles so that the screen's reaction runs.
        screen.onMenuItemClick(new RoboMenuItem(R.id.bus_setting_menu_save));
        idle();
    }

    @Test
    public void addEditAndPickPassengers() throws Exception {
        final PassengerListActivity list = Robolectric.buildActivity(PassengerListActivity.class).setup().get();
        // Waits for the two passengers the stub server starts with.
        waitFor(() -> texts(root(list)).containsAll(Arrays.asList("张伟", "王芳")));
        click(list, R.id.add_passenger);
        final AddpassengerActivity add = next(list, AddpassengerActivity.class);
        fill(add, "刘洋", "13600136005", "330102199201011220");
        save(add);
        // Finishing marks that the server accepted the new passenger.
        waitFor(add::isFinishing);

        // A new list screen fetches the list again, so it includes the passenger just added.
        final PassengerListActivity again = Robolectric.buildActivity(PassengerListActivity.class).setup().get();
        waitFor(() -> texts(root(again)).contains("刘洋"));
        // Finds the row by its text and taps it, which opens the add screen for that passenger.
        tap(root(again), "刘洋");
        final AddpassengerActivity edit = next(again, AddpassengerActivity.class);
        ((EditText) edit.findViewById(R.id.phone_edt)).setText("13600136006");
        save(edit);
        waitFor(edit::isFinishing);
        // The 修改成功 toast shows that the tapped passenger was opened for editing, not added again.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        final SelectPassengerListActivity pick = Robolectric.buildActivity(SelectPassengerListActivity.class).setup().get();
        waitFor(() -> texts(root(pick)).contains("13600136006"));
        // Row 2 is the added passenger, after the two already on the server. Its check box is
        // ticked before the confirm item is fired.
        pick.recycler.getChildAt(2).findViewById(R.id.item_passenger_check).performClick();
        pick.onMenuItemClick(new RoboMenuItem(R.id.bus_sell_menu_comfir));
        Intent picked = shadowOf(pick).getResultIntent();
        // These extras use underscore keys, which differ from the keys the contact editor returns.
        assertEquals("刘洋 13600136006", picked.getStringExtra("com.syvolor.consumer.contacts_name") + " "
                + picked.getStringExtra("com.syvolor.consumer.contacts_phone"));
    }

    @Test
    public void emptyFieldsAreNotSent() {
        // Started without extras, so the screen is in adding mode.
        AddpassengerActivity add = Robolectric.buildActivity(AddpassengerActivity.class).setup().get();
        fill(add, "刘洋", "", "330102199201011220");
        save(add);
        // The toast is checked with no wait, so the blank phone field is caught before any request
        // is made.
        assertEquals("参数不能为空", ShadowToast.getTextOfLatestToast());
    }
}
