/*
 * Lets the user cancel or return a rental order, choosing the mode from an intent extra and
 * showing the service charge. initViews reads busType and the order from Hawk, builds the
 * presenter and shows either the cancel panel or the return panel. getData then asks the presenter
 * for the charge by order id. The presenter reports back through the view callbacks, which show
 * toasts or the charge text, or close the page.
 */
package com.syvolor.consumer.rental.trip;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.ReturnOrderBean;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.RentalOrderInfoBean;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.rental.trip.view.ReturnOrderView;
import com.syvolor.consumer.rental.trip.presenter.ReturnOrderPresenter;

import java.text.DecimalFormat;
import java.util.List;

public class RetrunOrderActivity extends BaseActivity implements ReturnOrderView<List<ReturnOrderBean>> {

    @BindView(R.id.cancel_order_message)
    LinearLayout cancel_Lin;
    @BindView(R.id.return_order_message)
    LinearLayout return_Lin;
    @BindView(R.id.btn_cancle)
    Button cancle_Btn;
    @BindView(R.id.btn_return_order)
    Button return_Btn;
    @BindView(R.id.service_charge)
    TextView service_Tv;
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    private Intent intent;
    private ReturnOrderPresenter presenter;
    private RentalOrderInfoBean order;
    private String pageName = "ShuttleActivity";
    private int busType = -1;


    @Override
    protected int attachLayoutRes() {
        return R.layout.bus_rental_activity_return_order;
    }

    @Override
    protected void initViews() {

        // Expects this key to be stored before launch; a missing value comes back as null, and
        // unboxing it throws NullPointerException.
        busType = (Integer) Hawk.get("com.syvolor.consumer.cur.busType");

        if (toolbar != null) {
            initToolBar(toolbar, true, "");
        }
        // May be null; getData, cancle and returnOrder all skip the presenter call when it is.
        order = Hawk.get("com.syvolor.consumer.ui.order_details");
        presenter = new ReturnOrderPresenter(this, this);
        intent = getIntent();

        // Only the exact value "returnOrder" selects return mode; a missing extra or any other
        // value falls to cancel mode.
        if (intent.getStringExtra("com.syvolor.consumer.return_order_state") != null && intent.getStringExtra("com.syvolor.consumer.return_order_state").equals("returnOrder")) {
            setTitleString(getString(R.string.return_order));

            return_Lin.setVisibility(View.VISIBLE);
            return_Btn.setVisibility(View.VISIBLE);
            cancel_Lin.setVisibility(View.GONE);
            cancle_Btn.setVisibility(View.GONE);
        } else {
            setTitleString(getString(R.string.cancel_bus));
            return_Lin.setVisibility(View.GONE);
            cancel_Lin.setVisibility(View.VISIBLE);
            cancle_Btn.setVisibility(View.VISIBLE);
            return_Btn.setVisibility(View.GONE);
        }

    }

    @Override
    protected void getData() {
        if (order != null) {
            // The charge lookup uses getOrderId, while cancelling uses getId.
            presenter.loadServiceCharge(order.getOrderId());
        }
    }

    @OnClick(R.id.btn_continue)
    void continueChartered() {
        finish();
    }

    @OnClick(R.id.btn_cancle)
    void cancle() {
        if (order != null) {
            presenter.cancelOrder(order.getId());
        }
    }


    /**
     * Sends the same presenter.cancelOrder request with the order id as the cancel button; the two
     * modes differ only in which button and panel are visible.
     */
    @OnClick(R.id.btn_return_order)
    void returnOrder() {
        if (order != null) {
            presenter.cancelOrder(order.getId());
        }
    }

    @Override
    public void onReturnError(Exception e) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(msg);

    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showShortError(Exception e) {
        ToastUtils.showShortToast(e.getMessage());

    }

    @Override
    public void showLongError(Exception e) {
        ToastUtils.showLongToast(e.getMessage());
    }

    @Override
    public void onReturnOrdersLoaded(List<ReturnOrderBean> returnOrderBeans) {

    }

    @Override
    public void showServiceCharge(String charge) {
        // For a charge of "12.50" the text reads ￥12.50元, with the string shown as received.
        service_Tv.setText("￥" + charge + "元");

    }
}
