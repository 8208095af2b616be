/*
 * Lets the user pick a location near an airport. It shows saved history entries, runs a POI search
 * through AirportLocationPresenter whenever the search text changes or Done is pressed, and
 * returns the chosen entry's name, adcode, coordinates and airport text to the caller. The
 * presenter answers through onPoisLoaded and onLoadError, and onPoisLoaded rebuilds poiList as
 * history followed by results. Picking an entry whose location holds a comma also saves it to the
 * Hawk history, newest first and unique by name, before finishing. Tapping the airport text opens
 * AirportSelectionActivity, whose result replaces both the airport text and the search center.
 */
package com.syvolor.consumer.rental.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.PoiBean;
import com.syvolor.consumer.bussell.ui.station.decoration.ItemDecoration;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.utils.LogUtils;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.rental.main.view.PoiLoadCallback;
import com.syvolor.consumer.rental.main.presenter.AirportLocationPresenter;
import com.syvolor.consumer.rental.main.adapter.LocationAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShuttleAirportLocationSelectionActivity extends BaseActivity implements PoiLoadCallback<List<PoiBean>> {
    /**
     * Search center handed to the presenter: first taken from the launching intent, later rebuilt
     * from the airport result's two coordinate extras joined by a comma.
     */
    private String positionLatLng;
    private AirportLocationPresenter presenter;
    private LocationAdapter adapter;
    /**
     * The adapter's backing list, changed in place so the adapter and the click handler index the
     * same entries.
     */
    private List<PoiBean> poiList;
    private PoiBean selectedPoi;
    /**
     * History list loaded at start; the click handler adds to this same instance and writes it
     * back to Hawk.
     */
    private List<PoiBean> historyList;

    @BindView(R.id.check_airport)
    TextView airport_Tv;
    @BindView(R.id.location_et)
    EditText location_Edt;
    @BindView(R.id.poi_rc)
    RecyclerView poiRcv;

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_rental_activity_airport_location_selection;
    }

    @Override
    protected void initViews() {
        Intent result = getIntent();
        positionLatLng = result.getStringExtra("com.syvolor.consumer_position_latlng");
        poiList = new ArrayList<>();
        presenter = new AirportLocationPresenter(this, this);
        adapter = new LocationAdapter(poiList);
        poiRcv.setLayoutManager(new LinearLayoutManager(this));
        poiRcv.addItemDecoration(new ItemDecoration(this, 1));
        // bindToRecyclerView attaches the adapter to the list view, so later changes to poiList
        // show up through the adapter.
        adapter.bindToRecyclerView(poiRcv);
        // 读取历史地址
        historyList = Hawk.get("com.syvolor.consumer.position_history", new ArrayList<PoiBean>());
        // History entries appear before any search results until the first non-empty search
        // arrives.
        if (historyList.size() > 0) {
            poiList.addAll(historyList);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                Intent intent = new Intent();
                // Name and adcode are put in before the location check, but the intent is only
                // returned when that check passes.
                intent.putExtra("com.syvolor.consumer.PointName", poiList.get(position).getName());
                intent.putExtra("com.syvolor.consumer.adcode",poiList.get(position).getAdcode());
                // Location must have the form "x,y": "116.39,39.90" splits into X "116.39" and Y
                // "39.90", while a value with no comma gives one part and only shows a toast.
                if (poiList.get(position).getLocation().split(",").length > 1) {
                    intent.putExtra("com.syvolor.consumer.XAxial", poiList.get(position).getLocation().split(",")[0]);
                    intent.putExtra("com.syvolor.consumer.YAxial", poiList.get(position).getLocation().split(",")[1]);

                    // A copy of the chosen entry, marked as history, becomes the stored record.
                    selectedPoi = new PoiBean();
                    selectedPoi.setLocation(poiList.get(position).getLocation());
                    selectedPoi.setDistrict(poiList.get(position).getDistrict());
                    selectedPoi.setAdcode(poiList.get(position).getAdcode());
                    selectedPoi.setName(poiList.get(position).getName());
                    selectedPoi.setIsHistory(true);

                    // Duplicates are matched by name only: a same-named entry is neither added
                    // again nor moved to the front, even if its coordinates differ.
                    if (historyList.size() > 0) {
                        boolean hasThis = false;
                        for (int i = 0; i < historyList.size(); i++) {
                            if (historyList.get(i).getName().equals(poiList.get(position).getName())) {
                                hasThis = true;
                                break;
                            }
                        }
                        if (!hasThis) {
                            historyList.add(0, selectedPoi);
                        }
                    } else {
                        historyList.add(0, selectedPoi);
                    }

                    // Each pick inserts at most one entry at index 0, so dropping index 5 when the
                    // size reaches six removes the oldest and keeps the five newest.
                    if (historyList.size() == 6) {
                        historyList.remove(5);
                    }
                    // Persisting here lets the next opening of this screen, and onPoisLoaded, see
                    // the updated history.
                    Hawk.put("com.syvolor.consumer.position_history", historyList);

                    intent.putExtra("com.syvolor.consumer.PointCity", airport_Tv.getText().toString());
                    // The caller receives result code 0 together with the assembled intent.
                    ShuttleAirportLocationSelectionActivity.this.setResult(0, intent);

                    ShuttleAirportLocationSelectionActivity.this.finish();
                } else {
                    ToastUtils.showShortToast("请选择具体地址");
                }
            }
        });

        location_Edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches on every edit, including deletions down to empty text, using the
                // current airport text and center.
                presenter.searchPoi(location_Edt.getText().toString(),positionLatLng.toString(), airport_Tv.getText().toString());
            }
        });

        location_Edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.searchPoi(location_Edt.getText().toString(),positionLatLng.toString(), airport_Tv.getText().toString());
                }
                // Returning true consumes every editor action, not only Done.
                return true;
            }
        });
    }

    @Override
    protected void getData() {
    }

    @OnClick(R.id.check_airport)
    void checkcity() {
        Intent intent = new Intent(this, AirportSelectionActivity.class);
        intent.putExtra("com.syvolor.consumer.location_Airport", airport_Tv.getText().toString());
        // The airport picker is seeded with the current airport text; any result that carries data
        // is handled the same way in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.cancle)
    void cancle() {
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With null data, for example when the picker closes without setting a result, the airport
        // and the search center stay unchanged.
        if (data != null) {
            Bundle extra = data.getExtras();
            airport_Tv.setText(extra.getString("com.syvolor.consumer.airport"));
            // The new center is the longitude extra, a comma, then the second extra, matching the
            // "x,y" form that searches expect.
            positionLatLng = extra.getString("com.syvolor.consumer_airport_position_longitude") + "," + extra.getString("com.syvolor.consumer_airport_position_latlng");
        }
    }

    @Override
    public void onPoisLoaded(List<PoiBean> poiBeans) {
        LogUtils.i(poiBeans);
        // An empty result list leaves the current entries in place, so earlier results stay
        // visible.
        if (poiBeans.size() > 0) {
            // History is read again from Hawk and placed ahead of the results; a null store is
            // tolerated here.
            List<PoiBean> historyList = Hawk.get("com.syvolor.consumer.position_history");
            poiList.clear();
            if (historyList != null && historyList.size() > 0) {
                poiList.addAll(0, historyList);
            }
            poiList.addAll(poiBeans);
            adapter.setNewData(poiList);
        }
    }

    @Override
    public void onLoadError(Exception e) {
        // Load failures only show the exception's message; the list is left as it was.
        ToastUtils.showShortToast(e.getMessage());
    }
}
