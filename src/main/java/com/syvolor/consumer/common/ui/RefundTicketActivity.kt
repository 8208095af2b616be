/*
 * Confirms cancelling, refunding or rebooking an order, chosen by the operation extra 1, 2 or 3.
 * initViews creates the OrderPresenter before anything else, then fills the texts. The continue
 * button sends the request through that presenter, which answers through the OrderDetailView
 * callbacks implemented here. Only onCancelResult acts on a reply: it sets result code 60001 when
 * the message equals the exact success text, and it closes the screen in every case.
 */
package com.syvolor.consumer.common.ui

import android.util.Log
import android.view.View
import com.syvolor.consumer.R
import com.syvolor.consumer.bussell.bean.OrderInfoBean
import com.syvolor.consumer.bussell.bean.SeatInfoBean
import com.syvolor.consumer.common.base.activity.BaseActivity
import com.syvolor.consumer.common.ui.order.view.OrderDetailView
import kotlinx.android.synthetic.main.activity_refund_tiket.*

class RefundTicketActivity : BaseActivity(), OrderDetailView {
    companion object {}

    // Set in initViews, and the continue button dereferences it with !!, so it must exist before
    // any click.
    private var orderPresenter: OrderPresenter? = null

    fun getOrderPresenter(): OrderPresenter? {
        return orderPresenter
    }

    override fun onOrderInfoLoaded(bean: OrderInfoBean?) {

    }

    override fun onSeatInfoLoaded(list: MutableList<SeatInfoBean>?) {

    }

    override fun onOrderError(s: String?) {

    }

    override fun onCancelResult(s: String?) {
        Log.d("RefundTicket", s)
        // The match is on the exact message string, so any other reply finishes the screen without
        // a result code.
        if (s.equals("取消订单成功")) {
            setResult(60001)
        }
        finish()
    }

    override fun onChangeResult(s: String?) {

    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_refund_tiket
    }

    override fun initViews() {
        orderPresenter = OrderPresenter(this, this)
        setupOperationView()
        toolbar_back.setOnClickListener { finish() }
        // Any operation outside 1 to 3, including the default -1, finishes the screen at once.
        when (intent.getIntExtra("operation", -1)) {
            1 -> toolbar_title.text = "取消订单"
            2 -> toolbar_title.text = "退票"
            3 -> toolbar_title.text = "改签"
            else -> finish()
        }
        btn_return_operation.setOnClickListener { finish() }
        btn_continue_operation.setOnClickListener {
            when (intent.getIntExtra("operation", -1)) {
                1 -> {
                    getOrderPresenter()!!.cancelOrder(intent.getStringExtra("orderId"))

                }
                // A refund sends the orderId and totalCharge extras, both read as strings.
                2 -> getOrderPresenter()!!.refundOrder(intent.getStringExtra("orderId"), intent.getStringExtra("totalCharge"))
                3 -> Log.d("", "")
                else -> finish()
            }
        }
    }

    private fun setupOperationView() {
        when (intent.getIntExtra("operation", -1)) {
            1 -> {
                toolbar_title.text = "取消订单"
                tv_operation_message.text = "您确定取消订单吗"
                // For cancel and rebook, the amount line and its label are hidden, so only a
                // refund (2) shows totalCharge.
                tv_order_price.text = "0.0"
                tv_order_msg.visibility= View.GONE
                tv_order_price.visibility= View.GONE
            }
            2 -> {
                toolbar_title.text = "退票"
                tv_operation_message.text = "您确定取消退票吗"
                tv_order_price.text = intent.getStringExtra("totalCharge")
            }
            3 -> {
                toolbar_title.text = "改签"
                tv_operation_message.text = "您确定取消改签吗"
                tv_order_price.text = "0.0"
                tv_order_msg.visibility= View.GONE
                tv_order_price.visibility= View.GONE
            }
            else -> finish()
        }

    }

    override fun getData() {

    }

}
