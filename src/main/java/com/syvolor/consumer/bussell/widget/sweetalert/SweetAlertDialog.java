/*
 * Alert dialog with a title, content and two buttons. Each text setter stores its value and, if
 * onCreate has already found the views, applies it at once. onCreate replays the stored values, so
 * setters may be chained before or after show. A confirm click goes to the listener without
 * dismissing, and any other click dismisses.
 */
package com.syvolor.consumer.bussell.widget.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.syvolor.consumer.R;

/**
 * 提示对话框：标题、内容、取消与确定按钮；确定交给 OnSweetClickListener（未设置时关闭），取消关闭对话框。
 * 警告类型的标题为醒目的红色。
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {

    public static final int NORMAL_TYPE = 0;
    /**
     * Only WARNING_TYPE changes anything, turning the title red; any other value, NORMAL_TYPE
     * included, keeps the layout's colour.
     */
    public static final int WARNING_TYPE = 3;

    private int alertType;
    private String titleText;
    private String contentText;
    private String cancelText;
    private String confirmText;
    private OnSweetClickListener confirmClickListener;
    /**
     * Null until onCreate runs, which is why each setter checks them before use.
     */
    private TextView titleTv, contentTv, cancelBtn, confirmBtn;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        this.alertType = alertType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bus_sell_dialog_sweet_alert);
        titleTv = findViewById(R.id.tv_sweet_title);
        contentTv = findViewById(R.id.tv_sweet_content);
        cancelBtn = findViewById(R.id.btn_sweet_cancel);
        confirmBtn = findViewById(R.id.btn_sweet_confirm);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        if (alertType == WARNING_TYPE) {
            titleTv.setTextColor(getContext().getResources().getColor(R.color.colorRed));
        }
        // Replays values set before the dialog was shown; a null title, content or cancel text
        // hides its view.
        setTitleText(titleText);
        setContentText(contentText);
        setCancelText(cancelText);
        setConfirmText(confirmText);
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText = text;
        if (titleTv != null) {
            titleTv.setText(text);
            titleTv.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        contentText = text;
        if (contentTv != null) {
            contentTv.setText(text);
            contentTv.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    /** 没有取消文字时不显示取消按钮 */
    public SweetAlertDialog setCancelText(String text) {
        cancelText = text;
        if (cancelBtn != null) {
            cancelBtn.setText(text);
            cancelBtn.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        // A null text leaves the layout's own text, and the confirm button is never hidden.
        if (confirmBtn != null && text != null) {
            confirmBtn.setText(text);
        }
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sweet_confirm && confirmClickListener != null) {
            // The dialog stays open here, so a listener that wants it closed must call dismiss
            // itself.
            confirmClickListener.onClick(this);
        } else {
            dismiss();
        }
    }

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }
}
