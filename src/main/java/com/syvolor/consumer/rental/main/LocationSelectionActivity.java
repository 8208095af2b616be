/*
 * Lets the user search points of interest in a chosen city and returns the picked point's name,
 * area code, two coordinates split from its location string, and the city name.
 * AirportLocationPresenter runs a search on each edit and on one keyboard action, and answers
 * through onPoisLoaded. That method shows stored history entries first and the results after them.
 * Picked points are saved as history through Hawk, newest first, and a pick whose name is already
 * stored is skipped. Tapping the city label opens CitySelectionActivity, and its result replaces
 * the city and the center used by later searches.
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
import com.syvolor.consumer.rental.main.adapter.LocationAdapter;
import com.syvolor.consumer.rental.main.contract.PoiLoadCallback;
import com.syvolor.consumer.rental.main.presenter.AirportLocationPresenter;

import java.util.ArrayList;
import java.util.List;

public class LocationSelectionActivity extends BaseActivity implements PoiLoadCallback<List<PoiBean>> {
    @BindView(R.id.location_et)
    EditText location_Edt;
    @BindView(R.id.poi_rc)
    RecyclerView poiRcv;
    @BindView(R.id.check_city)
    TextView city_Tv;
    private LocationAdapter poiAdapter;
    private AirportLocationPresenter presenter;
    /**
     * The shown list. The adapter and the click handler both read it, and it is refilled in place
     * so that tapped positions line up with the rows.
     */
    private List<PoiBean> poiList;
    /**
     * Passed to every search. It starts from the caller's intent and is replaced by the city
     * picker's result.
     */
    private String cityCenter;
    /**
     * Loaded once here and updated on each pick; onPoisLoaded reads history back from Hawk instead
     * of from this list.
     */
    private List<PoiBean> historyList;
    private PoiBean selectedPoi;

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_rental_activity_location_selection;
    }

    @Override
    protected void initViews() {
        // Pan mode shifts the window to keep the focused input visible, rather than resizing the
        // layout, when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Intent intent = getIntent();
        String cityCondition = intent.getStringExtra("com.syvolor.consumer.locationCity");
        city_Tv.setText(cityCondition);
        cityCenter = intent.getStringExtra("com.syvolor.consumer_position_latlng");

        poiList = new ArrayList<>();
        presenter = new AirportLocationPresenter(this, this);
        poiAdapter = new LocationAdapter(poiList);

        poiRcv.setLayoutManager(new LinearLayoutManager(this));
        poiRcv.addItemDecoration(new ItemDecoration(this,1));
        poiAdapter.bindToRecyclerView(poiRcv);

        // The empty default gives historyList a list even when nothing is stored yet.
        historyList = (List<PoiBean>) Hawk.get("com.syvolor.consumer.position_history", new ArrayList<PoiBean>());
        if(historyList.size()>0){
            // Before any search, the screen shows only saved history.
            poiList.addAll(historyList);
            Log.d("tag", "history : "+historyList.get(0).getName());
        }


        poiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent();
                mIntent.putExtra("com.syvolor.consumer.PointName",poiList.get(position).getName());
                mIntent.putExtra("com.syvolor.consumer.adcode",poiList.get(position).getAdcode());
                // Example: the location "12.5,34.5" splits into two parts, so XAxial is "12.5" and
                // YAxial is "34.5". A location without a comma gives one part, so only the toast
                // is shown and the screen stays open.
                if(poiList.get(position).getLocation().split(",").length>1){
                    mIntent.putExtra("com.syvolor.consumer.XAxial",(poiList.get(position).getLocation()).split(",")[0]);
                    mIntent.putExtra("com.syvolor.consumer.YAxial",(poiList.get(position).getLocation()).split(",")[1]);

                    //存储进缓存，用作历史地址显示
                    selectedPoi = new PoiBean();
                    selectedPoi.setLocation(poiList.get(position).getLocation());
                    selectedPoi.setDistrict(poiList.get(position).getDistrict());
                    selectedPoi.setAdcode(poiList.get(position).getAdcode());
                    selectedPoi.setName(poiList.get(position).getName());
                    selectedPoi.setIsHistory(true);
                    if(historyList.size()>0) {
                        boolean hasExist = false;
                        for (int i = 0; i < historyList.size(); i++) {

                            // Duplicates are judged by name only, so a point with a stored name
                            // but a different location is not added.
                            if (historyList.get(i).getName().equals(poiList.get(position).getName())) {
                                hasExist = true;
                                break;
                            }
                        }
                        if(!hasExist){
                            // New picks go to the front, so history reads newest first.
                            historyList.add(0,selectedPoi);
                        }
                    }else{
                        historyList.add(0,selectedPoi);
                    }

                    // Each pick adds at most one entry, so when a sixth entry arrives this drops
                    // the last and oldest one and keeps five.
                    if(historyList.size()==6){
                        historyList.remove(5);
                    }

                    Hawk.put("com.syvolor.consumer.position_history",historyList);
                    // busType is also set to 0 under its own key on every pick that has
                    // coordinates.
                    Hawk.put("com.syvolor.consumer.order.busType",0);

                    // The city is read from the label, which the city picker may have changed.
                    mIntent.putExtra("com.syvolor.consumer.PointCity",city_Tv.getText().toString());
                    setResult(0,mIntent);
                    finish();
                }else{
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
                // Every edit, including deleting down to an empty box, starts a new search with
                // the current text, center and city.
                presenter.searchPoi(location_Edt.getText().toString(), cityCenter.toString(), city_Tv.getText().toString());
            }
        });

        location_Edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only action id 6 starts a search, but returning true consumes every editor
                // action whatever its id.
                if(actionId == 6){
                    presenter.searchPoi(location_Edt.getText().toString(), cityCenter.toString(), city_Tv.getText().toString());
                }
                return true;
            }
        });


    }

    @Override
    protected void getData() {

    }

    @OnClick(R.id.check_city)
    void checkcity() {
        Intent intent = new Intent(this, CitySelectionActivity.class);
        intent.putExtra("com.syvolor.consumer.locationCity", city_Tv.getText().toString());
        // Request code 1 is sent, but onActivityResult does not check it.
        startActivityForResult(intent, 1);

    }

    @OnClick(R.id.cancle)
    void cancle() {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null){
            // Any returned intent is taken as a city pick. CitySelectionActivity's cancel paths
            // finish without a result, so data is null there and the current city stays.
            city_Tv.setText(data.getExtras().getString("com.syvolor.consumer.city"));
            cityCenter = data.getExtras().getString("com.syvolor.consumer_position_latlng");
        }
    }

    @Override
    public void onPoisLoaded(List<PoiBean> poiList) {
        LogUtils.i(poiList);
        if (poiList.size() > 0) {
            // History is read again from storage rather than from historyList, so the saved list
            // is what appears above the results.
            List<PoiBean> list_history = (List<PoiBean>) Hawk.get("com.syvolor.consumer.position_history");
                // Example: with two saved entries and three results, rows 0 and 1 are history and
                // rows 2 to 4 are results. An empty result skips this block and leaves the
                // previous rows showing.
                this.poiList.clear();
                if(list_history != null && list_history.size()>0){
                    this.poiList.addAll(0, list_history);
                }
                this.poiList.addAll(poiList);

                poiAdapter.setNewData(this.poiList);
        }
    }

    @Override
    public void onError(Exception e) {
        // A search failure only shows the exception message, and the list keeps its rows.
        ToastUtils.showShortToast(e.getMessage());
    }
}
