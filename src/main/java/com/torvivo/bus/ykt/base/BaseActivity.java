package com.torvivo.bus.ykt.base;

import android.support.v7.app.AppCompatActivity;

/**
 * H5 壳页面的基础 Activity（对话框需要 AppCompatActivity）
 */
public class BaseActivity extends AppCompatActivity {
}
