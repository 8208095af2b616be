/*
 * Turns typed text into place suggestions by building an AMap input-tips query, optionally biased
 * toward a centre point, and sending it asynchronously. The listener turns each returned Tip into
 * a PoiBean whose location uses the same "lng,lat" order as the centre argument, then hands the
 * list to the callback's onLoadSuccess. A non-success result code goes to onLoadFailure instead.
 */
package com.syvolor.consumer.rental.main.presenter;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.syvolor.consumer.bussell.bean.PoiBean;
import com.syvolor.consumer.rental.main.callback.PoiLoadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggests places for the typed text through AMap's input tips: those of the given city first,
 * then the nearest to the given "lng,lat" centre. A tip without a point keeps an empty location.
 */
public class AirportLocationPresenter {
    private final Context context;
    private final PoiLoadCallback<List<PoiBean>> view;

    public AirportLocationPresenter(Context context, PoiLoadCallback<List<PoiBean>> view) {
        this.context = context;
        this.view = view;
    }

    public void searchPoi(String keyword, String centerLatLng, String city) {
        // A null or blank keyword sends no request and calls neither callback method.
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        InputtipsQuery query = new InputtipsQuery(keyword.trim(), city);
        // A null centre gives an empty array, and text without a comma gives one part; both skip
        // the location bias. Example: "116.4,39.9" becomes LatLonPoint(39.9, 116.4), latitude
        // first. A non-numeric part throws NumberFormatException before any request is sent.
        String[] centre = centerLatLng == null ? new String[0] : centerLatLng.split(",");
        if (centre.length > 1) {
            query.setLocation(new LatLonPoint(Double.parseDouble(centre[1]), Double.parseDouble(centre[0])));
        }
        Inputtips inputtips = new Inputtips(context, query);
        inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> tips, int rCode) {
                // The failure's message carries the result code.
                if (rCode != AMapException.CODE_AMAP_SUCCESS) {
                    view.onLoadFailure(new Exception("地点搜索失败(" + rCode + ")"));
                    return;
                }
                List<PoiBean> pois = new ArrayList<>();
                for (Tip tip : tips) {
                    PoiBean poi = new PoiBean();
                    poi.setName(tip.getName());
                    poi.setDistrict(tip.getDistrict());
                    poi.setAdcode(tip.getAdcode());
                    poi.setLocation(tip.getPoint() == null ? "" : tip.getPoint().getLongitude() + "," + tip.getPoint().getLatitude());
                    pois.add(poi);
                }
                view.onLoadSuccess(pois);
            }
        });
        inputtips.requestInputtipsAsyn();
    }
}
