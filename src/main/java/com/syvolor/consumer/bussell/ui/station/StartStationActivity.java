/*
 * Lets the user pick a departure station and returns it to the caller as an activity result.
 * initViews builds the full station list with an index bar and hint view, a search-result list fed
 * by the text watcher, and a three-column grid of recent picks stored in Hawk under "start_model".
 * getData then loads all departure stations into cityList. Picks from the full or search list go
 * through returnData, which updates the history. A pick from the history grid is instead matched
 * by id against the loaded list.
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
import android.widget.TextView;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.ui.station.adapter.CityAdapter;
import com.syvolor.consumer.bussell.ui.station.decoration.DividerItemDecoration;
import com.syvolor.consumer.bussell.ui.station.decoration.TitleItemDecoration;
import com.syvolor.consumer.common.adapter.StartStationHistoryAdapter;
import com.syvolor.consumer.common.http.HttpSubscriber;
import com.syvolor.consumer.common.http.ApiClient;
import com.syvolor.consumer.common.http.HttpRequestManager;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.HttpResult;
import com.syvolor.consumer.common.bean.StartStationBean;
import com.syvolor.consumer.common.utils.StringUtils;
import com.syvolor.consumer.common.widget.IndexBar;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 开始站点
 */
public class StartStationActivity extends BaseActivity {


    /**
     * Key under which the chosen StartStationBean is put into the result intent.
     */
    public static final String START_STATION_INFO = "START_STATION_INFO";
    public static final int START_STATION_CODE = 10003;
    public static final String TAG = "StartStation";

    private CityAdapter cityAdapter;
    private LinearLayoutManager mManager;

    /**
     * cityList is shared by cityAdapter, the index bar and the decorations, so it is filled in
     * place. searchList is replaced on every search and read by the search click handler, so it
     * must match what searchAdapter shows.
     */
    private List<StartStationBean> cityList ,searchList;
    @BindView(R.id.rv_start_station)
    RecyclerView mRv;
    @BindView(R.id.start_index_bar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;

    @BindView(R.id.edt_station_search)
    EditText searchEdt;

    @BindView(R.id.rv_search_station)
    RecyclerView mSearchRv;

    @BindView(R.id.rv_end_history_station)
    RecyclerView historyStart;

    private TitleItemDecoration mDecoration;

    private CityAdapter searchAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_sell_activity_start_station;
    }

    @Override
    protected void initViews() {
        if (toolbar != null){
            initToolBar(toolbar,true,"出发");
            setTitleString("");
        }
        cityList = new ArrayList<>();
        mRv.setLayoutManager(mManager = new LinearLayoutManager(this));
        cityAdapter = new CityAdapter(cityList);
        mRv.setAdapter(cityAdapter);
        // The hint TextView is handed to the index bar, which is overlaid on the list and scrolls
        // it through mManager.
        mIndexBar.setHintView(mTvSideBarHint)
                .setOverlay(true)
                .setLayoutManager(mManager)
                .setData(cityList);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (cityList.size() > 0 && position < cityList.size()){
                    LogUtils.d(cityList.get(position));
                    returnData(cityList.get(position));
                }
            }
        });
        searchList = new ArrayList<>();
        searchEdt.addTextChangedListener(searchTextWatcher);
        searchAdapter = new CityAdapter(searchList);
        mSearchRv.setLayoutManager(new LinearLayoutManager(this));
        mSearchRv.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (searchList.size() > 0 && position < searchList.size()){
                    LogUtils.d(searchList.get(position));
                    returnData(searchList.get(position));
                }
            }
        });
        List<StartStationBean> startStationBeans = Hawk.get("start_model");

        if ( startStationBeans == null ){
            startStationBeans = new ArrayList<>();
        }
        StartStationHistoryAdapter historyAdapter = new StartStationHistoryAdapter(startStationBeans);
        // Effectively final copy for capture by the anonymous listener, since startStationBeans is
        // reassigned.
        List<StartStationBean> finalStartStationBeans = startStationBeans;
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (finalStartStationBeans.size() > 0 && position < finalStartStationBeans.size()){

                    // The history entry is matched by getId against the loaded cityList, and the
                    // bean from cityList is returned, not the stored copy. If stations have not
                    // loaded or the id is absent, nothing happens. This path also leaves the
                    // stored history unchanged.
                    for (StartStationBean startStationBean : cityList) {
                        if (StringUtils.equals(finalStartStationBeans.get(position).getId(),startStationBean.getId())){
                            Intent intent = new Intent();
                            intent.putExtra(START_STATION_INFO,startStationBean);
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    }
                }
            }
        });
        historyStart.setLayoutManager(new GridLayoutManager(this,3));
        historyStart.setAdapter(historyAdapter);


    }

    @Override
    protected void getData() {
        Observable<HttpResult<List<StartStationBean>>> observable = ApiClient.getInstance().getStartStations();
        HttpRequestManager.getInstance().request(observable, new HttpSubscriber<List<StartStationBean>>(this) {
            @Override
            protected void _onNext(List<StartStationBean> datas) {
                Log.d(TAG, "_onNext: 站点请求成功" + datas.size());
                // Appends the response to cityList and refreshes everything that shares it; the
                // title and divider decorations are built on the same list.
                cityList.addAll(datas);
                mIndexBar.setData(cityList);
                cityAdapter.setNewData(cityList);
                mRv.addItemDecoration(mDecoration = new TitleItemDecoration(StartStationActivity.this, cityList));
                mRv.addItemDecoration(new DividerItemDecoration(StartStationActivity.this, 1, cityList));
            }

            @Override
            protected void _onError(String message) {
                // Failures are only logged, and the list stays as it was.
                Log.d(TAG, "_onError: " + message);
            }
        },"List<StartStationBean>",bindToLifecycle(),true);

    }


    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Non-empty text swaps the full list and index bar for the search results; empty text
            // swaps back.
            if ( s != null && !"".equals(s.toString())){
                mIndexBar.setVisibility(View.GONE);
                mRv.setVisibility(View.GONE);
                mSearchRv.setVisibility(View.VISIBLE);
                searchList = searchStartStation(s.toString());
                if (searchList.size() > 0){
                    searchAdapter.setNewData(searchList);
                }else {
                    // When nothing matches, the search list is cleared instead of leaving old
                    // results on screen.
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
     * Records the pick as most recent. Entries with the same station id are removed, the pick is
     * inserted at index 0, and a seventh entry is dropped from the end, so history [A..F] plus a
     * new G becomes [G,A..E]. Then it returns the bean with RESULT_OK and finishes.
     */
    private void returnData(StartStationBean startStationBean){

        //存入本地历史记录
        List<StartStationBean> startModels = Hawk.get("start_model");
        if ( startModels == null ){
            startModels = new ArrayList<>();
        }
        List<StartStationBean> startHistoryList = new ArrayList<>();
        for (StartStationBean startStationBean1 : startModels) {
            if (!startStationBean1.getStationId().equals(startStationBean.getStationId())){
                startHistoryList.add(startStationBean1);
            }
        }
        startHistoryList.add(0,startStationBean);
        if (startHistoryList.size() > 6) {
            startHistoryList.remove(startHistoryList.size() - 1);
        }

        Hawk.put("start_model", startHistoryList);
        Intent intent = new Intent();
        intent.putExtra(START_STATION_INFO,startStationBean);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Scans cityList. The name must contain the query exactly as typed, while tag and station id
     * match case-insensitively, so "sh" matches a tag of "SH". Returns an empty list when nothing
     * matches or stations are not yet loaded.
     */
    private List<StartStationBean> searchStartStation(String searchStr) {
        List<StartStationBean> data = new ArrayList<>();
        for (StartStationBean startStationBean : cityList) {
            if (startStationBean.getStationName().contains(searchStr) ||
                    startStationBean.getTag().toUpperCase().contains(searchStr.toUpperCase()) ||
                    startStationBean.getStationId().toUpperCase().contains(searchStr.toUpperCase())  ){
                data.add(startStationBean);
            }
        }
        return data;
    }

}
