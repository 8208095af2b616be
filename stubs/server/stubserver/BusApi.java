/*
 * Part of the backend stand-in (see StubServer): the endpoints of the bussell part, over its seed data.
 * Start stations, the end stations reachable from a start, the buses of a route on a day (seats left from the
 * orders), bus orders (create, info, change ticket) and the pay data for Alipay and WeChat. The bus orders live
 * here; other parts read and change them through orders()/order(id). Nothing here marks an order paid.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * The instance keeps the seed arrays and the bus orders. reset() must run before orders() or
 * order(id) is first called, because both reach the orders through the instance that load() stores
 * in current.
 */
public class BusApi implements StubServer.Api {

    /** Order states (OrderInfoBean.status). */
    public static final int UNPAID = 0, PAID = 1, CHANGED_AWAY = 7;

    /**
     * Gives an order's departure as twelve digits: year, month, day, hour and minute run together,
     * for busTime.
     */
    private static final DateTimeFormatter BUS_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
    /**
     * wechat() puts these fixed values into the pay request and its signature.
     */
    private static final String WX_APP_ID = "wx0000000000stub", WX_PARTNER = "1900000109", WX_KEY = "stubkey";

    /**
     * This is the instance last loaded. The static accessors read through it, so they need reset()
     * to have run at least once.
     */
    private static BusApi current;

    /**
     * These are taken from the seed on each reset and are only read afterwards.
     */
    private JsonArray startStations, endStations, buses;
    /**
     * Holds the seed orders plus those that createOrder and changeTicket add. Every change is made
     * while the BusApi.class lock is held.
     */
    private final List<JsonObject> orders = new ArrayList<>();
    /**
     * The counter behind nextId. load() sets it back to 0, so ids start again from the first one
     * after each reset.
     */
    private int seq;

    /** The bus orders (the live list: callers synchronise on BusApi.class). */
    public static synchronized List<JsonObject> orders() {
        // Returns the list itself, not a copy, so a caller that walks or changes it must hold the
        // BusApi.class lock for the whole time.
        return current.orders;
    }

    /** The bus order with this id, with its payment time left brought up to date; null when there is none. */
    public static synchronized JsonObject order(String id) {
        // A linear scan in which only the order that is found gets its leftTime recomputed.
        for (JsonObject o : current.orders) {
            if (o.get("orderId").getAsString().equals(id)) {
                refreshLeftTime(o);
                return o;
            }
        }
        return null;
    }

    @Override
    public void reset() {
        // Uses the same monitor as the endpoints and the static accessors, so a reset never
        // interleaves with a request.
        synchronized (BusApi.class) {
            load();
        }
    }

    private void load() {
        // Set first so that seatsTaken, called from newOrder while the seed orders are rebuilt,
        // already works on this instance.
        current = this;
        JsonObject seed = StubServer.seed("bussell");
        startStations = seed.getAsJsonArray("startStations");
        endStations = seed.getAsJsonArray("endStations");
        buses = seed.getAsJsonArray("buses");
        // Clearing comes before the seed loop because each seed order's seat numbers continue from
        // the orders already added by earlier iterations.
        orders.clear();
        seq = 0;
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject bus = findBus(s.get("start").getAsString(), s.get("end").getAsString(), s.get("BusId").getAsString());
            // dayOffset counts from today, so the seed orders always sit near the current date;
            // for example, -1 means yesterday.
            LocalDate day = LocalDate.now().plusDays(s.get("dayOffset").getAsInt());
            JsonObject o = newOrder(s.get("orderId").getAsString(), bus, day, s.get("member").getAsString(),
                    s.get("gettkMan").getAsString(), s.get("gettkPhone").getAsString(), s.getAsJsonArray("passengers"));
            o.addProperty("payType", s.get("payType").getAsString());
            // newOrder always builds an unpaid order with a fresh deadline, so the seed status is
            // applied afterwards. For a status other than 0, 1 or 7, the busStatusName that
            // newOrder wrote is kept.
            setStatus(o, s.get("status").getAsInt());
            orders.add(o);
        }
    }

    @Override
    public void register(StubServer server) {
        // Each handler is wrapped by route() so it runs under the class lock. Order creation takes
        // its member from the logged-in user, so a request without one still creates an order,
        // with a null member.
        route(server, "module/station/start", r -> StubServer.ok(startStations));
        route(server, "module/station/end", r -> StubServer.ok(endStationsOf(r.param("startStationId"))));
        route(server, "module/bus/tickets", r -> tickets(r.param("startStation"), r.param("endStation"), r.param("date")));
        route(server, "module/bus/change", this::changeTicket);
        route(server, "module/bus/order/create", r -> createOrder(r.json(), member(r)));
        route(server, "module/order/info", r -> orderInfo(r.param("orderId")));
        route(server, "module/bus/pay/alipay", r -> alipay(r.param("orderId")));
        route(server, "module/bus/pay/wechat", r -> wechat(r.param("orderId")));
    }

    /** Every endpoint works under the lock that orders()/order(id) take. */
    private static void route(StubServer server, String path, StubServer.Route route) {
        server.route(path, r -> {
            synchronized (BusApi.class) {
                // The static synchronized methods lock BusApi.class as well, so a handler that
                // calls order(id) re-enters the monitor it already holds.
                return route.handle(r);
            }
        });
    }

    /** The user an order belongs to (userId of the logged-in user), or null. */
    private static String member(StubServer.Request r) {
        JsonObject user = CommonApi.userOf(r);
        // Gives null whenever CommonApi.userOf gives null, and createOrder does not refuse that
        // case.
        return user == null ? null : user.get("userId").getAsString();
    }

    // ---- stations and buses ----

    private JsonObject startStation(String id) {
        // Start stations are matched on id and end stations on StationId. Both scans return the
        // first match, or null.
        for (JsonElement e : startStations) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject endStation(String stationId) {
        for (JsonElement e : endStations) {
            if (e.getAsJsonObject().get("StationId").getAsString().equals(stationId)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject findBus(String start, String end, String busId) {
        for (JsonElement e : buses) {
            JsonObject b = e.getAsJsonObject();
            // A BusId alone does not pick a bus; start, end and BusId must all match.
            if (b.get("start").getAsString().equals(start) && b.get("end").getAsString().equals(end)
                    && b.get("BusId").getAsString().equals(busId)) return b;
        }
        return null;
    }

    /** End stations served by a bus from this start, grouped by city (ListEndModel: {name, data}). */
    private JsonArray endStationsOf(String startId) {
        // The TreeMap keeps the city groups in ascending order of city name.
        Map<String, JsonArray> byCity = new TreeMap<>();
        for (JsonElement e : endStations) {
            JsonObject end = e.getAsJsonObject();
            boolean served = false;
            for (JsonElement b : buses) {
                JsonObject bus = b.getAsJsonObject();
                // The flag is OR-accumulated over every bus: one bus from startId to this station
                // is enough to list it, and each station is listed at most once.
                served |= bus.get("start").getAsString().equals(startId) && bus.get("end").getAsString().equals(end.get("StationId").getAsString());
            }
            if (served) byCity.computeIfAbsent(end.get("CityName").getAsString(), k -> new JsonArray()).add(end);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : byCity.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("name", g.getKey());
            group.add("data", g.getValue());
            out.add(group);
        }
        return out;
    }

    /** Why a bus cannot be sold on this day, or null when it can. */
    private String notOnSale(JsonObject start, JsonObject bus, LocalDate day) {
        LocalDate today = LocalDate.now();
        // The sale window runs from today to today + sellDay - 1. For example, sellDay 3 allows
        // today and the next two days, while sellDay 0 allows no day at all.
        if (day.isBefore(today) || day.isAfter(today.plusDays(start.get("sellDay").getAsInt() - 1))) return "不在售票期内";
        LocalDateTime leaves = LocalDateTime.of(day, LocalTime.parse(bus.get("BusStartTime").getAsString()));
        // Sales stop stopSellTime minutes before departure because the cut-off must be strictly
        // after now. A bus at 08:00 with stopSellTime 30 is refused from 07:30 on.
        if (!leaves.minusMinutes(start.get("stopSellTime").getAsInt()).isAfter(LocalDateTime.now())) return "该班次已停止售票";
        return null;
    }

    /** Seats of a bus on a day taken by paid orders and by unpaid ones still within their payment time. */
    private int seatsTaken(JsonObject bus, String day) {
        // The seed's SoldSeat is the base that matching orders add to.
        int n = bus.get("SoldSeat").getAsInt();
        for (JsonObject o : orders) {
            // As a side effect, every order's leftTime and curTime are rewritten on each count.
            refreshLeftTime(o);
            int st = o.get("status").getAsInt();
            // An order counts when its bus, day and start all match and it is paid, or unpaid with
            // time left (&& binds tighter than ||). Changed-away orders and expired unpaid orders
            // free their seats. For example, SoldSeat 10 plus a paid order of 2 passengers gives
            // 12.
            if (o.get("busId").getAsString().equals(bus.get("BusId").getAsString()) && o.get("busDate").getAsString().equals(day)
                    && o.get("sellStationId").getAsString().equals(bus.get("start").getAsString())
                    && (st == PAID || st == UNPAID && Integer.parseInt(o.get("leftTime").getAsString()) > 0)) {
                n += o.getAsJsonArray("passengerInfo").size();
            }
        }
        return n;
    }

    private JsonObject busBean(JsonObject start, JsonObject end, JsonObject bus, String day) {
        JsonObject b = new JsonObject();
        // Joining BusId and day gives the same bus a different id on each day.
        b.addProperty("id", bus.get("BusId").getAsString() + "-" + day);
        b.add("BusId", bus.get("BusId"));
        b.addProperty("BusDate", day);
        b.add("BusStartTime", bus.get("BusStartTime"));
        b.add("SellStationId", start.get("id"));
        b.add("SellStationName", start.get("stationName"));
        b.add("StationId", end.get("StationId"));
        b.add("StationName", end.get("StationName"));
        b.add("RouteEndStationName", end.get("StationName"));
        b.addProperty("RouteId", bus.get("start").getAsString() + "-" + bus.get("end").getAsString());
        for (String k : new String[]{"FullPrice", "HalfPrice", "TotalSeat", "CheckGateName", "VehicleTypeName", "RouteName", "Mileage", "BusKind"}) {
            b.add(k, bus.get(k));
        }
        b.add("BusTypeName", bus.get("VehicleTypeName"));
        // Seats left, floored at 0 when the taken seats exceed TotalSeat.
        b.addProperty("SaleSeatQuantity", Math.max(0, bus.get("TotalSeat").getAsInt() - seatsTaken(bus, day)));
        b.addProperty("IsCard", 1);
        return b;
    }

    /** The buses of a route on a day that are still on sale, by departure time; a full bus shows 0 seats left. */
    private JsonObject tickets(String startId, String endId, String date) {
        JsonObject start = startStation(startId), end = endStation(endId);
        // An unknown start or end station fails the request before the date is parsed.
        // LocalDate.parse accepts only ISO yyyy-MM-dd.
        if (start == null || end == null) return StubServer.fail("站点不存在");
        LocalDate day;
        try {
            day = LocalDate.parse(date);
        } catch (Exception e) {
            return StubServer.fail("日期格式错误");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : buses) {
            JsonObject bus = e.getAsJsonObject();
            // Buses outside the sale window or past their stop-sell time are dropped from the
            // list, not shown as unavailable.
            if (bus.get("start").getAsString().equals(startId) && bus.get("end").getAsString().equals(endId)
                    && notOnSale(start, bus, day) == null) {
                // The raw date string is passed on. It parsed as strict ISO, so it is the same
                // text as day.toString().
                list.add(busBean(start, end, bus, date));
            }
        }
        // String order matches time order here because LocalTime.parse accepted these values, and
        // it requires two-digit hours and minutes.
        list.sort((a, b) -> a.get("BusStartTime").getAsString().compareTo(b.get("BusStartTime").getAsString()));
        return StubServer.ok(list);
    }

    // ---- orders ----

    private static void setStatus(JsonObject o, int status) {
        // Writes the status into the four fields the app reads. For an unknown status, both name
        // fields take whatever busStatusName already held, so that field must exist first.
        o.addProperty("status", status);
        String name = status == UNPAID ? "待支付" : status == PAID ? "已支付" : status == CHANGED_AWAY ? "被改签" : o.get("busStatusName").getAsString();
        o.addProperty("busStatusName", name);
        o.addProperty("statusName", name);
        o.addProperty("busStatus", String.valueOf(status));
    }

    /** leftTime: whole seconds left to pay an unpaid order, "0" for any other. */
    private static void refreshLeftTime(JsonObject o) {
        // Integer division truncates: a deadline 90.5 s away gives 90, and a deadline that has
        // passed gives 0 rather than a negative number.
        long left = o.get("status").getAsInt() != UNPAID ? 0
                : Math.max(0, (o.get("payDeadline").getAsLong() - System.currentTimeMillis()) / 1000);
        o.addProperty("leftTime", String.valueOf(left));
        o.addProperty("curTime", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * A new unpaid order for the given bus and day. Passengers: objects with passengerName, passengerIdCard,
     * passengerMobile and ticketType (1 full, 2 half, 3 child; a child pays the full price).
     */
    private JsonObject newOrder(String id, JsonObject bus, LocalDate day, String member, String man, String phone, JsonArray passengers) {
        JsonObject start = startStation(bus.get("start").getAsString()), end = endStation(bus.get("end").getAsString());
        String date = day.toString();
        // The order is not in the list yet, so seat numbers continue after the seats already
        // taken. With 12 taken, three passengers get seats 13, 14 and 15.
        int seat = seatsTaken(bus, date);
        double full = bus.get("FullPrice").getAsDouble(), half = bus.get("HalfPrice").getAsDouble(), total = 0;
        JsonArray info = new JsonArray();
        for (JsonElement e : passengers) {
            JsonObject p = e.getAsJsonObject();
            int type = p.get("ticketType").getAsInt();
            // Type 2 pays the half price; types 1 and 3 pay the full price.
            double price = type == 2 ? half : full;
            total += price;
            JsonObject s = new JsonObject();
            s.addProperty("orderId", id);
            // Passengers are numbered from 1 within the order.
            s.addProperty("orderSeatId", id + "-" + (info.size() + 1));
            s.addProperty("seatNo", String.valueOf(++seat));
            s.addProperty("ticketType", type);
            // The price is truncated to an int here (12.5 becomes 12), while total keeps the
            // fraction.
            s.addProperty("ticketPrice", (int) price);
            s.add("passengerName", p.get("passengerName"));
            s.add("passengerIdCard", p.get("passengerIdCard"));
            s.add("passengerMobile", p.get("passengerMobile"));
            info.add(s);
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderId", id);
        o.addProperty("id", id);
        o.addProperty("outTradeNo", "T" + id);
        o.addProperty("member", member);
        o.addProperty("memberId", member);
        o.addProperty("orderType", "1");
        o.addProperty("orderTypeName", "汽车票");
        o.addProperty("busStatusName", "待支付");
        o.add("busId", bus.get("BusId"));
        o.addProperty("busDate", date);
        o.add("busStartTime", bus.get("BusStartTime"));
        o.addProperty("busTime", LocalDateTime.of(day, LocalTime.parse(bus.get("BusStartTime").getAsString())).format(BUS_TIME));
        o.addProperty("busKind", bus.get("BusKind").getAsString());
        o.add("routeName", bus.get("RouteName"));
        o.add("vehicleTypeName", bus.get("VehicleTypeName"));
        o.add("checkGate", bus.get("CheckGateName"));
        o.add("sellStationId", start.get("id"));
        o.add("sellStationName", start.get("stationName"));
        o.add("startStationId", start.get("id"));
        o.add("startStationName", start.get("stationName"));
        o.add("endStationId", end.get("StationId"));
        o.add("endStationName", end.get("StationName"));
        o.add("sellDay", start.get("sellDay"));
        o.add("isReturn", start.get("isReturn"));
        o.add("isCharge", start.get("isCharge"));
        o.addProperty("fullTicketPrice", full);
        o.addProperty("halfTicketPrice", half);
        o.addProperty("tradePrice", total);
        o.addProperty("totalPrice", total);
        o.addProperty("ticketMoney", String.valueOf(total));
        o.addProperty("gettkMan", man);
        o.addProperty("gettkPhone", phone);
        // Both numbers are derived from the id's hash. The remainder lies within ±899999, so
        // Math.abs cannot overflow, and billGetId falls in 100000..999999. The password likewise
        // falls in 1000..9999. The same id always gives the same pair.
        o.addProperty("billGetId", String.valueOf(100000 + Math.abs(id.hashCode() % 900000)));
        o.addProperty("password", String.valueOf(1000 + Math.abs(id.hashCode() % 9000)));
        o.add("passengerInfo", info);
        long now = System.currentTimeMillis();
        o.addProperty("makeTime", now);
        o.addProperty("operatorTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        // allowPayTime is a count of minutes held as a string; for example, 15 puts the deadline
        // 900000 ms after now.
        o.addProperty("payDeadline", now + Long.parseLong(start.get("allowPayTime").getAsString()) * 60_000L);
        // Called last because setStatus reads busStatusName only for unknown statuses; UNPAID sets
        // all four fields.
        setStatus(o, UNPAID);
        refreshLeftTime(o);
        return o;
    }

    private String nextId() {
        // seq is pre-incremented and offset by 100000, so the first id after a reset is BS100001.
        // %06d keeps the number at six digits while seq stays below 900000.
        return String.format("BS%06d", 100000 + ++seq);
    }

    private static String text(JsonObject o, String key) {
        // A missing key and a JSON null both give the empty string, which the checks below treat
        // as absent.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /**
     * Body: {bus: OrderBusBean, gettkMan, gettkPhone, passengers: [OrderPassengerBean]}. Checks the bus, the day, the
     * seats and the passengers; prices come from the bus, not from the request.
     */
    private JsonObject createOrder(JsonObject body, String member) {
        // A body without a bus reaches findBus with empty ids and fails as an unknown bus.
        JsonObject busIn = body.has("bus") ? body.getAsJsonObject("bus") : new JsonObject();
        // The bus comes only from the seed; prices or times sent in the request are never read.
        JsonObject bus = findBus(text(busIn, "startStationId"), text(busIn, "endStationId"), text(busIn, "busId"));
        if (bus == null) return StubServer.fail("班次不存在");
        JsonObject start = startStation(bus.get("start").getAsString());
        LocalDate day;
        try {
            day = LocalDate.parse(text(busIn, "busDate"));
        } catch (Exception e) {
            return StubServer.fail("日期格式错误");
        }
        String why = notOnSale(start, bus, day);
        if (why != null) return StubServer.fail(why);
        JsonArray in = body.has("passengers") ? body.getAsJsonArray("passengers") : new JsonArray();
        // Each order must have between one and five passengers.
        if (in.size() == 0) return StubServer.fail("请添加乘客");
        if (in.size() > 5) return StubServer.fail("每单限购五张");
        if (text(body, "gettkMan").isEmpty() || text(body, "gettkPhone").isEmpty()) return StubServer.fail("请输入取票人信息");
        JsonArray passengers = new JsonArray();
        for (JsonElement e : in) {
            JsonObject p = e.getAsJsonObject();
            String type = text(p, "ticketType");
            // The request spells these fields passengerIDCard and passengerPhone. They are stored
            // under passengerIdCard and passengerMobile, the names newOrder reads.
            if (text(p, "passengerName").isEmpty() || text(p, "passengerIDCard").isEmpty()) return StubServer.fail("乘客信息不完整");
            // The whole value must be the single character 1, 2 or 3.
            if (!type.matches("[123]")) return StubServer.fail("票种错误");
            // Half and child tickets are sold only where the start station's isHalf or isChildren
            // flag is exactly 1.
            if (type.equals("2") && start.get("isHalf").getAsInt() != 1) return StubServer.fail("该站不售半票");
            if (type.equals("3") && start.get("isChildren").getAsInt() != 1) return StubServer.fail("该站不售儿童票");
            JsonObject q = new JsonObject();
            q.addProperty("passengerName", text(p, "passengerName"));
            q.addProperty("passengerIdCard", text(p, "passengerIDCard"));
            q.addProperty("passengerMobile", text(p, "passengerPhone"));
            q.addProperty("ticketType", Integer.parseInt(type));
            passengers.add(q);
        }
        // The seat check runs only after every passenger has passed, so a bad passenger is
        // reported before a seat shortage.
        if (bus.get("TotalSeat").getAsInt() - seatsTaken(bus, day.toString()) < passengers.size()) return StubServer.fail("余票不足");
        JsonObject o = newOrder(nextId(), bus, day, member, text(body, "gettkMan"), text(body, "gettkPhone"), passengers);
        // The order is added only after newOrder returns, so its own passengers were not in the
        // count used for its seat numbers.
        orders.add(o);
        JsonObject id = new JsonObject();
        id.add("orderId", o.get("orderId"));
        return StubServer.ok(id);
    }

    private JsonObject orderInfo(String id) {
        // order(id) refreshes leftTime before the answer is built.
        JsonObject o = order(id);
        if (o == null) return StubServer.fail("订单不存在");
        List<JsonObject> one = new ArrayList<>();
        one.add(o);
        // The app receives the single order wrapped in a list.
        return StubServer.ok(one);
    }

    /**
     * Rebooks a paid order onto another bus of the same start: a new paid order ("改签票") with the same passengers,
     * the old one becomes "被改签". Params: orderId, busId, busDate, stationId (the end station); the rest of the bus
     * (startTime, checkGate, stationName, vehicleType) is taken from the bus itself.
     */
    private JsonObject changeTicket(StubServer.Request r) {
        JsonObject old = order(r.param("orderId"));
        if (old == null) return StubServer.fail("订单不存在");
        // Only a paid order can be changed, and only when the isCharge flag copied from its start
        // station is 1.
        if (old.get("status").getAsInt() != PAID) return StubServer.fail("订单状态不可改签");
        if (old.get("isCharge").getAsInt() != 1) return StubServer.fail("该站不支持改签");
        // The new bus must leave from the old order's sell station. A missing param becomes the
        // text "null" and matches no bus.
        JsonObject bus = findBus(old.get("sellStationId").getAsString(), String.valueOf(r.param("stationId")), String.valueOf(r.param("busId")));
        if (bus == null) return StubServer.fail("班次不存在");
        String date = String.valueOf(r.param("busDate"));
        // Only the same bus on the same date is refused. The same bus on another date, or another
        // bus on the same date, is allowed.
        if (bus.get("BusId").getAsString().equals(old.get("busId").getAsString()) && date.equals(old.get("busDate").getAsString())) {
            return StubServer.fail("请选择其他班次");
        }
        LocalDate day;
        try {
            day = LocalDate.parse(date);
        } catch (Exception e) {
            return StubServer.fail("日期格式错误");
        }
        String why = notOnSale(startStation(bus.get("start").getAsString()), bus, day);
        if (why != null) return StubServer.fail(why);
        JsonArray passengers = old.getAsJsonArray("passengerInfo");
        // The old order still counts as paid at this point, but it never matches the new bus and
        // date, so it does not reduce the seats checked here.
        if (bus.get("TotalSeat").getAsInt() - seatsTaken(bus, date) < passengers.size()) return StubServer.fail("余票不足");
        // The old passengerInfo entries carry passengerName, passengerIdCard, passengerMobile and
        // ticketType, which is exactly what newOrder reads. The member is copied over just below.
        JsonObject o = newOrder(nextId(), bus, day, null, text(old, "gettkMan"), text(old, "gettkPhone"), passengers);
        // Member, money and payType come from the old order, so the new order keeps the old price
        // even when the new bus has other fares. Seats, times and ids come from the new bus.
        for (String k : new String[]{"member", "memberId", "tradePrice", "totalPrice", "ticketMoney", "payType"}) {
            if (old.has(k)) o.add(k, old.get(k));
        }
        // setStatus writes the paid name into both name fields, and then busStatusName alone is
        // overwritten, so statusName and busStatusName differ on a changed ticket.
        setStatus(o, PAID);
        o.addProperty("busStatusName", "改签票");
        refreshLeftTime(o);
        orders.add(o);
        // The old order is marked only after the new one is in the list; from then on its seats
        // stop counting.
        setStatus(old, CHANGED_AWAY);
        JsonObject id = new JsonObject();
        id.add("orderId", o.get("orderId"));
        return StubServer.ok(id);
    }

    // ---- pay data (the order stays unpaid until a payment is confirmed, which this stand-in never sees) ----

    private static String payable(JsonObject o) {
        // Expects leftTime to be current, which order(id) ensures for both callers.
        if (o == null) return "订单不存在";
        if (o.get("status").getAsInt() != UNPAID) return "订单状态不可支付";
        if (Integer.parseInt(o.get("leftTime").getAsString()) <= 0) return "订单支付已超时";
        return null;
    }

    /** The Alipay app-pay order string of an unpaid order. */
    private JsonObject alipay(String id) throws Exception {
        JsonObject o = order(id);
        String why = payable(o);
        if (why != null) return StubServer.fail(why);
        // total_amount is written with two decimals; for example, tradePrice 25.0 gives 25.00.
        String biz = "{\"out_trade_no\":\"" + text(o, "outTradeNo") + "\",\"total_amount\":\"" + String.format("%.2f", o.get("tradePrice").getAsDouble())
                + "\",\"subject\":\"汽车票 " + text(o, "sellStationName") + "-" + text(o, "endStationName") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String content = "app_id=2021000000000000&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) + "&version=1.0";
        // sign is the Base64 of the SHA-256 digest of the content string, and the content goes out
        // as it is, ahead of &sign=.
        String sign = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8)));
        // Records the chosen channel while the status stays unpaid.
        o.addProperty("payType", "alipay");
        return StubServer.ok(content + "&sign=" + sign);
    }

    /** The WeChat pay request (WXPayBuilder fields) of an unpaid order, signed with MD5 over the sorted fields. */
    private JsonObject wechat(String id) throws Exception {
        JsonObject o = order(id);
        String why = payable(o);
        if (why != null) return StubServer.fail(why);
        // The TreeMap sorts by key, so the string to sign lists appid, noncestr, package,
        // partnerid, prepayid and timestamp in that order, then key.
        Map<String, String> req = new TreeMap<>();
        req.put("appid", WX_APP_ID);
        req.put("partnerid", WX_PARTNER);
        // Appending the current milliseconds gives a new prepayid on each call.
        req.put("prepayid", "wx" + text(o, "outTradeNo") + System.currentTimeMillis());
        req.put("package", "Sign=WXPay");
        req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : req.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        sb.append("key=").append(WX_KEY);
        // sign is put in only after the string is built, so it is not part of what it signs.
        req.put("sign", StubServer.md5(sb.toString()));
        o.addProperty("payType", "wechat");
        // The map is serialised to JSON text, and that text is the data passed to ok.
        return StubServer.ok(StubServer.get().gson.toJson(req));
    }
}
