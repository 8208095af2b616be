/*
 * Binds saved passengers, each with a checkbox whose state comes from a SparseBooleanArray keyed
 * by row position. The array is the caller's own instance, so both sides see the same selection.
 * The edit button is reported as a child click.
 */
package com.syvolor.consumer.bussell.ui.buy.adapter;

import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.common.bean.PassengerBean;

import java.util.List;

/**
 * 常用乘车人（可多选）：选中状态按位置记在 selected 中，编辑按钮为子控件点击
 */
public class PassengerAdapter extends BaseQuickAdapter<PassengerBean, BaseViewHolder> {

    private SparseBooleanArray selected;

    public PassengerAdapter(List<PassengerBean> data, SparseBooleanArray selected) {
        super(R.layout.bus_sell_item_passenger, data);
        this.selected = selected;
    }

    /**
     * 切换某一行的选中状态
     */
    public void toggleSelected(int position) {
        // get defaults to false, so the first toggle of an unseen row sets true. notifyItemChanged
        // rebinds the row so that convert shows the new state.
        selected.put(position, !selected.get(position));
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, PassengerBean item) {
        helper.setText(R.id.tv_item_passenger_name, item.getPassengerName())
                .setText(R.id.tv_item_passenger_idcard, mContext.getString(R.string.idcard) + " " + item.getIdCard())
                .setChecked(R.id.cb_item_passenger, selected.get(helper.getLayoutPosition()))
                .addOnClickListener(R.id.tv_item_passenger_edit);
    }
}
