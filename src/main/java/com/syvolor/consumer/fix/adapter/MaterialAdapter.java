/*
 * Binds each row's OutPartLstsBean into the shared item_fix_line layout. The line total goes on
 * the right and spec, quantity, unit and unit price go below, all numbers trimmed by one shared
 * format.
 */
package com.syvolor.consumer.fix.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvolor.consumer.R;
import com.syvolor.consumer.fix.bean.OutPartLstsBean;
import com.syvolor.consumer.rental.trip.entity.OrderListItem;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The materials of a repair (rows of type 2): part, spec, quantity at unit price, and the line total.
 */
public class MaterialAdapter extends BaseQuickAdapter<OrderListItem, BaseViewHolder> {

    /**
     * Keeps at most two decimals and drops trailing zeros: 12.50 prints "12.5" and 3.0 prints "3".
     * Extra digits are rounded with DecimalFormat's default half-even mode, so 1.234 prints
     * "1.23".
     */
    private static final DecimalFormat AMOUNT = new DecimalFormat("0.##");

    public MaterialAdapter(List<OrderListItem> items) {
        super(R.layout.item_fix_line, items);
    }

    public void setData(List<OrderListItem> items) {
        setNewData(items);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListItem item) {
        OutPartLstsBean row = (OutPartLstsBean) item.getData();
        // With spec "S", quantity 2.0, unit "U" and price 35.50, the sub line reads "S  2U ×
        // ¥35.5".
        helper.setText(R.id.fixLineTitle, row.getPartName())
                .setText(R.id.fixLineValue, "¥" + AMOUNT.format(row.getTotalPrice()))
                .setText(R.id.fixLineSub, row.getSpec() + "  " + AMOUNT.format(row.getStockNum()) + row.getMeasureUnit()
                        + " × ¥" + AMOUNT.format(row.getPrice()));
    }
}
