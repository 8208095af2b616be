/*
 * Renders the learning-process steps wrapped in ConsultItem objects, numbering each one by its
 * place in the adapter's data.
 */
package com.syvolor.consumer.drivingtraining.common.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.drivingtraining.model.LearnProcessModel;
import com.syvolor.consumer.rental.trip.entity.ConsultItem;

import java.util.List;

/**
 * 学车流程的步骤：序号加标题，有说明时显示说明
 */
public class LearnProcessAdapter extends BaseQuickAdapter<ConsultItem, BaseViewHolder> {

    public LearnProcessAdapter(@Nullable List<ConsultItem> data) {
        super(R.layout.item_driving_learn_process, data);
    }

    public void setItems(List<ConsultItem> items) {
        setNewData(items);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultItem item) {
        // Every item's data must be a LearnProcessModel.
        LearnProcessModel step = (LearnProcessModel) item.getData();
        // The number is indexOf(item) + 1, e.g. the third item shows "3. " before its name. Equal
        // items share the first match's number. The explanation view is shown only when the text
        // is non-empty.
        helper.setText(R.id.tvProcessName, (getData().indexOf(item) + 1) + ". " + step.getProcessName())
                .setText(R.id.tvProcessExplain, step.getProcessExplain())
                .setGone(R.id.tvProcessExplain, !TextUtils.isEmpty(step.getProcessExplain()));
    }
}
