/*
 * Part of the backend stand-in (see StubServer): the endpoints of the drivingtraining and travel part, over its seed data.
 * Schools (with their service points, exam points and courses), adverts by type, sign-ups with ID photo uploads,
 * travel agencies and custom trip requests. Pictures and pages named in the data are served here too; their
 * addresses are made absolute from this server's own address.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class DrivingApi implements StubServer.Api {

    /** Sign-ups, custom trip requests and uploaded photos (path -> bytes), for the server's own checks and for tests. */
    public static final List<JsonObject> signUps = new ArrayList<>();
    public static final List<JsonObject> customTrips = new ArrayList<>();
    public static final Map<String, byte[]> uploads = new LinkedHashMap<>();

    private StubServer server;
    private JsonObject seed;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.route("module/driving/mainpage", r -> StubServer.ok(schools()));
        server.route("module/driving/adv", r -> StubServer.ok(adverts("51", "52")));
        server.route("module/driving/upload", this::upload);
        server.route("module/driving/signup", this::signUp);
        server.route("module/travel/organ/list", r -> StubServer.ok(seed.getAsJsonArray("organs")));
        server.route("module/travel/adv", r -> StubServer.ok(adverts("61", "62")));
        server.route("module/travel/custom", this::customTrip);
        server.route("module/page/*", this::page);
        server.route("module/img/*", this::image);
    }

    @Override
    public synchronized void reset() {
        seed = StubServer.seed("driving");
        signUps.clear();
        customTrips.clear();
        uploads.clear();
    }

    /** A path of the seed data ("page/exam", "img/x") as an address on this server. */
    private String absolute(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : server.url() + "module/" + path;
    }

    private JsonArray schools() {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("schools")) {
            JsonObject school = e.getAsJsonObject().deepCopy();
            school.addProperty("yyksUrl", absolute(school.get("yyksUrl").getAsString()));
            school.addProperty("llmkUrl", absolute(school.get("llmkUrl").getAsString()));
            out.add(school);
        }
        return out;
    }

    /** The adverts of the given types, each type's in resIdx order, with absolute picture and link addresses. */
    private JsonArray adverts(String... types) {
        JsonArray out = new JsonArray();
        for (String type : types) {
            List<JsonObject> ofType = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("adverts")) {
                if (type.equals(e.getAsJsonObject().get("resType").getAsString())) {
                    ofType.add(e.getAsJsonObject().deepCopy());
                }
            }
            ofType.sort((a, b) -> a.get("resIdx").getAsInt() - b.get("resIdx").getAsInt());
            for (JsonObject ad : ofType) {
                ad.addProperty("resPicUrl", absolute(ad.get("resPicUrl").getAsString()));
                ad.addProperty("linkUrl", absolute(ad.get("linkUrl").getAsString()));
                out.add(ad);
            }
        }
        return out;
    }

    private JsonObject school(String orgId) {
        for (JsonElement e : seed.getAsJsonArray("schools")) {
            if (e.getAsJsonObject().get("orgId").getAsString().equals(orgId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject okWith(String message) {
        JsonObject o = StubServer.ok(null);
        o.addProperty("message", message);
        return o;
    }

    private static String text(StubServer.Request r, String name) {
        String v = r.param(name);
        return v == null ? "" : v.trim();
    }

    /** A multipart upload: the "image" part is kept under a new path, which the answer gives as filePath. */
    private synchronized Object upload(StubServer.Request r) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType);
        if (!m.find()) return StubServer.fail("请以 multipart 上传图片");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        String type = null;
        byte[] image = null;
        for (String part : body.split("--" + Pattern.quote(m.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            if (headers.contains("name=\"type\"")) type = content.trim();
            if (headers.contains("name=\"image\"")) image = content.getBytes(StandardCharsets.ISO_8859_1);
        }
        if (image == null || image.length == 0) return StubServer.fail("未收到图片");
        if (!"1".equals(type) && !"2".equals(type)) return StubServer.fail("照片类型不正确");
        String path = "upload/idcard-" + (uploads.size() + 1) + "-" + type + ".jpg";
        uploads.put(path, image);
        JsonObject o = okWith("上传成功");
        o.addProperty("filePath", path);
        return o;
    }

    /** A sign-up at a school for one of its courses; without an ID number both uploaded ID photos are needed. */
    private synchronized Object signUp(StubServer.Request r) {
        JsonObject school = school(text(r, "orgId"));
        if (school == null) return StubServer.fail("驾校不存在");
        String name = text(r, "name");
        String phone = text(r, "phone");
        if (name.isEmpty() || phone.isEmpty()) return StubServer.fail("姓名和联系电话不能为空");
        String cert = "31".equals(text(r, "learnType")) ? "C1" : "32".equals(text(r, "learnType")) ? "C2" : "";
        boolean offered = false;
        for (JsonElement e : school.getAsJsonArray("courseList")) {
            JsonObject c = e.getAsJsonObject();
            offered |= c.get("certKindDicName").getAsString().equals(cert) && c.get("classKind").getAsString().equals(text(r, "teachType"));
        }
        if (!offered) return StubServer.fail("该驾校没有所选的班型");
        if (text(r, "idCard").isEmpty() && (!uploads.containsKey(text(r, "frontUrl")) || !uploads.containsKey(text(r, "backUrl")))) {
            return StubServer.fail("请上传身份证正反面照片");
        }
        for (JsonObject s : signUps) {
            if (s.get("orgId").getAsString().equals(school.get("orgId").getAsString()) && s.get("phone").getAsString().equals(phone)) {
                return StubServer.fail("该手机号已报名" + school.get("organName").getAsString());
            }
        }
        JsonObject s = new JsonObject();
        for (String key : new String[]{"orgId", "name", "sex", "phone", "learnType", "teachType", "idCard", "idValidity",
                "address", "frontUrl", "backUrl", "remark"}) {
            s.addProperty(key, text(r, key));
        }
        s.addProperty("id", "SU" + (1000 + signUps.size() + 1));
        signUps.add(s);
        return okWith("报名成功，" + school.get("organName").getAsString() + "将尽快与您联系");
    }

    /** A custom trip request to one agency. */
    private synchronized Object customTrip(StubServer.Request r) {
        JsonObject organ = null;
        for (JsonElement e : seed.getAsJsonArray("organs")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(text(r, "orgId"))) organ = e.getAsJsonObject();
        }
        if (organ == null) return StubServer.fail("请选择旅游机构");
        if (text(r, "startCity").isEmpty() || text(r, "destCity").isEmpty() || text(r, "linkPhone").isEmpty()) {
            return StubServer.fail("出发地、目的地和联系方式不能为空");
        }
        int persons;
        try {
            persons = Integer.parseInt(text(r, "persons"));
        } catch (NumberFormatException e) {
            persons = 0;
        }
        if (persons < 1) return StubServer.fail("出行人数至少为1人");
        JsonObject trip = new JsonObject();
        for (String key : new String[]{"orgId", "startCity", "destCity", "linkPhone", "remark"}) {
            trip.addProperty(key, text(r, key));
        }
        trip.addProperty("persons", persons);
        trip.addProperty("gift", "1".equals(text(r, "gift")));
        trip.addProperty("supplierName", organ.get("supplierName").getAsString());
        customTrips.add(trip);
        return okWith("提交成功");
    }

    /** A page named in the data: an HTML page with its title. */
    private Object page(StubServer.Request r) {
        String name = r.path.substring("/module/page/".length());
        JsonElement title = seed.getAsJsonObject("pages").get(name);
        if (title == null) return new StubServer.Raw(404, "text/plain", ("no page " + name).getBytes(StandardCharsets.UTF_8));
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title.getAsString() + "</title></head><body><h3>"
                + title.getAsString() + "</h3></body></html>";
        return new StubServer.Raw(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A picture named in the data: a small PNG in a colour of its own (the art is not available). */
    private Object image(StubServer.Request r) throws Exception {
        String name = r.path.substring("/module/img/".length());
        BufferedImage img = new BufferedImage(32, 20, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new StubServer.Raw(200, "image/png", out.toByteArray());
    }
}
