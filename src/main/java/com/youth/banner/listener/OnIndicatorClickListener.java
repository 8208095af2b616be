/*
 * Callback for a click on a banner indicator, receiving its position.
 */
package com.youth.banner.listener;

public interface OnIndicatorClickListener {

    void onIndicatorClick(int position);

}
