// Stand-in for Kotlin Android Extensions (not available here): the synthetic views of layout activity_explain, looked up with findViewById.
@file:Suppress("unused")
package kotlinx.android.synthetic.main.activity_explain

import android.app.Activity
import android.view.View
import com.syvolor.consumer.R

val Activity.iv_back: View get() = findViewById(R.id.iv_back)
