/*
 * Part of the backend stand-in (see StubServer): the endpoints of the host plugins part (news, ads, payment, cache), over its seed data.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class HostApi implements StubServer.Api {

    // ---- news feed (NetEase SDK stand-in): channels of news items; answers {code, msg, data} ----
    static final Map<String, JsonArray> channels = new LinkedHashMap<>();
    // ---- ads (ad SDK stand-in), by channel code ----
    static final Map<String, JsonObject> ads = new LinkedHashMap<>();
    // ---- web resources the pages load (cached by ResoucesCacheIntercept): path under /static/ -> text ----
    static final Map<String, String> resources = new LinkedHashMap<>();

    private static JsonObject answer(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /** count items of a channel (the first channel when none is named) from offset on, without their bodies. */
    private static Object news(StubServer.Request r) {
        String id = r.param("channelId");
        JsonArray all = id == null || id.isEmpty() ? channels.values().iterator().next() : channels.get(id);
        if (all == null) return answer(404, "频道不存在: " + id, null);
        int count = Integer.parseInt(r.param("count"));
        int offset = r.param("offset") == null ? 0 : Integer.parseInt(r.param("offset"));
        if (count <= 0 || offset < 0) return answer(400, "参数错误", null);
        JsonArray infos = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + count); i++) {
            JsonObject info = all.get(i).getAsJsonObject().deepCopy();
            info.remove("content");
            info.remove("pictures");
            infos.add(info);
        }
        JsonObject data = new JsonObject();
        data.add("infos", infos);
        return answer(0, "", data);
    }

    private static Object detail(StubServer.Request r) {
        for (JsonArray news : channels.values()) {
            for (JsonElement e : news) {
                if (e.getAsJsonObject().get("infoId").getAsString().equals(r.param("infoId"))) {
                    return answer(0, "", e);
                }
            }
        }
        return answer(404, "新闻不存在", null);
    }

    /** The ad of a channel, or null when the channel has none. */
    private static Object ad(StubServer.Request r) {
        JsonObject ad = ads.get(r.param("channel"));
        return ad == null ? JsonNull.INSTANCE : ad;
    }

    private static Object resource(StubServer.Request r) {
        String path = r.path.substring("/static/".length());
        String text = resources.get(path);
        if (text == null) return new StubServer.Raw(404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        String type = path.endsWith(".js") ? "text/javascript" : path.endsWith(".css") ? "text/css" : "text/plain";
        return new StubServer.Raw(200, type, text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void register(StubServer server) {
        server.route("/netease/news", HostApi::news);
        server.route("/netease/detail", HostApi::detail);
        server.route("/ad/request", HostApi::ad);
        server.route("/static/*", HostApi::resource);
    }

    @Override
    public void reset() {
        JsonObject seed = StubServer.seed("host");
        channels.clear();
        for (JsonElement c : seed.getAsJsonArray("channels")) {
            channels.put(c.getAsJsonObject().get("channelId").getAsString(), c.getAsJsonObject().getAsJsonArray("news"));
        }
        ads.clear();
        for (JsonElement a : seed.getAsJsonArray("ads")) ads.put(a.getAsJsonObject().get("channel").getAsString(), a.getAsJsonObject());
        resources.clear();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("static").entrySet()) resources.put(e.getKey(), e.getValue().getAsString());
    }
}
