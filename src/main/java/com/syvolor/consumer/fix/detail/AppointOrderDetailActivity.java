/*
 * Shows one appointment order, loaded by the id passed in the intent. initViews sets up an empty
 * product list and a presenter; getData asks the presenter for the detail, which arrives in
 * onDetailLoaded. bindOrderDetail fills the text views, keeps the detail, and copies its inner
 * info list. fillServiceProducts later turns that list into adapter rows. The cancel button
 * confirms in a dialog before calling the presenter, and the location row opens ServiceDotActivity
 * with the store's coordinates.
 */
package com.syvolor.consumer.fix.detail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolor.consumer.R;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.utils.AppManager;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.fix.adapter.ServiceProductAdapter;
import com.syvolor.consumer.fix.bean.InnerInfoListBean;
import com.syvolor.consumer.fix.bean.RepairOrderDetailBean;
import com.syvolor.consumer.fix.presenter.AppointOrderDetailPresenter;
import com.syvolor.consumer.fix.view.AppointOrderDetailView;
import com.syvolor.consumer.rental.trip.entity.OrderListItem;

import java.util.ArrayList;
import java.util.List;

public class AppointOrderDetailActivity extends BaseActivity implements AppointOrderDetailView {

    @BindView(R.id.serviceProduct)
    RecyclerView serviceProductRecycler;
    @BindView(R.id.statusName)
    TextView statusName;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.storeAddress)
    TextView storeAddress;
    @BindView(R.id.orderPersonPhone)
    TextView orderPersonPhone;
    @BindView(R.id.license)
    TextView license;
    @BindView(R.id.makeTime)
    TextView makeTime;
    @BindView(R.id.telephone)
     TextView telephone;
    @BindView(R.id.storeName)
     TextView storeName;
    @BindView(R.id.orderPerson)
     TextView orderPerson;
    @BindView(R.id.repair_order_detail_btn_cancelOrder)
    Button btn_cancel;



    private  ServiceProductAdapter serviceProductAdapter;
    /**
     * Copy of the last loaded detail's inner info. bindOrderDetail fills it and
     * fillServiceProducts reads it, so products show only after a detail has been bound.
     */
    private  List<InnerInfoListBean> innerInfoList;
    /**
     * The adapter is built over this same list, and setData is given it again after each rebuild.
     */
    private   List<OrderListItem> serviceProductItems;

    private  AppointOrderDetailPresenter presenter;
    /**
     * Stays null until a non-null detail is bound; jumpToLocation ignores taps until then.
     */
    private  RepairOrderDetailBean orderDetail=null;
    private  String appointOrderId ;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_fix_appoint_order_detail;
    }

    @Override
    protected void initViews() {
        if(toolbar!=null){
            initToolBar(toolbar,true,"");
            setTitleString("预约订单详情");
        }

        // This may be null if the extra is missing; it is passed to the presenter unchanged for
        // both loading and cancelling.
        appointOrderId=this.getIntent().getStringExtra("AppointOrderId");
        serviceProductItems=new ArrayList<>();
        innerInfoList=new ArrayList<>();
        serviceProductAdapter=new ServiceProductAdapter(serviceProductItems);
        serviceProductRecycler.setLayoutManager(new LinearLayoutManager(this));
        serviceProductRecycler.setAdapter(serviceProductAdapter);
        // Nested scrolling is off so that the list scrolls with its parent rather than on its own.
        serviceProductRecycler.setNestedScrollingEnabled(false);
        presenter=new AppointOrderDetailPresenter(this,this);
    }
    @OnClick(R.id.repair_order_detail_btn_cancelOrder)
    void cancelOrder(){
        // Only the positive button does anything; the empty negative listener just lets the dialog
        // close.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage("是否取消预约")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //确认按钮内容

                        presenter.cancelOrder(appointOrderId);
                    }
                })
                .create();
                alertDialog.show();
        }


    @OnClick(R.id.repairLocation)
    void jumpToLocation() {
        // Taps that come before the detail has loaded do nothing.
        if (orderDetail != null) {
            Intent intent = new Intent(this, ServiceDotActivity.class);
            intent.putExtra("dotstoreXAxial", orderDetail.getStoreXAxial());
            intent.putExtra("dotstoreYAxial", orderDetail.getStoreYAxial());
            intent.putExtra("dotstoreName", orderDetail.getStoreName());
            startActivity(intent);
        }
    }
    /**
     * Overridden so the toolbar title starts empty and the navigation arrow finishes the activity.
     * initViews then sets the real title with setTitleString.
     */
    @Override
    protected void initToolBar(Toolbar tb, boolean isDisplayHome, String title) {
        tb.setTitle("");
        setSupportActionBar(tb);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(isDisplayHome);

                if (isDisplayHome)
                    tb.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();

                        }
                    });
        }
    }

    @Override
    protected void getData() {
        presenter.loadOrderDetail(appointOrderId);
    }

    @Override
    public  void  onDetailLoaded(RepairOrderDetailBean result) {
        // A null result is ignored, so whatever was shown before stays on screen.
        if(result!=null) {
            bindOrderDetail(result);
        }
    }
    private void bindOrderDetail(RepairOrderDetailBean orderDetailBean){

       this.orderDetail = orderDetailBean;
        statusName.setText(orderDetailBean.getStatusName());
        // The price gets a prefix and a suffix; for example, a price of 120 shows as "¥ 120起".
        orderPrice.setText("¥ "+orderDetailBean.getOrderPrice()+"起" );
        storeAddress.setText(orderDetailBean.getStoreAddress());
        orderPersonPhone.setText(orderDetailBean.getOrderPersonPhone());
        license.setText(orderDetailBean.getLicense());
        makeTime.setText(orderDetailBean.getMakeTime());
        telephone.setText(orderDetailBean.getTelephone());
       innerInfoList.clear();
        // The list is cleared first, so repeated loads replace entries instead of piling them up.
        // addAll throws if the detail's list is null.
        innerInfoList.addAll(orderDetailBean.getInnerInfoList());
        storeName.setText(orderDetailBean.getStoreName());
        orderPerson.setText(orderDetailBean.getOrderPerson());



        // Only status "0" shows the cancel button; every other value hides it.
        if(orderDetailBean.getStatus().equals("0")){

            btn_cancel.setVisibility(View.VISIBLE);
        }else{
            btn_cancel.setVisibility(View.GONE);
        }

        }
    @Override
    public void fillServiceProducts() {
        // With no inner info, the method returns early and the previous rows stay in place.
        if(innerInfoList==null||innerInfoList.size()==0 )
            return ;

          serviceProductItems.clear();
        for (InnerInfoListBean info : innerInfoList) {
            // Tag 0 marks each row's kind inside OrderListItem.
            serviceProductItems.add(new OrderListItem(info,0));
        }
        serviceProductAdapter.setData(serviceProductItems);
    }

    @Override
    public void onError(final Exception e) {

    }

    @Override
    public void onCancelSuccess() {
        ToastUtils.showShortToast("取消成功");
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onCancelFailed(final String msg) {
        ToastUtils.showShortToast("取消失败 ，"+msg);



    }
}
