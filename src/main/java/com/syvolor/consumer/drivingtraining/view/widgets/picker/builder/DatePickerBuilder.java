/*
 * Collects the settings for a DatePickerView through chained setters that each return the builder,
 * and build passes the whole builder to the view's constructor. The view reads the public fields
 * directly. Dates, texts, colours, padding and mode are read once when the view is built, so they
 * must be set before build. The long-term listener is looked up again on each tap. Null dates are
 * allowed: the view then starts on today and sets no limit.
 */
package com.syvolor.consumer.drivingtraining.view.widgets.picker.builder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.syvolor.consumer.drivingtraining.view.widgets.picker.listener.OnTimeSelectListener;
import com.syvolor.consumer.drivingtraining.view.widgets.picker.view.DatePickerView;

import java.util.Calendar;

/**
 * 年月日选择器的设置：初始日期、可选范围、按钮文字与颜色、"长期有效"按钮
 */
public class DatePickerBuilder {

    /**
     * Used as the dialog's context, so it must be one that can show a window.
     */
    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    /**
     * Initial selection; when null the view opens on the current day.
     */
    public Calendar date;
    /**
     * Lower and upper bounds of the range; either may be null, leaving that side open. Only the
     * instant of each Calendar is used.
     */
    public Calendar startDate;
    public Calendar endDate;
    public String longTermText = "长期有效";
    public String cancelText = "取消";
    public String submitText = "确定";
    /**
     * Applied to all four sides of the content area; the default 0 adds no padding.
     */
    public int contentPadding;
    public int cancelColor = Color.GRAY;
    public int submitColor = Color.BLUE;
    public int longTermColor = Color.BLUE;
    /**
     * Optional; the view dismisses after a long-term tap whether or not this is set.
     */
    public View.OnClickListener longTermClickListener;
    /**
     * Defaults to false, so a builder that never calls setDialogMode produces a bottom dialog.
     */
    public boolean dialogMode;

    public DatePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public DatePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public DatePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public DatePickerBuilder setLongTermText(String text) {
        this.longTermText = text;
        return this;
    }

    public DatePickerBuilder setCancelText(String text) {
        this.cancelText = text;
        return this;
    }

    public DatePickerBuilder setSubmitText(String text) {
        this.submitText = text;
        return this;
    }

    public DatePickerBuilder setContentPadding(int padding) {
        this.contentPadding = padding;
        return this;
    }

    public DatePickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public DatePickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public DatePickerBuilder setLongTermColor(int color) {
        this.longTermColor = color;
        return this;
    }

    public DatePickerBuilder setOnLongTermClickListener(View.OnClickListener listener) {
        this.longTermClickListener = listener;
        return this;
    }

    /** true：屏幕中间的对话框；false：底部弹出 */
    public DatePickerBuilder setDialogMode(boolean dialogMode) {
        this.dialogMode = dialogMode;
        return this;
    }

    public DatePickerView build() {
        // Each call makes a new dialog from the fields as they stand at that moment.
        return new DatePickerView(this);
    }
}
