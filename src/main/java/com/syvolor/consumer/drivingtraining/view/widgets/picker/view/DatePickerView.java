/*
 * Builds a date dialog entirely from a DatePickerBuilder. Placement, padding, date range, initial
 * date and the text and colour of the three buttons are all fixed in the constructor. Submit turns
 * the picker's year, month and day into a Date at the start of that day and passes it to the time
 * select listener. The long-term button calls its own listener instead. Both then dismiss, as
 * cancel does.
 */
package com.syvolor.consumer.drivingtraining.view.widgets.picker.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import com.syvolor.consumer.R;
import com.syvolor.consumer.drivingtraining.view.widgets.picker.builder.DatePickerBuilder;

import java.util.Calendar;

/**
 * 年月日选择对话框："确定"把选中的日期交给 OnTimeSelectListener，"长期有效"交给它的监听，"取消"关闭
 */
public class DatePickerView extends Dialog {

    private final DatePicker datePicker;

    public DatePickerView(final DatePickerBuilder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_driving_date_picker);
        Window window = getWindow();
        // In dialog mode the window keeps the platform's centred dialog layout; otherwise it is
        // docked to the bottom at full width.
        if (window != null && !builder.dialogMode) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.llDatePickerContent).setPadding(builder.contentPadding, builder.contentPadding,
                builder.contentPadding, builder.contentPadding);
        datePicker = (DatePicker) findViewById(R.id.datePickerValidity);
        // Either bound may be missing, which leaves that end of the range unlimited.
        if (builder.startDate != null) {
            datePicker.setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            datePicker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        // With no date set the picker opens on the current day. The month passes straight through
        // because DatePicker and Calendar both count months from zero.
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

        TextView cancel = button(R.id.tvDateCancel, builder.cancelText, builder.cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView longTerm = button(R.id.tvDateLongTerm, builder.longTermText, builder.longTermColor);
        longTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read from the builder at tap time, so one set after build still
                // takes effect.
                if (builder.longTermClickListener != null) {
                    builder.longTermClickListener.onClick(v);
                }
                dismiss();
            }
        });
        TextView submit = button(R.id.tvDateSubmit, builder.submitText, builder.submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clear() zeroes the hour, minute, second and millisecond fields, so the Date is
                // midnight in the default time zone of the chosen day, with no time of day copied
                // from now.
                Calendar selected = Calendar.getInstance();
                selected.clear();
                selected.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                if (builder.timeSelectListener != null) {
                    // Called before dismiss, so the listener runs while the dialog is still
                    // showing.
                    builder.timeSelectListener.onTimeSelect(selected.getTime(), v);
                }
                dismiss();
            }
        });
    }

    /**
     * Looks up a TextView in the dialog layout and applies its text and colour; the id must exist
     * there or the cast and calls fail.
     */
    private TextView button(int id, String text, int color) {
        TextView view = (TextView) findViewById(id);
        view.setText(text);
        view.setTextColor(color);
        return view;
    }
}
