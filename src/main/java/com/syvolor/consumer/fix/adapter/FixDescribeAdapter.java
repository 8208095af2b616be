/*
 * Shows each row's DescribeListBean in the shared item_fix_line layout: the title on top, then the
 * description followed by the operation time.
 */
package com.syvolor.consumer.fix.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.fix.bean.DescribeListBean;
import com.syvolor.consumer.rental.trip.entity.OrderListItem;

import java.util.List;

/**
 * The steps of a repair (rows of type 0): title, what was done and when.
 */
public class FixDescribeAdapter extends BaseQuickAdapter<OrderListItem, BaseViewHolder> {

    public FixDescribeAdapter(List<OrderListItem> items) {
        super(R.layout.item_fix_line, items);
    }

    public void setData(List<OrderListItem> items) {
        setNewData(items);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListItem item) {
        // Each row's data must be a DescribeListBean; any other type fails this cast while
        // binding.
        DescribeListBean row = (DescribeListBean) item.getData();
        // The formatted time is preferred and the raw one is the fallback; when both are null, the
        // line holds the description alone.
        String time = row.getFormatOperationTime() != null ? row.getFormatOperationTime() : row.getOperationTime();
        // The value column of the shared layout is emptied because these rows carry no amount. The
        // time is joined with two spaces, so description "A" and time "T" give "A  T".
        helper.setText(R.id.fixLineTitle, row.getTitle())
                .setText(R.id.fixLineValue, "")
                .setText(R.id.fixLineSub, row.getDescribe() + (time == null ? "" : "  " + time));
    }
}
