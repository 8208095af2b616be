/*
 * Binds travel home feature entries to grid cells and turns the base adapter's clicks into
 * EventItemClickListener calls carrying the tapped model.
 */
package com.syvolor.consumer.travel.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.travel.model.TravelEventModel;

import java.util.List;

/**
 * 旅游首页的功能入口：图标和名称
 */
public class EventGridAdapter extends BaseQuickAdapter<TravelEventModel, BaseViewHolder> {

    private EventItemClickListener itemClickListener;

    public EventGridAdapter(int layoutResId, @Nullable List<TravelEventModel> data) {
        super(layoutResId, data);
        // The base listener is set once here and reads itemClickListener on each click, so the
        // listener can be set or replaced later; with none set the click is ignored.
        super.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(getItem(position), position);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelEventModel item) {
        helper.setImageResource(R.id.imgTravelEvent, item.getImgDrawable())
                .setText(R.id.tvTravelEvent, item.getTravelName());
    }

    /**
     * An overload taking this class's interface; it does not replace the base listener registered
     * in the constructor.
     */
    public void setOnItemClickListener(EventItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface EventItemClickListener {
        void onItemClick(TravelEventModel eventModel, int position);
    }
}
