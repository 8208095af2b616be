/*
 * Tests the custom trip request form: its input checks in order and a request that reaches the
 * agency. `open` builds the screen for an agency id with a fixed phone extra, `fill` sets the
 * three text fields, and `submit` taps the submit button and waits for the toast it answers with.
 * The first test checks the request recorded in `DrivingApi.customTrips`. The second steps through
 * each refusal, then checks that a request without an agency leaves the screen open and records
 * nothing.
 */
package com.syvolor.consumer.travel.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syvolor.consumer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.DrivingApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TravelCustomActivityTest {

    /**
     * The screen under test, replaced on each call to `open`.
     */
    private TravelCustomActivity activity;

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
    }

    private void open(String orgId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelCustomActivity.class)
                .putExtra("orgId", orgId).putExtra("travelLinkPhone", "0571-85001001");
        activity = Robolectric.buildActivity(TravelCustomActivity.class, intent).setup().get();
    }

    private void fill(String dest, String start, String phone) {
        ((EditText) activity.findViewById(R.id.edtDestCity)).setText(dest);
        ((EditText) activity.findViewById(R.id.edtStartCity)).setText(start);
        ((EditText) activity.findViewById(R.id.edtLinkPhone)).setText(phone);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The toast is reset before the tap so an older toast cannot count as the answer. The loop
     * then waits at most 250 × 20 ms, about 5 seconds.
     */
    private String submit() throws Exception {
        ShadowToast.reset();
        click(R.id.tvTravelCustomIWantToCustom);
        for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void customTripRequestReachesTheAgency() throws Exception {
        open("T001");
        // nobody is logged in: the contact field stays empty
        assertEquals("", ((TextView) activity.findViewById(R.id.edtLinkPhone)).getText().toString());
        fill("千岛湖", "杭州", "13800138001");
        // Two taps take the party from 1 to 3 persons, which the recorded trip shows.
        click(R.id.imgPersonCountAdd);
        click(R.id.imgPersonCountAdd);
        // Clicking this option is what makes `gift` true in the recorded request.
        click(R.id.llRadioNeed);

        assertEquals("提交成功", submit());
        assertTrue(activity.isFinishing());
        // The first recorded request holds the fields the agency received.
        JsonObject trip = DrivingApi.customTrips.get(0);
        // The supplier recorded for agency id T001 is 春秋国旅.
        assertEquals("春秋国旅", trip.get("supplierName").getAsString());
        assertEquals("杭州", trip.get("startCity").getAsString());
        assertEquals(3, trip.get("persons").getAsInt());
        assertTrue(trip.get("gift").getAsBoolean());
    }

    @Test
    public void customTripChecksItsInputInOrder() throws Exception {
        open("");
        fill("", "", "");
        // The checks run in field order. Each `fill` fixes one more field, so each toast names the
        // next failing one.
        assertEquals("目的地不能为空", submit());
        fill("Beijing", "", "");
        assertEquals("出发地不能为空", submit());
        fill("Beijing", "杭州", "");
        assertEquals("联系方式不能为空", submit());
        fill("Beijing", "杭州", "13800138001");
        // With all fields filled, the Latin name "Beijing" is still refused as a destination.
        assertEquals("请输入正确的目的地", submit());
        fill("三亚", "Hangzhou", "13800138001");
        assertEquals("请输入正确的出发地", submit());
        // the count stops at 0
        click(R.id.imgPersonCountSubtract);
        // Starting from 1, two taps on subtract leave the count at 0, not −1.
        click(R.id.imgPersonCountSubtract);
        assertEquals("0", ((TextView) activity.findViewById(R.id.tvPersonCountNum)).getText().toString());
        // no agency chosen: the server refuses, the screen stays
        fill("三亚", "杭州", "13800138001");
        assertEquals("请选择旅游机构", submit());
        assertFalse(activity.isFinishing());
        // A refused request leaves `customTrips` empty.
        assertTrue(DrivingApi.customTrips.isEmpty());
    }
}
