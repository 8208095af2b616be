/*
 * Checks the driving-school home screen against StubServer: the school name, study points, banner,
 * news rows and exam link, and switching school through ReplaceSchoolActivity. setUp builds the
 * home activity and waits for its two news rows, so every test starts with loaded data. click
 * returns the intent a tap started; row lays a list out so its view holders exist; url builds the
 * address of a module page the server hosts. A school switch is finished by handing
 * ReplaceSchoolActivity's result back to home with receiveResult, since the two activities are not
 * linked.
 */
package com.syvolor.consumer.drivingtraining.view.activity;

import static stubserver.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.widget.imageBanner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DrivingTrainingActivityTest {

    /**
     * Built fresh in setUp for each test; every helper and check reads this one home screen.
     */
    private DrivingTrainingActivity home;

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() throws Exception {
        StubServer.startFor(RuntimeEnvironment.getApplication());
        home = Robolectric.buildActivity(DrivingTrainingActivity.class).setup().get();
        waitFor(() -> count(R.id.driveTrainInformationRecycler) == 2);
    }


    private int count(int recycler) {
        return ((RecyclerView) home.findViewById(recycler)).getAdapter().getItemCount();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent click(Activity activity, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The row (or a view in it) of a list; views in rows are looked up after a layout pass. */
    private View row(Activity activity, int recycler, int position, int id) {
        RecyclerView list = activity.findViewById(recycler);
        // Measures 480 px wide and up to 2000 px high, then lays out, because without a layout
        // pass findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 2000);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 asks for the row itself.
        return id == 0 ? item : item.findViewById(id);
    }

    private static String url(String page) {
        // Each page URL is the server's base URL followed by "module/page/" and the page name.
        return StubServer.get().url() + "module/page/" + page;
    }

    @Test
    public void homeShowsTheSchoolItsBannerAndNewsAndSwitchesSchool() throws Exception {
        assertEquals("安达驾校", text(home, R.id.tvDriverTrainMainDotName));
        assertEquals(2, count(R.id.driveTrainLearnPointRecycler));
        assertEquals("城东区建设路88号", ((TextView) row(home, R.id.driveTrainLearnPointRecycler, 0, R.id.tvDotAddress)).getText().toString());

        // the banner's first picture is the advert with the lowest resIdx
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.bannerDriveTrain)).getChildAt(0);
        // The banner's ViewPager holds a view per picture, tagged with its image address. The loop
        // keeps the last child whose tag ends in "img/drive-new".
        View first = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (String.valueOf(pager.getChildAt(i).getTag()).endsWith("img/drive-new")) first = pager.getChildAt(i);
        }
        // Tapping a banner picture or a news row opens the web screen with the page URL under the
        // web.url extra.
        assertEquals(url("newcomer"), click(home, first).getStringExtra("com.syvolor.consumer.driving.web.url"));
        assertEquals(url("rule"), click(home, row(home, R.id.driveTrainInformationRecycler, 0, 0)).getStringExtra("com.syvolor.consumer.driving.web.url"));
        // The second news row starts nothing, so getNextStartedActivity returns null.
        assertNull(click(home, row(home, R.id.driveTrainInformationRecycler, 1, 0)));
        assertEquals(url("exam"), click(home, home.findViewById(R.id.rlTestSubscribe)).getStringExtra("com.syvolor.consumer.driving.web.url"));

        // 切换驾校
        Intent replace = click(home, home.findViewById(R.id.tvDrivingTrainReplaceSchool));
        assertEquals(ReplaceSchoolActivity.class.getName(), replace.getComponent().getClassName());
        ReplaceSchoolActivity schools = Robolectric.buildActivity(ReplaceSchoolActivity.class, replace).setup().get();
        assertEquals(2, ((RecyclerView) schools.findViewById(R.id.replaceSchoolRecyclerList)).getAdapter().getItemCount());
        // Tapping row 1 marks the second school, and the button confirms the choice.
        click(schools, row(schools, R.id.replaceSchoolRecyclerList, 1, 0));
        click(schools, schools.findViewById(R.id.btnReplaceSchool));
        ShadowActivity shadow = shadowOf(schools);
        // The result is handed to home by hand, and home then reloads the new school's data, which
        // the test waits for.
        shadowOf(home).receiveResult(replace, shadow.getResultCode(), shadow.getResultIntent());
        waitFor(() -> "顺风驾校".equals(text(home, R.id.tvDriverTrainMainDotName)));

        assertEquals("顺风驾校", text(home, R.id.tvDriverTrainMainDotName));
        assertEquals(1, count(R.id.driveTrainLearnPointRecycler));
        // Signing up passes the shown school's org id, ORG002 after the switch.
        assertEquals("ORG002", click(home, home.findViewById(R.id.rlSignUpName)).getStringExtra("com.syvolor.consumer.driving.orgId"));
    }

    /**
     * A negative tapRow confirms without tapping any row. The single idle afterwards runs what
     * receiveResult posted.
     */
    private void switchSchool(int tapRow) throws Exception {
        Intent replace = click(home, home.findViewById(R.id.tvDrivingTrainReplaceSchool));
        ReplaceSchoolActivity schools = Robolectric.buildActivity(ReplaceSchoolActivity.class, replace).setup().get();
        if (tapRow >= 0) {
            click(schools, row(schools, R.id.replaceSchoolRecyclerList, tapRow, 0));
        }
        click(schools, schools.findViewById(R.id.btnReplaceSchool));
        shadowOf(home).receiveResult(replace, shadowOf(schools).getResultCode(), shadowOf(schools).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theShownSchoolStaysTheSelectedOne() throws Exception {
        switchSchool(1);
        assertEquals("顺风驾校", text(home, R.id.tvDriverTrainMainDotName));
        // 切换 again without tapping a row keeps the marked school
        switchSchool(-1);
        assertEquals("顺风驾校", text(home, R.id.tvDriverTrainMainDotName));
        // a pull to refresh shows the first school again, and 业务咨询 tells that school's notes
        View refresh = home.findViewById(R.id.drivingTrainingRefreshLayout);
        // A down at y 0 and an up at y 1000 act as the pull that starts a refresh.
        refresh.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 0, 0));
        refresh.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, 1000, 0));
        waitFor(() -> "安达驾校".equals(text(home, R.id.tvDriverTrainMainDotName)));
        assertEquals("安达驾校", text(home, R.id.tvDriverTrainMainDotName));
        // The consult row passes the shown school's notes under the xclczyx extra.
        assertEquals("报名后7日内安排理论学习，科目一约考请联系教练",
                click(home, home.findViewById(R.id.rlServiceConsult)).getStringExtra("com.syvolor.consumer.driving.xclczyx"));
    }
}
