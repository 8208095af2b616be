/*
 * Lets the user pick a meeting point for a shared shuttle ride and returns it to the caller as a
 * result. initViews reads the starting city and coordinates from the intent, shows saved history,
 * and starts a POI search on each text change or Done key. AirportLocationPresenter answers
 * through onLoadSuccess, which rebuilds poiList as history followed by results. Tapping an item
 * writes it into a history of at most five entries in Hawk and finishes. The city can be changed
 * through ShuttleCitySelectionActivity, whose result replaces both the city and the coordinates
 * used for later searches.
 */
package com.syvolor.consumer.rental.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.rental.main.adapter.PoiListAdapter;
import com.syvolor.consumer.rental.main.callback.PoiLoadCallback;
import com.syvolor.consumer.rental.main.presenter.AirportLocationPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼车接站地点选择
 */

public class ShuttleMeetLocationSelectionActivity extends BaseActivity implements PoiLoadCallback<List<PoiBean>> {


    @BindView(R.id.check_shuttle_meet_city)
    TextView shuttle_meet_city_Tv;
    @BindView(R.id.shuttle_meet_location_et)
    EditText shuttle_meet_location_Edt;
    @BindView(R.id.shuttle_meet_poi_rc)
    RecyclerView shuttle_meet_poiRcv;


    private AirportLocationPresenter searchPresenter;
    private PoiListAdapter poiAdapter;
    /**
     * The adapter is built on this same list, so clearing or adding to it changes the rows shown,
     * and click positions index into it.
     */
    private List<PoiBean> poiList;
    /**
     * Copy of the first non-empty result list, filled once under firstLoad.
     */
    private List<PoiBean> initialList;
    /**
     * Saved picks, newest first, under the position_history Hawk key.
     */
    private List<PoiBean> historyList;
    private PoiBean selectedPoi;
    private String locationLatLng;
    private boolean firstLoad = true;

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_rental_activity_meet_location_selection;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initViews() {
        // With PAN the window shifts above the keyboard instead of resizing, so the list keeps its
        // size.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //获取数据，确定城市,经纬度
        Intent intent = getIntent();
        shuttle_meet_city_Tv.setText(intent.getStringExtra("com.syvolor.consumer.shuttleMeetLocationCity"));
        // This coordinate string is passed to every search as the search centre.
        locationLatLng = intent.getStringExtra("com.syvolor.consumer_shuttle_position_latlng");
        poiList = new ArrayList<>();
        initialList = new ArrayList<>();
        searchPresenter = new AirportLocationPresenter(this, this);
        poiAdapter = new PoiListAdapter(poiList);
        shuttle_meet_poiRcv.setLayoutManager(new LinearLayoutManager(this));
        shuttle_meet_poiRcv.addItemDecoration(new ItemDecoration(this, 1));
        poiAdapter.bindToRecyclerView(shuttle_meet_poiRcv);
        //加载数据
        historyList = Hawk.get("com.syvolor.consumer.position_history", new ArrayList<PoiBean>());
        if (historyList.size() > 0) {
            poiList.addAll(historyList);
        }
        poiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("com.syvolor.consumer.shuttle.PointName", poiList.get(position).getName());
                intent.putExtra("com.syvolor.consumer.shuttle.adcode", poiList.get(position).getAdcode());
                // A location such as "116.4,39.9" splits into two parts, sent as XAxial 116.4 and
                // YAxial 39.9; a location without a comma gives one part and only shows a toast.
                if (poiList.get(position).getLocation().split(",").length > 1) {
                    intent.putExtra("com.syvolor.consumer.shuttle.XAxial", poiList.get(position).getLocation().split(",")[0]);
                    intent.putExtra("com.syvolor.consumer.shuttle.YAxial", poiList.get(position).getLocation().split(",")[1]);
                    selectedPoi = new PoiBean();
                    selectedPoi.setLocation(poiList.get(position).getLocation());
                    selectedPoi.setDistrict(poiList.get(position).getDistrict());
                    selectedPoi.setAdcode(poiList.get(position).getAdcode());
                    selectedPoi.setName(poiList.get(position).getName());
                    selectedPoi.setIsHistory(true);
                    // History entries are matched by name alone, so a place with a known name is
                    // not added again even if its coordinates differ.
                    if (historyList.size() > 0) {
                        boolean isExist = false;
                        for (int i = 0; i < historyList.size(); i++) {
                            if (historyList.get(i).getName().equals(poiList.get(position).getName())) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            historyList.add(0, selectedPoi);
                        }
                    } else {
                        historyList.add(0, selectedPoi);
                    }
                    // A new entry at index 0 can take the list from five entries to six; removing
                    // index 5 drops the oldest, leaving five.
                    if (historyList.size() == 6) {
                        historyList.remove(5);
                    }
                    Hawk.put("com.syvolor.consumer.position_history", historyList);
                    intent.putExtra("com.syvolor.consumer.shuttle.PointCity", shuttle_meet_city_Tv.getText().toString());
                    // Result code 1 and the extras above are what the caller receives.
                    setResult(1, intent);
                    finish();
                } else {
                    ToastUtils.showShortToast("请选择具体地址");
                }
            }
        });
        shuttle_meet_location_Edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every keystroke, so each edit sends a new search with the current city
                // and coordinates.
                searchPresenter.searchPoi(shuttle_meet_location_Edt.getText().toString(), locationLatLng.toString(), shuttle_meet_city_Tv.getText().toString());
            }
        });
        shuttle_meet_location_Edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The listener returns true for every action, so the keyboard's default handling
                // never runs; only Done starts a search.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        searchPresenter.searchPoi(shuttle_meet_location_Edt.getText().toString(), locationLatLng.toString()
                                , shuttle_meet_city_Tv.getText().toString());
                        return true;
                    default:
                }
                return true;
            }
        });
    }


    @OnClick(R.id.check_shuttle_meet_city)
    void checkcity() {
        Intent intent = new Intent(this, ShuttleCitySelectionActivity.class);
        intent.putExtra("com.syvolor.consumer.shuttleMeetLocationCity", shuttle_meet_city_Tv.getText().toString());
        // Request code 1; the new city comes back through onActivityResult.
        startActivityForResult(intent, 1);

    }

    @OnClick(R.id.shuttle_cancle)
    void cancle() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent updates the city and coordinates, whatever the request or result
        // code.
        if (data != null) {
            shuttle_meet_city_Tv.setText(data.getExtras().getString("com.syvolor.consumer.shuttleMeetLocationCity"));
            locationLatLng = data.getExtras().getString("com.syvolor.consumer_shuttle_position_latlng");
        }
    }

    @Override
    public void onLoadSuccess(List<PoiBean> data) {
        Log.d("ShuttleMeetLocationSelectionActivity", "loadData: ");
        // An empty result list is ignored, so the previous rows stay on screen.
        if (data.size() > 0) {
            // History is read again from Hawk so picks saved during this session appear at the
            // top.
            List<PoiBean> history = Hawk.get("com.syvolor.consumer.position_history");
            poiList.clear();
            if (history != null && history.size() > 0) {
                poiList.addAll(0, history);
            }
            poiList.addAll(data);
            // Only the first non-empty load is copied, so initialList keeps the initial
            // suggestions while poiList changes.
            if (firstLoad) {
                initialList.clear();
                initialList.addAll(poiList);
                firstLoad = false;
            }
            poiAdapter.setNewData(poiList);
        }
    }

    @Override
    public void onLoadFailure(Exception e) {

    }
}
