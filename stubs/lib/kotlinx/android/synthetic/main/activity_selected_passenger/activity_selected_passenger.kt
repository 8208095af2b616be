// Stand-in for Kotlin Android Extensions (not available here): the synthetic views of layout activity_selected_passenger, looked up with findViewById.
@file:Suppress("unused")
package kotlinx.android.synthetic.main.activity_selected_passenger

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import com.syvolor.consumer.R

val Activity.iv_back: View get() = findViewById(R.id.iv_back)
val Activity.rcl_selected_passenger: RecyclerView get() = findViewById(R.id.rcl_selected_passenger)
