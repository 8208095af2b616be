/*
 * Binds driving-school network beans to rows from the caller's layout, which must contain the
 * tvDotName, tvDotAddress, tvDotLocation and tvDotPhone views. The location and phone buttons
 * forward to optional listeners held in fields and read at click time, so setting a listener after
 * rows are bound still takes effect.
 */
package com.syvolor.consumer.drivingtraining.common.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.drivingtraining.model.Network1ListBean;

import java.util.List;

/**
 * 学车首页的驾校网点：名称、地址，"位置"和"电话"两个按钮
 */
public class DotListAdapter extends BaseQuickAdapter<Network1ListBean, BaseViewHolder> {

    private OnDotLocationClickListener locationClickListener;
    private OnDotPhoneClickListener phoneClickListener;

    public DotListAdapter(int layoutResId, @Nullable List<Network1ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Network1ListBean item) {
        helper.setText(R.id.tvDotName, item.getNetworkName())
                .setText(R.id.tvDotAddress, item.getNetworkAddress());
        // Handlers are re-attached on every bind, so a recycled row always reports its current
        // item.
        helper.getView(R.id.tvDotLocation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationClickListener != null) {
                    // The position is read at click time rather than bind time, so it reflects
                    // moves; RecyclerView gives NO_POSITION (-1) while the row is being removed.
                    locationClickListener.onLocationClick(item, helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.tvDotPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneClickListener != null) {
                    // The stored phone value is passed on as is, even when empty; checking it is
                    // left to the listener.
                    phoneClickListener.onPhoneClick(item.getLinkPhone());
                }
            }
        });
    }

    public void setOnLocationClickListener(OnDotLocationClickListener listener) {
        this.locationClickListener = listener;
    }

    public void setOnPhoneClickListener(OnDotPhoneClickListener listener) {
        this.phoneClickListener = listener;
    }

    public interface OnDotLocationClickListener {
        void onLocationClick(Network1ListBean networkBean, int position);
    }

    public interface OnDotPhoneClickListener {
        void onPhoneClick(String phone);
    }
}
