/*
 * Shows the fee breakdown of a rental order. initViews reads the cached order info from Hawk and
 * the order id from the launching Intent, and builds an OrderFeeLoader that reports back to this
 * activity. getData asks the loader for that order's fees. onFeesLoaded passes a non-empty list to
 * showFeeDetails, which fills the price rows according to the cached order's status. An empty
 * result or a failed load only shows a toast.
 */
package com.syvolor.consumer.rental.trip;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.OrderFeeBean;
import com.syvolor.consumer.common.base.activity.BaseActivity;
import com.syvolor.consumer.common.bean.RentalOrderInfoBean;
import com.syvolor.consumer.common.utils.ToastUtils;
import com.syvolor.consumer.rental.trip.view.OrderFeeCallback;
import com.syvolor.consumer.rental.trip.presenter.OrderFeeLoader;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 查看费用详情界面
 */
public class LookDetailsActivity extends BaseActivity implements OrderFeeCallback<List<OrderFeeBean>> {
    /**
     * 实际费用 包含遗失退还金额
     */
    @BindView(R.id.fee_price)
    TextView tradePrice_Tv;
    /**
     * 包车费用
     */
    @BindView(R.id.total_price)
    TextView carPrice_Tv;
    /**
     * 遗失退还金额
     */
    @BindView(R.id.returnFee)
    TextView returnFee_Tv;

    /**
     * 遗失退还金额布局
     */
    @BindView(R.id.rel_return_fee)
    RelativeLayout returnFee_layout;

    /**
     * Always prints two decimals, so 450 becomes "450.00"; only the status "9" branch uses it, and
     * the other branches print raw values as strings.
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");

    private String orderId;
    private RentalOrderInfoBean rentalOrderInfo;
    private OrderFeeLoader feeLoader;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_look_details;
    }

    @Override
    protected void initViews() {
        // The cached order read below may be null; showFeeDetails then leaves every row at its
        // layout defaults.
        Intent intent = getIntent();
        //拿到Hawk存的RentalOrderInfoBean的值
        rentalOrderInfo = Hawk.get("com.syvolor.consumer.PayState");
        feeLoader = new OrderFeeLoader(this, this);
        initToolBar(toolbar,true,"");
        if (toolbar != null) {
            initToolBar(toolbar, true, "");
            setTitleString(getString(R.string.lookDetails));
        }

        // If the Intent lacks this extra, the id is null and is still passed to loadFees.
        orderId = intent.getStringExtra("com.syvolor.consumer.orderId");
    }

    @Override
    protected void getData() {
        // feeLoader and orderId are set in initViews, so this call relies on initViews having run
        // first; the result comes back through onFeesLoaded or onLoadFailed.
        feeLoader.loadFees(orderId);
    }

    @SuppressLint("SetTextI18n")
    private void showFeeDetails(List<OrderFeeBean> feeBeans) {
        // Without cached order info the loaded fee list is ignored.
        if (rentalOrderInfo != null) {
            // This is the starting text of the total row; statuses "1", "-1" and "9" overwrite it,
            // and the default branch keeps it.
            tradePrice_Tv.setText("￥" + String.valueOf(rentalOrderInfo.getTradePrice()));
            // The branches read only the first fee entry's price, and onFeesLoaded ensures that
            // entry exists.
            switch (rentalOrderInfo.getBcStatus()) {
                case "1":
                    //实际计算的价格
                    tradePrice_Tv.setText("￥" + "0");
                    //包时价格
                    carPrice_Tv.setText("￥" + String.valueOf(feeBeans.get(0).getFeePrice())
                            .concat("(未支付)"));
                    //遗失退还金额
                    returnFee_layout.setVisibility(View.GONE);
                    break;
                case "9":
                    //包时费用
                    carPrice_Tv.setText("￥" + String.valueOf(feeBeans.get(0).getFeePrice()));
                    //实际计算的总价格=总价格-退还金额
                    Double tradePrice = rentalOrderInfo.getTotalPrice() - Double.valueOf(rentalOrderInfo.getReturnFee());
                    // The return fee is held as a string and parsed as a number. For example, a
                    // total of 500 and a return fee of "50" give 450, shown as "￥450.00", while
                    // the return row shows the fee negated as "￥-50.00".
                    tradePrice_Tv.setText("￥" + priceFormat.format(tradePrice));
                    //退住遗失退还金额
                    returnFee_Tv.setText("￥" + priceFormat.format(-Double.parseDouble(rentalOrderInfo.getReturnFee())));
                    break;
                // A cancelled order gets the same rows as an unpaid one; only the marker after the
                // price differs.
                case "-1":
                    //实际计算的价格
                    tradePrice_Tv.setText("￥" + "0");
                    //包时价格
                    carPrice_Tv.setText("￥" + String.valueOf(feeBeans.get(0).getFeePrice())
                            .concat("(已取消)"));
                    //遗失退还金额
                    returnFee_layout.setVisibility(View.GONE);
                    break;
                default:
                    // Any other status puts the trade price in the car-price row and keeps the
                    // total set before the switch.
                    carPrice_Tv.setText("￥" + rentalOrderInfo.getTradePrice());
                    //遗失退还金额
                    returnFee_layout.setVisibility(View.GONE);
                    break;
            }
        }
    }


    @Override
    public void onFeesLoaded(List<OrderFeeBean> list) {
        // This size check protects the get(0) calls in showFeeDetails.
        if (list.size() > 0) {
            showFeeDetails(list);
        } else {
            ToastUtils.showShortToast("暂无信息");
        }
    }

    @Override
    public void onLoadFailed(Exception exception) {
        // The exception's message becomes the toast text.
        ToastUtils.showShortToast(exception.getMessage());
    }
}
