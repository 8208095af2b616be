/*
 * Lets the user pick a trip time in two steps: a date dialog whose answer opens a time dialog,
 * both prefilled from one shared Calendar that starts at now. The chosen moment reaches OnPicked
 * only if it lies after the current time; cancelling either dialog calls nothing.
 */
package com.syvolor.consumer.rental.widget;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.syvolor.consumer.common.utils.ToastUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Asks a day, then a time of day, for a trip; a time not in the future is refused with a toast.
 */
public final class DateTimePicker {

    public interface OnPicked {
        void onPicked(Date date);
    }

    private DateTimePicker() {
    }

    public static void pick(final Context context, final OnPicked onPicked) {
        final Calendar picked = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months are zero-based like Calendar's, so they go in unchanged.
                picked.set(year, month, day);
                // Opened only after a date is set; the true argument selects 24-hour mode.
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        picked.set(Calendar.HOUR_OF_DAY, hour);
                        picked.set(Calendar.MINUTE, minute);
                        // Seconds are zeroed, so picking the current minute at 10:30:20 gives
                        // 10:30:00, which is not after now and is refused with the toast.
                        picked.set(Calendar.SECOND, 0);
                        if (picked.getTime().after(new Date())) {
                            onPicked.onPicked(picked.getTime());
                        } else {
                            ToastUtils.showShortToast("用车时间需晚于当前时间");
                        }
                    }
                }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true).show();
            }
        }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH)).show();
    }
}
