/*
 * Shows a fare breakdown built only from Intent extras, since getData is empty. The header joins
 * the bus price with a payment-status label. The numeric payStatusNum then decides whether the
 * refund-fee row appears and how the total is worked out. Missing double extras read as 0.0.
 */
package com.syvolor.consumer.common.ui

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import com.syvolor.consumer.R
import com.syvolor.consumer.common.base.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_price_defail.*

class PriceDetailActivity : BaseActivity() {
    companion object {}

    override fun attachLayoutRes(): Int {
        return R.layout.activity_price_defail
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        Log.d("PriceDetail", "票价明细")
        iv_back.setOnClickListener {
            finish()
        }
        tv_order_detail.setText("￥" + intent.getDoubleExtra("busPrice", 0.0) + " （" + intent.getStringExtra("payStatus") + "）")
        // The refund-fee row starts hidden, and only status codes 5, 7 or 3 make it visible.
        rel_return_fee.visibility = View.GONE
        if (intent.getIntExtra("payStatusNum", 0) == 5 || intent.getIntExtra("payStatusNum", 0) == 7) {
            rel_return_fee.visibility = View.VISIBLE
            // The total is allPrice minus returnFee, so allPrice 50.0 with returnFee 5.0 shows
            // ￥45.0.
            tv_order_price_detail.setText("￥" + (intent.getDoubleExtra("allPrice", 0.0) - intent.getDoubleExtra("returnFee", 0.0)))
            returnFee.setText("￥" + intent.getDoubleExtra("returnFee", 0.0))
        } else if (intent.getIntExtra("payStatusNum", 0) == 3) {
            rel_return_fee.visibility = View.VISIBLE
            tv_order_price_detail.setText("￥" + (intent.getDoubleExtra("allPrice", 0.0) - intent.getDoubleExtra("returnFee", 0.0)))
            returnFee.setText("￥" + intent.getDoubleExtra("returnFee", 0.0))
        } else if (intent.getIntExtra("payStatusNum", 0) == 2) {
            // Status 2 zeroes both amounts but leaves the fee row hidden.
            returnFee.setText("￥0.0")
            tv_order_price_detail.setText("￥0.0")
        } else {
            // Every other status, including a missing extra (0), shows allPrice unchanged.
            tv_order_price_detail.setText("￥" + intent.getDoubleExtra("allPrice", 0.0))
        }
    }

    override fun getData() {

    }

}
