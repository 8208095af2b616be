// Stand-in for Kotlin Android Extensions (not available here): the synthetic views of layout activity_price_defail, looked up with findViewById.
@file:Suppress("unused")
package kotlinx.android.synthetic.main.activity_price_defail

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvolor.consumer.R

val Activity.iv_back: View get() = findViewById(R.id.iv_back)
val Activity.tv_order_detail: TextView get() = findViewById(R.id.tv_order_detail)
val Activity.tv_order_price_detail: TextView get() = findViewById(R.id.tv_order_price_detail)
val Activity.returnFee: TextView get() = findViewById(R.id.returnFee)
val Activity.rel_return_fee: View get() = findViewById(R.id.rel_return_fee)
