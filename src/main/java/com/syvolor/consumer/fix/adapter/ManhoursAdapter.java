/*
 * Binds each row's ServiceItemPeopleLstsBean into the shared item_fix_line layout: item name, fee
 * and the count of man-hours.
 */
package com.syvolor.consumer.fix.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.fix.bean.ServiceItemPeopleLstsBean;
import com.syvolor.consumer.rental.trip.entity.OrderListItem;

import java.util.List;

/**
 * The man-hours of a repair (rows of type 1): item, hours and fee.
 */
public class ManhoursAdapter extends BaseQuickAdapter<OrderListItem, BaseViewHolder> {

    public ManhoursAdapter(List<OrderListItem> items) {
        super(R.layout.item_fix_line, items);
    }

    public void setData(List<OrderListItem> items) {
        setNewData(items);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListItem item) {
        // Each row's data must be a ServiceItemPeopleLstsBean; any other type fails this cast.
        ServiceItemPeopleLstsBean row = (ServiceItemPeopleLstsBean) item.getData();
        // Values are printed as returned, so servicePay 80 and serviceNum 2 show "¥80" on the
        // right and "工时 × 2" below.
        helper.setText(R.id.fixLineTitle, row.getItemName())
                .setText(R.id.fixLineValue, "¥" + row.getServicePay())
                .setText(R.id.fixLineSub, "工时 × " + row.getServiceNum());
    }
}
