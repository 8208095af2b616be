/*
 * Screen where the user books a repair service. It loads the chosen ServiceBean and the saved car
 * list from Hawk, shows the product, lists its add-ons through AppointServiceAdapter and keeps a
 * running price total. A bottom dialog with a WheelView picks the plate number, and
 * AppointLocationMapActivity is started for a result when an add-on needs a place. On commit the
 * form is checked, the selected add-on ids are joined, the phone is matched against a pattern and
 * AppointInfoPresenter sends the order; onAppointCreated then opens the order detail and closes
 * this screen.
 */
package com.syvolor.consumer.fix.detail;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.utils.StringUtils;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.fix.adapter.AppointServiceAdapter;
import com.syvolor.consumer.fix.view.AppointInfoView;
import com.syvolor.consumer.fix.bean.AdditionalListBean;
import com.syvolor.consumer.fix.bean.CarBean;
import com.syvolor.consumer.fix.bean.MakeAppointOrderBean;
import com.syvolor.consumer.fix.bean.ServiceBean;
import com.syvolor.consumer.fix.presenter.AppointInfoPresenter;
import com.syvolor.consumer.fix.widget.wheelView.WheelView;
import com.syvolor.consumer.rental.trip.model.OrderListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Appointment making activity
 *
 */

public class AppointInfoActivity extends BaseActivity implements AppointInfoView {
    /**
     * These views are filled in by AppointInfoActivity_ViewBinding, so the fields must stay
     * non-private and keep their ids in step with that class.
     */
    @BindView(R.id.carNoTxt)
    TextView carNoTxt;
    @BindView(R.id.vAServiceRecycler)
    RecyclerView vAServiceRecycler;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.tvProductFeature)
    TextView tvProductFeature;
    @BindView(R.id.tvProductPrice)
    TextView tvProductPrice;
    @BindView(R.id.btnAppointInfoCommit)
    Button btnAppointInfoCommit;
    @BindView(R.id.appointPrice)
    TextView appointPrice;
    @BindView(R.id.tvcontacts)
    TextView tvcontacts;
    @BindView(R.id.tvPhoneNum)
    TextView tvPhoneNum;

    /**
     * Rows handed to the adapter, one OrderListItem per additional item, rebuilt in loadData.
     */
    private List<OrderListItem> itemList;

    //适配器
    private AppointServiceAdapter adapter;

    //缓存中的车辆列表
    private List<CarBean> carList;

    /**
     * Read from Hawk in loadData and then used by the price callbacks and by commit, none of which
     * check it for null.
     */
    private ServiceBean serviceItem;

    //车牌号列表
    private List<String> carNumbers;

    /**
     * Built once in initChooseDialog and only shown or dismissed after that.
     */
    private AlertDialog chooseDialog;

    /**
     * Lives inside dialogView, so it exists only after initChooseDialog has inflated the dialog,
     * and initWheelView must run after that.
     */
    private WheelView carNoWheel;

    //滚轮中选中的车牌号
    private String selectedCarNo = "";

    //定位时纬度和经度
    private String latitude = "";
    /**
     * Set together with latitude and locationName in onActivityResult; commit sends a location
     * only when both coordinates are non-empty.
     */
    private String longitude = "";
    private String locationName = "";

    //是否显示定位
    private boolean showLocation;

    //弹窗中的确定取消业务按钮
    private TextView confirmButton;
    private TextView cancelButton;

    private View dialogView;
    //当前总金额
    private int totalPrice = 0;

    private final String className = getClass().getSimpleName();

    private AppointInfoPresenter presenter;
    /**
     * Filled in initViews; the pattern and matcher below are rebuilt from it on every commit.
     */
    private String phoneRegex = "";
    private Pattern phonePattern;
    private Matcher phoneMatcher;


    @OnClick(R.id.carNoChoose)
    void showChooseDialog() {
        // The dialog is built in initViews, so this click handler relies on initViews having run
        // first.
        chooseDialog.show();
    }

    @OnClick(R.id.btnAppointInfoCommit)
    void commit() {
        //校验并拼接当前的参数，提交生成预约订单
        if (StringUtils.isEmpty(carNoTxt.getText().toString())) {
            ToastUtils.showShortToast("请选择车牌号");
        } else if (StringUtils.isEmpty(tvcontacts.getText().toString())) {
            ToastUtils.showShortToast("请输入联系人");
        } else if (StringUtils.isEmpty(tvPhoneNum.getText().toString())) {
            ToastUtils.showShortToast("请输入联系电话");
        } else {

            // Empty strings are sent for the location unless a place was picked earlier.
            String address = "";
            String x = "";
            String y = "";

            // latitude goes into x and longitude into y; the call below passes y before x, so the
            // presenter gets longitude and then latitude.
            if (!StringUtils.isEmpty(latitude) && !StringUtils.isEmpty(longitude)) {
                address = locationName;
                x = latitude;
                y = longitude;
            }

            // Joins the ids of the selected add-ons with commas and no leading comma: if items
            // with ids 3 and 7 are selected the result is "3,7", and with none selected it is an
            // empty string.
            StringBuilder additionalStr = new StringBuilder();

            for (int i = 0; i < serviceItem.getAdditionalList().size(); i++) {
                if (serviceItem.getAdditionalList().get(i).isSelect()) {
                    if (additionalStr.length() == 0) {
                        additionalStr.append(serviceItem.getAdditionalList().get(i).getId());
                    } else {
                        additionalStr.append("," + serviceItem.getAdditionalList().get(i).getId());
                    }
                }
            }

            // matches() needs the whole text to fit one alternative, so extra spaces or a country
            // prefix fail the check.
            phonePattern = Pattern.compile(phoneRegex);
            phoneMatcher = phonePattern.matcher(tvPhoneNum.getText().toString());
            if (phoneMatcher.matches()) {
                // Arguments in order: plate, contact, phone, address, longitude, latitude, an
                // empty value, service id, joined add-on ids, and the service id again.
                presenter.makeAppointOrder(
                        carNoTxt.getText().toString(),
                        tvcontacts.getText().toString(),
                        tvPhoneNum.getText().toString(),
                        address,
                        y,
                        x,
                        "",
                        serviceItem.getId(),
                        additionalStr.toString(),
                        serviceItem.getId());
            } else {
                ToastUtils.showShortToast("请输入正确的手机号");
            }
        }
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_fix_appointment_info;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initViews() {
        // Three alternatives: eleven digits starting with 1 and then 3, 4, 5, 7 or 8, such as
        // 13812345678; or 0, two digits, a dash and eight digits; or 0, three digits, a dash and
        // seven digits.
        phoneRegex = "1[34578][0-9]{9}|0[0-9]{2}-[0-9]{8}|0[0-9]{3}-[0-9]{7}";
        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            setTitleString("预约信息");
        }
        // Comes from the starting Intent and is false when the extra is missing.
        showLocation = getIntent().getBooleanExtra("com.syvolor.consumer.fix.service.isshowlocation", false);
        itemList = new ArrayList<>();
        vAServiceRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so this list does not scroll on its own inside the page.
        vAServiceRecycler.setNestedScrollingEnabled(false);
        adapter = new AppointServiceAdapter(itemList, this);
        vAServiceRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new AppointServiceAdapter.OnItemClickListener() {
            @Override
            public void increasePrice(int num) {
                //价格累加
                totalPrice = totalPrice + num;
                // Example: with totalPrice 100 and an increase of 30 the label becomes ￥130元起 when
                // isEstimated is 1, otherwise ￥130元. totalPrice has no bounds here and follows
                // whatever amounts the adapter reports.
                if (serviceItem.getIsEstimated() == 1) {
                    appointPrice.setText("￥" + totalPrice + "元起");
                } else {
                    appointPrice.setText("￥" + totalPrice + "元");
                }
            }

            @Override
            public void decreasePrice(int num) {
                //价格减少
                totalPrice = totalPrice - num;
                if (serviceItem.getIsEstimated() == 1) {
                    appointPrice.setText("￥" + totalPrice + "元起");
                } else {
                    appointPrice.setText("￥" + totalPrice + "元");
                }
            }

            @Override
            public void openLocationPicker(int startId) {
                Intent startLocationPicker = new Intent(AppointInfoActivity.this, AppointLocationMapActivity.class);
                // The clicked row's index goes out with the request so that the result can name
                // which row to update.
                startLocationPicker.putExtra("itemPosition", startId);
                startActivityForResult(startLocationPicker, 60007);
            }
        });
        presenter = new AppointInfoPresenter(this, this);

        loadData();

        initChooseDialog();

        initWheelView();
    }


    private void loadData() {

        // Unchecked cast of whatever Hawk holds under this key; a null result leaves carNumbers
        // empty.
        carList = (List<CarBean>) Hawk.get("com.syvolor.consumer.fix.carnum.list");
        carNumbers = new ArrayList<>();
        carNumbers.clear();
        if (carList != null) {
            for (CarBean carNumItem : carList) {
                carNumbers.add(carNumItem.getLicense());
            }
        }

        // No null check follows, so a ServiceBean must have been saved under this key before this
        // screen opens.
        serviceItem = (ServiceBean) Hawk.get("com.syvolor.consumer.fix.serviceitem");

        tvProductName.setText(serviceItem.getProductName());
        tvProductPrice.setText(serviceItem.getProductPrice() + "元起/份");
        tvProductFeature.setText(serviceItem.getProductFeature());

        itemList.clear();
        for (AdditionalListBean additionalListBean : serviceItem.getAdditionalList()) {
            additionalListBean.setShowLocation(showLocation);
            // When a location is shown, the item's location cannot be cancelled; when it is
            // hidden, it can.
            if (showLocation) {
                additionalListBean.setCanCancelLocation(false);
            } else {
                additionalListBean.setCanCancelLocation(true);
            }
            itemList.add(new OrderListItem(additionalListBean, 0));
        }
        adapter.setItems(itemList);

        // The starting label always has the 元起 suffix, whatever isEstimated holds; only the
        // adapter callbacks switch to the plain 元 form.
        appointPrice.setText("￥" + serviceItem.getProductPrice() + "元起");
        // The product price is the base that increasePrice and decreasePrice then adjust.
        totalPrice = serviceItem.getProductPrice();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initChooseDialog() {
        //创建对话框
        dialogView = LayoutInflater.from(this).inflate(R.layout.fix_choose_carnum_dialog, null);
        chooseDialog = new AlertDialog.Builder(this)
                .create();
        chooseDialog.setView(dialogView);
        chooseDialog.create();
        Window dialogWindow = chooseDialog.getWindow();
        // Zero padding, bottom gravity, full width and a transparent background make the dialog
        // sit as a sheet along the bottom edge.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        //弹窗中的业务
        carNoWheel = (WheelView) dialogView.findViewById(R.id.carNoWheelView);
        confirmButton = (TextView) dialogView.findViewById(R.id.carNoBtnConfirm);
        cancelButton = (TextView) dialogView.findViewById(R.id.carNoBtnCancel);
        //点击确定选中相关车牌号
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectedCarNo changes only in onWheelSelected; until the wheel reports a choice
                // it is empty, and commit then rejects the empty plate.
                carNoTxt.setText(selectedCarNo);
                chooseDialog.dismiss();
                chooseDialog.cancel();
            }
        });
        //点击取消关闭弹窗
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDialog.dismiss();
                chooseDialog.cancel();
            }
        });
    }

    private void initWheelView() {

        carNoWheel.setOffset(1);

        //如果没有车牌选择
        if (carNumbers.size() == 0) {
            // With no saved cars the wheel gets one blank entry so that it has something to show;
            // picking it leaves the plate empty, and commit asks for a plate.
            carNumbers.add("");
        }
        carNoWheel.setItems(carNumbers);
        carNoWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onWheelSelected(int selectedIndex, String item) {
                super.onWheelSelected(selectedIndex, item);
                selectedCarNo = item;
            }
        });
    }

    /**
     * Replaces the base toolbar setup: the toolbar's own title is blanked, initViews sets the page
     * title through setTitleString, and the back arrow finishes this activity.
     */
    @Override
    protected void initToolBar(Toolbar toolbar, boolean canBack, String title) {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            //启用返回按钮
            getSupportActionBar().setDisplayHomeAsUpEnabled(canBack);
            //点击返回关闭页面
            if (canBack) {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppointInfoActivity.this.finish();
                    }
                });
            }
        }
    }

    /**
     * Left empty; the data is loaded from initViews through loadData.
     */
    @Override
    protected void getData() {

    }


    //activity返回的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode is checked, not requestCode. A result without a picked place changes
        // nothing; the item position defaults to 0 if absent.
        if (resultCode == 60006 && data.hasExtra("mLocationName")) {

            // The picked item comes back whole as a serialized AdditionalListBean and replaces the
            // adapter row at the returned position.
            AdditionalListBean locationNameItem = (AdditionalListBean) data.getSerializableExtra("mLocationName");
            // Only one location is kept for the page: a later pick overwrites the coordinates and
            // name of an earlier one, and commit sends only these.
            latitude = data.getStringExtra("mLatitude");
            longitude = data.getStringExtra("mLongitude");
            locationName = locationNameItem.getLocationName();
            //定位成功，将该项置为选中
            locationNameItem.setSelect(true);

            int startId = data.getIntExtra("mItemPosition", 0);
            adapter.updateItem(startId, locationNameItem);
        }
    }

    @Override
    public void onAppointCreated(MakeAppointOrderBean logInFail) {
        // The new order's id is passed on, and finish() removes this form so that Back does not
        // return to it.
        Intent intent = new Intent(this, AppointOrderDetailActivity.class);
        intent.putExtra("AppointOrderId", logInFail.getOrderId());
        startActivity(intent);
        finish();
    }

    @Override
    public void onAppointError(String errorMsg) {

    }
}
