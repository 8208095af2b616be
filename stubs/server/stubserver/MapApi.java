/*
 * Part of the backend stand-in (see StubServer): the map server the AMap search stand-ins ask (place search,
 * input tips, geocoding, reverse geocoding), over the places of seed/map.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MapApi implements StubServer.Api {

    private final List<JsonObject> places = new ArrayList<>();

    @Override
    public void register(StubServer server) {
        server.route("amap/places", this::places);
        server.route("amap/regeo", this::regeo);
    }

    @Override
    public void reset() {
        places.clear();
        for (JsonElement e : StubServer.seed("map").getAsJsonArray("places")) {
            places.add(e.getAsJsonObject());
        }
    }

    /**
     * keywords (each space-separated word in name, address or type), city (name or adcode; with citylimit=true
     * only that city, else that city first), location "lng,lat" + radius (metres; nearest first), page, offset.
     */
    private Object places(StubServer.Request r) {
        String keywords = r.param("keywords") == null ? "" : r.param("keywords").trim();
        String city = r.param("city") == null ? "" : r.param("city").trim();
        boolean cityLimit = "true".equals(r.param("citylimit"));
        double[] at = point(r.param("location"));
        double radius = r.param("radius") == null ? Double.MAX_VALUE : Double.parseDouble(r.param("radius"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : places) {
            String text = p.get("name").getAsString() + p.get("address").getAsString() + p.get("type").getAsString();
            boolean match = true;
            // Each space-separated word must appear literally in the joined name, address and
            // type, so an empty keywords value matches every place; AMap's own place search
            // instead ranks partial and fuzzy matches by relevance.
            for (String word : keywords.split("\\s+")) {
                match &= text.contains(word);
            }
            if (!match || cityLimit && !city.isEmpty() && !inCity(p, city)) continue;
            JsonObject out = p.deepCopy();
            if (at != null) {
                double d = distance(at, p);
                if (d > radius) continue;
                out.addProperty("distance", Math.round(d));
            }
            found.add(out);
        }
        // Results are ordered only by whether they lie outside the named city and then by
        // distance, with no relevance ranking, unlike AMap's place search.
        Comparator<JsonObject> order = Comparator.comparing(p -> !city.isEmpty() && !inCity(p, city));
        if (at != null) order = order.thenComparing(p -> p.get("distance").getAsLong());
        found.sort(order);
        int offset = r.param("offset") == null ? 20 : Integer.parseInt(r.param("offset"));
        int page = r.param("page") == null ? 1 : Integer.parseInt(r.param("page"));
        JsonObject o = new JsonObject();
        o.addProperty("count", found.size());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * offset; i >= 0 && i < Math.min(found.size(), page * offset); i++) list.add(found.get(i));
        o.add("places", list);
        return o;
    }

    /** location "lng,lat", radius (metres): the area of the nearest place and the places within the radius. */
    private Object regeo(StubServer.Request r) {
        double[] at = point(r.param("location"));
        if (at == null) return new StubServer.Raw(400, "text/plain", "location lng,lat wanted".getBytes());
        double radius = r.param("radius") == null ? 1000 : Double.parseDouble(r.param("radius"));
        List<JsonObject> near = new ArrayList<>();
        JsonObject nearest = null;
        for (JsonObject p : places) {
            double d = distance(at, p);
            JsonObject out = p.deepCopy();
            out.addProperty("distance", Math.round(d));
            if (nearest == null || d < nearest.get("distance").getAsDouble()) nearest = out;
            if (d <= radius) near.add(out);
        }
        near.sort(Comparator.comparing(p -> p.get("distance").getAsLong()));
        JsonObject address = new JsonObject();
        for (String k : new String[]{"province", "city", "district", "township", "adcode"}) {
            address.addProperty(k, nearest == null ? "" : nearest.get(k).getAsString());
        }
        address.addProperty("formatted", nearest == null ? "" : address.get("province").getAsString()
                + address.get("city").getAsString() + address.get("district").getAsString()
                + address.get("township").getAsString() + (near.isEmpty() ? "" : near.get(0).get("name").getAsString()));
        JsonObject o = new JsonObject();
        o.add("address", address);
        JsonArray list = new JsonArray();
        near.forEach(list::add);
        o.add("pois", list);
        return o;
    }

    private static boolean inCity(JsonObject p, String city) {
        String name = p.get("city").getAsString();
        String adcode = p.get("adcode").getAsString();
        return name.startsWith(city) || city.startsWith(name) || p.get("district").getAsString().startsWith(city)
                || city.matches("\\d{6}") && adcode.startsWith(city.substring(0, city.endsWith("00") ? 4 : 6));
    }

    private static double[] point(String lngLat) {
        if (lngLat == null || !lngLat.contains(",")) return null;
        String[] s = lngLat.split(",");
        return new double[]{Double.parseDouble(s[0].trim()), Double.parseDouble(s[1].trim())};
    }

    /** Metres between a "lng,lat" point and a place (haversine). */
    private static double distance(double[] at, JsonObject p) {
        double lat1 = Math.toRadians(at[1]), lat2 = Math.toRadians(p.get("lat").getAsDouble());
        double dLat = lat2 - lat1, dLng = Math.toRadians(p.get("lng").getAsDouble() - at[0]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
