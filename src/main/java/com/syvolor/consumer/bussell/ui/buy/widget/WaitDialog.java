/*
 * Shows a dialog whose layout is set in onCreate, which runs when the dialog is first shown.
 */
package com.syvolor.consumer.bussell.ui.buy.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.syvolor.consumer.R;

/**
 * 等待对话框：转圈与“请稍候”，点外部不关闭（窗口特性由调用方在 show 之前设置）
 */
public class WaitDialog extends Dialog {

    public WaitDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bus_sell_dialog_wait);
        // Only outside touches are blocked; the dialog stays cancelable in other ways, such as the
        // back key.
        setCanceledOnTouchOutside(false);
    }
}
