/*
 * Part of the backend stand-in (see StubServer): the endpoints of the common part, over its seed data.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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
    }

    @Override
    public void reset() {
        users.clear();
        tokens.clear();
        for (JsonElement e : StubServer.seed("common").getAsJsonArray("users")) users.add(e.getAsJsonObject());
    }
}
