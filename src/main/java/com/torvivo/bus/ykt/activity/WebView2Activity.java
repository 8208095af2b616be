/*
 * Web page activity that, for type "1", recolours the title bar and its title and back texts; any
 * other or missing type keeps the base look.
 */
package com.torvivo.bus.ykt.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.torvivo.bus.ykt.R;
import com.torvivo.bus.ykt.ui.WebActivity;

/**
 * 带标题栏的网页，type 为标题栏颜色：0 白色，1 浅蓝（与 setTitleBgColor 相同）
 */
public class WebView2Activity extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs super.onCreate to have set the layout that holds these views.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            findViewById(R.id.rl_web_title).setBackgroundColor(Color.parseColor("#28ACFF"));
            ((TextView) findViewById(R.id.tv_web_title)).setTextColor(Color.WHITE);
            ((TextView) findViewById(R.id.tv_web_back)).setTextColor(Color.WHITE);
        }
    }
}
