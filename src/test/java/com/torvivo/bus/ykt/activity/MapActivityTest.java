/*
 * Robolectric tests for MapActivity. It takes a line id, direction, selected station, token and
 * API base from its intent and draws the line on an AMap map from StubServer's answers. Those
 * answers arrive off the main thread, so the tests wait with StubServer.waitFor until the markers
 * or texts appear. markers() counts a marker as a station when its object is a PointBean and as a
 * bus otherwise. The first test follows one line through marker taps, pause and resume, a
 * direction change and the correction link. The second covers a server error message, an HTTP
 * failure and a line without price or times.
 */
package com.torvivo.bus.ykt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.torvivo.bus.ykt.R;
import com.torvivo.bus.ykt.Screen;
import com.torvivo.bus.ykt.bean.TrackPointResp.LineBean.PointBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import network.service.RxService;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    private Context context;

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        StubServer.startFor(context);
    }

    private ActivityController<MapActivity> start(int lineId, String station) {
        // The default API base is the city-api path on StubServer; the second overload lets a test
        // point at a path the server does not serve.
        return start(lineId, station, StubServer.get().url() + "city-api/");
    }

    private ActivityController<MapActivity> start(int lineId, String station, String api) {
        Intent intent = new Intent(context, MapActivity.class)
                .putExtra(MapActivity.MAP_LINE_ID, lineId)
                .putExtra(MapActivity.MAP_LINE_DIRECTION, 1)
                .putExtra(MapActivity.MAP_LINE_SELECT_STATION_ID, station)
                .putExtra(MapActivity.Map_THOKEN, RxService.SERVICE_TOKEN)
                .putExtra(MapActivity.Map_API, api);
        return Robolectric.buildActivity(MapActivity.class, intent).setup();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // StubServer.waitFor returns false on timeout, which becomes a failed assertion here.
        assertTrue("timed out", StubServer.waitFor(done));
    }

    private static String text(MapActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Station markers (they carry their station) or bus markers (they carry nothing). */
    private static List<Marker> markers(AMap map, boolean stations) {
        List<Marker> out = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) {
            // instanceof is false for a null object, so a marker carrying nothing lands in the bus
            // list.
            if (m.getObject() instanceof PointBean == stations) out.add(m);
        }
        return out;
    }

    private static Marker station(AMap map, String name) {
        for (Marker m : markers(map, true)) {
            if (((PointBean) m.getObject()).getStationName().equals(name)) return m;
        }
        // Fails with the station's name instead of returning null, so a missing station is
        // reported directly.
        throw new AssertionError("no station " + name);
    }

    @Test
    public void lineWithStationsAndBusesFollowsTapsResumeAndDirection() throws Exception {
        ActivityController<MapActivity> controller = start(101, "U1003");
        MapActivity a = controller.get();
        AMap map = ((MapView) a.findViewById(R.id.map_station)).getMap();
        waitFor(() -> markers(map, true).size() == 4 && markers(map, false).size() == 2);
        assertEquals("1路", text(a, R.id.tv_title_text));
        assertEquals("金华站 → 万达广场", text(a, R.id.tv_station_from_to));
        assertEquals("06:00", text(a, R.id.station_start_time));
        assertEquals("21:30", text(a, R.id.station_end_time));
        assertEquals("2.00元", text(a, R.id.tv_ticket_price));
        // Only the last polyline on the map is checked; it is expected to hold five points.
        assertEquals(5, map.getPolylines().get(map.getPolylines().size() - 1).getPoints().size());
        // The camera target here and after the tap below follows the selected station, which
        // starts as U1003.
        assertEquals(new LatLng(29.0880, 119.6515), map.getCameraPosition().target);
        assertEquals(15, map.getCameraPosition().zoom, 0);
        assertTrue(((PointBean) station(map, "中心医院").getObject()).isSelect());

        // A marker tap moves the selection: the tapped station becomes selected, the previous one
        // is cleared and the camera moves to the tapped point.
        map.performMarkerClick(station(map, "人民广场"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((PointBean) station(map, "人民广场").getObject()).isSelect());
        assertFalse(((PointBean) station(map, "中心医院").getObject()).isSelect());
        assertEquals(new LatLng(29.0950, 119.6450), map.getCameraPosition().target);

        // Keeps a bus marker from before the pause; resume is expected to remove it and draw fresh
        // bus markers, still two of them.
        Marker oldBus = markers(map, false).get(0);
        controller.pause().resume();
        waitFor(oldBus::isRemoved);
        assertEquals(2, markers(map, false).size());

        a.findViewById(R.id.btn_station_map_change_direction).performClick();
        // Both conditions are waited for together, since the other direction's names and buses
        // come from the server.
        waitFor(() -> text(a, R.id.tv_station_from_to).equals("万达广场 → 金华站") && markers(map, false).size() == 1);
        assertEquals("06:20", text(a, R.id.station_start_time));
        assertEquals(4, markers(map, true).size());
        assertEquals(new LatLng(29.0950, 119.6450), markers(map, false).get(0).getPosition());

        a.findViewById(R.id.btn_station_map_mistake).performClick();
        // The mistake button starts AppBrowserActivity with a module/page GOTO_URL that carries
        // the segment id.
        Intent correction = shadowOf(a).getNextStartedActivity();
        assertEquals(AppBrowserActivity.class.getName(), correction.getComponent().getClassName());
        assertEquals("module=bus-app&page=correction&SEGMENT_ID=1012&_tv=true", correction.getStringExtra("GOTO_URL"));
        AppBrowserActivity page = Robolectric.buildActivity(AppBrowserActivity.class, correction).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The browser reorders the query: the link's own _tv comes first, then SEGMENT_ID, then
        // _bbv.
        assertEquals("file:///android_asset/www/bus-app/correction.html?_tv=true&SEGMENT_ID=1012&_bbv=true",
                Screen.webUrl(page.getWindow().getDecorView()));
        // open throws if the asset is absent, so this shows that correction.html is bundled in the
        // www folder.
        page.getAssets().open("www/bus-app/correction.html").close();
    }

    @Test
    public void serverErrorShowsItsMessageAndMissingPriceAndTimesAreHidden() throws Exception {
        MapActivity unknown = start(999, null).get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("线路不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(unknown.isFinishing());
        assertTrue(((MapView) unknown.findViewById(R.id.map_station)).getMap().getMapScreenMarkers().isEmpty());

        ShadowToast.reset();
        // A base path the server does not serve gives an HTTP 404, and the status text is shown as
        // the toast.
        MapActivity failing = start(101, null, StubServer.get().url() + "no-such-api/").get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
        assertFalse(failing.isFinishing());

        MapActivity k2 = start(102, null).get();
        waitFor(() -> text(k2, R.id.tv_title_text).equals("K2"));
        // Line K2 has no price or times, so these views are GONE rather than shown empty.
        assertEquals(View.GONE, k2.findViewById(R.id.tv_ticket_price).getVisibility());
        assertEquals(View.GONE, k2.findViewById(R.id.station_start_time).getVisibility());
        assertEquals(View.GONE, k2.findViewById(R.id.station_end_time_text).getVisibility());
    }
}
