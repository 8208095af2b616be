/*
 * Binds each CarBean to a row showing its license and wires two taps per row. A tap on the row
 * reports the bean to the click listener. A tap on the unbind control reports the bean and its
 * current adapter position to the unbind listener. Either listener may be unset, and then its taps
 * do nothing. Both are read when a tap happens, so they can be set after rows are bound.
 */
package com.syvolor.consumer.fix.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.fix.bean.CarBean;

import java.util.List;

/**
 * The user's plates as chips: tapping a chip opens its records, its "解绑" control asks to unbind
 * it. The position given to the unbind listener is the index in the data list.
 */
public class CarNumAdapter extends BaseQuickAdapter<CarBean, BaseViewHolder> {

    /**
     * Both listeners are optional and kept as single slots; setting one again replaces the
     * previous one.
     */
    private CarNumClickListener carNumClickListener;
    private CarNumUnbindListener unbindListener;

    public CarNumAdapter(int layoutResId, List<CarBean> data) {
        super(layoutResId, data);
    }

    public void setOnCarnumClickListener(CarNumClickListener listener) {
        carNumClickListener = listener;
    }

    public void setOnUnbindClickListener(CarNumUnbindListener listener) {
        unbindListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CarBean item) {
        helper.setText(R.id.fixCarNum, item.getLicense());
        // The handler captures the bean bound to this holder, so a recycled row reports whichever
        // bean it was last bound to.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (carNumClickListener != null) {
                    carNumClickListener.onCarNumClick(item);
                }
            }
        });
        helper.getView(R.id.fixCarUnbind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unbindListener != null) {
                    // The position is taken at tap time, not bind time, so it reflects inserts or
                    // removals made since the row was bound.
                    unbindListener.onUnbindClick(item, helper.getAdapterPosition());
                }
            }
        });
    }

    public interface CarNumClickListener {
        void onCarNumClick(CarBean carBean);
    }

    public interface CarNumUnbindListener {
        void onUnbindClick(CarBean carBean, int position);
    }
}
