/*
 * Runs the bus-ticket search screen: the user picks a start station, then an end station and a
 * travel date in separate activities, and a search opens the ticket list. Picks come back through
 * onActivityResult into startModel, endModel and the date text, and the click handlers check them
 * in that order. Each search is added to a history of up to five start/end pairs, which is saved
 * in Hawk under the STATION key. The history shows in a two-column grid, and tapping an entry
 * refills both stations.
 */
package com.syvolor.consumer.bussell.ui.station;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.HisStationBean;
import com.syvolor.consumer.bussell.ui.station.adapter.HisStationAdapter;
import com.syvolor.consumer.common.base.fragment.BaseFragment;
import com.syvolor.consumer.common.bean.EndStationBean;
import com.syvolor.consumer.common.bean.StartStationBean;
import com.syvolor.consumer.common.utils.StringUtils;
import com.syvolor.consumer.common.utils.TimeUtils;
import com.syvolor.consumer.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * 地点Fragment
 */
public class StationFragment extends BaseFragment implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.tv_station_start_city)
    TextView startTv;
    @BindView(R.id.tv_station_end_city)
    TextView endTv;
    @BindView(R.id.tv_station_date)
    TextView dateTv;
    // 历史乘车地点
    private List<HisStationBean> hisStationList;
    @BindView(R.id.rv_history_station)
    RecyclerView mHisRv;
    private HisStationAdapter mHisStationAdapter;
    /**
     * Current start choice, null until one is picked or restored from history; endLunch, dateLunch
     * and commitTicket all refuse to go on without it.
     */
    private StartStationBean startModel;
    /**
     * Current destination; it is cleared whenever a new start comes back, because it was picked
     * for the previous start's ID.
     */
    private EndStationBean endModel;

    // 出发地点
    private static int REQUEST_START = 2000;
    /**
     * Request codes let onActivityResult tell the three picker results apart, so each must stay
     * distinct.
     */
    private static int REQUEST_END = 2001;
    private static int REQUEST_DATE = 2002;

    /**
     * Hawk key under which the history list is saved and read back.
     */
    private final String STATION = "STATION";

    /**
     * The arguments bundle is empty because the fragment needs no input to start.
     */
    public static StationFragment newInstance() {
        Bundle bundle = new Bundle();
        StationFragment fragment = new StationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_sell_activity_bus;
    }

    @Override
    protected void initViews() {
        // Needed for this fragment's onCreateOptionsMenu to be called.
        setHasOptionsMenu(true);

        if (toolbar != null) {
            super.initToolbar(toolbar, false, "");
            toolbar.setOnMenuItemClickListener(this);
        }

        if (titleTv != null) {
            titleTv.setText("汽车票");
        }

        // The default travel date is today, formatted as year-month-day.
        dateTv.setText(TimeUtils.getNowTimeString("yyyy-MM-dd"));

        hisStationList = new ArrayList<>();
        // Hawk returns null when nothing has been saved yet, so a first run starts with an empty
        // history.
        if (Hawk.get(STATION) != null) {
            hisStationList.addAll((Collection<? extends HisStationBean>) Hawk.get(STATION));
        }

        // When history exists, the most recent search at index 0 prefills both stations so the
        // user can search again at once.
        if (hisStationList.size() > 0) {
            startModel = StationUtil.parseStartData(hisStationList.get(0));
            endModel = StationUtil.parseEndData(hisStationList.get(0));

            startTv.setText(startModel.getStationName());
            endTv.setText(endModel.getStationName());
        }
        mHisStationAdapter = new HisStationAdapter(hisStationList);
        mHisRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mHisStationAdapter.bindToRecyclerView(mHisRv);
        mHisStationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check guards against a position past the list end; a tapped entry
                // replaces both current stations but leaves the date as it was.
                if (hisStationList.size() > 0) {
                    if (position < hisStationList.size()) {
                        startModel = StationUtil.parseStartData(hisStationList.get(position));
                        endModel = StationUtil.parseEndData(hisStationList.get(position));

                        startTv.setText(startModel.getStationName());
                        endTv.setText(endModel.getStationName());
                    }
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates through the host activity's inflater; requireNonNull throws if the fragment is
        // not attached.
        Objects.requireNonNull(getActivity()).getMenuInflater().inflate(R.menu.bus_sell_menu_my_center, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves toolbar menu clicks unhandled here.
        return false;
    }

    @Override
    protected void getData() {
    }

    @OnClick(R.id.ll_station_start_touch)
    void startLunch() {
        startActivityForResult(new Intent(getActivity(), StartStationActivity.class), REQUEST_START);
    }

    @OnClick(R.id.ll_station_end_touch)
    void endLunch() {
        // The end-station picker is given the start's Id, so no end can be chosen before a start.
        if (startModel != null) {
            Intent intent = new Intent(getActivity(), EndStationActivity.class);
            intent.putExtra("START_STATION_ID", startModel.getId());
            startActivityForResult(intent, REQUEST_END);
        } else {
            ToastUtils.showLongToast("请先选择出发城市");
        }

    }

    @OnClick(R.id.ll_station_date_touch)
    void dateLunch() {
        if (startModel == null) {
            ToastUtils.showShortToast("请先选择出发城市");
        } else {
            Intent intent = new Intent(getActivity(), DateSelectActivity.class);
            // Passes the start's sell-day value to the date picker.
            intent.putExtra("sellday", startModel.getSellDay());
            startActivityForResult(intent, REQUEST_DATE);
        }
    }

    @OnClick(R.id.btn_station_search)
    void commitTicket() {
        // The checks run in start, end, date order, so the toast names the first missing field.
        if (startModel == null) {
            ToastUtils.showLongToast("请先选择出发城市");
        } else if (endModel == null) {
            ToastUtils.showLongToast("请选择到达城市");
        } else if (StringUtils.isEmpty(dateTv.getText().toString())) {
            ToastUtils.showShortToast("请选择出发日期");
        } else {
            BusTicketActivity.lunch(getActivity(), startModel, endModel, dateTv.getText().toString());
            // Trimming before the insert keeps the list at five: with five entries the oldest is
            // dropped, leaving four, and then the new search goes to the front. The same pair can
            // be stored more than once.
            if (hisStationList.size() > 4) {
                hisStationList.remove(hisStationList.size() - 1);
            }
            hisStationList.add(0, StationUtil.parseHistoryData(startModel, endModel));
            // The whole list is saved so the next initViews restores it.
            Hawk.put(STATION, hisStationList);
            mHisStationAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == REQUEST_START) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                // A new start makes the old end and date stale, so both are reset before the new
                // start name is shown.
                endModel = null;
                startModel = (StartStationBean) intent.getSerializableExtra(StartStationActivity.START_STATION_INFO);
                endModel = null;

                endTv.setText("");
                dateTv.setText(TimeUtils.getNowTimeString("yyyy-MM-dd"));

                startTv.setText(startModel.getStationName());
            }

        } else if (requestCode == REQUEST_END) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                // The end picker's extra key is a literal string, while the start picker's key is
                // a constant.
                endModel = (EndStationBean) intent.getSerializableExtra("END_STATION_INFO");

                endTv.setText(endModel.getStationName());
            }

        } else if (requestCode == REQUEST_DATE) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                // The date comes back as a string and is shown as is; commitTicket later reads it
                // from this text view.
                dateTv.setText(intent.getStringExtra("date"));
            }
        }
    }
}
