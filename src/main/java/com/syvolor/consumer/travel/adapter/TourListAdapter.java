/*
 * Shows recommended tour routes as title-and-picture rows and reports the tapped route's link URL
 * to TourItemClickListener. The base adapter's click listener is registered once in the
 * constructor and forwards to whichever listener is set at click time.
 */
package com.syvolor.consumer.travel.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.drivingtraining.model.AdvInfoModel;
import com.syvolor.consumer.travel.loader.BannerImageLoader;

import java.util.List;

/**
 * 旅游首页的推荐线路：图片和标题；点击给出线路页面的链接
 */
public class TourListAdapter extends BaseQuickAdapter<AdvInfoModel, BaseViewHolder> {

    /**
     * Kept for the image loader, which is given a context on every bind.
     */
    private final Context context;
    private final BannerImageLoader imageLoader = new BannerImageLoader();
    private TourItemClickListener itemClickListener;

    public TourListAdapter(int layoutResId, @Nullable List<AdvInfoModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        super.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(getItem(position).getLinkUrl());
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvInfoModel item) {
        helper.setText(R.id.tvTravelTour, item.getResTitle());
        // The picture is loaded from its URL on each bind through the one loader this adapter
        // holds.
        imageLoader.displayImage(context, item.getResPicUrl(), (ImageView) helper.getView(R.id.imgTravelTour));
    }

    /**
     * Overloads, not replaces, the base setter; the base listener stays the forwarding one.
     */
    public void setOnItemClickListener(TourItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface TourItemClickListener {
        void onItemClick(String url);
    }
}
