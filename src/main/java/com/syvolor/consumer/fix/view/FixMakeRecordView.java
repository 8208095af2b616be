/*
 * Callbacks for FixMakeRecordPresenter: the created payment record, which may be null, or the
 * failure.
 */
package com.syvolor.consumer.fix.view;

import com.syvolor.consumer.fix.bean.FixMakeRecordBean;

public interface FixMakeRecordView {
    void onRecordMade(FixMakeRecordBean makeRecordBean);

    void onPaymentError(Exception e);
}
