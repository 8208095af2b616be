/*
 * Collects an airport trip on one map screen with two tabs, pick-up and send-off. Each tab keeps
 * its own airport, place and time, so switching tabs loses nothing. Every picker answer is stored
 * and shown on its field, then passed to openOrder, which proceeds only once the checked tab is
 * complete; after that each new answer reopens the form. Airports are marked on the map. The
 * send-off meet place needs the user's city, taken from CityLocator or, when unknown, from a city
 * picker that then opens the meet-place picker.
 */
package com.syvolor.consumer.rental.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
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
 * Airport shuttle home (专车). 接机: the airport, the time, then the place to go to; 送机: the place
 * to be picked up at, the time, then the airport. Once the shown tab has all three, the order form
 * opens with a one-way WriteOrderBean (order type "26", shuttle fares: busType 1).
 */
public class ShuttleActivity extends BaseActivity implements CityLocator.OnCity {
    /**
     * One request code per picker; onActivityResult switches on them.
     */
    private static final int PICK_AIRPORT = 1;
    private static final int PICK_PLACE = 2;
    private static final int SEND_AIRPORT = 3;
    private static final int SEND_CITY = 4;
    private static final int SEND_PLACE = 5;
    private static final String KEY = "com.syvolor.consumer.";

    Toolbar toolbarRental;
    MapView mMapView;
    DrawerLayout drawer_Layout;
    TextView startName_TV;
    TextView startName_send_TV;
    TextView startTime_Tv;
    TextView endTime_Tv;
    TextView destination_Tv;
    TextView destination_send_Tv;
    RadioButton pick_airport;
    RadioButton send_away;
    LinearLayout sendTimeLayout;
    LinearLayout pickTimeLayout;
    RadioGroup radioGroup;
    NavigationView navigationView;

    private CityLocator cityLocator;
    /** The user's city and position ("lng,lat"), located or picked. */
    private String city;
    private String cityCentre;
    /** The pickers' answers of each tab. */
    private Intent pickAirport;
    private Intent pickPlace;
    private Date pickTime;
    private Intent sendAirport;
    private Intent sendPlace;
    private Date sendTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AMap's MapView must receive the activity's lifecycle calls, starting with onCreate and
        // the saved state.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_rental_activity_shuttle;
    }

    @Override
    protected void initViews() {
        initToolBar(toolbarRental, true, getString(R.string.rental_airport_shuttle));
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the time rows switch; each tab's place fields and stored answers stay, and
                // openOrder reads the checked button when it runs.
                boolean pick = checkedId == R.id.pick_airport;
                pickTimeLayout.setVisibility(pick ? View.VISIBLE : View.GONE);
                sendTimeLayout.setVisibility(pick ? View.GONE : View.VISIBLE);
            }
        });
        // onCity may arrive later; until it does, city is null and the send-off place pick asks
        // for a city first.
        cityLocator = new CityLocator(this, this);
    }

    @Override
    protected void getData() {
    }

    @Override
    public void onCity(String city, String adcode, String centre) {
        this.city = city;
        cityCentre = centre;
        // Stores the located adcode under the shared key; a city chosen in the picker does not
        // pass through here.
        Hawk.put(KEY + "airport.adcode", adcode);
        // centre is "lng,lat": for "120.15,30.28" the camera moves to latitude 30.28, longitude
        // 120.15 at zoom 12, so it must hold two numbers split by a comma.
        String[] p = centre.split(",");
        mMapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(Double.parseDouble(p[1]), Double.parseDouble(p[0])), 12));
    }

    void setStartName() {
        startActivityForResult(new Intent(this, AirportSelectionActivity.class), PICK_AIRPORT);
    }

    void setDestination() {
        // The place picker is centred on the airport, so the airport has to be picked first.
        if (pickAirport == null) {
            ToastUtils.showShortToast("请先选择机场");
            return;
        }
        Intent intent = new Intent(this, ShuttleAirportLocationSelectionActivity.class);
        // airportLngLat gives the same "lng,lat" order as the city centre.
        intent.putExtra("com.syvolor.consumer_position_latlng", airportLngLat(pickAirport));
        startActivityForResult(intent, PICK_PLACE);
    }

    void setStartTime() {
        DateTimePicker.pick(this, new DateTimePicker.OnPicked() {
            @Override
            public void onPicked(Date date) {
                pickTime = date;
                startTime_Tv.setText(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm"));
                // Each new time tries to open the form; openOrder returns quietly while the tab is
                // incomplete.
                openOrder();
            }
        });
    }

    void setStartSendName() {
        // Without a city the meet picker gets no city or centre, so the city picker opens and its
        // answer leads back here.
        if (city == null) {
            startActivityForResult(new Intent(this, ShuttleCitySelectionActivity.class), SEND_CITY);
            return;
        }
        Intent intent = new Intent(this, ShuttleMeetLocationSelectionActivity.class);
        intent.putExtra(KEY + "shuttleMeetLocationCity", city);
        intent.putExtra("com.syvolor.consumer_shuttle_position_latlng", cityCentre);
        startActivityForResult(intent, SEND_PLACE);
    }

    void setEndTime() {
        DateTimePicker.pick(this, new DateTimePicker.OnPicked() {
            @Override
            public void onPicked(Date date) {
                sendTime = date;
                endTime_Tv.setText(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm"));
                openOrder();
            }
        });
    }

    void setSendDestination() {
        startActivityForResult(new Intent(this, AirportSelectionActivity.class), SEND_AIRPORT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data, and the stored answers stay.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case PICK_AIRPORT:
                pickAirport = data;
                startName_TV.setText(data.getStringExtra(KEY + "airport"));
                // Marks the chosen airport and moves the camera to it.
                showAirport(data);
                break;
            case PICK_PLACE:
                pickPlace = data;
                destination_Tv.setText(data.getStringExtra(KEY + "PointName"));
                break;
            case SEND_AIRPORT:
                sendAirport = data;
                destination_send_Tv.setText(data.getStringExtra(KEY + "airport"));
                showAirport(data);
                break;
            case SEND_CITY:
                // Only city and centre are set here: the map is not moved and no adcode is stored,
                // unlike onCity.
                city = data.getStringExtra(KEY + "shuttleMeetLocationCity");
                cityCentre = data.getStringExtra("com.syvolor.consumer_shuttle_position_latlng");
                // Reopens the meet-place step now that city is set, and returns before openOrder
                // because no answer was added.
                setStartSendName();
                return;
            case SEND_PLACE:
                sendPlace = data;
                startName_send_TV.setText(data.getStringExtra(KEY + "shuttle.PointName"));
                break;
            default:
                // Unknown request codes skip openOrder.
                return;
        }
        openOrder();
    }

    /**
     * Longitude first, then the extra named ..._latlng, which showAirport reads as the latitude;
     * longitude 113.3 and latitude 23.4 give "113.3,23.4".
     */
    private static String airportLngLat(Intent airport) {
        return airport.getStringExtra("com.syvolor.consumer_airport_position_longitude") + ","
                + airport.getStringExtra("com.syvolor.consumer_airport_position_latlng");
    }

    private void showAirport(Intent airport) {
        // The ..._latlng extra is taken as latitude and ..._longitude as longitude; both must
        // parse as doubles.
        LatLng at = new LatLng(Double.parseDouble(airport.getStringExtra("com.syvolor.consumer_airport_position_latlng")),
                Double.parseDouble(airport.getStringExtra("com.syvolor.consumer_airport_position_longitude")));
        // clear removes every marker, so only the latest airport shows, whichever tab picked it.
        mMapView.getMap().clear();
        mMapView.getMap().addMarker(new MarkerOptions().position(at).title(airport.getStringExtra(KEY + "airport")));
        mMapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(at, 12));
    }

    /** Opens the order form when the shown tab has its airport, time and place. */
    private void openOrder() {
        // Built before the checks and dropped if the tab is incomplete.
        WriteOrderBean order = new WriteOrderBean();
        Date time;
        // The checked tab decides which answers are used; the other tab's answers are ignored.
        if (pick_airport.isChecked()) {
            if (pickAirport == null || pickTime == null || pickPlace == null) {
                return;
            }
            // The airport's city fills both the start and end city; the place answer supplies only
            // its name, adcode and coordinates.
            String airportCity = pickAirport.getStringExtra(KEY + "airport.city");
            order.setStartPointName(pickAirport.getStringExtra(KEY + "airport"));
            order.setStartPointCity(airportCity);
            order.setStartPointCityCode(pickAirport.getStringExtra(KEY + "airport.adcode"));
            // X takes the longitude extra and Y the ..._latlng extra, matching showAirport.
            order.setStartXAxial(pickAirport.getStringExtra("com.syvolor.consumer_airport_position_longitude"));
            order.setStartYAxial(pickAirport.getStringExtra("com.syvolor.consumer_airport_position_latlng"));
            order.setEndPointName(pickPlace.getStringExtra(KEY + "PointName"));
            order.setEndPointCity(airportCity);
            order.setEndPointCityCode(pickPlace.getStringExtra(KEY + "adcode"));
            order.setEndXAxial(pickPlace.getStringExtra(KEY + "XAxial"));
            order.setEndYAxial(pickPlace.getStringExtra(KEY + "YAxial"));
            time = pickTime;
        } else {
            if (sendPlace == null || sendTime == null || sendAirport == null) {
                return;
            }
            // The meet-place picker answers under "shuttle."-prefixed keys, unlike the plain keys
            // of the other place picker.
            order.setStartPointName(sendPlace.getStringExtra(KEY + "shuttle.PointName"));
            order.setStartPointCity(sendPlace.getStringExtra(KEY + "shuttle.PointCity"));
            order.setStartPointCityCode(sendPlace.getStringExtra(KEY + "shuttle.adcode"));
            order.setStartXAxial(sendPlace.getStringExtra(KEY + "shuttle.XAxial"));
            order.setStartYAxial(sendPlace.getStringExtra(KEY + "shuttle.YAxial"));
            order.setEndPointName(sendAirport.getStringExtra(KEY + "airport"));
            order.setEndPointCity(sendAirport.getStringExtra(KEY + "airport.city"));
            order.setEndPointCityCode(sendAirport.getStringExtra(KEY + "airport.adcode"));
            order.setEndXAxial(sendAirport.getStringExtra("com.syvolor.consumer_airport_position_longitude"));
            order.setEndYAxial(sendAirport.getStringExtra("com.syvolor.consumer_airport_position_latlng"));
            time = sendTime;
        }
        // Only one time is used: no journey end time is set, and both stored out dates get the
        // start time.
        String start = TimeUtils.date2String(time);
        order.setOrderType("26");
        order.setJourneyType("1");
        order.setJourneyStartTime(start);
        order.setIsMultiEndPoint(0);
        // The shuttle fares (busType 1) and the dates the pay and detail screens show.
        Hawk.put(KEY + "order.busType", 1);
        Hawk.put(KEY + "airport.date", start);
        Hawk.put(KEY + "airport.date.out.start", start);
        Hawk.put(KEY + "airport.date.out.end", start);
        // Every call that passes the checks starts a new form, so changing any answer after the
        // tab is complete opens it again.
        startActivity(new Intent(this, WriteOrderActivity.class).putExtra("WriteOrderBean", order));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cityLocator.release();
        // The locator is released before the map view is destroyed.
        mMapView.onDestroy();
    }
}
