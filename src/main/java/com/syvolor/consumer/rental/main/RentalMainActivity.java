/*
 * Collects a car rental trip on one screen: two places, a start time and a return time. It then
 * validates them and hands a filled order to the order-form screen. The city comes from
 * CityLocator through onCity; if the user taps a place before it is known, it comes from a city
 * picker whose answer resumes the pending place pick. Place answers are kept as the returned
 * Intents and read again only when the order is built, and the chosen times are kept as Dates.
 */
package com.syvolor.consumer.rental.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.WriteOrderBean;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.utils.TimeUtils;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.rental.widget.DateTimePicker;
import com.syvolor.consumer.rental.widget.map.CityLocator;

import java.util.Date;

/**
 * Car rental home (业务包车): the start and end places (LocationSelectionActivity, in the user's city,
 * which the user picks first while it is not known), the start and return times, then the order
 * form with a round-trip WriteOrderBean of order type "23" (charter fares: busType 0).
 */
public class RentalMainActivity extends BaseActivity implements View.OnClickListener, CityLocator.OnCity {
    /**
     * START and END double as the request codes for the place picks, so pickPlace passes its
     * argument straight to startActivityForResult; CITY must differ from both.
     */
    private static final int START = 1;
    private static final int END = 2;
    private static final int CITY = 3;
    /**
     * Prefix of most extra and Hawk keys; the position extra uses its own full key.
     */
    private static final String KEY = "com.syvolor.consumer.";

    private TextView start_Tv;
    private TextView end_Tv;
    private TextView startTime_Tv;
    private TextView endTime_Tv;

    private CityLocator cityLocator;
    private String city;
    private String cityCentre;
    /** The place wanted once the city is picked (START or END). */
    private int pending;
    /**
     * Whole result Intents of the place pickers, null until that place is picked, which openOrder
     * checks first.
     */
    private Intent start;
    private Intent end;
    /**
     * Null until picked; openOrder needs both and requires endTime strictly after startTime.
     */
    private Date startTime;
    private Date endTime;

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_rental_activity_main;
    }

    @Override
    protected void initViews() {
        initToolBar(toolbar, true, getString(R.string.rental_car_rental));
        start_Tv = findViewById(R.id.rental_start);
        end_Tv = findViewById(R.id.rental_end);
        startTime_Tv = findViewById(R.id.rental_start_time);
        endTime_Tv = findViewById(R.id.rental_end_time);
        // The fifth view is the next button; onClick treats any id other than the four fields as
        // next.
        for (View v : new View[]{start_Tv, end_Tv, startTime_Tv, endTime_Tv, findViewById(R.id.rental_next)}) {
            v.setOnClickListener(this);
        }
        // The located city arrives later through onCity; until then city stays null and place
        // picks go through the city picker.
        cityLocator = new CityLocator(this, this);
    }

    @Override
    protected void getData() {
    }

    @Override
    public void onCity(String city, String adcode, String centre) {
        this.city = city;
        cityCentre = centre;
        // Also runs for a city chosen in the picker, so the subtitle shows either kind.
        toolbar.setSubtitle(city);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rental_start) {
            pickPlace(START);
        } else if (id == R.id.rental_end) {
            pickPlace(END);
        } else if (id == R.id.rental_start_time || id == R.id.rental_end_time) {
            // Captured as final so the picker callback, which runs later, knows which field it
            // fills.
            final boolean isStart = id == R.id.rental_start_time;
            DateTimePicker.pick(this, new DateTimePicker.OnPicked() {
                @Override
                public void onPicked(Date date) {
                    if (isStart) {
                        startTime = date;
                    } else {
                        endTime = date;
                    }
                    (isStart ? startTime_Tv : endTime_Tv).setText(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm"));
                }
            });
        } else {
            openOrder();
        }
    }

    private void pickPlace(int which) {
        // Without a city the place picker has no city to pass, so the wanted place is remembered
        // and the city picker opens; onActivityResult resumes with pending.
        if (city == null) {
            pending = which;
            startActivityForResult(new Intent(this, CitySelectionActivity.class), CITY);
            return;
        }
        Intent intent = new Intent(this, LocationSelectionActivity.class);
        intent.putExtra(KEY + "locationCity", city);
        intent.putExtra("com.syvolor.consumer_position_latlng", cityCentre);
        // which is START or END, so the answer comes back under that request code.
        startActivityForResult(intent, which);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data, and the earlier choice stays.
        if (data == null) {
            return;
        }
        if (requestCode == CITY) {
            // The picked city and centre go through onCity like a located one, with no adcode;
            // pickPlace then finds city set and opens the place picker for the remembered place.
            onCity(data.getStringExtra(KEY + "city"), null, data.getStringExtra("com.syvolor.consumer_position_latlng"));
            pickPlace(pending);
        } else if (requestCode == START) {
            // The Intent is kept whole; its fields are read in openOrder.
            start = data;
            start_Tv.setText(data.getStringExtra(KEY + "PointName"));
        } else if (requestCode == END) {
            end = data;
            end_Tv.setText(data.getStringExtra(KEY + "PointName"));
        }
    }

    private void openOrder() {
        if (start == null) {
            ToastUtils.showShortToast("请选择出发地");
        } else if (end == null) {
            ToastUtils.showShortToast("请选择目的地");
        } else if (startTime == null) {
            ToastUtils.showShortToast("请选择出发时间");
        } else if (endTime == null) {
            ToastUtils.showShortToast("请选择返回时间");
        } else if (!endTime.after(startTime)) {
            ToastUtils.showShortToast("返回时间需晚于出发时间");
        } else {
            WriteOrderBean order = new WriteOrderBean();
            order.setStartPointName(start.getStringExtra(KEY + "PointName"));
            order.setStartPointCity(start.getStringExtra(KEY + "PointCity"));
            order.setStartPointCityCode(start.getStringExtra(KEY + "adcode"));
            order.setStartXAxial(start.getStringExtra(KEY + "XAxial"));
            order.setStartYAxial(start.getStringExtra(KEY + "YAxial"));
            order.setEndPointName(end.getStringExtra(KEY + "PointName"));
            order.setEndPointCity(end.getStringExtra(KEY + "PointCity"));
            order.setEndPointCityCode(end.getStringExtra(KEY + "adcode"));
            order.setEndXAxial(end.getStringExtra(KEY + "XAxial"));
            order.setEndYAxial(end.getStringExtra(KEY + "YAxial"));
            // Each time is formatted once with TimeUtils' default pattern and used for both the
            // order and the stored dates.
            String from = TimeUtils.date2String(startTime);
            String to = TimeUtils.date2String(endTime);
            order.setOrderType("23");
            order.setJourneyType("2");
            order.setJourneyStartTime(from);
            order.setJourneyEndTime(to);
            order.setIsMultiEndPoint(0);
            // The charter fares (busType 0) and the dates the pay and detail screens show.
            Hawk.put(KEY + "order.busType", 0);
            Hawk.put(KEY + "airport.date", from);
            Hawk.put(KEY + "order.date.start", from);
            Hawk.put(KEY + "order.date.end", to);
            // The bean travels as the WriteOrderBean extra, and this screen is not finished.
            startActivity(new Intent(this, WriteOrderActivity.class).putExtra("WriteOrderBean", order));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the locator created in initViews.
        cityLocator.release();
    }
}
