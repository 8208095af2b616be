/*
 * Checks that the travel web screen loads the URL it is given and keeps the title passed as an
 * extra, shortened to ten characters followed by "...". The same screen opened without extras
 * loads the default travel home page from StubServer with a user id placeholder.
 */
package com.syvolor.consumer.travel.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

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
public class TravelWebViewActivityTest {

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
    }

    @Test
    public void opensTheGivenPageOrTheDefaultTravelPage() {
        String tour = StubServer.get().url() + "module/page/lake";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelWebViewActivity.class)
                .putExtra("travelTourAdvUrl", tour).putExtra("travelTourTitle", "千岛湖两日游特惠线路推荐");
        TravelWebViewActivity activity = Robolectric.buildActivity(TravelWebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.travelWebView);
        // The given URL is loaded unchanged.
        assertEquals(tour, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "页面标题");
        // The page's own title does not replace the title passed in, which is cut to its first ten
        // characters followed by "...".
        assertEquals("千岛湖两日游特惠线路...", ((android.widget.TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());

        activity = Robolectric.buildActivity(TravelWebViewActivity.class).setup().get();
        web = activity.findViewById(R.id.travelWebView);
        // Without extras the screen falls back to the travel home path with the placeholder user
        // id query.
        assertEquals(StubServer.get().url() + "module/page/travel-home?userid=YOUR_USER_ID", shadowOf(web).getLastLoadedUrl());
    }
}
