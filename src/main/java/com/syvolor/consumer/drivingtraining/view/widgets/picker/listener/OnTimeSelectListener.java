/*
 * Receives the date confirmed in the picker, together with the view that confirmed it.
 */
package com.syvolor.consumer.drivingtraining.view.widgets.picker.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** v 是被点的"确定"按钮 */
    void onTimeSelect(Date date, View v);
}
