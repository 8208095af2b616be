/*
 * Part of the backend stand-in (see StubServer): the endpoints of the fix part, over its seed data.
 * Cars are bound to and unbound from users (a car the shop knows needs its VIN); repair records, services and
 * appointments are listed per car; an appointment is priced from its service and chosen extras and can be cancelled
 * while unconfirmed; a repair awaiting payment gets a pay order, for which the pay apps' data is handed out; it stays
 * unpaid here.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FixApi implements StubServer.Api {

    private final Map<String, JsonObject> cars = new LinkedHashMap<>();
    private final Map<String, JsonObject> repairs = new LinkedHashMap<>();
    private final Map<String, JsonObject> services = new LinkedHashMap<>();
    private final Map<String, JsonObject> appointments = new LinkedHashMap<>();
    /** Pay orders placed for repairs: orderId → {orderId, srvProjectId, user, amount, paid}. */
    private final Map<String, JsonObject> payOrders = new LinkedHashMap<>();

    @Override
    public void register(StubServer server) {
        server.route("module/fix/recent", this::recent);
        server.route("module/fix/cars", r -> StubServer.ok(myCars(user(r))));
        server.route("module/fix/car/bind", this::bind);
        server.route("module/fix/car/unbind", this::unbind);
        server.route("module/fix/services", r -> StubServer.ok(new ArrayList<>(services.values())));
        server.route("module/fix/repairs", r -> ofMyCar(r, repairs, "orderTime"));
        server.route("module/fix/repair/detail", r -> mine(r, repairs.get(r.param("srvProjectId")), "维修单不存在"));
        server.route("module/fix/repair/payorder", this::payOrder);
        server.route("module/fix/appointments", r -> ofMyCar(r, appointments, "makeTime"));
        server.route("module/fix/appointment/detail", r -> mine(r, appointments.get(r.param("orderId")), "预约单不存在"));
        server.route("module/fix/appointment/make", this::makeAppointment);
        server.route("module/fix/appointment/cancel", this::cancel);
        server.route("module/fix/pay/alipay", r -> pay(r, true));
        server.route("module/fix/pay/wechat", r -> pay(r, false));
    }

    @Override
    public synchronized void reset() {
        JsonObject seed = StubServer.seed("fix");
        cars.clear();
        repairs.clear();
        services.clear();
        appointments.clear();
        payOrders.clear();
        for (JsonElement e : seed.getAsJsonArray("cars")) cars.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("services")) {
            JsonObject s = e.getAsJsonObject();
            for (JsonElement a : s.getAsJsonArray("additionalList")) {
                for (String k : new String[]{"orgId", "organName", "storeName", "storeAddress", "storeXAxial", "storeYAxial"}) {
                    a.getAsJsonObject().add(k, s.get(k));
                }
            }
            services.put(str(s, "id"), s);
        }
        for (JsonElement e : seed.getAsJsonArray("repairs")) {
            JsonObject r = e.getAsJsonObject();
            price(r);
            repairs.put(str(r, "srvProjectId"), r);
        }
        for (JsonElement e : seed.getAsJsonArray("appointments")) {
            JsonObject a = e.getAsJsonObject();
            appoint(a, services.get(str(a, "productId")), Arrays.asList(str(a, "additionalIds").split(",")));
            appointments.put(str(a, "orderId"), a);
        }
    }

    /** The logged-in user a request comes from (by its module login token), "" when none. */
    private static String user(StubServer.Request r) {
        JsonObject u = CommonApi.userOf(r);
        return u == null ? "" : str(u, "userId");
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static double num(JsonElement o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    private static String money(double v) {
        return v == Math.floor(v) ? String.valueOf((long) v) : String.format(Locale.US, "%.2f", v);
    }

    /** A repair's totals: man-hours, parts, other costs less discounts. */
    private static void price(JsonObject r) {
        double service = 0, parts = 0, other = 0;
        for (JsonElement e : r.getAsJsonArray("serviceItemPeopleLsts")) service += num(e, "ServicePay");
        for (JsonElement e : r.getAsJsonArray("outPartLsts")) parts += num(e, "TotalPrice");
        for (JsonElement e : r.getAsJsonArray("otherList")) {
            other += num(e, "OutService") + num(e, "AccessoriesPay") - num(e, "discountMoney")
                    - num(e, "PartPayDiscountMoney") - num(e, "ServicePayDiscountMoney");
            e.getAsJsonObject().addProperty("PartManPay", money(service + parts));
        }
        r.addProperty("realServicePay", service);
        r.addProperty("realpartPay", parts);
        r.addProperty("receivablePay", money(service + parts + other));
    }

    private List<JsonObject> myCars(String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cars.values()) {
            if (!user.isEmpty() && user.equals(str(c, "user"))) {
                JsonObject v = new JsonObject();
                for (String k : new String[]{"id", "license", "plateColor"}) v.add(k, c.get(k));
                out.add(v);
            }
        }
        return out;
    }

    private boolean isMyCar(String user, String license) {
        for (JsonObject c : myCars(user)) if (str(c, "license").equals(license)) return true;
        return false;
    }

    private synchronized Object mine(StubServer.Request r, JsonObject o, String missing) {
        return o == null || !isMyCar(user(r), str(o, "license")) ? StubServer.fail(missing) : StubServer.ok(o);
    }

    /** Records of one of the user's cars, newest first. */
    private synchronized Object ofMyCar(StubServer.Request r, Map<String, JsonObject> all, String timeKey) {
        String license = r.param("license");
        if (!isMyCar(user(r), license)) return StubServer.fail("车辆未绑定");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all.values()) if (str(o, "license").equals(license)) out.add(o);
        out.sort((a, b) -> str(b, timeKey).compareTo(str(a, timeKey)));
        return StubServer.ok(out);
    }

    /** The newest repair of any of the user's cars (none: no data). */
    private synchronized Object recent(StubServer.Request r) {
        JsonObject best = null;
        for (JsonObject o : repairs.values()) {
            if (isMyCar(user(r), str(o, "license")) && (best == null || str(o, "orderTime").compareTo(str(best, "orderTime")) > 0)) {
                best = o;
            }
        }
        return StubServer.ok(best);
    }

    private synchronized Object bind(StubServer.Request r) {
        String user = user(r), license = r.param("license");
        String vin = r.param("underpanId") == null ? "" : r.param("underpanId").trim().toUpperCase(Locale.ROOT);
        if (user.isEmpty()) return StubServer.fail("请先登录");
        if (license == null || license.isEmpty()) return StubServer.fail("车牌号不能为空");
        JsonObject car = null;
        for (JsonObject c : cars.values()) if (str(c, "license").equals(license)) car = c;
        if (car != null && user.equals(str(car, "user"))) return StubServer.fail("该车辆已绑定");
        if (car != null && !str(car, "vin").isEmpty() && !str(car, "vin").equalsIgnoreCase(vin)) {
            return StubServer.fail("绑定车辆车架号不匹配");
        }
        if (car == null) {
            car = new JsonObject();
            car.addProperty("id", "C" + (cars.size() + 1));
            car.addProperty("license", license);
            car.addProperty("vin", vin);
            cars.put(str(car, "id"), car);
        }
        car.addProperty("plateColor", r.param("plateColor") == null ? "" : r.param("plateColor"));
        car.addProperty("user", user);
        return StubServer.ok(null);
    }

    private synchronized Object unbind(StubServer.Request r) {
        JsonObject car = cars.get(String.valueOf(r.param("carId")));
        if (car == null || !str(car, "user").equals(user(r)) || user(r).isEmpty()
                || !str(car, "license").equals(r.param("license"))) {
            return StubServer.fail("车辆未绑定");
        }
        car.addProperty("user", "");
        return StubServer.ok(null);
    }

    /** A pay order for a repair that awaits payment (status "3"); an unpaid one already placed is handed out again. */
    private synchronized Object payOrder(StubServer.Request r) {
        JsonObject repair = repairs.get(r.param("srvProjectId"));
        if (repair == null || !isMyCar(user(r), str(repair, "license"))) return StubServer.fail("维修单不存在");
        if (!"3".equals(str(repair, "status"))) return StubServer.fail("该维修单无需支付");
        JsonObject order = null;
        for (JsonObject p : payOrders.values()) {
            if (str(p, "srvProjectId").equals(str(repair, "srvProjectId")) && !p.get("paid").getAsBoolean()) order = p;
        }
        if (order == null) {
            order = new JsonObject();
            order.addProperty("orderId", "FP" + (payOrders.size() + 1));
            order.addProperty("srvProjectId", str(repair, "srvProjectId"));
            order.addProperty("user", user(r));
            order.addProperty("amount", str(repair, "receivablePay"));
            order.addProperty("paid", false);
            payOrders.put(str(order, "orderId"), order);
        }
        JsonObject res = new JsonObject();
        res.addProperty("orderId", str(order, "orderId"));
        return StubServer.ok(res);
    }

    /** Hands out what the pay app needs for the user's unpaid pay order; the order stays unpaid. */
    private synchronized Object pay(StubServer.Request r, boolean alipay) throws Exception {
        JsonObject order = payOrders.get(String.valueOf(r.param("orderId")));
        if (order == null || user(r).isEmpty() || !user(r).equals(str(order, "user"))) return StubServer.fail("订单不存在");
        if (order.get("paid").getAsBoolean()) return StubServer.fail("订单已支付");
        String tradeNo = str(order, "orderId") + "-" + System.currentTimeMillis();
        String amount = String.format(Locale.US, "%.2f", num(order, "amount"));
        if (alipay) {
            // The order string uses a fixed app_id, leaves its values unencoded and is signed with
            // StubServer.md5 over that text. Alipay's own app pay order string also needs charset,
            // sign_type, timestamp and version, URL-encodes its values, and is signed with RSA2 or
            // RSA using the merchant's key.
            String signed = "app_id=stub&biz_content={\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + amount
                    + "\",\"subject\":\"维修订单\"}&method=alipay.trade.app.pay";
            return StubServer.ok(signed + "&sign=" + StubServer.md5(signed));
        }
        return StubServer.ok(StubServer.wechatPayInfo(tradeNo, amount));
    }

    /** Fills an appointment from its service and chosen extras: store, products, price; status 0 (待确认). */
    private static void appoint(JsonObject a, JsonObject service, List<String> additionalIds) {
        JsonArray products = new JsonArray();
        products.add(service.deepCopy());
        int price = service.get("productPrice").getAsInt();
        for (JsonElement e : service.getAsJsonArray("additionalList")) {
            if (additionalIds.contains(str(e, "id"))) {
                products.add(e.deepCopy());
                price += e.getAsJsonObject().get("productPrice").getAsInt();
            }
        }
        for (JsonElement p : products) p.getAsJsonObject().remove("additionalList");
        for (String k : new String[]{"orgId", "organName", "storeName", "storeAddress", "storeXAxial", "storeYAxial",
                "telephone", "isEstimated"}) {
            a.add(k, service.get(k));
        }
        a.addProperty("orderPrice", price);
        a.addProperty("status", "0");
        a.addProperty("statusName", "待确认");
        a.add("innerInfoList", products);
    }

    private synchronized Object makeAppointment(StubServer.Request r) {
        String license = r.param("license"), person = r.param("orderPerson"), phone = r.param("orderPersonPhone");
        if (!isMyCar(user(r), license)) return StubServer.fail("请先绑定车辆");
        if (person == null || person.isEmpty() || phone == null || phone.isEmpty()) return StubServer.fail("请填写联系人和电话");
        JsonObject service = services.get(r.param("productId"));
        if (service == null) return StubServer.fail("服务不存在");
        List<String> ids = new ArrayList<>();
        String extra = r.param("additionalIds");
        if (extra != null && !extra.isEmpty()) ids.addAll(Arrays.asList(extra.split(",")));
        for (String id : ids) {
            boolean known = false;
            for (JsonElement e : service.getAsJsonArray("additionalList")) known |= str(e, "id").equals(id);
            if (!known) return StubServer.fail("附加项目有误");
        }
        String address = r.param("orderPersonAddress");
        if ("3".equals(str(service, "productType")) && (address == null || address.isEmpty()
                || r.param("addressXAxial") == null || r.param("addressXAxial").isEmpty())) {
            return StubServer.fail("请选择上门服务地点");
        }
        JsonObject a = new JsonObject();
        a.addProperty("orderId", "Y" + (appointments.size() + 1));
        a.addProperty("license", license);
        a.addProperty("makeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        a.addProperty("orderPerson", person);
        a.addProperty("orderPersonPhone", phone);
        a.addProperty("orderPersonAddress", address == null ? "" : address);
        for (String k : new String[]{"XAxial", "YAxial"}) { // numbers: the place sent, else the service point's
            String v = r.param("address" + k);
            a.addProperty("address" + k, v == null || v.isEmpty() ? service.get("store" + k).getAsDouble() : Double.parseDouble(v));
        }
        a.addProperty("orderAnnotation", r.param("orderAnnotation"));
        appoint(a, service, ids);
        appointments.put(str(a, "orderId"), a);
        JsonObject res = new JsonObject();
        res.addProperty("orderId", str(a, "orderId"));
        return StubServer.ok(res);
    }

    private synchronized Object cancel(StubServer.Request r) {
        JsonObject a = appointments.get(String.valueOf(r.param("orderId")));
        if (a == null || !isMyCar(user(r), str(a, "license"))) return StubServer.fail("预约单不存在");
        if (!"0".equals(str(a, "status"))) return StubServer.fail("该预约不可取消");
        a.addProperty("status", "3");
        a.addProperty("statusName", "已取消");
        return StubServer.ok(null);
    }
}
