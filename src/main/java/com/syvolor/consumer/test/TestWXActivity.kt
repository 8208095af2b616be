/*
 * Shows a test screen whose one button, when tapped, passes this activity to the shared WxUtil
 * instance's openWX method.
 */
package com.syvolor.consumer.test

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import com.syvolor.consumer.R
import com.syvolor.consumer.wxapi.WxUtil

class TestWXActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_wx)
        findViewById<Button>(R.id.open).setOnClickListener {
            // Inside this lambda, this still refers to the activity, not the clicked button.
            WxUtil.getInstance().openWX(this)
        }
    }
}
