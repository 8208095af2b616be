/*
 * Shows the bus departures between a start and an end station for one day, and lets the user
 * either buy a seat or, when opened to change an existing order, move that order onto a chosen
 * departure. Callers enter through lunch or lunchChange, which put the stations, a yyyy-MM-dd date
 * and, for a change, an order id into the intent. initViews reads these back, and getData asks
 * BusTicketModelImpl for departures. The model answers through the BusTicketListener methods,
 * which refill the list or finish with a result. dateStr is the shared day: the previous, next and
 * calendar controls rewrite it, refresh the button states through isCheck and then reload.
 */
package com.syvolor.consumer.bussell.ui.station;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.BusBean;
import com.syvolor.consumer.bussell.ui.buy.OrderInputActivity;
import com.syvolor.consumer.bussell.ui.station.adapter.TickerAdapter;
import com.syvolor.consumer.bussell.ui.station.callback.BusTicketListener;
import com.syvolor.consumer.bussell.ui.station.decoration.ItemDecoration;
import com.syvolor.consumer.bussell.ui.station.model.BusTicketModelImpl;
import com.syvolor.consumer.bussell.widget.sweetalert.SweetAlertDialog;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.EndStationBean;
import com.syvolor.consumer.common.bean.StartStationBean;
import com.syvolor.consumer.common.utils.DialogUtil;
import com.syvolor.consumer.common.utils.StringUtils;
import com.syvolor.consumer.common.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BusTicketActivity extends BaseActivity implements BusTicketListener {

    /**
     * Copy of the rows the model last delivered; the click listener indexes into it, so it must
     * match what the adapter shows.
     */
    private List<BusBean> tickstList;
    private TickerAdapter mTickerAdapter;
    private ItemDecoration mItemDecoration;
    private StartStationBean startModel;
    private EndStationBean endModel;
    private BusTicketModelImpl mBusTicketModelImpl;

    @BindView(R.id.rv_ticket_list)
    RecyclerView mRv;
    @BindView(R.id.ticket_before_day_button)
    Button beforeBtn;
    @BindView(R.id.ticket_next_day_button)
    Button nextBtn;
    @BindView(R.id.ticket_data_button)
    Button dateBtn;

    /**
     * Request code for the date picker, matched in onActivityResult.
     */
    private static int REQUEST_DATE = 2002;
    /**
     * Current day in yyyy-MM-dd form; every date step and every query starts from it.
     */
    private String dateStr;
    /**
     * True when opened through lunchChange; it switches row clicks to the change flow and locks
     * date navigation.
     */
    private boolean isChange = false;

    public static final String BUS_START_STATION = "BUS_START_STATION";
    public static final String BUS_END_STAION = "BUS_END_STAION";
    public static final String BUS_TICKET_DATA = "BUS_TICKET_DATA";
    public static final String BUS_IS_CHANGE = "BUS_IS_CHANGE";
    public static final String BUS_ORDER_ID = "BUS_ORDER_ID";

    /**
     * The size and position check ignores taps that arrive when the list is empty or shorter than
     * the tapped position, for example after a reload has cleared it.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
            if (tickstList.size() > 0 && position < tickstList.size()) {
                if (!isChange) {
                    //非改签从这里跳转
                    OrderInputActivity.start(BusTicketActivity.this,startModel,tickstList.get(position));
                } else {
                    //dialog 判断是否改签
                    String des = "改签车次：" + tickstList.get(position).getBusId() + "次" + "\n" + tickstList.get(position).getSellStationName() + "-" + tickstList.get(position).getStationName() + "\n" + tickstList.get(position).getBusDate() + " " + tickstList.get(position).getBusStartTime() + "\n" + "您是否需要改签此车次？";
                    // Only the confirm button triggers the change; the order id comes from the
                    // launch intent, and the outcome arrives later in onTicketChangeSuccess.
                    DialogUtil.AlertWaringDialog(BusTicketActivity.this, des, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            String orderId = getIntent().getStringExtra(BUS_ORDER_ID);
                            mBusTicketModelImpl.changeTicket(orderId,tickstList.get(position));
                            sweetAlertDialog.dismiss();
                        }
                    });
                }
            }
        }
    };

    /**
     * Opens the list for buying; date must be in yyyy-MM-dd form because initViews parses it with
     * that pattern.
     */
    public static void lunch(Activity context, StartStationBean start, EndStationBean end, String date) {
        Intent intent = new Intent(context, BusTicketActivity.class);
        intent.putExtra(BUS_START_STATION, start);
        intent.putExtra(BUS_END_STAION, end);
        intent.putExtra(BUS_TICKET_DATA, date);
        context.startActivity(intent);
    }

    /**
     * Opens the list in change mode for orderId and waits for a result under request code 2017; on
     * success the result intent carries the order id under orderId.
     */
    public static void lunchChange(Activity context, StartStationBean start, EndStationBean end, String date, String orderId) {
        Intent intent = new Intent(context, BusTicketActivity.class);
        intent.putExtra(BUS_START_STATION, start);
        intent.putExtra(BUS_END_STAION, end);
        intent.putExtra(BUS_TICKET_DATA, date);
        intent.putExtra(BUS_IS_CHANGE, true);
        intent.putExtra(BUS_ORDER_ID, orderId);
        context.startActivityForResult(intent, 2017);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_sell_activity_bus_ticket;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initViews() {
        // The model takes this activity as its listener, and it must exist before getData runs.
        mBusTicketModelImpl = new BusTicketModelImpl(BusTicketActivity.this, this);
        isChange = getIntent().getBooleanExtra(BUS_IS_CHANGE, false);
        startModel = (StartStationBean) getIntent().getSerializableExtra(BUS_START_STATION);
        endModel = (EndStationBean) getIntent().getSerializableExtra(BUS_END_STAION);

        dateStr = getIntent().getStringExtra(BUS_TICKET_DATA);
        // The label shows only month and day in the MM月dd日 pattern, while dateStr keeps the full
        // date for queries.
        Date date = TimeUtils.string2Date(dateStr, "yyyy-MM-dd");
        dateBtn.setText(TimeUtils.date2String(date, "MM月dd日"));

        if (toolbar != null) {
            initToolBar(toolbar, true, "");
        }
        if (titleTv != null) {
            // An empty station name is shown as an empty string, so the title format still fills
            // both slots.
            titleTv.setText(getString(R.string.ticket_title, StringUtils.isEmpty(startModel.getStationName()) ? "" : startModel.getStationName(), StringUtils.isEmpty(endModel.getStationName()) ? "" : endModel.getStationName()));
        }
        mItemDecoration = new ItemDecoration(this, 1);

        tickstList = new ArrayList<>();

        mTickerAdapter = new TickerAdapter(tickstList);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(mItemDecoration);
        mTickerAdapter.bindToRecyclerView(mRv);
        mTickerAdapter.setOnItemClickListener(onItemClickListener);

        // In change mode the day stays fixed to the one passed in, so all three date controls are
        // disabled; otherwise isCheck sets the navigation limits.
        if (isChange) {
            beforeBtn.setEnabled(false);
            nextBtn.setEnabled(false);
            dateBtn.setEnabled(false);
        } else {
            isCheck();
        }
    }

    @Override
    protected void getData() {
        // Queries by start station id, end station id and dateStr; results return through
        // onTicketDataSuccess or onTicketDataError.
        mBusTicketModelImpl.getTicketData(startModel.getId(), endModel.getStationId(), dateStr);
    }

    @Override
    public void onTicketChangeSuccess(String orderId) {
        Toast.makeText(this, "改签成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("orderId", orderId);
        BusTicketActivity.this.setResult(RESULT_OK, intent);
        BusTicketActivity.this.finish();
    }

    @Override
    public void onTicketDataSuccess(List<BusBean> data) {
        tickstList.clear();
        if (data.size() > 0) {
            tickstList.addAll(data);
            mTickerAdapter.setNewData(data);
        } else {
            mTickerAdapter.setNewData(null);
            mTickerAdapter.setEmptyView(R.layout.bus_sell_empty_ticket_layout);
        }
    }

    @Override
    public void onTicketDataError() {
        Toast.makeText(this, "改签失败", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.ticket_data_button)
    void onTicketDate() {
        // Passes the start station's sell-day count so the picker can cap the selectable range;
        // the chosen day comes back under date.
        Intent intent = new Intent(BusTicketActivity.this, DateSelectActivity.class);
        intent.putExtra("sellday", startModel.getSellDay());
        startActivityForResult(intent, REQUEST_DATE);
    }

    @OnClick(R.id.ticket_next_day_button)
    void nextDay() {
        // Moves one day forward from dateStr, then reloads; beforeDay mirrors this with minus one.
        setDateBtnValue(TimeUtils.addDay(dateStr, 1));
        isCheck();
        getData();
    }

    @OnClick(R.id.ticket_before_day_button)
    void beforeDay() {
        setDateBtnValue(TimeUtils.addDay(dateStr, -1));
        isCheck();
        getData();
    }

    /**
     * Enables Previous only while the day before dateStr does not compare below today, and Next
     * only while the day after does not compare above today plus sellDay minus one. For example,
     * with sellDay 3 and dateStr two days ahead, the next day is three days ahead, past the limit
     * of two, so Next turns off; with dateStr equal to today, Previous turns off.
     */
    private void isCheck() {
        String beforeStr = TimeUtils.addDay(dateStr, -1);
        String nextStr = TimeUtils.addDay(dateStr, 1);
        String nowStr = TimeUtils.addDay(TimeUtils.getNowTimeString("yyyy-MM-dd"), startModel.getSellDay() - 1);

        if (TimeUtils.compareDate(beforeStr, TimeUtils.getNowTimeString("yyyy-MM-dd")) < 0) {
            beforeBtn.setEnabled(false);
        } else {
            beforeBtn.setEnabled(true);
        }

        if (TimeUtils.compareDate(nextStr, nowStr) > 0) {
            nextBtn.setEnabled(false);
        } else {
            nextBtn.setEnabled(true);
        }
    }

    /**
     * The single place that changes dateStr, so the label and button states always follow it.
     */
    private void setDateBtnValue(String newStr) {
        dateStr = newStr;
        Date date = TimeUtils.string2Date(dateStr, "yyyy-MM-dd");
        dateBtn.setText(TimeUtils.date2String(date, "MM月dd日"));
        isCheck();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled picker or missing data, so dateStr keeps its old value.
        if (requestCode == REQUEST_DATE && resultCode == RESULT_OK && data != null) {
            setDateBtnValue(data.getStringExtra("date"));
            getData();
        }
    }
}
