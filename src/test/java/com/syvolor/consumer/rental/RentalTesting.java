package com.syvolor.consumer.rental;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.utils.LoginUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Steps the rental tests share: log in, wait for the server, run a started screen, answer pickers. */
public final class RentalTesting {

    public static void login() {
        Hawk.put(LoginUtil.LOGIN_KEY, ApiClient.getInstance().login("10001", "13800138001").blockingFirst().getData());
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Clicks the view and idles, which also lets ButterKnife take the next click. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** A shuttle order (专车, one 5座轿车 at 210 yuan) of the logged-in user, made on the server; its id. */
    public static String shuttleOrder() throws Exception {
        String cars = URLEncoder.encode("[{\"rentVehicleTypeId\":\"CT4\",\"rentVehicleTypeName\":\"5座轿车\",\"vehicleNum\":\"1\","
                + "\"journeyStartTime\":\"2030-05-01 08:00:00\",\"journeyEndTime\":\"2030-05-01 09:00:00\"}]", "UTF-8");
        return ApiClient.getInstance().submitRentalOrder("杭州市", "330109", "萧山区政府", "120.2642", "30.1841", "1", "26", "",
                "张伟", "13800138001", "杭州市", "330109", "杭州萧山国际机场", "120.4344", "30.2295", "210", "18.5", cars, "", 0, "2", "")
                .blockingFirst().getData().getOrderId();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers come on io threads), at most 5 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        if (!StubServer.waitFor(condition)) throw new AssertionError("timed out");
    }

    /** Starts the screen the given one started last. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + expected.getSimpleName() + " but " + intent);
        }
        T screen = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return screen;
    }

    /** Hands a finished picker's result back to the screen that started it. */
    public static void answer(Activity caller, Activity picker) {
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** Picks tomorrow at the given time in the date and time dialogs. */
    public static void pickTomorrow(int hour) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
