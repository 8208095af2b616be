package com.syvolor.consumer.fix.view;

import com.syvolor.consumer.common.bean.HttpResult;

public interface UnbindCarView {
    /** tag is the value given to unbindCar, handed back unchanged. */
    void onUnbindResult(HttpResult result, int tag);

    void onUnbindError(Exception e);
}
