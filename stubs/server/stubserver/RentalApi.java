/*
 * Part of the backend stand-in (see StubServer): the endpoints of the rental part, over its seed data.
 * Cities and airports are listed; fares are computed from each car type's base, per-km and per-day
 * rates; orders are created, listed (with the user's bus tickets, kept by BusApi), cancelled or returned (with a
 * service charge) per user. Paying only hands out the data the pay apps need: an order becomes paid when the pay
 * platform's notice arrives (module/rental/pay/notify).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class RentalApi implements StubServer.Api {

    private JsonObject seed;
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private int nextId;

    @Override
    public void register(StubServer server) {
        server.route("module/rental/cities", r -> StubServer.ok(seed.getAsJsonArray("cities")));
        server.route("module/rental/airports", r -> StubServer.ok(seed.getAsJsonArray("airports")));
        server.route("module/rental/fare", r -> fare(r, false));
        server.route("module/rental/fare/airport", r -> fare(r, true));
        server.route("module/rental/order/submit", this::submit);
        server.route("module/rental/order/info", r -> withOrder(r, o -> list(info(o))));
        server.route("module/rental/order/cars", r -> withOrder(r, o -> o.getAsJsonArray("cars")));
        server.route("module/rental/order/fees", r -> withOrder(r, this::fees));
        server.route("module/rental/order/charge", r -> withOrder(r, o -> String.format(Locale.US, "%.2f", charge(o))));
        server.route("module/rental/order/cancel", this::cancel);
        server.route("module/rental/orders", this::orderList);
        server.route("module/rental/pay/wechat", r -> pay(r, "2"));
        server.route("module/rental/pay/alipay", r -> pay(r, "1"));
        server.route("module/rental/pay/notify", this::payNotify);
    }

    @Override
    public synchronized void reset() {
        seed = StubServer.seed("rental");
        orders.clear();
        nextId = 1001;
    }

    private interface OrderView {
        Object view(JsonObject order) throws Exception;
    }

    /** The logged-in user's id (see CommonApi), or "" for a request without a login. */
    private static String user(StubServer.Request r) {
        JsonObject u = CommonApi.userOf(r);
        return u == null ? "" : u.get("userId").getAsString();
    }

    private synchronized Object withOrder(StubServer.Request r, OrderView v) throws Exception {
        JsonObject o = orders.get(String.valueOf(r.param("orderId")));
        if (o == null || !o.get("user").getAsString().equals(user(r))) return StubServer.fail("订单不存在");
        return StubServer.ok(v.view(o));
    }

    private static JsonArray list(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static Date parseTime(String s) {
        if (s == null) return null;
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f, Locale.US).parse(s.trim());
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /** Days a round trip spans (at least 1). */
    private static int days(String start, String end) {
        Date s = parseTime(start), e = parseTime(end);
        if (s == null || e == null || !e.after(s)) return 1;
        return (int) Math.max(1, Math.ceil((e.getTime() - s.getTime()) / 86400000.0));
    }

    /**
     * The fare of one car of each type for this trip: base + km rate x mileage (twice for a round trip, "2")
     * + day rate for every day after the first + the highway fee. Airport fares list the types serving the airport.
     */
    private Object fare(StubServer.Request r, boolean airport) {
        double km;
        try {
            km = Double.parseDouble(r.param("mileage"));
        } catch (Exception e) {
            return StubServer.fail("里程有误");
        }
        boolean round = "2".equals(r.param("journeyType"));
        int days = round ? days(r.param("journeyStartTime"), r.param("journeyEndTime")) : 1;
        int highway = "1".equals(r.param("isHighWay")) ? seed.get("highwayFee").getAsInt() : 0;
        String icao = r.param("icao");
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("carTypes")) {
            JsonObject t = e.getAsJsonObject();
            JsonArray served = t.getAsJsonArray("airports");
            if (airport != (served != null)) continue;
            if (airport && !served.contains(new com.google.gson.JsonPrimitive(String.valueOf(icao)))) continue;
            long price = Math.round(t.get("base").getAsInt() + t.get("perKm").getAsDouble() * km * (round ? 2 : 1)
                    + t.get("perDay").getAsInt() * (days - 1) + highway);
            JsonObject c = new JsonObject();
            for (String k : new String[]{"id", "orgId", "rentVehicleTypeName", "seatNum", "picUrl"}) c.add(k, t.get(k));
            c.addProperty("price", String.valueOf(price));
            if (airport) {
                c.addProperty("icao", icao);
                c.addProperty("adcode", r.param("adcode"));
            }
            out.add(c);
        }
        return StubServer.ok(out);
    }

    private JsonObject carType(String id) {
        for (JsonElement e : seed.getAsJsonArray("carTypes")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String decode(String s) {
        return s == null ? "" : URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** Creates an order from the form; "23" (business charter) waits for a quote (status 0), others await payment (1). */
    private synchronized Object submit(StubServer.Request r) {
        if (user(r).isEmpty()) return StubServer.fail("请先登录");
        String person = r.param("orderPerson"), phone = r.param("orderPersonPhone");
        if (person == null || person.isEmpty() || phone == null || phone.isEmpty()) return StubServer.fail("请选联系人");
        JsonArray posted;
        try {
            posted = JsonParser.parseString(decode(r.param("orderPostList"))).getAsJsonArray();
        } catch (Exception e) {
            return StubServer.fail("请选择需要的车辆");
        }
        if (posted.size() == 0) return StubServer.fail("请选择需要的车辆");
        String org = null;
        String id = String.valueOf(nextId++);
        JsonArray cars = new JsonArray();
        for (JsonElement e : posted) {
            JsonObject p = e.getAsJsonObject();
            JsonObject t = carType(p.get("rentVehicleTypeId").getAsString());
            int n = p.has("vehicleNum") ? p.get("vehicleNum").getAsInt() : 0;
            if (t == null || n <= 0) return StubServer.fail("车型有误");
            if (org != null && !org.equals(t.get("orgId").getAsString())) return StubServer.fail("请选择同一个机构的车辆");
            org = t.get("orgId").getAsString();
            for (int i = 0; i < n; i++) {
                JsonObject c = new JsonObject();
                c.addProperty("id", id + "-" + (cars.size() + 1));
                c.addProperty("orderId", id);
                c.addProperty("rentVehicleTypeId", t.get("id").getAsString());
                c.addProperty("rentVehicleTypeName", t.get("rentVehicleTypeName").getAsString());
                c.addProperty("vehicleNum", 1);
                c.addProperty("journeyType", r.param("journeyType"));
                c.addProperty("startTime", p.has("journeyStartTime") ? p.get("journeyStartTime").getAsString() : "");
                c.addProperty("endTime", p.has("journeyEndTime") ? p.get("journeyEndTime").getAsString() : "");
                for (String k : new String[]{"license", "driver1Name", "bodyColor", "link1Phone"}) c.addProperty(k, "");
                cars.add(c);
            }
        }
        int total;
        try {
            total = Integer.parseInt(r.param("totalPrice"));
        } catch (Exception e) {
            return StubServer.fail("价格有误");
        }
        JsonObject o = new JsonObject();
        o.addProperty("user", user(r));
        o.addProperty("id", id);
        o.addProperty("orderId", id);
        o.addProperty("orderCode", "BC" + id);
        o.addProperty("orgId", org);
        String type = r.param("orderType");
        o.addProperty("orderType", type);
        o.addProperty("orderTypeName", "23".equals(type) ? "业务包车" : "专车");
        o.addProperty("bcStatus", "23".equals(type) ? "0" : "1");
        o.addProperty("journeyType", r.param("journeyType"));
        o.addProperty("journeyTypeName", "2".equals(r.param("journeyType")) ? "往返" : "单程");
        for (String k : new String[]{"startPointCity", "startPointCityCode", "startXAxial", "startYAxial", "endPointCity",
                "endPointCityCode", "endXAxial", "endYAxial", "orderAnnotation", "valuationMileage", "isMultiEndPoint",
                "pessangerCount", "buyType", "largeBaggageCount"}) {
            o.addProperty(k, r.param(k));
        }
        o.addProperty("startPointName", decode(r.param("startPointName")));
        o.addProperty("endPointName", decode(r.param("endPointName")));
        o.addProperty("orderPerson", person);
        o.addProperty("orderPersonPhone", phone);
        o.addProperty("journeyStartTime", cars.get(0).getAsJsonObject().get("startTime").getAsString());
        o.addProperty("journeyEndTime", cars.get(0).getAsJsonObject().get("endTime").getAsString());
        o.addProperty("totalPrice", total);
        o.addProperty("tradePrice", total);
        o.addProperty("returnFee", "0");
        o.addProperty("payType", "");
        o.addProperty("operatorTime", now());
        o.addProperty("created", System.currentTimeMillis());
        o.add("cars", cars);
        orders.put(id, o);
        JsonObject res = new JsonObject();
        res.addProperty("orderId", id);
        return StubServer.ok(res);
    }

    private long leftTime(JsonObject o) {
        if (!"1".equals(o.get("bcStatus").getAsString())) return 0;
        long left = seed.get("payMinutes").getAsInt() * 60L - (System.currentTimeMillis() - o.get("created").getAsLong()) / 1000;
        return Math.max(0, left);
    }

    private static final String[] STATUS = {"已作废", "等待接单", "待支付", "预约", "等待派车", "等待派车确认", "已派车", "行程中", "行程结束", "", "已退款"};

    private JsonObject info(JsonObject o) {
        JsonObject i = o.deepCopy();
        i.remove("user");
        i.remove("cars");
        i.remove("created");
        i.addProperty("leftTime", String.valueOf(leftTime(o)));
        String s = o.get("bcStatus").getAsString();
        i.addProperty("bcStatusName", STATUS[Integer.parseInt(s) + 1]);
        i.addProperty("statusName", STATUS[Integer.parseInt(s) + 1]);
        i.addProperty("isFinish", "-1".equals(s) || "7".equals(s) || "9".equals(s) ? "1" : "0");
        return i;
    }

    private JsonArray fees(JsonObject o) {
        JsonObject f = new JsonObject();
        f.addProperty("feeItemId", "1");
        f.addProperty("feeItemName", "包车费");
        f.addProperty("feePrice", o.get("totalPrice").getAsDouble());
        f.addProperty("orderId", o.get("orderId").getAsString());
        f.addProperty("isDeduction", 0);
        return list(f);
    }

    /** Charge for giving a paid order back: 20% of the price within 24 hours of the start, else 10%; none unpaid. */
    private static double charge(JsonObject o) {
        int s = Integer.parseInt(o.get("bcStatus").getAsString());
        if (s < 2 || s > 5) return 0;
        Date start = parseTime(o.get("journeyStartTime").getAsString());
        boolean soon = start == null || start.getTime() - System.currentTimeMillis() < 86400000L;
        return o.get("tradePrice").getAsInt() * (soon ? 0.2 : 0.1);
    }

    /** Cancels an order not yet paid, or gives back a paid one (status 9, returnFee = price - charge). */
    private synchronized Object cancel(StubServer.Request r) {
        JsonObject o = orders.get(String.valueOf(r.param("id")));
        if (o == null || !o.get("user").getAsString().equals(user(r))) return StubServer.fail("订单不存在");
        int s = Integer.parseInt(o.get("bcStatus").getAsString());
        if (s == 0 || s == 1) {
            o.addProperty("bcStatus", "-1");
            o.addProperty("cancelOperatorTime", now());
            return StubServer.ok("取消成功");
        }
        if (s >= 2 && s <= 5) {
            double refund = o.get("tradePrice").getAsInt() - charge(o);
            o.addProperty("returnFee", String.format(Locale.US, "%.2f", refund));
            o.addProperty("bcStatus", "9");
            o.addProperty("returnTradeTime", now());
            return StubServer.ok("退款成功");
        }
        return StubServer.fail("当前订单状态不能取消");
    }

    private synchronized Object orderList(StubServer.Request r) {
        if (user(r).isEmpty()) return StubServer.fail("请先登录");
        JsonArray out = new JsonArray();
        for (JsonObject o : orders.values()) {
            if (o.get("user").getAsString().equals(user(r))) out.add(info(o));
        }
        synchronized (BusApi.class) {
            for (JsonObject o : BusApi.orders()) {
                if (o.get("member").getAsString().equals(user(r))) out.add(busTrip(o));
            }
        }
        return StubServer.ok(out);
    }

    /** A bus order (kept by BusApi) as a 汽车票 trip: unpaid or paid ones are pending, the others finished. */
    private static JsonObject busTrip(JsonObject o) {
        JsonObject t = new JsonObject();
        for (String k : new String[]{"id", "orderId", "orderTypeName", "totalPrice", "operatorTime"}) t.add(k, o.get(k));
        t.addProperty("bcStatus", o.get("busStatus").getAsString());
        t.addProperty("bcStatusName", o.get("busStatusName").getAsString());
        t.addProperty("journeyStartTime", o.get("busDate").getAsString() + " " + o.get("busStartTime").getAsString());
        t.addProperty("startPointName", o.get("sellStationName").getAsString());
        t.addProperty("endPointName", o.get("endStationName").getAsString());
        int s = o.get("status").getAsInt();
        t.addProperty("isFinish", s == BusApi.UNPAID || s == BusApi.PAID ? "0" : "1");
        return t;
    }

    /** Hands out what the pay app needs for an unpaid, unexpired order; the order stays unpaid. */
    private synchronized Object pay(StubServer.Request r, String payType) throws Exception {
        JsonObject o = orders.get(String.valueOf(r.param("orderId")));
        if (o == null || !o.get("user").getAsString().equals(user(r))) return StubServer.fail("订单不存在");
        if (!"1".equals(o.get("bcStatus").getAsString())) return StubServer.fail("订单不是待支付状态");
        if (leftTime(o) <= 0) return StubServer.fail("订单支付已超时,请重新下单");
        String tradeNo = o.get("orderCode").getAsString() + "-" + System.currentTimeMillis();
        o.addProperty("outTradeNo", tradeNo);
        o.addProperty("payPlatform", payType);
        String amount = String.format(Locale.US, "%.2f", (double) o.get("tradePrice").getAsInt());
        if ("1".equals(payType)) {
            String content = "{\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"包车订单\"}";
            // The order string has a fixed app_id and unencoded values, and is signed with
            // StubServer.md5. Alipay's own app pay string also needs charset, sign_type and
            // version, URL-encodes its values, and is signed with RSA2 or RSA using the merchant's
            // key.
            String signed = "app_id=stub&biz_content=" + content + "&method=alipay.trade.app.pay&timestamp=" + now();
            return StubServer.ok(signed + "&sign=" + StubServer.md5(signed));
        }
        return StubServer.ok(StubServer.wechatPayInfo(tradeNo, amount));
    }

    /** The pay platform's notice that an order handed out for paying was paid: it becomes 预约 (2). */
    private synchronized Object payNotify(StubServer.Request r) {
        JsonObject o = orders.get(String.valueOf(r.param("orderId")));
        if (o == null || !o.has("outTradeNo")) return StubServer.fail("订单不存在");
        if (!"1".equals(o.get("bcStatus").getAsString())) return StubServer.fail("订单不是待支付状态");
        o.addProperty("bcStatus", "2");
        o.addProperty("payType", o.get("payPlatform").getAsString());
        o.addProperty("tradeTime", now());
        return StubServer.ok("支付成功");
    }
}
