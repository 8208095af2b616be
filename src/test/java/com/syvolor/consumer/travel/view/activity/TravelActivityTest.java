/*
 * Tests the travel home screen: its loaded offers, its banner and tour links, and the agency
 * picker round trip. `row` lays out a RecyclerView so a given adapter position has a view to read,
 * `text` reads a `TextView` in that row, and `click` returns the intent that a click starts. The
 * test waits for the agency name and the tours, opens a tour and a banner entry, picks another
 * agency and checks that 定制行程 then opens the custom trip screen for that agency.
 */
package com.syvolor.consumer.travel.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
public class TravelActivityTest {

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the row view at `position` when `id` is 0, otherwise the child with that id inside
     * the row.
     */
    private static View row(Activity activity, int recycler, int position, int id) {
        RecyclerView list = activity.findViewById(recycler);
        // The list is measured 480 wide and at most 2000 high and then laid out. Without a layout
        // pass the RecyclerView binds no rows, and `findViewHolderForAdapterPosition` finds
        // nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 2000);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    private static String text(Activity activity, int recycler, int position, int id) {
        return ((TextView) row(activity, recycler, position, id)).getText().toString();
    }

    /**
     * Clicks, runs the main looper so the click's work completes, and returns the next started
     * intent, which is null if nothing was started.
     */
    private static Intent click(Activity activity, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void travelHomeLoadsItsOffersAndPicksAnAgency() throws Exception {
        TravelActivity home = Robolectric.buildActivity(TravelActivity.class).setup().get();
        TextView agency = home.findViewById(R.id.tv_toolbar_right_menu);
        RecyclerView tours = home.findViewById(R.id.travelTourRecycler);
        // Polls at most 250 times with 20 ms sleeps, about 5 seconds, until both the agency name
        // and the tour list have loaded.
        for (int i = 0; i < 250 && (agency.getText().length() == 0 || tours.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("中青旅", agency.getText().toString());
        // The grid has 8 entries, and entry 5 is the 定制行程 shortcut used at the end of the test.
        assertEquals(8, ((RecyclerView) home.findViewById(R.id.travelGridRecycler)).getAdapter().getItemCount());
        assertEquals("定制行程", text(home, R.id.travelGridRecycler, 5, R.id.tvTravelEvent));
        assertEquals("黄山三日经典线路", text(home, R.id.travelTourRecycler, 0, R.id.tvTravelTour));
        // Tapping the first tour opens a page whose URL is built from the StubServer address.
        assertEquals(StubServer.get().url() + "module/page/mountain",
                click(home, row(home, R.id.travelTourRecycler, 0, 0)).getStringExtra("travelTourAdvUrl"));

        // The banner's first child is the pager, and its pages are matched by the image tag they
        // carry.
        android.view.ViewGroup pager = (android.view.ViewGroup) ((android.view.ViewGroup) home.findViewById(R.id.imgBannerTravel)).getChildAt(0);
        View lake = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // `String.valueOf` turns a missing tag into "null", so untagged pages never match.
            if (String.valueOf(pager.getChildAt(i).getTag()).endsWith("img/tour-lake")) lake = pager.getChildAt(i);
        }
        assertEquals("千岛湖两日游特惠", click(home, lake).getStringExtra("travelTourTitle"));

        // the agency picker lists the agencies by the index bar's letters
        Intent pick = click(home, home.findViewById(R.id.ll_toolbar_right_menu));
        // The picker is built from the intent the home screen started, so it receives the same
        // extras.
        TravelOrganSelectActivity picker = Robolectric.buildActivity(TravelOrganSelectActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前选中机构: 中青旅", ((TextView) picker.findViewById(R.id.tvCurrentCity)).getText().toString());
        // The rows follow their letters C, X and Z: 春秋国旅, then 携程旅行 under the tag "X", then 中青旅.
        assertEquals("春秋国旅", text(picker, R.id.orgRecyclerView, 0, R.id.tvOrganName));
        assertEquals("X", text(picker, R.id.orgRecyclerView, 1, R.id.tvOrganTag));
        assertEquals("携程旅行", text(picker, R.id.orgRecyclerView, 1, R.id.tvOrganName));
        assertEquals("中青旅", text(picker, R.id.orgRecyclerView, 2, R.id.tvOrganName));
        click(picker, row(picker, R.id.orgRecyclerView, 1, 0));
        // The picker's result is handed back under the intent that started it, and the toolbar
        // then names the new agency.
        shadowOf(home).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("携程旅行", agency.getText().toString());

        // 定制行程 goes to the chosen agency
        Intent custom = click(home, row(home, R.id.travelGridRecycler, 5, 0));
        assertEquals(TravelCustomActivity.class.getName(), custom.getComponent().getClassName());
        // The custom trip intent carries the chosen agency's id and phone, T002 and its number,
        // rather than those of the first agency.
        assertEquals("T002", custom.getStringExtra("orgId"));
        assertEquals("0571-85001002", custom.getStringExtra("travelLinkPhone"));
    }
}
