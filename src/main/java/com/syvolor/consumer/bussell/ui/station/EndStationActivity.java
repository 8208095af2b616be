/*
 * Lets the user pick an arrival station for a given departure station and hands it back to the
 * caller as an activity result. initViews reads the departure id from the launching intent and
 * wires three lists: the full station list with its index bar, a search-result list, and a
 * three-column grid of recent picks loaded from Hawk under "end_model". getData then fetches the
 * station groups and flattens them into endCityList. Typing in the search box swaps the full list
 * for filtered results. Every pick goes through returnData, which updates the recent-picks
 * history, sets the result and finishes.
 */
package com.syvolor.consumer.bussell.ui.station;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.ListEndModel;
import com.syvolor.consumer.bussell.ui.station.adapter.EndCityAdapter;
import com.syvolor.consumer.bussell.ui.station.decoration.DividerItemDecoration;
import com.syvolor.consumer.bussell.ui.station.decoration.TitleItemDecoration;
import com.syvolor.consumer.common.adapter.StationHistoryAdapter;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.EndStationBean;
import com.syvolor.consumer.common.bean.HttpResult;
import com.syvolor.consumer.common.widget.IndexBar;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 到达站点
 */

public class EndStationActivity extends BaseActivity {

    /**
     * Intent extra key for the departure station id this screen reads; END_STATION_INFO is the key
     * under which the chosen EndStationBean is returned.
     */
    public static final String START_STATION_ID = "START_STATION_ID";
    public static final String END_STATION_INFO = "END_STATION_INFO";
    private String startStationId;
    public static final int END_STATION_CODE = 10002;
    private EndCityAdapter endCityAdapter;
    private LinearLayoutManager mManager;

    @BindView(R.id.rv_start_station)
    RecyclerView mRv;
    @BindView(R.id.start_index_bar)
    IndexBar mIndexBar;
    @BindView(R.id.rv_search_station)
    RecyclerView mSearchRv;

    @BindView(R.id.edt_station_search)
    EditText searchEdt;

    @BindView(R.id.rv_end_history_station)
    RecyclerView rvEndStationHistory;

    private TitleItemDecoration mDecoration;

    private EndCityAdapter searchAdapter;
    /**
     * endCityList is the one list shared by endCityAdapter, the index bar and the decorations, so
     * it is filled in place. searchList is replaced on every search and must stay the same list
     * the search adapter shows, since its click handler indexes into it.
     */
    private List<EndStationBean> searchList , endCityList;

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_sell_activity_start_station;
    }

    @Override
    protected void initViews() {
        // getData passes this id to getEndStations, so it relies on initViews having run first.
        startStationId = getIntent().getStringExtra(START_STATION_ID);
        if (toolbar != null){
            initToolBar(toolbar,true,"到达");
            setTitleString("");
        }
        endCityList = new ArrayList<>();
        endCityAdapter = new EndCityAdapter(endCityList);
        mRv.setLayoutManager(mManager  = new LinearLayoutManager(this));
        mRv.setAdapter(endCityAdapter);
        endCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a click position outside the current list; for example, position 3 on a
                // 3-item list does nothing.
                if (endCityList.size() > 0 && position < endCityList.size()){
                    returnData(endCityList.get(position));
                }
            }
        });
        mIndexBar.setOverlay(true)
                .setLayoutManager(mManager)
                .setData(endCityList);
        searchEdt.addTextChangedListener(searchTextWatcher);
        searchList = new ArrayList<>();
        searchAdapter = new EndCityAdapter(searchList);
        mSearchRv.setAdapter(searchAdapter);
        mSearchRv.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (searchList.size() > 0 && position < searchList.size()){
                    returnData(searchList.get(position));
                }
            }
        });
        // Recent picks written by returnData; a null read means there is no history yet and shows
        // an empty grid.
        List<EndStationBean> endStationBeans = Hawk.get("end_model");
        if ( endStationBeans == null ){
            endStationBeans = new ArrayList<>();
        }
        Log.d("history", "initViews: " + endStationBeans.size());
        StationHistoryAdapter historyAdapter = new StationHistoryAdapter(endStationBeans);
        // Effectively final copy so the anonymous listener can capture it, because endStationBeans
        // itself is reassigned above.
        List<EndStationBean> finalEndStationBeans = endStationBeans;
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (finalEndStationBeans.size() > 0 && position < finalEndStationBeans.size()){
                    returnData(finalEndStationBeans.get(position));
                }
            }
        });
        rvEndStationHistory.setLayoutManager(new GridLayoutManager(this,3));
        rvEndStationHistory.setAdapter(historyAdapter);
    }

    @Override
    protected void getData() {
        Observable<HttpResult<List<ListEndModel>>> observable = ApiClient.getInstance().getEndStations(startStationId);
        Log.d("tag", "getData: ------------------------------------------------------------------");
        HttpRequestManager.getInstance().request(observable, new HttpSubscriber<List<ListEndModel>>(this) {
            @Override
            protected void _onNext(List<ListEndModel> datas) {
                // Each ListEndModel is a group whose getData() holds stations. The groups are
                // flattened in order, skipping null or empty ones, so [[a,b], null, [c]] becomes
                // [a,b,c]. An empty response leaves the current list untouched.
                if (datas.size() > 0 ){
                    endCityList.clear();
                    for (ListEndModel en : datas) {
                        if (en.getData() != null && en.getData().size() > 0){
                            endCityList.addAll(en.getData());
                        }
                    }
                    // The index bar, adapter and decorations are refreshed only when at least one
                    // station came back.
                    if (endCityList.size() > 0){
                        mIndexBar.setData(endCityList);
                        endCityAdapter.setNewData(endCityList);
                        mRv.addItemDecoration(mDecoration = new TitleItemDecoration(EndStationActivity.this, endCityList));
                        mRv.addItemDecoration(new DividerItemDecoration(EndStationActivity.this, 1, endCityList));
                    }
                }

            }

            @Override
            protected void _onError(String message) {

            }
        },"findEndStation",bindToLifecycle(),true);
    }


    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text hides the full list and index bar and shows the matches. Clearing
            // the box restores them, leaving the last search results hidden.
            if ( s != null && !"".equals(s.toString())){
                mIndexBar.setVisibility(View.GONE);
                mRv.setVisibility(View.GONE);
                mSearchRv.setVisibility(View.VISIBLE);
                searchList = searchStartStation(s.toString());
                if (searchList.size() > 0){
                    searchAdapter.setNewData(searchList);
                }else {
                    // When nothing matches, the search list is emptied rather than left showing
                    // the previous results.
                    searchAdapter.setNewData(null);
                }
            }else {
                mIndexBar.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.VISIBLE);
                mSearchRv.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Moves the picked station to the front of the stored history and keeps at most six entries.
     * Entries with the same station id are dropped first, so re-picking an old station reorders
     * rather than duplicates. With history [A..F], picking C gives [C,A,B,D,E,F]; picking a new G
     * gives seven entries, and the trim removes F. Then it returns the bean under END_STATION_INFO
     * with RESULT_OK and closes.
     */
    private void returnData(EndStationBean endStationBean){
        List<EndStationBean> endModels = Hawk.get("end_model");
        if ( endModels == null){
            endModels = new ArrayList<>();
        }
        List<EndStationBean> endHistoryList = new ArrayList<>();
        for (EndStationBean endStationBean1 : endModels) {
            if (!endStationBean1.getStationId().equals(endStationBean.getStationId())){
                endHistoryList.add(endStationBean1);
            }
        }
        endHistoryList.add(0,endStationBean);
        if (endHistoryList.size() > 6) {
            endHistoryList.remove(endHistoryList.size() - 1);
        }
        Hawk.put("end_model",endHistoryList);
        Intent intent = new Intent();
        intent.putExtra(END_STATION_INFO,endStationBean);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Linear scan of endCityList. The station name must contain the query as typed
     * (case-sensitive), while tag and input code are compared case-insensitively, so the query
     * "bj" matches a tag of "BJ". Returns a new list, empty when nothing matches or stations have
     * not loaded.
     */
    private List<EndStationBean> searchStartStation(String searchStr) {
        List<EndStationBean> data = new ArrayList<>();
        for (EndStationBean startStationBean : endCityList) {
            if (startStationBean.getStationName().contains(searchStr) ||
                    startStationBean.getTag().toUpperCase().contains(searchStr.toUpperCase()) ||
                    startStationBean.getStationInputCode().toUpperCase().contains(searchStr.toUpperCase())  ){
                data.add(startStationBean);
            }
        }
        return data;
    }
}
