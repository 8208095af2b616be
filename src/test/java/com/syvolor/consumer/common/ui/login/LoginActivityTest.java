/*
 * Drives LoginActivity under Robolectric against StubServer. The screen first hands the user to
 * the host app's login page; once the host has stored a user id and phone, resuming the screen
 * logs that user in to the modules, stores the login in Hawk and finishes with RESULT_OK. setUp
 * starts the server before each test and settle runs after it. hostUser writes the values the host
 * login leaves in SPUtil, and the second test shows that an unknown host user ends in a toast with
 * no stored login.
 */
package com.syvolor.consumer.common.ui.login;

import static stubserver.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.common.bean.LoginBean;
import com.torvivo.bus.ykt.activity.AppBrowserActivity;
import com.torvivo.bus.ykt.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After

    public void settle() throws InterruptedException {

        // Runs after every test, before the next setUp starts the server again, so one test's
        // calls do not spill into the next.
        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
    }


    /**
     * Writes the keys "userId" and "phone" into SPUtil, where the activity looks for the host
     * login. It must happen before the resume (first test) or before setup (second test).
     */
    private static void hostUser(String userId, String phone) {
        SPUtil.put(RuntimeEnvironment.getApplication(), "userId", userId);
        SPUtil.put(RuntimeEnvironment.getApplication(), "phone", phone);
    }

    @Test
    public void opensHostLoginThenLogsTheHostUserInToTheModules() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        final Activity activity = controller.get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppBrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("xbapp://open/city-app/login.html", started.getStringExtra(AppBrowserActivity.GOTO_URL));

        hostUser("10001", "13800138001");
        // Pausing and resuming acts as coming back from the host login page, and the test relies
        // on the resume to make the activity read the newly stored user.
        controller.pause().resume();
        // The module login answers asynchronously, so the test polls until the activity finishes
        // instead of asserting at once.
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LoginBean login = Hawk.get("com.syvolor.consumer.login");
        assertEquals("张伟", login.getMemberName());
        assertEquals("13800138001", login.getMobile());
        // The token is checked only by its length of 36 characters.
        assertEquals(36, login.getToken().length());
    }

    @Test
    public void unknownHostUserFailsToLogIn() throws Exception {
        hostUser("99999", "13700000000");
        Robolectric.buildActivity(LoginActivity.class).setup();
        // The failure shows only as a toast, so the test waits on that text, and no login may
        // reach Hawk.
        waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertNull(Hawk.get("com.syvolor.consumer.login"));
    }
}
