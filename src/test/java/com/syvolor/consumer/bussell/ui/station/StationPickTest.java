/*
 * Covers the three pickers that feed the home screen: start station, end station and travel date.
 * Each picker is built directly, and its choice is read from the result recorded on its shadow,
 * with no caller receiving it. Station lists come from the stub server, so each test first waits
 * for the expected row count. The date test finds calendar cells by walking the view tree with
 * dayView.
 */
package com.syvolor.consumer.bussell.ui.station;

import static com.syvolor.consumer.bussell.BusTests.rows;
import static com.syvolor.consumer.bussell.BusTests.tap;
import static stubserver.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.orhanobut.hawk.Hawk;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.bean.EndStationBean;
import com.syvolor.consumer.common.bean.StartStationBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StationPickTest {

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pickStartStationFromIndexedListSearchAndHistory() throws Exception {
        StartStationActivity activity = Robolectric.buildActivity(StartStationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_start_station);
        // Reaching four rows also marks that loading has finished, so the order check below sees
        // the full list.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // sorted by the pinyin initial of the station name (the index bar's tags)
        assertEquals(Arrays.asList("安宁客运站", "大理客运站", "昆明西部客运站", "丽江客运站"), rows(list));

        ((EditText) activity.findViewById(R.id.edt_station_search)).setText("km");
        // Typing a query hides the indexed list and shows the matches in a separate list; "km"
        // leaves only 昆明西部客运站.
        RecyclerView found = activity.findViewById(R.id.rv_search_station);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(Arrays.asList("昆明西部客运站"), rows(found));
        // Tapping a match finishes with RESULT_OK and the station bean, which carries the sell-day
        // count (5 for S01).
        tap(found, 0, 0);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        StartStationBean picked = (StartStationBean) shadowOf(activity).getResultIntent().getSerializableExtra(StartStationActivity.START_STATION_INFO);
        assertEquals("S01", picked.getId());
        assertEquals(5, picked.getSellDay());

        // the pick is now the first history cell, and a history tap returns the loaded station
        StartStationActivity again = Robolectric.buildActivity(StartStationActivity.class).setup().get();
        // A second, separate instance is built. Its history row can only come from what the first
        // instance stored, since the two share nothing else.
        waitFor(() -> ((RecyclerView) again.findViewById(R.id.rv_start_station)).getAdapter().getItemCount() == 4);
        RecyclerView history = again.findViewById(R.id.rv_end_history_station);
        assertEquals(Arrays.asList("昆明西部客运站"), rows(history));
        tap(history, 0, 0);
        assertEquals("昆明西部客运站", ((StartStationBean) shadowOf(again).getResultIntent()
                .getSerializableExtra(StartStationActivity.START_STATION_INFO)).getStationName());
    }

    @Test
    public void pickEndStationReachableFromTheStart() throws Exception {
        // The end picker needs the start id as an extra; with S01 the stub returns the four ends
        // listed below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EndStationActivity.class)
                .putExtra(EndStationActivity.START_STATION_ID, "S01");
        EndStationActivity activity = Robolectric.buildActivity(EndStationActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_start_station);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("楚雄", "大理", "丽江", "下关"), rows(list));

        ((EditText) activity.findViewById(R.id.edt_station_search)).setText("xg");
        // The query "xg" puts 下关 first. Tapping it returns E12 and stores it as the first entry of
        // the "end_model" list in Hawk.
        tap(activity.findViewById(R.id.rv_search_station), 0, 0);

        EndStationBean picked = (EndStationBean) shadowOf(activity).getResultIntent().getSerializableExtra(EndStationActivity.END_STATION_INFO);
        assertEquals("E12", picked.getStationId());
        assertEquals("下关", ((List<EndStationBean>) Hawk.get("end_model")).get(0).getStationName());
    }

    @Test
    public void pickDateOnlyInsideTheSellDays() throws Exception {
        // With sellday 2, today and tomorrow can be picked: the minimum date is today, the maximum
        // is tomorrow, and the day after is disabled.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DateSelectActivity.class).putExtra("sellday", 2);
        DateSelectActivity activity = Robolectric.buildActivity(DateSelectActivity.class, intent).setup().get();
        MaterialCalendarView calendar = activity.findViewById(R.id.calendar_view);
        Calendar day = Calendar.getInstance();
        assertEquals(CalendarDay.from(day), calendar.getMinimumDate());
        day.add(Calendar.DAY_OF_MONTH, 1);
        CalendarDay tomorrow = CalendarDay.from(day);
        assertEquals(tomorrow, calendar.getMaximumDate());
        day.add(Calendar.DAY_OF_MONTH, 1);
        assertFalse(dayView(calendar, CalendarDay.from(day)).isEnabled());

        View tomorrowView = dayView(calendar, tomorrow);
        assertTrue(tomorrowView.isEnabled());
        // Clicking the cell selects the day, and the toolbar's confirm item then returns it.
        tomorrowView.performClick();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.bus_sell_menu_comfir, 0);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // %tF formats the date as yyyy-MM-dd, the form expected in the "date" extra.
        assertEquals(String.format("%tF", tomorrow.getDate()), shadowOf(activity).getResultIntent().getStringExtra("date"));
    }

    /** The calendar's cell of a day on the page shown. */
    private static View dayView(View v, CalendarDay date) throws Exception {
        // Matches the cell class by its simple name and reads its date through reflection, which
        // avoids referencing that class at compile time.
        if (v.getClass().getSimpleName().equals("DayView")) {
            java.lang.reflect.Method getDate = v.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            // A cell that is not shown, such as one on another month's page, does not match, so
            // only the visible cell for that date can be returned.
            return date.equals(getDate.invoke(v)) && v.isShown() ? v : null;
        }
        // Searches depth-first, returning the first matching cell or null when none is found.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = dayView(((ViewGroup) v).getChildAt(i), date);
                if (found != null) return found;
            }
        }
        return null;
    }
}
