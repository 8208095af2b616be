/*
 * Binds exam-location beans to rows from the caller's layout, which must contain the name,
 * address, location and phone views. Each button forwards to an optional listener read at click
 * time, so listeners may be set before or after binding.
 */
package com.syvolor.consumer.drivingtraining.common.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.drivingtraining.model.Network2ListBean;

import java.util.List;

/**
 * 学车流程中的考试点：名称、地址，"位置"和"电话"两个按钮
 */
public class LocationAdapter extends BaseQuickAdapter<Network2ListBean, BaseViewHolder> {

    private OnLocationClickListener locationClickListener;
    private OnPhoneClickListener phoneClickListener;

    public LocationAdapter(int layoutResId, @Nullable List<Network2ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Network2ListBean item) {
        helper.setText(R.id.tvDotName, item.getNetworkName())
                .setText(R.id.tvDotAddress, item.getNetworkAddress());
        // Re-attached on every bind so a recycled row never reports the item it showed before.
        helper.getView(R.id.tvDotLocation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationClickListener != null) {
                    // Position comes from the holder at click time, so it tracks inserts and
                    // removals; it is NO_POSITION (-1) during a removal.
                    locationClickListener.onLocationClick(item, helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.tvDotPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneClickListener != null) {
                    // The phone is forwarded even when empty; validating it is up to the listener.
                    phoneClickListener.onPhoneClick(item.getLinkPhone());
                }
            }
        });
    }

    public void setOnLocationClickListener(OnLocationClickListener listener) {
        this.locationClickListener = listener;
    }

    public void setOnPhoneClickListener(OnPhoneClickListener listener) {
        this.phoneClickListener = listener;
    }

    public interface OnLocationClickListener {
        void onLocationClick(Network2ListBean networkBean, int position);
    }

    public interface OnPhoneClickListener {
        void onPhoneClick(String phone);
    }
}
