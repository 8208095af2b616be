/*
 * Shows a static sign-up notice page: it only supplies its layout, and its data loading, lazy
 * loading and destroy steps add nothing to the base class.
 */
package com.syvolor.consumer.drivingtraining.view.fragment;

import android.os.Bundle;

import com.syvolor.consumer.R;
import com.syvolor.consumer.drivingtraining.common.base.BaseFragment;

public class SignNameNoticeFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driving_service_consult_sign_name_notice;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
