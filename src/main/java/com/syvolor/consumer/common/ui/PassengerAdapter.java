/*
 * Binds each PassengerBean to a row of the layout passed in. Name, mobile and id card go into
 * three TextViews, so that layout must contain all three ids.
 */
package com.syvolor.consumer.common.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.bean.PassengerBean;

import java.util.List;

/**
 * 选择联系人列表：姓名、手机号、证件号
 */
public class PassengerAdapter extends BaseQuickAdapter<PassengerBean, BaseViewHolder> {

    public PassengerAdapter(int layoutResId, List<PassengerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PassengerBean item) {
        // Each setText returns the holder, which lets the three fields be set in one chain.
        helper.setText(R.id.tv_selected_passenger_name, item.getPassengerName())
                .setText(R.id.tv_selected_passenger_phone, item.getMobile())
                .setText(R.id.tv_selected_passenger_idcard, item.getIdCard());
    }
}
