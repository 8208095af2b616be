/*
 * Part of the backend stand-in (see StubServer): the endpoints of the common part, over its seed data.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class CommonApi implements StubServer.Api {

    // ---- module login: users (seed "users") and the tokens handed out at login ----
    static final List<JsonObject> users = new ArrayList<>();
    static final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();

    /** The logged-in user of a request (its "token" header or parameter), or null. */
    public static JsonObject userOf(StubServer.Request r) {
        String token = r.header("token") != null ? r.header("token") : r.param("token");
        return token == null ? null : tokens.get(token);
    }

    /** Logs a host user (userId, mobile) in to the modules: a new token and the user's data (LoginBean). */
    private static Object login(StubServer.Request r) {
        String userId = r.param("userId");
        String mobile = r.param("mobile");
        for (JsonObject u : users) {
            if (!u.get("userId").getAsString().equals(userId)) continue;
            if (mobile != null && !mobile.isEmpty() && !mobile.equals(u.get("mobile").getAsString())) {
                return StubServer.fail("手机号与账号不符");
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, u);
            JsonObject bean = u.deepCopy();
            bean.remove("userId");
            bean.addProperty("token", token);
            return StubServer.ok(bean);
        }
        return StubServer.fail("用户不存在");
    }

    @Override
    public void register(StubServer server) {
        server.route("/module/user/login", CommonApi::login);
        // ---- common screens ----
        server.route("/module/linkman/list", r -> linkmen(userOf(r)));
        server.route("/module/linkman/save", r -> saveLinkman(userOf(r), r));
        server.route("/module/linkman/update", r -> updateLinkman(userOf(r), r));
        server.route("/module/linkman/delete", r -> deleteLinkman(userOf(r), r.param("linkmanId")));
        server.route("/module/user/sendCode", r -> sendCode(r.param("phone")));
        server.route("/module/user/changePassword", r -> changePassword(userOf(r), r));
        server.route("/module/user/changePhone", r -> changePhone(userOf(r), r));
        server.route("/module/user/personalData", r -> savePersonalData(userOf(r), r));
        server.route("/module/order/list", r -> orderList(userOf(r)));
        server.route("/module/order/seats", r -> orderSeats(userOf(r), r.param("orderId")));
        server.route("/module/order/returnCharge", r -> getReturnCharge(userOf(r), r.param("orderId")));
        server.route("/module/order/cancel", r -> cancelOrder(userOf(r), r.param("orderId")));
        server.route("/module/order/return", r -> returnOrder(userOf(r), r.param("orderId"), r.param("returnCharge")));
    }

    @Override
    public void reset() {
        users.clear();
        tokens.clear();
        for (JsonElement e : StubServer.seed("common").getAsJsonArray("users")) users.add(e.getAsJsonObject());
        resetCommonScreens();
    }

    // ---- common screens: linkmen, SMS codes, password, mobile and personal data of the logged-in user ----

    private static final String ID_CARD = "\\d{17}[\\dXx]", MOBILE = "1\\d{10}";

    /** Saved linkmen: PassengerBean fields plus "owner", the userId of the user they belong to. */
    private static final List<JsonObject> linkmen = new ArrayList<>();
    /** Login passwords by userId (a user without one must set it through the SMS code first). */
    private static final Map<String, String> passwords = new HashMap<>();
    /** The last SMS code sent to each mobile. */
    private static final Map<String, String> smsCodes = new HashMap<>();
    private static final Random random = new Random();
    private static int linkmanSeq;

    private static synchronized void resetCommonScreens() {
        JsonObject seed = StubServer.seed("commonui");
        linkmen.clear();
        for (JsonElement e : seed.getAsJsonArray("linkmen")) linkmen.add(e.getAsJsonObject());
        linkmanSeq = linkmen.size();
        passwords.clear();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("passwords").entrySet()) {
            passwords.put(e.getKey(), e.getValue().getAsString());
        }
        smsCodes.clear();
    }

    /** The SMS code last sent to this mobile (what its owner would read on the phone), or null. */
    public static synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The stored record of a user (by userId), or null. */
    public static JsonObject user(String userId) {
        for (JsonObject u : users) {
            if (uid(u).equals(userId)) return u;
        }
        return null;
    }

    /** The login password of a user (by userId), or null. */
    public static synchronized String password(String userId) {
        return passwords.get(userId);
    }

    /** The linkmen of a user (by userId), as stored. */
    public static synchronized List<JsonObject> linkmenOf(String userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject l : linkmen) {
            if (l.get("owner").getAsString().equals(userId)) mine.add(l);
        }
        return mine;
    }

    private static String text(StubServer.Request r, String name) {
        String v = r.param(name);
        return v == null ? "" : v.trim();
    }

    private static String uid(JsonObject user) {
        return user.get("userId").getAsString();
    }

    /** Takes the code sent to the mobile: true when it is the one the user typed (a code serves once). */
    private static boolean takeCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) return false;
        smsCodes.remove(mobile);
        return true;
    }

    private static synchronized JsonObject linkmen(JsonObject user) {
        if (user == null) return StubServer.fail("请先登录");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : linkmenOf(uid(user))) {
            JsonObject p = l.deepCopy();
            p.remove("owner");
            // the default passenger first, the others in the order they were added
            if (p.get("isDefault").getAsInt() == 1) list.add(0, p); else list.add(p);
        }
        return StubServer.ok(list);
    }

    private static JsonObject linkman(JsonObject user, String id) {
        for (JsonObject l : linkmenOf(uid(user))) {
            if (l.get("id").getAsString().equals(id)) return l;
        }
        return null;
    }

    /** Why these fields cannot be stored as a linkman of the user (besides the one with exceptId), or null. */
    private static String invalid(JsonObject user, String exceptId, String name, String idCard, String mobile, String type) {
        if (name.isEmpty()) return "请输入乘客姓名";
        if (!idCard.matches(ID_CARD)) return "请输入正确的身份证号码";
        if (!mobile.matches(MOBILE)) return "请输入正确的手机号码";
        if (!type.matches("[123]")) return "乘客类型错误";
        for (JsonObject l : linkmenOf(uid(user))) {
            if (!l.get("id").getAsString().equals(exceptId) && l.get("idCard").getAsString().equalsIgnoreCase(idCard)) {
                return "该乘客已存在";
            }
        }
        return null;
    }

    private static void fill(JsonObject l, JsonObject user, StubServer.Request r) {
        boolean makeDefault = "1".equals(text(r, "isDefault"));
        if (makeDefault) {
            for (JsonObject o : linkmenOf(uid(user))) o.addProperty("isDefault", 0);
        }
        l.addProperty("passengerName", text(r, "name"));
        l.addProperty("idCard", text(r, "idCard").toUpperCase());
        l.addProperty("mobile", text(r, "mobile"));
        l.addProperty("passengerType", Integer.parseInt(text(r, "passengerType")));
        l.addProperty("isDefault", makeDefault ? 1 : 0);
    }

    private static synchronized JsonObject saveLinkman(JsonObject user, StubServer.Request r) {
        if (user == null) return StubServer.fail("请先登录");
        String why = invalid(user, null, text(r, "name"), text(r, "idCard"), text(r, "mobile"), text(r, "passengerType"));
        if (why != null) return StubServer.fail(why);
        String id = "LM" + (1000 + ++linkmanSeq);
        JsonObject l = new JsonObject();
        l.addProperty("owner", uid(user));
        // one value serves as the record id (update) and as the linkman id (delete)
        l.addProperty("id", id);
        l.addProperty("linkmanId", id);
        fill(l, user, r);
        linkmen.add(l);
        return StubServer.ok("保存成功");
    }

    private static synchronized JsonObject updateLinkman(JsonObject user, StubServer.Request r) {
        if (user == null) return StubServer.fail("请先登录");
        JsonObject l = linkman(user, text(r, "id"));
        if (l == null) return StubServer.fail("乘客不存在");
        String why = invalid(user, l.get("id").getAsString(), text(r, "name"), text(r, "idCard"), text(r, "mobile"), text(r, "passengerType"));
        if (why != null) return StubServer.fail(why);
        fill(l, user, r);
        return StubServer.ok("保存成功");
    }

    private static synchronized JsonObject deleteLinkman(JsonObject user, String linkmanId) {
        if (user == null) return StubServer.fail("请先登录");
        JsonObject l = linkman(user, linkmanId);
        if (l == null) return StubServer.fail("乘客不存在");
        linkmen.remove(l);
        return StubServer.ok("删除成功");
    }

    /** A new six-digit code for a mobile number; a later code replaces the earlier one. */
    private static synchronized JsonObject sendCode(String phone) {
        if (phone == null || !phone.trim().matches(MOBILE)) return StubServer.fail("请输入正确的手机号码");
        smsCodes.put(phone.trim(), String.format("%06d", random.nextInt(1_000_000)));
        return StubServer.ok("验证码已发送");
    }

    /** Sets the user's password after checking the code sent to the user's own mobile. */
    private static synchronized JsonObject changePassword(JsonObject user, StubServer.Request r) {
        if (user == null) return StubServer.fail("请先登录");
        String mobile = user.get("mobile").getAsString(), pwd = text(r, "newPassword");
        if (!mobile.equals(text(r, "mobile"))) return StubServer.fail("手机号与账号不符");
        if (pwd.length() < 6) return StubServer.fail("密码至少6位");
        if (!pwd.equals(text(r, "confirmPassword"))) return StubServer.fail("两次密码不一致");
        if (!takeCode(mobile, text(r, "code"))) return StubServer.fail("验证码错误");
        passwords.put(uid(user), pwd);
        return StubServer.ok("密码修改成功");
    }

    /** Moves the user to a new mobile: the login password and the code sent to the new number must match. */
    private static synchronized JsonObject changePhone(JsonObject user, StubServer.Request r) {
        if (user == null) return StubServer.fail("请先登录");
        String phone = text(r, "phone");
        if (!phone.matches(MOBILE)) return StubServer.fail("请输入正确的手机号码");
        if (!text(r, "password").equals(passwords.get(uid(user)))) return StubServer.fail("密码错误");
        if (phone.equals(user.get("mobile").getAsString())) return StubServer.fail("新手机号与原手机号相同");
        for (JsonObject u : users) {
            if (u != user && phone.equals(u.get("mobile").getAsString())) return StubServer.fail("该手机号已被使用");
        }
        if (!takeCode(phone, text(r, "code"))) return StubServer.fail("验证码错误");
        user.addProperty("mobile", phone);
        return StubServer.ok("手机号码修改成功");
    }

    /** Stores name, gender, the ID number the user typed (sent as userId) and the certificate number. */
    private static synchronized JsonObject savePersonalData(JsonObject user, StubServer.Request r) {
        if (user == null) return StubServer.fail("请先登录");
        String name = text(r, "name"), idCard = text(r, "userId"), gender = text(r, "gender");
        if (name.isEmpty()) return StubServer.fail("请输入姓名");
        if (!idCard.matches(ID_CARD)) return StubServer.fail("请输入正确的身份证号码");
        if (!gender.equals("男") && !gender.equals("女")) return StubServer.fail("请选择性别");
        user.addProperty("name", name);
        user.addProperty("idCard", idCard.toUpperCase());
        user.addProperty("gender", gender);
        user.addProperty("certificateNo", text(r, "certificateNo"));
        return StubServer.ok("成功");
    }

    // ---- common screens: the logged-in user's bus orders (kept by BusApi): list, seats, cancel, return ----

    private static final DateTimeFormatter BUS_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmm");

    /** The user's order with this id (its time left brought up to date), or null; called under BusApi's lock. */
    private static JsonObject orderOf(JsonObject user, String orderId) {
        JsonObject o = orderId == null ? null : BusApi.order(orderId);
        return o != null && uid(user).equals(o.get("member").getAsString()) ? o : null;
    }

    private static void setStatus(JsonObject o, int status, String name) {
        o.addProperty("status", status);
        o.addProperty("busStatus", String.valueOf(status));
        o.addProperty("busStatusName", name);
        o.addProperty("statusName", name);
        o.addProperty("leftTime", "0");
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The user's orders, the latest made first. */
    private static JsonObject orderList(JsonObject user) {
        if (user == null) return StubServer.fail("请先登录");
        synchronized (BusApi.class) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : BusApi.orders()) {
                JsonObject own = orderOf(user, o.get("orderId").getAsString());
                if (own != null) mine.add(own);
            }
            mine.sort((a, b) -> Long.compare(b.get("makeTime").getAsLong(), a.get("makeTime").getAsLong()));
            return StubServer.ok(mine);
        }
    }

    /** The seats of one of the user's orders (SeatInfoBean: passenger, seat number, ticket type and price). */
    private static JsonObject orderSeats(JsonObject user, String orderId) {
        if (user == null) return StubServer.fail("请先登录");
        synchronized (BusApi.class) {
            JsonObject o = orderOf(user, orderId);
            return o == null ? StubServer.fail("订单不存在") : StubServer.ok(o.getAsJsonArray("passengerInfo"));
        }
    }

    /**
     * The charge for returning a paid ticket, by the time left before the bus leaves: 10% of the price 24 hours or
     * more before, 20% from 2 hours, 50% in the last 2 hours; or why it cannot be returned.
     */
    private static Object returnCharge(JsonObject o) {
        if (o == null) return "订单不存在";
        if (o.get("status").getAsInt() != BusApi.PAID) return "订单状态不可退票";
        if (o.get("isReturn").getAsInt() != 1) return "该订单不支持退票";
        long minutes = Duration.between(LocalDateTime.now(), LocalDateTime.parse(o.get("busTime").getAsString(), BUS_TIME)).toMinutes();
        if (minutes <= 0) return "车辆已发车，不能退票";
        double rate = minutes >= 24 * 60 ? 0.1 : minutes >= 120 ? 0.2 : 0.5;
        return Math.round(o.get("tradePrice").getAsDouble() * rate * 100) / 100.0;
    }

    private static JsonObject getReturnCharge(JsonObject user, String orderId) {
        if (user == null) return StubServer.fail("请先登录");
        synchronized (BusApi.class) {
            Object charge = returnCharge(orderOf(user, orderId));
            return charge instanceof String ? StubServer.fail((String) charge) : StubServer.ok(String.valueOf(charge));
        }
    }

    /** Cancels an unpaid order: its seats are free again. */
    private static JsonObject cancelOrder(JsonObject user, String orderId) {
        if (user == null) return StubServer.fail("请先登录");
        synchronized (BusApi.class) {
            JsonObject o = orderOf(user, orderId);
            if (o == null) return StubServer.fail("订单不存在");
            if (o.get("status").getAsInt() != BusApi.UNPAID) return StubServer.fail("订单状态不可取消");
            setStatus(o, 2, "已取消");
            o.addProperty("cancelTime", now());
            return StubServer.ok("取消订单成功");
        }
    }

    /** Returns a paid ticket for the charge the user was shown; a charge that no longer holds is refused. */
    private static JsonObject returnOrder(JsonObject user, String orderId, String shownCharge) {
        if (user == null) return StubServer.fail("请先登录");
        synchronized (BusApi.class) {
            JsonObject o = orderOf(user, orderId);
            Object charge = returnCharge(o);
            if (charge instanceof String) return StubServer.fail((String) charge);
            double fee = (Double) charge;
            try {
                if (Double.parseDouble(shownCharge) != fee) return StubServer.fail("退票手续费已变化，请重新查询");
            } catch (NullPointerException | NumberFormatException e) {
                return StubServer.fail("退票手续费错误");
            }
            setStatus(o, 3, "已退款");
            o.addProperty("returnFee", String.valueOf(fee));
            o.addProperty("refundFee", String.valueOf(fee));
            o.addProperty("refundMoney", String.valueOf(o.get("tradePrice").getAsDouble() - fee));
            o.addProperty("returnTradeTime", now());
            o.addProperty("isReturn", 0);
            o.addProperty("isCharge", 0);
            return StubServer.ok("退票成功");
        }
    }
}
