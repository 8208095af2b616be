/*
 * Tests the repair home screen: a logged-out start goes to login, while a logged-in start loads
 * bound cars, recent repairs and service items from the stub server. The bind helper drives the
 * bind-car dialog, either reusing an open dialog or opening one from the bindCar view. plates
 * reads the car list the screen keeps in Hawk, so tests can check both the toasts and the stored
 * list. The covered cases are a bind that first fails and reveals the VIN field, a successful bind
 * followed by an unbind, and plate format checks that keep the dialog open.
 */
package com.syvolor.consumer.fix.main;

import static com.syvolor.consumer.fix.FixTestSupport.login;
import static com.syvolor.consumer.fix.FixTestSupport.texts;
import static stubserver.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.ui.login.LoginActivity;
import com.syvolor.consumer.fix.bean.CarBean;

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

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FixActivityTest {

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loggedOutGoesToLoginLoggedInSeesRecentRepairCarsAndServices() throws Exception {
        FixActivity loggedOut = Robolectric.buildActivity(FixActivity.class).setup().get();
        // Without a login the screen starts LoginActivity as soon as it is set up.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());

        login();
        final FixActivity activity = Robolectric.buildActivity(FixActivity.class).setup().get();
        // The wait needs all three parts, since a check on one part alone could pass before the
        // others are shown.
        waitFor(() -> texts(activity).contains("上门洗车") && texts(activity).contains("更换前刹车片")
                && texts(activity).contains("浙G12345\n解绑"));
        String shown = texts(activity);
        assertTrue(shown.contains("维修"));
        assertTrue(shown.contains("浙G12345\n解绑"));
        assertTrue(shown.contains("待付款\n更换前刹车片\n2026年12月10日 14:00\n460元"));
        assertTrue(shown.contains("常规保养\n上门洗车"));
    }

    /**
     * Logs in and returns the home screen only once the bound car list is shown.
     */
    private static FixActivity loadedHome() throws Exception {
        login();
        final FixActivity activity = Robolectric.buildActivity(FixActivity.class).setup().get();
        waitFor(() -> texts(activity).contains("浙G12345\n解绑"));
        return activity;
    }

    /** Opens the bind dialog, types the plate (and VIN, when given) and confirms. */
    private static AlertDialog bind(FixActivity activity, AlertDialog dialog, String plate, String vin) {
        // A null dialog means open a new one. Passing back the returned dialog reuses it for a
        // retry, since a failed bind leaves it showing.
        if (dialog == null) {
            activity.findViewById(R.id.bindCar).performClick();
            ShadowLooper.idleMainLooper();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
        }
        ((EditText) dialog.findViewById(R.id.carLicense)).setText(plate);
        // The VIN field is written only when a VIN is given, so the first attempt leaves it empty.
        if (vin != null) {
            ((EditText) dialog.findViewById(R.id.etFixBindcarUnderpanId)).setText(vin);
        }
        dialog.findViewById(R.id.bindCarNoConfirm).performClick();
        // Idles so that the confirm click's handler runs before the caller checks anything.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private static String plates() {
        StringBuilder out = new StringBuilder();
        // The Hawk key must hold a list when this runs. Licences are joined with spaces and trim
        // drops the trailing one, so two cars give "A B".
        for (CarBean car : Hawk.<List<CarBean>>get("com.syvolor.consumer.fix.carnum.list")) {
            out.append(car.getLicense()).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void bindCarWithVinWhenAskedThenUnbindAfterConfirming() throws Exception {
        final FixActivity activity = loadedHome();
        AlertDialog dialog = bind(activity, null, "6A789", null);
        // The toast only appears after the colour is tapped, so the request waits for that choice.
        // The server rejects the plate without a VIN and the dialog reveals rlUnderpanId.
        dialog.findViewById(R.id.tvFixBindCarColorGreen).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("绑定失败,绑定车辆车架号不匹配", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rlUnderpanId).getVisibility());

        // Retries in the same dialog, now with a VIN.
        bind(activity, dialog, "6A789", "LFV3A23C8J3000002");
        waitFor(() -> texts(activity).contains("浙G6A789"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // The stored list keeps binding order: the earlier car first, then the new one.
        assertEquals("浙G12345 浙G6A789", plates());

        activity.carNumRecycler.getChildAt(0).findViewById(R.id.fixCarUnbind).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The unbind confirmation names the plate of the row that was tapped.
        assertEquals("是否解绑浙G12345", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait ends when the unbound row leaves the screen, and only then are the toast and
        // the stored list checked.
        waitFor(() -> !texts(activity).contains("浙G12345\n解绑"));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("浙G6A789", plates());
    }

    @Test
    public void plateIsCheckedBeforeBinding() throws Exception {
        FixActivity activity = loadedHome();
        // An empty plate is refused with 车牌号不能为空.
        AlertDialog dialog = bind(activity, null, "", null);
        assertEquals("车牌号不能为空", ShadowToast.getTextOfLatestToast());
        for (String wrong : new String[]{"1234", "abc12", "ABCD5"}) {
            // Reset before each attempt so that the toast from the previous attempt cannot satisfy
            // the assertion.
            ShadowToast.reset();
            bind(activity, dialog, wrong, null);
            assertEquals(wrong, "车牌号格式错误", ShadowToast.getTextOfLatestToast());
        }
        // No rejected plate closes the dialog.
        assertTrue(dialog.isShowing());
    }
}
