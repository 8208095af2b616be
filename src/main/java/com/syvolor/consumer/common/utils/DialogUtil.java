/*
 * Shows a warning-style SweetAlertDialog titled "提示" with the given message and cancel and confirm
 * buttons, built and shown in one call.
 */
package com.syvolor.consumer.common.utils;

import android.app.Activity;

import com.syvolor.consumer.bussell.widget.sweetalert.SweetAlertDialog;

/**
 * 确认对话框
 */
public final class DialogUtil {

    private DialogUtil() {
    }

    /** 警告确认框：“取消”关闭，“确定”交给 listener（由它决定何时关闭） */
    public static void AlertWaringDialog(Activity activity, String message, SweetAlertDialog.OnSweetClickListener listener) {
        // The dialog is tied to the activity passed in, so that activity must still be running
        // when this is called.
        new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("提示")
                .setContentText(message)
                .setCancelText("取消")
                .setConfirmText("确定")
                .setConfirmClickListener(listener)
                .show();
    }
}
