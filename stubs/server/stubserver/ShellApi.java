/*
 * Part of the backend stand-in (see StubServer): the endpoints of the H5 shell (WebViewActivity) part, over its seed data.
 * The shell's backend answers {code, msg, data} (code 0 = ok). Paths: the H5 page /h5/, and under /buscard-api/
 * app/version/check, app/download/<file>, app/push/bind, file/upload, file/<name>, alipay/auth/info.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ShellApi implements StubServer.Api {

    private static final String API = "/buscard-api/";

    /** Push client id bound to each login token (the Auth header). */
    public static final Map<String, String> BINDINGS = new ConcurrentHashMap<>();
    /** Uploaded files by name. */
    public static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();

    private JsonObject seed;

    @Override
    public void reset() {
        seed = StubServer.seed("shell");
        BINDINGS.clear();
        FILES.clear();
    }

    @Override
    public void register(final StubServer server) {
        server.route("/h5/*", r -> new StubServer.Raw(200, "text/html;charset=utf-8", PAGE.getBytes(StandardCharsets.UTF_8)));
        server.route(API + "app/version/check", r -> checkVersion(server, r));
        server.route(API + "app/download/*", r -> download(r));
        server.route(API + "app/push/bind", r -> bind(r));
        server.route(API + "file/upload", r -> upload(server, r));
        server.route(API + "file/*", r -> {
            byte[] f = FILES.get(r.path.substring((API + "file/").length()));
            return f == null ? new StubServer.Raw(404, "text/plain", new byte[0]) : new StubServer.Raw(200, "image/*", f);
        });
        server.route(API + "alipay/auth/info", r -> {
            JsonObject a = seed.getAsJsonObject("alipay");
            // Unlike a real Alipay auth string, which carries a sign value computed with the
            // merchant's RSA2 key, this one names sign_type=RSA2 but has no sign field at all;
            // appId and pid come from the shell seed data.
            return ok("apiname=com.alipay.account.auth&app_id=" + a.get("appId").getAsString()
                    + "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                    + "&pid=" + a.get("pid").getAsString() + "&product_id=APP_FAST_LOGIN&scope=kuaijie"
                    + "&target_id=" + UUID.randomUUID().toString().replace("-", "") + "&sign_type=RSA2");
        });
    }

    /**
     * The newest release above the caller's version is offered; it is forced ("0") when any release skipped on the way
     * is forced, else it keeps its own type ("1" optional, "3" only on a manual check).
     */
    private Object checkVersion(StubServer server, StubServer.Request r) {
        String appType = r.param("appType");
        int current;
        try {
            current = Integer.parseInt(r.param("currentAppVersion"));
        } catch (NumberFormatException | NullPointerException e) {
            return fail("currentAppVersion 无效");
        }
        JsonObject newest = null;
        boolean forced = false;
        for (JsonElement e : seed.getAsJsonArray("versions")) {
            JsonObject v = e.getAsJsonObject();
            if (!v.get("appType").getAsString().equals(appType) || v.get("versionCode").getAsInt() <= current) continue;
            forced |= "0".equals(v.get("updateType").getAsString());
            if (newest == null || v.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) newest = v;
        }
        JsonObject data = new JsonObject();
        data.addProperty("isUpd", newest == null ? 0 : 1);
        if (newest != null) {
            String name = newest.get("versionName").getAsString();
            data.addProperty("updateType", forced ? "0" : newest.get("updateType").getAsString());
            data.addProperty("appVersionName", name);
            data.addProperty("description", newest.get("description").getAsString());
            data.addProperty("appStoreUrl", server.url() + "buscard-api/app/download/ykt-" + name + ".apk");
        }
        return ok(data);
    }

    /** The package of a release (a small zip-headed body naming the version). */
    private Object download(StubServer.Request r) {
        String file = r.path.substring((API + "app/download/").length());
        for (JsonElement e : seed.getAsJsonArray("versions")) {
            if (file.equals("ykt-" + e.getAsJsonObject().get("versionName").getAsString() + ".apk")) {
                return new StubServer.Raw(200, "application/vnd.android.package-archive",
                        ("PK\3\4" + file).getBytes(StandardCharsets.UTF_8));
            }
        }
        return new StubServer.Raw(404, "text/plain", new byte[0]);
    }

    private Object bind(StubServer.Request r) {
        String token = r.header("Auth");
        if (token == null || token.isEmpty()) return fail("未登录");
        if (!"3".equals(r.header("TENANT-ID"))) return fail("租户无效");
        String cid = r.param("identityCode");
        if (cid == null || cid.isEmpty()) return fail("identityCode 不能为空");
        BINDINGS.put(token, cid);
        return ok(true);
    }

    /** multipart/form-data field "file": only pictures (JPEG, PNG, GIF) are kept. */
    private Object upload(StubServer server, StubServer.Request r) {
        int b = r.contentType.indexOf("boundary=");
        if (!r.contentType.startsWith("multipart/form-data") || b < 0) return fail("请使用 multipart/form-data 上传");
        String boundary = "--" + r.contentType.substring(b + 9).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so the file's bytes survive the split
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (bytes.length == 0) return fail("文件不能为空");
            String ext = bytes.length > 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8 ? "jpg"
                    : content.startsWith("\u0089PNG") ? "png" : content.startsWith("GIF8") ? "gif" : null;
            if (ext == null) return fail("只能上传图片");
            String name = UUID.randomUUID().toString().replace("-", "").toLowerCase(Locale.ROOT) + "." + ext;
            FILES.put(name, bytes);
            JsonObject data = new JsonObject();
            data.addProperty("url", server.url() + "buscard-api/file/" + name);
            return ok(data);
        }
        return fail("缺少文件");
    }

    private static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "success");
        o.add("data", data instanceof JsonElement ? (JsonElement) data : StubServer.get().gson.toJsonTree(data));
        return o;
    }

    private static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", msg);
        return o;
    }

    /** The H5 site: a small page whose buttons call the app's androidJS bridge. */
    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>掌上公交</title></head><body>"
            + "<h3>掌上公交</h3><p id=\"out\"></p>"
            + "<button onclick=\"androidJS.scanQR()\">扫一扫</button> "
            + "<button onclick=\"androidJS.getLocationData()\">定位</button> "
            + "<button onclick=\"androidJS.selectPicByGallery('avatar')\">上传头像</button> "
            + "<button onclick=\"androidJS.checkAppVersion()\">检查更新</button> "
            + "<a href=\"tel:12345\">客服电话</a>"
            + "<script>function show(t){document.getElementById('out').textContent=t}"
            + "function setScanResult(r){show('扫码: '+r)}function setLocationResult(x,y){show('位置: '+x+','+y)}"
            + "function setPicResult(t,u){show('图片: '+u)}function setAlipayLoginResult(c,o){show('支付宝: '+o)}"
            + "</script></body></html>";
}
