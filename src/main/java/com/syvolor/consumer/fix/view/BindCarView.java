package com.syvolor.consumer.fix.view;

import com.syvolor.consumer.common.bean.HttpResult;

/**
 * Binding and unbinding answer the same screen, so the bind view also takes the unbind answers.
 */
public interface BindCarView extends UnbindCarView {
    /** The server's answer as it came: success, or the failure with its message. */
    void onBindResult(HttpResult result);

    void onBindError(Exception e);
}
