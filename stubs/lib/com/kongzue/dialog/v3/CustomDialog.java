// Stand-in for Kongzue Dialog v3 (com.kongzue.dialog, not available here): a dialog of the caller's layout over an AppCompat activity.
package com.kongzue.dialog.v3;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.kongzue.dialog.util.DialogSettings;

public class CustomDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final AppCompatDialog dialog;

    private CustomDialog(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        dialog = new AppCompatDialog(activity, DialogSettings.theme == DialogSettings.THEME.DARK
                ? android.support.v7.appcompat.R.style.Theme_AppCompat_Dialog
                : android.support.v7.appcompat.R.style.Theme_AppCompat_Light_Dialog);
        View view = LayoutInflater.from(dialog.getContext()).inflate(layoutResId, null);
        dialog.setContentView(view);
        if (onBindView != null) {
            onBindView.onBind(this, view);
        }
        dialog.show();
    }

    public static CustomDialog show(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        return new CustomDialog(activity, layoutResId, onBindView);
    }

    public CustomDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void doDismiss() {
        dialog.dismiss();
    }
}
