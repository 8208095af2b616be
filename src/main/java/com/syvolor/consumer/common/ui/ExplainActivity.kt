/*
 * Shows the static explanation layout with a back icon that closes the screen, and loads no data.
 */
package com.syvolor.consumer.common.ui

import com.syvolor.consumer.R
import com.syvolor.consumer.common.base.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_explain.*

class ExplainActivity : BaseActivity() {
    override fun attachLayoutRes(): Int {
        return R.layout.activity_explain
    }

    override fun initViews() {
        iv_back.setOnClickListener {
            finish()
        }
    }

    override fun getData() {

    }


}
