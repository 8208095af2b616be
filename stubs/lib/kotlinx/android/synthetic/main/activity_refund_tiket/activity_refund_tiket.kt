// Stand-in for Kotlin Android Extensions (not available here): the synthetic views of layout activity_refund_tiket, looked up with findViewById.
@file:Suppress("unused")
package kotlinx.android.synthetic.main.activity_refund_tiket

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvolor.consumer.R

val Activity.toolbar_back: View get() = findViewById(R.id.toolbar_back)
val Activity.btn_return_operation: View get() = findViewById(R.id.btn_return_operation)
val Activity.btn_continue_operation: View get() = findViewById(R.id.btn_continue_operation)
val Activity.toolbar_title: TextView get() = findViewById(R.id.toolbar_title)
val Activity.tv_operation_message: TextView get() = findViewById(R.id.tv_operation_message)
val Activity.tv_order_price: TextView get() = findViewById(R.id.tv_order_price)
val Activity.tv_order_msg: View get() = findViewById(R.id.tv_order_msg)
