/*
 * Checks that DrivingWebViewActivity loads the URL handed to it in its intent when that URL is an
 * HTTP address on StubServer, and does not load a tel: link. Each test starts StubServer for the
 * application first and settles it afterwards.
 */
package com.syvolor.consumer.drivingtraining.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
public class DrivingWebViewActivityTest {

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds and sets up the activity with the URL in its extra, then returns its web view so the
     * shadow can report what the view last loaded.
     */
    private WebView open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrivingWebViewActivity.class)
                .putExtra("com.syvolor.consumer.driving.web.url", url);
        return Robolectric.buildActivity(DrivingWebViewActivity.class, intent).setup().get().findViewById(R.id.webViewTestSubscribe);
    }

    @Test
    public void loadsItsHttpUrlOnly() {
        String exam = StubServer.get().url() + "module/page/exam";
        assertEquals(exam, shadowOf(open(exam)).getLastLoadedUrl());
        // A tel: URL is not loaded, so the shadow's last loaded URL stays null.
        assertNull(shadowOf(open("tel:0571-88001001")).getLastLoadedUrl());
    }
}
