// Stand-in for AMap search servers (not available here): the place searches ask the backend stand-in over HTTP at the address of the manifest setting com.amap.api.services.url and answer on the main thread.
package com.amap.api.services.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MapServer {

    public static final String SETTING = "com.amap.api.services.url";

    public interface Answer {
        /** code is {@link AMapException#CODE_AMAP_SUCCESS} with the server's JSON, or a failure code with null. */
        void done(JsonObject json, int code);
    }

    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "amap-search");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MapServer() {
    }

    /** GETs path?query from the map server on a worker thread and hands the answer to the main thread. */
    public static void ask(final Context context, final String path, final Map<String, String> query, final Answer answer) {
        POOL.execute(() -> {
            JsonObject json = null;
            try {
                json = get(context, path, query);
            } catch (Exception e) {
                android.util.Log.w("MapServer", "search failed: " + e);
            }
            final JsonObject result = json;
            // Every failure reaches the answer as 1802 with null, whether it is a missing manifest
            // setting, a network or HTTP error status, or a reply that is not a JSON object; the
            // AMap SDK reports distinct codes for such causes.
            MAIN.post(() -> answer.done(result, result != null ? AMapException.CODE_AMAP_SUCCESS
                    : AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION));
        });
    }

    private static JsonObject get(Context context, String path, Map<String, String> query) throws Exception {
        Bundle meta = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        String base = meta == null ? null : meta.getString(SETTING);
        if (base == null) {
            throw new AMapException("no " + SETTING + " setting in the manifest");
        }
        StringBuilder url = new StringBuilder(base).append(path).append('?');
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (e.getValue() != null) {
                url.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
            }
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            JsonElement e = JsonParser.parseString(out.toString("UTF-8"));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } finally {
            c.disconnect();
        }
    }

    /** "lng,lat", the server's form of a point. */
    public static String lngLat(LatLonPoint p) {
        return p.getLongitude() + "," + p.getLatitude();
    }

    public static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A place of the server's answer as a PoiItem. */
    public static PoiItem poi(JsonObject place) {
        PoiItem item = new PoiItem(text(place, "id"),
                new LatLonPoint(place.get("lat").getAsDouble(), place.get("lng").getAsDouble()),
                text(place, "name"), text(place, "address"));
        item.setTypeDes(text(place, "type"));
        item.setProvinceName(text(place, "province"));
        item.setCityName(text(place, "city"));
        item.setAdName(text(place, "district"));
        item.setAdCode(text(place, "adcode"));
        if (place.has("distance")) {
            item.setDistance(place.get("distance").getAsInt());
        }
        return item;
    }
}
