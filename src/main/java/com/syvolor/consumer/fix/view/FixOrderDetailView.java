/*
 * Callbacks for FixOrderDetailPresenter: the loaded repair detail, or the failure as an Exception.
 */
package com.syvolor.consumer.fix.view;

import com.syvolor.consumer.fix.bean.FixOrderDetailBean;

public interface FixOrderDetailView {
    void onDetailLoaded(FixOrderDetailBean bean);

    void onError(Exception e);
}
