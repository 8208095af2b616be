package com.syvolor.consumer.bussell;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.bussell.bean.BusBean;
import com.syvolor.consumer.common.bean.EndStationBean;
import com.syvolor.consumer.common.bean.StartStationBean;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.utils.LoginUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** What the bus-ticket tests share: waiting for server answers, reading and tapping list rows. */
public final class BusTests {

    private BusTests() {
    }

    /** Logs the seed user 10001 in to the modules, as the module login does. */
    public static void login() {
        Hawk.put(LoginUtil.LOGIN_KEY, ApiClient.getInstance().login("10001", "13800138001").blockingFirst().getData());
    }

    /** The day so many days from today, yyyy-MM-dd. */
    public static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return String.format("%tF", c);
    }

    public static StartStationBean start(String id) {
        for (StartStationBean s : ApiClient.getInstance().getStartStations().blockingFirst().getData()) {
            if (s.getId().equals(id)) return s;
        }
        throw new AssertionError(id);
    }

    /** The end station E11 (大理) of start S01, as the end picker gets it. */
    public static EndStationBean dali() {
        return ApiClient.getInstance().getEndStations("S01").blockingFirst().getData().get(1).getData().get(0);
    }

    /** A bus from S01 to 大理 on that day, as the bus list gets it. */
    public static BusBean bus(String busId, String date) {
        for (BusBean b : ApiClient.getInstance().queryBusTickets("S01", "E11", date).blockingFirst().getData()) {
            if (b.getBusId().equals(busId)) return b;
        }
        throw new AssertionError(busId);
    }

    /** The texts of a list's laid-out rows, each row's TextViews joined by "|". */
    public static List<String> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            StringBuilder sb = new StringBuilder();
            texts(rv.getChildAt(i), sb);
            rows.add(sb.toString());
        }
        return rows;
    }

    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) {
            sb.append(sb.length() > 0 ? "|" : "").append(((TextView) v).getText());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** A click, then the main looper runs (ButterKnife's click debouncing re-arms there). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at this position (or the view with childId inside it). */
    public static void tap(RecyclerView rv, int position, int childId) {
        rows(rv);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
