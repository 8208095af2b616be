/*
 * Opens OrderDetailActivity for the seeded paid order and checks what it shows and where its rows
 * lead. A plain caller activity starts the screen through OrderDetailActivity.start, and the test
 * rebuilds the captured intent. The helper click taps a view, idles the main looper and returns
 * the next intent the activity started, which feeds the next screen in turn: the ticket code,
 * price detail and rules pages. Each screen is built from the intent its predecessor produced, so
 * the checks run in that order.
 */
package com.syvolor.consumer.common.ui.order;

import static com.syvolor.consumer.common.ui.UiTestSupport.login;
import static com.syvolor.consumer.common.ui.UiTestSupport.rowText;
import static stubserver.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.ui.ExplainActivity;
import com.syvolor.consumer.common.ui.PriceDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BusApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @After

    public void settle() throws InterruptedException {

        StubServer.get().settle();

    }


    @Before
    public void setUp() {
        StubServer.startFor(RuntimeEnvironment.getApplication());
        login();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idling after the tap runs whatever the click posted. getNextStartedActivity returns null
     * when nothing was started.
     */
    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void showsTheOrderWithItsSeatsCodePriceAndRules() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OrderDetailActivity.start(caller, "BS000001");
        // start launches for a result, so the intent comes from the for-result queue rather than
        // getNextStartedActivity.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        RecyclerView seats = detail.findViewById(R.id.rv_order_detail_passenegr);
        // The one passenger row appears only after the detail reply has arrived, so every check
        // below runs on loaded data.
        waitFor(() -> seats.getAdapter().getItemCount() == 1);
        // The root layout is expected to be visible once the order has loaded.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_order_detail_root_layout).getVisibility());
        assertEquals("昆明西部客运站", text(detail, R.id.tv_order_details_start));
        assertEquals("大理", text(detail, R.id.tv_order_detail_end));
        assertEquals("班次：K802", text(detail, R.id.tv_order_detail_bus_id));
        assertEquals("已支付", text(detail, R.id.tv_order_detail_type));
        assertEquals("￥150.0", text(detail, R.id.tv_order_detail_order_price));
        assertEquals("张伟", rowText(seats, 0, R.id.tv_seat_passenger_name));

        Intent code = click(detail, R.id.rl_order_check_q_code);
        // The code extra is "T" plus the order id, "&", then the order's billGetId as the server
        // holds it. For BS000001 it begins "TBS000001&".
        assertEquals("TBS000001&" + BusApi.order("BS000001").get("billGetId").getAsString(), code.getStringExtra("code"));
        QCodeActivity qr = Robolectric.buildActivity(QCodeActivity.class, code).setup().get();
        BitmapDrawable drawn = (BitmapDrawable) ((ImageView) qr.findViewById(R.id.qRCodeImg)).getDrawable();
        // The QR image is drawn as a square bitmap, so its width must equal its height.
        assertEquals(drawn.getBitmap().getWidth(), drawn.getBitmap().getHeight());
        // The second image on the code screen must also be a drawn bitmap.
        assertTrue(((ImageView) qr.findViewById(R.id.img_one_code)).getDrawable() instanceof BitmapDrawable);

        Intent price = click(detail, R.id.tv_order_price_detail);
        PriceDetailActivity priceDetail = Robolectric.buildActivity(PriceDetailActivity.class, price).setup().get();
        // The price detail screen joins the amount with the order's status in brackets, and
        // repeats the bare amount in its own field.
        assertEquals("￥150.0 （已支付）", text(priceDetail, R.id.tv_order_detail));
        assertEquals("￥150.0", text(priceDetail, R.id.tv_order_price_detail));

        Intent rules = click(detail, R.id.tv_explain);
        assertEquals(ExplainActivity.class.getName(), rules.getComponent().getClassName());
        ExplainActivity explain = Robolectric.buildActivity(ExplainActivity.class, rules).setup().get();
        // The back arrow of the rules page finishes it.
        explain.findViewById(R.id.iv_back).performClick();
        assertTrue(explain.isFinishing());
    }
}
