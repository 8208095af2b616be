/*
 * Stand-in for the app's backends, which cannot be had here: one small HTTP server (JDK httpserver + Gson) on
 * 127.0.0.1 with in-memory data seeded from the files in stubs/server/seed/. Each part of the app registers its
 * endpoints in its own Api class (CommonApi, BusApi, ...); every endpoint works from its input and the stored data.
 * It never marks an order paid by itself. Tests and the launcher start it and point the app's settings at it.
 */
package stubserver;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.shadows.ShadowLooper;

public class StubServer {

    /** The address the manifest's settings name; a run replaces it with the server's real address. */
    public static final String SETTING_BASE = "http://127.0.0.1:18090/";

    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** One part's endpoints and data. */
    public interface Api {
        void register(StubServer server);

        /** Loads the part's seed data again. */
        void reset();
    }

    /** A reply that is not JSON: raw bytes with a content type and status. */
    public static class Raw {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, List<String>> headers;
        public final byte[] body;
        public final String contentType;

        Request(HttpExchange ex, String path, byte[] body) {
            this.method = ex.getRequestMethod();
            this.path = path;
            this.headers = ex.getRequestHeaders();
            this.body = body;
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            this.contentType = ct == null ? "" : ct;
            parsePairs(ex.getRequestURI().getRawQuery(), query);
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parsePairs(text(), form);
            }
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object (an empty one when the body is empty or not an object). */
        public JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(text());
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (Exception e) {
                return new JsonObject();
            }
        }

        public String header(String name) {
            List<String> v = headers.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** A value from the query, the form body or the JSON body, in that order. */
        public String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            JsonObject j = json();
            if (j.has(name) && !j.get(name).isJsonNull()) {
                JsonElement e = j.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        private static void parsePairs(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    private static StubServer instance;

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final List<Api> apis = new ArrayList<>();
    private HttpServer http;
    private String base;

    /** The running server, started on a free port on first use, with every part's endpoints. */
    public static synchronized StubServer get() {
        if (instance == null) {
            StubServer s = new StubServer();
            s.install(new CommonApi());
            s.install(new BusApi());
            s.install(new RentalApi());
            s.install(new FixApi());
            s.install(new DrivingApi());
            s.install(new HostApi());
            s.install(new ShellApi());
            s.install(new CityApi());
            s.install(new MapApi());
            s.start();
            instance = s;
        }
        return instance;
    }

    /** Starts the server (if needed), loads the seed data again and points the app's settings at it. */
    public static StubServer startFor(Context context) {
        StubServer s = get();
        s.reset();
        s.pointAppAt(context);
        return s;
    }

    private void install(Api api) {
        apis.add(api);
        api.reset();
        api.register(this);
    }

    public void reset() {
        for (Api api : apis) api.reset();
    }

    /** Serves a path; a path that ends with '*' serves every path that starts with what comes before it. */
    public void route(String path, Route route) {
        routes.put(path.startsWith("/") ? path : "/" + path, route);
    }

    public String url() {
        return base;
    }

    /**
     * Rewrites every manifest meta-data string that begins with {@link #SETTING_BASE} so that it names this server.
     */
    public void pointAppAt(Context context) {
        rewrite(context.getApplicationInfo().metaData);
        // the package manager hands out copies; the one it copies from is Robolectric's record of the package
        rewrite(org.robolectric.Shadows.shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData);
    }

    private void rewrite(Bundle metaData) {
        if (metaData == null) return;
        for (String key : metaData.keySet()) {
            Object v = metaData.get(key);
            if (v instanceof String && ((String) v).startsWith(SETTING_BASE)) {
                metaData.putString(key, base + ((String) v).substring(SETTING_BASE.length()));
            }
        }
    }

    private void start() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::serve);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private Route find(String path) {
        Route r = routes.get(path);
        if (r != null) return r;
        String best = null;
        for (String p : routes.keySet()) {
            if (p.endsWith("*") && path.startsWith(p.substring(0, p.length() - 1))
                    && (best == null || p.length() > best.length())) {
                best = p;
            }
        }
        return best == null ? null : routes.get(best);
    }

    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastDone;

    /**
     * Waits (at most 3 s) until no request has been in flight for 150 ms, running the main looper meanwhile, so that
     * the answers a test's screens still wait for arrive before Robolectric tears the test down.
     */
    public void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end
                && (inFlight.get() > 0 || System.currentTimeMillis() - lastDone < 150)) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper until done holds or 5 s have passed, so that the stand-in's answers reach the screens
     * meanwhile; says whether done holds.
     */
    public static boolean waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return done.call();
    }

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            byte[] body = readAll(ex.getRequestBody());
            Route r = find(path);
            Object out;
            if (r == null) {
                out = new Raw(404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                out = r.handle(new Request(ex, path, body));
            }
            Raw raw;
            if (out instanceof Raw) {
                raw = (Raw) out;
            } else {
                String json = out instanceof JsonElement ? out.toString() : gson.toJson(out);
                raw = new Raw(200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
            ex.getResponseHeaders().set("Content-Type", raw.contentType);
            ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
            if (raw.body.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(raw.body);
                }
            }
        } catch (Exception e) {
            byte[] msg = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, msg.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(msg);
            }
        } finally {
            ex.close();
            lastDone = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- helpers for the parts' Api classes ----

    /** The module envelope (common.bean.HttpResult): {success, message, data}. */
    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", "");
        o.add("data", instance == null ? new Gson().toJsonTree(data) : instance.gson.toJsonTree(data));
        return o;
    }

    public static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        o.add("data", null);
        return o;
    }

    /** MD5 of the UTF-8 text as upper-case hex: the signatures the stand-in hands out and checks. */
    public static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the WeChat pay app needs for a pay order, {mchId, payInfo}, signed with MD5; the order stays unpaid. */
    public static JsonObject wechatPayInfo(String tradeNo, String amount) {
        JsonObject p = new JsonObject();
        p.addProperty("appid", "stub");
        p.addProperty("partnerid", "stub-mch");
        p.addProperty("prepayid", "wx" + md5(tradeNo).substring(0, 16));
        p.addProperty("noncestr", md5(tradeNo + amount).substring(0, 16));
        p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.addProperty("sign", md5(p.toString()));
        JsonObject w = new JsonObject();
        w.addProperty("mchId", "stub-mch");
        w.addProperty("payInfo", p.toString());
        return w;
    }

    /** The seed data of one part: stubs/server/seed/NAME.json, read from the project's folder. */
    public static JsonObject seed(String name) {
        File f = new File("stubs/server/seed/" + name + ".json");
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed data missing: " + f.getAbsolutePath(), e);
        }
    }
}
