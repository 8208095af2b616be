package com.syvolor.consumer.rental.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;

/**
 * A button of the airport picker's history grid: one line, ellipsized at the end.
 */
public class HistoryTextView extends AppCompatTextView {

    public HistoryTextView(Context context) {
        super(context);
        setSingleLine(true);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
    }
}
