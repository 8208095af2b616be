/*
 * Part of the backend stand-in (see StubServer): the endpoints of the city API (bus line map, signed requests, WenMan) part, over its seed data.
 * Every request body is signed the way the app's RequestUtil signs it (keyed by the token and a month key from the salt);
 * answers are {RSPCD ("000000" = ok), RSPMSG, BODY}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every data endpoint first calls refusal and answers with its message when the token or sign
 * check fails; adImage alone skips that check.
 */
public class CityApi implements StubServer.Api {

    /**
     * Indexed by Calendar.MONTH, which counts January as 0.
     */
    private static final String[] MONTHS = {"January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December"};

    /**
     * Replaced from the seed on each reset.
     */
    private JsonObject seed;
    /**
     * Kept from register so that ads() can build picture addresses with server.url().
     */
    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.route("city-api/bus/track_point/list", this::trackPoints);
        server.route("city-api/bus/bus/realtime_bus_with_direction", this::realtimeBuses);
        server.route("city-api/wenman/sign", this::wenmanSign);
        server.route("city-api/system/app_version/check/v2", this::appVersion);
        server.route("city-api/ad/list", this::ads);
        server.route("city-api/ad/img/*", this::adImage);
    }

    @Override
    public void reset() {
        seed = StubServer.seed("city");
    }

    /** The line's stations and shape points in the direction's order (2 = the way back). */
    private Object trackPoints(StubServer.Request r) throws Exception {
        JsonObject body = r.json();
        String refused = refusal(r, body);
        if (refused != null) return answer(refused, null);
        // The line is looked up without a city code, so the first line in seed order with this
        // SUB_ROUTEID matches, whatever its city.
        JsonObject line = line(body.get("SUB_ROUTEID"), null);
        int direction = body.has("BUS_DIRECTION") ? body.get("BUS_DIRECTION").getAsInt() : 1;
        // Only directions 1 and 2 exist; a missing BUS_DIRECTION counts as 1.
        if (line == null || direction != 1 && direction != 2) return answer("200001 线路不存在", null);
        JsonArray points = points(line, direction);
        // TIMES and SEGMENT_IDS hold one entry per direction at index direction - 1, and each
        // TIMES entry is a [start, end] pair.
        JsonArray times = line.getAsJsonArray("TIMES").get(direction - 1).getAsJsonArray();
        JsonObject out = new JsonObject();
        // Start and end are taken from the first and last reordered points, so direction 2 swaps
        // them. The line needs at least one point.
        out.add("BUS_START_STATION", points.get(0).getAsJsonObject().get("STATION_NAME"));
        out.add("BUS_END_STATION", points.get(points.size() - 1).getAsJsonObject().get("STATION_NAME"));
        out.add("BUS_START_TIME", times.get(0));
        out.add("BUS_END_TIME", times.get(1));
        out.add("BUS_NAME", line.get("BUS_NAME"));
        out.add("PRICE", line.get("PRICE"));
        out.add("PRICE_NOTE", line.get("PRICE_NOTE"));
        out.add("SEGMENT_ID", line.getAsJsonArray("SEGMENT_IDS").get(direction - 1));
        out.add("POINT_LIST", points);
        return answer(null, out);
    }

    /** The buses running on the line in the direction, each where its seed puts it (a point of that direction). */
    private Object realtimeBuses(StubServer.Request r) throws Exception {
        JsonObject body = r.json();
        String refused = refusal(r, body);
        if (refused != null) return answer(refused, null);
        // Unlike trackPoints, the city must match here. A missing CITY_CODE becomes the empty
        // string, which matches only a line whose CITY_CODE is empty.
        JsonObject line = line(body.get("SUB_ROUTEID"), body.has("CITY_CODE") ? body.get("CITY_CODE").getAsString() : "");
        if (line == null) return answer("200001 线路不存在", null);
        // DIRECTION is not range-checked: any value other than 2 gives the forward order, and only
        // seed buses with that exact DIRECTION are listed.
        int direction = body.has("DIRECTION") ? body.get("DIRECTION").getAsInt() : 1;
        JsonArray points = points(line, direction);
        JsonArray buses = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("buses")) {
            JsonObject b = e.getAsJsonObject();
            // SUB_ROUTEID is compared as a JSON element, not as text.
            if (b.get("SUB_ROUTEID").equals(line.get("SUB_ROUTEID")) && b.get("DIRECTION").getAsInt() == direction) {
                // AT indexes the direction-ordered points, so AT 0 is the first seed point going
                // out and the last one coming back. AT must be below the number of points.
                JsonObject at = points.get(b.get("AT").getAsInt()).getAsJsonObject();
                JsonObject bus = new JsonObject();
                bus.add("BUS_NO", b.get("BUS_NO"));
                bus.add("LATITUDE", at.get("LATITUDE"));
                bus.add("LONGITUDE", at.get("LONGITUDE"));
                buses.add(bus);
            }
        }
        JsonObject out = new JsonObject();
        out.add("BUSES", buses);
        return answer(null, out);
    }

    /** The WenMan SDK sign of a signed-in session (X-SESSIONID = OPEN_ID) for an app flag with a key. */
    private Object wenmanSign(StubServer.Request r) throws Exception {
        JsonObject body = r.json();
        String refused = refusal(r, body);
        if (refused != null) return answer(refused, null);
        String session = r.header("X-SESSIONID");
        String flag = r.param("APP_FLAG");
        JsonObject keys = seed.getAsJsonObject("wenmanKeys");
        // Three checks apply: the X-SESSIONID header is not empty, OPEN_ID is in the seed's users,
        // and the header equals OPEN_ID. A body without OPEN_ID fails the users check before
        // getAsString is reached.
        if (session == null || session.isEmpty() || !seed.getAsJsonArray("users").contains(body.get("OPEN_ID"))
                || !session.equals(body.get("OPEN_ID").getAsString())) {
            return answer("300001 请先登录", null);
        }
        // APP_FLAG is read from the request params, not the body, and must be a key of wenmanKeys.
        if (flag == null || !keys.has(flag)) return answer("300002 未开通的应用", null);
        JsonObject out = new JsonObject();
        out.addProperty("OPEN_ID", session);
        // MD5 over flag, session and the flag's key, concatenated in that order.
        out.addProperty("SIGN", StubServer.md5(flag + session + keys.get(flag).getAsString()));
        return answer(null, out);
    }

    /** Whether the caller's APP_VERSION is older than the newest one. */
    private Object appVersion(StubServer.Request r) throws Exception {
        JsonObject body = r.json();
        String refused = refusal(r, body);
        if (refused != null) return answer(refused, null);
        // The deep copy keeps NEED_UPDATE out of the seed.
        JsonObject out = seed.getAsJsonObject("appVersion").deepCopy();
        // Without APP_VERSION the caller counts as version 0, so any newest version above 0 asks
        // for an update.
        String mine = body.has("APP_VERSION") ? body.get("APP_VERSION").getAsString() : "0";
        out.addProperty("NEED_UPDATE", older(mine, out.get("APP_VERSION").getAsString()) ? 1 : 0);
        return answer(null, out);
    }

    /** The ads of POSITION_ID that run now, each with the address of its picture on this server. */
    private Object ads(StubServer.Request r) throws Exception {
        JsonObject body = r.json();
        String refused = refusal(r, body);
        if (refused != null) return answer(refused, null);
        String position = body.has("POSITION_ID") ? body.get("POSITION_ID").getAsString() : "";
        // This format sorts as text in time order, which lets the START_TIME and END_TIME checks
        // below be string comparisons, with both ends inclusive.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("ads")) {
            // Working on a copy lets PIC be removed from the answer while the seed keeps it for
            // adImage.
            JsonObject ad = e.getAsJsonObject().deepCopy();
            if (ad.get("POSITION_ID").getAsString().equals(position) && ad.get("START_TIME").getAsString().compareTo(now) <= 0
                    && ad.get("END_TIME").getAsString().compareTo(now) >= 0) {
                ad.remove("PIC");
                // Points to this server's ad/img route, which adImage answers.
                ad.addProperty("PIC_URL", server.url() + "city-api/ad/img/" + ad.get("AD_ID").getAsString() + ".png");
                list.add(ad);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("COUNT", list.size());
        JsonObject positions = seed.getAsJsonObject("adPositions");
        // CN_NAME is JSON null for a position that adPositions does not name.
        out.add("CN_NAME", positions.has(position) ? positions.get(position) : JsonNull.INSTANCE);
        out.add("LIST", list);
        return answer(null, out);
    }

    private Object adImage(StubServer.Request r) {
        // The id is the last path segment with .png removed; for example, .../img/7.png gives 7.
        String id = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".png", "");
        for (JsonElement e : seed.getAsJsonArray("ads")) {
            if (e.getAsJsonObject().get("AD_ID").getAsString().equals(id)) {
                // The seed holds each picture as Base64.
                return new StubServer.Raw(200, "image/png", Base64.getDecoder().decode(e.getAsJsonObject().get("PIC").getAsString()));
            }
        }
        return new StubServer.Raw(404, "text/plain", ("no picture " + id).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Why the request is refused, as "RSPCD RSPMSG", or null: the token (query "token"; for a request without one,
     * any known token) must be known and the body's SIGN must be the one RequestUtil makes from the other fields.
     */
    private String refusal(StubServer.Request r, JsonObject body) throws Exception {
        JsonArray tokens = seed.getAsJsonArray("tokens");
        String token = r.query.get("token");
        // A token given in the query must be one of the seed tokens, and this is checked before
        // the sign.
        if (token != null && !tokens.contains(new com.google.gson.JsonPrimitive(token))) return "100002 token无效";
        String sign = body.has("SIGN") ? body.get("SIGN").getAsString() : "";
        // With a query token, only that token is tried; without one, every seed token is tried.
        // Each is tried with this month's key and last month's, so two tokens and no query token
        // mean up to four signs are computed.
        for (JsonElement t : tokens) {
            if (token != null && !token.equals(t.getAsString())) continue;
            for (int back = 0; back <= 1; back++) {
                if (sign.equals(sign(body, t.getAsString(), back))) return null;
            }
        }
        return "100001 签名错误";
    }

    /** RequestUtil.createSign: sorted k=v of the fields (without SIGN) and OAUTH_APPID, the month key, escaped, MD5. */
    private String sign(JsonObject body, String token, int monthsBack) throws Exception {
        Map<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            // SIGN and JSON-null fields are left out, and arrays and objects go in as their JSON
            // text.
            if (!e.getKey().equals("SIGN") && !e.getValue().isJsonNull()) {
                sorted.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        // OAUTH_APPID is always the token, replacing any field of that name in the body.
        sorted.put("OAUTH_APPID", token);
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            // Empty values and the lowercase keys sign and key are skipped, and the TreeMap keeps
            // the keys in ascending order.
            if (!e.getValue().isEmpty() && !e.getKey().equals("sign") && !e.getKey().equals("key")) {
                s.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        if (s.length() > 0) s.setLength(s.length() - 1);
        Calendar month = Calendar.getInstance();
        // Calendar.add rolls the year over, so one month back from January gives December.
        month.add(Calendar.MONTH, -monthsBack);
        // The month key is the first 16 characters of MD5(salt + English month name), appended
        // right after the last field with no separator.
        s.append((StubServer.md5(seed.get("signSalt").getAsString() + MONTHS[month.get(Calendar.MONTH)]) + "FFFFFFFFFFFFFFF").substring(0, 16));
        // Only parentheses, whitespace and α are percent-encoded before the final MD5.
        return StubServer.md5(s.toString().replace("(", "%28").replace(")", "%29").replaceAll("\\s", "%20").replace("α", "%CE%B1"));
    }

    private JsonObject line(JsonElement id, String cityCode) {
        for (JsonElement e : seed.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            // A null cityCode skips the city check, and the first matching line in seed order
            // wins.
            if (line.get("SUB_ROUTEID").equals(id) && (cityCode == null || line.get("CITY_CODE").getAsString().equals(cityCode))) {
                return line;
            }
        }
        return null;
    }

    private static JsonArray points(JsonObject line, int direction) {
        JsonArray seedPoints = line.getAsJsonArray("POINTS");
        JsonArray out = new JsonArray();
        for (int i = 0; i < seedPoints.size(); i++) {
            // Direction 2 reads the seed points backwards. Each point is copied so that
            // renumbering it leaves the seed unchanged.
            JsonObject p = seedPoints.get(direction == 2 ? seedPoints.size() - 1 - i : i).getAsJsonObject().deepCopy();
            // POINT_NO and SNG_SERIALID both run 1..n in the returned order.
            p.addProperty("POINT_NO", i + 1);
            p.addProperty("SNG_SERIALID", i + 1);
            out.add(p);
        }
        return out;
    }

    private static boolean older(String mine, String newest) {
        // Versions are compared part by part as integers, and a missing part counts as 0. So 1.2
        // equals 1.2.0, and 1.9 is older than 1.10. A non-numeric part throws
        // NumberFormatException.
        String[] a = mine.split("\\."), b = newest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    private static JsonObject answer(String error, JsonObject body) {
        JsonObject o = new JsonObject();
        // error must have the form "code message": the text before the first space becomes RSPCD
        // and the rest becomes RSPMSG.
        o.addProperty("RSPCD", error == null ? "000000" : error.substring(0, error.indexOf(' ')));
        o.addProperty("RSPMSG", error == null ? "成功" : error.substring(error.indexOf(' ') + 1));
        o.add("BODY", body == null ? JsonNull.INSTANCE : body);
        return o;
    }
}
