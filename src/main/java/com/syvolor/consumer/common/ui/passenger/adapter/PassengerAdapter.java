/*
 * Binds each PassengerBean to a commonui_item_passenger row showing name, ID number and mobile.
 * The edit icon is registered as a child view click, so the host receives it through the adapter's
 * item-child click listener rather than the row click.
 */
package com.syvolor.consumer.common.ui.passenger.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.bean.PassengerBean;

import java.util.List;

/**
 * 常用乘客列表，编辑图标作为子控件点击
 */
public class PassengerAdapter extends BaseQuickAdapter<PassengerBean, BaseViewHolder> {

    public PassengerAdapter(List<PassengerBean> data) {
        super(R.layout.commonui_item_passenger, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PassengerBean item) {
        // Only isDefault == 1 appends "（默认）"; any other value shows the bare name.
        String name = item.getIsDefault() == 1 ? item.getPassengerName() + "（默认）" : item.getPassengerName();
        helper.setText(R.id.tv_passenger_item_name, name)
                .setText(R.id.tv_passenger_item_idcard, item.getIdCard())
                .setText(R.id.tv_passenger_item_mobile, item.getMobile())
                .addOnClickListener(R.id.img_item_passenegr_edit);
    }
}
