/*
 * Drives the service-consult screen the way a user reaches it from the driving-training home:
 * through the consult entry, or by tapping a learn point's location. The home activity is set up
 * before each test. Each test then waits until the home's header shows the expected school name.
 * Intents the home starts are taken from its shadow and built into ServiceConsultActivity by hand.
 * That activity's fragment manager holds a notices tab and a map tab, and the tests check which
 * one is hidden, what the map's dot list shows and the single marker on the map.
 */
package com.syvolor.consumer.drivingtraining.view.activity;

import static stubserver.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.syvolor.consumer.R;
import com.syvolor.consumer.drivingtraining.view.fragment.ConsultServiceFragment;
import com.syvolor.consumer.drivingtraining.view.fragment.LearnProcessFragment;
import com.syvolor.consumer.drivingtraining.view.fragment.NoticeSearchFragment;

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
public class ServiceConsultActivityTest {

    private DrivingTrainingActivity home;

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() throws Exception {
        StubServer.startFor(RuntimeEnvironment.getApplication());
        home = Robolectric.buildActivity(DrivingTrainingActivity.class).setup().get();
        // Blocks until the header shows the expected school name, so the taps below act on a home
        // that has shown its data.
        waitFor(() -> "安达驾校".equals(((TextView) home.findViewById(R.id.tvDriverTrainMainDotName)).getText().toString()));
    }

    /**
     * Returns a row of a RecyclerView, or one view inside it. A RecyclerView binds no view holders
     * until it is measured and laid out, so the list is first given a width of 480 px and a height
     * of up to 2000 px. A position that does not fit would give a null holder. An id of 0 returns
     * the whole row.
     */
    private static View row(View root, int recycler, int position, int id) {
        RecyclerView list = root.findViewById(recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 2000);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    private static String text(View root, int recycler, int position, int id) {
        return ((TextView) row(root, recycler, position, id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first fragment of the given type, and fails with the type's simple name when
     * there is none.
     */
    private static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    /**
     * Reads the markers on the map view's screen and insists on exactly one, so each check sees
     * the point just marked.
     */
    private static Marker marker(ConsultServiceFragment map) {
        List<Marker> markers = ((MapView) map.getView().findViewById(R.id.drivingServiceConsultMapView)).getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
        return markers.get(0);
    }

    @Test
    public void learnProcessExamPointIsShownOnTheMap() {
        home.findViewById(R.id.rlServiceConsult).performClick();
        idle();
        // Robolectric does not start the next activity itself, so the intent is taken from the
        // home's shadow and built into the consult activity.
        Intent consult = shadowOf(home).getNextStartedActivity();
        ServiceConsultActivity activity = Robolectric.buildActivity(ServiceConsultActivity.class, consult).setup().get();
        idle();
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        NoticeSearchFragment notices = fragment(tabs, NoticeSearchFragment.class);
        ConsultServiceFragment map = fragment(tabs, ConsultServiceFragment.class);
        // The notices tab opens shown and the map tab opens hidden.
        assertFalse(notices.isHidden());
        assertTrue(map.isHidden());

        // 学车流程: the school's notes, the ten steps and the exam points
        View process = fragment(notices.getChildFragmentManager().getFragments(), LearnProcessFragment.class).getView();
        assertEquals("报名后7日内安排理论学习，科目一约考请联系教练", ((TextView) process.findViewById(R.id.tvLearnProcessNotice)).getText().toString());
        // Ten steps are listed, and the first one reads as numbered from 1.
        assertEquals(10, ((RecyclerView) process.findViewById(R.id.recyclerLearnProcess)).getAdapter().getItemCount());
        assertEquals("1. 在线报名", text(process, R.id.recyclerLearnProcess, 0, R.id.tvProcessName));

        // tapping the second exam point's location switches to the map, which lists and marks that point
        row(process, R.id.recyclerLearnAddress, 1, R.id.tvDotLocation).performClick();
        idle();
        assertTrue(notices.isHidden());
        assertFalse(map.isHidden());
        // After the switch, the map lists two points with the tapped exam point first, and marks
        // that point.
        assertEquals(2, ((RecyclerView) map.getView().findViewById(R.id.recyclerConsultServiceDot)).getAdapter().getItemCount());
        assertEquals("西郊科目二考场", text(map.getView(), R.id.recyclerConsultServiceDot, 0, R.id.tvDotName));
        assertEquals("西郊科目二考场", marker(map).getTitle());
        assertEquals(120.0901, marker(map).getPosition().longitude, 1e-6);

        // back leaves the map for the notices first
        activity.onBackPressed();
        idle();
        assertFalse(notices.isHidden());
        // Back only swaps the tabs here; the activity is not finishing.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void schoolPointFromHomeIsListedAndMarked() {
        // Taps the location of the home's second learn point, which starts the consult screen with
        // an intent carrying a point bundle.
        row(home.getWindow().getDecorView(), R.id.driveTrainLearnPointRecycler, 1, R.id.tvDotLocation).performClick();
        idle();
        ServiceConsultActivity activity = Robolectric.buildActivity(ServiceConsultActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        idle();
        ConsultServiceFragment map = fragment(activity.getSupportFragmentManager().getFragments(), ConsultServiceFragment.class);
        // Coming from a point, the map tab is the one shown.
        assertFalse(map.isHidden());
        View view = map.getView();
        assertEquals(2, ((RecyclerView) view.findViewById(R.id.recyclerConsultServiceDot)).getAdapter().getItemCount());
        // The second row shows that point's phone line.
        assertEquals("联系电话：0571-88001002", text(view, R.id.recyclerConsultServiceDot, 1, R.id.tvConsultPhone));
        assertEquals("安达驾校城西报名点", marker(map).getTitle());
        // tapping the address marks it again
        row(view, R.id.recyclerConsultServiceDot, 0, R.id.tvDotAddress).performClick();
        // The marker has moved to the tapped row's latitude.
        assertEquals(30.2785, marker(map).getPosition().latitude, 1e-6);
    }

    @Test
    public void examPointByItsIntentIsListedAndMarked() {
        row(home.getWindow().getDecorView(), R.id.driveTrainLearnPointRecycler, 1, R.id.tvDotLocation).performClick();
        idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Sets the isexam flag in the point bundle of the same intent, and the consult screen then
        // lists and marks the exam point first.
        intent.getBundleExtra("com.syvolor.consumer.driving.dot.bundle.extra").putBoolean("com.syvolor.consumer.driving.isexam", true);
        ServiceConsultActivity activity = Robolectric.buildActivity(ServiceConsultActivity.class, intent).setup().get();
        idle();
        ConsultServiceFragment map = fragment(activity.getSupportFragmentManager().getFragments(), ConsultServiceFragment.class);
        assertEquals("西郊科目二考场", text(map.getView(), R.id.recyclerConsultServiceDot, 0, R.id.tvDotName));
        assertEquals("西郊科目二考场", marker(map).getTitle());
    }
}
