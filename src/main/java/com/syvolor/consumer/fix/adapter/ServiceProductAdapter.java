/*
 * Binds each row's InnerInfoListBean into the shared item_fix_line layout: product name, price and
 * product feature.
 */
package com.syvolor.consumer.fix.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.fix.bean.InnerInfoListBean;
import com.syvolor.consumer.rental.trip.entity.OrderListItem;

import java.util.List;

/**
 * The products of an appointment (rows of type 0): name, feature and price.
 */
public class ServiceProductAdapter extends BaseQuickAdapter<OrderListItem, BaseViewHolder> {

    public ServiceProductAdapter(List<OrderListItem> items) {
        super(R.layout.item_fix_line, items);
    }

    public void setData(List<OrderListItem> items) {
        setNewData(items);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListItem item) {
        // Each row's data must be an InnerInfoListBean; any other type fails this cast.
        InnerInfoListBean row = (InnerInfoListBean) item.getData();
        // An isEstimated value of 1 marks the price as a starting price, so 150 shows "¥150起";
        // otherwise it shows "¥150".
        helper.setText(R.id.fixLineTitle, row.getProductName())
                .setText(R.id.fixLineValue, "¥" + row.getProductPrice() + (row.getIsEstimated() == 1 ? "起" : ""))
                .setText(R.id.fixLineSub, row.getProductFeature());
    }
}
