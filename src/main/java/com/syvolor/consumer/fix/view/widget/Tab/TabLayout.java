package com.syvolor.consumer.fix.view.widget.Tab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same tab bar as com.syvolor.consumer.fix.widget.Tab.TabLayout, under the name the
 * drivingtraining screens import.
 */
public class TabLayout extends com.syvolor.consumer.fix.widget.Tab.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
