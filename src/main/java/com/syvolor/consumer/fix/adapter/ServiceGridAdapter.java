/*
 * Binds ServiceBean items into grid cells and reports taps on real cells with their position and
 * bean. Null entries are bound as blank cells. Because holders are recycled between real and blank
 * cells, each bind sets both the content and the click state again.
 */
package com.syvolor.consumer.fix.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.fix.bean.ServiceBean;

import java.util.List;

/**
 * The service grid of the repair home. Null items are the blank cells that pad the grid: they show
 * nothing and take no clicks.
 */
public class ServiceGridAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> {

    private OnItemClickListener itemClickListener;

    public ServiceGridAdapter(int layoutResId, List<ServiceBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ServiceBean item) {
        // A null item hides the icon and blanks the name, so a reused cell shows nothing from its
        // earlier item.
        helper.setVisible(R.id.fixServiceIcon, item != null);
        helper.setText(R.id.fixServiceName, item == null ? "" : item.getProductName());
        if (item == null) {
            // A recycled holder may still carry the handler of an earlier real item, so it is
            // removed and the cell made unclickable.
            helper.itemView.setOnClickListener(null);
            helper.itemView.setClickable(false);
            return;
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at tap time and counts adapter positions, so it shifts
                    // with any items placed before this one.
                    itemClickListener.onItemClick(helper.getAdapterPosition(), item);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ServiceBean serviceBean);
    }
}
