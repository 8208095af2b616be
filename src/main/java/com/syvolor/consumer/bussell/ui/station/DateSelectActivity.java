/*
 * Lets the user pick a travel day on a calendar limited to today through today plus sellDay minus
 * one, and returns it as a yyyy-MM-dd string. initViews reads sellDay from the caller's sellday
 * extra, works out the minimum and maximum calendar days, and listens for taps to keep
 * mSelectedDate current. Confirming through the toolbar menu item sends mSelectedDate back under
 * date with RESULT_OK. Because mSelectedDate starts as today, confirming without a tap returns
 * today.
 */
package com.syvolor.consumer.bussell.ui.station;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.utils.TimeUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class DateSelectActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.calendar_view)
    MaterialCalendarView mCalendarView;

    public static final int DATE_SELECT_CODE = 10003;

    /**
     * Reused: it first holds today, then is overwritten with the last allowed day before being
     * split.
     */
    private String mDate;
    private String mSelectedDate;
    private int mYear;
    private int mMonth;
    private int mDay;
    //最大年月日
    private int MaxYear;
    private int MaxMonth;
    private int MaxDay;

    /**
     * Number of days open for sale, counting today; it is 0 when the caller sends none.
     */
    private int sellDay=0;
    private Calendar calendar;

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_sell_activity_date_calendar;
    }

    @Override
    protected void initViews() {
        sellDay=getIntent().getIntExtra("sellday",0);
        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            toolbar.setOnMenuItemClickListener(this);
            setTitleString("日期");
        }
        mCalendarView.setShowOtherDates(MaterialCalendarView.SHOW_ALL);
        mDate = TimeUtils.getNowTimeString("yyyy-MM-dd");
        mSelectedDate = TimeUtils.getNowTimeString("yyyy-MM-dd");
        calendar = Calendar.getInstance();
        // Today's year, one-based month and day, kept as plain numbers for the minimum date.
        String year = calendar.get(Calendar.YEAR) + "";
        String month = (calendar.get(Calendar.MONTH) + 1) + "";
        String day = calendar.get(Calendar.DATE) + "";
        mYear = Integer.parseInt(year);
        mMonth = Integer.parseInt(month);
        mDay = Integer.parseInt(day);

        Date date = new Date();
        calendar = new GregorianCalendar();
        calendar.setTime(date);
        // The last allowed day is today plus sellDay minus one, so sellDay 7 gives six days ahead.
        calendar.add(Calendar.DAY_OF_MONTH, sellDay-1);
        mDate=TimeUtils.date2String(calendar.getTime(),"yyyy-MM-dd");
        // Splits the yyyy-MM-dd string into year, month and day numbers for the maximum date.
        List<String> listNumber= Arrays.asList(mDate.split("-"));
        MaxYear= Integer.parseInt(listNumber.get(0));
        MaxMonth= Integer.parseInt(listNumber.get(1));
        MaxDay= Integer.parseInt(listNumber.get(2));
        mCalendarView.setSelectedDate(new Date());
        // CalendarDay takes zero-based months, hence the minus one on both limits.
        mCalendarView.state().edit()
                .setFirstDayOfWeek(Calendar.MONDAY)
                .setMinimumDate(CalendarDay.from(mYear, mMonth - 1, mDay))
                .setMaximumDate(CalendarDay.from(MaxYear,MaxMonth-1,MaxDay))
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();
        mCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                LogUtils.d(date);
                String year = String.valueOf(date.getYear());
                String month = String.valueOf(date.getMonth() + 1);
                String day = String.valueOf(date.getDay());

                // Rebuilds yyyy-MM-dd with two-digit month and day; month index 2 and day 5 give
                // -03-05 after the year, matching the pattern BusTicketActivity parses.
                StringBuilder builder = new StringBuilder();
                builder.append(year).append("-");
                if ((date.getMonth() + 1) < 10) {
                    builder.append("0");
                }
                builder.append(month).append("-");
                if (date.getDay() < 10) {
                    builder.append("0");
                }
                builder.append(day);
                mSelectedDate = builder.toString();
            }
        });
    }

    @Override
    protected void getData() {

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bus_sell_menu_commit, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Only the confirm item returns a result; other items leave the activity open.
        if (menuItem.getItemId() == R.id.bus_sell_menu_comfir) {
            Intent intent = new Intent();
            intent.putExtra("date", mSelectedDate);
            DateSelectActivity.this.setResult(RESULT_OK, intent);
            DateSelectActivity.this.finish();
        }
        return false;
    }
}
