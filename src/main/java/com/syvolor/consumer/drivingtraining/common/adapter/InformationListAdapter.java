/*
 * Binds advertisement models to information rows: title and intro as text, and the picture loaded
 * asynchronously by a BannerImageLoader held per adapter. The constructor installs the base
 * class's item-click handler and turns each click into a URL callback, so callers register through
 * the overload taking OnInformationItemClickListener.
 */
package com.syvolor.consumer.drivingtraining.common.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.drivingtraining.common.loader.BannerImageLoader;
import com.syvolor.consumer.drivingtraining.model.AdvInfoModel;

import java.util.List;

/**
 * 学车资讯：图片、标题、简介；点击给出资讯的链接
 */
public class InformationListAdapter extends BaseQuickAdapter<AdvInfoModel, BaseViewHolder> {

    private final Context context;
    private final BannerImageLoader imageLoader = new BannerImageLoader();
    private OnInformationItemClickListener itemClickListener;

    public InformationListAdapter(Context context, int layoutResId, @Nullable List<AdvInfoModel> data) {
        super(layoutResId, data);
        this.context = context;
        // Calling the base setter directly from outside would replace this handler and cut off the
        // URL callback.
        super.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemClickListener != null) {
                    // Looks up the model at the clicked position and passes on only its link URL.
                    itemClickListener.onItemClick(getItem(position).getLinkUrl());
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvInfoModel item) {
        helper.setText(R.id.tvInformationTitle, item.getResTitle())
                .setText(R.id.tvInformationIntro, item.getResIntro());
        // The loader tags the view with this URL, so a recycled row ignores a slower download that
        // was started for its previous item.
        imageLoader.displayImage(context, item.getResPicUrl(), (ImageView) helper.getView(R.id.imgInformation));
    }

    public void setOnItemClickListener(OnInformationItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnInformationItemClickListener {
        void onItemClick(String url);
    }
}
