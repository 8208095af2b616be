/*
 * Renders a mixed list of ConsultItem rows in one layout, showing either the network block or the
 * phone line depending on the item type. Network rows take their name, address and coordinates
 * from either of two network bean classes. Tapping the address hands the parsed coordinates and
 * address to the address listener, and tapping a phone row hands the number to the phone listener.
 * Both listeners are optional and can be set at any time, because the click handlers read the
 * fields only when a click happens.
 */
package com.syvolor.consumer.drivingtraining.common.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.drivingtraining.model.Network1ListBean;
import com.syvolor.consumer.drivingtraining.model.Network2ListBean;
import com.syvolor.consumer.rental.trip.entity.ConsultItem;

import java.util.List;

/**
 * 服务咨询地图下的网点列表。类型 1：网点（驾校网点或考试点），点地址在地图上标注；类型 2：该网点的电话。
 */
public class ConsultDotAdapter extends BaseQuickAdapter<ConsultItem, BaseViewHolder> {

    /**
     * Type codes compared against ConsultItem.getType(); any value other than TYPE_DOT is rendered
     * as a phone row.
     */
    public static final int TYPE_DOT = 1;
    public static final int TYPE_PHONE = 2;

    private OnAddressClickListener addressClickListener;
    private OnPhoneClickListener phoneClickListener;

    public ConsultDotAdapter(@Nullable List<ConsultItem> data) {
        super(R.layout.item_driving_consult_dot, data);
    }

    public void setItems(List<ConsultItem> items) {
        setNewData(items);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultItem item) {
        boolean dot = item.getType() == TYPE_DOT;
        // Both views are toggled on every bind because a recycled holder may last have shown the
        // other row type.
        helper.setGone(R.id.llConsultDot, dot).setGone(R.id.tvConsultPhone, !dot);
        if (dot) {
            final String name;
            final String address;
            final String x;
            final String y;
            // Anything that is not a Network1ListBean is cast to Network2ListBean, so dot items
            // are expected to carry one of these two bean types.
            if (item.getData() instanceof Network1ListBean) {
                Network1ListBean network = (Network1ListBean) item.getData();
                name = network.getNetworkName();
                address = network.getNetworkAddress();
                x = network.getNetworkXAxial();
                y = network.getNetworkYAxial();
            } else {
                Network2ListBean network = (Network2ListBean) item.getData();
                name = network.getNetworkName();
                address = network.getNetworkAddress();
                x = network.getNetworkXAxial();
                y = network.getNetworkYAxial();
            }
            helper.setText(R.id.tvDotName, name).setText(R.id.tvDotAddress, address);
            helper.getView(R.id.tvDotAddress).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is dropped when no listener is set or either coordinate is empty;
                    // x goes in as the first argument (lat) and y as the second (lon).
                    if (addressClickListener != null && !TextUtils.isEmpty(x) && !TextUtils.isEmpty(y)) {
                        addressClickListener.onAddressClick(Double.parseDouble(x), Double.parseDouble(y), address);
                    }
                }
            });
        } else {
            // Phone rows carry the number itself as a String in the item data.
            final String phone = (String) item.getData();
            helper.setText(R.id.tvConsultPhone, "联系电话：" + phone);
            helper.getView(R.id.tvConsultPhone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (phoneClickListener != null && !TextUtils.isEmpty(phone)) {
                        phoneClickListener.onPhoneClick(phone);
                    }
                }
            });
        }
    }

    public void setOnAddressItemClickListener(OnAddressClickListener listener) {
        this.addressClickListener = listener;
    }

    public void setOnPhoneClickListener(OnPhoneClickListener listener) {
        this.phoneClickListener = listener;
    }

    /**
     * Receives the parsed x and y values in that order, plus the raw address text.
     */
    public interface OnAddressClickListener {
        void onAddressClick(double lat, double lon, String address);
    }

    public interface OnPhoneClickListener {
        void onPhoneClick(String phone);
    }
}
