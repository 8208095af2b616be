/*
 * Shows the repair screen: the user's bound cars as a horizontal list, the most recent repair
 * order, and a grid of offered services. Each of these is loaded by its own presenter, which calls
 * back into the view methods here. getData starts the loads and needs the login record from Hawk;
 * without it, it opens the login screen instead, and onRestart re-reads the record so that coming
 * back from login reloads everything. Binding a plate goes through a dialog that checks the plate
 * before calling the bind presenter. A successful bind or unbind refreshes the car list and the
 * copy stored in Hawk.
 */
package com.syvolor.consumer.fix.main;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.HttpResult;
import com.syvolor.consumer.common.bean.LoginBean;
import com.syvolor.consumer.common.ui.login.LoginActivity;
import com.syvolor.consumer.common.utils.LogUtils;
import com.syvolor.consumer.common.utils.SizeUtils;
import com.syvolor.consumer.common.utils.StringUtils;
import com.syvolor.consumer.common.utils.TimeUtils;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.fix.adapter.CarNumAdapter;
import com.syvolor.consumer.fix.adapter.ServiceGridAdapter;
import com.syvolor.consumer.fix.view.BindCarView;
import com.syvolor.consumer.fix.view.CarListView;
import com.syvolor.consumer.fix.view.ServiceListView;
import com.syvolor.consumer.fix.view.UnbindCarView;
import com.syvolor.consumer.fix.bean.CarBean;
import com.syvolor.consumer.fix.bean.RecentFixBean;
import com.syvolor.consumer.fix.bean.ServiceBean;
import com.syvolor.consumer.fix.presenter.BindCarPresenter;
import com.syvolor.consumer.fix.presenter.CarListPresenter;
import com.syvolor.consumer.fix.presenter.RecentFixPresenter;
import com.syvolor.consumer.fix.presenter.ServicePresenter;
import com.syvolor.consumer.fix.detail.FixOrderDetailActivity;
import com.syvolor.consumer.fix.detail.RecordListActivity;
import com.syvolor.consumer.fix.detail.ServiceDetailActivity;
import com.syvolor.consumer.fix.layoutManager.OffsetLinearLayoutManager;
import com.syvolor.consumer.fix.layoutManager.decoration.ItemSpacingDecoration;
import com.sxu.shadowdrawable.ShadowDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FixActivity
        extends BaseActivity
        implements CarListView, ServiceListView, BindCarView, UnbindCarView, View.OnClickListener {

    private final String tag = this.getClass().getSimpleName();
    @BindView(R.id.noFix) ImageView noFix;
    @BindView(R.id.carNumRecycler) RecyclerView carNumRecycler;
    @BindView(R.id.recentFixLicense) TextView recentFixLicense;
    @BindView(R.id.recentFixStatus) TextView recentFixStatus;
    @BindView(R.id.recentFixContent) TextView recentFixContent;
    @BindView(R.id.recentFixTime) TextView recentFixTime;
    @BindView(R.id.recentFixPrice) TextView recentFixPrice;
    @BindView(R.id.recentFixNoFix) LinearLayout recentFixNoFix;
    @BindView(R.id.recentFixIsFix) LinearLayout recentFixIsFix;
    @BindView(R.id.recyclerFixService) RecyclerView recyclerFixService;
    @BindView(R.id.llFixCarNumList) LinearLayout llFixCarNumList;
    @BindView(R.id.rlFixNocar) RelativeLayout rlFixNocar;
    @BindView(R.id.rlFixNoService) RelativeLayout rlFixNoService;
    @BindView(R.id.fixTopbar) Toolbar fixTopbar;

    /**
     * Read from Hawk in initViews and onRestart. When it is null, getData opens the login screen
     * instead of loading.
     */
    private LoginBean loginBean;

    private ServicePresenter servicePresenter;
    private ServiceGridAdapter serviceAdapter;
    /**
     * Backing list shared with serviceAdapter. After onServicesLoaded it may hold null padding
     * cells.
     */
    private List<ServiceBean> serviceList;

    private CarNumAdapter carNumAdapter;
    private CarListPresenter carListPresenter;
    /**
     * Shared with carNumAdapter, so clearing and refilling it in place changes what the list
     * shows. onUnbindResult removes entries from it by index.
     */
    private List<CarBean> carList;
    private List<String> carNumbers;
    private OffsetLinearLayoutManager carNumLayoutManager;
    private GridLayoutManager serviceLayoutManager;

    private BindCarPresenter bindCarPresenter;
    private RecentFixPresenter recentFixPresenter;

    //绑定车辆对话框
    private AlertDialog bindCarDialog;

    //绑定车俩确定按钮
    private Button bindCarConfirmButton;

    /**
     * onBindResult shows this chassis-number row when a bind fails with bindMismatchMessage and
     * hides it on any other failure.
     */
    private RelativeLayout underpanLayout;
    private EditText underpanIdEdit;

    /**
     * These radios, like the label views below, are looked up again each time bindCar builds a
     * dialog, so they always belong to the newest dialog.
     */
    private RadioButton blueRadio;
    private RadioButton greenRadio;
    private RadioButton yellowRadio;

    private TextView blueText;
    private TextView greenText;
    private TextView yellowText;

    //车牌号校验正则
    private String plateRegex = "";

    /**
     * Compiled from plateRegex again on each confirm click.
     */
    private Pattern plateRegexPattern;

    private Matcher plateMatcher;

    //最近维修
    private RecentFixBean recentFix = null;

    //绑定车辆车架号不匹配返回信息
    private String bindMismatchMessage = "绑定车辆车架号不匹配";

    /**
     * Chassis number taken from the dialog and sent with each bind request. It is empty when the
     * field is left blank.
     */
    private String underpanId = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_fix_activity_fix;
    }

    @Override
    protected void initViews() {

        // Seven characters in total: a province character or A-Z, then a letter, then four letters
        // or digits where the lookahead stops four letters in a row from starting at any of those
        // positions, then a letter, digit or special suffix. Example: 浙G12345 matches, but 浙GABCD1
        // fails because ABCD starts at the third character.
        plateRegex =
                "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}(?:(?![A-Z]{4})[A-Z0-9]){4}[A-Z0-9挂学警港澳]{1}$";

        if (fixTopbar != null) {
            initToolBar(fixTopbar, true, "");
            setTitleString("维修");
        }

        // May be null here; getData handles that case by sending the user to login.
        loginBean = Hawk.get("com.syvolor.consumer.login");
        recentFixPresenter = new RecentFixPresenter(this, this);
        carListPresenter = new CarListPresenter(this, this);
        bindCarPresenter = new BindCarPresenter(this, this);
        servicePresenter = new ServicePresenter(this, this);

        serviceList = new ArrayList<>();
        carNumbers = new ArrayList<>();
        carList = new ArrayList<>();

        // The adapter is built on carList itself, so later in-place edits of carList show once
        // setNewData or notifyDataSetChanged is called.
        carNumAdapter = new CarNumAdapter(R.layout.car_number_layout, carList);
        carNumLayoutManager = new OffsetLinearLayoutManager(this);
        carNumLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        carNumRecycler.setLayoutManager(carNumLayoutManager);
        carNumRecycler.setAdapter(carNumAdapter);
        // Opens the repair records of the tapped car, passing its license and the token from
        // loginBean.
        carNumAdapter.setOnCarnumClickListener(new CarNumAdapter.CarNumClickListener() {
            @Override
            public void onCarNumClick(CarBean carBean) {
                Intent intent = new Intent(FixActivity.this, RecordListActivity.class);
                intent.putExtra("license", carBean.getLicense());
                intent.putExtra("token", loginBean.getToken());
                startActivity(intent);
            }
        });

        // Asks for confirmation first. The position is handed to the presenter and comes back as
        // the tag argument of onUnbindResult, which removes that index from carList.
        carNumAdapter.setOnUnbindClickListener(new CarNumAdapter.CarNumUnbindListener() {
            @Override
            public void onUnbindClick(final CarBean carBean, final int position) {
                new android.app.AlertDialog.Builder(FixActivity.this).setIcon(null).setTitle("提示")
                        .setMessage("是否解绑"+carBean.getLicense())
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                bindCarPresenter.unbindCar(carBean.getLicense(), carBean.getId(), position);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create().show();
            }
        });

        serviceAdapter = new ServiceGridAdapter(R.layout.item_fix_grid_service, serviceList, this);
        recyclerFixService.setAdapter(serviceAdapter);
        recyclerFixService.setNestedScrollingEnabled(false);
        // Four columns, so the eight cells that onServicesLoaded pads up to fill two rows.
        serviceLayoutManager = new GridLayoutManager(this, 4);
        recyclerFixService.setLayoutManager(serviceLayoutManager);
        recyclerFixService.addItemDecoration(new ItemSpacingDecoration());
        serviceAdapter.setOnItemClickListener(new ServiceGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ServiceBean serviceBean) {
                Intent intent = new Intent(FixActivity.this, ServiceDetailActivity.class);
                intent.putExtra("com.syvolor.consumer.fix.serviceInfo", serviceBean);
                // The tapped item is also stored in Hawk under the serviceitem key, which
                // onDestroy deletes.
                if (serviceList != null) {
                    Hawk.put("com.syvolor.consumer.fix.serviceitem", serviceList.get(position));
                }
                // Product type "3" sets the isshowlocation extra to true for the detail screen.
                if (serviceBean.getProductType().equals("3")) {
                    intent.putExtra("com.syvolor.consumer.fix.service.isshowlocation", true);
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a new dialog on every tap and repoints the dialog fields at its views. The views are
     * looked up through rootView, so the lookups work regardless of when show is called.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @OnClick(R.id.bindCar)
    void bindCar() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.fix_bindcar_dialog, null);
        bindCarDialog = new AlertDialog.Builder(this).create();
        bindCarDialog.setView(rootView);

        bindCarDialog.show();

        bindCarConfirmButton = (Button) rootView.findViewById(R.id.bindCarNoConfirm);
        underpanLayout = (RelativeLayout) rootView.findViewById(R.id.rlUnderpanId);
        blueRadio = (RadioButton) rootView.findViewById(R.id.rbFixBindCarColorBlue);
        greenRadio = (RadioButton) rootView.findViewById(R.id.rbFixBindCarColorGreen);
        yellowRadio = (RadioButton) rootView.findViewById(R.id.rbFixBindCarColorYellow);

        underpanIdEdit = (EditText) rootView.findViewById(R.id.etFixBindcarUnderpanId);

        blueText = (TextView) rootView.findViewById(R.id.tvFixBindCarColorBlue);
        greenText = (TextView) rootView.findViewById(R.id.tvFixBindCarColorGreen);
        yellowText = (TextView) rootView.findViewById(R.id.tvFixBindCarColorYellow);

        //车牌颜色
        blueText.setOnClickListener(this);
        greenText.setOnClickListener(this);
        yellowText.setOnClickListener(this);

        final EditText carLicense = (EditText) rootView.findViewById(R.id.carLicense);

        ShadowDrawable.setShadowDrawable(carLicense, Color.parseColor("#aaaaaa"),
                                         SizeUtils.dp2px(8), Color.parseColor("#999999"),
                                         SizeUtils.dp2px(10), 0);

        bindCarConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty input first, then the plate pattern. The colour is
                // read but not checked, so if no radio is ticked an empty colour string is sent.
                if(StringUtils.isEmpty(carLicense.getText().toString())){
                    ToastUtils.showShortToast("车牌号不能为空");
                }else{
                    underpanId = (underpanIdEdit.getText().toString().length() == 0 ? ""
                            : underpanIdEdit.getText().toString());
                    plateRegexPattern = Pattern.compile(plateRegex);
                    // The input is prefixed with 浙G before matching and before binding, so the
                    // user must type exactly the last five characters. For example, 12345 becomes
                    // 浙G12345.
                    plateMatcher = plateRegexPattern.matcher("浙G" + carLicense.getText()
                            .toString());
                    String plateColor = "";
                    if (blueRadio.isChecked()) {
                        plateColor = "蓝";
                    } else if (greenRadio.isChecked()) {
                        plateColor = "绿";
                    } else if (yellowRadio.isChecked()) {
                        plateColor = "黄";
                    }
                    if (plateMatcher.matches()) {
                        bindCarPresenter.bindCar("浙G" + carLicense.getText().toString(), plateColor,
                                           underpanId, loginBean.getToken());
                    } else {
                        ToastUtils.showShortToast("车牌号格式错误");
                    }
                }

            }
        });
    }

    /**
     * recentFix is set only by onRecentFixLoaded with a non-null bean, which is also the only
     * place this row is made visible.
     */
    @OnClick(R.id.recentFixIsFix)
    void goToFixDetail() {
        Intent intent = new Intent(this, FixOrderDetailActivity.class);
        intent.putExtra("fixSrvProjectId", recentFix.getSrvProjectId());
        startActivity(intent);
    }

    /**
     * Clears the toolbar's own title before installing it as the action bar. When the back arrow
     * is shown, tapping it finishes the activity.
     */
    @Override
    protected void initToolBar(Toolbar toolbar, boolean isShowBackBtn, String message) {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(isShowBackBtn);
            if (isShowBackBtn) {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * The three loads are started one after another, and each reports back through its matching
     * Loaded or Error callback below.
     */
    @Override
    protected void getData() {
        if (loginBean != null) {
            recentFixPresenter.loadRecentFix();
            carListPresenter.loadCarList(loginBean.getToken());
            servicePresenter.loadServices();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-read because the login screen opened from getData may have stored a login in the
        // meantime.
        loginBean = Hawk.get("com.syvolor.consumer.login");
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both keys are cleared so the next instance starts without them.
        if (Hawk.contains("com.syvolor.consumer.fix.serviceitem")) {
            Hawk.delete("com.syvolor.consumer.fix.serviceitem");
        }
        if (Hawk.contains("com.syvolor.consumer.fix.carnum.list")) {
            Hawk.delete("com.syvolor.consumer.fix.carnum.list");
        }
    }

    @Override
    public void onServicesLoaded(List<ServiceBean> serviceBeans) {
        // An empty result only switches to the no-service panel; serviceList and the grid keep
        // what they held before.
        if (serviceBeans.size() != 0) {
            rlFixNoService.setVisibility(View.GONE);
            recyclerFixService.setVisibility(View.VISIBLE);

            serviceList.clear();
            serviceList.addAll(serviceBeans);

            // pad the grid with empty cells up to 8 items
            if (serviceList.size() < 8) {
                // The bound is taken from serviceBeans, which has the same count as serviceList at
                // this point. Example: 5 services get 3 null cells to reach 8, while 8 or more
                // services get none.
                for (int i = 0; i < 8 - serviceBeans.size(); i++) {
                    serviceList.add(null);
                }
            }

            serviceAdapter.setNewData(serviceList);
        } else {
            rlFixNoService.setVisibility(View.VISIBLE);
            recyclerFixService.setVisibility(View.GONE);
        }
    }

    @Override
    public void onServiceError(Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onCarListLoaded(List<CarBean> carBeanList) {
        showCarList(carBeanList);
    }

    /**
     * An empty list only switches panels; carList, the adapter and the Hawk copy keep their
     * previous contents.
     */
    private void showCarList(List<CarBean> carBeanList) {
        if (carBeanList.size() != 0) {
            rlFixNocar.setVisibility(View.GONE);
            llFixCarNumList.setVisibility(View.VISIBLE);

            carNumbers.clear();

            for (CarBean carBean : carBeanList) {
                carNumbers.add(carBean.getLicense());
            }

            // Every non-empty list replaces the stored one, so a reload after a bind is seen
            // by the appointment screen.
            Hawk.put("com.syvolor.consumer.fix.carnum.list", carBeanList);

            // Filled in place rather than replaced, because the adapter was built on this same
            // list.
            this.carList.clear();
            this.carList.addAll(carBeanList);

            carNumAdapter.setNewData(this.carList);
        } else {
            rlFixNocar.setVisibility(View.VISIBLE);
            llFixCarNumList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCarListError(Exception e) {
        e.printStackTrace();
        LogUtils.e(e.getMessage());

    }

    @Override
    public void onBindResult(HttpResult result) {
        // On success the car list is reloaded from the server and the dialog is closed.
        // bindCarDialog is the dialog from the latest bindCar call.
        if (result.getSuccess()) {
            ToastUtils.showShortToast("绑定成功");
            carListPresenter.loadCarList(loginBean.getToken());
            bindCarDialog.dismiss();
            bindCarDialog.cancel();
        } else {
            ToastUtils.showShortToast("绑定失败," + result.getMessage());
            LogUtils.e(result.getMessage());

            // Exact text match against the server message. A match shows the chassis-number row so
            // the next confirm can send it; any other failure hides that row again.
            if (result.getMessage().equals(bindMismatchMessage)) {
                underpanLayout.setVisibility(View.VISIBLE);
            } else {
                if (underpanLayout.getVisibility() == View.VISIBLE) {
                    underpanLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onBindError(Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onUnbindResult(HttpResult result, int tag) {
        if (result.getSuccess()) {
            ToastUtils.showShortToast("解绑成功");
            // tag is an int, so List.remove(int) removes by index. It is the position passed to
            // unbindCar, so it must still point at the same car when the result arrives.
            carList.remove(tag);
            // Keeps the stored copy in step with the list on screen.
            Hawk.put("com.syvolor.consumer.fix.carnum.list", carList);
            carNumAdapter.notifyDataSetChanged();

            // When the last car is gone, switch to the no-car panel, just as showCarList does for
            // an empty list.
            if(carList.size()==0){
                rlFixNocar.setVisibility(View.VISIBLE);
                llFixCarNumList.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.showShortToast("解绑失败");
        }
    }

    @Override
    public void onUnbindError(Exception e) {
        e.printStackTrace();
        LogUtils.e(e.getMessage());
    }

    @Override
    public void onRecentFixLoaded(RecentFixBean recentFixBean) {
        // A null bean means there is no recent order. The empty row is shown and recentFix keeps
        // its old value.
        if (recentFixBean != null) {
            recentFix = recentFixBean;
            recentFixIsFix.setVisibility(View.VISIBLE);
            recentFixNoFix.setVisibility(View.GONE);

            recentFixLicense.setText(recentFixBean.getLicense());
            recentFixStatus.setText(recentFixBean.getStatusName());
            recentFixContent.setText(recentFixBean.getContent());
            recentFixTime.setText(TimeUtils.stringToAnotherDateString(recentFixBean.getOrderTime()));
            recentFixPrice.setText(recentFixBean.getReceivablePay() + "元");
        } else {
            recentFixIsFix.setVisibility(View.GONE);
            recentFixNoFix.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onRecentFixError(Exception e) {
        e.printStackTrace();

        if (e.getMessage() != null) {
            LogUtils.e(e.getMessage());
        }

        // An error shows the same empty state as a null result.
        recentFixIsFix.setVisibility(View.GONE);
        recentFixNoFix.setVisibility(View.VISIBLE);
    }

    /**
     * Handles taps on the colour labels registered in bindCar. Each label shares a branch with its
     * radio's id, and each branch only sets its own radio to checked.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvFixBindCarColorBlue:
            case R.id.rbFixBindCarColorBlue:
                if (!blueRadio.isChecked()) {
                    blueRadio.setChecked(true);
                }
                break;
            case R.id.tvFixBindCarColorGreen:
            case R.id.rbFixBindCarColorGreen:
                if (!greenRadio.isChecked()) {
                    greenRadio.setChecked(true);
                }
                break;
            case R.id.tvFixBindCarColorYellow:
            case R.id.rbFixBindCarColorYellow:
                if (!yellowRadio.isChecked()) {
                    yellowRadio.setChecked(true);
                }
                break;
        }
    }
}
