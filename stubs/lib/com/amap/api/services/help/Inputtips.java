// Stand-in for AMap search SDK input tips (not available here): suggestions for typed text answered by the map server stand-in (see MapServer).
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.MapServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context;
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        Map<String, String> q = new LinkedHashMap<>();
        q.put("keywords", query.getKeyword());
        q.put("city", query.getCity());
        q.put("citylimit", String.valueOf(query.getCityLimit()));
        if (query.getLocation() != null) {
            q.put("location", MapServer.lngLat(query.getLocation()));
        }
        MapServer.ask(context, "places", q, (json, code) -> {
            List<Tip> tips = new ArrayList<>();
            if (json != null) {
                for (JsonElement e : json.getAsJsonArray("places")) {
                    JsonObject p = e.getAsJsonObject();
                    tips.add(new Tip(MapServer.text(p, "id"), MapServer.text(p, "name"), MapServer.text(p, "address"),
                            MapServer.text(p, "province") + MapServer.text(p, "city") + MapServer.text(p, "district"),
                            MapServer.text(p, "adcode"), MapServer.poi(p).getLatLonPoint()));
                }
            }
            if (listener != null) {
                listener.onGetInputtips(tips, code);
            }
        });
    }
}
