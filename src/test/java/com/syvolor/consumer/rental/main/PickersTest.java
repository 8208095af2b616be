/*
 * Runs the place, airport and city pickers against StubServer and checks what each one hands back
 * as its result and what it shows when opened again. The `open` helper builds a picker from an
 * intent carrying key/value extras, and `type` fills a search field. The first test chains a place
 * pick and an airport pick, then reopens both screens to find the earlier pick listed as history.
 * The second test checks that search filters shrink and restore the lists, that the shuttle city
 * screen shows the city it was given, and that an airport answer moves the shuttle place search.
 */
package com.syvolor.consumer.rental.main;

import static com.syvolor.consumer.rental.RentalTesting.idle;
import static com.syvolor.consumer.rental.RentalTesting.root;
import static com.syvolor.consumer.rental.RentalTesting.waitFor;
import static com.torvivo.bus.ykt.Screen.tap;
import static com.torvivo.bus.ykt.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.syvolor.consumer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        // StubServer is started for the Robolectric application before each test, so every screen
        // opened below is built after it is running.
        StubServer.startFor(RuntimeEnvironment.getApplication());
    }

    /**
     * The varargs are read as key, value pairs: `open(X.class, "a", "1", "b", "2")` puts extras
     * a=1 and b=2. An odd count makes `extras[i + 1]` run past the end of the array.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        // `setup()` takes the activity through create, start and resume before `idle()` runs.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
        idle();
    }

    /**
     * Opens the place picker with a city and a coordinate string. The history check reopens it
     * with exactly these extras.
     */
    private static LocationSelectionActivity placePicker() {
        return open(LocationSelectionActivity.class, "com.syvolor.consumer.locationCity", "绍兴市",
                "com.syvolor.consumer_position_latlng", "120.580232,30.029752");
    }

    @Test
    public void placeSearchHistoryAndAirportIndex() throws Exception {
        final LocationSelectionActivity places = placePicker();
        type(places, R.id.location_et, "绍兴");
        // The search results arrive asynchronously, so the tap waits until the station name is on
        // screen.
        waitFor(() -> texts(root(places)).contains("绍兴北站"));
        tap(root(places), "绍兴北站");
        // The tap sets the picker's result. `getResultIntent` reads it back without any caller
        // having to receive it.
        Intent picked = shadowOf(places).getResultIntent();
        // The four extras are joined with spaces so one assertion covers the name, both
        // coordinates and the city at once.
        assertEquals("绍兴北站 120.584 30.048 绍兴市", picked.getStringExtra("com.syvolor.consumer.PointName") + " "
                + picked.getStringExtra("com.syvolor.consumer.XAxial") + " " + picked.getStringExtra("com.syvolor.consumer.YAxial")
                + " " + picked.getStringExtra("com.syvolor.consumer.PointCity"));
        // opened again: the pick heads the list as history
        List<String> shown = texts(root(placePicker()));
        // The list itself is the failure message, so a wrong order shows what was on screen.
        assertTrue(shown.toString(), shown.indexOf("历史记录") < shown.indexOf("绍兴北站"));

        final AirportSelectionActivity airports = open(AirportSelectionActivity.class);
        waitFor(() -> texts(root(airports)).contains("杭州萧山国际机场"));
        // indexed by pinyin: 北京 (B) comes first
        assertEquals("北京首都国际机场", ((TextView) airports.airportRcv.getChildAt(0).findViewById(R.id.item_place_name)).getText());
        tap(root(airports), "杭州萧山国际机场");
        // Only the "30.229503" value under the latlng key is checked for the Hangzhou airport.
        assertEquals("30.229503", shadowOf(airports).getResultIntent().getStringExtra("com.syvolor.consumer_airport_position_latlng"));
        final AirportSelectionActivity again = open(AirportSelectionActivity.class);
        // The history box holds one entry, which is the Hangzhou airport picked a few lines above.
        waitFor(() -> again.historyBox.getChildCount() == 1);
        assertEquals("杭州萧山国际机场", ((TextView) again.historyBox.getChildAt(0)).getText());
    }

    @Test
    public void filtersAndPickerAnswers() throws Exception {
        final CitySelectionActivity cities = open(CitySelectionActivity.class);
        // The full city list has 6 entries once loaded.
        waitFor(() -> cities.cityRcv.getAdapter().getItemCount() == 6);
        type(cities, R.id.city_et, "绍");
        // Typing "绍" narrows the list from 6 to 1 entry.
        assertEquals(1, cities.cityRcv.getAdapter().getItemCount());
        type(cities, R.id.city_et, "");
        // Clearing the field brings back all 6 entries rather than keeping the last filter.
        assertEquals(6, cities.cityRcv.getAdapter().getItemCount());

        final AirportSelectionActivity airports = open(AirportSelectionActivity.class);
        waitFor(() -> airports.airportRcv.getAdapter().getItemCount() == 5);
        // The search is narrowed in two steps, "上" then "上海", and then cleared. The list must be
        // back at its full 5 airports afterwards.
        type(airports, R.id.airport_et, "上");
        type(airports, R.id.airport_et, "上海");
        type(airports, R.id.airport_et, "");
        assertEquals(5, airports.airportRcv.getAdapter().getItemCount());

        ShuttleCitySelectionActivity meetCity = open(ShuttleCitySelectionActivity.class,
                "com.syvolor.consumer.shuttleMeetLocationCity", "金华市");
        // The city passed under the meet-location key is shown as is in the city label.
        assertEquals("金华市", ((TextView) meetCity.findViewById(R.id.city)).getText().toString());

        // the airport picked in the place picker moves its search there
        final ShuttleAirportLocationSelectionActivity near = open(ShuttleAirportLocationSelectionActivity.class,
                "com.syvolor.consumer_position_latlng", "120.434453,30.229503");
        // Tapping the airport field starts another activity, and its intent is read back on the
        // next line.
        near.findViewById(R.id.check_airport).performClick();
        idle();
        Intent airport = new Intent().putExtra("com.syvolor.consumer.airport", "义乌机场")
                .putExtra("com.syvolor.consumer_airport_position_latlng", "29.3447")
                .putExtra("com.syvolor.consumer_airport_position_longitude", "120.0325");
        // The started intent is answered with a made-up airport result, as if the airport picker
        // had returned.
        shadowOf(near).receiveResult(shadowOf(near).getNextStartedActivity(), 0, airport);
        type(near, R.id.location_et, "金华");
        waitFor(() -> texts(root(near)).contains("金华万达广场"));
        // The airport label shows the answered name, and the 金华 search above found 金华万达广场.
        assertEquals("义乌机场", ((TextView) near.findViewById(R.id.check_airport)).getText().toString());
    }
}
