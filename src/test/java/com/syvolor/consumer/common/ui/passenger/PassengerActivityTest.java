/*
 * Exercises the linkman (passenger) list and its add/edit screen against StubServer, checking each
 * result both on screen and in CommonApi's server-side list for user 10001. PassengerActivity
 * loads the list; the swipe menu deletes a row; the add link opens ChangePassActivity for a
 * result. Saving goes through the toolbar menu, not the commit button. Because PassengerActivity
 * is not recreated, its reload comes only when the test hands the edit screen's result back with
 * receiveResult. The last test walks the input checks in the order the screen applies them.
 */
package com.syvolor.consumer.common.ui.passenger;

import static com.syvolor.consumer.common.ui.UiTestSupport.login;
import static com.syvolor.consumer.common.ui.UiTestSupport.rowText;
import static com.syvolor.consumer.common.ui.UiTestSupport.viewWithText;
import static stubserver.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syvolor.consumer.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.CommonApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PassengerActivityTest {

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
        login();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Idles first so the toolbar menu is in place, triggers menu_save directly, then idles again
     * so the checks or the request the save posted run.
     */
    private static void save(ChangePassActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_save, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsDeletesAndAddsLinkmen() throws Exception {
        PassengerActivity list = Robolectric.buildActivity(PassengerActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_passenger);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // The default linkman is listed first, and its name carries the suffix "（默认）".
        assertEquals("张伟（默认）", rowText(rv, 0, R.id.tv_passenger_item_name));
        assertEquals("王芳", rowText(rv, 1, R.id.tv_passenger_item_name));

        // swipe the second row open, then tap its menu item "删除"
        SwipeMenuLayout row = (SwipeMenuLayout) rv.findViewHolderForAdapterPosition(1).itemView;
        // The text "删除" sits in a child of the menu item, so the click goes to its parent.
        View delete = (View) viewWithText(row, "删除").getParent();
        // Scrolling the row by the item's width shows the swipe menu, as a swipe would, before the
        // item is tapped.
        row.scrollTo(delete.getWidth(), 0);
        delete.performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The delete also reaches the server, where one linkman is left.
        assertEquals(1, CommonApi.linkmenOf("10001").size());

        list.findViewById(R.id.tv_add_passenger).performClick();
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        ChangePassActivity edit = Robolectric.buildActivity(ChangePassActivity.class, add).setup().get();
        type(edit, R.id.edt_passenger_name, "赵磊");
        type(edit, R.id.edt_passenger_idcard, "11010520000101003X");
        type(edit, R.id.edt_passenger_mobile, "13600136000");
        // The second type button and the default box are stored as passengerType 2 and isDefault
        // 1.
        edit.findViewById(R.id.rb_passenger_type2).performClick();
        edit.findViewById(R.id.cb_default).performClick();
        save(edit);
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        List<JsonObject> saved = CommonApi.linkmenOf("10001");
        // The new linkman is added after the one left on the server, at index 1.
        JsonObject added = saved.get(1);
        assertEquals("赵磊", added.get("passengerName").getAsString());
        assertEquals(2, added.get("passengerType").getAsInt());
        assertEquals(1, added.get("isDefault").getAsInt());
        // Making the new linkman the default clears the flag on the old one, so only one default
        // remains.
        assertEquals(0, saved.get(0).get("isDefault").getAsInt());

        // Handing back RESULT_OK for the add intent is what makes the list reload. The new default
        // then moves to the top.
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, null);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("赵磊（默认）", rowText(rv, 0, R.id.tv_passenger_item_name));
    }

    @Test
    public void editsALinkmanByItsId() throws Exception {
        PassengerActivity list = Robolectric.buildActivity(PassengerActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_passenger);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Called only for its looper idle and row lookup, so that the row's view holder exists
        // before its edit icon is clicked.
        rowText(rv, 1, R.id.tv_passenger_item_name);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_item_passenegr_edit).performClick();
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        ChangePassActivity edit = Robolectric.buildActivity(ChangePassActivity.class, intent).setup().get();
        // Opened from a row's edit icon, the screen shows the edit title and is filled with that
        // linkman's data.
        assertEquals("编辑乘客", ((TextView) edit.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("王芳", ((EditText) edit.findViewById(R.id.edt_passenger_name)).getText().toString());
        type(edit, R.id.edt_passenger_mobile, "13500135000");
        save(edit);
        waitFor(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Only the mobile number changed, and it changed on the same linkman at index 1.
        assertEquals("13500135000", CommonApi.linkmenOf("10001").get(1).get("mobile").getAsString());
    }

    @Test
    public void inputIsCheckedBeforeSaving() {
        // Built without extras, the screen is in add mode.
        ChangePassActivity edit = Robolectric.buildActivity(ChangePassActivity.class).setup().get();
        // The commit button does not save; it only points the user to the save menu.
        edit.findViewById(R.id.btn_passenger_commit).performClick();
        assertEquals("请点击保存菜单", ShadowToast.getTextOfLatestToast());
        save(edit);
        // An empty name is the first failure reported. A 16-digit id number fails next, then a
        // mobile number that starts with 2. Since every save is refused, the server still holds
        // two linkmen.
        assertEquals("请输入乘客姓名", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edt_passenger_name, "赵磊");
        type(edit, R.id.edt_passenger_idcard, "1101052000010100");
        type(edit, R.id.edt_passenger_mobile, "13600136000");
        save(edit);
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edt_passenger_idcard, "11010520000101003X");
        type(edit, R.id.edt_passenger_mobile, "2360013600");
        save(edit);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(2, CommonApi.linkmenOf("10001").size());
    }
}
