package com.syvolor.consumer.drivingtraining.presenter.contract;

import com.syvolor.consumer.common.bean.HttpResult;

public interface SignUpView {

    void onCommitResult(boolean success, String msg);

    void onCommitError(Exception e);

    /** type 与 uploadImage 的 type 相同：1 正面，2 反面 */
    void onUploadResult(HttpResult result, int type);

    void onUploadError(Exception e);
}
