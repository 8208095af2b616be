/*
 * Shows one rental order's details: it takes the order id from the launching intent or from the
 * cached order entry, asks the presenter for the order info and the car list, and fills the screen
 * from the two success callbacks. The order callback turns the status string into bcStatus and
 * also stores it in Hawk, and the car callback reads both to decide which per-car rows and time
 * fields appear, so the car section depends on the order info having been handled first. The
 * per-car rows are built by hand only on the first non-empty car result; later reloads from
 * onRestart refresh the adapter and the texts only. The return, cancel and detail buttons share
 * one Intent field, while payment goes through PayMentActivity.launch.
 */
package com.syvolor.consumer.rental.trip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.CarBean;
import com.syvolor.consumer.bussell.bean.OrderListBean;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.RentalOrderInfoBean;
import com.syvolor.consumer.common.utils.ConvertUtils;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.rental.main.PayMentActivity;
import com.syvolor.consumer.rental.trip.adapter.CarListAdapter;
import com.syvolor.consumer.rental.trip.presenter.OrderDetailPresenter;
import com.syvolor.consumer.rental.trip.view.OrderDetailView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives the presenter's success and error callbacks; the presenter is given this activity for
 * both of its constructor arguments.
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailView<List<RentalOrderInfoBean>> {

    @BindView(R.id.recycler_view)
    RecyclerView mRcv;
    @BindView(R.id.Phone_Tv)
    TextView Phone_Tv;
    @BindView(R.id.station_TV)
    TextView station_TV;
    @BindView(R.id.orderCode_Tv)
    TextView orderCode_Tv;
    @BindView(R.id.orderTime_Tv)
    TextView orderTime_Tv;
    @BindView(R.id.pay_Btn)
    TextView pay_Btn;
    @BindView(R.id.return_Btn)
    TextView return_Btn;
    @BindView(R.id.cancel_Btn)
    TextView cancel_Btn;
    @BindView(R.id.price_Tv)
    TextView price_Tv;
    @BindView(R.id.money_Tv)
    TextView money_Tv;
    @BindView(R.id.name_Tv)
    TextView name_Tv;
    @BindView(R.id.startTime_Tv)
    TextView startTime_Tv;
    @BindView(R.id.startPoint_Tv)
    TextView startPoint_Tv;
    @BindView(R.id.endTime_Tv)
    TextView endTime_Tv;
    @BindView(R.id.endPoint_Tv)
    TextView endPoint_Tv;
    @BindView(R.id.discount_Tv)
    TextView discount_Tv;
    @BindView(R.id.bcstate_Tv)
    TextView bcstate_Tv;
    @BindView(R.id.bottomTip)
    TextView bottomTip;
    @BindView(R.id.select_Layout)
    LinearLayout select_Layout;
    @BindView(R.id.payStyle_Tv)
    TextView payStyle_Tv;

    /**
     * Formats amounts with exactly two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    private CarListAdapter adapter;
    /**
     * One Intent reused by lookDetails, returnOrder, cancelOrder and chartered_details; extras put
     * on it by one click stay on it for the next.
     */
    private Intent intent = new Intent();
    /**
     * Chosen in initViews from the pageType extra; it stays null when no pageType extra is present
     * and is then passed as-is to the presenter and the launched screens.
     */
    private String orderId;

    //订单是否已刷新记录 0：没有刷新 1：已刷新
    private int initialized = 0;

    private OrderDetailPresenter presenter;
    /**
     * Backing list given to the adapter; onCarInfoSuccess clears and refills it instead of
     * replacing the reference, and the phone-icon listeners read from it by index.
     */
    private List<CarBean> carList;
    //下单接单取消进行时状态
    private int bcStatus = 0;

    private OrderDetailActivity activityRef;
    private String orderType = null;
    @BindView(R.id.bc_trip)
    LinearLayout bcTrip;


    /**
     * Opens the detail screen for a known order id with pageType "1", so initViews reads the id
     * from the extra rather than from the cached order; the caller gets its result under request
     * code 2009.
     */
    public static void start(Activity activity, String s) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("com.syvolor.consumer.orderId", s);
        intent.putExtra("pageType", "1");
        activity.startActivityForResult(intent, 2009);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_rental_activity_order_details;
    }

    @Override
    protected void initViews() {

        activityRef = this;
        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            setTitleString(getString(R.string.order_state));
        }
        presenter = new OrderDetailPresenter(this, this);
        // The cached order entry read from Hawk sets an early button layout before any network
        // answer: status "1" shows cancel and pay, "2" to "5" show only return, anything else
        // hides the whole button row. showOrderInfo later sets the same buttons again from fresh
        // data.
        OrderListBean orderBean = (OrderListBean) Hawk.get("com.syvolor.consumer_order");
        if (orderBean != null) {
            if (orderBean.getBcStatus().equals("1")) {
                return_Btn.setVisibility(View.GONE);
                cancel_Btn.setVisibility(View.VISIBLE);
                pay_Btn.setVisibility(View.VISIBLE);

            } else if (orderBean.getBcStatus().equals("2") || orderBean.getBcStatus().equals("3") || orderBean.getBcStatus().equals("4") || orderBean.getBcStatus().equals("5")) {
                return_Btn.setVisibility(View.VISIBLE);
                cancel_Btn.setVisibility(View.GONE);
                pay_Btn.setVisibility(View.GONE);
            } else {
                select_Layout.setVisibility(View.GONE);
            }


        }

        // pageType "0" takes the id from the cached order entry, which must then be non-null; any
        // other value uses the orderId extra that start() puts; a missing pageType leaves orderId
        // null.
        String pageType = getIntent().getStringExtra("pageType");
        if (pageType != null) {
            if (pageType.equals("0")) {
                orderId = orderBean.getId();
            } else {
                orderId = getIntent().getStringExtra("com.syvolor.consumer.orderId");
            }
        }


        // The adapter starts bound to an empty list and is filled in onCarInfoSuccess; nested
        // scrolling is turned off so the list does not scroll on its own inside its parent.
        carList = new ArrayList<>();
        adapter = new CarListAdapter(carList);
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        mRcv.setNestedScrollingEnabled(false);
        adapter.bindToRecyclerView(mRcv);
    }

    @Override
    protected void getData() {

        // Both requests are made one after the other with the same id; onCarInfoSuccess reads
        // bcStatus, which only showOrderInfo sets, so until the order info has been handled it is
        // still 0.
        presenter.getOrderInfo(orderId);
        presenter.getCarInfo(orderId);
    }

    @SuppressLint("SetTextI18n")
    private void showOrderInfo(List<RentalOrderInfoBean> list) {

        // Stores the first entry and its status string in Hawk; onCarInfoSuccess reads the status
        // key back to decide whether to add driver rows.
        Hawk.put("com.syvolor.consumer.PayState", list.get(0));//储存支付状态
        Hawk.put("com.syvolor.consumer.bus.status", list.get(0).getBcStatus());

        startPoint_Tv.setText(list.get(0).getStartPointName());
        endPoint_Tv.setText(list.get(0).getEndPointName());
        // The station line repeats the start point name.
        station_TV.setText(list.get(0).getStartPointName());
        /**
         * @return 优惠信息
         */

        discount_Tv.setText("0");

        // Maps the status string to bcStatus and a label. Server "9" becomes bcStatus 8 and also
        // hides the car section; "8" and unknown values fall to default, leaving bcStatus and the
        // label at their previous values (0 on first load).
        switch (list.get(0).getBcStatus()) {

            case "-1":
                bcStatus = -1;
                bcstate_Tv.setText("已作废");
                bottomTip.setVisibility(View.GONE);
                break;
            case "0":
                bcStatus = 0;
                bcstate_Tv.setText("等待接单");
                bottomTip.setVisibility(View.VISIBLE);
                break;
            case "1":
                bcStatus = 1;
                bcstate_Tv.setText("待支付");
                return_Btn.setVisibility(View.GONE);
                cancel_Btn.setVisibility(View.VISIBLE);
                pay_Btn.setVisibility(View.VISIBLE);
                bottomTip.setVisibility(View.GONE);
                break;
            case "2":
                bcStatus = 2;
                bcstate_Tv.setText("预约");
                bottomTip.setVisibility(View.GONE);

                break;
            case "3":
                bcStatus = 3;
                bcstate_Tv.setText("等待派车");
                bottomTip.setVisibility(View.GONE);
                break;

            case "4":
                bcStatus = 4;
                bcstate_Tv.setText("等待派车确认");
                bottomTip.setVisibility(View.GONE);
                break;

            case "5":
                bcStatus = 5;
                bcstate_Tv.setText("已派车");
                bottomTip.setVisibility(View.GONE);
                break;
            case "6":
                bcStatus = 6;
                bcstate_Tv.setText("行程中");
                bottomTip.setVisibility(View.GONE);
                break;

            case "7":
                bcStatus = 7;
                bcstate_Tv.setText("行程结束");
                bottomTip.setVisibility(View.GONE);
                break;
            case "9":
                bcStatus = 8;
                bcstate_Tv.setText("已退款");
                bcTrip.setVisibility(View.GONE);
                bottomTip.setVisibility(View.GONE);
                break;
            default:
                break;

        }

        /**
         * @return 合计金额
         */
        money_Tv.setText(decimalFormat.format(list.get(0).getTotalPrice()));
        /**
         * @return 订单编号 and 订单时间
         */
        orderCode_Tv.setText(list.get(0).getOrderCode());
        orderTime_Tv.setText(list.get(0).getOperatorTime());

        /**
         * @return 实际支付
         */

        switch (list.get(0).getBcStatus()) {

            // Voided orders show ￥0, refunded ones ("9") show total minus the return fee, e.g.
            // total 100.0 with fee 30 gives ￥70.00, and every other status shows the trade price.
            case "-1":
                price_Tv.setText("￥0");
                break;
            case "1":
                price_Tv.setText("￥" + decimalFormat.format(list.get(0).getTradePrice()));
                break;
            case "9":
                Double price = list.get(0).getTotalPrice() - Double.valueOf(list.get(0).getReturnFee());
                price_Tv.setText("￥" + decimalFormat.format(price));
                break;

            default:
                price_Tv.setText("￥" + decimalFormat.format(list.get(0).getTradePrice()));
                break;


        }

        /**
         * @return 支付类型
         */

        switch (list.get(list.size() - 1).getPayType()) {
            // Pay type is read from the last list entry, unlike the status and prices, which use
            // the first; codes 1, 2 and 3 pick one of three payment labels and anything else
            // clears the text.
            case "1":
                payStyle_Tv.setText("支付宝");
                break;
            case "2":
                payStyle_Tv.setText("微信");
                break;
            case "3":
                payStyle_Tv.setText("银联");
                break;
            default:
                payStyle_Tv.setText("");
                break;

        }

        /**
         * @return 待支付订单
         */

        switch (list.get(0).getBcStatus()) {

            // Runs after the initViews switch and overrides it with the fresh status; any status
            // outside 1 to 5 hides the whole button row, even if the cached entry had shown it.
            case "1":
                select_Layout.setVisibility(View.VISIBLE);
                return_Btn.setVisibility(View.GONE);
                cancel_Btn.setVisibility(View.VISIBLE);
                pay_Btn.setVisibility(View.VISIBLE);
                break;
            case "2":
            case "3":
            case "4":
            case "5":
                select_Layout.setVisibility(View.VISIBLE);
                return_Btn.setVisibility(View.VISIBLE);
                cancel_Btn.setVisibility(View.GONE);
                pay_Btn.setVisibility(View.GONE);
                break;
            default:
                select_Layout.setVisibility(View.GONE);
                break;


        }

        /**
         * @return 联系人
         */

        name_Tv.setText("联系人:" + list.get(list.size() - 1).getOrderPerson());
        // Contact name and phone also come from the last entry; with a single entry first and last
        // are the same.
        Phone_Tv.setText(list.get(list.size() - 1).getOrderPersonPhone());
    }

    /**
     * busType is read from Hawk and unboxed to int, so that key must hold an integer. A non-empty
     * list refreshes the adapter and, on first load only, builds one type row and possibly one
     * driver row per car; an empty list falls back to cached dates and hides the car section. The
     * one-way or round-trip label is set at the end in both of these cases.
     */
    @Override
    public void onCarInfoSuccess(List<CarBean> list) {

        int busType = (int) Hawk.get("com.syvolor.consumer.cur.busType");

        if (list.size() > 0) {
            bcTrip.setVisibility(View.VISIBLE);
            // Runs before the list is copied and reads only the first car's journey type and
            // times.
            showJourneyTime(list);
            // Refills the same list the adapter holds, then hands it back through setNewData so
            // the adapter redraws.
            carList.clear();
            carList.addAll(list);
            adapter.setNewData(carList);
            // initialized goes from 0 to 1 here, so the hand-built rows below are added to bcTrip
            // once; a reload after onRestart does not add them again, and they keep the first
            // result's values.
            if (initialized == 0) {
                initialized = 1;
                if (carList != null) {
                    for (int i = 0; i < carList.size(); i++) {

                        //第一级（车型）
                        RelativeLayout rlContent1 = new RelativeLayout(this);
                        // Type row: white, full width, 38dp tall with a 1dp top margin, showing
                        // the vehicle type name.
                        rlContent1.setGravity(Gravity.CENTER_VERTICAL);
                        rlContent1.setBackgroundColor(Color.parseColor("#ffffff"));
                        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT
                                , ConvertUtils.dp2px(38));
                        params1.topMargin = ConvertUtils.dp2px(1);
                        rlContent1.setLayoutParams(params1);

                        TextView bcItemTitle1 = new TextView(this);
                        bcItemTitle1.setTextColor(getResources().getColor(R.color.toolbar_title));
                        bcItemTitle1.setTextSize(14);
                        bcItemTitle1.setText(carList.get(i).getRentVehicleTypeName());
                        rlContent1.addView(bcItemTitle1);

                        //配置车型字体居中
                        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(bcItemTitle1.getLayoutParams());
                        // These params are copied from the defaults that rlContent1.addView just
                        // assigned, so the copy must stay after that addView; a 15dp start margin
                        // is added.
                        params2.setMarginStart(ConvertUtils.dp2px(15));
                        params2.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.CENTER_VERTICAL);
                        bcItemTitle1.setLayoutParams(params2);

                        // Driver row: white, full width, 60dp tall, holding a weighted left column
                        // (driver name above plate and colour) and a 53dp-wide box with the phone
                        // icon.
                        LinearLayout llRight = new LinearLayout(this);
                        llRight.setBackgroundColor(Color.parseColor("#ffffff"));
                        llRight.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT
                                , ConvertUtils.dp2px(60)));
                        llRight.setOrientation(LinearLayout.HORIZONTAL);
                        llRight.setGravity(Gravity.CENTER_VERTICAL);

                        LinearLayout llLeft = new LinearLayout(this);
                        // Width 0, height MATCH_PARENT (-1) and weight 1 let the left column take
                        // all width the phone box leaves; its weight sum of 2 splits it into two
                        // equal halves for the name line and the plate line.
                        LinearLayout.LayoutParams Param2 = new LinearLayout.LayoutParams(0, -1, 1);
                        llLeft.setWeightSum(2);
                        llLeft.setOrientation(LinearLayout.VERTICAL);
                        llLeft.setLayoutParams(Param2);

                        TextView startPointName = new TextView(this);
                        startPointName.setText(carList.get(i).getDriver1Name());
                        startPointName.setTextColor(getResources().getColor(R.color.toolbar_title));
                        startPointName.setTextSize(16);
//                        用于放文本
                        RelativeLayout rl = new RelativeLayout(this);
                        rl.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT
                                , 0, 1));

                        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT
                                , ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams1.setMarginStart(ConvertUtils.dp2px(15));
                        // Aligning the name to the bottom of the top half keeps it just above the
                        // plate line.
                        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        startPointName.setLayoutParams(layoutParams1);
                        rl.addView(startPointName);
                        llLeft.addView(rl);


                        //车牌号和车身颜色
                        LinearLayout ll = new LinearLayout(this);
                        ll.setOrientation(LinearLayout.HORIZONTAL);
                        ll.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT
                                , 0, 1));

                        TextView License = new TextView(this);
                        License.setText(carList.get(i).getLicense());
                        License.setTextSize(12);
                        License.setGravity(Gravity.CENTER);
                        License.setPadding(
                                ConvertUtils.dp2px(5)
                                , 0
                                , ConvertUtils.dp2px(5)
                                , 0);
                        License.setTextColor(getResources().getColor(R.color.plate_number));
                        License.setBackground(getResources().getDrawable(R.drawable.plate_number_drawable));
                        // -2 is WRAP_CONTENT for both sides; the same params object also goes to
                        // the colour label, so both share the 1dp top and 15dp start margins.
                        LinearLayout.LayoutParams Param3 = new LinearLayout.LayoutParams(-2, -2);
                        Param3.topMargin = ConvertUtils.dp2px(1);
                        Param3.setMarginStart(ConvertUtils.dp2px(15));
                        Param3.gravity = Gravity.CENTER_VERTICAL;
                        License.setLayoutParams(Param3);

                        ll.addView(License);


                        // Within the rest of this loop body the name Color means this TextView,
                        // not the graphics Color class.
                        TextView Color = new TextView(this);

                        Color.setLayoutParams(Param3);
                        String color = carList.get(i).getBodyColor();
                        Color.setText(color);
                        Color.setTextSize(12);
                        Color.setTextColor(getResources().getColor(R.color.plate_number));

                        ll.addView(Color);


                        llLeft.addView(ll);

                        ImageView imageView = new ImageView(this);
                        imageView.setImageResource(R.drawable.phone);
                        RelativeLayout rlContent = new RelativeLayout(this);
                        rlContent.setLayoutParams(new RelativeLayout.LayoutParams(
                                ConvertUtils.dp2px(53)
                                , ViewGroup.LayoutParams.MATCH_PARENT));

                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                ConvertUtils.dp2px(38)
                                , ConvertUtils.dp2px(38));
                        params.setMarginEnd(ConvertUtils.dp2px(15));
                        params.addRule(RelativeLayout.CENTER_VERTICAL);
                        imageView.setLayoutParams(params);

                        llRight.addView(llLeft);
                        llRight.addView(rlContent);
                        rlContent.addView(imageView);

                        // index captures i for the listener, which reads carList only when tapped,
                        // so after a reload it uses whatever car is then at that position;
                        // ACTION_DIAL opens the dialer with the number filled in rather than
                        // placing the call.
                        final int index = i;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Log.d("OrderDetailActivity", "onClick: " + carList.get(index).getLink1Phone());
                                startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + carList.get(index).getLink1Phone())));
                            }
                        });

                        // bcStatus 0, -1 and every value above 4 show the driver row and its icon;
                        // 1 to 4 hide both.
                        switch (bcStatus) {
                            case 0:
                                llRight.setVisibility(View.VISIBLE);
                                imageView.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                llRight.setVisibility(View.GONE);
                                imageView.setVisibility(View.GONE);
                                break;
                            case 2:
                                llRight.setVisibility(View.GONE);
                                imageView.setVisibility(View.GONE);
                                break;
                            case 3:
                                llRight.setVisibility(View.GONE);
                                imageView.setVisibility(View.GONE);
                                break;
                            case 4:
                                llRight.setVisibility(View.GONE);
                                imageView.setVisibility(View.GONE);
                                break;
                            default:
                                llRight.setVisibility(View.VISIBLE);
                                imageView.setVisibility(View.VISIBLE);
                                break;
                        }

                        /*假如两个cell都不是空，就开始添加*/
                        if (!(rlContent1 == null || llRight == null)) {
                            // The stored bus status (this order's, once its info has arrived;
                            // "" before any). The type row is always added; the driver row only
                            // when that status is not "1", "2", "3" or "-1".
                            String status = bcStatus == 0 ? "" : (String) Hawk.get("com.syvolor.consumer.bus.status", "");
                            bcTrip.addView(rlContent1);
                            if (!(status.equals("1") || status.equals("2")
                                    || status.equals("3") || status.equals("-1"))) {
                                // A row hidden by the switch above is still added when the stored
                                // status lets it through, e.g. status "4".
                                bcTrip.addView(llRight);
                            }
                        }
                    }


                } else {
                    TextView textView = new TextView(this);
                    textView.setText("数据加载出错啦");
                    textView.setTextColor(Color.parseColor("#999999"));
                    textView.setTextSize(16);
                    textView.setGravity(Gravity.CENTER);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT
                            , LinearLayout.LayoutParams.MATCH_PARENT));

                    bcTrip.addView(textView);
                }
            }
        } else if (list.size() == 0) {
            // With no cars, the airport out dates are used only when both are stored and busType
            // is 1; otherwise the order dates are tried, and if either of those is missing the
            // time fields keep their old text.
            String date_start = (String) Hawk.get("com.syvolor.consumer.airport.date.out.start");
            String date_end = (String) Hawk.get("com.syvolor.consumer.airport.date.out.end");
            if (date_start == null || date_end == null || busType != 1) {
                date_start = (String) Hawk.get("com.syvolor.consumer.order.date.start");
                date_end = (String) Hawk.get("com.syvolor.consumer.order.date.end");
                if (date_start != null && date_end != null) {
                    startTime_Tv.setText(date_start);
                    endTime_Tv.setText(date_end);
                }
            } else {
                startTime_Tv.setText(date_start);
                endTime_Tv.setText(date_end);
            }
            bcTrip.setVisibility(View.GONE);

        } else {
            finish();
        }

        // busType 1 hides only endTime_Tv and labels the trip one-way; any other value shows it
        // and labels it round trip. Lin_endTime is left to showJourneyTime.
        if (busType == 1) {
            //单程
            endTime_Tv.setVisibility(View.GONE);
            journeyType.setText("单程");
        } else {
            //往返
            journeyType.setText("往返");
            endTime_Tv.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Label for one-way or round trip, set at the end of onCarInfoSuccess.
     */
    @BindView(R.id.journeyType)
    TextView journeyType;

    /**
     * Sets time visibility from bcStatus first, then lets the first car's journey type override
     * it: "1" shows only the start time, even for statuses 1, 2, 3 and -1, and "2" fills and shows
     * both times; other types keep the status-based visibility and the old texts. The list must
     * not be empty, since get(0) is read.
     */
    private void showJourneyTime(List<CarBean> carLists) {


        if (bcStatus == 1 || bcStatus == 2 || bcStatus == 3 || bcStatus == -1) {
            startTime_Tv.setVisibility(View.GONE);
            Lin_endTime.setVisibility(View.GONE);
        } else {
            startTime_Tv.setVisibility(View.VISIBLE);
            Lin_endTime.setVisibility(View.VISIBLE);

        }

        if (carLists.get(0).getJourneyType().equals("1")) {
            startTime_Tv.setText(carLists.get(0).getStartTime());
            startTime_Tv.setVisibility(View.VISIBLE);
            Lin_endTime.setVisibility(View.GONE);
        } else if (carLists.get(0).getJourneyType().equals("2")) {
            Log.d("OrderDetailActivity", "json : " + (new Gson()).toJson(carLists.get(0)));
            startTime_Tv.setText(carLists.get(0).getStartTime());
            endTime_Tv.setText(carLists.get(0).getEndTime());
            startTime_Tv.setVisibility(View.VISIBLE);
            Lin_endTime.setVisibility(View.VISIBLE);

        }


    }

    /**
     * Only shows the exception message in a toast; the car section keeps what it showed before.
     */
    @Override
    public void onCarInfoError(Exception e) {

        ToastUtils.showShortToast(e.getMessage());
    }

    /**
     * An empty list changes nothing; otherwise the screen is filled, the first entry is also
     * cached under the ui.order_details key, and its order type is kept in orderType.
     */
    @Override
    public void onOrderInfoSuccess(List<RentalOrderInfoBean> obj) {
        if (obj.size() > 0) {
            showOrderInfo(obj);
            Hawk.put("com.syvolor.consumer.ui.order_details", obj.get(0));

            orderType = obj.get(0).getOrderType();
        }
    }

    /**
     * Puts the order id on the shared intent before opening LookDetailsActivity; that extra stays
     * on the intent for later clicks.
     */
    @OnClick(R.id.lookDetails)
    void lookDetails() {
        intent.putExtra("com.syvolor.consumer.orderId", orderId);
        startActivity(intent.setClass(this, LookDetailsActivity.class));
    }

    @Override
    public void onOrderInfoError(Exception e) {

        ToastUtils.showShortToast(e.getMessage());
    }

    /**
     * Refetches both the order info and the cars when the activity returns from being stopped,
     * e.g. after a screen opened here is closed; the hand-built car rows are not rebuilt, because
     * initialized is already 1.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getData();
    }


    @OnClick(R.id.pay_Btn)
    void goPay() {
        // Payment passes the order id with the fixed arguments "1" and "orderDetail" instead of
        // using the shared intent.
        PayMentActivity.launch(this, orderId, "1", "orderDetail");
    }

    /**
     * Return and cancel open the same screen and differ only in the return_order_state value,
     * which each click overwrites on the shared intent; any other extras already on it go along
     * too.
     */
    @OnClick(R.id.return_Btn)
    void returnOrder() {
        intent.putExtra("com.syvolor.consumer.return_order_state", "returnOrder");
        startActivity(intent.setClass(this, RetrunOrderActivity.class));
    }

    @OnClick(R.id.cancel_Btn)
    void cancelOrder() {
        intent.putExtra("com.syvolor.consumer.return_order_state", "cancelOrder");
        startActivity(intent.setClass(this, RetrunOrderActivity.class));
    }


    /**
     * Opens CharterDetalisActivity with the shared intent, so it receives whatever extras earlier
     * clicks left on it.
     */
    @OnClick(R.id.chartered_details)
    void chartered_details() {
        startActivity(intent.setClass(this, CharterDetalisActivity.class));
    }


    /**
     * Row for the end time; showJourneyTime toggles it, while the busType check in
     * onCarInfoSuccess toggles only endTime_Tv.
     */
    @BindView(R.id.Lin_endTime)
    LinearLayout Lin_endTime;


}
