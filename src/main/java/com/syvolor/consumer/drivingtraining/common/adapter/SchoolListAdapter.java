/*
 * Binds school models to rows showing the organisation name and a selected or unselected image,
 * both driven by each model's isSelected flag. The constructor installs the base item-click
 * handler, which forwards the clicked model and its position to an optional OnItemClickListener.
 */
package com.syvolor.consumer.drivingtraining.common.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.drivingtraining.model.MainPageInfoModel;

import java.util.List;

/**
 * 切换驾校列表：驾校名称和选中标记（selected / unselected）
 */
public class SchoolListAdapter extends BaseQuickAdapter<MainPageInfoModel, BaseViewHolder> {

    private OnItemClickListener itemClickListener;

    public SchoolListAdapter(int layoutResId, @Nullable List<MainPageInfoModel> data) {
        super(layoutResId, data);
        super.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemClickListener != null) {
                    // Only reports the click; changing the isSelected flags and refreshing the
                    // list is left to the listener.
                    itemClickListener.onItemClick(getItem(position), position);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MainPageInfoModel item) {
        helper.setText(R.id.tvSchoolName, item.getOrganName())
                .setBackgroundRes(R.id.imgSchoolSelected, item.isSelected() ? R.drawable.selected : R.drawable.unselected);
        // Also sets the view's selected state, so state-dependent drawables or styles match the
        // background chosen above.
        helper.getView(R.id.imgSchoolSelected).setSelected(item.isSelected());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MainPageInfoModel model, int position);
    }
}
