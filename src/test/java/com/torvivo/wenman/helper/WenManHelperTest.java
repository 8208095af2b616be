/*
 * Checks that, with user id 10001 stored through SPUtil, WenManHelper.wenmanSign passes its
 * callback the upper-cased MD5Encode of "yongkx", the user id and the yongkx key. setUp starts the
 * stub server for the Robolectric application context before each test, and settle runs on it
 * after each test.
 */
package com.torvivo.wenman.helper;

import static stubserver.StubServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.torvivo.bus.ykt.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import cn.galnevan.app.network.MD5Util;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WenManHelperTest {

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


    @Test
    public void signedInSessionGetsItsSignThroughTheCallback() throws Exception {
        SPUtil.put(context, "userId", "10001");
        AtomicReference<String> sign = new AtomicReference<>();
        WenManHelper.wenmanSign(context, sign::set);
        // The assertion waits until the callback has stored a sign.
        waitFor(() -> sign.get() != null);
        // The key comes from the stub server's city seed, so the test holds no copy of it.
        String key = StubServer.seed("city").getAsJsonObject("wenmanKeys").get("yongkx").getAsString();
        assertEquals(MD5Util.MD5Encode("yongkx10001" + key, "UTF-8").toUpperCase(), sign.get());
    }
}
