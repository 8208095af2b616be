/*
 * Shows a repair record and lets the user place an order for it. getData loads the detail by
 * srvProjectId through FixOrderDetailPresenter. onDetailLoaded shows the price, status and phone
 * and shows the pay area only for status "3". It then rebuilds four lists tagged 0 to 3. The pay
 * button asks FixMakeRecordPresenter to create an order using the stored login token. onRecordMade
 * opens FixPaymentActivity for a result, and result 60005 reloads the detail. Leaving through the
 * back key or the toolbar arrow sets result 60001.
 */
package com.syvolor.consumer.fix.detail;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.LoginBean;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.fix.adapter.FixDescribeAdapter;
import com.syvolor.consumer.fix.adapter.ManhoursAdapter;
import com.syvolor.consumer.fix.adapter.MaterialAdapter;
import com.syvolor.consumer.fix.adapter.OtherExpensesAdapter;
import com.syvolor.consumer.fix.bean.DescribeListBean;
import com.syvolor.consumer.fix.bean.FixMakeRecordBean;
import com.syvolor.consumer.fix.bean.FixOrderDetailBean;
import com.syvolor.consumer.fix.bean.OtherListBean;
import com.syvolor.consumer.fix.bean.OutPartLstsBean;
import com.syvolor.consumer.fix.bean.ServiceItemPeopleLstsBean;
import com.syvolor.consumer.fix.presenter.FixMakeRecordPresenter;
import com.syvolor.consumer.fix.presenter.FixOrderDetailPresenter;
import com.syvolor.consumer.fix.view.FixMakeRecordView;
import com.syvolor.consumer.fix.view.FixOrderDetailView;
import com.syvolor.consumer.rental.trip.entity.OrderListItem;

import java.util.ArrayList;
import java.util.List;

public class FixOrderDetailActivity extends BaseActivity implements FixOrderDetailView, FixMakeRecordView {


    @BindView(R.id.repair_order_detail_fix_recyclerview)
    RecyclerView fixListView;
    @BindView(R.id.repair_order_detail_manhours_recyclerview)
    RecyclerView manhoursRecyclerView;
    @BindView(R.id.repair_order_detail_statusName)
    TextView statusName;
    @BindView(R.id.repair_order_detail_telephone)
    TextView telephone;
    @BindView(R.id.repair_order_detail_materialList)
    RecyclerView materialListView;
    @BindView(R.id.repair_order_detail_receivablePay)
    TextView receivablePay;
    @BindView(R.id.btnpay_container)
    LinearLayout btnpay_container;
    @BindView(R.id.repair_order_detail_btn_pay)
    Button fix_order_detail_fix_btn_pay;

    @BindView(R.id.repair_otherExpensesList)
    RecyclerView otherExpensesList;
    @BindView(R.id.repair_order_detail_otherExpenses_name)
    TextView tvFixOrderDetailOtherotherExpenses;


    private FixDescribeAdapter describeAdapter;
    private ManhoursAdapter manhoursAdapter;
    private MaterialAdapter materialAdapter;
    private OtherExpensesAdapter otherExpensesAdapter;
    List<OrderListItem> describeItems;
    private List<OrderListItem> manhoursItems;
    private List<OrderListItem> materialItems;
    private List<OrderListItem> otherExpenseItems;
    private FixOrderDetailPresenter describePresenter;
    private FixMakeRecordPresenter orderPresenter;
    private String srvProjectId;
    /**
     * Read from Hawk in initViews; makeOrderRecord takes its token.
     */
    private LoginBean loginUser;
    /**
     * Replaced in initViews by the intent extra, which is null if absent, and forwarded unchanged
     * to the payment screen.
     */
    private String createDate = "";
    private String licenseNum = "";
    /**
     * Set on every detail load; while it is null, onRecordMade sends no price extra.
     */
    private FixOrderDetailBean orderDetail = null;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_fix_order_detail;
    }

    @Override
    protected void initViews() {
        createDate = this.getIntent().getStringExtra("com.syvolor.consumer.fix.order.createdate");
        licenseNum = this.getIntent().getStringExtra("com.syvolor.consumer.fix.order.licenseNum");
        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            setTitleString("维修记录详情");
        }
        loginUser = Hawk.get("com.syvolor.consumer.login");
        srvProjectId = getIntent().getStringExtra("fixSrvProjectId");
        describePresenter = new FixOrderDetailPresenter(this, this);
        orderPresenter = new FixMakeRecordPresenter(this, this);
        describeItems = new ArrayList<>();
        describeAdapter = new FixDescribeAdapter(describeItems);
        fixListView.setAdapter(describeAdapter);
        fixListView.setLayoutManager(new LinearLayoutManager(this));

        manhoursItems = new ArrayList<>();
        materialItems = new ArrayList<>();
        otherExpenseItems = new ArrayList<>();
        materialAdapter = new MaterialAdapter(materialItems);
        manhoursAdapter = new ManhoursAdapter(manhoursItems);
        otherExpensesAdapter = new OtherExpensesAdapter(otherExpenseItems);
        manhoursRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        manhoursRecyclerView.setAdapter(manhoursAdapter);

        materialListView.setLayoutManager(new LinearLayoutManager(this));
        materialListView.setAdapter(materialAdapter);
        materialListView.setNestedScrollingEnabled(false);

        otherExpensesList.setLayoutManager(new LinearLayoutManager(this));
        otherExpensesList.setNestedScrollingEnabled(false);
        otherExpensesList.setAdapter(otherExpensesAdapter);
        // This listener is set after initToolBar, so it replaces any listener installed there and
        // the arrow returns 60001 just like onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(60001);
                finish();
            }
        });

    }


    @Override
    public void onBackPressed() {
        // super is not called: the result is set and the activity finishes directly.
        setResult(60001);

        finish();
    }


    @OnClick(R.id.repair_order_detail_btn_pay)
    void makeOrderRecord() {


        // The request combines the project id from the intent with the logged-in user's token.
        orderPresenter.makeOrderRecord(srvProjectId, loginUser.getToken());
    }

    @Override
    protected void getData() {

        describePresenter.loadOrderDetail(srvProjectId);
    }

    @Override
    public void onDetailLoaded(FixOrderDetailBean bean) {
        orderDetail = bean;
        // The amount is wrapped with a prefix and a suffix; for example, 200 shows as "¥ 200元起".
        receivablePay.setText("¥ " + bean.getReceivablePay() + "元起");
        statusName.setText(bean.getStatusName());
        telephone.setText(bean.getTelephone());
        // Only status "3" shows the pay area; every other value hides it.
        if (bean.getStatus().equals("3")) {
            btnpay_container.setVisibility(View.VISIBLE);
        } else {
            btnpay_container.setVisibility(View.GONE);

        }
        bindDetail(bean);
    }

    private void bindDetail(FixOrderDetailBean detail) {
        // Each list is cleared and rebuilt on every load. Tags 0 to 3 mark the item kind inside
        // OrderListItem: description, man-hours, material and other expenses.
        describeItems.clear();
        for (DescribeListBean item : detail.getDescribeList()) {
            describeItems.add(new OrderListItem(item,0));
        }
        describeAdapter.setData(describeItems);
        manhoursItems.clear();
        for (ServiceItemPeopleLstsBean item : detail.getServiceItemPeopleLsts()) {
            manhoursItems.add(new OrderListItem(item,1));
        }
        manhoursAdapter.setData(manhoursItems);
        materialItems.clear();
        for (OutPartLstsBean item : detail.getOutPartLsts()) {
            materialItems.add(new OrderListItem(item,2));
        }
        materialAdapter.setData(materialItems);

        // With no other expenses the list is only hidden. Its items are not cleared in that
        // branch, so older rows stay in the adapter out of sight.
        if(detail.getOtherList().size()!=0) {
            otherExpensesList.setVisibility(View.VISIBLE);
            otherExpenseItems.clear();
            for (OtherListBean item : detail.getOtherList()) {
                otherExpenseItems.add(new OrderListItem(item,3));
            }
            otherExpensesAdapter.setData(otherExpenseItems);
        }else{
            otherExpensesList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onRecordMade(FixMakeRecordBean makeRecordBean) {

        // A null record result is ignored without any message.
        if (makeRecordBean != null) {
            ToastUtils.showShortToast("下单成功");
            Intent intent = new Intent(this, FixPaymentActivity.class);
            if (orderDetail != null) {
                intent.putExtra("fixDetailOrderPrice", orderDetail.getReceivablePay());
            }
            intent.putExtra("com.syvolor.consumer.fix.isDetail",true);
            intent.putExtra("fixDetailOrderId", makeRecordBean.getOrderId());
            intent.putExtra("com.syvolor.consumer.fix.order.createdate", createDate);
            intent.putExtra("com.syvolor.consumer.fix.order.licenseNum", licenseNum);
            // Request code 60004; onActivityResult checks only the result code, not this request
            // code.
            startActivityForResult(intent, 60004);
        }

    }

    @Override
    public void onPaymentError(final Exception e) {

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 60005 from any launched activity triggers a full reload of the detail.
        if (resultCode == 60005) {
            getData();
        }
    }
}
