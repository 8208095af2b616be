package com.syvolor.consumer.common.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.common.bean.LoginBean;
import com.syvolor.consumer.common.http.ApiClient;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Shared steps of the common screens' tests: module login through the server stand-in, waiting for answers. */
public final class UiTestSupport {

    private UiTestSupport() {
    }

    /** Logs the seeded user 10001 in to the modules, as LoginActivity does, and stores the login. */
    public static LoginBean login() {
        LoginBean login = ApiClient.getInstance().login("10001", "13800138001").blockingFirst().getData();
        Hawk.put("com.syvolor.consumer.login", login);
        return login;
    }

    /** The text of a view in a shown list row. */
    public static String rowText(RecyclerView rv, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The view under root that shows this text. */
    public static View viewWithText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** Books one full ticket on tomorrow's bus from 昆明西部客运站 to an end station (bussell's order call): the new unpaid order's id. */
    public static String busOrder(String endStationId, String busId) {
        Map<String, Object> bus = new HashMap<>();
        bus.put("startStationId", "S01");
        bus.put("endStationId", endStationId);
        bus.put("busId", busId);
        bus.put("busDate", LocalDate.now().plusDays(1).toString());
        Map<String, Object> passenger = new HashMap<>();
        passenger.put("passengerName", "张伟");
        passenger.put("passengerIDCard", "110101199003071234");
        passenger.put("passengerPhone", "13800138001");
        passenger.put("ticketType", "1");
        Map<String, Object> order = new HashMap<>();
        order.put("bus", bus);
        order.put("gettkMan", "张伟");
        order.put("gettkPhone", "13800138001");
        order.put("passengers", Collections.singletonList(passenger));
        return ApiClient.getInstance().createBusOrder(order).blockingFirst().getData().getOrderId();
    }
}
