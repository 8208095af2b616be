/*
 * Covers the settings screens for the logged-in user 10001. It checks the settings menu rows and
 * logout, and the personal data, password and phone screens, which save through the server and
 * update the login held in Hawk. The password and phone screens send an SMS code first; CommonApi
 * hands back the code the server recorded, so the test can type it in. A code sent starts a
 * countdown thread on the screen, and endCountdown stops it before the test ends. The small
 * helpers type text, click and idle, fire a toolbar menu item and read the latest toast.
 */
package com.syvolor.consumer.common.ui.settings;

import static com.syvolor.consumer.common.ui.UiTestSupport.login;
import static stubserver.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.bean.LoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.CommonApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
        login();
    }

    /** The SMS button's countdown thread posts to the screen for 60 s: let it end within this test. */
    private static void endCountdown(Activity a) throws InterruptedException {
        // Sets the private countdownSeconds field to zero through reflection, then sleeps just
        // over a second so the countdown thread sees it. The final idle runs whatever that thread
        // posted.
        ReflectionHelpers.setField(a, "countdownSeconds", 0);
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles before the menu action so the toolbar menu is ready, and again afterwards so the work
     * that the save posted runs.
     */
    private static void save(Activity a, int menuId) {
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(menuId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void rowsOpenTheirScreensAndLogoutEndsTheLogin() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", ((TextView) settings.findViewById(R.id.toolbar_title)).getText().toString());
        click(settings, R.id.change_phone);
        // The change_phone row opens ChangePhoneActivity.
        assertEquals(ChangePhoneActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Logout clears the Hawk login and finishes the screen within the click's idle, so no
        // waiting is needed.
        click(settings, R.id.exit_login);
        assertNull(Hawk.get("com.syvolor.consumer.login"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void personalDataIsSaved() throws Exception {
        PersonalDataActivity a = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        // The name field starts filled from the stored login.
        assertEquals("张伟", ((EditText) a.findViewById(R.id.name_edt)).getText().toString());
        type(a, R.id.name_edt, "张伟民");
        type(a, R.id.userid_edt, "110101199003071250");
        // Choosing male is saved on the server as "男".
        click(a, R.id.male);
        save(a, R.id.bus_setting_menu_save);
        waitFor(a::isFinishing);
        assertEquals("修改成功", toast());
        JsonObject user = CommonApi.user("10001");
        assertEquals("张伟民", user.get("name").getAsString());
        assertEquals("110101199003071250", user.get("idCard").getAsString());
        assertEquals("男", user.get("gender").getAsString());
        // A successful save also updates the name in the login stored in Hawk.
        assertEquals("张伟民", ((LoginBean) Hawk.get("com.syvolor.consumer.login")).getName());
    }

    @Test
    public void passwordIsChangedWithTheSmsCode() throws Exception {
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // The phone number shown comes from the stored login.
        assertEquals("设置密码需先验证您的手机号13800138001", ((TextView) a.findViewById(R.id.tv_show_phone)).getText().toString());
        click(a, R.id.get_code);
        // The server records each code it sends, and the test reads it back here and below instead
        // of guessing it.
        waitFor(() -> CommonApi.smsCode("13800138001") != null);
        type(a, R.id.new_password_edt, "newpass1");
        type(a, R.id.confirm_password_edt, "newpass1");
        type(a, R.id.code_edt, CommonApi.smsCode("13800138001"));
        click(a, R.id.submit_btn);
        waitFor(a::isFinishing);
        assertEquals("密码修改成功", toast());
        // The server now holds the new password for user 10001.
        assertEquals("newpass1", CommonApi.password("10001"));
        // Stops the countdown thread that get_code started, so it does not outlive the test.
        endCountdown(a);
    }

    @Test
    public void phoneIsChangedWithPasswordAndSmsCode() throws Exception {
        ChangePhoneActivity a = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        // The password typed here is the one the server accepts for this user in this test.
        type(a, R.id.input_password, "abc123");
        type(a, R.id.phone_edt, "13600136000");
        click(a, R.id.get_code);
        waitFor(() -> CommonApi.smsCode("13600136000") != null);
        type(a, R.id.phoneCode_edt, CommonApi.smsCode("13600136000"));
        click(a, R.id.submit_btn);
        waitFor(a::isFinishing);
        assertEquals("手机号码修改成功", toast());
        assertEquals("13600136000", CommonApi.user("10001").get("mobile").getAsString());
        // A successful change updates both the server record and the mobile in the stored login.
        assertEquals("13600136000", ((LoginBean) Hawk.get("com.syvolor.consumer.login")).getMobile());
        endCountdown(a);
    }

    /**
     * Each screen reports only its first failing check, so the fields are filled one step at a
     * time to reach the next message.
     */
    @Test
    public void inputIsCheckedOnEachSettingsScreen() throws Exception {
        PersonalDataActivity data = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        type(data, R.id.userid_edt, "110101199003071250");
        save(data, R.id.bus_setting_menu_save);
        // With only the id number typed, saving is refused with "参数不能为空".
        assertEquals("参数不能为空", toast());

        ChangePasswordActivity pwd = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        click(pwd, R.id.submit_btn);
        assertEquals("密码不能为空", toast());
        type(pwd, R.id.new_password_edt, "newpass1");
        type(pwd, R.id.confirm_password_edt, "newpass2");
        click(pwd, R.id.submit_btn);
        // The missing code is reported before the two passwords are compared, so the mismatch
        // shows only once a code is typed.
        assertEquals("验证码不能为空", toast());
        type(pwd, R.id.code_edt, "123456");
        click(pwd, R.id.submit_btn);
        assertEquals("两次密码不一致", toast());

        ChangePhoneActivity phone = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        type(phone, R.id.input_password, "abc123");
        click(phone, R.id.submit_btn);
        assertEquals("密码不能为空", toast());
        type(phone, R.id.phone_edt, "13600136000");
        click(phone, R.id.submit_btn);
        assertEquals("验证码不能为空", toast());
        // a code that was never sent is refused by the server, and the number stays
        type(phone, R.id.phoneCode_edt, "000000");
        click(phone, R.id.submit_btn);
        // This check needs the server's reply, which is asynchronous, so the test waits for the
        // toast; the number on the server stays the same.
        waitFor(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
        assertEquals("13800138001", CommonApi.user("10001").get("mobile").getAsString());
    }
}
