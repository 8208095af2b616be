/*
 * Lets the user choose an airport from a searchable, indexed list and returns its name,
 * coordinates, city and adcode to the caller. Recent choices are kept under a Hawk history key,
 * capped at seven by the row-tap path. They show as list rows until the airports load, and then as
 * a grid of shortcut buttons. One shared airports list backs the adapter, the index bar and the
 * title decoration. Search changes that list in place and keeps the unfiltered rows in
 * airportsBackup until the box is emptied. A row tap and a history button both store the ICAO code
 * and busType in Hawk, set the result and finish.
 */
package com.syvolor.consumer.rental.main;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.AirportBean;
import com.syvolor.consumer.bussell.ui.station.decoration.ItemDecoration;
import com.syvolor.consumer.bussell.ui.station.decoration.TitleItemDecoration;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.utils.ConvertUtils;
import com.syvolor.consumer.common.utils.ScreenUtils;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.common.widget.AirportIndexBar;
import com.syvolor.consumer.rental.main.adapter.AirportAdapter;
import com.syvolor.consumer.rental.main.view.AirportView;
import com.syvolor.consumer.rental.main.presenter.AirportPresenter;
import com.syvolor.consumer.rental.widget.HistoryTextView;

import java.util.ArrayList;
import java.util.List;

public class AirportSelectionActivity extends BaseActivity implements AirportView<List<AirportBean>> {

    @BindView(R.id.airport_Edt)
    EditText airport_Edt;

    @BindView(R.id.airport_rcv)
    RecyclerView airportRcv;

    @BindView(R.id.side_bar_view)
    AirportIndexBar mIndexBar;

    @BindView(R.id.history_box)
    GridLayout historyBox;

    @BindView(R.id.side_bar_hint_tv)
    TextView mTvSideBarHint_Tv;

    public String tag = "AirportSelectionActivity";

    private AirportPresenter presenter;
    private List<AirportBean> airports;
    /**
     * Snapshot of the unfiltered list, taken when a search begins; filterAirports searches it, and
     * emptying the box restores it.
     */
    private List<AirportBean> airportsBackup;
    private AirportAdapter adapter;
    private int layoutRes;
    private TitleItemDecoration titleDecoration;
    private LinearLayoutManager layoutManager;
    private AirportBean selectedAirport;
    private List<AirportBean> historyAirports;

    /**
     * Holds the result of the most recent search.
     */
    private List<AirportBean> filteredAirports;

    /**
     * True while the search box has text; it makes the watcher take the snapshot only on the first
     * keystroke of a search and restore it only once.
     */
    private boolean filtering = false;

    @Override
    protected int attachLayoutRes() {
        setLayoutRes(R.layout.bus_rental_activity_airport_selection);
        return getLayoutRes();
    }


    private void setLayoutRes(int res) {
        layoutRes = res;
    }

    private int getLayoutRes() {
        return layoutRes;
    }

    @Override
    protected void initViews() {
        // ADJUST_PAN pans the window rather than resizing it when the keyboard opens.
        AirportSelectionActivity.this
                .getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            setTitleString(getString(R.string.chartered_airport));
        }

        Log.d(tag, "initViews: ");

        // The grid starts empty; onAirportsLoaded adds one button per history entry.
        historyBox.removeAllViews();

        airports = new ArrayList<>();

        airportsBackup = new ArrayList<>();
        filteredAirports = new ArrayList<>();

        airport_Edt.addTextChangedListener(searchWatcher);


        presenter = new AirportPresenter(this, this);
        presenter.loadAirports();

        // The adapter, titleDecoration and the index bar all receive this same airports list, so
        // in-place changes reach all three.
        adapter = new AirportAdapter(airports);
        layoutManager = new LinearLayoutManager(this);

        airportRcv.setLayoutManager(layoutManager);
        airportRcv.addItemDecoration(new ItemDecoration(this, 1));


        adapter.bindToRecyclerView(airportRcv);

        // Hawk.get returns null when nothing is saved yet; an empty list is then used, so the
        // click handler can still add to it. Saved entries show as rows only until
        // onAirportsLoaded clears airports.
        historyAirports = Hawk.get("com.syvolor.consumer.airport.history");
        if (historyAirports != null) {
            if (historyAirports.size() > 0) {
                airports.addAll(historyAirports);
            }
        } else {
            historyAirports = new ArrayList<>();
            historyAirports.clear();
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes airports, the list the adapter currently shows, so a tap during
                // a search still maps to the visible row. The adcode comes from a Hawk value, not
                // from the tapped bean.
                Intent i = new Intent();
                String adcode = Hawk.get("com.syvolor.consumer.airport.adcode");
                i.putExtra("com.syvolor.consumer.airport", airports.get(position).getName());
                i.putExtra("com.syvolor.consumer_airport_position_latlng", airports.get(position).getLatitude());
                i.putExtra("com.syvolor.consumer_airport_position_longitude", airports.get(position).getLongitude());
                i.putExtra("com.syvolor.consumer.airport.city", airports.get(position).getCity());
                i.putExtra("com.syvolor.consumer.airport.adcode", adcode);
                Hawk.put("com.syvolor.consumer.airport.icao", airports.get(position).getIcao());

                // A fresh copy of the tapped airport, with the stored adcode attached, is what
                // goes into history.
                selectedAirport = new AirportBean();

                selectedAirport.setName(airports.get(position).getName());
                selectedAirport.setLatitude(airports.get(position).getLatitude());
                selectedAirport.setLongitude(airports.get(position).getLongitude());
                selectedAirport.setCity(airports.get(position).getCity());
                selectedAirport.setAdcode(adcode);
                selectedAirport.setIcao(airports.get(position).getIcao());

                // Duplicates are matched by name only; an airport already in history keeps its old
                // place and is not moved to the front.
                if (historyAirports.size() > 0) {
                    boolean contain = false;

                    for (int i1 = 0; i1 < historyAirports.size(); i1++) {
                        if (historyAirports.get(i1).getName().equals(airports.get(position).getName())) {
                            contain = true;
                            break;
                        }
                    }

                    if (!contain) {
                        historyAirports.add(0, selectedAirport);
                    }
                } else {
                    historyAirports.add(0, selectedAirport);
                }


                Log.d(tag, "listSize : " + historyAirports.size());

                // Caps history at seven. E.g. with 7 saved, a new pick makes 8 and index 7, the
                // oldest entry, is removed. Only a size of exactly 8 is trimmed.
                if (historyAirports.size() == 8) {
                    historyAirports.remove(7);
                }

                Hawk.put("com.syvolor.consumer.airport.history", historyAirports);

                // Stores busType 1 in Hawk next to the ICAO code, then returns the extras with
                // result code 0.
                Hawk.put("com.syvolor.consumer.order.busType", 1);
                setResult(0, i);
                finish();
            }
        });

        titleDecoration = new TitleItemDecoration(this, airports);
        mIndexBar.setHintView(mTvSideBarHint_Tv)
                .setIndexEnabled(true)
                .setLayoutManager(layoutManager)
                .setIndexData(airports);

    }


    @Override
    protected void getData() {
        getIntent();
    }

    @OnClick({R.id.airport_cancle})
    void airportcancle() {
        finish();
    }

    /**
     * Only onTextChanged acts; the other two callbacks are empty.
     */
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Empty text brings back the index bar and history grid. If a search was running, the
            // snapshot is put back; when the snapshot is empty, the current list is redrawn
            // unchanged.
            if (charSequence == null || "".equals(charSequence.toString())) {
                mIndexBar.setVisibility(View.VISIBLE);
                historyBox.setVisibility(View.VISIBLE);
                if (filtering) {
                    if (airportsBackup.size() > 0) {
                        airports.clear();
                        airports.addAll(airportsBackup);
                        adapter.setNewData(airports);
                    } else {
                        adapter.setNewData(airports);
                    }
                    filtering = false;
                }
            } else {
                mIndexBar.setVisibility(View.GONE);
                historyBox.setVisibility(View.GONE);
                // The snapshot is taken only on the first non-empty text, so later keystrokes
                // filter the full list rather than the previous result: typing "A" and then "AB"
                // searches the same snapshot both times.
                if (!filtering) { airportsBackup.clear(); airportsBackup.addAll(airports); }
                List<AirportBean> result = filterAirports(charSequence.toString());
                filteredAirports = result;


                // With no match, airports is left as it was, so the previous rows stay on screen
                // instead of an empty list.
                if (filteredAirports.size() > 0) {
                    airports.clear();
                    airports.addAll(filteredAirports);
                    adapter.setNewData(airports);
                } else {
                    adapter.setNewData(airports);
                }
                filtering = true;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    /**
     * Plain case-sensitive substring match on the name, run against the full list kept when
     * filtering began.
     */
    private List<AirportBean> filterAirports(String filterStr) {
        // Builds a new list on each call, in snapshot order.
        List<AirportBean> filterDateList = new ArrayList<>();
        for (AirportBean user : airportsBackup) {
            if (user.getName().contains(filterStr)) {
                filterDateList.add(user);
            }
        }
        return filterDateList;
    }

    @Override
    public void onAirportsLoaded(List<AirportBean> airportBeans) {

        Log.d(tag, "loadData: ");

        // An empty load changes nothing, so whatever rows are already shown stay.
        if (airportBeans.size() > 0) {
            // Clearing here drops the history rows added in initViews; from now on history appears
            // only as buttons in historyBox.
            airports.clear();
            List<AirportBean> history_airport_LIST = Hawk.get("com.syvolor.consumer.airport.history");

            if (history_airport_LIST != null && history_airport_LIST.size() > 0) {
                if (history_airport_LIST != null) {
                    for (int j = 0; j < history_airport_LIST.size(); j++) {
                        // Copied into finals so each button's click listener keeps its own
                        // airport's values.
                        final String name = history_airport_LIST.get(j).getName();
                        final String latitude = history_airport_LIST.get(j).getLatitude();
                        final String longitude = history_airport_LIST.get(j).getLongitude();
                        final String city = history_airport_LIST.get(j).getCity();
                        final String adcode = history_airport_LIST.get(j).getAdcode();
                        final String icao = history_airport_LIST.get(j).getIcao();

                        HistoryTextView textView = new HistoryTextView(this);

                        textView.setText(history_airport_LIST.get(j).getName());

                        textView.setTextSize(11);

                        textView.setTextColor(Color.parseColor("#333333"));
                        textView.setGravity(Gravity.CENTER);

                        int dp8 = ConvertUtils.dp2px(8);
                        textView.setPadding(dp8, 8, dp8, 8);

                        // Ids start at 1, so the modulo test below counts buttons 1, 2 and 3
                        // within each row.
                        textView.setId(j + 1);

                        //获取屏幕宽度

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(36)) / 3,
                                LinearLayout.LayoutParams.WRAP_CONTENT);


                        // Each button is a third of the screen width less 36dp; e.g. a 1080px
                        // screen at density 3 gives (1080 - 108) / 3 = 324px. Buttons 1 and 2 of
                        // each row get a 5dp right margin and button 3 gets none.
                        if ((textView.getId() % 3) != 0) {
                            params.rightMargin = ConvertUtils.dp2px(5);
                        }

                        params.topMargin = ConvertUtils.dp2px(8);

                        textView.setLayoutParams(params);
                        textView.setBackground(getResources().getDrawable(R.drawable.history_item_border));

                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 点击事件
                                Intent i = new Intent();

                                i.putExtra("com.syvolor.consumer.airport", name);
                                i.putExtra("com.syvolor.consumer_airport_position_latlng", latitude);
                                i.putExtra("com.syvolor.consumer_airport_position_longitude", longitude);
                                i.putExtra("com.syvolor.consumer.airport.city", city);
                                i.putExtra("com.syvolor.consumer.airport.adcode", adcode);
                                // A history tap writes nothing back to the history list, so its
                                // order stays as it was.
                                Hawk.put("com.syvolor.consumer.airport.icao", icao);
                                Hawk.put("com.syvolor.consumer.order.busType", 1);

                                Log.d(tag, " name : " + name +
                                        "  latitude : " + latitude +
                                        " longitude  : " + longitude +
                                        " city : " + city +
                                        " adcode : " + adcode +
                                        " icao : " + icao
                                );


                                setResult(0, i);
                                finish();
                            }
                        });
                        historyBox.addView(textView);
                    }
                }


            }

            // airports now holds only the loaded list. During a search, the snapshot is replaced
            // with the loaded list so that emptying the box restores fresh data; the rows shown
            // are not re-filtered.
            airports.addAll(airportBeans);
            if (filtering) {
                airportsBackup.clear();
                airportsBackup.addAll(airportBeans);
            }

            adapter.setNewData(airports);
            // The index bar is given the refilled list, and titleDecoration is attached only here,
            // once data exists.
            mIndexBar.setIndexData(airports);
            airportRcv.addItemDecoration(titleDecoration);
        }
    }

    @Override
    public void onLoadFailed(Exception e) {
        // Only a toast is shown; the rows taken from history in initViews stay listed.
        ToastUtils.showShortToast(e.getMessage());
    }
}
